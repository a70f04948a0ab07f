/*
 * Extends the evernote job library's API 21 JobScheduler proxy with API 26 features: the metered
 * network type, transient extras, and battery-not-low and storage-not-low constraints. Each
 * override builds on the parent's result instead of replacing it.
 */
package fast.booster;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evernote.android.job.JobRequest;
import com.evernote.android.job.v21.JobProxy21;

@TargetApi(26)
public class JobProxy26 extends JobProxy21 {
    public JobProxy26(Context context) {
        super(context, "JobProxy26");
    }

    @Override
    protected int convertNetworkType(@NonNull JobRequest.NetworkType networkType) {
        switch (networkType) {
            case METERED:
                // Only METERED gets the API 26 constant; every other type keeps the parent's
                // mapping.
                return JobInfo.NETWORK_TYPE_METERED;
            default:
                return super.convertNetworkType(networkType);
        }
    }

    @Override
    protected JobInfo.Builder setTransientBundle(JobRequest job, JobInfo.Builder
            builder) {
        // Transient extras are kept in memory with the scheduled job and are not persisted, so
        // they are lost if the job has to be restored after a reboot.
        return builder.setTransientExtras(job.getTransientExtras());
    }

    @Override
    protected JobInfo.Builder createBaseBuilder(JobRequest job, boolean allowOverride) {
        // The two constraints are added on top of the builder the parent configured.
        return super.createBaseBuilder(job, allowOverride)
                .setRequiresBatteryNotLow(job.requiresBatteryNotLow())
                .setRequiresStorageNotLow(job.requiresStorageNotLow());
    }

    @Override
    protected boolean isJobInfoScheduled(@Nullable JobInfo job, @NonNull JobRequest request) {
        // A scheduled JobInfo counts as this request's job only when the IDs match; null means
        // nothing is scheduled.
        return job != null && job.getId() == request.getJobId();
    }
}
