/*
 * Implementations report a failure to build the object by throwing JSONException.
 */
package promo.cache;

import org.json.JSONException;
import org.json.JSONObject;

/** A model that writes itself as JSON. */
public interface JsonSource
{
    JSONObject toJson() throws JSONException;
}
