/*
 * Wraps a rewarded-video object from the Fluct SDK, reached only through reflection, as a
 * BaseTask. load(Activity) builds the settings and video object once, registers a dynamic proxy as
 * its listener and then asks it to load. show() asks the same object to play. The proxy matches
 * SDK callbacks by method name and turns them into values for the inherited status field and into
 * calls on the InterstitialEventListener given through setListener. The ids and test mode are
 * fixed into the SDK object when it is first built.
 */
package fast.booster;

import android.app.Activity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Loads and shows Fluct rewarded videos through reflection.
 */
public class FluctRewardAdapter extends BaseTask{
	private String groupId;
	private String unitId;
	private InterstitialEventListener listener;
	/**
	 * Holds the SDK video object. It stays null until initRewardedVideo assigns it, and show
	 * returns early while it is null.
	 */
	private Object rewardedVideo;
	private boolean testMode;

	public FluctRewardAdapter(String groupId, String unitId) {
		this.groupId=groupId;
		this.unitId=unitId;
		this.testMode = false;
	}
	
	/**
	 * Builds the SDK objects through reflection, so this class compiles without the Fluct library.
	 * A missing class surfaces as an exception that load wraps in AdException. This runs only
	 * while rewardedVideo is null, so later loads reuse the first activity, ids and test mode.
	 */
	private void initRewardedVideo(Activity activity) throws Exception {
		if(rewardedVideo == null) {
			Class<?> rewardedVideoSettingsBuilderClass = Class.forName("jp.fluct.fluctsdk.FluctRewardedVideoSettings$Builder");
			Object builder = rewardedVideoSettingsBuilderClass.getConstructor().newInstance();
			// The same testMode flag feeds both the testMode and the debugMode builder options.
			// Each builder call returns a builder, and that return value replaces builder before
			// the next call.
			builder = rewardedVideoSettingsBuilderClass.getMethod("testMode", boolean.class).invoke(builder, testMode);
			builder = rewardedVideoSettingsBuilderClass.getMethod("debugMode", boolean.class).invoke(builder, testMode);
			Object settings = rewardedVideoSettingsBuilderClass.getMethod("build").invoke(builder);
	        Class<?> rewardedVideoClass = Class.forName("jp.fluct.fluctsdk.FluctRewardedVideo");
	        // The lookup uses the runtime class of settings, so it matches only if getInstance
	        // declares exactly that class as its fourth parameter.
	        Method getInstanceMethod = rewardedVideoClass.getMethod("getInstance", String.class, String.class, Activity.class, settings.getClass());
	        rewardedVideo = getInstanceMethod.invoke(null, groupId, unitId, activity, settings);
	        Class<?> rewardListenerClass = Class.forName("jp.fluct.fluctsdk.FluctRewardedVideo$Listener");
	        // getDeclaredMethod searches only the runtime class of rewardedVideo itself, not its
	        // superclasses.
	        Method setRewardedVideoListenerMethod = rewardedVideo.getClass().getDeclaredMethod("setListener", rewardListenerClass);
	        Object proxy = Proxy.newProxyInstance(rewardListenerClass.getClassLoader(), new Class[] { rewardListenerClass }, new ListenerProxy());
	        setRewardedVideoListenerMethod.invoke(rewardedVideo, proxy);
		}
	 }

	public void load(Activity activity) throws AdException {
		super.load();
		try{
			initRewardedVideo(activity);
			Method rewardvideoFunction = rewardedVideo.getClass().getMethod("loadAd");
			rewardvideoFunction.invoke(rewardedVideo);
		}catch(Exception e){
			e.printStackTrace();
			// The unit text joins both ids with a bar, the same format getAdUnitId returns; for
			// example, groupId g1 and unitId u1 give g1|u1.
			throw new AdException(groupId+"|"+unitId, this.getNetworkName(),e.getMessage());
		}
	}

	public void setListener(Object object) {
		// The cast throws ClassCastException for an object that is not an
		// InterstitialEventListener. A null argument is accepted and clears the listener.
		listener=(InterstitialEventListener)object;
	}

	@Override
	public String getNetworkName() {
		return "flt";
	}

	@Override
	public String getAdUnitId() {
		return groupId+"|"+unitId;
	}

	@Override
	public void show() throws AdException {
		// Returns silently if load never ran or failed before the SDK objects were built.
		if(rewardedVideo==null){			
			return;
		}
		 try {
			Method showFunction = rewardedVideo.getClass().getMethod("show");
			showFunction.invoke(rewardedVideo);
		} catch (Exception e) {
			e.printStackTrace();
			throw new AdException(groupId+"|"+unitId, this.getNetworkName(),e.getMessage());
		}
	}

	@Override
	public void load() throws AdException {
		// Always throws, so the generic load path cannot be used; only load(Activity) loads.
		throw new AdException(groupId+"|"+unitId, this.getNetworkName(),"fluct raw reward need activity to load ad,please call load(Activity activity)");
	}

	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}


	class ListenerProxy implements InvocationHandler {

		private ListenerProxy() {
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			// Both failure callbacks read the error from the third argument and pass its getCode
			// result as text, together with the code -1. status is set before the null check, so
			// it changes even when no listener is registered.
			if (method.getName().equals("onFailedToLoad")) {
				// 9003: load or play failed
				status = 9003;
				Object error = args[2];
				if(listener==null){
					return null;
				}
				listener.onFailed(FluctRewardAdapter.this,-1,String.valueOf(error.getClass().getMethod("getCode").invoke(error)));
			}else if(method.getName().equals("onFailedToPlay")){
				status = 9003;
				Object error = args[2];
				if(listener==null)
					return null;
				listener.onFailed(FluctRewardAdapter.this,-1,String.valueOf(error.getClass().getMethod("getCode").invoke(error)));
			}else if(method.getName().equals("onLoaded")){
				// 9004: ad loaded
				status = 9004;
				if (listener != null)
					listener.onLoaded(FluctRewardAdapter.this);
			}else if(method.getName().equals("onOpened")){
				if (listener != null)
					listener.onShown(FluctRewardAdapter.this);
			}else if(method.getName().equals("onClosed")){
				if (listener != null)
					listener.onDismissed(FluctRewardAdapter.this);
			}else if(method.getName().equals("onShouldReward")){
				if (listener != null)
					listener.onRewarded(FluctRewardAdapter.this);
			}else if(method.getName().equals("onStarted")){
				if (listener != null)
					listener.onVideoStarted(FluctRewardAdapter.this);
			}
			// Null is returned for every call, whether or not its method name matched one of the
			// branches above.
			return null;
		}
	}
	
}
