/*
 * Switches emoji handling on a TextView on and off. The view's input filter array and its
 * transformation method are changed together. Each public call goes through a GatedHelper, which
 * forwards to an EnabledHelper only while androidx.emoji2.text.f_2.j is non-null. EnabledHelper
 * keeps one EmojiInputFilter and the enabled flag. When enabled, it adds that filter and wraps the
 * transformation method in an EmojiTransformationMethod. When disabled, it strips every
 * EmojiInputFilter and unwraps to the original method.
 */
package app.emoji.widget;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper {
    /**
     * This is always a GatedHelper, so every call is gated.
     */
    public final BaseHelper helper;

    public EmojiTextViewHelper(TextView textView) {
        // Rejects a null view here, before any helper stores it.
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        helper = new GatedHelper(textView);
    }

    /**
     * Each method runs throw null, which raises NullPointerException, so both subclasses override
     * all five.
     */
    public static class BaseHelper {

        public InputFilter[] applyFilters(InputFilter[] filters) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public void updateTransformation(boolean apply) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            throw null;
        }
    }

    public static final class EnabledHelper extends BaseHelper {
        /**
         * Starts true, and applyFilters and wrapTransformationMethod read it on every call.
         */
        public boolean enabled;
        public final EmojiInputFilter filter;
        public final TextView textView;

        public EnabledHelper(TextView view) {
            this.textView = view;
            this.enabled = true;
            this.filter = new EmojiInputFilter(view);
        }

        @Override // EmojiTextViewHelper.BaseHelper
        public final InputFilter[] applyFilters(InputFilter[] inputFilterArr) {
            int i;
            if (!this.enabled) {
                // Keys are the array indices of every EmojiInputFilter, this.filter or any other
                // instance, so each one is removed.
                SparseArray sparseArray = new SparseArray(1);
                i = 0;
                for (int i2 = 0; i2 < inputFilterArr.length; i2++) {
                    InputFilter inputFilter = inputFilterArr[i2];
                    if (inputFilter instanceof EmojiInputFilter) {
                        sparseArray.put(i2, inputFilter);
                    }
                }
                // With no emoji filter present, the caller's own array is returned unchanged.
                if (sparseArray.size() == 0) {
                    return inputFilterArr;
                }
                int length = inputFilterArr.length;
                // Keeps the other filters in their order, so [A, E, B] becomes [A, B].
                InputFilter[] inputFilterArr2 = new InputFilter[(inputFilterArr.length - sparseArray.size())];
                for (int i3 = 0; i3 < length; i3++) {
                    if (sparseArray.indexOfKey(i3) < 0) {
                        inputFilterArr2[i] = inputFilterArr[i3];
                        i++;
                    }
                }
                inputFilterArr = inputFilterArr2;
            } else {
                int length2 = inputFilterArr.length;
                i = 0;
                while (i < length2) {
                    // The duplicate check is by identity with this.filter, and a match returns the
                    // array untouched.
                    if (inputFilterArr[i] != this.filter) {
                        i++;
                    } else {
                        return inputFilterArr;
                    }
                }
                // Appends this.filter last, so [A, B] becomes [A, B, filter].
                InputFilter[] inputFilterArr2 = new InputFilter[(inputFilterArr.length + 1)];
                System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length2);
                inputFilterArr2[length2] = this.filter;
                return inputFilterArr2;
            }
            return inputFilterArr;
        }

        @Override // EmojiTextViewHelper.BaseHelper
        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override // EmojiTextViewHelper.BaseHelper
        public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            if (this.enabled) {
                // Password and already-wrapped methods are left alone, which avoids double
                // wrapping. A null method fails both instanceof tests and gets wrapped.
                if (!(transformationMethod instanceof EmojiTransformationMethod) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                    return new EmojiTransformationMethod(transformationMethod);
                }
                return transformationMethod;
            } else if (transformationMethod instanceof EmojiTransformationMethod) {
                // Unwraps one layer back to the method that was wrapped.
                return ((EmojiTransformationMethod) transformationMethod).original;
            } else {
                return transformationMethod;
            }
        }

        @Override // EmojiTextViewHelper.BaseHelper
        public final void updateTransformation(boolean apply) {
            // Does nothing when apply is false.
            if (apply) {
                TextView textView = this.textView;
                textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
            }
        }

        @Override // EmojiTextViewHelper.BaseHelper
        public final void setEnabled(boolean enabled) {
            // The flag is set first, because both calls below read it.
            this.enabled = enabled;
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
            textView.setFilters(applyFilters(textView.getFilters()));
        }
    }

    public static final class GatedHelper extends BaseHelper {
        public final EnabledHelper delegate;

        public GatedHelper(TextView view) {
            this.delegate = new EnabledHelper(view);
        }

        @Override // EmojiTextViewHelper.BaseHelper
        public final InputFilter[] applyFilters(InputFilter[] inputFilterArr) {
            // While f_2.j is null, filters pass through untouched.
            if (!(androidx.emoji2.text.f_2.j != null)) {
                return inputFilterArr;
            }
            return this.delegate.applyFilters(inputFilterArr);
        }

        @Override // EmojiTextViewHelper.BaseHelper
        public final boolean isEnabled() {
            // Reads the flag directly, without the gate.
            return this.delegate.enabled;
        }

        @Override // EmojiTextViewHelper.BaseHelper
        public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            if (!(androidx.emoji2.text.f_2.j != null)) {
                return transformationMethod;
            }
            return this.delegate.wrapTransformationMethod(transformationMethod);
        }

        @Override // EmojiTextViewHelper.BaseHelper
        public final void updateTransformation(boolean apply) {
            if (!(androidx.emoji2.text.f_2.j != null)) {
                return;
            }
            this.delegate.updateTransformation(apply);
        }

        @Override // EmojiTextViewHelper.BaseHelper
        public final void setEnabled(boolean enabled) {
            if (!(androidx.emoji2.text.f_2.j != null)) {
                // Only the flag is stored here, and the view is left as it is until a later gated
                // call applies it.
                this.delegate.enabled = enabled;
            } else {
                this.delegate.setEnabled(enabled);
            }
        }
    }
}
