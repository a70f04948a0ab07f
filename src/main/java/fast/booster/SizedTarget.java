package fast.booster;

/** {@link BaseTarget} with a fixed width and height. */
public abstract class SizedTarget<Z> extends BaseTarget<Z> {
    private final int width;
    private final int height;

    public SizedTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SizedTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override public final void setSizeCallback(ProgressListener cb) {
        // Width and height are fixed at construction. A size that HashUtil.isValidSize rejects
        // makes every call throw.
        if (!HashUtil.isValidSize(this.width, this.height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
                    + " but given width: " + this.width + " and height: " + this.height
                    + ", either provide dimensions in the constructor or call override()");
        }
        // The callback receives the size at once, on the calling thread.
        cb.onProgress(this.width, this.height);
    }
}
