/*
 * Chooses a system-bar and soft-keyboard controller for a Window by SDK level and forwards calls
 * to it. The constructor picks Api30Impl, which wraps the platform WindowInsetsController, on SDK
 * 30 and above; Api26Impl on 26 to 29; Api23Impl on 23 to 25; and BaseImpl below that. Each of the
 * three Window-based implementations overrides only the light-bar calls it handles through decor
 * view system UI flags. BaseImpl's hide and show walk a bit loop whose mask of 8 selects just the
 * soft-input branch.
 */
package ui.insets;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

public final class WindowInsetsControllerCompat {
    public final ControllerImpl impl;

    public static final class Api30Impl extends ControllerImpl {
        public final WindowInsetsController controller;
        /**
         * Set only by the Window constructor; it stays null when built from a bare
         * WindowInsetsController, and then the light-bar setters skip the decor view flags.
         */
        public Window window;

        public Api30Impl(WindowInsetsController windowInsetsController) {
            new p.i_2<>();
            this.controller = windowInsetsController;
        }

        @Override // ui.insets.WindowInsetsControllerCompat.ControllerImpl
        public final void hide() {
            com.google.android.gms.measurement.internal.a_2.n(this.controller);
        }

        @Override // ui.insets.WindowInsetsControllerCompat.ControllerImpl
        public final void setAppearanceLightNavigationBars(boolean isLight) {
            Window window = this.window;
            if (isLight) {
                if (window != null) {
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
                }
                com.google.android.gms.measurement.internal.a_2.k(this.controller);
                return;
            }
            if (window != null) {
                View decorView = window.getDecorView();
                // -17 is ~16, so the and clears only that bit and keeps all others.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
            }
            gb.p_2.k(this.controller);
        }

        @Override // ui.insets.WindowInsetsControllerCompat.ControllerImpl
        public final void setAppearanceLightStatusBars(boolean isLight) {
            Window window = this.window;
            if (isLight) {
                if (window != null) {
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                }
                gb.p_2.p(this.controller);
                return;
            }
            if (window != null) {
                View decorView = window.getDecorView();
                // -8193 is ~8192, so only that bit is cleared.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
            }
            com.google.android.material.internal.z_2.o(this.controller);
        }

        @Override // ui.insets.WindowInsetsControllerCompat.ControllerImpl
        public final void show() {
            Window window = this.window;
            if (window != null && Build.VERSION.SDK_INT < 32) {
                ((InputMethodManager) window.getContext().getSystemService("input_method")).isActive();
            }
            com.google.android.gms.measurement.internal.a_2.p(this.controller);
        }
    }

    /**
     * The default light-bar setters do nothing, so BaseImpl ignores both below SDK 23 and
     * Api23Impl ignores navigation bars. hide and show raise NullPointerException via throw null
     * unless overridden, which each subclass here does.
     */
    public static class ControllerImpl {
        public void hide() {
            throw null;
        }

        public void setAppearanceLightNavigationBars(boolean isLight) {
        }

        public void setAppearanceLightStatusBars(boolean isLight) {
        }

        public void show() {
            throw null;
        }
    }

    public static class BaseImpl extends ControllerImpl {
        public final Window window;
        public final View view;

        public BaseImpl(Window window, View view) {
            this.window = window;
            this.view = view;
        }

        @Override // ui.insets.WindowInsetsControllerCompat.ControllerImpl
        public final void hide() {
            // The loop visits i = 1, 2, 4, ..., 256, and 8 & i is nonzero only at i = 8, so only
            // the branch that hides the keyboard from the decor view's window token runs.
            for (int i = 1; i <= 256; i <<= 1) {
                if ((8 & i) != 0) {
                    if (i == 1) {
                        setSystemUiFlag(4);
                    } else if (i == 2) {
                        setSystemUiFlag(2);
                    } else if (i == 8) {
                        Window window = this.window;
                        ((InputMethodManager) window.getContext().getSystemService("input_method")).hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
                    }
                }
            }
        }

