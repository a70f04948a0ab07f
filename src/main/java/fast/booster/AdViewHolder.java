package fast.booster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.women.fast.booster.R;

/**
 * The app's native ad card: a loaded native ad's texts in the card layout. The event listener
 * hears accept(config) when the card comes on screen (the ad is opened).
 */
public class AdViewHolder extends FrameLayout {
    ImageView imageView;
    TextView textView;
    private Listener eventListener;
    private AdConfig config;

    public AdViewHolder(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        imageView = findViewById(R.id.adv_sdk_install_icon);
        textView = findViewById(R.id.adv_sdk_title);
        // Registered once per card; the adjuster runs before every draw.
        getViewTreeObserver().addOnPreDrawListener(new ImageHeightAdjuster(this));
    }

    protected int getLayoutId() {
        return AdResources.LayoutIds.native_ad_card;
    }

    public void setEventListener(Listener listener) {
        this.eventListener = listener;
    }

    public void bind(AdConfig config, NativeAdAdapter adapter) {
        this.config = config;
        textView.setText(adapter.getTitle());
        ((TextView) findViewById(R.id.adv_sdk_desc)).setText(adapter.getBody());
        ((TextView) findViewById(R.id.adv_sdk_install_dl)).setText(adapter.getCallToAction());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fires on every attach, so a card detached and attached again reports again; before bind
        // the config is null.
        if (eventListener != null) {
            eventListener.accept(config);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The call-to-action view gets the same listener, so a tap on it does the same as a tap on
        // the card.
        super.setOnClickListener(listener);
        findViewById(R.id.adv_sdk_install_dl).setOnClickListener(listener);
    }
}
