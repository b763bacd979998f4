/*
 * JSON-mapped record of one translation: a display name, a locale code, a completion percentage
 * and a relative URL. getLocale parses the code once and caches the Locale. Equality and hash
 * depend on the locale code alone, so two entries with the same code are equal whatever their
 * name, progress or URL. Entries are built by the JSON loader through the no-argument constructor
 * or directly through the full constructor.
 */
package app.translation;

import com.drabedex.utils.json.JsonField;
import com.drabedex.utils.json.JsonObject;

import java.util.Locale;

@JsonObject(name = Translation.NAME)
public class Translation {
    public static final String NAME = "translation";
    @JsonField(name = "localeName")
    private             String localeName;
    @JsonField(name = "localeCode")
    private             String localeCode;
    @JsonField(name = "progress")
    private             double progress;
    @JsonField(name = "url")
    private             String url;
    /**
     * Built lazily from localeCode by getLocale and then kept; it is not a JSON field, and
     * setLocaleCode does not clear it.
     */
    private Locale locale;

    public Locale getLocale() {
        if (locale == null) {
            String   language = "";
            String   country  = "";
            // localeCode must be non-null. "pt-rBR" gives language "pt" and country "BR" once the
            // leading r is dropped; "de" gives "de" with no country; a code of three or more parts
            // leaves both empty.
            String[] data     = localeCode.split("-");
            if (data.length == 1) {
                language = data[0];
                country = "";
            } else {
                if (data.length == 2) {
                    language = data[0];
                    country = data[1];
                    if (country.startsWith("r")) {
                        country = country.substring(1);
                    }
                }
            }
            locale = new Locale(language, country);
        }

        return locale;
    }

    public Translation() {
    }

    public Translation(String localeName, String localeCode, double progress, String url) {
        this.localeName = localeName;
        this.localeCode = localeCode;
        this.progress = progress;
        this.url = url;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public String getLocaleName() {
        return localeName;
    }

    public double getProgress() {
        return progress;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object obj) {
        // Only localeCode is compared, so it must be non-null here and in hashCode.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Translation that = (Translation) obj;
        return localeCode.equals(that.localeCode);
    }

    public boolean isComplete() {
        // Progress is a percentage, so only the value 100 itself counts as complete; 99.5 does
        // not.
        return progress == 100;
    }

    public void setLocaleCode(String localeCode) {
        this.localeCode = localeCode;
    }

    public void setLocaleName(String localeName) {
        this.localeName = localeName;
    }

    @Override
    public int hashCode() {
        return localeCode.hashCode();
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public String toString() {
        return "Translation{" +
                "localeName='" + localeName + '\'' +
                ", code='" + localeCode + '\'' +
                ", progress=" + progress +
                ", url='" + url + '\'' +
                '}';
    }
}
