/*
 * Table of named integer resource ids, one mutable static field per name. It holds data only and
 * contains no logic.
 */
package app.resourceids;

/**
 * The fields are static but not final, so they are not compile-time constants. They cannot serve
 * as switch case labels, and assigning one at run time changes it for every later reader.
 */
public final class ResourceIds {
    /**
     * The values rise in the order the names sort as text, not in the order of any number inside a
     * name.
     */
    public static int accessibility_action_clickable_span = 2131361809;
    public static int accessibility_custom_action_0 = 2131361810;
    public static int accessibility_custom_action_1 = 2131361811;
    /**
     * Example of that text order: accessibility_custom_action_10 through _19 come right after _1
     * and before _2, and their values follow that same order.
     */
    public static int accessibility_custom_action_10 = 2131361812;
    public static int accessibility_custom_action_11 = 2131361813;
    public static int accessibility_custom_action_12 = 2131361814;
    public static int accessibility_custom_action_13 = 2131361815;
    public static int accessibility_custom_action_14 = 2131361816;
    public static int accessibility_custom_action_15 = 2131361817;
    public static int accessibility_custom_action_16 = 2131361818;
    public static int accessibility_custom_action_17 = 2131361819;
    public static int accessibility_custom_action_18 = 2131361820;
    public static int accessibility_custom_action_19 = 2131361821;
    public static int accessibility_custom_action_2 = 2131361822;
    public static int accessibility_custom_action_20 = 2131361823;
    public static int accessibility_custom_action_21 = 2131361824;
    public static int accessibility_custom_action_22 = 2131361825;
    public static int accessibility_custom_action_23 = 2131361826;
    public static int accessibility_custom_action_24 = 2131361827;
    public static int accessibility_custom_action_25 = 2131361828;
    public static int accessibility_custom_action_26 = 2131361829;
    public static int accessibility_custom_action_27 = 2131361830;
    public static int accessibility_custom_action_28 = 2131361831;
    public static int accessibility_custom_action_29 = 2131361832;
    public static int accessibility_custom_action_3 = 2131361833;
    public static int accessibility_custom_action_30 = 2131361834;
    public static int accessibility_custom_action_31 = 2131361835;
    public static int accessibility_custom_action_4 = 2131361836;
    public static int accessibility_custom_action_5 = 2131361837;
    public static int accessibility_custom_action_6 = 2131361838;
    public static int accessibility_custom_action_7 = 2131361839;
    public static int accessibility_custom_action_8 = 2131361840;
    public static int accessibility_custom_action_9 = 2131361841;
    /**
     * The values are not contiguous: gaps appear between neighbouring names, as here after
     * accessibility_custom_action_9. No id can be derived by adding an offset to another one.
     */
    public static int action_container = 2131361849;
    public static int action_divider = 2131361851;
    public static int action_image = 2131361852;
    public static int action_text = 2131361858;
    public static int actions = 2131361859;
    public static int async = 2131361880;
    public static int blocking = 2131361899;
    public static int chronometer = 2131361951;
    public static int dialog_button = 2131362064;
    public static int forever = 2131362166;
    public static int fragment_container_view_tag = 2131362167;
    public static int icon = 2131362241;
    public static int icon_group = 2131362242;
    public static int info = 2131362254;
    public static int italic = 2131362261;
    public static int line1 = 2131362408;
    public static int line3 = 2131362409;
    public static int normal = 2131362571;
    public static int notification_background = 2131362573;
    public static int notification_main_column = 2131362574;
    public static int notification_main_column_container = 2131362575;
    public static int right_icon = 2131362697;
    public static int right_side = 2131362698;
    public static int special_effects_controller_view_tag = 2131362808;
    public static int tag_accessibility_actions = 2131362848;
    public static int tag_accessibility_clickable_spans = 2131362849;
    public static int tag_accessibility_heading = 2131362850;
    public static int tag_accessibility_pane_title = 2131362851;
    public static int tag_screen_reader_focusable = 2131362855;
    public static int tag_transition_group = 2131362857;
    public static int tag_unhandled_key_event_manager = 2131362858;
    public static int tag_unhandled_key_listeners = 2131362859;
    public static int text = 2131362869;
    public static int text2 = 2131362870;
    public static int time = 2131362887;
    public static int title = 2131362908;
    public static int view_tree_lifecycle_owner = 2131362959;
    public static int view_tree_saved_state_registry_owner = 2131362961;
    public static int view_tree_view_model_store_owner = 2131362962;
    public static int visible_removing_fragment_view_tag = 2131362964;
}
