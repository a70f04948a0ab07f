package fast.booster;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Loads file descriptors for String models by delegating to a Uri loader.
 */
public class StringFileDescriptorLoader extends StringUriLoader<ParcelFileDescriptor> implements TrackingListener<String> {

    public StringFileDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
        super(uriLoader);
    }

    public static class Factory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(Context context, ModelLoaderRegistry multiFactory) {
            // Needs a Uri to ParcelFileDescriptor loader to be registered in the same registry.
            return new StringFileDescriptorLoader(multiFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void release() {
        }
    }
}
