/*
 * Holds string ids as mutable static ints. Thirteen count up by one from 2131886080 (0x7f120000)
 * to 2131886092 (0x7f12000c), while WORKOUT_NAME sits apart at 2131954688 (0x7f130c00) and equals
 * none of them.
 */
package app.ids;

public final class StringIds {
	public static int ayp_youtube_player = 2131886080;
	public static int com_android_billingclient_heterodyne_info = 2131886081;
	public static int com_android_billingclient_registration_info = 2131886082;
	public static int dbggo_twt = 2131886083;
	public static int dqqsokfm = 2131886084;
	public static int firebase_common_keep = 2131886085;
	public static int irusbnf_xhddssv_abtrobiwo = 2131886086;
	public static int r6l_nk_kpnatf = 2131886087;
	public static int srtd = 2131886088;
	public static int srtd_cxqde = 2131886089;
	public static int srtdmjsjjldnnu = 2131886090;
	public static int sytsz = 2131886091;
	public static int wedbdcjkl = 2131886092;
	/** A string, the help-translate screen's title. */
	public static int WORKOUT_NAME = 2131954688;
}
