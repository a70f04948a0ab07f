/*
 * Base controller for one ad placement. It fetches the placement's WeightedAdGroup, loads its ads
 * one at a time through the inner AdQueue, keeps the winning ad in currentAd and builds a view for
 * it. loadAdQueue copies the group's ads and tries the first one; each try method attaches a
 * listener and starts a request, and the listeners call back into the hooks here, stepping the
 * queue's index and advancing when an ad fails. Subclasses supply the abstract event hooks and the
 * social view. reload clears currentAd and the queue, then refreshes the group.
 */
package fast.booster;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdController extends PlacementAd {
	
	/**
	 * Clearing currentAd first makes getView return null until a listener stores a newly loaded
	 * ad. The group refresh that follows only logs its AdException.
	 */
	@Override
	public void reload() {
		currentAd = null;
		resetQueue();
		refreshGroup();
	}

	@Override
	public WeightedAdStatus getState() {
		return getPlacementState();
	}

	/**
	 * Both the group and its status must exist; a null for either gives false before the status is
	 * asked whether it is ready for that group.
	 */
	@Override
	public boolean isReady() {
		WeightedAdGroup group = getConfig();
		if (group == null) {
			return false;
		}
		WeightedAdStatus state = getPlacementState();
		if (state == null) {
			return false;
		}
		return state.isReadyFor(group);
	}
	
	/**
	 * Looks the group up by placement id in the AdSdkInitializer singleton on each call. Callers
	 * here treat a null result as not ready and not showable.
	 */
	@Override
	public WeightedAdGroup getConfig() {
		return AdSdkInitializer.getInstance().getAdById(placement.getId());
	}
	
	/**
	 * Builds the view for currentAd, chosen by its runtime type. Returns null when there is no
	 * group, no current ad, or a type with no view here. BannerAd is tested first, so a banner
	 * that also matches a later type is shown as a banner.
	 */
	@Override
    public View getView() {
        WeightedAdGroup config = getConfig();
        if (config == null || currentAd == null) {
            return null;
        }
        if (currentAd instanceof BannerAd) {
            return getBannerView((BannerAd) currentAd);
        }
		if (currentAd instanceof MpNativeAd) {
			return createNativeView(config, (MpNativeAd) currentAd);
		}
        if (currentAd instanceof NativeAdAdapter) {
            return bindSocialView(config, (NativeAdAdapter) currentAd);
        }
        return null;
    }

    /**
     * Detaches the banner's view from any earlier parent so it can be attached again. This clears
     * every child of that parent, not only this view. It then registers a BannerLayoutListener,
     * which reports the open after the view is laid out. A banner without a view yields null.
     */
    private View getBannerView(BannerAd banner) {
        View view = banner.getView();
        if (view == null) {
            return null;
        }

        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeAllViews();
        }

        view.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, view, banner));

        return view;
    }

    /**
     * Builds the subclass's social view holder, attaches a click listener, binds the adapter and
     * then fills or hides the social text. An exception before the text step yields null. One
     * thrown inside the text step is only logged, and the bound view is still returned.
     */
    private View bindSocialView(AdConfig config, NativeAdAdapter adapter) {
        try {
            AdViewHolder view = createSocialView();
            if (view == null) {
                return null;
            }

            view.setEventListener(new AdClickListener(this));
            view.bind(config, adapter);

            // The text view is found by a fixed id. If the subclass layout lacks it, setText or
            // setVisibility throws inside the inner try.
            TextView textView = view.findViewById(AdResources.MessageIds.tv_fb_social_text);
            
            try {
                // The cast to FbNativeAd relies on the channel check. A failed cast is caught by
                // the inner handler, which leaves the text view unchanged.
                if (ChannelUtils.isFacebookChannel(adapter)) {
                	textView.setText(((FbNativeAd) adapter).getSocialText());
                } else {
                	textView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Reports MP_NATIVE as opened before binding. It returns the new view even when bind throws
     * AdException, so this path never yields null.
     */
    private View createNativeView(AdConfig config, MpNativeAd currentAd) {
		MpNativeView nativeView = new MpNativeView(host);
		try {
			onAdOpened(AdType.MP_NATIVE);
			nativeView.bind(config, currentAd);
		} catch (AdException e) {
			e.printStackTrace();
		}
		return nativeView;
	}
    
    /**
     * Reads this placement's status from the ad module's config; getState, isReady and canShow all
     * go through it.
     */
    public WeightedAdStatus getPlacementState() { return getAdModule().getAdConfig().getPlacementState(placement); }
	
	/**
	 * Uses the same null guards as isReady, but asks the status whether the group can be shown
	 * instead of whether it is ready.
	 */
	public boolean canShow() {
		WeightedAdGroup group = getConfig();
		if (group == null) {
			return false;
		}
		WeightedAdStatus state = getPlacementState();
		if (state == null) {
			return false;
		}
		return state.canShowFor(group);
	}
	
	public BaseAdController(BaseBoostApplication host, AdPlacement placement) {
		super(host, placement);
	}
	
	/**
	 * Casts whatever the host registered under ad_module. A module of another type throws
	 * ClassCastException here.
	 */
	protected SwipeAdManager getAdModule() {
		return (SwipeAdManager) host.getModule("ad_module");
	}
	
	/**
	 * Listeners call this once a failed ad leaves the queue with nothing more to try. It does
	 * nothing unless a subclass overrides it.
	 */
	protected void onReset() {
		
	}
	
	/**
	 * Returns false without touching the queue when the group or its ad list is null. Otherwise it
	 * creates the queue on first use, restarts it from the group's first ad and returns whether
	 * that first try was accepted.
	 */
	protected boolean loadAdQueue(WeightedAdGroup group) {
		if (group == null) {
			return false;
		}
		List<AdObject> objects = group.getAds();
		if (objects == null) {
			return false;
		}
		if (queue == null) {
			queue = new AdQueue();
		}
		return queue.loadList(group);
	}
	
	/**
	 * loadList runs this hook after copying the list and before the first ad is tried.
	 */
	protected void onBeforeShow() {
		
	}

	protected abstract void onAdRequested(AdType adType);
	
	protected void onAdHidden(AdType adType) {
		
	}
	
	protected abstract void onAdReady(AdType adType);
	
	protected void onAdCached(AdType adType) {
		
	}

	protected abstract void onAdPrepared(AdType adType);
	
	protected abstract void onVideoCompleted();
	
	protected abstract void onVideoStarted();
	
	protected abstract void onAdOpened(AdType adType);
	
	protected abstract void onAdDismissed(AdType adType);
	
	protected abstract void onAdFailed(AdType adType, int errorCode);
	
	protected abstract void onAdLeftApplication(AdType adType);
	
	/**
	 * Runs onAdPrepared, then onAdReady. Being final, it cannot be overridden, so subclasses get
	 * the pair in this order.
	 */
	final void onAdLoaded(AdType adType) {
		onAdPrepared(adType);
		onAdReady(adType);
	}
	
	/**
	 * Has the same guards as loadAdQueue, but advanceWith does not reread the group, so this
	 * resumes at the queue's current index with the list already held. A queue created here is
	 * empty, so advance returns false.
	 */
	protected boolean continueAdQueue(WeightedAdGroup group) {
		if (group == null) {
			return false;
		}
		List<AdObject> objects = group.getAds();
		if (objects == null) {
			return false;
		}
		if (queue == null) {
			queue = new AdQueue();
		}
		return queue.advanceWith(group);
	}
	
	protected abstract AdViewHolder createSocialView();
	
	/**
	 * Appends a suffix taken from the current ad's unit or mediation adapter name. For example,
	 * placement name home with adapter name Foo gives home_Foo. An empty name, a name containing
	 * admob in any case, or a name equal to error gives just home. An exception while reading the
	 * name leaves the suffix empty.
	 */
	protected String getPlacementId() {
        String add = "";
        if (currentAd instanceof AmAd) {
            try {
                add = ((AmAd) currentAd).getAdUnitName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentAd instanceof InterstitialAdWrapper) {
            try {
                add = ((InterstitialAdWrapper) currentAd).getMediationAdapterName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentAd instanceof AdmobNativeAd) {
            try {
                add = ((AdmobNativeAd) currentAd).getMediationAdapterName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(add) && !add.toLowerCase().contains("admob") && !add.toLowerCase().equals("error")) {
            add = "_" + add;
        } else {
            add = "";
        }
        return placement.getName() + add;
    }

    /**
     * Applies the same suffix rule as getPlacementId, but starts from the placement zone's code
     * instead of the placement name.
     */
    protected String getAdUnitName() {
        String add = "";
        if (currentAd instanceof AmAd) {
            try {
                add = ((AmAd) currentAd).getAdUnitName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentAd instanceof InterstitialAdWrapper) {
            try {
                add = ((InterstitialAdWrapper) currentAd).getMediationAdapterName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentAd instanceof AdmobNativeAd) {
            try {
                add = ((AdmobNativeAd) currentAd).getMediationAdapterName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(add) && !add.toLowerCase().contains("admob") && !add.toLowerCase().equals("error")) {
            add = "_" + add;
        } else {
            add = "";
        }
        return placement.getZone().getCode() + add;
    }

	/**
	 * Created lazily by loadAdQueue or continueAdQueue. resetQueue tolerates it still being null.
	 */
	private AdQueue queue;
	/**
	 * When true and a BannerAd is already current, a later banner load is reported as cached
	 * instead of replacing currentAd.
	 */
	protected boolean reuseCurrent = false;
	/**
	 * Set by the listeners and by the ready shortcuts in the try methods. getView and the name
	 * methods dispatch on its runtime type.
	 */
	protected AdObject currentAd;

    /**
     * tryMpNativeAd passes these three layout ids to each MpNativeAd before loading it. Subclasses
     * override them to change the cards.
     */
    protected int getVideoCardLayout() {
        return AdResources.LayoutIds.small_mp_video_ad_card_layout;
    }

    protected int getFbCardLayout() {
        return AdResources.LayoutIds.adv_mp_fb_native_card;
    }

    protected int getSmallCardLayout() {
        return AdResources.LayoutIds.small_mp_card_layout;
    }
	
	public AdObject getCurrentAd() {
		return currentAd;
	}
	
	private void resetQueue() {
		if (queue != null) {
			queue.reset();
		}
	}
	
	/**
	 * An AdException from refresh is only logged, so reload cannot fail because of it.
	 */
	private void refreshGroup() {
		try {
			WeightedAdGroup group = getConfig();
			if (group != null) {
				group.refresh();
			}
		} catch (AdException e) {
			e.printStackTrace();
		}
	}
	
	// Tries the group's ads in order; the listeners move on to the next one when an ad fails.
	public class AdQueue {
		// The owning controller, for the listener classes.
		final BaseAdController controller = BaseAdController.this;

		private AdQueue() {
		}

		/**
		 * Replaces the held list with the group's current ads and resets index to 0 before
		 * advance, so a load always starts from the first entry. loadAdQueue has already checked
		 * that getAds is not null.
		 */
		public boolean loadList(WeightedAdGroup group) {
			List<AdObject> list = group.getAds();
			ads.clear();
			index = 0;
			ads.addAll(list);
			onBeforeShow();
			return advance();
		}
		
		/**
		 * Empties the list, so the next advance returns false until loadList fills it again.
		 */
		public void reset() {
			ads.clear();
			index = 0;
		}

        /**
         * Each try method returns whether a request is underway or the ad was settled. Here both
         * listeners are set before load, and onAdRequested runs only after load returns. Any
         * Exception, not just AdException, makes it return false.
         */
        private boolean tryNativeAd(AdmobNativeAd ad) {
            if (ad == null) {
                return false;
            }
            try {
                ad.setAdListener(new AmNativeListener(this));
                ad.setListener(new AmNativeLoadListener(this));
                ad.load();
                onAdRequested(AdType.AM_NATIVE);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * Pairs AmNewNativeListener for failures with AmNewNativeLoadListener for success. An
         * AdException from load returns false before the request is reported.
         */
        private boolean tryNewNativeAd(AmNewNativeAd ad) {
            if (ad == null) {
                return false;
            }
            try {
                ad.setAdListener(new AmNewNativeListener(this));
                ad.setListener(new AmNewNativeLoadListener(this));
                ad.load();
                onAdRequested(AdType.AM_NEW_NATIVE);
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * A single FbNativeListener gets the ad's events. An AdException from load returns false
         * and no request is reported.
         */
        private boolean tryFbNativeAd(FbNativeAd ad) {
            if (ad == null) {
                return false;
            }
            try {
                ad.setListener(new FbNativeListener(this));
                ad.load();
                onAdRequested(AdType.FB_NATIVE);
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * This path has no null check and reports no request. Only an AdException from start makes
         * it return false.
         */
        private boolean tryWebInterstitialAd(WebInterstitialAd ad) {
            ad.setListener(new WebPageListener(this, ad));
            try {
                ad.start();
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * A banner that is already loading yields false rather than starting a second request. An
         * AdException from isLoading is only logged, and the start goes ahead.
         */
        private boolean tryNewBannerAd(AdMobBanner ad) {
            if (ad == null) {
                return false;
            }
            try {
                if (ad.isLoading()) {
                    return false;
                }
            } catch (AdException e) {
                e.printStackTrace();
            }
            ad.setListener(new AmNewBannerListener(this, ad));
            try {
                ad.start();
                onAdRequested(AdType.AM_NEW_BANNER);
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * An ad that is already ready becomes current at once, and only onAdReady runs, with no
         * onAdPrepared and no request report. Otherwise an ad that is loading yields false, and
         * any other ad gets a RewardedVideoListener before show is called.
         */
        private boolean tryRewardAd(AmRewardAd ad) {
            if (ad == null) {
                return false;
            }
            try {
                if (ad.isReady()) {
                    currentAd = ad;
                    onAdReady(AdType.AM_REWARD);
                    return true;
                }
            } catch (AdException e) {
                e.printStackTrace();
            }

            try {
                if (ad.isLoading()) {
                    return false;
                }
            } catch (AdException e) {
                e.printStackTrace();
            }
            ad.setListener(new RewardedVideoListener(this, ad));
            try {
                ad.show();
                onAdRequested(AdType.AM_REWARD);
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        /**
         * advance reaches this for AmAd entries. A banner already loading yields false; otherwise
         * the request is reported as AM_BANNER once start returns.
         */
        private boolean tryBannerAd(BannerAd ad) {
            if (ad == null) {
                return false;
            }

            try {
                if (ad.isLoading()) {
                    return false;
                }
            } catch (AdException e) {
                e.printStackTrace();
            }

            ad.setListener(new BannerAdListener(this, ad));
            try {
                ad.start();
                onAdRequested(AdType.AM_BANNER);
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        /**
         * The listener is set outside the try, so only load's AdException makes this return false.
         */
        private boolean tryNewRewardAd(RewardedVideoAd ad) {
            if (ad == null) {
                return false;
            }
            ad.setListener(new AmNewRewardListener(this));
            try {
                ad.load();
                onAdRequested(AdType.AM_NEW_REWARD);
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * Outside AD_ZONE_A, when the app context is not an Activity, nothing is loaded:
         * onAdHidden is reported and true is returned, so no failure path follows. An ad already
         * loaded while AppUtils.hasResumedActivity is false becomes current immediately. Otherwise
         * an ad that is loading yields false, and any other ad gets a listener and a load.
         */
        private boolean tryNewInterstitialAd(AmNewInterstitialAd ad) {
            Context context = BaseBoostApplication.getInstance().getAppContext();
            if (!AdZone.AD_ZONE_A.equals(placement.getZone()) && !(context instanceof Activity)) {
                onAdHidden(AdType.AM_INTERSTITIAL);
                return true;
            }
            if (ad == null) {
                return false;
            }
            try {
                if (ad.isLoading()) {
                    return false;
                }
            } catch (AdException e) {
                e.printStackTrace();
            }
            try {
                if (ad.isLoaded() && !AppUtils.hasResumedActivity()) {
                    currentAd = ad;
                    onAdLoaded(AdType.AM_NEW_INTERSTITIAL);
                    return true;
                }
            } catch (AdException e) {
                e.printStackTrace();
            }
            ad.setListener(new AmNewInterstitialListener(this, ad));
            try {
                ad.load();
                onAdRequested(AdType.AM_NEW_INTERSTITIAL);
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * Follows the same zone, loading and already-loaded rules as tryNewInterstitialAd, but
         * uses InterstitialAdListener and reports AM_INTERSTITIAL.
         */
        private boolean tryInterstitialAd(InterstitialAdWrapper ad) {
            Context context = BaseBoostApplication.getInstance().getAppContext();
            if (!AdZone.AD_ZONE_A.equals(placement.getZone()) && !(context instanceof Activity)) {
                onAdHidden(AdType.AM_INTERSTITIAL);
                return true;
            }
            if (ad == null) {
                return false;
            }
            try {
                if (ad.isLoading()) {
                    return false;
                }
            } catch (AdException e) {
                e.printStackTrace();
            }
            try {
                if (ad.isLoaded() && !AppUtils.hasResumedActivity()) {
                    currentAd = ad;
                    onAdLoaded(AdType.AM_INTERSTITIAL);
                    return true;
                }
            } catch (AdException e) {
                e.printStackTrace();
            }
            ad.setListener(new InterstitialAdListener(this, ad));
            try {
                ad.load();
                onAdRequested(AdType.AM_INTERSTITIAL);
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        private boolean tryFtInterstitialAd(FluctInterstitialAdapter ad) {
            if (ad == null) {
                return false;
            }
            ad.setListener(new FtInterstitialListener(this));
            // onAdRequested is reported before load, and true is returned even when load throws.
            try {
                onAdRequested(AdType.FT_INTERSTITIAL);
                ad.load();
            } catch (AdException e) {
                e.printStackTrace();
            }
            return true;
        }

        /**
         * load needs an Activity. Without one, the method reports onAdHidden and returns true. As
         * in tryFtInterstitialAd, the request is reported before load, load failures are only
         * logged, and true is returned.
         */
        private boolean tryFtRewardAd(FluctRewardAdapter ad) {
            Context context = BaseBoostApplication.getInstance().getAppContext();
            if (!(context instanceof Activity)) {
                onAdHidden(AdType.AM_INTERSTITIAL);
                return true;
            }
            ad.setListener(new FtRewardListener(this));
            try {
                onAdRequested(AdType.FT_REWARD);
                ad.load((Activity) context);
            } catch (AdException e) {
                e.printStackTrace();
            }
            return true;
        }

        /**
         * An AdException from load returns false, and no request is reported.
         */
        private boolean tryMpInterstitialAd(MoPubInterstitialAdapter ad) {
            if (ad == null) {
                return false;
            }
            ad.setListener(new MpInterstitialListener(this));
            try {
                ad.load();
                onAdRequested(AdType.MP_INTERSTITIAL);
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * The three card layouts are set before load. An AdException anywhere in the try is
         * logged, but true is still returned.
         */
        private boolean tryMpNativeAd(MpNativeAd ad) {
            if (ad == null) {
                return false;
            }
            ad.setListener(new MpNativeListener(this));
            try {
                ad.setSmallCardLayout(getSmallCardLayout());
                ad.setVideoCardLayout(getVideoCardLayout());
                ad.setFbCardLayout(getFbCardLayout());
                ad.load();
                onAdRequested(AdType.MP_NATIVE);
            } catch (AdException e) {
                e.printStackTrace();
            }
            return true;
        }

        /**
         * A failure in start returns false before MP_BANNER is reported as requested.
         */
        private boolean tryMpBannerAd(MpBannerAd ad) {
            if (ad == null) {
                return false;
            }
            ad.setListener(new MpBannerListener(this));
            try {
                ad.start();
                onAdRequested(AdType.MP_BANNER);
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

		/**
		 * Ignores the group and continues from the current index with the list already held.
		 */
		public boolean advanceWith(WeightedAdGroup group) {
			return advance();
		}
		
		// Tries the ad at the current index; once the list is exhausted the index wraps to 0 and false is returned.
		public boolean advance() {
			if (index >= ads.size()) {
				index = 0;
				return false;
			}
			AdObject object = ads.get(index);
			// The type tests run in this order, so an object matching several types takes the
			// first matching branch. For instance, an entry that is both an AmAd and an
			// InterstitialAdWrapper goes to tryBannerAd.
			if (object instanceof AdmobNativeAd) {
				return tryNativeAd((AdmobNativeAd) object);
			}
			if (object instanceof AmAd) {
				return tryBannerAd((AmAd) object);
			}
			if (object instanceof InterstitialAdWrapper) {
				return tryInterstitialAd((InterstitialAdWrapper) object);
			}
			if (object instanceof AmRewardAd) {
				return tryRewardAd((AmRewardAd) object);
			}
			if (object instanceof MpNativeAd) {
				return tryMpNativeAd((MpNativeAd) object);
			}
			if (object instanceof MpBannerAd) {
				return tryMpBannerAd((MpBannerAd) object);
			}
			if (object instanceof MoPubInterstitialAdapter) {
				return tryMpInterstitialAd((MoPubInterstitialAdapter) object);
			}
			if (object instanceof FluctInterstitialAdapter) {
				return tryFtInterstitialAd((FluctInterstitialAdapter) object);
			}
			if (object instanceof FluctRewardAdapter) {
				return tryFtRewardAd((FluctRewardAdapter) object);
			}
            if (object instanceof AmNewNativeAd) {
                return tryNewNativeAd((AmNewNativeAd) object);
            }
            if (object instanceof AdMobBanner) {
                return tryNewBannerAd((AdMobBanner) object);
            }
            if (object instanceof AmNewInterstitialAd) {
                return tryNewInterstitialAd((AmNewInterstitialAd) object);
            }
            if (object instanceof RewardedVideoAd) {
                return tryNewRewardAd((RewardedVideoAd) object);
            }
            if (object instanceof FbNativeAd) {
                return tryFbNativeAd((FbNativeAd) object);
            }
            if (object instanceof DirectInterstitialAd) {
                return tryDirectInterstitialAd((DirectInterstitialAd) object);
            }
            if (object instanceof WebInterstitialAd) {
                return tryWebInterstitialAd((WebInterstitialAd) object);
            }
			// An entry of no listed type returns false and leaves index where it was.
			return false;
		}

        /**
         * Uses WebInterstitialListener and reports no request. Only an AdException from start
         * returns false.
         */
        private boolean tryDirectInterstitialAd(DirectInterstitialAd ad) {
            ad.setListener(new WebInterstitialListener(this, ad));
            try {
                ad.start();
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * Package-visible so the listener classes can step it past a failed ad before calling
         * advance.
         */
        int index = 0;
		private List<AdObject> ads = new ArrayList<>();
	}
}
