package fast.booster;

/**
 * An ad source of a SourceList.
 */
public abstract class Source extends AdObject {
}
