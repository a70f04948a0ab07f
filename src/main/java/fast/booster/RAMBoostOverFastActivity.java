package fast.booster;

/**
 * Pairs the MemoryCleanOverView view with the MemoryCompletePresenter presenter through BaseActivity's
 * factory hooks.
 */
public class RAMBoostOverFastActivity extends BaseActivity {

    /**
     * A subclass can override this to supply another presenter; createPresenter always goes
     * through it.
     */
    protected MemoryCompletePresenter createMemoryCompletePresenter() {
        return new MemoryCompletePresenter(this);
    }

    @Override
    protected BaseView createView() {
        return createMemoryCleanOverView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createMemoryCompletePresenter();
    }

    /**
     * The view counterpart of createMemoryCompletePresenter; createView goes through it.
     */
    protected MemoryCleanOverView createMemoryCleanOverView() {
        return new MemoryCleanOverView(this);
    }
}
