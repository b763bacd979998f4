/*
 * InsetsTransform that returns the very Insets instance it receives.
 */
package ui.insets;

public final class IdentityInsetsTransform implements InsetsTransform {
    @Override
    public final Insets apply(Insets insets) {
        return insets;
    }
}
