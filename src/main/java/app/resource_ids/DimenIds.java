/*
 * Holds dimension resource identifiers as non-final public static int fields, so readers always
 * get the current value.
 */
package app.resource_ids;

public final class DimenIds
{
    public static int single_padding = 2131166032;
    public static int double_padding = 2131165363;
    public static int header_gap = 2131165367;
    public static int max_padding = 2131165797;
    public static int row_gap = 2131166031;
    public static int card_margin = 2131165277;
}
