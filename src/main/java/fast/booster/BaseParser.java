package fast.booster;

/**
 * Parses one response text; each subclass keeps its own result.
 */
public abstract class BaseParser {

    /**
     * Gets the raw text; each subclass decides where the result goes.
     */
    protected abstract void parse(String text);
}
