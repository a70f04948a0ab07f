package fast.booster;

/**
 * Junk scan and clean screen: pairs the JunkCleanerView view with the JunkPresenter presenter
 * through BaseActivity's factory hooks.
 */
public class JunkClearFastActivity extends BaseActivity {

    /**
     * Both hooks build new objects bound to this activity.
     */
    @Override
    protected BaseView createView() {
        return new JunkCleanerView(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new JunkPresenter(this);
    }
}
