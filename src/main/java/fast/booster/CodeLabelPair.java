package fast.booster;

/**
 * A group index and its formatted size, posted under R.id.ho (JunkPresenter).
 */
public class CodeLabelPair {

    private int code;
    private String label;

    /**
     * Both values are fixed once built; there are no setters.
     */
    public CodeLabelPair(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
