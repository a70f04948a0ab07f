/*
 * Wraps the single adapter of a TypeHierarchyFactory for one requested subtype. Writing passes
 * straight through, and reading checks that the value produced fits that subtype.
 */
package fast.booster;

import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class HierarchyAdapter extends JsonTypeAdapter {
    final Class requestedType;
    final TypeHierarchyFactory factory;

    HierarchyAdapter(TypeHierarchyFactory hierarchyFactory, Class type) {
        factory = hierarchyFactory;
        requestedType = type;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        factory.adapter.write(writer, value);
    }

    /**
     * Null passes through. A value of another class throws JsonParseException naming both classes,
     * for example when the shared adapter returns a Circle for a requested Square.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        Object value = factory.adapter.read(reader);
        if (value != null && !requestedType.isInstance(value)) {
            throw new JsonParseException((new StringBuilder()).
                    append("Expected a ").append(requestedType.getName()).
                    append(" but was ").append(value.getClass().getName()).toString());
        } else {
            return value;
        }
    }
}
