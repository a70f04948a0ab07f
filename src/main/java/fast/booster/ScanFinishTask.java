/*
 * Runs after the scan animation ends. It swaps the animation and status text for the header, ad
 * and bottom areas. It then either fills the list from the scan result or, when nothing was found,
 * goes straight to the result page.
 */
package fast.booster;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.women.fast.booster.R;

class ScanFinishTask implements Runnable {
    final BatteryScanView scanPage;

    ScanFinishTask(BatteryScanView batteryScanPage) {
        this.scanPage = batteryScanPage;
    }

    @Override
    public void run() {
        // A null status text means the view was never bound, and then nothing is touched.
        if (scanPage.scanStatusText != null) {
            scanPage.scanStatusText.setVisibility(View.GONE);
            scanPage.animationView.setVisibility(View.GONE);
            scanPage.headerLayout.setVisibility(View.VISIBLE);
            scanPage.headerLayout.startAnimation(AnimationUtils.loadAnimation(scanPage.getHostActivity(), R.anim.q));
            scanPage.adLayout.setVisibility(View.VISIBLE);
            scanPage.bottomLayout.setVisibility(View.VISIBLE);
            // A missing summary counts as an empty result, so the screen goes on to the result
            // page with an empty selection.
            if (scanPage.scanResult == null || scanPage.scanResult.getProcesses().size() == 0) {
                scanPage.openResultActivity();
            } else {
                scanPage.setAdapterProcessInfo(scanPage.scanResult.getProcesses());
                scanPage.countText.setText(String.valueOf(scanPage.scanResult.getProcesses().size()));
            }
        }
    }
}
