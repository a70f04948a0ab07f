package fast.booster;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

/**
 * Opens an asset in execute and keeps it so prepare can close it; subclasses choose the data type.
 */
public abstract class AssetFetcher<T> implements ProcessTask<T> {
    private final AssetManager assetManager;
    private final String assetPath;
    private T data;

    protected abstract void closeData(T t) throws IOException;

    protected abstract T openData(AssetManager assetManager, String str) throws IOException;

    public AssetFetcher(AssetManager assetManager, String str) {
        this.assetManager = assetManager;
        this.assetPath = str;
    }

    @Override // fast.booster.ProcessTask
    public T execute(JobContext jobContext) throws Exception {
        // Stored before returning so prepare can close it later.
        this.data = openData(this.assetManager, this.assetPath);
        return this.data;
    }

    @Override // fast.booster.ProcessTask
    public void prepare() {
        // Nothing to close if execute never ran or openData returned null. Close failures are only
        // logged, at VERBOSE level.
        if (this.data != null) {
            try {
                closeData(this.data);
            } catch (IOException e) {
                if (Log.isLoggable("AssetUriFetcher", 2)) {
                    Log.v("AssetUriFetcher", "Failed to close data", e);
                }
            }
        }
    }

    @Override // fast.booster.ProcessTask
    public void cleanup() {
    }

    @Override // fast.booster.ProcessTask
    public String getName() {
        return this.assetPath;
    }
}
