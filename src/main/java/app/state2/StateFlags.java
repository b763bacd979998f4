/*
 * Mutable holder of a pending flag, an active flag and a count.
 */
package app.state2;

public final class StateFlags {

    public boolean pending = false;
    public boolean active;
    public int count;

    public StateFlags() {
    }

    public StateFlags(boolean active, int count) {
        this.active = active;
        this.count = count;
    }
}
