package fast.booster;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The hidden developer page opened from the about page (developer mode on, airplane mode on, system
 * sound muted): it shows the app's package and version.
 */
public class AboutFastActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole page is one TextView with 16dp padding: the package name above the version
        // name.
        TextView text = new TextView(this);
        int pad = ContextUtils.dpToPx(this, 16);
        text.setPadding(pad, pad, pad, pad);
        text.setText(getPackageName() + "\n" + AppInstallUtil.getVersionName());
        setContentView(text);
    }
}
