package fast.booster;

import android.os.Handler;
import android.os.Message;

import java.io.File;

/**
 * The Class LoadIconTask.
 * 
 */
final class LoadIconTask implements Runnable {

	/** The file. */
	final File file;
	
	/** The handler. */
	final Handler handler;

	/**
	 * Instantiates a new load icon task.
	 *
	 * @param file
	 *            the file
	 * @param handler
	 *            the handler
	 */
	LoadIconTask(File file, Handler handler) {
		this.file = file;
		this.handler = handler;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {

		// obj carries the loaded bitmap, possibly null, to the handler's handleMessage.
		Message m = Message.obtain();

		// Every file goes through loadApkIcon, whatever its type.
		m.obj = ThumbnailLoader.loadApkIcon(file);
		handler.sendMessage(m);
	}
}
