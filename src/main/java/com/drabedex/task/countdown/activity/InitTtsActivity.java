/*
 * Screen for trying out and configuring text-to-speech. onCreate builds the TTS manager, the
 * settings store and a TtsSettingsFragment, then wires a speak button that reads the edit box
 * aloud and a done button whose action subclasses supply. The manager reports back through the
 * TtsManagerListener callbacks, which, only while isUiActive holds, hand the engine to the
 * fragment, launch the engine's voice-data check and store a substituted language. The fragment's
 * engine and voice choices are saved through the settings, and a new engine restarts the manager.
 * The options menu toggles the fragment's container, with a circular reveal on API 21 and above.
 */
package com.drabedex.task.countdown.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabedex.data.access.DataAccess;
import com.drabedex.task.countdown.R;
import com.drabedex.task.countdown.settings.TtsSettings;
import com.drabedex.task.countdown.speech.tts.TtsManager;
import com.drabedex.task.countdown.speech.tts.TtsSettingsFragment;
import com.drabedex.task.countdown.speech.tts.callback.TtsManagerListener;
import com.drabedex.utils.system.android.ViewUtils;
import com.drabedex.utils.system.android.font.AltFontTypefaceProvider;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class InitTtsActivity extends AppCompatActivity implements TtsManagerListener, TtsSettingsFragment.Listener {
    private EditText textInput;
    private TextView spokenText;
    /**
     * Read once in onCreate, so a subclass must set it before calling super.onCreate; when false
     * the toolbar is hidden and the title goes to the window.
     */
    public boolean useActionBar;
    private TtsSettings settings;
    public TtsSettingsFragment ttsFragment;
    public Button doneButton;
    public ImageView speakButton;
    /**
     * Picks the white settings icon when true and the black one otherwise; read each time the menu
     * is prepared.
     */
    public boolean lightTheme;
    /**
     * Container the fragment is placed in, shown and hidden by the settings menu item.
     */
    View detailsLayout;
    private TtsManager ttsManager;

    public abstract TtsManager createTtsManager();

    public abstract DataAccess createDataAccess();

    public abstract TtsSettings createSettings();

    public abstract String getDefaultText();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cx_activity_inittts);
        // Started here and shut down in onDestroy; an engine change restarts it in between.
        ttsManager = createTtsManager();
        ttsManager.init();
        settings = createSettings();
        ttsFragment = new TtsSettingsFragment();
        // The transaction is only committed, not executed at once, so the fragment may not be
        // attached yet when onCreate returns; isUiActive checks only that the field is set and the
        // fragment is not being removed.
        getSupportFragmentManager().beginTransaction().replace(R.id.initTts_layDetails, ttsFragment).commit();
        detailsLayout =findViewById(R.id.initTts_layDetails);

        Toolbar toolbar =(Toolbar)findViewById(R.id.ttsInit_toolbar);

        if(useActionBar)
            setSupportActionBar(toolbar);
        else
        {
            toolbar.setVisibility(View.GONE);
        }

        ViewUtils.setTypeface((TextView) findViewById(R.id.ttsInit_txtInfo1), AltFontTypefaceProvider.getTypeface(this));

        // Goes through the overridden setTitle, which uses the support action bar only when
        // useActionBar installed one.
        setTitle(getString(R.string.ttsInit_aboutTTS));
        doneButton = (Button) findViewById(R.id.ttsInit_btnDone);
        doneButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onDone();
            }
        });

        textInput = (EditText) findViewById(R.id.initTts_edtTextToSpeech);
        textInput.setText(getDefaultText());
        spokenText = (TextView) findViewById(R.id.initTts_txtSpokenText);
        spokenText.setText(getDefaultText());

        speakButton = (ImageView) findViewById(R.id.initTts_btnSpeak);
        speakButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                spokenText.setText(textInput.getText().toString());

                // Above API 21 the Bundle overload is used with an empty utterance id, and older
                // versions use the HashMap overload; QUEUE_FLUSH drops any speech still queued.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    ttsManager.getTextToSpeech().speak(textInput.getText().toString(), TextToSpeech.QUEUE_FLUSH, new Bundle(), "");
                } else {
                    ttsManager.getTextToSpeech().speak(textInput.getText().toString(), TextToSpeech.QUEUE_FLUSH, new HashMap<String, String>());
                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // With no support action bar, as when useActionBar is false, the title falls back to the
        // activity's own title.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setTitle(title);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    protected void onDestroy() {
        ttsManager.shutdown();
        super.onDestroy();
    }

    abstract public void onDone();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, including request code 68 from checkTtsData, for the manager to
        // handle.
        ttsManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDialogCancel()
    {
        // Callbacks can arrive after the activity is finishing or the fragment is going away, so
        // the callbacks below, apart from registerFragment, act only when isUiActive holds.
        if(isUiActive()) {
            ttsFragment.onTtsUnavailable();
        }
    }

    @Override
    public final void checkTtsData(TextToSpeech tts)
    {
        if(isUiActive())
        {
            // The fragment gets the engine and the saved language before the data check starts.
            ttsFragment.setTextToSpeech(tts, settings.getLanguage(this));
            try
            {
                Intent intent = new Intent();
                intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
                // Restricting the intent to the configured engine's package makes that engine
                // answer the check.
                intent.setPackage(ttsManager.getEngineSettings().getEnginePackage(this));
                startActivityForResult(intent, 68);
            }
            catch(Exception e)
            {
                // Any error while starting the check, such as no activity handling the action, is
                // reported as a TTS failure.
                e.printStackTrace();
                onTtsFailed();
            }
        }
    }

    @Override
    public final void onTtsFailed()
    {
        if(isUiActive()) {
          ttsFragment.onTtsUnavailable();
        }
    }

    @Override
    public final void onLocaleChecked(String lang, ArrayList<String> languagesList)
    {
        if(isUiActive()) {
            // selectLanguage may return a language other than the requested one when the list
            // lacks it; only in that case is the returned choice saved.
            String newLanguage = ttsFragment.selectLanguage(languagesList, lang);
            if (!newLanguage.equals(lang)) {
                StringBuilder sb = new StringBuilder();
                sb.append(lang);
                sb.append(" locale not supported. Changed to: ");
                sb.append(newLanguage);
                settings.saveLanguage(newLanguage, this);
            }
        }
    }

    @Override
    public final void registerFragment() {
        // Points the fragment's listener at this activity so its engine and voice choices reach
        // onEngineSelected and onVoiceSelected.
        ttsFragment.listener = this;
    }

    @Override
    public final void onEngineSelected(String engine) {
        if(isUiActive()) {
            // The choice is saved, then the manager is shut down and initialized again instead of
            // being left running with the old engine.
            settings.saveEngine(engine, this);
            ttsManager.shutdown();
            ttsManager.init();
        }
    }

    @Override
    public final void onVoiceSelected(String voice) {
        if(isUiActive()) {
            settings.saveLanguage(voice, this);
        }
    }

    /**
     * True only when the activity is not finishing and, on API 17 and above where isDestroyed
     * exists, not destroyed, and when the fragment field is set and the fragment is not being
     * removed.
     */
    private boolean isUiActive() {
        boolean isOk = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isFinishing() || isDestroyed()) {
                isOk = false;
            }
        } else if (isFinishing()) {
            isOk = false;
        }

        if (ttsFragment == null) {
            isOk = false;
        } else if (ttsFragment.isRemoving()) {
            isOk = false;
        }

        return isOk;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_tts_advanced_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        if(lightTheme)
            menu.findItem(R.id.ttsMenu_AdvacedSettings).setIcon(R.drawable.ic_settings_white_24dp);
        else
            menu.findItem(R.id.ttsMenu_AdvacedSettings).setIcon(R.drawable.ic_settings_black_24dp);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.ttsMenu_AdvacedSettings)
        {
            // Any state other than VISIBLE, including the INVISIBLE set after hiding, leads to the
            // reveal.
            if(detailsLayout.getVisibility()!=View.VISIBLE)
            {
                Animator anim=null;
                // The circle grows from the container's centre to its larger side; for a 400 by
                // 300 layout it starts at (200, 150) and ends with radius 400.
                if (Build.VERSION.SDK_INT >= 21) {
                    // get the center for the clipping circle
                    int cx = detailsLayout.getWidth() / 2;
                    int cy = detailsLayout.getHeight() / 2;

                    // get the final radius for the clipping circle
                    float finalRadius = Math.max(detailsLayout.getWidth(), detailsLayout.getHeight());

                    // create the animator for this view (the start radius is zero)
                    anim = ViewAnimationUtils.createCircularReveal(detailsLayout, cx, cy, 0, finalRadius);
                }
                // make the view visible and start the animation
                detailsLayout.setVisibility(View.VISIBLE);

                // anim is non-null only on API 21 and above, so starting it is guarded by the same
                // check.
                if (Build.VERSION.SDK_INT >= 21) {
                    anim.start();
                }

            }
            else
            {
                // Hiding shrinks the circle from the layout's width to zero, e.g. from 400 to 0
                // for a 400-wide layout, and makes the view INVISIBLE only when the animation
                // ends, so it stays drawn while shrinking.
                if (Build.VERSION.SDK_INT >= 21) {

                    // previously visible view

                    int cx = detailsLayout.getWidth() / 2;
                    int cy = detailsLayout.getHeight() / 2;
                    float finalRadius = detailsLayout.getWidth();
                    Animator anim = ViewAnimationUtils.createCircularReveal(detailsLayout, cx, cy, finalRadius, 0);

                    // make the view invisible when the animation is done
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            detailsLayout.setVisibility(View.INVISIBLE);
                        }
                    });

                    // start the animation
                    anim.start();
                } else {
                    // set the view to invisible without a circular reveal animation below API level 21
                    detailsLayout.setVisibility(View.INVISIBLE);
                }
            }
        }

        // The superclass result is returned for every item, the settings item included.
        return super.onOptionsItemSelected(item);
    }
}
