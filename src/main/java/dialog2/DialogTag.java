/*
 * Serializable name for a dialog that can be chained under a parent tag. Each tag links to its
 * parent, to the root of its chain and to the last child attached to it. Equality and hashing use
 * only the tag's own string, so tags with the same name but different parents are equal.
 */
package dialog2;

import java.io.Serializable;

public final class DialogTag implements Serializable {
    public String tag;
    public DialogTag root;
    public DialogTag parent;
    public DialogTag child;

    public DialogTag() {
    }

    public DialogTag(String tag) {
        this.tag = tag;
        this.root = this;
    }

    public DialogTag(String tag, DialogTag parent) {
        this.tag = tag;
        this.parent = parent;
        // Attaching this tag replaces any earlier child of the parent.
        this.parent.child = this;
        this.root = this.parent.root;
    }

    @Override
    public final DialogTag clone() {
        String tag = this.tag;
        // Copies the parent chain recursively, so the copy shares no tags with the original;
        // children are not copied.
        return parent != null ? new DialogTag(tag, parent.clone()) : new DialogTag(tag);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o != null && DialogTag.class == o.getClass()) {
            // A null own string throws here and in hashCode, for example after the no-argument
            // constructor.
            if (!tag.equals(((DialogTag) o).tag)) {
                return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return tag.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        DialogTag parent = this.parent;
        // Prints the chain from the root down, so root "a" with child "b" gives "a:b".
        return sb.append(parent != null ? parent.toString() + ":" : "").append(tag).toString();
    }
}
