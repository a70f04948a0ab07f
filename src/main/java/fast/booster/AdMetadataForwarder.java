package fast.booster;

import android.os.Bundle;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.reward.AdMetadataListener;

public final class AdMetadataForwarder extends AdMetadataListener {
     private final AbstractAdViewAdapter adapter;

     public AdMetadataForwarder(AbstractAdViewAdapter adapter) {
          this.adapter = adapter;
     }

     @Override
     public final void onAdMetadataChanged() {
          // Forwards metadata only when both zzb and zza of the adapter are non-null. Otherwise
          // the change is dropped.
          if (AbstractAdViewAdapter.zzb(this.adapter) != null && AbstractAdViewAdapter.zza(this.adapter) != null) {
               Bundle extras = AbstractAdViewAdapter.zzb(this.adapter).getAdMetadata();
               AbstractAdViewAdapter.zza(this.adapter).zzb(extras);
          }
     }
}
