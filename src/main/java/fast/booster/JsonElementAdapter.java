package fast.booster;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * Converts streamed JSON into a JsonElement tree and writes a tree back out recursively.
 */
final class JsonElementAdapter extends JsonTypeAdapter {
    public JsonElement readElement(JsonReader jsonreader) throws IOException {
        switch (jsonreader.peek()) {
            // Reached for tokens that cannot start a value, such as END_ARRAY, NAME or
            // END_DOCUMENT.
            default:
                throw new IllegalArgumentException();

            case STRING:
                return new JsonPrimitive(jsonreader.nextString());

            // The number is read as its source text, so no conversion to double happens here. For
            // example "12345678901234567890" keeps every digit.
            case NUMBER:
                String s = jsonreader.nextString();
                return new JsonPrimitive(new LazilyParsedNumber(s));

            case BOOLEAN:
                return new JsonPrimitive(Boolean.valueOf(jsonreader.nextBoolean()));

            case NULL:
                jsonreader.nextNull();
                return JsonNull.INSTANCE;

            case BEGIN_ARRAY:
                JsonArray jsonarray = new JsonArray();
                jsonreader.beginArray();
                while (jsonreader.hasNext()) {
                    jsonarray.add(readElement(jsonreader));
                }
                jsonreader.endArray();
                return jsonarray;

            case BEGIN_OBJECT:
                JsonObject jsonobject = new JsonObject();
                jsonreader.beginObject();
                while (jsonreader.hasNext()) {
                    jsonobject.add(jsonreader.nextName(), readElement(jsonreader));
                }
                jsonreader.endObject();
                return jsonobject;
        }
    }

    /**
     * A null reference and JsonNull both write JSON null. Primitives are checked as number, then
     * boolean, and anything else is written as a string.
     */
    public void writeElement(JsonWriter jsonWriter, JsonElement jsonElement) throws IOException {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            jsonWriter.nullValue();
        } else if (jsonElement.isJsonPrimitive()) {
            JsonPrimitive jsonPrimitive = jsonElement.getAsJsonPrimitive();
            if (jsonPrimitive.isNumber()) {
                jsonWriter.value(jsonPrimitive.getAsNumber());
            } else if (jsonPrimitive.isBoolean()) {
                jsonWriter.value(jsonPrimitive.getAsBoolean());
            } else {
                jsonWriter.value(jsonPrimitive.getAsString());
            }
        } else if (jsonElement.isJsonArray()) {
            jsonWriter.beginArray();
            Iterator<JsonElement> iterator = jsonElement.getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                writeElement(jsonWriter, iterator.next());
            }
            jsonWriter.endArray();
        } else if (jsonElement.isJsonObject()) {
            jsonWriter.beginObject();
            // Members are written in the object's own iteration order.
            Iterator<Map.Entry<String, JsonElement>> entrySetIterator = jsonElement.getAsJsonObject().entrySet()
                    .iterator();
            while (entrySetIterator.hasNext()) {
                Map.Entry<String, JsonElement> entry = entrySetIterator.next();
                jsonWriter.name(entry.getKey());
                writeElement(jsonWriter, entry.getValue());
            }
            jsonWriter.endObject();
        } else {
            // Reached only for a JsonElement subtype that is none of null, primitive, array or
            // object.
            throw new IllegalArgumentException("Couldn't write " + jsonElement.getClass());
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        writeElement(jsonWriter, (JsonElement) obj);
    }

    @Override
    public Object read(JsonReader jsonreader) throws IOException {
        return readElement(jsonreader);
    }
}
