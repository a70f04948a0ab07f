package fast.booster;

import com.women.fast.booster.R;

/**
 * The ad code's resource ids: the bus messages the controllers send (equal to the ids the
 * presenters wait on) and the ad card layouts.
 */
public final class AdResources {
    private AdResources() {
    }

    public static final class MessageIds {
        /**
         * Aliases of the R ids, so a message sent under one of these names matches a receiver that
         * waits on the R id.
         */
        public static final int msg_ad_interstitial_loaded = R.id.h9;
        public static final int msg_ad_interstitial_failed = R.id.h8;
        public static final int msg_ad_interstitial_closed = R.id.h7;
        public static final int msg_ad_common_scene_loaded = R.id.h4;
        public static final int msg_ad_common_scene_click = R.id.msg_ad_common_scene_click;
        public static final int msg_ad_background_already_show = R.id.msg_ad_background_already_show;
        public static final int tv_fb_social_text = R.id.adv_fb_social_text;
    }

    public static final class LayoutIds {
        /**
         * Aliases of the R.layout ids, with the same values as the R fields.
         */
        public static final int small_mp_card_layout = R.layout.small_mp_card_layout;
        public static final int small_mp_video_ad_card_layout = R.layout.small_mp_video_ad_card_layout;
        public static final int adv_mp_fb_native_card = R.layout.adv_mp_fb_native_card;
        public static final int full_screen_mp_card_layout = R.layout.full_screen_mp_card_layout;
        public static final int full_screen_mp_video_ad_card_layout = R.layout.full_screen_mp_video_ad_card_layout;
        public static final int native_ad_card = R.layout.native_ad_card;
    }
}
