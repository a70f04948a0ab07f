/*
 * Caches the device's connection state in static fields and derives a speed class and an optional
 * HTTP proxy from it. refreshNetwork is the only method that writes these fields: it reads the
 * given or active NetworkInfo and either clears the cache or fills it. isNetworkAvailable,
 * refreshSpeedClass and getProxy refresh first, while the other getters return whatever the last
 * refresh stored. The plain getters never read their application parameter.
 */
package fast.booster;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.InetSocketAddress;
import java.net.Proxy;

public class NetworkUtils {
    private static String extraInfo;
    private static String subtypeName;
    private static String typeName;
    private static boolean connected;
    /**
     * -1 while disconnected; otherwise the class from networkSpeedFor.
     */
    private static int networkSpeed = -1;
    public static final String TAG = "UG";

    /**
     * Wi-Fi gives 10, and mobile gives 50, 60 or 70 by radio generation, from oldest to LTE. Any
     * other type, an unlisted mobile subtype or a missing telephony service gives 0.
     */
    private static int networkSpeedFor(Context context, int type) {
        TelephonyManager tm;
        if (type == ConnectivityManager.TYPE_WIFI) {
            return 10;
        }
        if (type == ConnectivityManager.TYPE_MOBILE && (tm = (TelephonyManager) context.getSystemService("phone")) != null) {
            int networkType = tm.getNetworkType();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return 50;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return 60;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 70;
            }
        }
        return 0;
    }

    public static Proxy getProxy(BaseBoostApplication application) {
        Proxy proxy = null;
        refreshNetwork(null, application);
        // Needs an initialized application and a connection with extra info; otherwise it returns
        // null, meaning a direct connection.
        if (application.isInitialized() && connected && extraInfo != null) {
            // The first match ignores case but the second does not. A value containing "CTWAP"
            // takes the first proxy, while one containing only an uppercase "WAP" gets no proxy.
            if (extraInfo.toLowerCase().contains("ctwap")) {
                proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80));
            } else if (extraInfo.contains("wap")) {
                proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));
            }
        }
        return proxy;
    }

    /**
     * A null networkInfo queries the active network. States other than CONNECTED and DISCONNECTED leave
     * the cache unchanged.
     */
    public static void refreshNetwork(NetworkInfo networkInfo, Context context) {
        if (networkInfo == null) {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService("connectivity");
            if (conMgr != null) {
                networkInfo = conMgr.getActiveNetworkInfo();
            }
        }
        // Clearing resets the speed to -1 and all the names to null.
        if (networkInfo == null || networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
            connected = false;
            networkSpeed = -1;
            typeName = null;
            subtypeName = null;
            extraInfo = null;
            return;
        }
        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            connected = true;
            networkSpeed = networkSpeedFor(context, networkInfo.getType());
            typeName = networkInfo.getTypeName();
            subtypeName = networkInfo.getSubtypeName();
            extraInfo = networkInfo.getExtraInfo();
            // Falls back to the type name, so getProxy matches against that name when the network
            // gives no extra info.
            if (extraInfo == null) {
                extraInfo = networkInfo.getTypeName();
            }
        }
    }

    public static boolean isConnected() {
        return connected;
    }

    public static boolean isNetworkAvailable(Context context) {
        refreshNetwork(null, context);
        return connected;
    }

    public static int refreshSpeedClass(BaseBoostApplication application) {
        refreshNetwork(null, application);
        return networkSpeed;
    }

    /**
     * Returns the cached value without refreshing.
     */
    public static int getSpeedClass(BaseBoostApplication application) {
        return networkSpeed;
    }

    public static String getTypeName(BaseBoostApplication application) {
        return typeName;
    }

    public static String getExtraInfo(BaseBoostApplication application) {
        return extraInfo;
    }
}
