/*
 * Wraps a two-argument suspend block as a continuation so it can be started uninterrupted within a
 * given context. The label counter turns it into a small state machine: run the block, then
 * finish, then reject any further resume.
 */
package ad;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine of a plain suspend block in a context (AppUtils.createCoroutineUnintercepted):
 * its first resume runs the block, its second one completes with the block's result.
 */
public final class BlockCoroutine extends ContinuationImpl {
    private final Object receiver;
    private final Function2<Object, Continuation<Object>, Object> block;
    /**
     * Counts resumes: 0 before the block runs, 1 while it is suspended, 2 once its result has been
     * returned.
     */
    private int label;

    public BlockCoroutine(Continuation<Object> completion, CoroutineContext context, Function2<Object, Continuation<Object>, Object> block, Object receiver) {
        super(completion, context);
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // A failed resume throws here, before label is incremented, so the counter is left
        // unchanged.
        ResultKt.throwOnFailure(result);
        if (label++ == 0) {
            return block.invoke(receiver, this);
        }
        if (label == 2) {
            return result;
        }
        throw new IllegalStateException("This coroutine had already completed");
    }
}
