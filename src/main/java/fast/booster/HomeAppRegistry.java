package fast.booster;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps the swipe model has loaded: the launcher apps (sorted by the loader) and the home
 * screens, in one list.
 */
public class HomeAppRegistry {
    public final ArrayList<HomeApp> topApps = new ArrayList<>();
    private final IconCache iconCache;

    public HomeAppRegistry(IconCache iconCache) {
        this.iconCache = iconCache;
    }

    /**
     * Adds the home-screen activities that are not in the list yet, so the panel counts the home
     * screen as a known app.
     */
    public synchronized void loadHomeApps(Context context) {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> homes = pm.queryIntentActivities(homeIntent, 0);
        for (ResolveInfo info : homes) {
            ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            boolean known = false;
            for (HomeApp app : topApps) {
                // Known apps are matched by component name.
                known |= cn.equals(app.componentName);
            }
            if (!known) {
                // topApps grows inside the loop, so a home activity listed twice is still added
                // only once; no label cache is passed.
                topApps.add(new HomeApp(pm, info, iconCache, null));
            }
        }
    }
}