        @Override // ui.insets.WindowInsetsControllerCompat.ControllerImpl
        public final void show() {
            View focusView;
            // Same mask as hide: only i = 8 is reached, which picks a view to receive focus.
            for (int i = 1; i <= 256; i <<= 1) {
                if ((8 & i) != 0) {
                    Window window = this.window;
                    if (i == 1) {
                        clearSystemUiFlag(4);
                        window.clearFlags(1024);
                    } else if (i == 2) {
                        clearSystemUiFlag(2);
                    } else if (i == 8) {
                        View view = this.view;
                        // The given view is focused and used when it is in edit mode or accepts
                        // text; otherwise the window's current focus is used, then the content
                        // view as a last fallback.
                        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                            view.requestFocus();
                            focusView = view;
                        } else {
                            focusView = window.getCurrentFocus();
                        }
                        if (focusView == null) {
                            focusView = window.findViewById(android.R.id.content);
                        }
                        // The FocusRunnable is posted rather than run directly, and only when the
                        // chosen view already has window focus.
                        if (focusView != null && focusView.hasWindowFocus()) {
                            focusView.post(new FocusRunnable(focusView, 0));
                        }
                    }
                }
            }
        }

        public final void setSystemUiFlag(int i) {
            View decorView = this.window.getDecorView();
            // Or-ing with the current visibility keeps every other flag, e.g. 8192 | 16 leaves
            // both bits set.
            decorView.setSystemUiVisibility(i | decorView.getSystemUiVisibility());
        }

        public final void clearSystemUiFlag(int i) {
            View decorView = this.window.getDecorView();
            // ~i masks out just the given bits, e.g. clearing 8192 from 8208 leaves 16.
            decorView.setSystemUiVisibility((~i) & decorView.getSystemUiVisibility());
        }
    }

    public static class Api23Impl extends BaseImpl {
        public Api23Impl(Window window, View view) {
            super(window, view);
        }

        @Override // ui.insets.WindowInsetsControllerCompat.ControllerImpl
        public final void setAppearanceLightStatusBars(boolean isLight) {
            if (isLight) {
                Window window = this.window;
                // Before the light status flag is set, the translucent-status window flag is
                // cleared and the top-bit flag for drawing system bar backgrounds is added. When
                // false, only the decor flag is cleared and the window flags stay as they are.
                window.clearFlags(67108864);
                window.addFlags(Integer.MIN_VALUE);
                setSystemUiFlag(8192);
                return;
            }
            clearSystemUiFlag(8192);
        }
    }

    public static final class Api26Impl extends Api23Impl {
        public Api26Impl(Window window, View view) {
            super(window, view);
        }

        @Override // ui.insets.WindowInsetsControllerCompat.ControllerImpl
        public final void setAppearanceLightNavigationBars(boolean isLight) {
            if (isLight) {
                Window window = this.window;
                // Same pattern for the navigation bar with window flag 134217728 and decor flag
                // 16; the status-bar version is inherited from Api23Impl.
                window.clearFlags(134217728);
                window.addFlags(Integer.MIN_VALUE);
                setSystemUiFlag(16);
                return;
            }
            clearSystemUiFlag(16);
        }
    }

    public WindowInsetsControllerCompat(Window window, View view) {
        ControllerImpl controllerImpl;
        // Example: SDK 28 gets Api26Impl, so both light-bar setters work through decor flags.
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl api30Impl = new Api30Impl(window.getInsetsController());
            // The window is attached after construction so the Api30Impl light-bar setters also
            // update decor view flags.
            api30Impl.window = window;
            controllerImpl = api30Impl;
        } else if (Build.VERSION.SDK_INT >= 26) {
            controllerImpl = new Api26Impl(window, view);
        } else if (Build.VERSION.SDK_INT >= 23) {
            controllerImpl = new Api23Impl(window, view);
        } else {
            controllerImpl = new BaseImpl(window, view);
        }
        this.impl = controllerImpl;
    }

    @Deprecated
    public WindowInsetsControllerCompat(WindowInsetsController windowInsetsController) {
        // Built this way the Api30Impl has no window, so only the controller calls are made.
        this.impl = new Api30Impl(windowInsetsController);
    }
}
