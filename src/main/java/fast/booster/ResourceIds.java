/*
 * Holds nothing but int constants, in five nested final classes, and no method reads or changes
 * them. Most fields are compile-time constants with their value written at the declaration, and
 * javac copies those values into any class that reads them. The rest are blank finals assigned in
 * their group's static block; a reader fetches those from the field at run time, after the nested
 * class has been initialised. Within each of the four large groups, values rise strictly in
 * declaration order and names are declared in string order. So no two constants in one group share
 * a value.
 */
package fast.booster;

/**
 * Integer ids grouped by kind into nested classes, and nothing else. Each group's values sit in a
 * range of their own: Color 2131099649..2131099874, Drawable 2131230726..2131231201, Id
 * 2131296264..2131296874, Layout 2131427328..2131427500. So a value found in one group is never
 * also in another. Every value is a positive int below Integer.MAX_VALUE (2147483647), and
 * arithmetic on them wraps past that.
 */
public final class ResourceIds {

    /**
     * Holds one constant, written in hex where every other group uses decimal. 0x7f090079 is
     * 2131296377 in decimal. That lies inside the Id group's range, between
     * dap_weather_notification_two_customer_rl (2131296375) and decor_content_parent (2131296378),
     * and matches no Id constant. A value placed in that gap in Id would equal it.
     */
    public static final class DataBindingIds {

        public static final int dataBinding = 0x7f090079;
    }


    /**
     * Values run from 2131427328 to 2131427500, with gaps. The abc_ entries from
     * abc_action_bar_title_item to abc_select_dialog_material are consecutive: 26 values,
     * 2131427328 to 2131427353. After them the numbers jump, with activity_weather next at
     * 2131427373.
     */
    public static final class Layout {
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_menu_item_layout = 2131427330;
        public static final int abc_action_menu_layout = 2131427331;
        public static final int abc_action_mode_bar = 2131427332;
        public static final int abc_action_mode_close_item_material = 2131427333;
        public static final int abc_activity_chooser_view = 2131427334;
        public static final int abc_activity_chooser_view_list_item = 2131427335;
        public static final int abc_alert_dialog_button_bar_material = 2131427336;
        public static final int abc_alert_dialog_material = 2131427337;
        public static final int abc_alert_dialog_title_material = 2131427338;

        public static final int abc_dialog_title_material = 2131427339;
        public static final int abc_expanded_menu_layout = 2131427340;
        public static final int abc_list_menu_item_checkbox = 2131427341;
        public static final int abc_list_menu_item_icon = 2131427342;
        public static final int abc_list_menu_item_layout = 2131427343;
        public static final int abc_list_menu_item_radio = 2131427344;
        public static final int abc_popup_menu_header_item_layout = 2131427345;
        public static final int abc_popup_menu_item_layout = 2131427346;
        public static final int abc_screen_content_include = 2131427347;
        public static final int abc_screen_simple = 2131427348;
        public static final int abc_screen_simple_overlay_action_mode = 2131427349;
        public static final int abc_screen_toolbar = 2131427350;
        public static final int abc_search_dropdown_item_icons_2line = 2131427351;
        public static final int abc_search_view = 2131427352;

        public static final int abc_select_dialog_material = 2131427353;

        /**
         * A blank final with no value here; the static block at the end of Layout gives it
         * 2131427373. Because it is not a constant variable, it cannot be a switch case label or
         * an annotation value. A class that reads it gets the value at run time, not a copy made
         * at compile time.
         */
        public static final int activity_weather;

        /**
         * direct_interstitial_layout (2131427448) and the next field, fragment_weather
         * (2131427449), hold adjacent numbers, even though only the first is a compile-time
         * constant.
         */
        public static final int direct_interstitial_layout = 2131427448;

        /**
         * Shares its name with Id.fragment_weather but not its value: 2131427449 here, 2131296420
         * in Id. Code must name the group, because static-importing the members of both groups
         * makes the simple name ambiguous wherever it is used.
         */
        public static final int fragment_weather;

        /**
         * Assigned 2131427463 in the static block, one below layout_weather_card (2131427464) on
         * the next line, which has its value inline.
         */
        public static final int layout_notification_weather;
        public static final int layout_weather_card = 2131427464;
        public static final int mp_banner_layout = 2131427471;
        public static final int notification_action = 2131427472;
        public static final int notification_action_tombstone = 2131427473;

        /**
         * notification_action_tombstone is 2131427473 and notification_media_action is 2131427475;
         * no constant in this group holds 2131427474.
         */
        public static final int notification_media_action = 2131427475;
        public static final int notification_media_cancel_action = 2131427476;
        public static final int notification_template_big_media = 2131427477;
        public static final int notification_template_big_media_custom = 2131427478;
        public static final int notification_template_big_media_narrow = 2131427479;
        public static final int notification_template_big_media_narrow_custom = 2131427480;
        public static final int notification_template_custom_big = 2131427481;
        public static final int notification_template_icon_group = 2131427482;
        public static final int notification_template_lines_media = 2131427483;
        public static final int notification_template_media = 2131427484;
        public static final int notification_template_media_custom = 2131427485;
        public static final int notification_template_part_chronometer = 2131427486;
        public static final int notification_template_part_time = 2131427487;

