/*
 * Pairs a name with an enabled flag, both fixed at construction.
 */
package fast.booster;

public class StatusFlag {
    private String  name;
    private boolean enabled;

    public StatusFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
