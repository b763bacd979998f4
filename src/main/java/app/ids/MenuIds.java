package app.ids;

/**
 * Nine consecutive values, 2131689472 through 2131689480, follow the same character-code name
 * order; fields are static but not final.
 */
public final class MenuIds {
	public static int cx_pref_menu_ringtone_sort = 2131689472;
	public static int cx_pref_menu_ringtone_storage = 2131689473;
	public static int menu_tts_advanced_settings = 2131689474;
	public static int r6l_wnoc_fjwkvn = 2131689475;
	public static int r6l_wnoc_hddsvis_cddey = 2131689476;
	public static int r6l_wnoc_lzgds_jfcjd = 2131689477;
	public static int r6l_wnoc_nvghnrnzbc = 2131689478;
	public static int r6l_wnoc_sclql = 2131689479;
	public static int r6l_wnoc_wjcjvln_pdazufbfd = 2131689480;
	public static int r6l_wnoc_wjcjvlngedubnta = 2131689481;

	/**
	 * Readable names the workout screens use (the block from 0x7f0fe800); no original id held
	 * them.
	 */
	public static int levelItemMenu = 2131748864;
}