        public static final int select_dialog_item_material = 2131427488;
        public static final int select_dialog_multichoice_material = 2131427489;
        public static final int select_dialog_singlechoice_material = 2131427490;
        /**
         * support_simple_spinner_dropdown_item (2131427495) and tooltip (2131427500) end the
         * group, with tooltip as its largest value. No Layout constant holds 2131427491 to
         * 2131427494 or 2131427496 to 2131427499.
         */
        public static final int support_simple_spinner_dropdown_item = 2131427495;
        public static final int tooltip = 2131427500;

        static {
            // Runs once, when Layout is first initialised, for example on the first read of one of
            // these three fields. Reading a field with an inline constant does not trigger it.
            // Java requires each blank final to be assigned exactly once here; assigning one twice
            // fails to compile.
            activity_weather = 2131427373;
            fragment_weather = 2131427449;
            layout_notification_weather = 2131427463;
        }
    }

    /**
     * The largest group, from action0 (2131296264) to wrap_content (2131296874). Its static block
     * assigns 58 blank finals, one per line, mostly with iv_, layout_, msg_ and tv_ names. Every
     * other field in Id has its value inline.
     */
    public static final class Id {

        /**
         * action0 through actions run without a gap from 2131296264 to 2131296282, 19 values.
         * activity_chooser_view_content follows at 2131296283.
         */
        public static final int action0 = 2131296264;
        public static final int action_bar = 2131296265;
        public static final int action_bar_activity_content = 2131296266;
        public static final int action_bar_container = 2131296267;
        public static final int action_bar_root = 2131296268;
        public static final int action_bar_spinner = 2131296269;
        public static final int action_bar_subtitle = 2131296270;
        public static final int action_bar_title = 2131296271;

        public static final int action_container = 2131296272;
        public static final int action_context_bar = 2131296273;
        public static final int action_divider = 2131296274;
        public static final int action_image = 2131296275;
        public static final int action_menu_divider = 2131296276;
        public static final int action_menu_presenter = 2131296277;
        public static final int action_mode_bar = 2131296278;
        public static final int action_mode_bar_stub = 2131296279;
        public static final int action_mode_close_button = 2131296280;
        public static final int action_text = 2131296281;
        public static final int actions = 2131296282;

        public static final int activity_chooser_view_content = 2131296283;

        /**
         * From here on the values skip: ad_mopub_banner_view is 2131296287, ad_web is 2131296289
         * and add is 2131296290. A number lying between two neighbours therefore need not belong
         * to any constant.
         */
        public static final int ad_mopub_banner_view = 2131296287;

        public static final int ad_web = 2131296289;

        public static final int add = 2131296290;

        /**
         * The adv_sdk_ values step by two at first: 2131296296, 2131296298, 2131296300, 2131296302
         * and 2131296304. install_dl, install_icon and install_image then take 2131296304 to
         * 2131296306 in a row, and the step of two resumes with media_layout (2131296308) and
         * title (2131296310).
         */
        public static final int adv_sdk_am_media = 2131296296;

        public static final int adv_sdk_close_btn = 2131296298;

        public static final int adv_sdk_corner_img = 2131296300;

        public static final int adv_sdk_desc = 2131296302;

        public static final int adv_sdk_install_dl = 2131296304;
        public static final int adv_sdk_install_icon = 2131296305;
        public static final int adv_sdk_install_image = 2131296306;

        public static final int adv_sdk_media_layout = 2131296308;

        public static final int adv_sdk_title = 2131296310;

        /**
         * alertTitle (2131296317) sorts after the adv_sdk_ names because names are compared as
         * strings and 'l' comes after 'd'. Its value follows the same order.
         */
        public static final int alertTitle = 2131296317;

        public static final int async = 2131296328;

        public static final int blocking = 2131296340;

        public static final int buttonPanel = 2131296344;

        public static final int cancel_action = 2131296345;

        public static final int checkbox = 2131296351;
        public static final int chronometer = 2131296352;

        public static final int contentPanel = 2131296363;

        public static final int custom = 2131296369;
        public static final int customPanel = 2131296370;

        /**
         * A blank final set to 2131296372 in the static block, one below
         * dap_weather_notification_layout (2131296373) two lines down. Java class initialisation
         * runs that block before any ordinary read of this field, so a reader sees 2131296372, not
         * 0.
         */
        public static final int dap_weather_layout_sl;

        public static final int dap_weather_notification_layout = 2131296373;

