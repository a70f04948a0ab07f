/*
 * Holds a single mutable enabled flag, and KeepForSdk marks both the class and the field.
 */
package fast.booster;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class SdkConfig{
    @KeepForSdk
    public boolean enabled;

}
