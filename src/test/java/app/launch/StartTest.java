/*
 * Runs a new user's first start through AppStart and checks that the home activity lands on screen
 * 27, then records what it shows: texts walks the decor view and prints each visible, non-empty
 * TextView, and the whole window is drawn into a PNG.
 */
package app.launch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fragments.ScreenId;
import com.drabedex.a6w.pro.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * The program's start as a new user passes it: the launcher from the manifest, the EULA accepted,
 * the prompt accepted, then the home activity on screen 27. Prints what the screen shows and saves
 * a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void newUserReachesScreen27() throws Exception {
        AppStart start = new AppStart();
        Intent next = start.passGate();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = start.openHome(next);
        Fragment screen = start.screen();
        assertEquals(27, screen.getClass().getAnnotation(ScreenId.class).value());

        View root = home.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder("screen 27 (" + screen.getClass().getName() + ") shows:\n");
        texts(root, shown);
        System.out.println(shown);
        // Math.max(1, ...) keeps the bitmap valid when the decor view has no laid-out size,
        // because createBitmap rejects a zero width or height.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // FileOutputStream does not create folders, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void texts(View view, StringBuilder out) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so a visible child of a
        // hidden parent is never printed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).length() > 0)
            out.append("  ").append(((TextView) view).getText()).append('\n');
        // The walk is depth-first in child order, so lines print in the order of the view tree.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), out);
    }
}
