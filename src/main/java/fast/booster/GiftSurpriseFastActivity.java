/*
 * An activity that turns ads off, shows a RotatingLoadingView and is driven by a TriggerPresenter.
 * Both are built through protected factory methods that a subclass can override to supply its own
 * view or presenter.
 */
package fast.booster;

public class GiftSurpriseFastActivity extends BaseActivity {
    @Override
    protected boolean isAdAllowed() {
        return false;
    }

    @Override
    protected BaseView createView() {
        return createLoadingView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createTriggerPresenter();
    }

    protected TriggerPresenter createTriggerPresenter() {
        return new TriggerPresenter(this);
    }

    protected RotatingLoadingView createLoadingView() {
        return new RotatingLoadingView(this);
    }
}
