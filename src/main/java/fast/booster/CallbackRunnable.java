package fast.booster;

/**
 * A Runnable that reports the AngleView's current selectedItem through listener.onSelect. It does
 * nothing when no listener is set.
 */
class CallbackRunnable implements Runnable {
    final AngleView angleView;

    CallbackRunnable(AngleView angleView) {
        this.angleView = angleView;
    }

    @Override
    public void run() {
        if (this.angleView.listener != null) {
            this.angleView.listener.onSelect(this.angleView.selectedItem);
        }
    }
}
