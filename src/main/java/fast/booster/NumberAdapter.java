/*
 * Reads JSON numbers as Byte values and writes any Number unchanged, passing JSON null through on
 * read.
 */
package fast.booster;

import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class NumberAdapter extends JsonTypeAdapter {

    public Number readNumber(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        try {
            int value = reader.nextInt();
            // Narrowing keeps the low eight bits, so 200 reads as -56 and 256 as 0.
            return (byte) value;
        } catch (NumberFormatException e) {
            // Non-integral or out-of-int-range input such as 2.5 ends up here as a
            // JsonParseException.
            throw new JsonParseException(e);
        }
    }

    public void writeNumber(JsonWriter writer, Number value) throws IOException {
        writer.value(value);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeNumber(writer, (Number) value);
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readNumber(reader);
    }
}
