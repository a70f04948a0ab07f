package fast.booster;

import android.app.Activity;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

public class BaseDialogFragment<A extends BaseBoostApplication> extends DialogFragment {

	protected A app;

	protected FragmentActivity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity is not a FragmentActivity.
		this.activity = (FragmentActivity) activity;
		// This cast is unchecked, so a mismatched A fails only later, where app is used as A.
		app = (A) BaseBoostApplication.getInstance();
	}

	/**
	 * you can override this function to handle message
	 * 
	 * @param msg
	 */
	public void handleMessage(Message msg) {

	}
}
