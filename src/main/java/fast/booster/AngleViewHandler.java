/*
 * A Handler bound to an AngleView. Its handleMessage only defers to the base Handler and adds no
 * behaviour of its own.
 */
package fast.booster;

import android.os.Handler;
import android.os.Message;

class AngleViewHandler extends Handler {
    final AngleView angleView;

    AngleViewHandler(AngleView angleView) {
        this.angleView = angleView;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
