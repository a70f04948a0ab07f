/*
 * Maps job tags to new job instances for the job library. The two tags match those used by
 * NotificationJob.schedule and ShortcutJob.schedule; any other tag yields null, meaning this
 * creator has no job for it.
 */
package fast.booster;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class JobFactory implements JobCreator {
    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        switch (tag) {
            case "notification_job_tag":
                return new NotificationJob();
            case "shortcut_job_tag":
                return new ShortcutJob();
            default:
                return null;
        }
    }
}
