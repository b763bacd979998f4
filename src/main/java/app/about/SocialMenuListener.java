/*
 * Handles clicks on the About screen's social row. Each click builds a fresh popup menu anchored
 * on that row, sets localized titles on its first two items, and routes item picks to
 * SocialMenuItemListener.
 */
package app.about;

import androidx.appcompat.widget.PopupMenu;

import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;

import app.notification.compat.AppUtils;
import app.ids.MenuIds;
import app.ids.StringIds2;

public final class SocialMenuListener implements OnPreferenceClickListener
{
	public final AboutFragment fragment;

	public SocialMenuListener(AboutFragment fragm) {
		this.fragment = fragm;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// fragment.socialPref must already have been set by onCreateView, because it is the
		// popup's anchor.
		PopupMenu popupMenu = new PopupMenu(fragment.getActivity(), fragment.socialPref);
		popupMenu.getMenuInflater().inflate(MenuIds.r6l_wnoc_fjwkvn, popupMenu.getMenu());
		// The menu resource must define at least two items, because positions 0 and 1 are retitled
		// by index.
		popupMenu.getMenu().getItem(0).setTitle(AppUtils.getString(StringIds2.tk_olxvbApk_evcffjUgOwFidewznr, fragment.getActivity()));
		popupMenu.getMenu().getItem(1).setTitle(AppUtils.getString(StringIds2.tk_olxvbApk_evcffjUgOwTejtopq, fragment.getActivity()));
		popupMenu.setOnMenuItemClickListener(new SocialMenuItemListener(this));
		// Show the popup unless it is already visible; it needs an anchor view
		popupMenu.show();
		return true;
	}
}
