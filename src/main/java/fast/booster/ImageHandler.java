package fast.booster;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * The Class ImageHandler.
 * 
 */
final class ImageHandler extends Handler {

	/** The image view. */
	final ImageView imageView;

	/**
	 * Instantiates a new image handler.
	 *
	 * @param imageView
	 *            the image view
	 */
	ImageHandler(ImageView imageView) {
		this.imageView = imageView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		// Runs on the looper of the thread that built this handler. A null result leaves the view
		// as display cleared it.
		if (msg.obj != null) {
			imageView.setImageBitmap((Bitmap) msg.obj);
		}

	}

}
