package views;

/** An animation running on a view (the type of NotificationBuilderAccessor.animators' values). */
public final class ViewAnimator {
}
