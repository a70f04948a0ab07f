package fast.booster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A screen of its own for a placement's loaded ad view, named by the "placement_name" extra, with
 * an X that closes it. The controller's view reports itself opened; the controller hears the
 * close. The screen closes at once when there is no view.
 */
public abstract class StandaloneAdActivity extends Activity {
    protected PlacementAd controller;

    static void start(Context host, Class<?> activity, String placementName) {
        Intent intent = new Intent(host, activity);
        intent.putExtra("placement_name", placementName);
        // Needed because host may be a non-activity Context, and starting an activity from one
        // without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.startActivity(intent);
    }

    protected abstract void onAdViewClosed(MixedAdController controller);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or unknown name gives a null placement, and the screen closes below.
        AdPlacement placement = AdPlacement.fromName(getIntent().getStringExtra("placement_name"));
        View adView = null;
        if (placement != null) {
            controller = placement.getDelegate();
            adView = controller.getView();
        }
        if (adView == null) {
            // Cleared so onDestroy reports no close for an ad that was never shown.
            controller = null;
            finish();
            return;
        }
        // A view can have only one parent. Detaching it from its old one first keeps addView from
        // throwing IllegalStateException.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        root.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(this);
        close.setText("X");
        close.setTextSize(20);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 48dp in pixels; at density 2.0 that is 96px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        // Only a MixedAdController is told of the close; other controllers are not.
        if (controller instanceof MixedAdController) {
            onAdViewClosed((MixedAdController) controller);
        }
        super.onDestroy();
    }
}
