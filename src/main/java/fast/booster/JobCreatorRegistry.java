/*
 * Keeps JobCreators in the order they were added. createJob asks each one in turn for the tag and
 * returns the first non-null job, or null if none makes one. The CopyOnWriteArrayList lets
 * addCreator run while another thread is inside createJob; that loop iterates a snapshot and does
 * not see the new creator.
 */
package fast.booster;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.util.JobCat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class JobCreatorRegistry {

    private static final JobCat LOG = new JobCat("JobCreatorHolder");
    private final List<JobCreator> creators = new CopyOnWriteArrayList<>();

    public JobCreatorRegistry() {}

    public Job createJob(String tag) {
        Job job = null;
        boolean creatorFound = false;
        for (JobCreator creator : creators) {
            // This flag becomes true as soon as any creator exists, so the warning is logged only
            // when the list is empty, not when every creator returns null.
            creatorFound = true;
            job = creator.create(tag);
            if (job != null) {
                break;
            }
        }
        if (!creatorFound) {
            LOG.w("no JobCreator added");
        }
        return job;
    }

    public void addCreator(JobCreator creator) {
        creators.add(creator);
    }

    public boolean isEmpty() {
        return creators.isEmpty();
    }
}
