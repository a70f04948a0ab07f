package fast.booster;

/**
 * Adds no members; it only names a ModelLoader subtype.
 */
public interface FlashlightListener extends ModelLoader{
}
