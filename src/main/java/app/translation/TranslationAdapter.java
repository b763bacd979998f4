/*
 * RecyclerView adapter with one row per entry of a TranslationList. Each row shows the entry's
 * name, its percentage as text, a progress bar drawn behind the row's progress view and a flag
 * found by resource name. Each row also gets a TranslationClickListener that holds its Translation
 * and this adapter. The click handler reaches the hosting fragment through this adapter's listener
 * field. All rows use one layout.
 */
package app.translation;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.preference.list.LocaleCountryMapper;

import resources.R;

public final class TranslationAdapter extends RecyclerView.Adapter {
    public final LayoutInflater       inflater;
    public final Context              context;
    public final TranslationList      translations;
    /**
     * Marker interface with no methods; TranslationClickListener casts it to
     * TranslationsFragment.FragmentAdapterListener, so it must be that type.
     */
    public final AdapterListener listener;

    public interface AdapterListener {
    }

    public TranslationAdapter(Context context, TranslationList translations, AdapterListener listener) {
        this.context      = context;
        this.inflater     = LayoutInflater.from(context);
        this.translations = translations;
        this.listener     = listener;
    }

    @Override
    public final int getItemCount() {
        return this.translations.getTranslationCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TranslationViewHolder holder = (TranslationViewHolder) viewHolder;
        Translation           tr     = translations.getTranslation(position);
        holder.languageView.setText(tr.getLocaleName());
        // Percentage to fraction: progress 75 gives 0.75, so the bar covers three quarters of the
        // view width.
        float p = (float) (tr.getProgress() / 100);
        // A new drawable is made on each bind, so a recycled row does not keep an earlier entry's
        // bar.
        ProgressDrawable drawable = new ProgressDrawable();

        drawable.fraction = p;
        Paint paint = new Paint();

        drawable.paint = paint;
        paint.setColor(-16753496);
        // Alpha 80 on the 0 to 255 scale makes the bar translucent.
        paint.setAlpha(80);
        Paint paint2 = new Paint();
        int   color2;

        color2 = -11513776;
        paint2.setColor(color2);
        holder.progressView.setBackgroundDrawable(drawable);
        // Double.toString keeps the decimal part, so progress 75 shows as "75.0%".
        String str = Double.toString(tr.getProgress()) + "%";
        holder.progressTextView.setText(str);
        // The mapped country code is used as a drawable name in this package; getIdentifier gives
        // 0 when no drawable has that name.
        String name = LocaleCountryMapper.toCountryCode(tr.getLocaleCode());
        int    res  = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        holder.flagView.setImageResource(res);

        TranslationClickListener listener2 = new TranslationClickListener(this, tr);
        holder.itemView.setOnClickListener(listener2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        int  layoutId = R.layout.cx_app_translate_item;
        View view     = this.inflater.inflate(layoutId, parent, false);
        // The view type is stored as the row's tag.
        view.setTag(type);
        return new TranslationViewHolder(view);
    }

    /**
     * Finds the four child views once per inflated row so binding does not search again.
     */
    public final class TranslationViewHolder extends RecyclerView.ViewHolder {
        public final TextView  languageView;
        public final TextView  progressTextView;
        public final View      progressView;
        public final ImageView flagView;

        public TranslationViewHolder(View itemView) {
            super(itemView);
            languageView = (TextView) itemView.findViewById(R.id.app_translate_language);
            progressTextView  = (TextView) itemView.findViewById(R.id.app_translate_progressText);
            progressView = itemView.findViewById(R.id.app_translate_progress);
            flagView = (ImageView) itemView.findViewById(R.id.app_translate_imgFlag);
        }
    }
}
