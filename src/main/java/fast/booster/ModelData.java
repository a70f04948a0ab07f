package fast.booster;

/**
 * A model's data object, made by ObjectStore.
 */
public class ModelData {
}
