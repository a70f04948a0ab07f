package fast.booster;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.women.fast.booster.R;

/**
 * Runs 200 ms after the scan animation ends. If scanStatusText is null, nothing happens. A missing or
 * empty scan result skips the list and opens the result page.
 */
class CoolScanEndTask implements Runnable {
    final CoolScanPage page;

    CoolScanEndTask(CoolScanPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        if (page.scanStatusText != null) {
            page.scanStatusText.setVisibility(View.GONE);
            page.lottieView.setVisibility(View.GONE);
            page.contentLayout.setVisibility(View.VISIBLE);
            page.contentLayout.startAnimation(AnimationUtils.loadAnimation(page.getHostActivity(), R.anim.q));
            page.adContainer.setVisibility(View.VISIBLE);
            page.footerLayout.setVisibility(View.VISIBLE);
            if (page.scanResult == null || page.scanResult.getProcesses().size() == 0) {
                page.openResultPage();
            } else {
                page.setAdapterProcessInfo(page.scanResult.getProcesses());
            }
        }
    }
}
