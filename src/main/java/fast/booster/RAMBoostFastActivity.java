package fast.booster;

/**
 * Pairs the MemoryScanView view with the MemoryScanPresenter presenter through BaseActivity's
 * factory hooks.
 */
public class RAMBoostFastActivity extends BaseActivity {

    /**
     * A subclass can override this to supply another presenter; createPresenter always goes
     * through it.
     */
    protected MemoryScanPresenter createMemoryScanPresenter() {
        return new MemoryScanPresenter(this);
    }

    @Override
    protected BaseView createView() {
        return createMemoryScanView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createMemoryScanPresenter();
    }

    /**
     * The view counterpart of createMemoryScanPresenter; createView goes through it.
     */
    protected MemoryScanView createMemoryScanView() {
        return new MemoryScanView(this);
    }
}
