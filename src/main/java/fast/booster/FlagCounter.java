package fast.booster;

public class FlagCounter {

    private boolean enabled;
    private int count;

    public FlagCounter(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getCount() {
        return count;
    }

}
