package fast.booster;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps named parts, created on first use by the subclass.
 */
public class ScanComponent {
    /**
     * Protected so subclasses fill it. A map holds one value per key, so there is one part per
     * name.
     */
    protected final Map<String, Object> components = new HashMap<>();
}
