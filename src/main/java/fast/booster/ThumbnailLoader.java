package fast.booster;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.widget.ImageView;

import java.io.File;

/**
 * The Class ThumbnailLoader. Use it to load small images or thumbnails.
 *
 */
public class ThumbnailLoader {

	
	/** The package manager. */
	private static PackageManager packageManager;
	
	/** The icon cache. */
	private static BitmapCache<String> iconCache;
	
	/** The activity. */
	private static Activity activity;

	/** The last icon. */
	private static Bitmap lastIcon;

	/**
	 * Instantiates a new thumbnail loader.
	 *
	 * @param activity the activity
	 */
	public ThumbnailLoader(Activity activity) {
		// All state is static, so every new loader replaces the activity, package manager and icon
		// cache for all callers. One must exist before display or loadApkIcon is used.
		ThumbnailLoader.activity = activity;
		packageManager = ThumbnailLoader.activity.getPackageManager();
		iconCache = new BitmapCache<>();

	}

	/**
	 * Gets the cached icon.
	 *
	 * @param key the key
	 * @return the cached icon
	 */
	private static Bitmap getCachedIcon(String key) {
		return iconCache.get(key);
	}

	/**
	 * Display.
	 *
	 * @param file the file
	 * @param imageView the image view
	 */
	public static void display(File file, ImageView imageView) {

		// Tags the view with the path it is meant to show.
		imageView.setTag(file.getAbsolutePath());

		Bitmap icon = getCachedIcon(file.getAbsolutePath());
		if (icon != null) {
			imageView.setImageBitmap(icon);
		} else {
			// Clears the previous bitmap so a reused view does not keep showing another file's
			// icon while loading.
			imageView.setImageBitmap(null);
			ImageHandler handler = new ImageHandler(imageView);
			// TaskRunner.post queues the task on the handler made in TaskRunner.init, so init must
			// have run first.
			TaskRunner.post(new LoadIconTask(file, handler));
		}

	}

	/**
	 * Cache icon.
	 *
	 * @param key the key
	 * @param icon the icon
	 */
	private static void cacheIcon(String key, Bitmap icon) {
		// The first icon cached for a path wins, and later loads never replace it.
		if (getCachedIcon(key) == null) {
			iconCache.put(key, icon);
		}
	}

	/**
	 * Checks if is apk.
	 *
	 * @param f the f
	 * @return true, if is apk
	 */
	public static boolean isApk(File f) {
		String name = FileNames.getName(f);
		return name.endsWith(".apk");
	}

	/**
	 * Checks if is temp file.
	 *
	 * @param f the f
	 * @return true, if is temp file
	 */
	public static boolean isTempFile(File f) {
		String name = FileNames.getName(f);
		return name.endsWith(".tmp") || name.endsWith(".temp");
	}

	/**
	 * Checks if is log file.
	 *
	 * @param f the f
	 * @return true, if is log file
	 */
	public static boolean isLogFile(File f) {
		String name = FileNames.getName(f);
		return name.endsWith(".log");
	}

	/**
	 * Load apk icon.
	 *
	 * @param apkFile the apk file
	 * @return the bitmap
	 */
	static Bitmap loadApkIcon(File apkFile) {
		String filePath = apkFile.getAbsolutePath();
		PackageInfo info = packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);

		if (info != null && info.applicationInfo != null) {
			ApplicationInfo appInfo = info.applicationInfo;
			if (appInfo != null) {
				// Pointing both source dirs at the archive lets loadIcon read resources from an
				// APK that is not installed.
				appInfo.sourceDir = filePath;
				appInfo.publicSourceDir = filePath;
				Drawable drawable = appInfo.loadIcon(packageManager);

				// From API 26 an icon may be an AdaptiveIconDrawable, which holds no bitmap. Its
				// background and foreground are layered and drawn onto an ARGB_8888 bitmap at
				// their intrinsic size.
				if (Build.VERSION.SDK_INT >= 26) {

					if (drawable instanceof BitmapDrawable) {
						// BitmapDrawable results return here and are never cached. Only drawn
						// icons and the fallback reach cacheIcon.
						return ((BitmapDrawable) drawable).getBitmap();
					} else if (drawable instanceof AdaptiveIconDrawable) {
						AdaptiveIconDrawable icon = (AdaptiveIconDrawable) drawable;
						Drawable[] layers = {icon.getBackground(), icon.getForeground()};
						LayerDrawable layerDrawable = new LayerDrawable(layers);

						Bitmap bm = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth(), layerDrawable.getIntrinsicHeight(),
								Bitmap.Config.ARGB_8888);
						Canvas canvas = new Canvas(bm);
						layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
						layerDrawable.draw(canvas);
						lastIcon = bm;
					} else {
						lastIcon = drawToBitmap(drawable);
					}
				} else if (drawable instanceof BitmapDrawable) {
					return ((BitmapDrawable) drawable).getBitmap();
				} else {
					lastIcon = drawToBitmap(drawable);
				}

            }
        } else {
            // An archive that cannot be parsed or has no application info gets the launcher icon.
            lastIcon = BitmapFactory.decodeResource(activity.getResources(), AppResources.DrawableIds.ic_launcher);

        }

		cacheIcon(filePath, lastIcon);
		return lastIcon;
	}

	/** Draws any other drawable, such as a vector icon, onto a bitmap of its intrinsic size. */
	private static Bitmap drawToBitmap(Drawable drawable) {
		Bitmap bm = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bm);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bm;
	}

}
