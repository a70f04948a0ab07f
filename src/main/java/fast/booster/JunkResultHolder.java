package fast.booster;

/**
 * Carries a finished JunkResult inside an R.id.ho message (JunkPresenter).
 */
public class JunkResultHolder {

    /**
     * Set once by the constructor; the class has no setter.
     */
    private JunkResult result;

    public JunkResultHolder(JunkResult result) {
        this.result = result;
    }

    public JunkResult getResult() {
        return result;
    }
}
