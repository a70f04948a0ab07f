package fast.booster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * Opens the app-install card when a package is added and the app-uninstall card when one is
 * removed, each after loading the card's ad. Updates (EXTRA_REPLACING) open nothing. Registered at
 * run time by FastApplication, since a manifest receiver no longer gets these broadcasts from API
 * 26 on.
 */
public class PackageChangeReceiver extends BroadcastReceiver {

    /**
     * Each call registers another instance, so call it once or every event is handled twice.
     */
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI; without this scheme the filter matches none.
        filter.addDataScheme("package");
        context.registerReceiver(new PackageChangeReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // An update also sends a removal with EXTRA_REPLACING set, so both of its broadcasts are
        // skipped.
        if (data == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        String packageName = data.getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            // No card opens when the new package cannot be read.
            AdItem item = readItem(context, packageName);
            if (item == null) {
                return;
            }
            // The application must be a FastApplication, or the cast throws.
            FastApplication app = (FastApplication) context.getApplicationContext();
            // The item is stored and the preload started before opening, so the screen finds the
            // item and the load is already underway.
            app.getConfigStore().setAdItem(item);
            app.getAdModule().preload(AdPlacement.APP_INSTALL);
            open(context, AppInstallFastActivity.class);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            ((FastApplication) context.getApplicationContext()).getAdModule().preload(AdPlacement.APP_UNINSTALL);
            open(context, AppUninstallFastActivity.class);
        }
    }

    /**
     * Icon, label and the size of the package's apk file; null when the package is not found.
     */
    private AdItem readItem(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            // A null sourceDir gives a size of 0.
            long size = info.sourceDir == null ? 0L : new File(info.sourceDir).length();
            return new AdItem(pm.getApplicationIcon(info), pm.getApplicationLabel(info), size);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private void open(Context context, Class<?> activity) {
        Intent card = new Intent(context, activity);
        // Needed because a receiver's context is not an activity.
        card.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(card);
    }
}
