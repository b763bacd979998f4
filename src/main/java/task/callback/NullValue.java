/*
 * Serializable class with one shared instance, INSTANCE.
 */
package task.callback;

import java.io.Serializable;

public final class NullValue implements Serializable{

    public static final NullValue INSTANCE=new NullValue();
}
