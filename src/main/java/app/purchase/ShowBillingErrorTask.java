/*
 * UI-thread task that swaps the wait view for the error view and sets text chosen by the billing
 * response code. Every message comes from an encoded string decoded through the object that
 * AppUtils.createAesCipher returns. Codes 2, 3 and 6 first check connectivity and show a shared
 * network message when offline. Otherwise most codes add a suffix with a number and the debug
 * message.
 */
package app.purchase;

import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import app.crypto.EncryptedStringDecoder;
import app.net.NetworkUtils;
import app.notification.compat.AppUtils;

public final class ShowBillingErrorTask implements Runnable {
    public final BillingProductFragment fragment;
    public final int errorCode;
    public final String errorMessage;

    public ShowBillingErrorTask(BillingProductFragment fragment, int errorCode, String errorMessage) {
        this.fragment = fragment;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        BillingProductFragment fragment = this.fragment;
        fragment.waitView.setVisibility(View.GONE);
        fragment.errorView.setVisibility(View.VISIBLE);

        // A new decoder is built from this fixed key on each run, and every message shown below
        // passes through it.
        EncryptedStringDecoder cds2 = AppUtils.createAesCipher("troedrianlejlugi");
        int code = this.errorCode;
        switch (code) {
            // Code 0 shows a fixed message with no debug text.
            case 0: {
                fragment.errorView.setText(
                        cds2.decode(
                                "q0eA0QkmElSGRiXtAohhVAUCcY8s3aXIHUDv2ChrPPpHyOi9C5xfLeBC6bCdk2+K"
                        )
                );
            } break;

            case 2: {
                // Offline: the shared network message. Online: a code-specific text plus a suffix.
                // For example, an errorMessage of "Timeout" ends the text with a new line and "(2:
                // Timeout)".
                if(!NetworkUtils.isConnected(fragment.getActivity())) {

                    String networkErrorMessage = cds2.decode(
                            "PYNF41YP0RyqTQFGYPKU/DIAuMZl2nMxJHuJ2LlJ89l42BtJJSxlUMxtUShH/uve"
                    );
                    fragment.errorView.setText(networkErrorMessage);
                } else {
                    String string2 = cds2.decode("M6qmdLVmG3chvYSP9OoCsb7bAMhSmM1wrG8ShkRfqDKyy/PalkDZdUhwrbUverE2");
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append(string2);
                    stringBuilder3.append("\n(2: ");
                    stringBuilder3.append(this.errorMessage);
                    stringBuilder3.append(")");
                    String string3 = stringBuilder3.toString();
                    fragment.errorView.setText(string3);
                }
            } break;

            case 3: {
                // Same pattern as code 2, with its own text and a "(3: ...)" suffix.
                if (!NetworkUtils.isConnected(fragment.getActivity())) {
                    String networkErrorMessage = cds2.decode(
                            "PYNF41YP0RyqTQFGYPKU/DIAuMZl2nMxJHuJ2LlJ89l42BtJJSxlUMxtUShH/uve"
                    );
                    fragment.errorView.setText(networkErrorMessage);
                } else {
                    String string5 = cds2.decode("7hVzCXDIk11EkOiUvGsjrHJFqc8W4All/lyUlWDwoA381TeWYILULp23RlrhNBWj0SRz0c6v8/PYWH9RE4QeZmxM93yGqa7ZvocY05jIGUA=");
                    StringBuilder stringBuilder5 = new StringBuilder();
                    stringBuilder5.append(string5);
                    stringBuilder5.append("\n(3: ");
                    stringBuilder5.append(this.errorMessage);
                    stringBuilder5.append(")");
                    String string6 = stringBuilder5.toString();
                    fragment.errorView.setText(string6);
                }
            } break;

            case 6: {
                // Offline ends at the break with the network message; online continues into the
                // default branch.
                if(!NetworkUtils.isConnected(fragment.getActivity())) {
                    final String networkErrorMessage = cds2.decode(
                            "PYNF41YP0RyqTQFGYPKU/DIAuMZl2nMxJHuJ2LlJ89l42BtJJSxlUMxtUShH/uve"
                    );
                    fragment.errorView.setText(networkErrorMessage);
                    break;
                }
            }
            // falls through: every other code shows the same message as code 6
            default: {
                // The suffix is always labeled 6, whatever the actual code. For example, code 5
                // with message "bad sku" shows "(6: bad sku)".
                String string8 = cds2.decode("7hVzCXDIk11EkOiUvGsjrL7bAMhSmM1wrG8ShkRfqDKyy/PalkDZdUhwrbUverE2");
                StringBuilder stringBuilder6 = new StringBuilder();
                stringBuilder6.append(string8);
                stringBuilder6.append("\n(6: ");
                stringBuilder6.append(this.errorMessage);
                stringBuilder6.append(")");
                String string9 = stringBuilder6.toString();
                fragment.errorView.setText(string9);
            } break;

            case -2: {
                // Although it appears after default, code -2 is matched by value and never reaches
                // the default branch. Its text is parsed as HTML, and LinkMovementMethod makes the
                // links in it clickable.
                fragment.errorView.setMovementMethod(LinkMovementMethod.getInstance());
                String string10 = cds2.decode("pCfbl0QzZQthn5MSIpKv9XAlepL9OgAp66DRUMYFt0hEL2zjipgVY+mdtzTtktas3UXDFVKtxWRH7j2Xyp0WEOvE7mg3RB65W9YBJcp4SxWq3BIXln7LgZZYpX/zOuRmDva9YZyEazDCOyzasNBizrtNn/B5lZ+Z/wBe3MiVFQgwo/SsjZMxuLps6Nz5TO5Sb0L89wlBF2CQm9DfE5Szc9vzvrscLK869RJyRDh2DXXmMvyguLLH8reWTBrQ8pZQnVLbTLaJzOjUJetRi2m7dg==");
                Spanned spanned = Html.fromHtml(string10);
                fragment.errorView.setText(spanned);
            }
        }

    }
}
