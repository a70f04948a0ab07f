package fast.booster;

import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * baseType holds the requested subtype, not the factory's base type.
 */
class HierarchyAdapter extends JsonTypeAdapter {
    final Class baseType;
    final TypeHierarchyFactory factory;

    HierarchyAdapter(TypeHierarchyFactory typehierarchyfactory, Class class1) {
        factory = typehierarchyfactory;
        baseType = class1;
    }

    @Override
    public void write(JsonWriter jsonwriter, Object obj) throws IOException {
        factory.adapter.write(jsonwriter, obj);
    }

    @Override
    public Object read(JsonReader jsonreader) throws IOException {
        // A null result passes. A non-null value of another class throws, for example a Long read
        // where Integer was requested.
        Object obj = factory.adapter.read(jsonreader);
        if (obj != null && !baseType.isInstance(obj)) {
            throw new JsonParseException((new StringBuilder()).
                    append("Expected a ").append(baseType.getName()).
                    append(" but was ").append(obj.getClass().getName()).toString());
        } else {
            return obj;
        }
    }
}
