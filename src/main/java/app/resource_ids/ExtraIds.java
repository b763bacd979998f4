/*
 * Holds four resource identifiers as non-final public static int fields.
 */
package app.resource_ids;

public final class ExtraIds
{
    public static int afk_gsa_jfasw = 2131558429;
    public static int afk_gsa_cgsdgsdg = 2131558428;
    public static int df_ffisbnnb_gasdw = 2131558485;
    public static int afk_gsa_jfasw_hafva = 2131558430;
}
