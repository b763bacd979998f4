/*
 * Gives each subclass a data version, fixed at construction and publicly readable.
 */
package app.tts.defaults;

import app.base.LabeledItem;

public abstract class TtsDefaultsBase extends LabeledItem {

    public final int dataVersion;

    public TtsDefaultsBase(int dataVersion) {
        this.dataVersion = dataVersion;
    }
}
