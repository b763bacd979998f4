/*
 * Holds view identifiers as public static int fields, one per view name. The fields are not final,
 * so their values can be reassigned at runtime, and every reader sees the current value rather
 * than a compile-time constant inlined at the use site.
 */
package app.resource_ids;

public final class ViewIds
{
    public static int OnwUFOVhR = 2131361799;
    public static int PtRvmbdkIF = 2131361800;
    public static int bCDuwLhNQ = 2131361885;
    public static int title = 2131362908;
    public static int description = 2131362058;
    public static int card_view = 2131361912;
    public static int gas_gauge = 2131362170;
    public static int moreInfo = 2131362452;
    public static int list = 2131362411;
    public static int cagknas = 2131361905;
    public static int free_or_premium = 2131362168;
    public static int error_textview = 2131362144;
    public static int state_btnCancel = 2131362837;
    public static int button_drive = 2131361903;
    public static int button_purchase = 2131361904;
    public static int state_button = 2131362838;
    public static int screen_wait = 2131362765;
    public static int screen_main = 2131362764;
    public static int vSKqtzozyf = 2131362954;
}
