package fast.booster;

/**
 * Pairs the BatteryCompletedView view with the BatteryCompletedPresenter presenter through BaseActivity's
 * factory hooks.
 */
public class PowerBatteryFastOverActivity extends BaseActivity {

    protected BatteryCompletedPresenter createBatteryCompletedPresenter() {
        return new BatteryCompletedPresenter(this);
    }

    @Override
    protected BaseView createView() {
        // Delegates to the protected factory, so a subclass swaps the view by overriding
        // createBatteryCompletedView.
        return createBatteryCompletedView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is chosen the same way, through createBatteryCompletedPresenter.
        return createBatteryCompletedPresenter();
    }

    protected BatteryCompletedView createBatteryCompletedView() {
        return new BatteryCompletedView(this);
    }
}
