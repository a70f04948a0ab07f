/*
 * Periodic background job. When it runs, it hops to the main thread and asks the data module to
 * refresh device state and memory for the notification dispatcher.
 */
package fast.booster;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

public class NotificationJob extends Job {
    public NotificationJob() { }

    public static void schedule() {
        try {
            // Runs at the library's minimum period and flex; setUpdateCurrent(true) replaces any
            // existing job with this tag instead of adding another.
            new JobRequest.Builder("notification_job_tag")
                    .setPeriodic(JobRequest.MIN_INTERVAL, JobRequest.MIN_FLEX)
                    .setUpdateCurrent(true)
                    .setRequiredNetworkType(JobRequest.NetworkType.ANY)
                    .build()
                    .schedule();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns SUCCESS right after posting, without waiting for refresh to run on the main thread.
     */
    @NonNull
    @Override protected Result onRunJob(@NonNull Params params) {
        new Handler(Looper.getMainLooper()).post(new RefreshTask(this));
        return Result.SUCCESS;
    }

    final void refresh() {
        // The module is looked up by name; if it is not registered, nothing happens.
        DataModule host = (DataModule) BaseBoostApplication.getInstance().getModule("data_module");
        if (host != null) {

            NotificationDispatcher dispatcher = host.getNotificationDispatcher();
            host.requestDeviceState(dispatcher);
            host.requestMemory(dispatcher);
        }
    }
}
