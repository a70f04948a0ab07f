/*
 * One-shot job. When it runs, it posts a task to the main thread that sends the shortcut message
 * id to the application.
 */
package fast.booster;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

public class ShortcutJob extends Job {

    public ShortcutJob() {
    }

    public static void schedule(long delay) {

        try {
            // A delay of 0 runs the job right away; any other value schedules it exactly that many
            // milliseconds ahead. Scheduling errors are printed and dropped.
            JobRequest request = delay == 0 ?
                    new JobRequest.Builder("shortcut_job_tag").startNow().build() :
                    new JobRequest.Builder("shortcut_job_tag").setExact(delay).build();
            request.schedule();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override protected Result onRunJob(@NonNull Params params) {

        new Handler(Looper.getMainLooper()).post(new ShowAdTask(this));
        return Result.SUCCESS;
    }

    final void showAd() {
        BaseBoostApplication.getInstance().sendEmpty(AppResources.MessageIds.msg_ad_checkout_shortcut);
    }

}
