/*
 * Serializable container that pairs a list of Label tags with a list of Guide items; both are
 * empty lists after the no-argument constructor.
 */
package guide;

import java.io.Serializable;
import java.util.ArrayList;

public final class GuideCollection implements Serializable
{
    public ArrayList<Label> tags;
    public ArrayList<Guide> items;

    public GuideCollection()
    {
        tags = new ArrayList<>();
        items = new ArrayList<>();
    }

    // Leaves both lists null.
    public GuideCollection(int unused) {}
}
