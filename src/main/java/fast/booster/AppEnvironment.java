package fast.booster;

/**
 * The build the app runs as; its name picks the bundled config asset (config/<name>).
 */
public enum AppEnvironment {
    /**
     * This name selects the bundled asset config/production.
     */
    PRODUCTION("production");

    private final String name;

    AppEnvironment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
