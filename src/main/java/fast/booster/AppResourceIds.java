/*
 * Holds named int constants in three nested groups, Layout, Drawable and Id, so that other code
 * can refer to each number by name instead of writing the literal. Every constant is a static
 * final int with a literal initializer, which makes it a compile-time constant: the Java compiler
 * copies the value into each class that reads it, so those classes keep the old number until they
 * are recompiled. Within each group the values run in strictly ascending order with gaps between
 * some neighbours. The three groups cover ranges that do not overlap, so no number appears twice
 * anywhere in the file.
 */
package fast.booster;

/**
 * The outer class declares only the three nested classes and no fields or methods of its own.
 * Being final, it cannot be subclassed, but its implicit public constructor still allows an
 * instance, which would carry no state.
 */
public final class AppResourceIds {
    
    /**
     * The Layout group has 61 constants spanning 2131427328 to 2131427500, which is 173 possible
     * numbers, so 112 numbers inside that span are not assigned in this group. Its lowest value is
     * above every value in the Id group, and Id's values are above every value in Drawable.
     * Because the values are compile-time constants, they can serve directly as case labels in a
     * switch statement, and the compiler rejects two labels with the same value.
     */
    public static final class Layout {
        /**
         * This starts a run of 26 consecutive values, from 2131427328 here up to 2131427353 at
         * abc_select_dialog_material, each one greater than the line before it. For example,
         * abc_action_bar_up_container is 2131427329 and abc_action_menu_item_layout is 2131427330.
         */
        public static final int abc_action_bar_title_item=2131427328;
        public static final int abc_action_bar_up_container=2131427329;
        public static final int abc_action_menu_item_layout=2131427330;
        public static final int abc_action_menu_layout=2131427331;
        public static final int abc_action_mode_bar=2131427332;
        public static final int abc_action_mode_close_item_material=2131427333;
        public static final int abc_activity_chooser_view=2131427334;
        public static final int abc_activity_chooser_view_list_item=2131427335;
        public static final int abc_alert_dialog_button_bar_material=2131427336;
        public static final int abc_alert_dialog_material=2131427337;
        public static final int abc_alert_dialog_title_material=2131427338;
        public static final int abc_dialog_title_material=2131427339;
        public static final int abc_expanded_menu_layout=2131427340;
        public static final int abc_list_menu_item_checkbox=2131427341;
        public static final int abc_list_menu_item_icon=2131427342;
        public static final int abc_list_menu_item_layout=2131427343;
        public static final int abc_list_menu_item_radio=2131427344;
        public static final int abc_popup_menu_header_item_layout=2131427345;
        public static final int abc_popup_menu_item_layout=2131427346;
        public static final int abc_screen_content_include=2131427347;
        public static final int abc_screen_simple=2131427348;
        public static final int abc_screen_simple_overlay_action_mode=2131427349;
        public static final int abc_screen_toolbar=2131427350;
        public static final int abc_search_dropdown_item_icons_2line=2131427351;
        public static final int abc_search_view=2131427352;
        public static final int abc_select_dialog_material=2131427353;
        /**
         * The value jumps by 21, from 2131427353 to 2131427374. A new constant inserted between
         * these two names keeps the ascending order only if its value lies strictly between those
         * two numbers.
         */
        public static final int admob_fullscreen_ad_container=2131427374;
        /**
         * From here on some lines put spaces around the equals sign and others do not; Java
         * ignores that spacing, so the values are unaffected.
         */
        public static final int banner_ad_card_layout = 2131427427;
        public static final int common_ad_card_layout = 2131427429;
        public static final int common_mp_video_ad_card_layout = 2131427430;
        /**
         * This value follows 2131427430 with a gap of 18, and 2131427449 is skipped before
         * full_screen_ad_card_layout, which starts a run of six consecutive values ending at
         * 2131427455.
         */
        public static final int direct_interstitial_layout = 2131427448;
        public static final int full_screen_ad_card_layout = 2131427450;
        public static final int full_screen_ad_time_card_layout = 2131427451;
        public static final int full_screen_am_ad_card_layout = 2131427452;
        public static final int full_screen_mp_card_layout = 2131427453;
        public static final int full_screen_mp_video_ad_card_layout = 2131427454;
        public static final int full_screen_mp_video_ad_time_card_layout = 2131427455;
        /**
         * The value jumps from 2131427455 to 2131427471, and the next two constants continue the
         * run to 2131427473.
         */
        public static final int mp_banner_layout=2131427471;
        public static final int notification_action=2131427472;
        public static final int notification_action_tombstone=2131427473;
        /**
         * 2131427474 is skipped here. From this value the group runs without a gap up to
         * small_mp_video_ad_card_layout at 2131427493.
         */
        public static final int notification_media_action=2131427475;
        public static final int notification_media_cancel_action=2131427476;
        public static final int notification_template_big_media=2131427477;
        public static final int notification_template_big_media_custom=2131427478;
        public static final int notification_template_big_media_narrow=2131427479;
        public static final int notification_template_big_media_narrow_custom=2131427480;
        public static final int notification_template_custom_big=2131427481;
        public static final int notification_template_icon_group=2131427482;
        public static final int notification_template_lines_media=2131427483;
        public static final int notification_template_media=2131427484;
        public static final int notification_template_media_custom=2131427485;
        public static final int notification_template_part_chronometer=2131427486;
        public static final int notification_template_part_time=2131427487;
        public static final int select_dialog_item_material=2131427488;
        public static final int select_dialog_multichoice_material=2131427489;
        public static final int select_dialog_singlechoice_material=2131427490;
        public static final int small_ad_card_layout = 2131427491;
        public static final int small_mp_card_layout=2131427492;
        public static final int small_mp_video_ad_card_layout = 2131427493;
        /**
         * 2131427494 is skipped before this value, and tooltip then jumps to 2131427500.
         */
        public static final int support_simple_spinner_dropdown_item=2131427495;
        /**
         * This is the highest value in Layout and in the whole file. It is still 16056147 below
         * Integer.MAX_VALUE, 2147483647, and an int literal above that limit would not compile.
         */
        public static final int tooltip=2131427500;
    }    
    
