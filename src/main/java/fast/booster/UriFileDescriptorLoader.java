package fast.booster;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Supplies ParcelFileDescriptor fetchers: Uri models get a ContentUriFetcher, string paths an
 * AssetFileDescriptorFetcher.
 */
public class UriFileDescriptorLoader extends BaseUriLoader<ParcelFileDescriptor> implements TrackingListener<Uri> {
    public UriFileDescriptorLoader(Context context, ModelLoader<UrlModel, ParcelFileDescriptor> modelLoader) {
        super(context, modelLoader);
    }

    @Override // fast.booster.BaseUriLoader
    protected ProcessTask<ParcelFileDescriptor> buildFetcher(Context context, Uri uri) {
        return new ContentUriFetcher(context, uri);
    }

    @Override // fast.booster.BaseUriLoader
    protected ProcessTask<ParcelFileDescriptor> buildStringFetcher(Context context, String str) {
        // Uses the application context's AssetManager rather than the caller's context.
        return new AssetFileDescriptorFetcher(context.getApplicationContext().getAssets(), str);
    }

    public static class Factory implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {
        @Override // fast.booster.ModelLoaderFactory
        public ModelLoader<Uri, ParcelFileDescriptor> build(Context context, ModelLoaderRegistry multiModelLoaderFactory) {
            // Wraps the registry's UrlModel loader; release is empty because the factory holds no
            // state.
            return new UriFileDescriptorLoader(context, multiModelLoaderFactory.build(UrlModel.class, ParcelFileDescriptor.class));
        }

        @Override // fast.booster.ModelLoaderFactory
        public void release() {
        }
    }
}
