/*
 * Converts JSON booleans to and from Boolean, also accepting quoted text and null when reading.
 */
package fast.booster;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class BooleanAdapter extends JsonTypeAdapter {
    /**
     * JSON null gives null. A string goes through Boolean.parseBoolean, so "TRUE" gives true and
     * "yes" gives false. Any other token goes to nextBoolean, which throws for numbers.
     */
    public Boolean readBoolean(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        if (token == JsonToken.STRING) {
            return Boolean.parseBoolean(reader.nextString());
        } else {
            return Boolean.valueOf(reader.nextBoolean());
        }
    }

    public void writeBoolean(JsonWriter writer, Boolean value) throws IOException {
        writer.value(value);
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