    /**
     * The Drawable group has 112 constants spanning 2131230726 to 2131231140. Every value in it is
     * smaller than every value in the Id and Layout groups, so the groups cannot collide on a
     * number.
     */
    public static final class Drawable {
        /**
         * This starts a run of 83 consecutive values, from 2131230726 here through 2131230808 at
         * abc_vector_test. Each line in the run adds exactly one to the value before it.
         */
        public static final int abc_ab_share_pack_mtrl_alpha=2131230726;
        public static final int abc_action_bar_item_background_material=2131230727;
        public static final int abc_btn_borderless_material=2131230728;
        public static final int abc_btn_check_material=2131230729;
        public static final int abc_btn_check_to_on_mtrl_000=2131230730;
        public static final int abc_btn_check_to_on_mtrl_015=2131230731;
        public static final int abc_btn_colored_material=2131230732;
        public static final int abc_btn_default_mtrl_shape=2131230733;
        public static final int abc_btn_radio_material=2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000=2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015=2131230736;
        public static final int abc_btn_switch_to_on_mtrl_00001=2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00012=2131230738;
        public static final int abc_cab_background_internal_bg=2131230739;
        public static final int abc_cab_background_top_material=2131230740;
        public static final int abc_cab_background_top_mtrl_alpha=2131230741;
        public static final int abc_control_background_material=2131230742;
        public static final int abc_dialog_material_background=2131230743;
        public static final int abc_edit_text_material=2131230744;
        public static final int abc_ic_ab_back_material=2131230745;
        public static final int abc_ic_arrow_drop_right_black_24dp=2131230746;
        public static final int abc_ic_clear_material=2131230747;
        public static final int abc_ic_commit_search_api_mtrl_alpha=2131230748;
        public static final int abc_ic_go_search_api_material=2131230749;
        public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha=2131230751;
        public static final int abc_ic_menu_overflow_material=2131230752;
        public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha=2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha=2131230755;
        public static final int abc_ic_search_api_material=2131230756;
        public static final int abc_ic_star_black_16dp=2131230757;
        public static final int abc_ic_star_black_36dp=2131230758;
        public static final int abc_ic_star_black_48dp=2131230759;
        public static final int abc_ic_star_half_black_16dp=2131230760;
        public static final int abc_ic_star_half_black_36dp=2131230761;
        public static final int abc_ic_star_half_black_48dp=2131230762;
        public static final int abc_ic_voice_search_api_material=2131230763;
        public static final int abc_item_background_holo_dark=2131230764;
        public static final int abc_item_background_holo_light=2131230765;
        public static final int abc_list_divider_mtrl_alpha=2131230766;
        public static final int abc_list_focused_holo=2131230767;
        public static final int abc_list_longpressed_holo=2131230768;
        public static final int abc_list_pressed_holo_dark=2131230769;
        public static final int abc_list_pressed_holo_light=2131230770;
        public static final int abc_list_selector_background_transition_holo_dark=2131230771;
        public static final int abc_list_selector_background_transition_holo_light=2131230772;
        public static final int abc_list_selector_disabled_holo_dark=2131230773;
        public static final int abc_list_selector_disabled_holo_light=2131230774;
        public static final int abc_list_selector_holo_dark=2131230775;
        public static final int abc_list_selector_holo_light=2131230776;
        public static final int abc_menu_hardkey_panel_mtrl_mult=2131230777;
        public static final int abc_popup_background_mtrl_mult=2131230778;
        public static final int abc_ratingbar_indicator_material=2131230779;
        public static final int abc_ratingbar_material=2131230780;
        public static final int abc_ratingbar_small_material=2131230781;
        public static final int abc_scrubber_control_off_mtrl_alpha=2131230782;
        public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230784;
        public static final int abc_scrubber_primary_mtrl_alpha=2131230785;
        public static final int abc_scrubber_track_mtrl_alpha=2131230786;
        public static final int abc_seekbar_thumb_material=2131230787;
        public static final int abc_seekbar_tick_mark_material=2131230788;
        public static final int abc_seekbar_track_material=2131230789;
        public static final int abc_spinner_mtrl_am_alpha=2131230790;
        public static final int abc_spinner_textfield_background_material=2131230791;
        public static final int abc_switch_thumb_material=2131230792;
        public static final int abc_switch_track_mtrl_alpha=2131230793;
        public static final int abc_tab_indicator_material=2131230794;
        public static final int abc_tab_indicator_mtrl_alpha=2131230795;
        public static final int abc_text_cursor_material=2131230796;
        public static final int abc_text_select_handle_left_mtrl_dark=2131230797;
        public static final int abc_text_select_handle_left_mtrl_light=2131230798;
        public static final int abc_text_select_handle_middle_mtrl_dark=2131230799;
        public static final int abc_text_select_handle_middle_mtrl_light=2131230800;
        public static final int abc_text_select_handle_right_mtrl_dark=2131230801;
        public static final int abc_text_select_handle_right_mtrl_light=2131230802;
        public static final int abc_textfield_activated_mtrl_alpha=2131230803;
        public static final int abc_textfield_default_mtrl_alpha=2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha=2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha=2131230806;
        public static final int abc_textfield_search_material=2131230807;
        public static final int abc_vector_test=2131230808;
        /**
         * The consecutive run continues for two more values, to 2131230810 at ad_label. The value
         * then jumps to 2131230816, and after that 2131230817 is also skipped.
         */
        public static final int ad_fullscreen_card_dl_bg = 2131230809;
        public static final int ad_label = 2131230810;
        public static final int adv_close=2131230816;
        public static final int adv_sdk_bg = 2131230818;
        public static final int adv_sdk_star_dark = 2131230819;
        public static final int adv_sdk_star_half = 2131230820;
        public static final int adv_sdk_star_light = 2131230821;
        /**
         * The value jumps by 125, from 2131230821 to 2131230946. close_btn then takes the next
         * number, 2131230947.
         */
        public static final int close_bg=2131230946;
        public static final int close_btn = 2131230947;
        /**
         * This value, together with the three defualt_ constants after it, forms a run of four
         * from 2131230967 to 2131230970. These names must be written exactly as spelled here
         * wherever they are read.
         */
        public static final int dark_privacy_icon = 2131230967;
        public static final int defualt_icon_fullscreen = 2131230968;
        public static final int defualt_notification_big_image = 2131230969;
        public static final int defualt_notification_icon = 2131230970;
        /**
         * The value jumps from 2131230970 to 2131231032. notification_action_background then
         * follows at 2131231050.
         */
        public static final int light_privacy_icon = 2131231032;
        public static final int notification_action_background=2131231050;
        /**
         * Three numbers, 2131231051 to 2131231053, are skipped before this value. From here a run
         * of seven consecutive values reaches 2131231060.
         */
        public static final int notification_bg=2131231054;
        public static final int notification_bg_low=2131231055;
        public static final int notification_bg_low_normal=2131231056;
        public static final int notification_bg_low_pressed=2131231057;
        public static final int notification_bg_normal=2131231058;
        public static final int notification_bg_normal_pressed=2131231059;
        public static final int notification_card_image_default_bg = 2131231060;
        public static final int notification_icon_background=2131231064;
        public static final int notification_template_icon_bg=2131231067;
        public static final int notification_template_icon_low_bg=2131231068;
        public static final int notification_tile_bg=2131231069;
        public static final int notify_panel_notification_icon_bg=2131231070;
        /**
         * The value jumps from 2131231070 to 2131231139. The next line, at 2131231140, is the
         * highest value in Drawable.
         */
        public static final int tooltip_frame_dark=2131231139;
        public static final int tooltip_frame_light=2131231140;
    }
    
