package playcore;

/**
 * Names a Play Core listener registry in its log lines.
 */
public final class ListenerTag {
    public final String tag;

    public ListenerTag(String tag) {
        this.tag = tag;
    }
}