        public static final int dap_weather_notification_rain_tv = 2131296374;

        public static final int dap_weather_notification_two_customer_rl = 2131296375;

        public static final int decor_content_parent = 2131296378;

        public static final int default_activity_button = 2131296379;

        public static final int edit_query = 2131296393;
        public static final int end_padder = 2131296397;
        public static final int expand_activities_button = 2131296409;
        public static final int expanded_menu = 2131296410;
        public static final int forever = 2131296419;

        /**
         * Set to 2131296420 in the static block, directly after forever (2131296419), which has
         * its value inline.
         */
        public static final int fragment_weather;

        public static final int home = 2131296428;
        public static final int icon = 2131296430;
        public static final int icon_group = 2131296431;
        public static final int image = 2131296434;
        public static final int info = 2131296437;
        public static final int italic = 2131296442;
        public static final int item_touch_helper_previous_elevation = 2131296450;

        /**
         * iv_close (2131296452) comes two after item_touch_helper_previous_elevation (2131296450);
         * no constant holds 2131296451.
         */
        public static final int iv_close;

        /**
         * The six iv_icon_ fields get 2131296457 to 2131296462 in the static block, one apart in
         * the order 1 to 6.
         */
        public static final int iv_icon_1;
        public static final int iv_icon_2;
        public static final int iv_icon_3;
        public static final int iv_icon_4;
        public static final int iv_icon_5;
        public static final int iv_icon_6;
        /**
         * iv_line is the only iv_ field with an inline value. Its neighbours iv_icon_6
         * (2131296462) and iv_loading (2131296464) are both static-block values, so among the iv_
         * names only iv_line can be a switch case label.
         */
        public static final int iv_line = 2131296463;
        public static final int iv_loading;

        public static final int iv_weather_icon;
        public static final int iv_wind;
        /**
         * layout_ad_container through layout_loading get 2131296473 to 2131296476 in the static
         * block. layout_wind gets 2131296478, and layout_wind_rain, the only inline member of this
         * run, is 2131296479.
         */
        public static final int layout_ad_container;
        public static final int layout_current_weather;
        public static final int layout_forecast_weather;
        public static final int layout_loading;

        public static final int layout_wind;
        public static final int layout_wind_rain = 2131296479;
        public static final int line1 = 2131296482;
        public static final int line3 = 2131296483;

        public static final int listMode = 2131296485;
        public static final int list_item = 2131296487;
        public static final int media_actions = 2131296523;
        public static final int message = 2131296529;

        /**
         * msg_add_ad_view gets 2131296552, well below msg_create_shortcut_on_fail (2131296572) on
         * the next line. The msg_ block is therefore not contiguous: no constant holds 2131296553
         * to 2131296571.
         */
        public static final int msg_add_ad_view;
        public static final int msg_create_shortcut_on_fail = 2131296572;

        public static final int msg_create_shortcut_on_success = 2131296573;

        public static final int msg_create_shortcut_on_wait = 2131296574;

        /**
         * The two msg_get_weather_ fields are set to 2131296575 and 2131296576, between
         * msg_create_shortcut_on_wait (2131296574) and msg_mob_action_clear_webview_cache
         * (2131296577). The run from 2131296572 to 2131296593 has no gap, although it mixes inline
         * and static-block values.
         */
        public static final int msg_get_weather_daily_success;
        public static final int msg_get_weather_today_success;

        public static final int msg_mob_action_clear_webview_cache = 2131296577;
        public static final int msg_mob_action_msg_logout_success = 2131296578;

        public static final int msg_mob_message_end = 2131296579;
        public static final int msg_mob_response_session_fail = 2131296580;

        public static final int msg_mob_status_apk_installed = 2131296581;
        public static final int msg_mob_status_apk_uninstalled = 2131296582;
        public static final int msg_mob_status_check_file_attributes_error = 2131296583;
        public static final int msg_mob_status_downlaod_common_fail = 2131296584;
        public static final int msg_mob_status_downlaod_sdcard_cant_write = 2131296585;
        public static final int msg_mob_status_downlaod_sdcard_full = 2131296586;
        public static final int msg_mob_status_download_start = 2131296587;
        public static final int msg_mob_status_networkinfo_change = 2131296588;
        public static final int msg_mob_status_phone_power_connected = 2131296589;
        public static final int msg_mob_status_phone_power_disconnected = 2131296590;
        public static final int msg_mob_status_phone_screen_off = 2131296591;
        public static final int msg_mob_status_phone_screen_on = 2131296592;
        public static final int msg_mob_status_response_session_fail = 2131296593;

