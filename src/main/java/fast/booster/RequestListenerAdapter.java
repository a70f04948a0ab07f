package fast.booster;

class RequestListenerAdapter extends Listener {
    final NativeAdLoader target;

    RequestListenerAdapter(NativeAdLoader target) {
        this.target = target;
    }

    /**
     * Forwards only when both the listener and the result are non-null.
     */
    @Override
    public void accept(LoadResult resource) {
        if (this.target.listener != null&&resource!=null) {
            this.target.listener.onLoaded(resource);
        }
    }

    @Override
    public void acceptAt(LoadResult resource, int i) {

    }

    @Override
    public void reject(LoadResult error) {
        this.target.onFailed();
    }

}
