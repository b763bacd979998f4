/*
 * Plain data holder with public mutable fields: a fragment factory, four class references, a tag
 * and a back-pressed helper.
 */
package app.update;

import androidx.activity.AppHelper;

import app.navigation.FragmentFactory;

public final class ClassDescriptor {
    public FragmentFactory host;
    public Class<?> firstType;
    public Class<?> secondType;
    public Class<?> thirdType;
    public Class<?> fourthType;
    public String tag;
    public AppHelper backPressedCallback;
}
