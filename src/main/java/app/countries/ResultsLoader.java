/*
 * ResultsLoader only passes its value to ValueHolder. The nested ResultsFetchTask does the work:
 * it fetches a CountryList through JsonLoader in HTTP mode, from the root URL held by
 * TranslationManager.instance.
 */
package app.countries;

import app.listeners.ServiceAccessBase;
import app.transition.compat.ValueHolder;
import app.translation.TranslationManager;

import com.drabedex.utils.json.JsonLoader;

/**
 * The presenter's countries helper; like its other helpers it wraps the given value and adds no
 * behaviour of its own. Its task loads the countries list for CountriesFragment.
 */
public final class ResultsLoader extends ValueHolder {
    public ResultsLoader(Object value) {
        super(value);
    }

    /**
     * Reads the CountryList ("results.json") over HTTP from the app's JSON root, the one the
     * application hands the translations manager. CountriesFragment starts it only when online.
     */
    public static final class ResultsFetchTask extends ServiceAccessBase {
        public ResultsFetchTask() {
            super(0);
        }

        @Override
        public final Object process(Object input) throws Exception {
            // A failed request or parse throws out of process, which declares Exception and passes
            // it to whatever runs the task.
            JsonLoader loader = new JsonLoader(getContext(), JsonLoader.Source.HTTP);
            // TranslationManager.instance must already be set; if it is null, this line throws
            // NullPointerException.
            loader.setHttpRootUrl(TranslationManager.instance.rootUrl);
            return loader.getObject(CountryList.class);
        }
    }
}
