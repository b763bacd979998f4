/*
 * Wraps a two-argument suspend block as a continuation for restricted suspension, which runs in an
 * empty context. The label counter moves it from running the block to finishing, and any later
 * resume is rejected.
 */
package ad;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine of a plain suspend block with no context (AppUtils.createCoroutineUnintercepted):
 * its first resume runs the block, its second one completes with the block's result.
 */
public final class RestrictedBlockCoroutine extends RestrictedContinuationImpl {
    private final Object receiver;
    private final Function2<Object, Continuation<Object>, Object> block;
    /**
     * Counts resumes: 0 before the block runs, 1 while it is suspended, 2 after its result has
     * gone out.
     */
    private int label;

    public RestrictedBlockCoroutine(Object receiver, Continuation<Object> completion, Function2<Object, Continuation<Object>, Object> block) {
        super(completion);
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // A failed resume throws here, and label is only incremented after this check passes.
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
