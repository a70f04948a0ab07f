/*
 * Declares server parameters under their annotated names: "label" and "class_name" are marked
 * required, while "parameter" is optional.
 */
package fast.booster;

public final class MediationServerParameters extends ServerParameters {
    @ServerParameters.Parameter(
            name = "label",
            required = true
    )
    public String label;
    @ServerParameters.Parameter(
            name = "class_name",
            required = true
    )
    public String className;
    @ServerParameters.Parameter(
            name = "parameter",
            required = false
    )
    public String parameter = null;
}
