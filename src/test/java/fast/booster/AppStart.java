package fast.booster;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher icon would, follows each screen it opens, saves what each shows
 * to target/screens/NAME.png and prints the screen it ends on. Run with
 * {@code mvn -B test -Dtest=AppStart}; a plain {@code mvn test} leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Needs at least one launcher activity in the app's own package, or get(0) throws; the first
     * one found is the one started.
     */
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        Intent intent = launch.setClassName(RuntimeEnvironment.getApplication(),
                launchers.get(0).activityInfo.name);
        Activity activity = null;
        // At most five screens are followed, so screens that keep starting one another cannot loop
        // forever.
        for (int i = 0; i < 5 && intent != null; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity started = Robolectric.buildActivity(type, intent).setup().get();
            // Three seconds of main-looper time let delayed posts run before the screen is saved
            // and its next start is read.
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            save(started);
            // Anything outside the fast.booster package counts as a screen laid over the app.
            if (!type.getName().startsWith("fast.booster.")) {
                // An ad screen over the app: close it as the user would, back to the screen below.
                started.finish();
                System.out.println("Closed " + type.getName());
                // If the very first screen was such a screen, there is no app screen to return to
                // and the walk stops.
                intent = activity == null ? null : shadowOf(activity).getNextStartedActivity();
                continue;
            }
            activity = started;
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent with no component cannot be turned into a class here, so the walk stops.
            if (intent != null && intent.getComponent() == null) {
                intent = null;
            }
        }
        System.out.println("Ended on: " + activity.getClass().getName());
    }

    /**
     * A fixed 480 by 800 pixel layout gives every image the same size; two screens with the same
     * simple name write the same file.
     */
    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = 480;
        int height = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
