package fast.booster;

import android.content.Intent;

import com.evernote.android.job.v14.PlatformAlarmService;
import com.evernote.android.job.v14.PlatformAlarmServiceExact;

public class AlarmServiceTask implements Runnable {

    final PlatformAlarmServiceExact service;
    final Intent intent;
    final int startId;

    public AlarmServiceTask(PlatformAlarmServiceExact service, Intent intent, int startId) {
        this.service = service;
        this.intent = intent;
        this.startId = startId;
    }

    @Override
    public void run() {
        try {
            PlatformAlarmService.a(this.intent, this.service, PlatformAlarmServiceExact.a());
        } finally {
            JobIntents.Completion.complete(this.intent);
            PlatformAlarmServiceExact.a(this.service, this.startId);
        }
    }
}