        /**
         * The msg_receive_ constants run from 2131296596 to 2131296601. msg_recheck_add_ad_view
         * follows at 2131296602 from the static block, and msg_release_memory at 2131296603
         * inline.
         */
        public static final int msg_receive_check_string_file_end = 2131296596;
        public static final int msg_receive_creat_string_file_end = 2131296597;
        public static final int msg_receive_referrer_url = 2131296598;
        public static final int msg_receive_reinstall_check_info = 2131296599;
        public static final int msg_receive_swipe_close = 2131296600;
        public static final int msg_receive_true_user_info = 2131296601;
        public static final int msg_recheck_add_ad_view;
        public static final int msg_release_memory = 2131296603;

        /**
         * msg_weather_card_click (2131296606) is inline. The seven msg_weather_ fields after it
         * are static-block values: 2131296607, then 2131296609 to 2131296614. No constant holds
         * 2131296608.
         */
        public static final int msg_weather_card_click = 2131296606;
        public static final int msg_weather_close;
        public static final int msg_weather_jump_more;
        public static final int msg_weather_jump_wait;
        public static final int msg_weather_notify_click;
        public static final int msg_weather_notify_show;
        public static final int msg_weather_open;

        public static final int msg_weather_open_detail;
        /**
         * multiply (2131296615) comes right after msg_weather_open_detail (2131296614), and the
         * next value, for none, jumps to 2131296633.
         */
        public static final int multiply = 2131296615;
        public static final int none = 2131296633;
        public static final int normal = 2131296634;

        public static final int notification_background = 2131296636;

        public static final int notification_main_column = 2131296641;
        public static final int notification_main_column_container = 2131296642;
        public static final int parentPanel = 2131296651;

        public static final int progress_circular = 2131296661;
        public static final int progress_horizontal = 2131296663;
        public static final int radio = 2131296664;
        public static final int right_icon = 2131296680;
        public static final int right_side = 2131296681;

        /**
         * Set to 2131296691 in the static block, between right_side (2131296681) and screen
         * (2131296696).
         */
        public static final int root;
        public static final int screen = 2131296696;
        public static final int scrollIndicatorDown = 2131296698;
        public static final int scrollIndicatorUp = 2131296699;

        public static final int scrollView = 2131296700;
        /**
         * The search_ constants run without a gap from 2131296702 to 2131296711.
         */
        public static final int search_badge = 2131296702;
        public static final int search_bar = 2131296703;
        public static final int search_button = 2131296704;
        public static final int search_close_btn = 2131296705;
        public static final int search_edit_frame = 2131296706;
        public static final int search_go_btn = 2131296707;
        public static final int search_mag_icon = 2131296708;
        public static final int search_plate = 2131296709;
        public static final int search_src_text = 2131296710;
        public static final int search_voice_btn = 2131296711;
        public static final int select_dialog_listview = 2131296713;
        public static final int shortcut = 2131296717;
        public static final int spacer = 2131296729;
        public static final int split_action_bar = 2131296731;
        public static final int src_atop = 2131296734;
        public static final int src_in = 2131296735;
        public static final int src_over = 2131296736;
        public static final int status_bar_latest_event_content = 2131296739;
        public static final int submenuarrow = 2131296747;
        public static final int submit_area = 2131296748;
        public static final int tabMode = 2131296758;
        public static final int tag_transition_group = 2131296759;
        public static final int text = 2131296761;
        public static final int text2 = 2131296763;
        public static final int textSpacerNoButtons = 2131296764;
        public static final int textSpacerNoTitle = 2131296765;

        public static final int time = 2131296770;
        public static final int title = 2131296772;
        public static final int titleDividerNoCustom = 2131296773;

        public static final int title_template = 2131296778;
        public static final int topPanel = 2131296783;

        /**
         * Every tv_ field except tv_split is a blank final, set in the static block from
         * tv_city_name (2131296800) up to tv_wind_text (2131296855). Within each numbered set
         * shown, the value grows by one per step, so item n equals item 1 plus n minus 1. For
         * example, tv_temperature_4 is 2131296836 + 3 = 2131296839, and tv_week_1 to tv_week_6 are
         * 2131296848 to 2131296853.
         */
        public static final int tv_city_name;
        public static final int tv_date_1;
        public static final int tv_date_2;
        public static final int tv_date_3;
        public static final int tv_date_4;
        public static final int tv_date_5;
        public static final int tv_date_6;
        public static final int tv_forecast;
        public static final int tv_location;
        public static final int tv_relativeHumidity;
        /**
         * tv_split is the only tv_ field with an inline value: 2131296834, one below
         * tv_temperature (2131296835), which the static block sets.
         */
        public static final int tv_split = 2131296834;
        public static final int tv_temperature;
        public static final int tv_temperature_1;
        public static final int tv_temperature_2;
        public static final int tv_temperature_3;
        public static final int tv_temperature_4;
        public static final int tv_temperature_5;
        public static final int tv_temperature_6;
        public static final int tv_update_time;
        public static final int tv_weather;
        public static final int tv_weather_text;
        public static final int tv_weather_top_text;
        public static final int tv_week_1;
        public static final int tv_week_2;
        public static final int tv_week_3;
        public static final int tv_week_4;
        public static final int tv_week_5;
        public static final int tv_week_6;
        public static final int tv_wind;
        public static final int tv_wind_text;
        /**
         * uniform (2131296856) and up (2131296859) go back to inline values, right above
         * tv_wind_text (2131296855), the last static-block entry.
         */
        public static final int uniform = 2131296856;
        public static final int up = 2131296859;

