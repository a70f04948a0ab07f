/*
 * Declares a public subclass of ModelBase that adds no members of its own.
 */
package fast.booster;

public class JsonModelBase extends ModelBase {
}
