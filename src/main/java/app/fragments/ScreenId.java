/*
 * Class annotation carrying one int id, kept at runtime so reflection on the type can read it.
 */
package app.fragments;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScreenId {
    int value();
}
