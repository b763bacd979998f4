/*
 * Handles the result of the remote json download started in PromoAppsFragment and passes it to
 * PromoAppsLoader.applyJson. On failure, or when the text is not usable, it falls back to
 * startDownload while the fragment is active and not paused.
 */
package app.promo.host;

import androidx.activity.AppHelper;

import app.promo.callback.StringDownloadCallback;

import java.io.File;

public final class JsonLoadListener implements StringDownloadCallback
{
    public final PromoAppsLoader loader;

    public JsonLoadListener(PromoAppsLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public final void onFailure()
    {
        PromoAppsLoader loader = this.loader;
        if (loader.isFragmentActive() && !loader.paused)
        {
            loader.startDownload();
        }
    }

    @Override
    public final void onSuccess(String result)
    {
        PromoAppsLoader loader = this.loader;

        if (loader.applyJson(result))
        {
            // The text is saved only after applyJson accepted it, so loadFromCache later reads
            // text that parsed and had a supported api.
            File cacheFile = new File(PromoAppsLoader.getCacheDirectory(loader.fragment.getActivity()), "morecaynax.json");
            AppHelper.writeFile(cacheFile, result);
        }
        else if (loader.isFragmentActive() && !loader.paused)
        {
            loader.startDownload();
        }
    }
}
