/*
 * Shows one on/off setting chosen by the presenter's launch flag: 1 uses the locker value, 2 the
 * battery value and 3 the swipe value, each with its own title and description. onInit loads the
 * current value into the switch before attaching the change listener, so that first setChecked
 * does not fire it. A user change under flag 1 goes to ViewStateBinder and under flag 2 to the
 * battery setting. Under flag 3 it only opens the presenter's exit dialog, and toggleSetting or
 * resetToggle later update the swipe value and switch.
 */
package fast.booster;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.women.fast.booster.R;

public class SettingsSwitchView extends BaseView<LaunchFlagPresenter> implements CompoundButton.OnCheckedChangeListener{
    private TitleBarView titleBar;

    private TextView titleText;
    private TextView descriptionText;
    private SwitchCompat toggle;

    public SettingsSwitchView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context){
        return LayoutInflater.from(context).inflate(R.layout.ae, this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onInit() {
        super.onInit();

        // Title Bar
        titleBar.setTitleAndBackIcon(getText(R.string.el), R.drawable.gb);
        titleBar.setBackImageOnClickListener(this::onBackClick);
        titleBar.hideRightImages();

        // A flag other than 1–3 leaves the texts and the switch as the layout sets them.
        switch (presenter.getLaunchFlag()) {
            case 1:
                titleText.setText(getText(R.string.bz));
                descriptionText.setText(getText(R.string.g3));
                toggle.setChecked(app.getAdController().getSettings().isLockerEnabled());
                break;
            case 2:
                titleText.setText(getText(R.string.ei));
                descriptionText.setText(getText(R.string.g1));
                toggle.setChecked(app.getAdController().getSettings().isBatteryEnabled());
                break;
            case 3:
                titleText.setText(getText(R.string.em));
                descriptionText.setText(getText(R.string.g2));
                toggle.setChecked(app.getAdController().getSettings().isSwipeEnabled());
                break;
        }

        toggle.setOnCheckedChangeListener(this);
    }

    private void onBackClick(View v) {
        getHostActivity().finish();
    }

    @Override
    public void bindView(View convertView) {
        titleBar = new TitleBarView(getHostActivity());
        titleBar.setTitleColor(getHostActivity().getResources().getColor(R.color.bn));
        titleBar.setTitleBarBackgroundColor(getHostActivity().getResources().getColor(R.color.dk));
        // Index 0 places the title bar above the inflated content.
        addView(titleBar, 0);

        titleText = (TextView) convertView.findViewById(R.id.lv);
        descriptionText = (TextView) convertView.findViewById(R.id.lt);
        toggle = (SwitchCompat) convertView.findViewById(R.id.lu);
    }

    public void toggleSetting() {
        // Example: if swipe was on, it is stored as off, the swipe manager stops, its toggle is
        // set false, and the switch shows unchecked.
        final boolean swipeEnabled = app.getAdController().getSettings().isSwipeEnabled();
        app.getAdController().getSettings().setSwipeEnabled(!swipeEnabled);
        // On starts the swipe service and off stops it; either way the toggle below is written.
        if (!swipeEnabled) {
            SwipeManager.getInstance().start(app);
        } else {
            SwipeManager.getInstance().stop(app);
        }
        SwipeManager.getInstance().setSwipeToggle(!swipeEnabled);

        // The listener is detached around setChecked so this programmatic change does not reach
        // onCheckedChanged. Under flag 3 that would open the exit dialog again.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(!swipeEnabled);
        toggle.setOnCheckedChangeListener(this);
    }

    public void resetToggle() {
        // The same detach-and-reattach keeps forcing the switch off from triggering
        // onCheckedChanged.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(false);
        toggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is stored only for flags 1 and 2; under flag 3 the new state is not saved
        // here.
        switch (presenter.getLaunchFlag()) {
            case 1:
                ViewStateBinder.setOptionEnabled(app, isChecked);
                break;
            case 2:
                app.getAdController().getSettings().setBatteryEnabled(isChecked);
                break;
            case 3:
                presenter.showExitDialog();
                break;
        }
    }
}
