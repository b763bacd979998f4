/*
 * Builds one text by concatenating four string resources, fetched in a fixed order through
 * AppUtils.getString. The block number given at construction selects which four resources are
 * used.
 */
package qd;

import android.content.Context;

import app.ids.StringIds2;
import app.notification.compat.AppUtils;

/**
 * One block of four key parts (string resources), read in order: block 6 is parts 1 to 4 and any
 * other block parts 9 to 12. AppUtils.buildFooterText puts parts 5 to 8 between blocks 6 and 5.
 */
public final class f0_2 {
    private final int block;

    public f0_2(int block) {
        this.block = block;
    }

    public final String d(Context context) {
        // Only the value 6 selects the first set; any other value, including 0 or a negative
        // number, selects the second.
        int[] parts = block == 6
                ? new int[]{StringIds2.LvrsxbfKfy1, StringIds2.LvrsxbfKfy2, StringIds2.LvrsxbfKfy3, StringIds2.LvrsxbfKfy4}
                : new int[]{StringIds2.LvrsxbfKfy9, StringIds2.LvrsxbfKfy10, StringIds2.LvrsxbfKfy11, StringIds2.LvrsxbfKfy12};
        StringBuilder text = new StringBuilder();
        for (int part : parts) {
            // Appended without separators, so parts "ab" and "cd" give "abcd".
            text.append(AppUtils.getString(part, context));
        }
        return text.toString();
    }
}