    /**
     * The Id group has 142 constants spanning 2131296264 to 2131296874. Its whole range lies above
     * Drawable's and below Layout's, so every number in this file is distinct.
     */
    public static final class Id {
        /**
         * This starts a run of 20 consecutive values, ending at activity_chooser_view_content with
         * 2131296283.
         */
        public static final int action0=2131296264;
        public static final int action_bar=2131296265;
        public static final int action_bar_activity_content=2131296266;
        public static final int action_bar_container=2131296267;
        public static final int action_bar_root=2131296268;
        public static final int action_bar_spinner=2131296269;
        public static final int action_bar_subtitle=2131296270;
        public static final int action_bar_title=2131296271;
        public static final int action_container=2131296272;
        public static final int action_context_bar=2131296273;
        public static final int action_divider=2131296274;
        public static final int action_image=2131296275;
        public static final int action_menu_divider=2131296276;
        public static final int action_menu_presenter=2131296277;
        public static final int action_mode_bar=2131296278;
        public static final int action_mode_bar_stub=2131296279;
        public static final int action_mode_close_button=2131296280;
        public static final int action_text=2131296281;
        public static final int actions=2131296282;
        public static final int activity_chooser_view_content=2131296283;
        public static final int ad_mopub_banner_view =2131296287;
        public static final int ad_web = 2131296289;
        public static final int add=2131296290;
        /**
         * This starts a run of 18 consecutive values, from 2131296293 to 2131296310 at
         * adv_sdk_title.
         */
        public static final int adv_fb_adchoice_id=2131296293;
        public static final int adv_fb_media_id=2131296294;
        public static final int adv_fb_social_text=2131296295;
        public static final int adv_sdk_am_media=2131296296;
        public static final int adv_sdk_click_mask = 2131296297;
        public static final int adv_sdk_close_btn=2131296298;
        public static final int adv_sdk_corner_container = 2131296299;
        public static final int adv_sdk_corner_img=2131296300;
        public static final int adv_sdk_corner_text=2131296301;
        public static final int adv_sdk_desc=2131296302;
        public static final int adv_sdk_detail_layout=2131296303;
        public static final int adv_sdk_install_dl=2131296304;
        public static final int adv_sdk_install_icon=2131296305;
        public static final int adv_sdk_install_image=2131296306;
        public static final int adv_sdk_media_container = 2131296307;
        public static final int adv_sdk_media_layout=2131296308;
        public static final int adv_sdk_time_close_btn=2131296309;
        public static final int adv_sdk_title=2131296310;
        public static final int alertTitle=2131296317;
        public static final int am_ad_container=2131296320;
        public static final int async=2131296328;
        public static final int blocking=2131296340;
        public static final int buttonPanel=2131296344;
        public static final int cancel_action=2131296345;
        public static final int checkbox=2131296351;
        public static final int chronometer=2131296352;
        public static final int contentPanel=2131296363;
        public static final int custom=2131296369;
        public static final int customPanel=2131296370;
        public static final int decor_content_parent=2131296378;
        public static final int default_activity_button=2131296379;
        public static final int edit_query=2131296393;
        public static final int end_padder=2131296397;
        public static final int expand_activities_button=2131296409;
        public static final int expanded_menu=2131296410;
        public static final int forever=2131296419;
        public static final int home=2131296428;
        public static final int icon=2131296430;
        public static final int icon_group=2131296431;
        public static final int image=2131296434;
        public static final int info=2131296437;
        public static final int italic=2131296442;
        public static final int item_touch_helper_previous_elevation=2131296450;
        /**
         * line1 and line3 take adjacent numbers, 2131296482 and 2131296483. The numbers follow the
         * order of the listing, not any digit inside a name, so no value can be worked out from
         * its name alone.
         */
        public static final int line1=2131296482;
        public static final int line3=2131296483;
        public static final int listMode=2131296485;
        public static final int list_item=2131296487;
        public static final int media_actions=2131296523;
        public static final int message=2131296529;
        public static final int mopub_container=2131296532;
        public static final int msg_ad_card_time_count=2131296535;
        /**
         * This starts a run of 17 consecutive values, from 2131296577 through 2131296593.
         * msg_release_memory then jumps to 2131296603.
         */
        public static final int msg_mob_action_clear_webview_cache=2131296577;
        public static final int msg_mob_action_msg_logout_success=2131296578;
        public static final int msg_mob_message_end=2131296579;
        public static final int msg_mob_response_session_fail=2131296580;
        public static final int msg_mob_status_apk_installed=2131296581;
        public static final int msg_mob_status_apk_uninstalled=2131296582;
        public static final int msg_mob_status_check_file_attributes_error=2131296583;
        public static final int msg_mob_status_downlaod_common_fail=2131296584;
        public static final int msg_mob_status_downlaod_sdcard_cant_write=2131296585;
        public static final int msg_mob_status_downlaod_sdcard_full=2131296586;
        public static final int msg_mob_status_download_start=2131296587;
        public static final int msg_mob_status_networkinfo_change=2131296588;
        public static final int msg_mob_status_phone_power_connected=2131296589;
        public static final int msg_mob_status_phone_power_disconnected=2131296590;
        public static final int msg_mob_status_phone_screen_off=2131296591;
        public static final int msg_mob_status_phone_screen_on=2131296592;
        public static final int msg_mob_status_response_session_fail=2131296593;
        public static final int msg_release_memory=2131296603;
        public static final int multiply=2131296615;
        public static final int none=2131296633;
        public static final int normal=2131296634;
        public static final int notification_background=2131296636;
        public static final int notification_main_column=2131296641;
        public static final int notification_main_column_container=2131296642;
        public static final int parentPanel=2131296651;
        public static final int progress_circular=2131296661;
        public static final int progress_horizontal=2131296663;
        public static final int radio=2131296664;
        public static final int right_icon=2131296680;
        public static final int right_side=2131296681;
        public static final int screen=2131296696;
        public static final int scrollIndicatorDown=2131296698;
        public static final int scrollIndicatorUp=2131296699;
        public static final int scrollView=2131296700;
        /**
         * This starts a run of ten consecutive values, from 2131296702 to 2131296711 at
         * search_voice_btn.
         */
        public static final int search_badge=2131296702;
        public static final int search_bar=2131296703;
        public static final int search_button=2131296704;
        public static final int search_close_btn=2131296705;
        public static final int search_edit_frame=2131296706;
        public static final int search_go_btn=2131296707;
        public static final int search_mag_icon=2131296708;
        public static final int search_plate=2131296709;
        public static final int search_src_text=2131296710;
        public static final int search_voice_btn=2131296711;
        public static final int select_dialog_listview=2131296713;
        public static final int shortcut=2131296717;
        public static final int spacer=2131296729;
        public static final int split_action_bar=2131296731;
        public static final int src_atop=2131296734;
        public static final int src_in=2131296735;
        public static final int src_over=2131296736;
        public static final int status_bar_latest_event_content=2131296739;
        public static final int submenuarrow=2131296747;
        public static final int submit_area=2131296748;
        public static final int tabMode=2131296758;
        public static final int tag_transition_group=2131296759;
        public static final int text=2131296761;
        public static final int text2=2131296763;
        public static final int textSpacerNoButtons=2131296764;
        public static final int textSpacerNoTitle=2131296765;
        public static final int time=2131296770;
        public static final int title=2131296772;
        public static final int titleDividerNoCustom=2131296773;
        public static final int title_template=2131296778;
        public static final int topPanel=2131296783;
        /**
         * The value jumps by 73, from 2131296783 to 2131296856.
         */
        public static final int uniform=2131296856;
        public static final int up=2131296859;
        /**
         * This is the highest value in Id, 2131296874. It is still below the lowest Layout value,
         * 2131427328.
         */
        public static final int wrap_content=2131296874;
    }
}
