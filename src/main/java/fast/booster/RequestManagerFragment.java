package fast.booster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.HashSet;

/**
 * Fragment that ties a RequestTracker to the host lifecycle. Every instance attached to an
 * activity links to the activity's root fragment.
 */
public class RequestManagerFragment extends Fragment {

    class EmptyLifecycle implements AdCallbackMarker {
        private EmptyLifecycle() {
        }
    }

    private final AdCallbackMarker lifecycleListener = new EmptyLifecycle();

    private final RequestTracker requestTracker;
    private RequestManagerFragment parentFragment;
    private final HashSet<RequestManagerFragment> childFragments = new HashSet<>();

    private RequestManager requestManager;

    /**
     * The framework re-creates fragments through this public no-argument constructor, so it must
     * stay.
     */
    public RequestManagerFragment() {
        this(new RequestTracker());
    }

    @SuppressLint("ValidFragment")
    public RequestManagerFragment(RequestTracker requestTracker) {
        this.requestTracker = requestTracker;
    }

    private void addChild(RequestManagerFragment fragment) {
        childFragments.add(fragment);
    }

    private void removeChild(RequestManagerFragment fragment) {
        childFragments.remove(fragment);
    }

    RequestTracker getRequestTracker() {
        return requestTracker;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public AdCallbackMarker getLifecycle() {
        return lifecycleListener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parentFragment = RequestManagerRetriever.getInstance().getRequestManagerFragment(getActivity()
                .getSupportFragmentManager());
        // The root fragment is itself the parent, so it does not add itself as its own child.
        if (parentFragment != this) {
            parentFragment.addChild(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cleared when the fragment is destroyed.
        requestTracker.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the link made in onAttach, so the parent stops holding a detached child.
        if (parentFragment != null) {
            parentFragment.removeChild(this);
            parentFragment = null;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory is forwarded only after a manager has been set.
        if (requestManager != null) {
            requestManager.onLowMemory();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracked requests start and stop with the fragment's visible lifetime.
        requestTracker.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        requestTracker.stop();
    }
}
