/*
 * Reads and writes Gson's JsonElement tree by recursion, mapping each stream token to a
 * JsonPrimitive, JsonNull, JsonArray or JsonObject and back again. readElement and writeElement
 * call themselves for each nested value, so nesting depth is bounded by the call stack.
 */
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

final class JsonElementAdapter extends JsonTypeAdapter {
    /**
     * Consumes exactly one value, including all of its nested content, and leaves the reader just
     * after it. Tokens that cannot start a value, such as END_ARRAY, NAME or END_DOCUMENT, reach
     * the default branch and throw IllegalArgumentException.
     */
    public JsonElement readElement(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            default:
                throw new IllegalArgumentException();

            case STRING:
                return new JsonPrimitive(reader.nextString());

            case NUMBER:
                // The number is kept as its text in a LazilyParsedNumber, so "1.50" or a very long
                // integer keeps its exact digits until it is converted.
                String number = reader.nextString();
                return new JsonPrimitive(new LazilyParsedNumber(number));

            case BOOLEAN:
                return new JsonPrimitive(Boolean.valueOf(reader.nextBoolean()));

            case NULL:
                reader.nextNull();
                return JsonNull.INSTANCE;

            case BEGIN_ARRAY:
                JsonArray array = new JsonArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.add(readElement(reader));
                }
                reader.endArray();
                return array;

            case BEGIN_OBJECT:
                JsonObject object = new JsonObject();
                reader.beginObject();
                while (reader.hasNext()) {
                    // JsonObject.add replaces an earlier member with the same name, so when keys
                    // are duplicated the last value wins.
                    object.add(reader.nextName(), readElement(reader));
                }
                reader.endObject();
                return object;
        }
    }

    /**
     * Both a Java null and JsonNull write a JSON null. Primitives are tested as number, then
     * boolean, and otherwise written as a string. Arrays and objects recurse and keep the
     * iteration order of their contents. Any other JsonElement subclass throws.
     */
    public void writeElement(JsonWriter writer, JsonElement jsonElement) throws IOException {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            writer.nullValue();
        } else if (jsonElement.isJsonPrimitive()) {
            JsonPrimitive jsonPrimitive = jsonElement.getAsJsonPrimitive();
            if (jsonPrimitive.isNumber()) {
                writer.value(jsonPrimitive.getAsNumber());
            } else if (jsonPrimitive.isBoolean()) {
                writer.value(jsonPrimitive.getAsBoolean());
            } else {
                writer.value(jsonPrimitive.getAsString());
            }
        } else if (jsonElement.isJsonArray()) {
            writer.beginArray();
            Iterator<JsonElement> iterator = jsonElement.getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                writeElement(writer, iterator.next());
            }
            writer.endArray();
        } else if (jsonElement.isJsonObject()) {
            writer.beginObject();
            Iterator<Map.Entry<String, JsonElement>> entrySetIterator = jsonElement.getAsJsonObject().entrySet()
                    .iterator();
            while (entrySetIterator.hasNext()) {
                Map.Entry<String, JsonElement> entry = entrySetIterator.next();
                writer.name(entry.getKey());
                writeElement(writer, entry.getValue());
            }
            writer.endObject();
        } else {
            throw new IllegalArgumentException("Couldn't write " + jsonElement.getClass());
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeElement(writer, (JsonElement) value);
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readElement(reader);
    }
}
