package fast.booster;

/**
 * Coordinates two {@link Request}s, a primary one and a secondary one, that complete an
 * individual request together.
 */
public class RequestCoordinator implements Request, RequestParent {

    private RequestParent parent;
    private Request first;
    private Request second;

    public RequestCoordinator() {
        this(null);
    }

    public RequestCoordinator(RequestParent parentRequest) {
        this.parent = parentRequest;
    }

    @Override
    public void begin() {
        // setRequests must be called before begin or any other method that reads first or second.
        // Until then both are null and each such call throws a NullPointerException.
        first.begin();
        second.begin();
    }


    public void setRequests(Request full, Request thumb) {
        this.first = full;
        this.second = thumb;
    }

    private boolean canNotifyParent() {
        return parent == null || parent.canSetImage(this);
    }

    private boolean canNotifyAsSecond() {
        return parent == null || parent.canNotifyStatusChanged(this);
    }



    @Override
    public boolean canSetImage(Request request) {
        // The first request may always set its image once the parent allows it. Any other request
        // may set its image only while the first has not failed.
        return canNotifyParent() && (request.equals(first) || !first.isFailed());
    }

    @Override
    public void clear() {
        // A request that is still running is left alone by clear.
        if (!second.isRunning()) {
            second.clear();
        }

        if (!first.isRunning()) {
            first.clear();
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        // Only the first request reports status changes. It stops reporting once the parent is
        // animating or either request has failed.
        return canNotifyAsSecond() && (request.equals(first) && !isAnimating());
    }

    @Override
    public void onRequestSuccess(Request request) {
        // A success of the second request is never forwarded to the parent.
        if (request.equals(second)) {
            return;
        }
        if (parent != null) {
            parent.onRequestSuccess(this);
        }
        // Once the first request succeeds, the second is paused unless it has already completed.
        if (!second.isComplete()) {
            second.pause();
        }
    }

    /**
     * Returns true if the parent is animating or either request has failed.
     */
    @Override
    public boolean isAnimating() {
        return parentIsAnimating() || isFailed();
    }

    private boolean parentIsAnimating() {
        return parent != null && parent.isAnimating();
    }

    @Override
    public void pause() {
        this.second.pause();
        this.first.pause();
    }


    /**
     * Resumes both requests.
     */
    @Override
    public void resume() {
        first.resume();
        second.resume();
    }

    /**
     * Running and cleared state follow the first request only.
     */
    @Override
    public boolean isRunning() {
        return first.isRunning();
    }

    @Override
    public boolean isComplete() {
        return first.isComplete() || second.isComplete();
    }

    @Override
    public boolean isFailed() {
        return first.isFailed() || second.isFailed();
    }

    @Override
    public boolean isCleared() {
        return first.isCleared();
    }
}
