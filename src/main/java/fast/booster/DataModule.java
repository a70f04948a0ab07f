/*
 * Builds its helpers in onCreate and then serves as the entry point for device data. Each request
 * method takes the matching request object from RecordCache and passes it, along with the host, to
 * DataRequester. onPostInit schedules the background jobs and starts listening for battery
 * broadcasts.
 */
package fast.booster;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;

import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobManagerCreateException;

import java.util.Set;

/**
 * 数据模块
 * <p>
 *     1. 获取硬件数据
 *     2. 发送请求
 */
public class DataModule extends HandlerModule {

    /**
     * Created in onCreate; every getter and request method dereferences it, so none of them may be
     * called before that step.
     */
    private ModuleFactory factory;

    public DataModule(BaseBoostApplication host, String name) {
        super(host, name);
    }


    /**
     * Messages sent to this module are ignored.
     */
    @Override protected void onMessage(Message message) {

    }

    /**
     * 用于获取一些运行对象
     * @return RecordCache
     */
    public RecordCache getRecordCache() {
        return factory.getRecordCache();
    }

    public void requestMemory(BoostHost host) {
        MemoryRequest request = getRecordCache().getMemory();
        getSender().requestMemoryInfo(host, request);
    }

    public DataRequester getSender() {
        return factory.getSender();
    }


    public void requestStorage(BoostHost host) {
        StorageInfoRequest request = getRecordCache().getStorage();
        getSender().requestStorageInfo(host, request);
    }

    public DeviceInfo getDeviceInfo() {
        return factory.getDeviceInfo();
    }

    public void requestDeviceState(BoostHost host) {
        DeviceStateRequest deviceState = getRecordCache().getDevice();
        getSender().requestDeviceState(host, deviceState);
    }

    public void requestAppCache(BoostHost host) {
        AppCacheRequest request = getRecordCache().getAppCache();
        getSender().requestAppCacheInfo(host, request);
    }

    public void requestStorageSize(BoostHost host, Set<String> names) {
        StorageSizeRequest request = getRecordCache().getStorageSize();
        getSender().requestStorageSize(host, request, names);
    }


    @Override public void onRelease() {

    }

    @Override protected void onPreInit() throws Exception {

    }

    @Override protected void onCreate() throws Exception {
        factory = new ModuleFactory(host, this);
    }

    @Override protected void onPostInit() throws Exception {

        try {
            // JobManager.create must run before any JobRequest is scheduled. Registering
            // JobFactory lets the job library map the notification and shortcut tags to job
            // instances.
            JobManager.create(host).addJobCreator(new JobFactory());
            NotificationJob.schedule();
            JobConfig.setLogcatEnabled(false);
        } catch (JobManagerCreateException e) {
            e.printStackTrace();
        }

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current
        // battery state as soon as it is registered.
        BatteryReceiver receiver = new BatteryReceiver();
        host.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public JunkScanner getJunkScanner() {
        return factory.getJunkScanner();
    }

    public NotificationDispatcher getNotificationDispatcher() {
        return factory.getNotificationDispatcher();
    }
}
