package fast.booster;

public class ComponentState extends LoadOptions {

}