        public static final int v_root = 2131296861;
        /**
         * wrap_content is the largest value in Id, 2131296874, the upper bound the class comment
         * gives for this group.
         */
        public static final int wrap_content = 2131296874;

        static {
            // Assigns the 58 blank finals in the order they are declared above, and the values
            // rise line by line from 2131296372 to 2131296855. The first read of any of these
            // fields runs the whole block; reading only inline constants never triggers it.
            dap_weather_layout_sl = 2131296372;
            fragment_weather = 2131296420;
            iv_close = 2131296452;
            iv_icon_1 = 2131296457;
            iv_icon_2 = 2131296458;
            iv_icon_3 = 2131296459;
            iv_icon_4 = 2131296460;
            iv_icon_5 = 2131296461;
            iv_icon_6 = 2131296462;
            iv_loading = 2131296464;
            iv_weather_icon = 2131296467;
            iv_wind = 2131296468;
            layout_ad_container = 2131296473;
            layout_current_weather = 2131296474;
            layout_forecast_weather = 2131296475;
            layout_loading = 2131296476;
            layout_wind = 2131296478;
            msg_add_ad_view = 2131296552;
            msg_get_weather_daily_success = 2131296575;
            msg_get_weather_today_success = 2131296576;
            msg_recheck_add_ad_view = 2131296602;
            msg_weather_close = 2131296607;
            msg_weather_jump_more = 2131296609;
            msg_weather_jump_wait = 2131296610;
            msg_weather_notify_click = 2131296611;
            msg_weather_notify_show = 2131296612;
            msg_weather_open = 2131296613;
            msg_weather_open_detail = 2131296614;
            // root takes 2131296691, between msg_weather_open_detail (2131296614) and tv_city_name
            // (2131296800), which keeps the block in rising order.
            root = 2131296691;
            tv_city_name = 2131296800;
            tv_date_1 = 2131296807;
            tv_date_2 = 2131296808;
            tv_date_3 = 2131296809;
            tv_date_4 = 2131296810;
            tv_date_5 = 2131296811;
            tv_date_6 = 2131296812;
            tv_forecast = 2131296814;
            tv_location = 2131296819;
            tv_relativeHumidity = 2131296829;
            tv_temperature = 2131296835;
            tv_temperature_1 = 2131296836;
            tv_temperature_2 = 2131296837;
            tv_temperature_3 = 2131296838;
            tv_temperature_4 = 2131296839;
            tv_temperature_5 = 2131296840;
            tv_temperature_6 = 2131296841;
            tv_update_time = 2131296844;
            tv_weather = 2131296845;
            tv_weather_text = 2131296846;
            tv_weather_top_text = 2131296847;
            tv_week_1 = 2131296848;
            tv_week_2 = 2131296849;
            tv_week_3 = 2131296850;
            tv_week_4 = 2131296851;
            tv_week_5 = 2131296852;
            tv_week_6 = 2131296853;
            tv_wind = 2131296854;
            tv_wind_text = 2131296855;
        }
    }

    /**
     * Values run from 2131230726 to 2131231201. 42 fields are blank finals set in the static
     * block: the names made of w and digits, plus w1_notify_small_icon and w1_wind_n. Every other
     * Drawable constant has its value inline.
     */
    public static final class Drawable {

