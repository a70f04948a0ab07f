package fast.booster;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class BooleanAdapter extends JsonTypeAdapter {
    /**
     * Accepts a JSON boolean or a string. Only "true" in any case parses as true, so "yes" or "1"
     * gives false. JSON null gives null.
     */
    public Boolean readBoolean(JsonReader jsonreader) throws IOException {
        JsonToken jsontoken = jsonreader.peek();
        if (jsontoken == JsonToken.NULL) {
            jsonreader.nextNull();
            return null;
        }
        if (jsontoken == JsonToken.STRING) {
            return Boolean.parseBoolean(jsonreader.nextString());
        } else {
            return Boolean.valueOf(jsonreader.nextBoolean());
        }
    }

    public void writeBoolean(JsonWriter jsonWriter, Boolean boolean1) throws IOException {
        // A null Boolean is written as JSON null.
        jsonWriter.value(boolean1);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        writeBoolean(jsonWriter, (Boolean) obj);
    }

    @Override
    public Object read(JsonReader jsonreader) throws IOException {
        return readBoolean(jsonreader);
    }
}
