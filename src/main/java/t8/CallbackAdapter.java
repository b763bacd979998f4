/*
 * One adapter implements four callback interfaces, and each method casts the stored target, or its
 * input, to the type that callback expects. An instance should therefore only be called through
 * the interface that matches its target. Any other call fails the cast with a
 * `ClassCastException`.
 */
package t8;

import android.util.Log;
import android.view.View;

import b9.m_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import gb.j0_2;

import java.io.File;

import m0.l_2;

public final class CallbackAdapter implements d9.a_2.a_3, l_2, Continuation, SuccessContinuation
{
    /**
     * The target's declared type is `Object` because each interface method casts it to a different
     * type.
     */
    public final Object _target;

    public CallbackAdapter( final Object target, int index)
    {
        _target = target;
    }

    @Override
    public final boolean a(View p)
    {
        return ((BottomSheetDragHandleView)_target).c();
    }

    @Override
    public final Object c()
    {
        ((m_2)_target).i.e();

        return null;
    }

    @Override
    public final Task then(Object input)
    {
        // The task completes at once with the target itself as its result, whatever the input was.
        com.google.firebase.remoteconfig.internal.c_2.a_2 a = ((com.google.firebase.remoteconfig.internal.c_2.a_2)_target);
        com.google.firebase.remoteconfig.internal.b_2 bVar = ((com.google.firebase.remoteconfig.internal.b_2)input);

        return Tasks.forResult(a);
    }

    @Override
    public final Object then(Task task)
    {
        boolean success;
        // A successful task yields true whether or not the file delete succeeds. A failed task
        // yields false, and its exception is not rethrown.
        if(task.isSuccessful())
        {
            j0_2 result = (j0_2) task.getResult();
            result.c();
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            // On success the result's file is deleted
            File file = result.b();
            if(file.delete())
            {
                file.getPath();
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            }
            else
            {
                file.getPath();
            }
            success = true;
        }
        else
        {
            task.getException();
            success = false;
        }
        return success;
    }
}
