/*
 * Holds one mutable static int resource id, abc_vector_test.
 */
package app.resources;

public final class ResourceIds {
    public static int abc_vector_test = 2131230845;
}
