package fast.booster;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Process-wide image loading registry: decoders, model loaders, transcoders, caches and pools,
 * built once per process.
 */
public class ImageLoader {
    private static volatile ImageLoader instance;
    
    private final DecodeFormat decodeFormat;
    private final ModelLoaderRegistry modelLoaderFactory;
    private final ImageViewTargetFactory viewTargets = new ImageViewTargetFactory();
    private final ResourceTranscoderRegistry transcoders = new ResourceTranscoderRegistry();
    private final Handler mainHandler;
    private final ResourceDecoderRegistry registry;
    private final CenterCropBitmap bitmapDecodeCache;
    private final ResourceRecycler bitmapRecycler;
    private final DrawablePool drawablePool;
    private final ResourceRecycler drawableRecycler;
    private final TaskDispatcher engineFactory;
    private final BitmapPool bitmapPool;
    private final MemoryCache memoryCache;
    private final Engine engine;

    ImageLoader(Engine engine, MemoryCache memoryCache, BitmapPool bitmapPool, Context context, DecodeFormat decodeFormat) {
        this.engine = engine;
        this.bitmapPool = bitmapPool;
        this.memoryCache = memoryCache;
        this.decodeFormat = decodeFormat;
        modelLoaderFactory = new ModelLoaderRegistry(context);
        // Bound to the main looper, so posted work runs on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        engineFactory = new TaskDispatcher(memoryCache, bitmapPool, decodeFormat);
        registry = new ResourceDecoderRegistry();
        // The stream and file-descriptor decoders are built first because the ImageVideoModel
        // decoders wrap them.
        StreamBitmapDecoder streamBitmapDecoder = new StreamBitmapDecoder(bitmapPool, decodeFormat);
        registry.register(InputStream.class, Bitmap.class, streamBitmapDecoder);
        FileDescriptorBitmapDecoder fileDescriptorBitmapDecoder = new FileDescriptorBitmapDecoder(bitmapPool, decodeFormat);
        registry.register(ParcelFileDescriptor.class, Bitmap.class, fileDescriptorBitmapDecoder);
        ImageVideoBitmapDecoder imageVideoBitmapDecoder = new ImageVideoBitmapDecoder(streamBitmapDecoder, fileDescriptorBitmapDecoder);
        registry.register(ImageVideoModel.class, Bitmap.class, imageVideoBitmapDecoder);
        StreamGifDecoder streamGifDecoder = new StreamGifDecoder(context, bitmapPool);
        registry.register(InputStream.class, GifBitmapWrapper.class, streamGifDecoder);
        registry.register(ImageVideoModel.class, ImageVideoWrapper.class, new ImageVideoGifDecoder(imageVideoBitmapDecoder, streamGifDecoder, bitmapPool));
        registry.register(InputStream.class, File.class, new StreamFileDecoder());
        // Each model type maps to a factory for its data type. Both int and Integer are registered
        // so primitive and boxed model classes both resolve.
        register(File.class, ParcelFileDescriptor.class, new FileDescriptorLoader.Factory());
        register(File.class, InputStream.class, new FileStreamLoader.Factory());
        register(int.class, ParcelFileDescriptor.class, new IntegerFileDescriptorLoader.Factory());
        register(int.class, InputStream.class, new IntegerStreamLoader.Factory());
        register(Integer.class, ParcelFileDescriptor.class, new IntegerFileDescriptorLoader.Factory());
        register(Integer.class, InputStream.class, new IntegerStreamLoader.Factory());
        register(String.class, ParcelFileDescriptor.class, new StringFileDescriptorLoader.Factory());
        register(String.class, InputStream.class, new StringStreamLoader.Factory());
        register(Uri.class, ParcelFileDescriptor.class, new UriFileDescriptorLoader.Factory());
        register(Uri.class, InputStream.class, new UriStreamLoader.Factory());
        register(URL.class, InputStream.class, new UrlStreamLoader.Factory());
        register(UrlModel.class, InputStream.class, new UrlModelStreamLoader.Factory());
        register(byte[].class, InputStream.class, new ByteArrayStreamLoader.Factory());
        transcoders.register(Bitmap.class, BitmapDrawableResource.class, new BitmapDrawableTranscoder(context.getResources(), bitmapPool));
        transcoders.register(ImageVideoWrapper.class, GifDrawable.class, new ImageVideoDrawableTranscoder(new BitmapDrawableTranscoder(context.getResources(), bitmapPool)));
        bitmapDecodeCache = new CenterCropBitmap(bitmapPool);
        bitmapRecycler = new ResourceRecycler(bitmapPool, bitmapDecodeCache);
        drawablePool = new DrawablePool(bitmapPool);
        drawableRecycler = new ResourceRecycler(bitmapPool, drawablePool);
    }

