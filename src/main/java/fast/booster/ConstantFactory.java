/*
 * Component factory that keeps the value given to of, ignores the container and returns
 * Component.getValue of that value on each create.
 */
package fast.booster;

/**
 * Simple factory that returns the passed object always.
 */
final class ConstantFactory implements ComponentFactory {

    private final Object value;

    private ConstantFactory(Object value) {
        this.value = value;
    }

    public static ComponentFactory of(Object value) {
        return new ConstantFactory(value);
    }

    @Override
    public final Object create(ComponentContainer container) {
        return Component.getValue(value);
    }
}
