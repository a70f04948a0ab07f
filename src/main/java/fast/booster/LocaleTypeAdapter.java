package fast.booster;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Locale;
import java.util.Arrays;

/**
 * Reads and writes a Locale as an underscore-joined string such as "en_US".
 */
final class LocaleTypeAdapter extends JsonTypeAdapter {
    public Locale readLocale(JsonReader jsonreader) throws IOException {
        if (jsonreader.peek() == JsonToken.NULL) {
            jsonreader.nextNull();
            return null;
        }
        // Empty parts are kept, so "en__POSIX" yields language "en", country "" and variant
        // "POSIX", and an empty string the root locale. Missing parts are null.
        String s = jsonreader.nextString();
        String as[] = Arrays.copyOf(s.split("_", 3), 3);
        String s1 = as[0];
        String s2 = as[1];
        String s3 = as[2];
        if (s2 == null && s3 == null) {
            return new Locale(s1);
        }
        if (s3 == null) {
            return new Locale(s1, s2);
        } else {
            return new Locale(s1, s2, s3);
        }
    }

    /**
     * A null Locale is written as JSON null. Otherwise toString gives the same underscore form
     * that readLocale parses.
     */
    public void writeLocale(JsonWriter jsonwriter, Locale locale) throws IOException {
        String s;
        if (locale == null) {
            s = null;
        } else {
            s = locale.toString();
        }
        jsonwriter.value(s);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        writeLocale(jsonWriter, (Locale) obj);
    }

    @Override
    public Object read(JsonReader jsonreader) throws IOException {
        return readLocale(jsonreader);
    }
}
