package fast.booster;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.women.fast.booster.R;

public class SettingsPage extends BaseView<DevModeHelper> implements View.OnClickListener {


    TextView versionText;
    TitleBarView header;

    public SettingsPage(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.a0, this);
    }

    @Override
    public void onInit() {
        super.onInit();
        this.header.setTitleAndBackIcon(getText(R.string.eg), R.drawable.ga);
        this.header.setBackImageOnClickListener(new BackClickListener(this));
        this.header.hideRightImages();
    }

    @Override
    public void bindView(View view) {
        header = new TitleBarView(getHostActivity());
        addView(header, 0);

        versionText = view.findViewById(R.id.h);

        TextView tv = view.findViewById(R.id.g);
        tv.setText(getHostActivity().getString(R.string.bb));

        tv = view.findViewById(R.id.h);
        tv.setText(getText(R.string.ap) + AppInstallUtil.getVersionName());


        tv = view.findViewById(R.id.n2);
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv.setText(getText(R.string.hm));


        tv = view.findViewById(R.id.ka);
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv.setText(getText(R.string.f7));


        view.findViewById(R.id.n2).setOnClickListener(this);
        view.findViewById(R.id.ka).setOnClickListener(this);
        view.findViewById(R.id.e1).setOnClickListener(this);
        view.findViewById(R.id.h).setOnClickListener(this);

    }

    private boolean isAirplaneModeOn() {
        return Settings.Global.getInt(app.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public boolean isMuted() {
        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        return (audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) == 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.e1:
                getPresenter().countDevTap();
                break;
            case R.id.h:
                // Hidden entry: needs developer mode, airplane mode and a muted system stream
                if (Prefs.getInstance().getBoolean("DEV", false)
                        && isAirplaneModeOn() && isMuted()) {
                    getHostActivity().startActivity(new Intent(getHostActivity(), AboutFastActivity.class));
                }
                break;
            case R.id.n2: {
                Intent toUserPolicy = new Intent();
                toUserPolicy.putExtra("HTML_URL", "https://pages.service.example/terms-conditions");
                toUserPolicy.putExtra("HTML_TITLE", getText(R.string.hm));
                toUserPolicy.setClass(getHostActivity(), HelpMeFastActivity.class);
                getHostActivity().startActivity(toUserPolicy);
                break;
            }
            case R.id.ka: {
                Intent toPrivatePolicy = new Intent();
                toPrivatePolicy.putExtra("HTML_URL", "https://pages.service.example/privacy-policy");
                toPrivatePolicy.putExtra("HTML_TITLE", getText(R.string.f7));
                toPrivatePolicy.setClass(getHostActivity(), HelpMeFastActivity.class);
                getHostActivity().startActivity(toPrivatePolicy);
                break;
            }
        }
    }

}
