/*
 * Reads the lines of a BufferedReader lazily, one line ahead, through an Iterator, so nothing is
 * read until hasNext or next asks. Each call to iterator returns a fresh iterator over the same
 * reader, so iterators share the reader's position and consume each other's lines.
 */
package lines;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import sequences.ItemSequence;

/** The lines of a reader, read as they are iterated. */
public final class LineSequence implements ItemSequence<String> {
    private final BufferedReader reader;

    public LineSequence(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            // The buffered read-ahead line; null means that no line is waiting.
            private String next;
            private boolean done;

            @Override
            public boolean hasNext() {
                // Reads only when nothing is buffered and the end has not been seen, so repeated
                // hasNext calls never skip a line.
                if (next == null && !done) {
                    try {
                        next = reader.readLine();
                    } catch (IOException e) {
                        // Wrapped because Iterator methods cannot throw checked exceptions.
                        throw new UncheckedIOException(e);
                    }
                    // readLine gives null at the end of the stream; done then stops any further
                    // reads.
                    done = next == null;
                }
                return next != null;
            }

            @Override
            public String next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String line = next;
                // Clearing the buffer makes the next hasNext read a new line.
                next = null;
                return line;
            }
        };
    }
}
