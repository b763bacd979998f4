/*
 * Labeled item that carries a fixed integer voice type set at creation.
 */
package app.tts4;

import app.base.LabeledItem;

public abstract class TtsVoiceBase extends LabeledItem {
    public final int type;

    public TtsVoiceBase(int type) {
        this.type = type;
    }
}
