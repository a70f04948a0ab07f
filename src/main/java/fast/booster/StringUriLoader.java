package fast.booster;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class StringUriLoader<T> implements ModelLoader<String, T> {
    private final ModelLoader<Uri, T> uriLoader;

    public StringUriLoader(ModelLoader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    private static Uri toFileUri(String imagePath) {
        return Uri.fromFile(new File(imagePath));
    }

    @Override
    public ProcessTask<T> buildLoadData(String model, int width, int height) {
        // A null or empty string gives no load data.
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        Uri uri;
        // An absolute path, or a string with no scheme such as "images/a.png", becomes a file URI.
        // A string with a scheme is parsed and passed on unchanged.
        if (model.startsWith("/")) {
            uri = toFileUri(model);
        } else {
            uri = Uri.parse(model);
            String scheme = uri.getScheme();

            if (scheme == null) {
                uri = toFileUri(model);
            }
        }

        return uriLoader.buildLoadData(uri, width, height);
    }
}
