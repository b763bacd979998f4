/*
 * Registers two caller keys with one ProgressableLayout and checks three things. Progress must
 * stay up while either key remains, and the message must follow the latest showProgress. Once both
 * keys are gone, the content must be VISIBLE again while a child that was GONE stays GONE.
 */
package com.drabedex.view.progressable;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The layout shows progress while any caller's work runs, and its content again afterwards. */
@RunWith(RobolectricTestRunner.class)
public class ProgressableLayoutTest {

    @Test
    public void progressShowsUntilEveryKeyIsHidden() {
        ProgressableLayout layout = new ProgressableLayout(RuntimeEnvironment.getApplication());
        View content = new View(layout.getContext());
        View emptyView = new View(layout.getContext());
        emptyView.setVisibility(View.GONE);
        layout.addView(content);
        layout.addView(emptyView);
        // Plain Objects don't override equals, so the layout can tell these keys apart only by
        // identity.
        Object load = new Object(), save = new Object();

        layout.showProgress(load, "Loading");
        layout.add(save);
        assertEquals(View.VISIBLE, layout.progressView.getVisibility());
        assertEquals(View.INVISIBLE, content.getVisibility());
        assertEquals(View.GONE, layout.messageView.getVisibility());

        layout.showProgress(save, "Saving");
        assertEquals("Saving", layout.messageView.getText().toString());
        layout.hideProgress(load);
        // load is hidden but save is still registered, so progress must stay up.
        assertEquals(View.VISIBLE, layout.progressView.getVisibility());

        // removeCallback alone, with no hideProgress(save), must end progress and restore the
        // children.
        layout.removeCallback(save);
        assertEquals(View.GONE, layout.progressView.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, emptyView.getVisibility());
    }
}
