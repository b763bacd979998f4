/*
 * Opens the country's link with a VIEW intent, started from the owning dialog's context.
 */
package app.countries;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenLinkListener implements View.OnClickListener {

    public final GuideImageDialog owner;
    public final CountryItem country;

    public OpenLinkListener(GuideImageDialog guideImageDialog, CountryItem countryItem) {
        this.owner = guideImageDialog;
        this.country = countryItem;
    }

    @Override
    public final void onClick(View view) {
        // A null link makes Uri.parse throw, and a missing handler app makes startActivity throw
        // ActivityNotFoundException. Both are only logged, so the tap does nothing visible.
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.country.getLink()));
            owner.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
