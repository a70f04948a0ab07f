package fast.booster;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

public class ResourceUriLoader<T> implements ModelLoader<Integer, T>{
	
	private final Resources resources;
	private final ModelLoader<Uri, T> uriLoader;
	
	public ResourceUriLoader(Context context, ModelLoader<Uri, T> uriLoader) {
		this(context.getResources(), uriLoader);
	}

	public ResourceUriLoader(Resources resources, ModelLoader<Uri, T> uriLoader) {
		 this.resources = resources;
		 this.uriLoader = uriLoader;
	}

	@Override
	public ProcessTask<T> load(Integer model, int width, int height) {
		Uri uri;
        try {
	        uri =
	              Uri.parse(
	                  ContentResolver.SCHEME_ANDROID_RESOURCE
	                      + "://"
	                      + resources.getResourcePackageName(model)
	                      + '/'
	                      + resources.getResourceTypeName(model)
	                      + '/'
	                      + resources.getResourceEntryName(model));
        } catch (Resources.NotFoundException e) {
        	// Logs only when WARN is enabled for this tag.
        	if (Log.isLoggable("ResourceLoader", Log.WARN)) {
        		Log.w("ResourceLoader", "Received invalid resource id: " + model, e);
            }
            uri = null;
        }

        // Returns null for an unknown id instead of throwing, so callers must handle null.
        return uri != null ? uriLoader.load(uri, width, height) : null;
	}

}
