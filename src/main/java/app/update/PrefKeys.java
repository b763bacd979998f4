/*
 * Lists every phrase key once, in a fixed order that VoicePhrases relies on for its first 23 keys
 * and its level groups.
 */
package app.update;

/**
 * Keys of the 55 voice phrases, in the order of SoundFileList.soundFiles: SoundPathStore keeps
 * each file's path and SettingsStore its length under the key.
 */
public final class PrefKeys {
	/**
	 * Eight groups, 18 + 5 + 6 + 5 + 5 + 4 + 8 + 4 = 55 keys; settingKeys and VoicePhrases.special
	 * refer to this same array, not to copies.
	 */
	public static final String[] soundKeys = {
		"abw", "abx", "f", "g", "h", "i", "j", "k", "l", "m", "n", "p", "aao", "gg", "r", "s", "t", "aa",
		"acc", "aag", "aah", "aai", "aaj",
		"acu", "acw", "acx", "acy", "acz", "ada",
		"adb", "adc", "add", "ade", "adf",
		"adg", "adh", "adi", "adj", "adk",
		"adl", "adm", "adn", "ado",
		"adp", "adr", "ads", "adt", "adu", "adw", "adx", "ady",
		"adz", "aea", "aeb", "aec"
	};

	/** The phrases whose lengths are measured: all of them. */
	public static final String[] settingKeys = soundKeys;
}
