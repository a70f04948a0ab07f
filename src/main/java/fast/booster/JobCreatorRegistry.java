package fast.booster;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creators are asked in insertion order, and the first non-null job wins.
 */
class JobCreatorRegistry {

    private static final Logger2 LOG = new Logger2("JobCreatorHolder");
    /**
     * Copy-on-write lets creators be added while createJob iterates.
     */
    private final List<JobCreator> creators = new CopyOnWriteArrayList<>();

    public JobCreatorRegistry() {}

    public BaseJob createJob(String tag) {
        BaseJob job = null;
        boolean creatorFound = false;
        for (JobCreator creator : creators) {
            creatorFound = true;
            job = creator.create(tag);
            if (job != null) {
                break;
            }
        }
        // Warns only when no creators exist; all creators returning null gives a silent null.
        if (!creatorFound) {
            LOG.warn("no JobCreator added");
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
