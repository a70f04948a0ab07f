package fast.booster;

import android.support.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public final class PersistableBundleWriter {
    private static final Logger2 log = new Logger2("PersistableBundleCompat");
    private Map<String, Object> values;

    /**
     * Writes values as UTF-8 XML. A parser error, an I/O error or any Error while writing yields
     * an empty string instead of throwing.
     */
    @NonNull
    public String toXml() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        String str;
        try {
            XmlMapWriter.writeMap(values, byteArrayOutputStream);
            str = byteArrayOutputStream.toString("UTF-8");
        } catch (XmlPullParserException | IOException e) {
            log.error(e);
            str = "";
        } catch (Error e) {
            log.error(e);
            str = "";
        } finally {
            // Closing an in-memory byte stream has no effect, so its exception is ignored.
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
            }
        }
        return str;
    }

}
