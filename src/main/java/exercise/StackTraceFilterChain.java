/*
 * Holds an int and two objects. The exercise screen uses them as an image id, a title and a text,
 * while c uses them as a length limit, an array of collapsers and a last-resort collapser. c
 * returns a trace within the limit unchanged; otherwise it tries the collapsers in order and, if
 * the result is still too long, passes it to the fallback.
 */
package exercise;

import app.text.TextBuilder;

import stacktrace.StackTraceCollapser;

public final class StackTraceFilterChain implements StackTraceCollapser {
    public int threshold;
    public Object filters;
    public Object fallback;

    public StackTraceFilterChain(int threshold, TextBuilder filters, TextBuilder fallback) {
        this.threshold = threshold;
        this.filters = filters;
        this.fallback = fallback;
    }

    @Override
    public final StackTraceElement[] c( final StackTraceElement[] elements) {
        if ( elements.length <= this.threshold )
            return elements;

        // each filter gets the original trace until one result is short enough
        StackTraceElement[] element = elements;
        final int length = ( (StackTraceCollapser[]) filters).length;
        int i = 0;
        while ( i < length )
        {
            final StackTraceCollapser filter = ( (StackTraceCollapser[]) filters)[i];
            // Checked before each filter, so later filters are skipped once a result fits. For
            // example, with limit 10 and a 30-frame trace, if the first filter gives 15 and the
            // second gives 8, the loop stops at 8.
            if ( element.length <= threshold )
                break;

            element = filter.c( elements );
            ++i;
        }
        if ( element.length > this.threshold )
            element = ( (StackTraceCollapser)fallback ).c( element );
        return element;
    }

    /**
     * Leaves threshold at 0 and both objects null.
     */
    public StackTraceFilterChain()
    {

    }
}
