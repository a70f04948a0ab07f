/*
 * Marker interface, marked deprecated, that adds no members to NetworkExtras.
 */
package fast.booster;

import com.google.android.gms.ads.mediation.NetworkExtras;

@Deprecated
public interface CustomNetworkExtras extends NetworkExtras {
}
