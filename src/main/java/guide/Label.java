/*
 * Serializable label with a name, a fallback name and a title. displayText returns name unless it
 * is null or empty; otherwise it returns fallbackName, which may be null too.
 */
package guide;

import android.text.TextUtils;

import java.io.Serializable;

public final class Label implements Serializable
{
    public String fallbackName;
    public String name;
    public String title;

    public Label() {}

    public final String displayText()
    {
        return !TextUtils.isEmpty(name) ? name : fallbackName;
    }

    // Leaves every field at its default value.
    public Label(int unused) {}
}
