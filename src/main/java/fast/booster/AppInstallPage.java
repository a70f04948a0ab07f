/*
 * Presenter for AppInstallCard, with most lifecycle hooks left empty. sendIntent forwards an
 * intent to the card as update event 1. On destroy it releases the APP_INSTALL placement, then
 * schedules APP_INSTALL_DEFER.
 */
package fast.booster;

import android.content.Intent;
import android.os.Message;

public class AppInstallPage extends BasePresenter<AppInstallCard> {
    public AppInstallPage(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void sendIntent(Intent intent) {
        // AppInstallCard does not override onUpdate, so the BaseView implementation handles event
        // 1.
        view.onUpdate(1, intent);
    }

    @Override
    public void onHandleMessage(Message message) {

    }

    @Override
    public void onEvent(LoadOptions key, ServiceException source, Object data) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        app.getAdModule().getAdManager().release(AdPlacement.APP_INSTALL);
        app.getAdModule().getAdManager().schedule(AdPlacement.APP_INSTALL_DEFER);
    }

    @Override
    public void onBackPressed() {

    }
}
