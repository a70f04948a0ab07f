/*
 * Describes one installed app for listing and selection. Chained setters fill in the name,
 * package, icon, size, install time and system flag. The natural order puts user apps before
 * system apps, then sorts by name within each group.
 */
package fast.booster;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

public class AppInfo implements Comparable {
    private boolean mSystem;

    private PackageInfo mPackageInfo;

    private Drawable mDrawable;

    private String mName;
    private String mPackageName;

    private long mSize;
    private long mInstallTime;

    /**
     * Selection flag read by isSelected; it is public and has no setter, so callers write it
     * directly.
     */
    public boolean selected;

    /**
     * Orders user apps before system apps; within the same group it uses String.compareTo on
     * names, which is case-sensitive. Example: user "Maps" against system "Clock" gives -1
     * whatever the names; user "B" against user "a" gives a negative value because 'B' (66) sorts
     * before 'a' (97). Names must be non-null when both apps are in the same group.
     */
    public int compareByName(@NonNull AppInfo info) {

        if (isSystem() && info.isSystem() || (!isSystem() && !info.isSystem())) {
            return getName().compareTo(info.getName());
        } else if (isSystem() && !info.isSystem()) {
            return 1;
        } else if (!isSystem() && info.isSystem()) {
            return -1;
        }
        return 0;
    }

    /**
     * Each setter returns this, so an instance can be built in one chained expression.
     */
    public AppInfo setSize(long size) {
        this.mSize = size;
        return this;
    }

    public AppInfo setPackageInfo(PackageInfo packageInfo) {
        this.mPackageInfo = packageInfo;
        return this;
    }

    public AppInfo setIcon(Drawable drawable) {
        this.mDrawable = drawable;
        return this;

    }

    public AppInfo setName(String name) {
        this.mName = name;
        return this;
    }

    public AppInfo setSystem(boolean isSystem) {
        this.mSystem = isSystem;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public AppInfo setInstallTime(long installTime) {
        mInstallTime = installTime;
        return this;
    }

    public AppInfo setPackageName(String packageName) {
        this.mPackageName = packageName;
        return this;
    }

    public boolean isSystem() {
        return mSystem;
    }

    public Drawable getIcon() {
        return mDrawable;
    }

    /**
     * Throws ClassCastException if o is not an AppInfo.
     */
    @Override public int compareTo(@NonNull Object o) {
        return compareByName((AppInfo) o);
    }

    public String getName() {
        return mName;
    }

    public long getSize() {
        return mSize;
    }

    public String getPackageName() {
        return mPackageName;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "mPackageInfo=" + mPackageInfo +
                ", mIsSystem=" + mSystem +
                ", mDrawable=" + mDrawable +
                ", mName='" + mName + '\'' +
                ", mPackageName='" + mPackageName + '\'' +
                ", mSize=" + mSize +
                ", mInstallTime=" + mInstallTime +
                '}';
    }
}
