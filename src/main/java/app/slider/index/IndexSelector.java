package app.slider.index;

import java.util.ArrayList;

public final class IndexSelector {

    public ArrayList steps;
    public int index;
    public int lastIndex;

    // Maps a percentage to an index into steps, clamped to the valid range
    public final void setIndexFromPercent(int pos) {
        // For example 5 steps with pos 50 give 2, and pos 100 gives 5, clamped to 4. Pos 1 always
        // gives 1.
        if (pos > 100) index = steps.size() - 1;
        else if (pos < 0) index = 0;
        else if (pos == 1) index = 1;
        else {
            index = steps.size() * pos / 100;
            if (index >= steps.size() - 1) index = steps.size() - 1;
            else if (index < 0) index = 0;
        }
    }
}
