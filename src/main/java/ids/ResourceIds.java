/*
 * Holds one static, non-final int resource id.
 */
package ids;

public final class ResourceIds {
    public static int view_tree_lifecycle_owner = 0x7f0a048f;
}
