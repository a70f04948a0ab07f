package fast.booster;

import android.content.Context;
import android.content.Intent;

/**
 * Pairs the AutoCleanView view with the AutoCleanPresenter presenter through BaseActivity's
 * factory hooks. A start while it is open reaches the presenter's forwardIntent.
 */
public class AutoCleanFastActivity extends BaseActivity {

    /**
     * Runs the automatic clean when smart clean is on.
     */
    public static void start(Context context) {
        // Returns without starting anything while the ad module's options are disabled.
        if (!FastApplication.getInstance().getAdModule().getAdOptions().isEnabled()) {
            return;
        }
        // The AUTO_CLEAN ad starts loading before the screen opens, so it can be ready sooner.
        FastApplication.getInstance().getAdModule().preload(AdPlacement.AUTO_CLEAN);
        Intent intent = new Intent(context, AutoCleanFastActivity.class);
        // NEW_TASK lets a non-activity context start it; SINGLE_TOP sends a repeat start to
        // onNewIntent instead of a second screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    protected AutoCleanPresenter createAutoCleanPresenter() {
        return new AutoCleanPresenter(this);
    }

    @Override
    protected BaseView createView() {
        return createAutoCleanView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createAutoCleanPresenter();
    }

    protected AutoCleanView createAutoCleanView() {
        return new AutoCleanView(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The cast assumes createPresenter returned an AutoCleanPresenter.
        super.onNewIntent(intent);
        ((AutoCleanPresenter) presenter).forwardIntent(intent);
    }
}
