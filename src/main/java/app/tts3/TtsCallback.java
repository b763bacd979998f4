/*
 * Called back when a speech engine becomes ready or fails to start.
 */
package app.tts3;

public interface TtsCallback {

    void onEngineReady();
    void onEngineFailed();
}
