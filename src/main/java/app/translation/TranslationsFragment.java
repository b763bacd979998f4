/*
 * Screen that lists the available translations. onCreateView inflates the layout and keeps its
 * views in ViewRefs. onActivityCreated then shows progress and either delivers the manager's
 * cached list at once or queues a LoadTask, whose result arrives later on the handler. The
 * callback hides progress and shows either the list or the empty view. It also scrolls to the
 * entry that best matches the manager's locale. Row clicks reach this fragment through
 * adapterListener.
 */
package app.translation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.view.progressable.ProgressableLayout;

import resources.R;

public class TranslationsFragment extends Fragment {

    /**
     * Passed to every adapter; the click listener casts the adapter's listener back to this type
     * to get the fragment's context.
     */
    public final FragmentAdapterListener adapterListener;
    public       ViewRefs                views;

    public TranslationsFragment() {
        adapterListener = new FragmentAdapterListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // views was set in onCreateView, which runs before this method.
        views.progressLayout.showProgress(this, null);

        Context                          ctx      = getContext();
        TranslationManager.LoadCallback callback = new TranslationManager.LoadCallback() {

            @Override
            public final void onLoaded(TranslationList translations) {
                TranslationsFragment frag = TranslationsFragment.this;

                // A result can arrive after the screen is gone. These checks drop it when the
                // activity is missing, finishing or destroyed, or when the fragment is being
                // removed.
                if (frag.getActivity() == null ||
                        frag.getActivity().isFinishing()) {
                    return;
                }
                if (frag.getActivity().isDestroyed()) {
                    return;
                }
                if (frag.isRemoving()) {
                    return;
                }
                views.progressLayout.hideProgress(frag);
                if (translations != null && !translations.isEmpty()) {
                    // The list shows only when it has entries.
                    views.emptyView.setVisibility(View.GONE);
                    views.recyclerView.setVisibility(View.VISIBLE);
                    TranslationAdapter adapter = new TranslationAdapter(frag.getContext(), translations, adapterListener);
                    views.recyclerView.setAdapter(adapter);
                    // Matching uses the manager's locale; findByLocale decides between entries
                    // with the same language.
                    Translation tr = translations.findByLocale(TranslationManager.instance.locale);

                    if (tr != null) {
                        // equals compares locale codes, so this finds the first row with tr's
                        // code, and pos stays -1 if none matches.
                        int pos = -1;
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            if (adapter.translations.getTranslation(i).equals(tr)) {
                                pos = i;
                                break;
                            }
                        }
                        // Position 0 is skipped, so only positions 1 and up are scrolled to.
                        if (pos > 0) {
                            views.recyclerView.scrollToPosition(pos);
                        }
                    }
                    return;
                }
                // Reached for a null result from a failed load or for an empty list.
                views.emptyView.setVisibility(View.VISIBLE);
                views.recyclerView.setVisibility(View.GONE);
            }
        };

        TranslationManager translationManager = TranslationManager.instance;

        // The manager must be created and stored in instance before this screen opens.
        if (translationManager == null) {
            throw new RuntimeException("Call AppTranslations.init");
        }

        TranslationList trs = translationManager.translations;

        // A cached list is delivered synchronously, so the callback runs before this method
        // returns.
        if (trs != null) {
            callback.onLoaded(trs);
        } else {
            // Without a cached list, loading runs on the manager's worker thread and the callback
            // fires later.
            LoadTask loadTask = new LoadTask(translationManager, ctx, callback);
            translationManager.executor.execute(loadTask);
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        ViewGroup mainLayout =
                (ViewGroup)inflater.inflate(R.layout.cx_app_translate, container, false);
        final ViewRefs views = new ViewRefs();

        views.progressLayout = mainLayout.findViewById(R.id.listProgressLayout);
        TextView    info     = (TextView) mainLayout.findViewById(R.id.app_translate_info);
        RecyclerView recyclerView  = mainLayout.findViewById(R.id.app_translate_list);
        views.recyclerView = recyclerView;
        views.emptyView   = mainLayout.findViewById(R.id.app_translate_empty_list);
        this.views = views;

        Context context = getContext();
        LinearLayoutManager lm = new LinearLayoutManager(context);

        // A LinearLayoutManager with its default vertical orientation; a RecyclerView lays out no
        // rows until it has a layout manager.
        recyclerView.setLayoutManager(lm);
        return mainLayout;
    }

    /**
     * Adapter listener that gives access to this fragment.
     */
    public final class FragmentAdapterListener implements TranslationAdapter.AdapterListener {
        public TranslationsFragment getFragment() {
            return TranslationsFragment.this;
        }
    }

    /**
     * Holds the views found in onCreateView so the load callback can switch between progress, list
     * and empty view.
     */
    public final class ViewRefs {
        public ProgressableLayout progressLayout;
        public RecyclerView       recyclerView;
        public LinearLayout       emptyView;

        public ViewRefs() {
        }
    }
}
