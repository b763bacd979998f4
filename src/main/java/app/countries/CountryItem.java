/*
 * title, flagUrl and link are filled from JSON through JsonField annotations and are only read
 * here. getSocialType classifies link by searching it for a substring.
 */
package app.countries;

import com.drabedex.utils.json.JsonField;

import java.io.Serializable;

/**
 * One entry of the countries list: a title, a flag image and a link to the country's page. It is
 * Serializable because it travels to GuideImageDialog as the dialog's parameter.
 */
public class CountryItem implements Serializable {
    /** CountryAdapter picks the row's icon by ordinal: facebook, twitter, instagram, else web. */
    public enum SocialType { FACEBOOK, TWITTER, INSTAGRAM, WEB }

    @JsonField(name = "title")
    private String title;
    @JsonField(name = "flagUrl")
    private String flagUrl;
    @JsonField(name = "link")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getLink() {
        return link;
    }

    /** The kind of page the link opens, told by its address. */
    public SocialType getSocialType() {
        // A null link counts as empty and so becomes WEB; lower-casing makes the match ignore
        // case.
        String address = link == null ? "" : link.toLowerCase();
        // The checks run in this order and the first match wins, so a link containing both
        // "twitter." and "facebook." is FACEBOOK. A link with none of the three is WEB.
        if (address.contains("facebook.")) {
            return SocialType.FACEBOOK;
        } else if (address.contains("twitter.")) {
            return SocialType.TWITTER;
        } else if (address.contains("instagram.")) {
            return SocialType.INSTAGRAM;
        }
        return SocialType.WEB;
    }
}
