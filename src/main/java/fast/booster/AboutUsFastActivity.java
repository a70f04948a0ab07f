package fast.booster;

/**
 * The about page: version, terms and privacy links, and the hidden developer mode.
 */
public class AboutUsFastActivity extends BaseActivity {

    /**
     * This page never shows ads.
     */
    @Override
    protected boolean isAdAllowed() {
        return false;
    }

    @Override
    protected void applyStatusBarColor() {
        ActivityHelper.setup(this);
    }

    @Override
    protected BaseView createView() {
        return new SettingsPage(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new DevModeHelper(this);
    }
}
