package fast.booster;

import android.content.Context;

/**
 * A torch: turnOn/turnOff switch it, release frees the camera; the last state reached is kept.
 */
public abstract class BaseFlashlight {
    protected Context context;
    /**
     * Starts as SWITCHED_OFF; only setState changes it, so it shows what a subclass last reported.
     */
    private FlashState state = FlashState.SWITCHED_OFF;

    public BaseFlashlight(Context context) {
        this.context = context;
    }

    public abstract void turnOn();

    public abstract void turnOff();

    public abstract void release();

    protected void setState(FlashState state) {
        this.state = state;
    }

    public FlashState getState() {
        return state;
    }
}
