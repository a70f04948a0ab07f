package fast.booster;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriStreamLoader extends BaseUriLoader<InputStream>
        implements FlashlightListener<Uri> {

    public UriStreamLoader(Context context, ModelLoader<UrlModel, InputStream> urlLoader) {
        super(context, urlLoader);
    }

    @Override
    protected ProcessTask<InputStream> getFetcher(Context context, Uri model) {
        return new UriFetcher(context, model);
    }

    @Override
    protected ProcessTask<InputStream> getFetcher(Context context, String model) {
        // Assets are read through the application context rather than through the context passed
        // in.
        return new AssetFetcher(context.getApplicationContext().getAssets(), model);
    }

    /**
     * The default factory for {@link UriStreamLoader UriStreamLoaders}.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> build(Context context,
                                                   ModelLoaderRegistry multiFactory) {
            // The loader is built on the registry's UrlModel to InputStream loader, which must
            // already be registered.
            return new UriStreamLoader(context, multiFactory.getLoader(UrlModel.class, InputStream.class));
        }

        /**
         * The factory holds no resources, so there is nothing to release.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
