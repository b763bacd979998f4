package app.scratch;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.launch.AppStart;
import com.drabedex.a6w.pro.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void levels() throws Exception {
        app.workout.db.WorkoutDatabaseTest.freshDatabase();
        AppStart start = new AppStart();
        HomeActivity home = start.startHome();
        home.helper.fragmentChanger.showFragmentById(30);
        start.settle();
        Fragment f = start.screen();
        dump(f.getView(), "");
        RecyclerView rv = ((app.workout5.WorkoutListFragment) f).binding.recyclerView;
        System.out.println("ITEMS " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
        rv.getChildAt(1).findViewById(app.ids.ResourceIds.nbgyydu_meqpk_znvz_qywuijnzc).performClick();
        start.settle();
        f = start.screen();
        System.out.println("NOW " + f);
        dump(f.getView(), "");
    }
}
