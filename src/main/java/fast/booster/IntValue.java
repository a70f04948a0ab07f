package fast.booster;

/**
 * Carries one int inside an R.id.ho message (JunkPresenter).
 */
public class IntValue {

    /**
     * Set once by the constructor; the class has no setter.
     */
    private int value;

    public IntValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
