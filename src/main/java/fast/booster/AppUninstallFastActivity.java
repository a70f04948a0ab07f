package fast.booster;

/**
 * Hosts the app-uninstall card: AppUninstallCard with AppUninstallPage.
 */
public class AppUninstallFastActivity extends BaseActivity {
    /**
     * BaseActivity links this view with the createPresenter result in onCreate.
     */
    @Override
    protected BaseView createView() {
        return new AppUninstallCard(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new AppUninstallPage(this);
    }
}
