package fast.booster;

/**
 * A native source: loaded, then bound into the app's own ad card.
 */
public abstract class NativeAdAdapter extends AdObject {

    public abstract void setListener(NativeSourceListener listener);

    public abstract void load() throws AdException;

    /**
     * Both do nothing by default; sources holding SDK objects override them to release those.
     */
    public void reset() throws AdException {
    }

    public void destroy() throws AdException {
    }

    /**
     * The loaded ad's texts for the app's ad card; null before a load.
     */
    public String getTitle() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }
}
