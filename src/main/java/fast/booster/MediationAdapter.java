/*
 * Deprecated adapter contract: destroy() releases the adapter, and two methods report the classes
 * of its extra and server parameters.
 */
package fast.booster;

@Deprecated
public interface MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS extends ServerParameters> {
    void destroy();

    Class<ADDITIONAL_PARAMETERS> getAdditionalParametersType();

    Class<SERVER_PARAMETERS> getServerParametersType();
}