        /**
         * The abc_ drawables run without a gap from 2131230726 to abc_vector_test at 2131230808,
         * 83 values. adv_close then jumps to 2131230816.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        public static final int abc_cab_background_internal_bg = 2131230739;
        public static final int abc_cab_background_top_material = 2131230740;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230741;

        public static final int abc_control_background_material = 2131230742;
        public static final int abc_dialog_material_background = 2131230743;
        public static final int abc_edit_text_material = 2131230744;
        public static final int abc_ic_ab_back_material = 2131230745;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
        public static final int abc_ic_clear_material = 2131230747;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public static final int abc_ic_go_search_api_material = 2131230749;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_overflow_material = 2131230752;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        public static final int abc_ic_search_api_material = 2131230756;
        public static final int abc_ic_star_black_16dp = 2131230757;
        public static final int abc_ic_star_black_36dp = 2131230758;
        public static final int abc_ic_star_black_48dp = 2131230759;
        public static final int abc_ic_star_half_black_16dp = 2131230760;
        public static final int abc_ic_star_half_black_36dp = 2131230761;
        public static final int abc_ic_star_half_black_48dp = 2131230762;
        public static final int abc_ic_voice_search_api_material = 2131230763;
        public static final int abc_item_background_holo_dark = 2131230764;
        public static final int abc_item_background_holo_light = 2131230765;
        public static final int abc_list_divider_mtrl_alpha = 2131230766;
        public static final int abc_list_focused_holo = 2131230767;

        public static final int abc_list_longpressed_holo = 2131230768;
        public static final int abc_list_pressed_holo_dark = 2131230769;
        public static final int abc_list_pressed_holo_light = 2131230770;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;

        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        public static final int abc_list_selector_holo_dark = 2131230775;
        public static final int abc_list_selector_holo_light = 2131230776;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        public static final int abc_ratingbar_indicator_material = 2131230779;
        public static final int abc_ratingbar_material = 2131230780;
        public static final int abc_ratingbar_small_material = 2131230781;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
        public static final int abc_seekbar_thumb_material = 2131230787;
        public static final int abc_seekbar_tick_mark_material = 2131230788;

        public static final int abc_seekbar_track_material = 2131230789;
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;

        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;

        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;

        public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;

        public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;

        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        public static final int abc_vector_test = 2131230808;
        public static final int adv_close = 2131230816;

        /**
         * dark_privacy_icon is 2131230967 and light_privacy_icon is 2131231032, 65 apart. No
         * Drawable constant holds the values between them.
         */
        public static final int dark_privacy_icon = 2131230967;

        public static final int light_privacy_icon = 2131231032;

        /**
         * notification_action_background is 2131231050. The six notification_bg names then run
         * without a gap from 2131231054 to 2131231059. notification_icon_background follows at
         * 2131231064, and the three template and tile entries together with
         * notify_panel_notification_icon_bg take 2131231067 to 2131231070.
         */
        public static final int notification_action_background = 2131231050;
        public static final int notification_bg = 2131231054;
        public static final int notification_bg_low = 2131231055;
        public static final int notification_bg_low_normal = 2131231056;
        public static final int notification_bg_low_pressed = 2131231057;
        public static final int notification_bg_normal = 2131231058;
        public static final int notification_bg_normal_pressed = 2131231059;

        public static final int notification_icon_background = 2131231064;

        public static final int notification_template_icon_bg = 2131231067;
        public static final int notification_template_icon_low_bg = 2131231068;
        public static final int notification_tile_bg = 2131231069;
        public static final int notify_panel_notification_icon_bg = 2131231070;
        /**
         * tooltip_frame_dark (2131231139) and tooltip_frame_light (2131231140) are the last inline
         * values before w1, which the static block sets to 2131231141.
         */
        public static final int tooltip_frame_dark = 2131231139;
        public static final int tooltip_frame_light = 2131231140;

        /**
         * Names are in string order, not numeric order: w1 is followed by w11 to w19 (2131231142
         * to 2131231150), then the w1_ names, and w2 (2131231172) only after those. The values
         * follow that same order, so the number in a name says nothing about its value. For
         * example, w2 minus w1 is 31, not 1.
         */
        public static final int w1;

        public static final int w11;
        public static final int w12;
        public static final int w13;
        public static final int w14;
        public static final int w15;
        public static final int w16;
        public static final int w17;
        public static final int w18;
        public static final int w19;

        /**
         * The w1_ constants run from w1_bg_loading (2131231151) to
         * w1_weather_notification_third_wind_speed (2131231170). Only w1_notify_small_icon breaks
         * the run of inline values; the static block sets it to 2131231161, so the values stay
         * unbroken.
         */
        public static final int w1_bg_loading = 2131231151;
        public static final int w1_defalut_main_ad_big = 2131231152;
        public static final int w1_defalut_view_cloud = 2131231153;
        public static final int w1_default_main_ad_logo = 2131231154;
        public static final int w1_default_main_loading = 2131231155;
        public static final int w1_default_view_item_icon = 2131231156;
        public static final int w1_ic_jump_more = 2131231157;
        public static final int w1_iv_close = 2131231158;
        public static final int w1_nofication_icon = 2131231159;
        public static final int w1_notification_more = 2131231160;
        public static final int w1_notify_small_icon;
        public static final int w1_sunny = 2131231162;
        public static final int w1_v2_toolbox_card_btn_normal_bg = 2131231163;
        public static final int w1_v2_toolbox_card_btn_pressed_bg = 2131231164;
        public static final int w1_weather_enter_iv = 2131231165;
        public static final int w1_weather_notification_rain = 2131231166;
        public static final int w1_weather_notification_third_location = 2131231167;
        public static final int w1_weather_notification_third_notic = 2131231168;
        public static final int w1_weather_notification_third_rain = 2131231169;
        public static final int w1_weather_notification_third_wind_speed = 2131231170;

