package fast.booster;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

/**
 * Reads and writes the weather entities with gson, under the keys their JsonKey, JsonName and
 * FieldName annotations give (the field name otherwise).
 */
public class JsonSerializer {

    /**
     * One shared instance; the naming strategy is fixed when it is built.
     */
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field f) {
            // When a field has more than one annotation, JsonKey wins, then JsonName, then
            // FieldName.
            if (f.isAnnotationPresent(JsonKey.class)) {
                return f.getAnnotation(JsonKey.class).name();
            }
            if (f.isAnnotationPresent(JsonName.class)) {
                return f.getAnnotation(JsonName.class).value();
            }
            if (f.isAnnotationPresent(FieldName.class)) {
                return f.getAnnotation(FieldName.class).name();
            }
            return f.getName();
        }
    }).create();

    /**
     * JSON keys with no matching field are ignored.
     */
    public <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public String toJson(Object src) {
        return GSON.toJson(src);
    }
}
