// Stand-in for the licence check's callback (not served here): keeps the last answer.
package callback;

public final class StartupCallback {
    public final int kind;
    public boolean checked;
    public boolean licensed;

    public StartupCallback(int kind) {
        this.kind = kind;
    }

    public void onChecked(boolean licensed) {
        this.checked = true;
        this.licensed = licensed;
    }
}
