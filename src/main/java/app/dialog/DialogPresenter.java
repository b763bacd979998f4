/*
 * Connects TtsEngineChecker's inherited fields to a fragment activity and shows two notice
 * dialogs. The constructor stores the fallback listener and the activity, and creates a DialogBase
 * and a VoiceSelectionListener bound to this presenter. Each dialog method builds an untitled
 * message dialog from a localized string and shows it through the activity's support fragment
 * manager.
 */
package app.dialog;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.MessageDialog2;

import app.ids.StringIds2;

import app.notification.compat.AppUtils;

import app.speech.TtsStateListener;

import app.tts.TtsEngineChecker;

import app.tts.VoiceSelectionListener;

public final class DialogPresenter extends TtsEngineChecker {

    public DialogPresenter(TtsStateListener ttsStateListener, FragmentActivity activity) {
        this.fallbackListener = ttsStateListener;
        this.activity         = activity;
        this.packageResolver  = new DialogBase();
        this.engineListener   = new VoiceSelectionListener(this);
    }

        @Override
        public final void onVoiceDataMissing() {
            FragmentActivity activity = this.activity;
            try {
                // Если диалог показать нельзя, исключение игнорируется.
                MessageDialog2.newTitledMessage("", AppUtils.getString(StringIds2.tk_hdbGmoemlspfh_ydgdCpvoexehveWzgwTdbSmsvdnd, activity)).show((activity.getSupportFragmentManager()), "aj");
            }
            catch (IllegalStateException e) { }
        }

        /**
         * Same pattern as onVoiceDataMissing with another message and the tag "ak"; show commits a
         * fragment transaction, and the IllegalStateException it throws once the activity has
         * saved its state is swallowed, so the dialog is skipped.
         */
        public final void showSecondDialog() {
            FragmentActivity activity = this.activity;
            try {
                MessageDialog2.newTitledMessage("", AppUtils.getString(StringIds2.tk_hdbGmoemlspfh_adTdbScqpjcs, activity)).show((activity.getSupportFragmentManager()), "ak");
            }catch (IllegalStateException e) { }
        }

}
