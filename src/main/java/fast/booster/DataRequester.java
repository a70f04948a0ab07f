package fast.booster;

import java.util.List;
import java.util.Set;

/**
 * Runs each request through DataModuleImpl and answers the host at once: status 0 on success,
 * otherwise -1 with the error.
 */
public class DataRequester {

    private final BaseBoostApplication application;

    private final DataModuleImpl impl;

    private final DataModule module;

    public DataRequester(BaseBoostApplication application, DataModuleImpl impl, DataModule module) {
        this.application = application;
        this.impl = impl;
        this.module = module;
    }

    /**
     * The host is answered on the calling thread once the load has finished, whether it failed or
     * not.
     */
    public void requestMemoryInfo(BoostHost host, MemoryRequest request) {
        ServiceException error = null;
        try {
            impl.loadMemory();
        } catch (Exception e) {
            // String.valueOf(e) gives the exception's class name and message, so the text is never
            // null even without a message.
            error = new ServiceException(-1, String.valueOf(e));
        }
        answer(host, request, error, null);
    }

    public void requestStorageInfo(BoostHost host, StorageInfoRequest request) {
        ServiceException error = null;
        try {
            impl.loadStorage();
        } catch (Exception e) {
            error = new ServiceException(-1, String.valueOf(e));
        }
        answer(host, request, error, null);
    }

    public void requestDeviceState(BoostHost host, DeviceStateRequest request) {
        ServiceException error = null;
        try {
            impl.loadDeviceState();
        } catch (Exception e) {
            error = new ServiceException(-1, String.valueOf(e));
        }
        answer(host, request, error, null);
    }

    public void requestAppCacheInfo(BoostHost host, AppCacheRequest request) {
        ServiceException error = null;
        try {
            impl.loadAppCache();
        } catch (Exception e) {
            error = new ServiceException(-1, String.valueOf(e));
        }
        answer(host, request, error, null);
    }

    public void requestStorageSize(BoostHost host, StorageSizeRequest request, Set<String> names) {
        ServiceException error = null;
        Long freed = null;
        try {
            // Stays null when the load fails, so the host gets no freed count along with the
            // error.
            freed = impl.loadStorageSize(names);
        } catch (Exception e) {
            error = new ServiceException(-1, String.valueOf(e));
        }
        answer(host, request, error, freed);
    }

    /**
     * Deletes the checked items of the given groups.
     */
    public void requestCleanCheck(BoostHost host, CleanCheckRequest request, List<Selectable> items) {
        ServiceException error = null;
        // This runs outside the try, so an exception from setItems is not turned into an answer.
        request.setItems(items);
        try {
            request.execute();
        } catch (Exception e) {
            error = new ServiceException(-1, String.valueOf(e));
        }
        answer(host, request, error, null);
    }

    private void answer(BoostHost host, LoadOptions request, ServiceException error, Object data) {
        // The status is set before the host is called, so onDataLoaded can already read it.
        request.setStatus(error == null ? 0 : -1);
        host.onDataLoaded(request, error, data);
    }
}
