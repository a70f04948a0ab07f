package fast.booster;

import android.content.Intent;
import android.os.Looper;

import com.women.fast.booster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainScreen() {
        // The main screen is built from the intent the splash started, so it gets the same extras
        // the splash passed on.
        MainFastActivity main = Robolectric.buildActivity(MainFastActivity.class, splashToMainScreen()).setup().get();
        assertNotNull(main.findViewById(R.id.oo));
    }

    @Test
    public void splashWithAdsOffStillOpensMainScreen() throws InterruptedException {
        // the ad config has answered (on a background thread), but the ad SDK is blocked
        for (int i = 0; i < 500 && !AdSdkInitializer.getInstance().isLoaded(); i++) {
            // Pumps the main looper for up to about 5 s (500 rounds of 10 ms) until the ad SDK
            // reports loaded; on timeout the test carries on regardless.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // This is a static setting, so it is reset in finally; otherwise a failed assert would
        // leave it blocked for later tests.
        SdkState.setBlocked(true);
        try {
            splashToMainScreen();
        } finally {
            SdkState.setBlocked(false);
        }
    }

    /** Starts the splash screen, waits out its 10 s and returns the main screen it opened. */
    private static Intent splashToMainScreen() {
        ActivityController<SplashFastActivity> splash =
                Robolectric.buildActivity(SplashFastActivity.class).setup();
        // 11 s runs past the splash's 10 s wait with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);

        // A splash ad, when one loads, is shown before the main screen.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // Skips any other started activity, such as an ad screen; if the main screen never
        // started, next ends null and the assert below fails.
        while (next != null && !MainFastActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(splash.get().isFinishing());
        return next;
    }
}
