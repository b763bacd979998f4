/*
 * Maps a language code to a lowercase country code; as a list adapter it reports no items.
 * Languages spoken in several countries go through pickCountry, which prefers the device's own
 * country when it is among the candidates. Other listed languages map to one fixed code. Anything
 * else falls back to the region part of a locale-style string or to the input itself.
 */
package app.preference.list;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Locale;

@Deprecated
public final class LocaleCountryMapper extends BaseAdapter {

    /**
     * language must not be null, since a null value fails every equals test and then reaches
     * length().
     */
    public static String toCountryCode(String language) {
        if ("en".equals(language)) return pickCountry(new String[]{"us", "gb"}, "us");
        else if ("ko".equals(language)) return "kr";
        else if ("sq".equals(language)) return "al";
        else if ("fa".equals(language)) return "ir";
        else if ("uk".equals(language)) return "ua";
        else if ("cs".equals(language)) return "cz";
        else if ("da".equals(language)) return "dk";
        else if ("el".equals(language)) return "gr";
        else if ("sq".equals(language) || "tl".equals(language)) return "al";
        else if ("fil".equals(language)) return "ph";
        else if ("ka".equals(language)) return "ge";
        else if ("he".equals(language) || "iw".equals(language)) return "il";
        else if ("ja".equals(language)) return "jp";
        else if ("ca".equals(language)) return "es_ct";
        else if ("sv".equals(language)) return "se";
        else if ("hi".equals(language) || "ta".equals(language) ||
                    "te".equals(language) || "ur".equals(language)) return "in";
        else if ("in".equals(language)) return "id";
        else if ("sl".equals(language)) return "si";
        else if ("et".equals(language)) return "ee";
        else if ("vi".equals(language)) return "vn";
        else if ("ig".equals(language)) return "ng";
        else if ("sw".equals(language)) return "tz";
        else if ("bn".equals(language)) return pickCountry(new String[]{"bd", "in"}, "bd");
        else if ("de".equals(language)) return pickCountry(new String[]{"de", "at", "ch", "lu", "li"}, "de");
        else if ("ar".equals(language)) return pickCountry(new String[]{"ae", "eg", "jo", "kw", "om", "qa", "sa", "sd", "sy", "tn", "ye"}, "ae");
        else if ("sr".equals(language)) return pickCountry(new String[]{"rs", "ba", "xk"}, "rs");

        // Otherwise take the two-letter region suffix of a longer locale string
        if (language.length() == 6) return language.substring(4, 6).toLowerCase();
        else if (language.length() == 5) return language.substring(3, 5).toLowerCase();
        // Six-character input such as "pt-rBR" yields "br", and five-character input such as
        // "pt_BR" also yields "br". Input of any other length, such as "fr", is returned as given.
        return language;
    }

    /**
     * Returns the device's lowercased country when it appears in countryCodes, and otherwise
     * defaultCode. For example, with the German list a device in Austria gives "at" and one in
     * France gives "de". An empty device country matches none of the codes, so the default is
     * used.
     */
    public static String pickCountry(String[] countryCodes, String defaultCode) {
        String defaultCountry = Locale.getDefault().getCountry();
        if (!TextUtils.isEmpty(defaultCountry)) defaultCountry = defaultCountry.toLowerCase();

        for (int i = 0; i < countryCodes.length; i++)
            if (defaultCountry.equals(countryCodes[i]))
                return defaultCountry;

        return defaultCode;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
