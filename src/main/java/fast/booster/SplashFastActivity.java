package fast.booster;

/**
 * The launcher: pairs SplashView with SplashPresenter.
 */
public class SplashFastActivity extends BaseActivity {

    /**
     * Each call builds a new view; none is shared between activity instances.
     */
    @Override
    protected BaseView createView() {
        return new SplashView(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new SplashPresenter(this);
    }
}