    public static ImageLoader getInstance(Context context) {
        // Double-checked locking. The volatile field makes the built instance fully visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    // Only the application context is kept, so the singleton never holds the
                    // activity or view context passed in.
                    Context applicationContext = context.getApplicationContext();
                    List<ImageModule> modules =
                            new ModuleParser(applicationContext).parse();

                    RegistryBuilder builder = new RegistryBuilder(applicationContext);
                    for (ImageModule module : modules) {
                        // Module options must be applied before build(), because they configure
                        // the builder.
                        module.applyOptions(applicationContext, builder);
                    }
                    instance = builder.build();
                    // Components are registered after build() because registration needs the
                    // instance itself.
                    for (ImageModule module : modules) {
                        module.registerComponents(applicationContext, instance);
                    }
                }
            }
        }
        return instance;

    }

    public static <T> ModelLoader<T, InputStream> buildStreamModelLoader(Class<T> modelClass,
                                                                         Context context) {
        return buildModelLoader(modelClass, InputStream.class, context);
    }

    public static <T, Y> ModelLoader<T, Y> buildModelLoader(Class<T> modelClass,
                                                            Class<Y> resourceClass, Context context) {
        // A null model class yields a null loader instead of an exception, so the caller can only
        // show a placeholder.
        if (modelClass == null) {
            if (Log.isLoggable("Glide", Log.DEBUG)) {
                Log.d("Glide", "Unable to load null model, setting placeholder only");
            }
            return null;
        }
        return getInstance(context).getModelLoaderFactory()
                .buildModelLoader(modelClass, resourceClass);
    }

    public static void clear(AdTarget<?> target) {
        HashUtil.assertMainThread();

        // Clearing twice is harmless, because the request is detached after it is cleared.
        Request request = target.getRequest();
        if (request != null) {
            request.clear();
            target.setRequest(null);
        }
    }

    public static RequestManager getRequestManagerRetriever(Context context) {
        return RequestManagerRetriever.getInstance().get(context);
    }

    public static <T> ModelLoader<T, ParcelFileDescriptor> buildFileDescriptorLoader(Class<T> modelClass, Context context) {
        return buildModelLoader(modelClass, ParcelFileDescriptor.class, context);
    }

    private ModelLoaderRegistry getModelLoaderFactory() {
        return modelLoaderFactory;
    }

    <R> AdTarget<R> buildTarget(ImageView view, Class<R> transcodeClass) {
        return viewTargets.buildTarget(view, transcodeClass);
    }

    <Z, R> ResourceTransformation<Z, R> getTranscoder(Class<Z> resourceClass, Class<R> transcodeClass) {
        return transcoders.get(resourceClass, transcodeClass);
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }

    /**
     * level is passed unchanged to both the memory cache and the bitmap pool.
     */
    public void trimMemory(int level) {
        HashUtil.assertMainThread();
        memoryCache.trimMemory(level);
        bitmapPool.trimMemory(level);
    }

    public <T, Y> void register(Class<T> modelClass, Class<Y> resourceClass,
                                ModelLoaderFactory<T, Y> factory) {
        // Registering a pair that already exists replaces its factory, and the replaced factory is
        // released here.
        ModelLoaderFactory<?, ?> removed = modelLoaderFactory.register(modelClass, resourceClass, factory);
        if (removed != null) {
            removed.release();
        }
    }

    Engine getEngine() {
        return engine;
    }

    <T, Z> ResourceDataProvider<T, Z> getRegisteredDecoder(Class<T> modelClass, Class<Z> resourceClass) {
        return registry.get(modelClass, resourceClass);
    }

    ResourceRecycler getBitmapRecycler() {
        return bitmapRecycler;
    }

    ResourceRecycler getDrawableRecycler() {
        return drawableRecycler;
    }

    public void clearMemory() {
        HashUtil.assertMainThread();
        memoryCache.clear();
        bitmapPool.clear();
    }
}
