/*
 * Supplies the text shown on the ads consent screen, each piece read from a string resource for
 * the given context. Subclasses cannot change these methods because they are final.
 */
package com.drabedex.a6w.application;

import app.notification.compat.AppUtils;

import android.content.Context;

import app.ids.StringIds2;

public abstract class AdsConsent extends com.drabedex.utils.system.android.eula.ads.AdsConsent {
    @Override
    public final String getContinueWithAdsText(Context context) {
        return AppUtils.getString(StringIds2.tk_onbCwoszys_sneCwsmtWpbtPcnOwzveh, context);
    }

    @Override
    public final String getBuyProText(Context context) {
        return AppUtils.getString(StringIds2.tk_onbCwoszys_sneCdbdrocfWdegAum, context);
    }

    @Override
    public final String getMessage(Context context) {
        // The message joins two resources with a newline, so it always spans at least two lines.
        return AppUtils.getString(StringIds2.tk_onbCwoszys_tiegtbdMbqo, context) + "\n" + AppUtils.getString(StringIds2.tk_onbCwoszys_tiegtbd_hmuPmz, context);
    }

    @Override
    public final String getTitle(Context context) {
        return AppUtils.getString(StringIds2.r6l_kmt_doidduk_gexjkcf_qogtbf, context);
    }

    @Override
    public final String getPrivacyPolicyHtml(Context context) {
        return AppUtils.getString(StringIds2.tk_onbCwoszys_kckyt, context);
    }
}
