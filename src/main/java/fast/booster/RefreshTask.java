/*
 * Runnable posted to the main looper that calls NotificationJob.refresh.
 */
package fast.booster;

class RefreshTask implements Runnable {
    final NotificationJob job;

    RefreshTask(NotificationJob job) {
        this.job = job;
    }

    @Override public void run() {
        job.refresh();
    }
}
