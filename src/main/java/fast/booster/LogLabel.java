/*
 * Mutable holder for one label string, which stays null until setLabel is called.
 */
package fast.booster;

public class LogLabel {
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
