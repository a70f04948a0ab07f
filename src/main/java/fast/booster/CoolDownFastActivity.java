/*
 * Screen that pairs a CoolScanPage view with a CpuScannedController presenter, each built by a
 * protected factory that subclasses can override.
 */
package fast.booster;

public class CoolDownFastActivity extends BaseActivity {

    protected CpuScannedController createScannedController() {
        return new CpuScannedController(this);
    }

    @Override
    protected BaseView createView() {
        return createCoolScanPage();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createScannedController();
    }

    protected CoolScanPage createCoolScanPage() {
        return new CoolScanPage(this);
    }
}
