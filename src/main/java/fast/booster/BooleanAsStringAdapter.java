/*
 * The untyped read and write overrides delegate to readBoolean and writeBoolean, which each handle
 * null.
 */
package fast.booster;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes booleans as strings.
 */
final class BooleanAsStringAdapter extends JsonTypeAdapter {

    public Boolean readBoolean(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Boolean.valueOf is true only for "true" in any letter case; every other string reads as
        // false.
        return Boolean.valueOf(reader.nextString());
    }

    public void writeBoolean(JsonWriter writer, Boolean value) throws IOException {
        // Null becomes the string "null", not a JSON null, so it reads back as false.
        writer.value(value == null ? "null" : value.toString());
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeBoolean(writer, (Boolean) value);
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readBoolean(reader);
    }

}
