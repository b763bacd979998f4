/*
 * Opens a translation's page with a VIEW intent when its row is tapped. The address is a fixed
 * host followed by the entry's relative URL. The intent is started from the hosting fragment's
 * context.
 */
package app.translation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class TranslationClickListener implements View.OnClickListener {
    public final Translation      translation;
    public final TranslationAdapter adapter;

    public TranslationClickListener(TranslationAdapter adapter, Translation translation) {
        this.adapter     = adapter;
        this.translation = translation;
    }

    @Override
    public final void onClick(View v) {
        TranslationsFragment.FragmentAdapterListener listener =
                (TranslationsFragment.FragmentAdapterListener) this.adapter.listener;
        Translation                              translation = this.translation;

        try {
            String url = "https://translator.example" + translation.getUrl();
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Any failure, such as no activity for the intent or a null context from a detached
            // fragment, is printed and otherwise ignored.
            listener.getFragment().getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
