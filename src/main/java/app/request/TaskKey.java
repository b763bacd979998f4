/*
 * Identifies a task by type and id, compared by value with nulls allowed, so it can serve as a map
 * key; TaskManager sets type to its stateKey and id to the task class name.
 */
package app.request;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public final class TaskKey implements Serializable {

    public String type;
    public String id;

    public TaskKey() {}

    public TaskKey(int i) {}

    @Override public final boolean equals(Object o)  {

        if (this == o)
            return true;
        if (o == null || TaskKey.class != o.getClass())
            return false;

        TaskKey that = (TaskKey) o;
        if (this.type != null ? !this.type.equals(that.type) : that.type != null)
            return false;

        return this.id != null ? this.id.equals(that.id) : that.id == null;

    }

    /**
     * The fields are public and mutable: changing type or id after the key is in a HashMap changes
     * its hash and strands the entry.
     */
    @Override public final int hashCode()            { return (type == null ? 0 : type.hashCode())*31 + (this.id == null ? 0 : this.id.hashCode()); }

    @Override public final String toString()          { return type + ":" + id; }
}
