/*
 * Holds integer identifiers for boolean configuration resources as mutable static fields, one per
 * name; nothing in this document reads them.
 */
package app.layout;

public final class BoolRes {
    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
    public static int cx_UseHuaweiMlTtsKit = 2131034114;
    public static int is10InchTablet = 2131034116;
    public static int mtrl_btn_textappearance_all_caps = 2131034117;
}
