/*
 * Screen that shows the auto-clean result with an ad under it. bindView looks up the containers
 * and sets the default texts. onInit places the ad. onUpdate reacts to the presenter: code 1 adds
 * the cleaned size to the message, and code 2 places the ad again. The close button finishes the
 * host activity.
 */
package fast.booster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.women.fast.booster.R;

public class AutoCleanView extends BaseView<AutoCleanPresenter> implements View.OnClickListener {

    private TextView messageText;
    private ViewGroup bannerContainer;
    private ViewGroup adContainer;

    public AutoCleanView(Context context) {
        super(context);
    }

    /**
     * Takes the AUTO_CLEAN ad view from the ad manager; if it is null, the container is left
     * untouched. The 9dp top and bottom padding on the banner container is added only when the ad
     * is a banner AdView, not for other view types.
     */
    private void showAd() {
        View adView = app.getAdModule().getAdManager().getView(AdPlacement.AUTO_CLEAN);
        if (adView instanceof AdView) {
            bannerContainer.setPadding(0, ContextUtils.dpToPx(getHostActivity(), 9.0F), 0, ContextUtils.dpToPx(getHostActivity(), 9.0F));
        }
        if (adView != null) {
            adContainer.removeAllViews();
            // An Android view can have only one parent, and adding it to a second one throws. So
            // the ad is taken out of any earlier container before it goes into adContainer.
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            adContainer.addView(adView);
        }
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.a1, this);
    }

    @Override
    public void onInit() {
        super.onInit();
        showAd();
    }

    @Override
    public void onUpdate(int type, Object message) {
        super.onUpdate(type, message);
        switch (type) {
            case 1:
                // Adds the presenter's text after the base string R.string.fa, so a size such as
                // "2.86MB" is shown straight after that label.
                messageText.setText(getText(R.string.fa) + message);
                break;
            case 2:
                showAd();
                break;
            default:
                break;
        }
    }

    @Override
    public void bindView(View root) {
        bannerContainer = root.findViewById(R.id.a7);
        adContainer = root.findViewById(R.id.a6);
        messageText = root.findViewById(R.id.be);
        ((TextView) root.findViewById(R.id.nv)).setText(getText(R.string.bz));
        messageText.setText(getText(R.string.fa));
        root.findViewById(R.id.c6).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.c6) {
            // Skips finish when the activity is already finishing, so a second tap during close
            // does nothing.
            if (!getHostActivity().isFinishing()) {
                getHostActivity().finish();
            }
        }
    }
}
