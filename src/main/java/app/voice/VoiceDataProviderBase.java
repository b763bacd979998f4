/*
 * Adds to LabeledItem an int variant that subclasses set once through the constructor.
 */
package app.voice;

import app.base.LabeledItem;

public abstract class VoiceDataProviderBase extends LabeledItem {
    public final int variant;

    public VoiceDataProviderBase(int variant) {
        this.variant = variant;
    }
}
