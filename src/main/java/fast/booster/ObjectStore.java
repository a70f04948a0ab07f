/*
 * Creates fresh ModelData and ModelInfo per call, while getDefaultLoadOptions keeps one
 * DefaultLoadOptions keyed by its simple class name until clear empties the map along with the
 * base cache.
 */
package fast.booster;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates model objects and keeps one option instance per class name.
 */
public class ObjectStore extends ModelCacheBase {
    private Map<String, LoadOptions> loadOptions = new HashMap<>();

    public ModelData createModelData() {
        return new ModelData();
    }
    public ModelInfo createModelInfo() {
        return new ModelInfo();
    }
    @Override
    public void clear() {
        super.clear();
        loadOptions.clear();
    }

    public synchronized DefaultLoadOptions getDefaultLoadOptions() {
        String clsName = DefaultLoadOptions.class.getSimpleName();
        // The cast assumes this key only ever holds DefaultLoadOptions.
        DefaultLoadOptions opt = (DefaultLoadOptions)loadOptions.get(clsName);
        if (opt == null) {
            opt = new DefaultLoadOptions();
            loadOptions.put(clsName, opt);
        }
        return opt;
    }
}
