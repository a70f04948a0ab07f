package fast.booster;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Adds job options from API 26: the metered network type, transient extras, and the
 * battery-not-low and storage-not-low constraints.
 */
@TargetApi(26)
public class JobProxy26 extends JobProxy {
    public JobProxy26(Context context) {
        super(context, "JobProxy26");
    }

    @Override
    protected int mapNetworkType(@NonNull JobLib.NetworkType networkType) {
        // Only METERED gets its own constant here; every other type falls back to the base
        // mapping.
        switch (networkType) {
            case METERED:
                return JobInfo.NETWORK_TYPE_METERED;
            default:
                return super.mapNetworkType(networkType);
        }
    }

    @Override
    protected JobInfo.Builder applyTransientExtras(JobLib job, JobInfo.Builder
            builder) {
        return builder.setTransientExtras(job.getTransientExtras());
    }

    @Override
    protected JobInfo.Builder applyConstraints(JobLib job, boolean allowOverride) {
        return super.applyConstraints(job, allowOverride)
                .setRequiresBatteryNotLow(job.isRequiresBatteryNotLow())
                .setRequiresStorageNotLow(job.isRequiresStorageNotLow());
    }

    @Override
    protected boolean matchesJob(@Nullable JobInfo job, @NonNull JobLib request) {
        // A null JobInfo never matches; otherwise jobs match by id alone.
        return job != null && job.getId() == request.getId();
    }
}
