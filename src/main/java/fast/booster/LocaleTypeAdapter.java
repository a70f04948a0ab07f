/*
 * Reads and writes Locale as a single underscore-separated JSON string, with JSON null standing
 * for a null locale.
 */
package fast.booster;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Locale;
import java.util.Arrays;

final class LocaleTypeAdapter extends JsonTypeAdapter {
    public Locale readLocale(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Empty parts are kept, so "en__POSIX" yields language "en", country "" and variant
        // "POSIX", and an empty string the root locale. Missing parts are null.
        String text = reader.nextString();
        // The limit of 3 keeps any further underscores in the variant, so "en_US_a_b" gives
        // variant "a_b". copyOf pads a shorter result with nulls up to three entries.
        String parts[] = Arrays.copyOf(text.split("_", 3), 3);
        String language = parts[0];
        String country = parts[1];
        String variant = parts[2];
        if (country == null && variant == null) {
            return new Locale(language);
        }
        if (variant == null) {
            return new Locale(language, country);
        } else {
            return new Locale(language, country, variant);
        }
    }

    /**
     * Writes Locale.toString, for example "en_US" for English in the United States, which
     * readLocale splits back into the same two parts. A null locale writes JSON null.
     */
    public void writeLocale(JsonWriter writer, Locale locale) throws IOException {
        String text;
        if (locale == null) {
            text = null;
        } else {
            text = locale.toString();
        }
        writer.value(text);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeLocale(writer, (Locale) value);
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readLocale(reader);
    }
}
