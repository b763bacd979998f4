/*
 * Dialog preference for choosing an audio item from a list that RingtoneLoaderTask loads in the
 * background. The dialog also offers a text filter, a query-based search and the system picker for
 * other files. While the dialog is open, the choice is held in pendingTitle and pendingPath. A
 * positive close copies it to selectedTitle and ringtonePath, writes it to the default shared
 * preferences when persisting is on, and notifies the change listener. Loaded data is kept twice:
 * ringtones and titles, which filtering and search replace, and allRingtones and allTitles, which
 * only a full load sets and which a dialog close puts back. setMediaPlayerActions and
 * setMediaPlayerSate must be called before the dialog is bound, or binding throws
 * IllegalStateException.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.AbsSavedState;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabedex.preference.adapter.RingtoneAdapter;
import com.drabedex.utils.media.MediaItem;
import com.drabedex.utils.media.loader.RingtoneLoaderCallback;
import com.drabedex.utils.media.loader.RingtoneLoaderTask;
import com.drabedex.utils.media.player.MediaPlayerActions;
import com.drabedex.utils.media.player.MediaPlayerState;
import com.drabedex.utils.media.player.StreamType;
import com.drabedex.utils.media.query.MusicQuery;
import com.drabedex.view.KeyEventHandler;
import com.drabedex.view.PositionCallback;

import java.util.ArrayList;
import java.util.List;

public final class RingtonePreference extends DialogPreference implements
        TextView.OnEditorActionListener, RingtoneLoaderCallback, PositionCallback, KeyEventHandler {

    public static String ringtoneKeyPrefix = LogTags.PREFIX + "_RingtonePrf";
    private   View  buttonsContainer;
    private   View  searchContainer;
    public boolean increasing;
    private int                       increasingStartValue;
    private int                       increasingTime;
    private StreamType mediaPlayerStreamType;
    private String                    defaultSoundType;
    private MediaPlayerActions   mediaPlayerActions;
    private Fragment                  fragment;

    /**
     * Titles shown now, parallel by index to ringtones; a search or text filter replaces both
     * lists together.
     */
    private List<String> titles;
    private List<MediaItem> ringtones;

    private boolean loading;
    private RingtoneAdapter adapter;

    /**
     * Committed choice, shown in the summary and persisted.
     */
    private String selectedTitle;
    private String ringtonePath;

    private long    ringtoneMaxDuration;

    public    boolean repeating;
    private   int     volume;
    public    boolean showMediaProgress;
    private   int     sdCardResId;

    private   TextWatcher searchWatcher;
    private   ListView listView;
    private   ProgressBar loadingBar;
    /**
     * Choice made in the open dialog and not yet committed; a cancel resets it to the committed
     * title and path.
     */
    private   String pendingTitle;
    private   String pendingPath;
    private   AutoCompleteTextView searchField;
    private   ImageView loadButton;
    private   ImageView searchButton;
    private   ImageView cancelButton;
    /**
     * Full lists from the last complete load, used to undo filtering and search when the dialog
     * closes or the search bar is hidden.
     */
    private   List<MediaItem> allRingtones;
    private   List<String> allTitles;
    /**
     * Items copied into each full list load before it runs; the list starts empty.
     */
    private   List<MediaItem> ringtonesToLoad = new ArrayList<>();
    private   RingtoneLoaderCallback listLoadCallback;
    private   RingtoneLoaderCallback searchLoadCallback;

    static class SavedState extends AbsSavedState {
        String selectedTitle, pendingTitle, ringtonePath, pendingPath;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @TargetApi(Build.VERSION_CODES.N)
        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Read order must match writeToParcel: selected title, pending title, committed path,
            // pending path.
            this.selectedTitle = in.readString();
            this.pendingTitle = in.readString();
            this.ringtonePath = in.readString();
            this.pendingPath = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.selectedTitle);
            dest.writeString(this.pendingTitle);
            dest.writeString(this.ringtonePath);
            dest.writeString(this.pendingPath);
        }

        public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            // Both factory methods use this class's own class loader rather than the one passed
            // in.
            public SavedState createFromParcel(Parcel in, java.lang.ClassLoader loader) {
                return new SavedState(in, SavedState.class.getClassLoader());
            }

            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in, SavedState.class.getClassLoader());
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }

    /**
     * Linear search of the current, possibly filtered, list for the first item whose path matches;
     * returns an empty string when nothing matches, the path is empty or no list is loaded yet.
     */
    private String findTitleForPath(String path) {
        String ringtone="";
        if(ringtones != null && !TextUtils.isEmpty(path)) {
            for (int i = 0; i < ringtones.size(); i++) {
                if (!path.equals(ringtones.get(i).path))
                    continue;
                ringtone = ringtones.get(i).getTitle();
                break;
            }
        }
        return ringtone;
    }
    /**
     * Full load: results go through listLoadCallback to onRingtonesLoaded, which also resets the
     * unfiltered lists.
     */
    private void startListLoad(MusicQuery musicQueryParams) {
        RingtoneLoaderTask listTask = new RingtoneLoaderTask(musicQueryParams, getContext());

        for(int i=0; i<ringtonesToLoad.size(); i++)
        {
            MediaItem ring = ringtonesToLoad.get(i);
            listTask.items.add(ring);
        }

        listTask.setCallback(listLoadCallback);
        listTask.execute();
    }
    /**
     * Search load: results replace only the shown lists and leave allRingtones and allTitles as
     * they were.
     */
    private void startSearchLoad(MusicQuery musicQueryParams) {
        RingtoneLoaderTask searchTask = new RingtoneLoaderTask(musicQueryParams, getContext());
        searchTask.setCallback(searchLoadCallback);
        searchTask.execute();
    }
    /**
     * Writes to the context's default shared preferences: the key itself gets the current time in
     * milliseconds, and key_title and key_path get the choice. Nothing is written when persisting
     * is off.
     */
    private void saveRingtoneToPrefs(String title, String path) {
        if(shouldPersist()) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
            SharedPreferences.Editor prefsEdit = sp.edit();
            prefsEdit.putLong(getKey(), System.currentTimeMillis());
            prefsEdit.putString(getKey() + "_title", title);
            prefsEdit.putString(getKey() + "_path", path);
            prefsEdit.apply();
        }
    }
    /**
     * Stops the adapter's playback and also stops the service class named by mediaPlayerActions.
     */
    private void stopPlayback() {
        adapter.stop();
        Intent serviceIntent = new Intent(getContext(), mediaPlayerActions.getServiceClass());
        getContext().stopService(serviceIntent);

    }
    private void runSearch() {
        // Wraps the typed text in % for SQL LIKE, so "rock" becomes "%rock%" and matches any
        // artist, display name, title or album that contains it; the same argument fills all four
        // placeholders.
        String s = "%" + searchField.getText().toString() + "%";
        String[] selectionArgs = new String[]{s, s, s, s};
        startSearchLoad(new MusicQuery(
            "artist like ? OR _display_name like ? OR title like ? OR album like ?",
            selectionArgs, ringtoneMaxDuration
        ));
    }
    private Intent getSelectAudioIntent() {
        Intent intent;
        // Before KitKat the generic content picker is used; from KitKat on, the document picker is
        // used, limited to openable items.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        intent.setType("audio/*");
        return intent;
    }
    private void refreshAdapter() {
        if(adapter!=null){
            // Points the adapter at the current, possibly filtered, list before redrawing.
            adapter.items = ringtones;
            adapter.notifyDataSetChanged();
        }
    }

    private void setupListAdapter() {
        if (listView != null) {
            listView.setAdapter(adapter);
            adapter.setListView(listView);
        }
        // Reapplies the pending title as the dialog subtitle.
        setSelectedSongText(pendingTitle);

        if (searchField != null) {
            // The search field's suggestions are rebuilt from the current titles on every call.
            ArrayAdapter<String> sadapter = new ArrayAdapter<>(
                getContext(),
                android.R.layout.simple_dropdown_item_1line,
                titles);

            searchField.setAdapter(sadapter);
        }
    }

    @Override
    public final void onBindDialogView(View view) {
        // Both player objects must be set before binding; a missing one fails here with a message
        // that says which.
        if (mediaPlayerActions == null || adapter.mediaPlayerState == null) {
            throw new IllegalStateException("Preference " + getClass().getName() + " has empty MediaPlayerActions (" + (mediaPlayerActions == null) + ") and/or MediaPlayerState objects (" + (adapter.mediaPlayerState == null) + ").");
        } else {
            // The dialog is set to full width and height with no padding or outer scroll, so the
            // list fills it.
            dialogController.fullWidth = true;
            dialogController.fullHeight = true;
            dialogController.noPadding = true;
            dialogController.noScroll = true;
            loadingBar = (ProgressBar) view.findViewById(Resources.ViewIds.ringtones_barLoading);
            listView = (ListView) view.findViewById(Resources.ViewIds.ringtones_list);
            searchField = (AutoCompleteTextView) view.findViewById(Resources.ViewIds.ringtones_search);
            searchField.setHint(getContext().getString(Resources.StringIds.cx_preferences_ringtone_search));
            loadButton = (ImageView) view.findViewById(Resources.ViewIds.ringtones_btnLoad);
            loadButton.setOnClickListener(loadClickListener);
            searchButton = (ImageView) view.findViewById(Resources.ViewIds.ringtones_btnSearch);
            searchButton.setOnClickListener(searchClickListener);
            cancelButton = (ImageView) view.findViewById(Resources.ViewIds.ringtones_btnCancelCloseSearch);
            cancelButton.setOnClickListener(cancelClickListener);
            searchContainer = view.findViewById(Resources.ViewIds.ringtones_laySearchContainer);
            buttonsContainer = view.findViewById(Resources.ViewIds.ringtones_layButtonsContainer);
            // The theme divider is applied only when a non-zero resource id is given.
            if (theme != null && theme.getListStyle() != null && theme.getListStyle().getDividerResId() != 0) {
                listView.setDivider(resources.getDrawable(theme.getListStyle().getDividerResId()));
            }

            listView.setVerticalScrollBarEnabled(true);
            searchField.setOnEditorActionListener(this);
            searchField.addTextChangedListener(searchWatcher);
            // Three cases: a load already running only shows the spinner; a reload request or an
            // empty list starts a full load; otherwise the cached list is shown at once.
            if (loading) {
                listView.setVisibility(View.GONE);
                loadingBar.setVisibility(View.VISIBLE);
            } else if (adapter.needsReload()||ringtones==null||ringtones.size()==0) {
                listView.setVisibility(View.GONE);
                loadingBar.setVisibility(View.VISIBLE);
                startListLoad(new MusicQuery());
            } else {
                listView.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
                refreshAdapter();
                setupListAdapter();
                // A restored dialog reselects the uncommitted choice; a fresh one reselects the
                // committed path.
                if (restoringDialog) {
                    adapter.setSelectedPath(pendingPath);
                } else {
                    adapter.setSelectedPath(ringtonePath);
                }
            }
            adapter.refresh();

            // Volume keys pressed in the dialog adjust the stream the player uses.
            dialogController.dialog.setVolumeControlStream(StreamType.toAudioStream(mediaPlayerStreamType));

            restoringDialog = false;
        }
    }
    public final void setPendingSelection(String title,  String uri) {
        pendingTitle = title;
        pendingPath = uri;
        // An empty title leaves the current subtitle in place.
        if(!TextUtils.isEmpty(pendingTitle)) {
            dialogController.setSubtitle(pendingTitle);
        }
    }
    @Override
    public final void onRingtonesLoaded(List<MediaItem> ringtones, List<String> titles) {
        // The views exist only after the dialog has been bound; before that, only the data is
        // stored.
        if(listView!=null) {
            listView.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
        }
        loading = false;
        this.ringtones = ringtones;
        this.titles = titles;
        // A full load also sets the unfiltered copies, which start as the same list objects as
        // ringtones and titles.
        this.allRingtones = ringtones;
        this.allTitles = titles;
        refreshAdapter();
        setupListAdapter();
        // The pending path wins only when both paths are set and differ: pending b with committed
        // a selects b, while an empty pending path selects a.
        if(!TextUtils.isEmpty(pendingPath)&&!TextUtils.isEmpty(ringtonePath)&&!pendingPath.equals(ringtonePath))
        {
            adapter.setSelectedPath(pendingPath);
        }
        else {
            adapter.setSelectedPath(ringtonePath);
        }
        // When no committed title is known yet, it is looked up for the committed path in the new
        // list and, if found, shown as subtitle, persisted and used as summary.
        if(TextUtils.isEmpty(selectedTitle)){
            String title = findTitleForPath(ringtonePath);
            if(!TextUtils.isEmpty(title)) {
                selectedTitle = title;
                setSelectedSongText(selectedTitle);
                saveRingtoneToPrefs(selectedTitle,ringtonePath);
                setSummary(selectedTitle);
            }
        }
    }

    @Override
    protected final void onDialogClosed(boolean positiveResult) {
        // Confirm copies the pending choice to the committed one and persists it; cancel copies
        // the committed choice back to pending.
        if (positiveResult) {
            ringtonePath = pendingPath;
            selectedTitle = pendingTitle;
            saveRingtoneToPrefs(selectedTitle, ringtonePath);
            setSummary(selectedTitle);

            if (onSharedPreferenceChangeListener != null) {
                onSharedPreferenceChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
            }

        } else {
            pendingPath = ringtonePath;
            pendingTitle = selectedTitle;
        }
        // On either close, the full lists return and playback stops.
        ringtones = allRingtones;
        titles = allTitles;

        stopPlayback();
    }
    public final String getDefaultSoundType() {
        return defaultSoundType;
    }
    public final int getIncreasingStartValue() {
        return increasingStartValue;
    }
    public final int getIncreasingTime() {
        return increasingTime;
    }
    public final StreamType getMediaPlayerStreamType() {
        return mediaPlayerStreamType;
    }

    public final String getRingtonePath() {
        return ringtonePath;
    }
    @Deprecated
    public final String getRingtoneUri() {
        return ringtonePath;
    }
    public final String getSelectedSongText() {
        return selectedTitle;
    }
    public final int getVolume() {
        return volume;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // A hardware Enter runs the search only on key down, so one press searches once; both its
        // down and up events are consumed.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                runSearch();
            }

        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The soft keyboard's Done action runs the search and then hides the keyboard.
            runSearch();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            // Any other action is left to the default handling.
            return false;
        }
        return true;
    }

    @Override
    public final boolean onKeyDown(int keycode, KeyEvent event) {
        if(event == null) {
            return super.onKeyDown(keycode, event);
        }
        else {
            // Back stops any playback before the parent handles the key.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                stopPlayback();
            }
            // Call, end call, home, camera and focus keys send the key action from
            // mediaPlayerActions to its service; the key still goes on to the parent afterwards.
            if (event.getKeyCode() == KeyEvent.KEYCODE_CALL || event.getKeyCode() == KeyEvent.KEYCODE_ENDCALL || event.getKeyCode() == KeyEvent.KEYCODE_HOME || event.getKeyCode() == KeyEvent.KEYCODE_CAMERA || event.getKeyCode() == KeyEvent.KEYCODE_FOCUS) {
                Intent serviceIntent = new Intent(mediaPlayerActions.getKeyAction());
                serviceIntent.setClass(getContext(), mediaPlayerActions.getServiceClass());
                getContext().startService(serviceIntent);
            }
            return super.onKeyDown(keycode, event);
        }
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        // Only this class's own saved state is unpacked; any other state goes straight to the
        // parent.
        if (state != null && state.getClass().equals(SavedState.class)) {
            SavedState s = (SavedState)state;
            super.onRestoreInstanceState(s.getSuperState());
            selectedTitle = s.selectedTitle;
            pendingTitle = s.pendingTitle;
            ringtonePath = s.ringtonePath;
            pendingPath = s.pendingPath;
            setSummary(selectedTitle);
            // If the parent state records an open dialog, flag the restore so onBindDialogView
            // reselects the pending path, then let the controller rebuild the dialog.
            if (s.getSuperState()!=null && s.getSuperState().getClass().equals(DialogPreference.SavedState.class)) {
                DialogPreference.SavedState ss = (DialogPreference.SavedState) s.getSuperState();
                if (ss != null) {
                    if (ss.dialogShowing) {
                        restoringDialog = true;
                        dialogController.restoreState(ss.dialogState);
                    }
                }
            }

        } else {
            super.onRestoreInstanceState(state);
        }
    }
    @Override
    protected final Parcelable onSaveInstanceState() {
        Parcelable sp = super.onSaveInstanceState();
        // Stores the four strings as they stand; the pending pair is whatever was last set, not
        // read back from the list.
        SavedState myState = new SavedState(sp);
        myState.selectedTitle = selectedTitle;
        myState.pendingTitle = pendingTitle;
        myState.ringtonePath = ringtonePath;
        myState.pendingPath = pendingPath;
        return myState;
    }
    public final void setDefaultSoundType(String defaultSoundType) {
        this.defaultSoundType = defaultSoundType;
    }
    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
    public final void setIncreasing(boolean increasing) {
        this.increasing = increasing;
    }
    public final void setIncreasingStartValue(int increasingStartValue) {
        this.increasingStartValue = increasingStartValue;
    }
    public final void setIncreasingTime(int increasingTime) {
        this.increasingTime = increasingTime;
    }
    public final void setMediaPlayerActions(MediaPlayerActions mediaPlayerActions) {
        this.mediaPlayerActions = mediaPlayerActions;
        // Shared with the adapter; onBindDialogView checks that this field is set.
        adapter.mediaPlayerActions = this.mediaPlayerActions;
    }
    public final void setMediaPlayerSate(MediaPlayerState mediaPlayerState) {
        adapter.mediaPlayerState = mediaPlayerState;
    }
    public final void setMediaPlayerStreamType(StreamType mediaPlayerStreamType) {
        this.mediaPlayerStreamType = mediaPlayerStreamType;
    }
    public final void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }
    public final void setRingtone(String uri) {
        ringtonePath = uri;
        // Sets both the committed and the pending path, then works out the summary.
        pendingPath = uri;

        String song = "";
        if(TextUtils.isEmpty(song)) {
            // The three sentinel codes get fixed summaries and leave song empty, so they change
            // neither selectedTitle nor the stored values.
            if ("CODE_default_alarm".equals(uri) || "CODE_default".equals(uri)) {
                setSummary(getContext().getString(Resources.StringIds.cx_preferences_ringtone_alarmclock));
            } else if("CODE_default_notification".equals(uri)) {
                setSummary(getContext().getString(Resources.StringIds.cx_preferences_ringtone_notification));
            }
            else {
                // Before the first load no title can be found; onRingtonesLoaded can fill it in
                // later if no title is set yet.
                if(ringtones==null){
                    setSummary(getContext().getString(Resources.StringIds.cx_preferences_ringtone_gettingRingtoneName));
                    song="";
                }
                else{
                    song = findTitleForPath(ringtonePath);
                }
            }
        }
        // Only a title that was found commits selectedTitle and persists it.
        if(!TextUtils.isEmpty(song)) {

            selectedTitle = song;
            setSelectedSongText(selectedTitle);
            saveRingtoneToPrefs(selectedTitle, uri);
            setSummary(selectedTitle);
        }
        // The list selection moves here only when the adapter holds current data; otherwise
        // onRingtonesLoaded selects after the load.
        if(!adapter.needsReload()) {
            adapter.setSelectedPath(ringtonePath);

        }
    }
    public final void setRingtoneMaxDuration(long ringtoneMaxDuration) {
        this.ringtoneMaxDuration = ringtoneMaxDuration;
    }

    public final void setSdCardResId(int sdCardResId) {
        this.sdCardResId = sdCardResId;
        adapter.sdCardResId = this.sdCardResId;
    }
    public final void setSelectedSongText(String songText) {
        // Updates the pending title, while getSelectedSongText returns the committed
        // selectedTitle; the subtitle changes only for a non-empty title.
        pendingTitle = songText;
        if(!TextUtils.isEmpty(pendingTitle)) {
            dialogController.setSubtitle(pendingTitle);
        }
    }
    public final void setShowMediaProgress(boolean showMediaProgress) {
        this.showMediaProgress = showMediaProgress;
    }
    @Override
    public final void setSummary(String summary) {
        super.setSummary(summary);
    }
    public final void setVolume(int volume) {
        this.volume = volume;
    }
    protected RingtonePreference() {
        super(null,null);
        // Full-load results go to onRingtonesLoaded, which also resets the unfiltered lists.
        listLoadCallback = new RingtoneLoaderCallback() {
            @Override
            public void onRingtonesLoaded(List<MediaItem> items, List<String> titles) {
                RingtonePreference.this.onRingtonesLoaded(items, titles);
            }
        };
        searchLoadCallback = new RingtoneLoaderCallback() {
            @Override
            public void onRingtonesLoaded(List<MediaItem> items, List<String> titles) {
                // Search results replace only the shown lists; allRingtones and allTitles keep the
                // full set.
                RingtonePreference.this.loading = false;
                loadingBar.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                RingtonePreference.this.ringtones = items;
                RingtonePreference.this.titles = titles;
                RingtonePreference.this.refreshAdapter();
                setupListAdapter();
            }
        };
        searchWatcher = new TextWatcher() {

            public void afterTextChanged(Editable arg0) {
            }

            public void beforeTextChanged(CharSequence c, int arg1, int arg2, int arg3) {
            }

            public void onTextChanged(CharSequence arg0, int start, int before, int count) {
                // Nothing to filter until the list has been loaded.
                if (RingtonePreference.this.titles == null) {
                    return;
                }
                // Case-insensitive substring match over the current titles, which a search or an
                // earlier keystroke may already have narrowed; ringtones is read at the same
                // index. Example: titles "Morning Bell" and "Rain" with the text "bell" keep only
                // the first.
                String filter = searchField.getText().toString().toLowerCase();
                List<MediaItem> filteredRingtones = new ArrayList<>();
                List<String> filteredTitles = new ArrayList<>();
                for (int i = 0; i < RingtonePreference.this.titles.size(); i++) {
                    if (RingtonePreference.this.titles.get(i).toLowerCase().contains(filter)) {
                        filteredTitles.add(RingtonePreference.this.titles.get(i));
                        filteredRingtones.add(ringtones.get(i));
                    }
                }
                // The filter is applied only while the search bar is open; otherwise the full
                // lists are put back without redrawing.
                if(searchContainer.getVisibility()==View.VISIBLE){
                    RingtonePreference.this.ringtones = filteredRingtones;
                    RingtonePreference.this.titles = filteredTitles;
                    refreshAdapter();
                    setupListAdapter();
                }
                else {
                    RingtonePreference.this.ringtones = allRingtones;
                    RingtonePreference.this.titles = allTitles;
                }
            }
        };
        loadClickListener = new View.OnClickListener() {

            public void onClick(View v) {
                // Load opens the system audio picker.
                loadSong();
            }
        };
        searchClickListener = new View.OnClickListener() {

            public void onClick(View v) {
                // Search swaps the button row for the search bar; cancel swaps them back.
                searchContainer.setVisibility(View.VISIBLE);
                buttonsContainer.setVisibility(View.GONE);
            }
        };
        cancelClickListener = new View.OnClickListener() {

            public void onClick(View v) {
                // Hiding the search bar does not restore the full list by itself; the next text
                // change or the dialog close does.
                searchContainer.setVisibility(View.GONE);
                buttonsContainer.setVisibility(View.VISIBLE);
            }
        };
    }
    View.OnClickListener searchClickListener;
    View.OnClickListener cancelClickListener;
    View.OnClickListener loadClickListener;

    private void loadSong()
    {
        try {
            Intent intent = getSelectAudioIntent();
            // Started from the fragment so the result returns to it, with sdCardResId as the
            // request code; with no fragment set, nothing happens.
            if(fragment!=null)
                fragment.startActivityForResult(intent, sdCardResId);
        } catch (ActivityNotFoundException exception) {
            // No app is available to pick an audio file.
        }
    }

}
