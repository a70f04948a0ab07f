package fast.booster;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Message;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.women.fast.booster.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the ad config: each placement's group by id, loaded once at start through the config
 * request (saved payload, else the bundled asset). When the answer is in, R.id.ha goes out on the
 * bus so that a screen waiting for ads can go on.
 */
public class AdSdkInitializer implements BoostHost {
    private static AdSdkInitializer instance;

    private final Map<Integer, WeightedAdGroup> groups = new HashMap<>();
    private BaseBoostApplication host;
    private ConfigDecoder decoder;
    private boolean loaded;
    /**
     * Direct exit stays off until a config supplies direct_exit.
     */
    private ExitConfig exitConfig = new ExitConfig(false);
    /**
     * The default retry limit, replaced by max_retries from the primary config when that value is
     * present.
     */
    private int maxRetries = 3;
    private final List<WeakReference<Activity>> keepers = new ArrayList<>();
    private PlacementAd pendingShow;

    public static synchronized AdSdkInitializer getInstance() {
        if (instance == null) {
            instance = new AdSdkInitializer();
        }
        return instance;
    }

    /**
     * Starts the config request; the answer comes to onDataLoaded on the main thread.
     */
    public void init(BaseBoostApplication host) {
        // Resets all state, so a second init starts over: groups, keepers and any pending show are
        // dropped.
        this.host = host;
        loaded = false;
        groups.clear();
        keepers.clear();
        pendingShow = null;
        ConfigStore store = new ConfigStore(host);
        decoder = new JsonConfigDecoder();
        RemoteConfigLoader loader = new RemoteConfigLoader(decoder, host, store);
        LoadOptions request = new LoadOptions();
        // loadAd returns null when the request cannot start. The failure path then runs at once,
        // so loaded still becomes true and R.id.ha is still sent.
        if (new AdRequestHandler(host, loader, store).loadAd(this, request) == null) {
            // The request could not start: answer at once, without a config.
            onDataLoaded(request, new ServiceException(-1, "ad config request failed"), null);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataLoaded(LoadOptions request, ServiceException error, Object data) {
        // An error or a non-list answer leaves the groups empty after init, yet the config still
        // counts as loaded.
        if (error == null && data instanceof List) {
            setConfig((List<AdConfig>) data);
            try {
                // A failed primary parse keeps the default exit and retry values; the groups set
                // just above stay.
                ConfigValue primary = decoder.parsePrimary();
                if (primary != null) {
                    exitConfig = new ExitConfig(primary.getBoolean("direct_exit", false));
                    maxRetries = primary.getInt("max_retries", maxRetries);
                }
            } catch (ServiceException e) {
                e.printStackTrace();
            }
        }
        loaded = true;
        if (host != null) {
            // Sent whether or not a config arrived, so a screen waiting for ads does not stall on
            // a failed request.
            host.sendEmpty(R.id.ha);
        }
    }

    /**
     * Replaces the groups with the weighted groups of the config.
     */
    public void setConfig(List<AdConfig> items) {
        // Entries that are not WeightedAdGroup are dropped; for a duplicate id, the later group
        // wins.
        groups.clear();
        for (AdConfig item : items) {
            if (item instanceof WeightedAdGroup) {
                groups.put(((WeightedAdGroup) item).getId(), (WeightedAdGroup) item);
            }
        }
    }

    /**
     * True once the config request has answered.
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The group of the placement with this id, or null.
     */
    public WeightedAdGroup getAdById(int id) {
        return groups.get(id);
    }

    public ExitConfig getExitConfig() {
        return exitConfig;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * The activity that hosts the ads' dialogs while it lives; the one registered before it hosts
     * them again once it goes.
     */
    public void registerKeeper(Activity activity) {
        // A show held back while no keeper lived runs now, once. It is cleared before it runs, so
        // a show that calls back into this method does not repeat.
        keepers.add(new WeakReference<>(activity));
        if (pendingShow != null) {
            PlacementAd ad = pendingShow;
            pendingShow = null;
            ad.showLoadedAd();
        }
    }

    /**
     * Shows the placement's loaded ad over the keeper activity: now if one is registered, else
     * when the next registers.
     */
    public void showOnKeeper(PlacementAd ad) {
        // Only one show can wait: a second one arriving while no keeper is registered replaces the
        // first.
        if (getKeeper() != null) {
            ad.showLoadedAd();
        } else {
            pendingShow = ad;
        }
    }

    public Activity getKeeper() {
        // Newest first. Finished or collected activities are removed as the walk passes them, so
        // the latest live activity is returned.
        for (int i = keepers.size() - 1; i >= 0; i--) {
            Activity activity = keepers.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
            keepers.remove(i);
        }
        return null;
    }

    /**
     * The shortcut was added: it is counted, so it is not requested again past the retries.
     */
    public void notifyShortcutSuccess() {
        if (host != null) {
            new AdConfigPreferences(host).incrementShortCutCount();
        }
    }

    /**
     * The shortcut job's check: while no shortcut is known to exist, asks the launcher to pin one
     * to the app; the launcher's answer reaches BroadcastHandler.
     */
    void onMessage(Message message) {
        // Acts only on the shortcut-check message, only after init, and only while no shortcut is
        // known to exist.
        if (message.what != AppResources.MessageIds.msg_ad_checkout_shortcut || host == null
                || new AdConfigPreferences(host).isShortCutExist()) {
            return;
        }
        Intent launch = new Intent(host, SplashFastActivity.class).setAction(Intent.ACTION_MAIN);
        // The shortcut id "booster" is fixed, so repeated requests all name the same shortcut.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(host, "booster")
                .setShortLabel(host.getString(R.string.app_name))
                .setIcon(IconCompat.createWithResource(host, R.mipmap.ic_launcher))
                .setIntent(launch)
                .build();
        // The launcher sends this broadcast once the shortcut is pinned.
        PendingIntent answer = PendingIntent.getBroadcast(host, 0,
                new Intent(host, BroadcastHandler.class), 0);
        ShortcutManagerCompat.requestPinShortcut(host, shortcut, answer.getIntentSender());
    }
}
