/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, using a Method looked up once in a nested holder class. When that lookup finds
 * nothing, addSuppressed does nothing, and any failure from the call is rethrown unchecked.
 */
package app.errors;

import id.Checks;

import java.lang.reflect.Method;

import app.random.RandomBase;
import app.random.ThreadLocalRandomSource;

public class SuppressionHelper {
    public void addSuppressed(Throwable cause, Throwable exception) {
        Method method;
        Checks.requireNotNullParameter(cause, "cause");
        Checks.requireNotNullParameter(exception, "exception");
		try
		{
			
			method = SuppressedMethodHolder.addSuppressedMethod;
			if (method != null) {
				method.invoke(cause, exception);
			}
		}
		catch (Throwable e)
		{
			 // Any throwable caught here, such as an InvocationTargetException from invoke, leaves
			 // through rethrow without being wrapped.
			 throw rethrow(e);
		}
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Because T is erased, the cast checks nothing and t is thrown as it is; the declared
        // return type only lets callers write throw rethrow(e).
        throw (T) t;
    }

    public RandomBase getStrategy() {
        return new ThreadLocalRandomSource();
    }

    /**
     * Its static block runs on first use of the field, so the search of Throwable's public methods
     * happens once.
     */
    public static final class SuppressedMethodHolder{
        public static final Method addSuppressedMethod;
        static {
            Method method;
           
                Method[] methods = Throwable.class.getMethods();
                Checks.requireNotNullValue(methods, "throwableMethods");
                int i = 0;
                int length = methods.length;
                while (true) {
                    if (i >= length) {
                        method = null;
                        break;
                    }
                    method = methods[i];
                    if (Checks.areEqual(method.getName(), "addSuppressed")) {
                        Class[] clsArr = method.getParameterTypes();
                        Checks.requireNotNullValue(clsArr, "it.parameterTypes");
                        // Only an overload taking exactly one Throwable is accepted; other
                        // parameter counts yield null here and the scan moves on. If none matches,
                        // the field stays null.
                        if (Checks.areEqual(clsArr.length == 1 ? clsArr[0] : null, Throwable.class)) {
                            break;
                        }
                    }
                    i++;
                }
         
            addSuppressedMethod = method;
            int i2 = 0;
            int length2 = methods.length;
            // Looks up getSuppressed; the result is not kept.
            while (i2 < length2 && !Checks.areEqual(methods[i2].getName(), "getSuppressed")) {
                i2++;
            }
        }

    }
}
