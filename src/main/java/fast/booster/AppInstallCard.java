/*
 * Shows a card for an installed app with its icon, title, a description and colour chosen by the
 * app's size, and the view the ad manager holds for APP_INSTALL. bindView caches the child views
 * and wires the close control, and bindAppInfo and bindInstallView write to those cached fields,
 * so bindView must have run before onInit. onInit binds the app details once and places the ad
 * view, and state 1 only re-places the ad view. A click on the close control finishes the host
 * activity unless it is already finishing.
 */
package fast.booster;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.women.fast.booster.R;

public class AppInstallCard extends BaseView<AppInstallPage> implements View.OnClickListener {
    private ViewGroup cardContainer;
    private ImageView appIcon;
    private TextView appName;
    private TextView sizeLabel;
    private TextView sizeText;
    private TextView descriptionText;

    public AppInstallCard(Context context) {
        super(context);
    }

    /**
     * Takes the ad manager's current view for APP_INSTALL and moves it into cardContainer; when
     * the manager returns null the container keeps whatever it held.
     */
    private void bindInstallView() {
        View nativeAdView = app.getAdModule().getAdManager().getAdView(AdPlacement.APP_INSTALL);
        if (nativeAdView != null) {
            cardContainer.removeAllViews();
            // A view still attached to another parent must be detached first, because
            // ViewGroup.addView throws IllegalStateException for a child that already has a
            // parent.
            ViewParent nativeAdViewParent = nativeAdView.getParent();
            if (nativeAdViewParent instanceof ViewGroup) {
                ((ViewGroup) nativeAdViewParent).removeView(nativeAdView);
            }
            cardContainer.addView(nativeAdView);
        }
    }

    /**
     * Reads the config store's ad item; with no item it returns early, leaving icon, name and
     * texts as the layout inflated them.
     */
    private void bindAppInfo() {
        AdItem appInfo = app.getConfigStore().getAdItem();
        if (appInfo == null) return;
        appIcon.setImageDrawable(appInfo.getIcon());
        appName.setText(appInfo.getTitle());

        Drawable drawable = new BitmapDrawable(getResources());
        CharSequence text = "";
        CharSequence desc = "";
        int color = 0;
        // size thresholds: 20 MB and 8 MB; a size of 0 counts as unknown
        if (appInfo.getSize() >= 20971520L || appInfo.getSize() == 0L) {
            desc = getText(R.string.bo);
            text = getText(R.string.bn);
            drawable = getResources().getDrawable(R.drawable.gw);
            color = getResources().getColor(R.color.eg);
        } else if (appInfo.getSize() < 20971520L && appInfo.getSize() >= 8388608L) {
            desc = getText(R.string.bt);
            text = getText(R.string.bs);
            drawable = getResources().getDrawable(R.drawable.gy);
            color = getResources().getColor(R.color.ei);
        } else if (appInfo.getSize() < 8388608L) {
            desc = getText(R.string.br);
            text = getText(R.string.bq);
            drawable = getResources().getDrawable(R.drawable.gx);
            color = getResources().getColor(R.color.eh);
        }

        // Only a positive size is shown, formatted into readable units by Formatter.formatFileSize
        // and put into string bp; zero or a negative size hides the line.
        if (appInfo.getSize() > 0L) {
            sizeText.setVisibility(View.VISIBLE);
            sizeText.setText(getText(R.string.bp, Formatter.formatFileSize(getHostActivity(), appInfo.getSize())));
        } else {
            sizeText.setVisibility(View.GONE);
        }
        sizeLabel.setText(desc);

        try {
            SpannableString spannable = new SpannableString(text);
            // ImageSpan draws the drawable at its bounds, so the 18 dp square sets how large the
            // icon appears in the text.
            drawable.setBounds(0, 0, DensityUtil.dpToPx(app, 18.0f), DensityUtil.dpToPx(app, 18.0f));
            // The icon replaces the last 7 characters of the text, aligned to the baseline.
            // Text shorter than 7 characters makes setSpan throw, and the catch falls back to
            // plain text.
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), text.length() - 7, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            descriptionText.setText(spannable);
        } catch (Exception e) {
            e.printStackTrace();
            this.descriptionText.setText(text);
        }

        // The colour set by the size branch applies to the whole description, whether the spanned
        // or the plain-text fallback was set.
        descriptionText.setTextColor(color);
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.a_, this);
    }

    @Override
    public void onInit() {
        super.onInit();
        bindAppInfo();
        bindInstallView();
    }

    @Override
    public void bindView(View target) {
        cardContainer = target.findViewById(R.id.a6);
        appIcon = target.findViewById(R.id.ed);
        appName = target.findViewById(R.id.ec);
        descriptionText = target.findViewById(R.id.b_);
        sizeLabel = target.findViewById(R.id.b8);
        sizeText = target.findViewById(R.id.b9);
        // Only control c6 gets this listener, and onClick matches that same id.
        target.findViewById(R.id.c6).setOnClickListener(this);
    }

    @Override
    public void onStateChange(int stateId) {
        super.onStateChange(stateId);
        // State 1 re-runs only the ad binding; the app details are bound once in onInit.
        if (stateId == 1) {
            bindInstallView();
        }
    }

    @Override
    public void onClick(View view){
        // The isFinishing check avoids a second finish call when a click arrives after finishing
        // has already begun.
        if (view.getId() == R.id.c6 &&
                !getHostActivity().isFinishing()) {
            getHostActivity().finish();
        }
    }
}
