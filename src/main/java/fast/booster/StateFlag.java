package fast.booster;

/**
 * A selection state: 1 all, 2 some, 3 none.
 */
public class StateFlag {
    private final int state;

    public StateFlag(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * True when at least one item is selected.
     */
    public boolean isActiveState() {
        // State 3 and any other value count as inactive.
        return state == 1 || state == 2;
    }
}
