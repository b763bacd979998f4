/*
 * Opens a localized string as a URI with ACTION_VIEW from the SettingsFragment it was built with;
 * that fragment attaches it to the link text shown on API 31 and up.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ids.StringIds2;
import app.notification.compat.AppUtils;

public final class LinkClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public LinkClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        String url = AppUtils.getString(StringIds2.tk_fojePioipSarnv_ssclsqqtdzmLzhb, fragment.getActivity());
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        fragment.startActivity(i);
    }
}
