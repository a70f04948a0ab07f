package fast.booster;

/**
 * A part created by ServiceFactory for the application; it holds nothing else.
 */
public class ModelHolder extends ModelBase {
    /**
     * Set by the constructor and never read in this class.
     */
    private FastApplication application;

    public ModelHolder(FastApplication application) {
        this.application = application;
    }
}
