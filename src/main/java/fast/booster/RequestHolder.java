package fast.booster;

/**
 * Carries a finished JunkResult inside an R.id.ho message (JunkPresenter).
 */
public class RequestHolder {

    private JunkResult request;

    public RequestHolder(JunkResult request) {
        this.request = request;
    }

    public JunkResult getRequest() {
        return request;
    }
}
