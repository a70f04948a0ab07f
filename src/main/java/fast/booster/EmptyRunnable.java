package fast.booster;

/**
 * A Runnable that holds an AngleView and does nothing when run.
 */
class EmptyRunnable implements Runnable {
    final AngleView angleView;

    EmptyRunnable(AngleView angleView) {
        this.angleView = angleView;
    }

    @Override
    public void run() {
    }
}
