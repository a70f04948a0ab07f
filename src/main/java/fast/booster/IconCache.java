/*
 * Builds and caches a label and icon bitmap for each launchable activity, keyed by component, and
 * copies them onto HomeApp items. fillItem locks the cache map and calls loadEntry, which fills a
 * new entry once per component from an optional shared label map or the package manager, then
 * turns the activity icon into a bitmap. Icon lookups fall back to the system default app icon
 * when resources or the icon id are missing.
 */
package fast.booster;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.LauncherModel;

import java.util.HashMap;

public class IconCache {
    /**
     * Entries are never evicted or refreshed: once a component is cached, later fillItem calls
     * reuse its label and icon.
     */
    private final HashMap<ComponentName, CacheEntry> entries = new HashMap<>(50);

    private final PackageManager packageManager;
    private final Context context;
    private int largeIconDensity;
    private final Bitmap defaultIcon;

    public IconCache(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE);

        this.context = context;
        packageManager = context.getPackageManager();
        // Every icon lookup in getDensityIcon uses this density, so icons come at the launcher's
        // large-icon density rather than the screen's.
        largeIconDensity = activityManager.getLauncherLargeIconDensity();

        defaultIcon = createDefaultIcon();
    }

    /**
     * Callers must hold the entries monitor, as fillItem does, because the get-then-put below is a
     * check-then-act on a plain HashMap.
     */
    private CacheEntry loadEntry(ComponentName c, ResolveInfo info,
                                 HashMap<Object, CharSequence> labelCache) {
        CacheEntry entry = entries.get(c);
        if (entry == null) {
            entry = new CacheEntry();
            entries.put(c, entry);

            ComponentName key = LauncherModel.toComponentName(info);
            // When a shared labelCache is given, it is read first and filled on a miss, so later
            // calls with the same map skip loadLabel for that component.
            if (labelCache != null && labelCache.containsKey(key)) {
                entry.label = labelCache.get(key).toString();
            } else {
                entry.label = info.loadLabel(packageManager).toString();
                if (labelCache != null) {
                    labelCache.put(key, entry.label);
                }
            }

            if (entry.label == null) {
                entry.label = info.activityInfo.name;
            }

            entry.icon = IconUtils.drawableToIconBitmap(getResolveIcon(info), context);
        }

        return entry;
    }

    static class CacheEntry {
        public Bitmap icon;
        public String label;

        private CacheEntry() {
        }
    }

    private Bitmap createDefaultIcon() {
        Drawable drawable = getDefaultDrawable();
        // A drawable with no intrinsic size reports -1, and createBitmap rejects zero or negative
        // sizes, so each side is clamped to at least 1 pixel.
        Bitmap newBitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);

        final Canvas c = new Canvas(newBitmap);
        drawable.setBounds(0, 0, newBitmap.getWidth(), newBitmap.getHeight());
        drawable.draw(c);
        c.setBitmap(null);
        return newBitmap;
    }

    public Drawable getDefaultDrawable() {
        return getDensityIcon(Resources.getSystem(), android.R.mipmap.sym_def_app_icon);
    }

    public Drawable getActivityIcon(ActivityInfo info) {
        Resources resources = null;
        try {
            // A missing package is swallowed; resources stays null and the default icon is
            // returned.
            resources = packageManager.getResourcesForApplication(info.applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (resources != null) {
            int id = info.getIconResource();
            // An id of 0 means the activity declares no icon resource.
            if (id != 0) {
                return getDensityIcon(resources, id);
            }
        }
        return getDefaultDrawable();
    }

    public Drawable getResolveIcon(ResolveInfo info) {
        return getActivityIcon(info.activityInfo);
    }


    public Drawable getDensityIcon(Resources resources, int id) {
        Drawable d = null;
        try {
            d = resources.getDrawableForDensity(id, largeIconDensity);
        } catch (Resources.NotFoundException e) {
        }

        if (d == null) {
            d = getDefaultDrawable();
        }
        return d;
    }

    public void fillItem(HomeApp item, ResolveInfo info,
                         HashMap<Object, CharSequence> labelCache) {
        // The lock spans loadEntry, so concurrent callers never build two entries for one
        // component.
        synchronized (entries) {
            CacheEntry entry = loadEntry(item.componentName, info, labelCache);

            item.title = entry.label;
            item.iconBitmap = entry.icon;
        }
    }
}
