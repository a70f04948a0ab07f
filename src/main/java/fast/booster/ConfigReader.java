package fast.booster;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads a bundled asset as UTF-8 text; null when it is missing.
 */
public class ConfigReader {
    public static String read(Context context, String asset) {
        // try-with-resources closes the stream on every path.
        try (InputStream in = context.getAssets().open(asset)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("utf-8");
        } catch (Exception e) {
            return null;
        }
    }
}