        /**
         * w1_wind_n (2131231171) is the last of the w1_ names and sits one below w2 (2131231172).
         */
        public static final int w1_wind_n;

        /**
         * w20 to w30 follow w2 at 2131231173 to 2131231183. No field is named w31, and w32 takes
         * the next number, 2131231184, so the names skip there but the values do not.
         */
        public static final int w2;
        public static final int w20;
        public static final int w21;
        public static final int w22;
        public static final int w23;
        public static final int w24;
        public static final int w25;
        public static final int w26;
        public static final int w27;
        public static final int w28;
        public static final int w29;
        public static final int w30;

        /**
         * w32 to w39 take 2131231184 to 2131231191. No field is named w3, and w4 (2131231192)
         * comes after w39 because '4' sorts after '3'.
         */
        public static final int w32;
        public static final int w33;
        public static final int w34;
        public static final int w35;
        public static final int w36;
        public static final int w37;
        public static final int w38;
        public static final int w39;

        /**
         * w4 (2131231192) is followed by w40 to w44 at 2131231193 to 2131231197.
         */
        public static final int w4;
        public static final int w40;
        public static final int w41;
        public static final int w42;
        public static final int w43;
        public static final int w44;

        /**
         * w5 to w8 end the group at 2131231198 to 2131231201; no field is named w9 or w10.
         */
        public static final int w5;
        public static final int w6;
        public static final int w7;
        public static final int w8;

        static {
            // Assigns the 42 blank finals in declaration order, from w1 (2131231141) to w8
            // (2131231201). Each line adds exactly one to the previous value, with two exceptions
            // where inline constants fill the numbers between. w19 (2131231150) to
            // w1_notify_small_icon (2131231161) is a step of 11, and from there to w1_wind_n
            // (2131231171) is a step of 10. That gives 39 steps of one plus 21, which is 60.
            w1 = 2131231141;
            w11 = 2131231142;
            w12 = 2131231143;
            w13 = 2131231144;
            w14 = 2131231145;
            w15 = 2131231146;
            w16 = 2131231147;
            w17 = 2131231148;
            w18 = 2131231149;
            w19 = 2131231150;
            w1_notify_small_icon = 2131231161;
            w1_wind_n = 2131231171;
            w2 = 2131231172;
            w20 = 2131231173;
            w21 = 2131231174;
            w22 = 2131231175;
            w23 = 2131231176;
            w24 = 2131231177;
            w25 = 2131231178;
            w26 = 2131231179;
            w27 = 2131231180;
            w28 = 2131231181;
            w29 = 2131231182;
            w30 = 2131231183;
            w32 = 2131231184;
            w33 = 2131231185;
            w34 = 2131231186;
            w35 = 2131231187;
            w36 = 2131231188;
            w37 = 2131231189;
            w38 = 2131231190;
            w39 = 2131231191;
            w4 = 2131231192;
            w40 = 2131231193;
            w41 = 2131231194;
            w42 = 2131231195;
            w43 = 2131231196;
            w44 = 2131231197;
            w5 = 2131231198;
            w6 = 2131231199;
            w7 = 2131231200;
            w8 = 2131231201;
        }
    }

    /**
     * Values run from 2131099649 to 2131099874. Only weather_act_day_bg_color and
     * weather_act_night_bg_color are blank finals; every other Color constant has its value
     * inline.
     */
    public static final class Color {
        /**
         * The abc_ colours run without a gap from 2131099649 to 2131099672, 24 values.
         * accent_material_dark then starts at 2131099676.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        public static final int abc_btn_colored_text_material = 2131099652;
        public static final int abc_color_highlight_material = 2131099653;

        public static final int abc_hint_foreground_material_dark = 2131099654;
        public static final int abc_hint_foreground_material_light = 2131099655;
        public static final int abc_input_method_navigation_guard = 2131099656;

        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        public static final int abc_primary_text_disable_only_material_light = 2131099658;

        public static final int abc_primary_text_material_dark = 2131099659;
        public static final int abc_primary_text_material_light = 2131099660;

        public static final int abc_search_url_text = 2131099661;
        public static final int abc_search_url_text_normal = 2131099662;
        public static final int abc_search_url_text_pressed = 2131099663;
        public static final int abc_search_url_text_selected = 2131099664;

        public static final int abc_secondary_text_material_dark = 2131099665;
        public static final int abc_secondary_text_material_light = 2131099666;

        public static final int abc_tint_btn_checkable = 2131099667;
        public static final int abc_tint_default = 2131099668;
        public static final int abc_tint_edittext = 2131099669;
        public static final int abc_tint_seek_thumb = 2131099670;
        public static final int abc_tint_spinner = 2131099671;
        public static final int abc_tint_switch_track = 2131099672;
        /**
         * Every name in this group ending in _dark is followed by its _light twin at the next
         * value. For example, accent_material_dark is 2131099676 and accent_material_light is
         * 2131099677.
         */
        public static final int accent_material_dark = 2131099676;
        public static final int accent_material_light = 2131099677;
        public static final int background_floating_material_dark = 2131099694;
        public static final int background_floating_material_light = 2131099695;
        public static final int background_material_dark = 2131099696;
        public static final int background_material_light = 2131099697;

