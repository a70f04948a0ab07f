package fast.booster;

public class ComponentStore<T extends LoadOptions> extends ScanComponent {


    public ComponentState getState() {
        String componentStateKey = ComponentState.class.getSimpleName();
        fast.booster.ComponentState ComponentState = (ComponentState) components.get(componentStateKey);
        if (ComponentState == null) {
            ComponentState = new ComponentState();
            components.put(componentStateKey, ComponentState);
        }
        return ComponentState;
    }
}
