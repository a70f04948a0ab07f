package fast.booster;

import android.content.Context;

public class NotificationTemplate {

    protected Context context;
    protected int type;
    protected Object data;

    public NotificationTemplate(Context context, int type, Object data) {
        this.context = context;
        this.type = type;
        this.data = data;
    }
}
