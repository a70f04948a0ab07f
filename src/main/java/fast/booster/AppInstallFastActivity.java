package fast.booster;

/**
 * Hosts the app-install card: AppInstallCard with AppInstallPage.
 */
public class AppInstallFastActivity extends BaseActivity {
    /**
     * BaseActivity links this view with the createPresenter result in onCreate.
     */
    @Override
    protected BaseView createView() {
        return new AppInstallCard(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new AppInstallPage(this);
    }
}
