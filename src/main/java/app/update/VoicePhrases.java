/*
 * Groups the phrase keys by the workouts that need them, all drawn from PrefKeys.soundKeys.
 */
package app.update;

import java.util.Arrays;

/**
 * The phrase keys a voice-mode workout needs spoken: the shared ones (start and end, series,
 * cycles, exercises, counts) and, for a rest workout of level n, the description of exercise n.
 */
public final class VoicePhrases {
	/**
	 * The first two groups of soundKeys, 18 + 5 = 23 keys, copied into a new array.
	 */
	public static final String[] shared = Arrays.copyOf(PrefKeys.soundKeys, 23);
	/**
	 * The level arrays repeat, in order, the six later groups of soundKeys, so a change there must
	 * be made here too.
	 */
	public static final String[] level1 = {"acu", "acw", "acx", "acy", "acz", "ada"};
	public static final String[] level2 = {"adb", "adc", "add", "ade", "adf"};
	public static final String[] level3 = {"adg", "adh", "adi", "adj", "adk"};
	public static final String[] level4 = {"adl", "adm", "adn", "ado"};
	public static final String[] level5 = {"adp", "adr", "ads", "adt", "adu", "adw", "adx", "ady"};
	public static final String[] level6 = {"adz", "aea", "aeb", "aec"};
	/** A special workout may use any phrase. */
	public static final String[] special = PrefKeys.soundKeys;
}
