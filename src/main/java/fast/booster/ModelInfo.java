package fast.booster;

/**
 * A model's info object, made by ObjectStore.
 */
public class ModelInfo {
}
