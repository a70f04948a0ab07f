/*
 * Shows a web page named by the HTML_URL extra under a title bar built in code and titled by the
 * HTML_TITLE extra. Tapping the back icon finishes the activity. The WebView saves no form data or
 * passwords.
 */
package fast.booster;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.women.fast.booster.R;

public class HelpMeFastActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        setContentView(R.layout.a7);
        TitleBarView barView = new TitleBarView(this);
        barView.setTitleColor(getResources().getColor(R.color.bn));
        barView.setTitleBarBackgroundColor(getResources().getColor(R.color.ce));
        LinearLayout container = (LinearLayout) findViewById(R.id.e0);
        // Index 0 places the title bar before any children the container already has from the
        // layout.
        container.addView(barView, 0);
        // If the intent has no HTML_TITLE extra, getStringExtra returns null and that null is
        // passed on as the title.
        barView.setTitleAndBackIcon(getIntent().getStringExtra("HTML_TITLE"), R.drawable.gb);
        barView.setBackImageOnClickListener(this::onBackClicked);
        barView.hideRightImages();
        WebView webView = (WebView)findViewById(R.id.q0);
        webView.setVerticalScrollbarOverlay(true);
        webView.setBackgroundColor(Color.WHITE);
        WebSettings webSettings = webView.getSettings();
        // Form entries and passwords typed into the page are not stored by the WebView.
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        //关闭webview中缩放
        webSettings.setSupportZoom(false);
        //设置不用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The page is loaded only after every setting above is applied, so the first request
        // already uses them.
        webView.loadUrl(getIntent().getStringExtra("HTML_URL"));
    }

    private void onBackClicked(View v) {
        finish();
    }
}
