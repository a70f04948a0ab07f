package fast.booster;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import java.util.Calendar;

/**
 * One placement's state against its group's caps: whether an ad is loaded, and how often and
 * when it was last shown (kept in preferences, counted per day).
 */
public class WeightedAdStatus {
    private final SharedPreferences prefs;
    private final String key;
    private long loadedAt;

    public WeightedAdStatus(Context context, AdPlacement placement) {
        this.prefs = context.getSharedPreferences("ad_placement_state", Context.MODE_PRIVATE);
        this.key = placement.getName();
    }

    /**
     * A new load may start: the group is on, and the day's shows and the interval allow it.
     */
    public boolean canLoad(WeightedAdGroup group) {
        if (group.isDisabled()) {
            return false;
        }
        if (group.getMaxShows() > 0 && getShownToday() >= group.getMaxShows()) {
            return false;
        }
        return System.currentTimeMillis() - getLastShown() >= group.getInterval();
    }

    public void markLoaded() {
        loadedAt = System.currentTimeMillis();
    }

    public void clearLoaded() {
        loadedAt = 0;
    }

    /**
     * An ad is loaded and still fresh (within the group's refresh hours).
     */
    public boolean isReadyFor(WeightedAdGroup group) {
        if (loadedAt == 0 || group.isDisabled()) {
            return false;
        }
        return group.getRefreshHours() <= 0
                || System.currentTimeMillis() - loadedAt < group.getRefreshHours() * DateUtils.HOUR_IN_MILLIS;
    }

    /**
     * Ready, and the caps allow one more show.
     */
    public boolean canShowFor(WeightedAdGroup group) {
        return isReadyFor(group) && canLoad(group);
    }

    /**
     * Counts a show: the loaded ad is used up.
     */
    public void markShown() {
        long now = System.currentTimeMillis();
        prefs.edit()
                .putInt(key + "_count", getShownToday() + 1)
                .putLong(key + "_last", now)
                .apply();
        loadedAt = 0;
    }

    /**
     * Forgets the shows counted so far.
     */
    public void clearShown() {
        prefs.edit().remove(key + "_count").remove(key + "_last").apply();
    }

    public int getShownToday() {
        return sameDay(getLastShown(), System.currentTimeMillis()) ? prefs.getInt(key + "_count", 0) : 0;
    }

    private static boolean sameDay(long a, long b) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(a);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(b);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    public long getLastShown() {
        return prefs.getLong(key + "_last", 0);
    }
}
