package fast.booster;

/**
 * Base of the dialog's small function objects: it only records how many arguments the function
 * takes.
 */
public abstract class BaseLambda {

    private final int arity;

    /**
     * Set once; nothing here checks it against the arguments passed.
     */
    public BaseLambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
