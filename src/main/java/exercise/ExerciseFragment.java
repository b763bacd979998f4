/*
 * Shows one of six exercise descriptions. The WorkoutStep passed in the arguments under
 * EXERCISE_TYPE picks an image, a numbered title and a multi-line text; these are built with
 * TextBuilder, packed into a StackTraceFilterChain and then copied onto the inflated views. The
 * step is also kept in exerciseType, which getTitle reads for the title number and
 * ExerciseClickListener reads when the button is tapped. Since onCreateView is where exerciseType
 * is set, a title lookup before it runs gets the plain title.
 */
package exercise;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.MultiUseHolder;

import app.notification.compat.AppUtils;
import app.fragments.ScreenId;
import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.text.TextBuilder;
import app.workout.model.WorkoutStep;

import com.drabedex.view.text.TextViewExtended;
import com.google.android.material.card.MaterialCardView;

import app.activities.ActivityListener;
import com.drabedex.a6w.ui.fragment.BaseFragment;

@ScreenId(29)
public class ExerciseFragment extends BaseFragment
{
    /**
     * Null until onCreateView reads the arguments; while null, getTitle returns the title string
     * with no number.
     */
    public WorkoutStep exerciseType;

    @Override
    public final String getTitle(Context context)
    {
        if (exerciseType != null)
        {
            int number;
            // Step codes 12 to 16 map to exercise numbers 2 to 6, and any other code maps to 1.
            // For example, code 14 gives the title string, a space and 4.
            switch (exerciseType.code)
            {
                case 12:
                    number = 2;
                    break;
                case 13:
                    number = 3;
                    break;
                case 14:
                    number = 4;
                    break;
                case 15:
                    number = 5;
                    break;
                case 16:
                    number = 6;
                    break;
                default:
                    number = 1;
                    break;
            }
            return AppUtils.getString(StringIds2.screen_title, context) + " " + number;
        }
        return AppUtils.getString(StringIds2.screen_title, context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before any view is built, and allows both phone and tablet device
        // types for this screen.
        setDeviceTypes(BaseFragment.DeviceType.PHONE, BaseFragment.DeviceType.TABLET);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself. The root is then used as a ViewGroup to find the card, image, text and
        // button.
        View rootView = layoutInflater.inflate(LayoutIds.fragment_exercise, viewGroup, false);
        final ViewGroup viewGroup2 = (ViewGroup)rootView;
        MaterialCardView materialCardView1 = viewGroup2.findViewById(ResourceIds.exercise_card);
        ImageView imageView = viewGroup2.findViewById(ResourceIds.exercise_image);
        // The description view is cast to TextViewExtended, so the layout must supply that type
        // under this id.
        TextView textView = (TextViewExtended) viewGroup2.findViewById(ResourceIds.exercise_description);
        Button button = viewGroup2.findViewById(ResourceIds.exercise_button);
        button.setText(AppUtils.getString(StringIds2.exercise_button_text, button.getContext()));
        // The arguments must hold a serialized WorkoutStep under EXERCISE_TYPE. It is stored in
        // exerciseType here, before the listener is attached, so a later tap reads it.
        WorkoutStep crsType = (WorkoutStep) getArguments().getSerializable("EXERCISE_TYPE");
        exerciseType = crsType;
        Context context = getContext();
        MultiUseHolder.getInstance().getThemeConfig(context).getAppUpdateInfo();
        // the chain only carries image, title and description here
        StackTraceFilterChain chain = null;
        // This switch uses the enum ordinal, while getTitle uses the step's code. Ordinals 2 to 7
        // select exercises 1 to 6, and only these six ordinals assign chain. Each case builds the
        // title as the title string, a space and the exercise number, and joins that exercise's
        // lines with newlines.
        switch (crsType.ordinal())
        {
            // Ordinal 2 is exercise 1, with six lines joined by five newlines.
            case 2:
            {
                TextBuilder title = new TextBuilder(context);
                title.appendResource(StringIds2.exercise_title);
                title.appendSpace();
                title.builder.append(1);

                TextBuilder msg = new TextBuilder(context);
                msg.appendResource(StringIds2.exercise_1_line_1);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_1_line_2);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_1_line_3);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_1_line_4);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_1_line_5);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_1_line_6);

                // The constructor's three slots receive the image id, the title and the text, in
                // that order; the code after the switch reads them back by those field names.
                chain = new StackTraceFilterChain(DrawableIds.exercise_image_1, title, msg);
                break;
            }
            case 3:
            {
                TextBuilder title = new TextBuilder(context);
                title.appendResource(StringIds2.exercise_title);
                title.appendSpace();
                title.builder.append(2);

                TextBuilder msg = new TextBuilder(context);
                msg.appendResource(StringIds2.exercise_2_line_1);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_2_line_2);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_2_line_3);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_2_line_4);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_2_line_5);

                chain = new StackTraceFilterChain(DrawableIds.exercise_image_2, title, msg);
                break;
            }
            case 4:
            {
                TextBuilder title = new TextBuilder(context);
                title.appendResource(StringIds2.exercise_title);
                title.appendSpace();
                title.builder.append(3);

                TextBuilder msg = new TextBuilder(context);
                msg.appendResource(StringIds2.exercise_3_line_1);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_3_line_2);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_3_line_3);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_3_line_4);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_3_line_5);

                chain = new StackTraceFilterChain(DrawableIds.exercise_image_3, title, msg);
                break;
            }
            // Ordinal 5 is exercise 4, whose text has only four lines.
            case 5:
            {
                TextBuilder title = new TextBuilder(context);
                title.appendResource(StringIds2.exercise_title);
                title.appendSpace();
                title.builder.append(4);

                TextBuilder msg = new TextBuilder(context);
                msg.appendResource(StringIds2.exercise_4_line_1);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_4_line_2);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_4_line_3);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_4_line_4);

                chain = new StackTraceFilterChain(DrawableIds.exercise_image_4, title, msg);
                break;
            }

            // Ordinal 6 is exercise 5, the longest text at eight lines.
            case 6:
            {
                TextBuilder title = new TextBuilder(context);
                title.appendResource(StringIds2.exercise_title);
                title.appendSpace();
                title.builder.append(5);

                TextBuilder msg = new TextBuilder(context);
                msg.appendResource(StringIds2.exercise_5_line_1);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_5_line_2);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_5_line_3);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_5_line_4);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_5_line_5);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_5_line_6);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_5_line_7);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_5_line_8);

                chain = new StackTraceFilterChain(DrawableIds.exercise_image_5, title, msg);
                break;
            }
            // Ordinal 7 is the last case and shows exercise 6, which has four lines.
            case 7:
            {
                TextBuilder title = new TextBuilder(context);
                title.appendResource(StringIds2.exercise_title);
                title.appendSpace();
                title.builder.append(6);

                TextBuilder msg = new TextBuilder(context);
                msg.appendResource(StringIds2.exercise_6_line_1);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_6_line_2);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_6_line_3);
                msg.appendNewline();
                msg.appendResource(StringIds2.exercise_6_line_4);

                chain = new StackTraceFilterChain(DrawableIds.exercise_image_6, title, msg);
                break;
            }
        }

        // Here threshold holds the drawable id and fallback holds the text builder, as the
        // constructor placed them. The text is cast to CharSequence before it is set.
        imageView.setImageResource(chain.threshold);
        textView.setText((CharSequence) chain.fallback);
        // The listener keeps a reference to this fragment and reads exerciseType from it on each
        // tap.
        button.setOnClickListener(new ExerciseClickListener(this));

        // filters holds the title builder. The activity title is set only while getActivity
        // returns non-null, that is, while the fragment is attached.
        CharSequence title = (CharSequence) chain.filters;
        Activity act = getActivity();
        if (act != null) {
            act.setTitle(title);
        }

        return rootView;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Only an activity that implements ActivityListener is told that this fragment resumed;
        // any other activity is not notified.
        if (getActivity() instanceof ActivityListener)
            ((ActivityListener) getActivity()).onFragmentResumed();
    }
}
