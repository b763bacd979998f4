/*
 * Handles the social popup menu items by opening a fixed Facebook or Twitter page. It starts them
 * through the About fragment held by the parent SocialMenuListener.
 */
package app.about;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.ids.ResourceIds;

public final class SocialMenuItemListener implements PopupMenu.OnMenuItemClickListener
{
	public final SocialMenuListener socialMenuListener;

	public SocialMenuItemListener(SocialMenuListener listener) {
		this.socialMenuListener = listener;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if (item.getItemId() == ResourceIds.dnxbMnoc_fjwkvnUj_dbFjdmcojv) {
			socialMenuListener.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/northwind")));
			return true;
		} else if (item.getItemId() != ResourceIds.dnxbMnoc_fjwkvnUj_dbTfjbuem) {
			return false;
		} else {
			socialMenuListener.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/northwind")));
			return true;
		}
	}
}
