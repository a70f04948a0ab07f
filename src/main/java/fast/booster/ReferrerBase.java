package fast.booster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Gets the install referrer: when it names a utm_source, that source is saved as the channel and
 * the referrer is reported.
 */
public class ReferrerBase extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        // A broadcast without a referrer extra is ignored.
        if (referrer == null) {
            return;
        }
        Map<String, String> params = UtmParamParser.parseQuery(referrer);
        String source = UtmParamParser.getUtmSource(params);
        // A referrer without a utm_source is neither saved nor reported.
        if (source == null) {
            return;
        }
        ServiceFactory services = FastApplication.getInstance().getServiceFactory();
        // Saved before the report, so the channel stays stored even if reporting throws.
        services.getAdConfigPreferences().setRefChannel(source);
        // The report carries the time of receipt.
        services.getReferrerTask().executeReport(null, services.getComponentStore().getState(), referrer, System.currentTimeMillis());
    }
}
