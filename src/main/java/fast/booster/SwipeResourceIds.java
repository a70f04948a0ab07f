package fast.booster;

import com.women.fast.booster.R;

/**
 * Resource ids of the swipe panel, grouped by kind. One home for the ids its views, service and
 * model read (ResourceIds holds the rest of the app's ids).
 */
public final class SwipeResourceIds {

    /**
     * Dimen and dimen differ only in case. Java resolves class names by exact case, so moving a
     * constant between them breaks whatever names it.
     */
    public static final class Dimen {
        public static final int catch_view_width = R.dimen.catch_view_width;
        public static final int catch_view_height = R.dimen.catch_view_height;
        public static final int catch_view_broad_size_base = R.dimen.catch_view_broad_size_base;
        public static final int app_icon_size = R.dimen.app_icon_size;
    }

    /**
     * Sizes of the fan views: the item, the indicator and its theme rings, the logo and the
     * loading view.
     */
    public static final class dimen {
        public static final int angleitem_half_size = R.dimen.angleitem_half_size;
        public static final int angleview_size = R.dimen.angleview_size;
        public static final int angleindicator_size = R.dimen.angleindicator_size;
        public static final int angleindicator_theme_size = R.dimen.angleindicator_theme_size;
        public static final int angleindicator_theme_innersize = R.dimen.angleindicator_theme_innersize;
        public static final int angleindicator_theme_outersize = R.dimen.angleindicator_theme_outersize;
        public static final int anglelogo_size = R.dimen.anglelogo_size;
        public static final int loadingview_size = R.dimen.loadingview_size;
    }

    /**
     * The full item size. Its half size, angleitem_half_size, lives in dimen, so the two are read
     * from different classes.
     */
    public static final class DimenIds {
        public static final int angleitem_size = R.dimen.angleitem_size;
    }

    /**
     * swipe_tool_on and swipe_tool_off are the images of a tool's two states.
     */
    public static final class drawable {
        public static final int shape_angle_item_bg = R.drawable.shape_angle_item_bg;
        public static final int swipe_item_add = R.drawable.swipe_item_add;
        public static final int swipe_tool_on = R.drawable.swipe_tool_on;
        public static final int swipe_tool_off = R.drawable.swipe_tool_off;
    }

    public static final class color {
        public static final int indicator_color = R.color.indicator_color;
    }

    /**
     * ToolActionHandler matches tools by the strings in the action array.
     */
    public static final class array {
        public static final int swipe_tools_action_array = R.array.swipe_tools_action_array;
        public static final int swipe_tools_title_array = R.array.swipe_tools_title_array;
    }

    public static final class xml {
        public static final int default_workspace = R.xml.default_workspace;
    }

    public static final class LayoutIds {
        public static final int angle_layout_child = R.layout.angle_layout_child;
        public static final int swipe_panel = R.layout.swipe_panel;
        public static final int swipe_item = R.layout.swipe_item;
        public static final int swipe_item_content = R.layout.swipe_item_content;
        public static final int swipe_edit_layout = R.layout.swipe_edit_layout;
    }

    public static final class StringIds {
        public static final int swipe_edit_header_title = R.string.swipe_edit_header_title;
        public static final int swipe_item_add = R.string.swipe_item_add;
    }

    /**
     * View ids inside the layouts above. findViewById finds one only within a layout that declares
     * it.
     */
    public static final class ItemIds {
        public static final int item_icon = R.id.item_icon;
        public static final int item_title = R.id.item_title;
        public static final int swipe_edit_header_title = R.id.swipe_edit_header_title;
        public static final int swipe_edit_content = R.id.swipe_edit_content;
        public static final int swipe_edit_footer_ok = R.id.swipe_edit_footer_ok;
        public static final int swipe_edit_footer_cancel = R.id.swipe_edit_footer_cancel;
        public static final int angle_menu = R.id.angle_menu;
        public static final int swipe_background = R.id.swipe_background;
        public static final int edit_favorite = R.id.edit_favorite;
        public static final int edit_tools = R.id.edit_tools;
    }
}
