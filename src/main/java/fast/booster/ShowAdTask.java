/*
 * Runnable posted to the main looper that calls ShortcutJob.showAd.
 */
package fast.booster;

class ShowAdTask implements Runnable {
    final ShortcutJob job;

    ShowAdTask(ShortcutJob job) {
        this.job = job;
    }

    @Override public void run() {
        job.showAd();
    }
}
