package fast.booster;

public class ComponentStore<T extends LoadOptions> extends ScanComponent {


    public ComponentState getState() {
        String componentStateKey = ComponentState.class.getSimpleName();
        ComponentState state = (ComponentState) components.get(componentStateKey);
        if (state == null) {
            state = new ComponentState();
            components.put(componentStateKey, state);
        }
        return state;
    }
}
