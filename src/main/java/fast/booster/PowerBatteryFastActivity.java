package fast.booster;

/**
 * Pairs the BatteryScanView view with the BatteryScannedPresenter presenter through BaseActivity's
 * factory hooks.
 */
public class PowerBatteryFastActivity extends BaseActivity {

    protected BatteryScannedPresenter createBatteryScannedPresenter() {
        return new BatteryScannedPresenter(this);
    }

    @Override
    protected BaseView createView() {
        // Delegates to the protected factory, so a subclass swaps the view by overriding
        // createBatteryScanView.
        return createBatteryScanView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is chosen the same way, through createBatteryScannedPresenter.
        return createBatteryScannedPresenter();
    }

    protected BatteryScanView createBatteryScanView() {
        return new BatteryScanView(this);
    }
}
