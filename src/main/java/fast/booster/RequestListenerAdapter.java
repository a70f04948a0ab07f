/*
 * Bridges Listener events to a NativeAdLoader. accept passes a non-null resource to the loader's
 * listener, reject calls the loader's onFailed, and acceptAt does nothing.
 */
package fast.booster;

class RequestListenerAdapter extends Listener {
    final NativeAdLoader target;

    RequestListenerAdapter(NativeAdLoader target) {
        this.target = target;
    }

    @Override
    public void accept(AdConfig resource) {
        // Both checks guard the call: a missing listener or a null resource silently drops the
        // event.
        if (this.target.listener != null&&resource!=null) {
            this.target.listener.onOpened(resource);
        }
    }

    @Override
    public void acceptAt(AdConfig resource, int clickPos) {

    }

    @Override
    public void reject(AdConfig error) {
        this.target.onFailed();
    }

}
