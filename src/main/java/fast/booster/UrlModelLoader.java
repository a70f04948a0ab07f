package fast.booster;

import java.net.URL;

/**
 * Wraps each URL in a UrlModel and delegates to the UrlModel loader.
 */
public class UrlModelLoader<T> implements ModelLoader<URL, T> {
    private final ModelLoader<UrlModel, T> modelLoader;

    public UrlModelLoader(ModelLoader<UrlModel, T> modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override // fast.booster.ModelLoader
    public ProcessTask<T> getResourceFetcher(URL model, int width, int height) {
        return this.modelLoader.getResourceFetcher(new UrlModel(model), width, height);
    }
}