        public static final int bright_foreground_disabled_material_dark = 2131099700;
        public static final int bright_foreground_disabled_material_light = 2131099701;
        public static final int bright_foreground_inverse_material_dark = 2131099702;
        public static final int bright_foreground_inverse_material_light = 2131099703;
        public static final int bright_foreground_material_dark = 2131099704;
        public static final int bright_foreground_material_light = 2131099705;
        public static final int button_material_dark = 2131099706;
        public static final int button_material_light = 2131099707;
        public static final int dim_foreground_disabled_material_dark = 2131099751;
        public static final int dim_foreground_disabled_material_light = 2131099752;
        public static final int dim_foreground_material_dark = 2131099753;
        public static final int dim_foreground_material_light = 2131099754;
        public static final int error_color_material = 2131099755;

        public static final int foreground_material_dark = 2131099760;
        public static final int foreground_material_light = 2131099761;
        public static final int highlighted_text_material_dark = 2131099765;
        public static final int highlighted_text_material_light = 2131099766;

        /**
         * The material_ colours are not consecutive. blue_grey_800, 900 and 950 are 2131099787,
         * 2131099789 and 2131099791, and deep_teal_200 and deep_teal_500 also differ by two.
         */
        public static final int material_blue_grey_800 = 2131099787;
        public static final int material_blue_grey_900 = 2131099789;
        public static final int material_blue_grey_950 = 2131099791;

        public static final int material_deep_teal_200 = 2131099793;
        public static final int material_deep_teal_500 = 2131099795;
        public static final int material_grey_100 = 2131099796;
        public static final int material_grey_300 = 2131099797;
        /**
         * material_grey_50 (2131099798) comes after material_grey_300 (2131099797) because names
         * sort as strings, with '5' after '3'. Its value follows that order, not the number in its
         * name.
         */
        public static final int material_grey_50 = 2131099798;
        public static final int material_grey_600 = 2131099799;
        public static final int material_grey_800 = 2131099800;
        public static final int material_grey_850 = 2131099801;
        public static final int material_grey_900 = 2131099802;

        /**
         * The notification_ colours step by two: 2131099809, 2131099811 and 2131099813.
         */
        public static final int notification_action_color_filter = 2131099809;

        public static final int notification_icon_bg_color = 2131099811;
        public static final int notification_material_background_media_default_color = 2131099813;
        public static final int primary_dark_material_dark = 2131099817;
        public static final int primary_dark_material_light = 2131099818;
        public static final int primary_material_dark = 2131099819;
        public static final int primary_material_light = 2131099820;
        public static final int primary_text_default_material_dark = 2131099821;
        public static final int primary_text_default_material_light = 2131099822;

        public static final int primary_text_disabled_material_dark = 2131099823;
        public static final int primary_text_disabled_material_light = 2131099824;

        public static final int ripple_material_dark = 2131099833;
        public static final int ripple_material_light = 2131099834;
        public static final int secondary_text_default_material_dark = 2131099835;
        public static final int secondary_text_default_material_light = 2131099836;
        public static final int secondary_text_disabled_material_dark = 2131099837;
        public static final int secondary_text_disabled_material_light = 2131099838;

        public static final int switch_thumb_disabled_material_dark = 2131099851;
        public static final int switch_thumb_disabled_material_light = 2131099852;
        public static final int switch_thumb_material_dark = 2131099853;
        public static final int switch_thumb_material_light = 2131099854;
        public static final int switch_thumb_normal_material_dark = 2131099855;
        public static final int switch_thumb_normal_material_light = 2131099856;
        public static final int tooltip_background_dark = 2131099863;
        public static final int tooltip_background_light = 2131099864;

        /**
         * The two weather_act_ colours get 2131099870 and 2131099871 from the static block below.
         * The three constants after them continue inline at 2131099872 to 2131099874.
         */
        public static final int weather_act_day_bg_color;
        public static final int weather_act_night_bg_color;

        public static final int weather_card_bg = 2131099872;
        public static final int weather_view_text_color = 2131099873;

        /**
         * white is the largest value in Color, 2131099874, the upper bound the class comment gives
         * for this group.
         */
        public static final int white = 2131099874;

        static {
            // The only assignments in Color. Removing either one leaves a blank final unassigned
            // and the class no longer compiles.
            weather_act_day_bg_color = 2131099870;
            weather_act_night_bg_color = 2131099871;
        }
    }
}
