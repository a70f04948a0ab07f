/*
 * Screen that pairs a CoolOverPage view with a CpuCoolerController presenter, each built by a
 * protected factory that subclasses can override.
 */
package fast.booster;

public class CoolDownOverFastActivity extends BaseActivity {

    protected CpuCoolerController createCoolerController() {
        return new CpuCoolerController(this);
    }

    @Override
    protected BaseView createView() {
        return createCoolOverPage();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createCoolerController();
    }

    protected CoolOverPage createCoolOverPage() {
        return new CoolOverPage(this);
    }
}
