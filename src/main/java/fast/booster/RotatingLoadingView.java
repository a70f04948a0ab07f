/*
 * A loading screen whose icon wobbles in a repeating rotation until a state change stops it. The
 * layout is inflated into the view itself, bindView wires the close button and the icon, and
 * onInit starts the wobble. startRotation and onStateChange both need the views from bindView, and
 * onStateChange also needs the animator created in onInit. State 1 only stops the wobble; state 2
 * also swaps the icon background and shows the close button. A click on either bound view finishes
 * the host activity.
 */
package fast.booster;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.women.fast.booster.R;

public class RotatingLoadingView extends BaseView<TriggerPresenter> implements View.OnClickListener {
    private ImageView closeButton;
    private ImageView loadingIcon;
    private AnimatorSet rotateAnimator;

    public RotatingLoadingView(Context context) {
        super(context);
    }

    private void startRotation() {
        loadingIcon.setVisibility(View.VISIBLE);
        rotateAnimator = new AnimatorSet();
        rotateAnimator.playTogether(
                ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 10f, -10f, 6f, -6f, 3f, -3f, 0f));
        // The repeat settings go on the child animator, since AnimatorSet itself has no repeat
        // count.
        for (Animator animator : rotateAnimator.getChildAnimations()) {
            if (animator instanceof ValueAnimator) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.setRepeatMode(ValueAnimator.RESTART);
            }
        }
        rotateAnimator.setDuration(2 * 600);
        rotateAnimator.start();
    }

    @Override
    public View createView(Context context) {
        // Passing this as root attaches the inflated layout to this view, and inflate then returns
        // the root.
        return LayoutInflater.from(context).inflate(R.layout.ah, this);
    }

    @Override
    public void onInit() {
        super.onInit();
        startRotation();
    }

    @Override
    public void bindView(View rootView) {
        closeButton = (ImageView) rootView.findViewById(R.id.ep);
        loadingIcon = (ImageView) rootView.findViewById(R.id.es);
        closeButton.setOnClickListener(this);
        loadingIcon.setOnClickListener(this);
    }

    @Override
    public void onStateChange(int state) {
        super.onStateChange(state);
        switch (state) {
            case 1:
                // clearAnimation affects only view Animations; the property animation stops
                // through cancel.
                loadingIcon.clearAnimation();
                rotateAnimator.cancel();
                break;
            case 2:
                loadingIcon.clearAnimation();
                rotateAnimator.cancel();
                loadingIcon.setBackgroundResource(R.drawable.gn);
                closeButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Skips finish when the activity is already finishing, for example after a second click.
        if (!getHostActivity().isFinishing()) {
            getHostActivity().finish();
        }
    }
}
