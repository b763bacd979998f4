package app.about;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;

import compat.AppUtils;
import app.ids.MenuIds;
import app.ids.StringIds2;
import menu.MenuResourceInflater;

public final class SocialMenuListener implements OnPreferenceClickListener
{
	public final AboutFragment fragment;

	public SocialMenuListener(AboutFragment fragm) {
		this.fragment = fragm;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// Anchored to socialPref, which onCreateView must already have bound.
		PopupMenu popupMenu = new PopupMenu(fragment.getActivity(), fragment.socialPref);
		new MenuResourceInflater(fragment.getActivity()).inflate(MenuIds.r6l_wnoc_fjwkvn, popupMenu.a);
		// Titles are replaced by position, so the menu resource needs at least two items in this
		// order.
		popupMenu.a.getItem(0).setTitle(AppUtils.getString(StringIds2.tk_olxvbApk_evcffjUgOwFidewznr, fragment.getActivity()));
		popupMenu.a.getItem(1).setTitle(AppUtils.getString(StringIds2.tk_olxvbApk_evcffjUgOwTejtopq, fragment.getActivity()));
		// Item clicks are handed on together with this listener, which gives access to the
		// fragment.
		popupMenu.c = new SocialMenuItemListener(this);
		// Show the popup unless it is already visible; it needs an anchor view
		MenuPopupHelper popupHelper = popupMenu.b;
		if (!popupHelper.b()) {
			if (popupHelper.f == null) {
				throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
			}
			popupHelper.showPopup(0, 0, false, false);
		}
		return true;
	}
}
