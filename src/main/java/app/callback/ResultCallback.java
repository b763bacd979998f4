/*
 * Single-method callback interface whose accept receives a LocaleResolver.
 */
package app.callback;

import app.billing.LocaleResolver;

public interface ResultCallback {
    void accept(LocaleResolver t);
}
