/*
 * A name with a checked flag that starts false; the name is fixed at construction.
 */
package fast.booster;

public class NamedEntry {
    private String name;
    private boolean checked;

    public NamedEntry(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getName() {
        return name;
    }
}
