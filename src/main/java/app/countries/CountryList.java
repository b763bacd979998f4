/*
 * Country list mapped from JSON: the object is named "results" and its "items" array holds
 * CountryItem elements. The list starts empty rather than null, so size and isEmpty work before
 * any items are added.
 */
package app.countries;

import com.drabedex.utils.json.JsonField;
import com.drabedex.utils.json.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@JsonObject(name = CountryList.RESULTS_NAME)
public class CountryList implements Iterable<CountryItem> {
    public static final String RESULTS_NAME = "results";
    /**
     * The element class is given explicitly because the generic type of the list is not available
     * at run time.
     */
    @JsonField(name = "items", listClass = CountryItem.class)
    private List<CountryItem> countryList = new ArrayList<>();

    @Override
    public Iterator<CountryItem> iterator() {
        // The returned iterator walks the backing list directly, so removing through it changes
        // this list.
        return this.countryList.iterator();
    }

    public boolean addCountry(CountryItem countryItem) {
        return countryList.add(countryItem);
    }

    public CountryItem getCountry(int index) {
        // An index outside 0..size()-1 throws IndexOutOfBoundsException.
        return countryList.get(index);
    }

    public int size() {
        return countryList.size();
    }

    public boolean isEmpty() {
        return countryList.isEmpty();
    }
}
