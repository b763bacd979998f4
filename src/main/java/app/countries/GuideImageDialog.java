/*
 * Builds an AlertDialog whose only view is an ImageView, with the CountryItem in params supplying
 * the title and the link. The flag URL, together with a file name from CountryAdapter, goes to the
 * shared RequestManager, which loads the image into the view. A click on the image passes the item
 * to OpenLinkListener.
 */
package app.countries;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import dialog2.ParamDialogFragment;

import imageloader.ImageViewTarget;
import imageloader.RequestManager;
import imageloader.UrlSource;

import java.net.URL;

import task.callback.NullValue;

/**
 * Shows the clicked country: its flag under its title. Tapping the flag opens the country's page
 * (OpenLinkListener). The flag comes through the activity's image loader.
 */
public final class GuideImageDialog extends ParamDialogFragment<CountryItem, NullValue> {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ImageView flag = new ImageView(getActivity());
        flag.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (160 * getResources().getDisplayMetrics().density)));
        flag.setOnClickListener(new OpenLinkListener(this, params));
        RequestManager loader = RequestManager.getInstance(getActivity());
        try {
            // With no loader, the dialog shows the title and a blank image.
            if (loader != null) {
                // new URL throws MalformedURLException for a null or malformed address; the catch
                // below handles it.
                loader.load(new UrlSource(new URL(params.getFlagUrl()), CountryAdapter.buildImageFileName(params)))
                        .into(new ImageViewTarget(flag), null);
            }
        } catch (Exception e) {
            // A bad flag address leaves the image empty; the title and the link still work.
            e.printStackTrace();
        }
        return new AlertDialog.Builder(getActivity()).setTitle(params.getTitle()).setView(flag).create();
    }
}
