/*
 * Shows a card holding the view the ad manager returns for APP_UNINSTALL, plus a text and a close
 * control. onInit places the ad view, and state 1 places it again. A click on control c6 finishes
 * the host activity unless it is already finishing.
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

public class AppUninstallCard extends BaseView<AppUninstallPage> implements View.OnClickListener {
    private ViewGroup padContainer;
    private ViewGroup cardContainer;

    public AppUninstallCard(Context context) {
        super(context);
    }

    private void bindUninstallView() {
        View nativeAdView = app.getAdModule().getAdManager().getAdView(AdPlacement.APP_UNINSTALL);

        // A Google Mobile Ads AdView gets 9 dp of top and bottom padding on padContainer. Other
        // views leave the padding unchanged, and nothing here resets it once it is set.
        if (nativeAdView instanceof AdView) {
            padContainer.setPadding(0, DensityUtil.dpToPx(getHostActivity(), 9f), 0, DensityUtil.dpToPx(getHostActivity(), 9f));
        }

        if (nativeAdView != null) {
            cardContainer.removeAllViews();
            // Detaching from the old parent is needed because addView throws for a child that
            // still has a parent. With a null view the container is left as it was.
            ViewParent nativeAdViewParent = nativeAdView.getParent();
            if (nativeAdViewParent instanceof ViewGroup) {
                ((ViewGroup) nativeAdViewParent).removeView(nativeAdView);
            }
            cardContainer.addView(nativeAdView);
        }
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.aa, this);
    }

    @Override
    public void onInit() {
        super.onInit();
        bindUninstallView();
    }

    @Override
    public void bindView(View target) {
        padContainer = target.findViewById(R.id.a7);
        cardContainer = target.findViewById(R.id.a6);
        ((TextView) target.findViewById(R.id.po))
                .setText(getText(R.string.bu));
        target.findViewById(R.id.c6).setOnClickListener(this);
    }

    @Override
    public void onStateChange(int stateId) {
        super.onStateChange(stateId);
        // Only state 1 triggers a rebind; other states only reach the superclass.
        if (stateId == 1) {
            bindUninstallView();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.c6 && !getHostActivity().isFinishing()) {
            getHostActivity().finish();
        }
    }
}
