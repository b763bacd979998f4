package app.pooling;

/**
 * Holds the view tag ids that PoolingContainerKt reads once, when the class loads.
 */
public final class ViewTagIds {

    /** Identifies views that are poolng containers */
    public static int is_pooling_container_tag = R.id.is_pooling_container_tag;

    /** Identifies the PoolingTagHolder which store PoolingContainerListener */
    public static int pooling_container_listener_holder_tag;

    static {
        pooling_container_listener_holder_tag = R.id.pooling_container_listener_holder_tag;
    }
}
