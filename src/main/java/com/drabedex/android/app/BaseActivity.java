/*
 * Abstract activity base that asks each subclass for a helper in onCreate, before super.onCreate
 * runs, and passes the pause and resume lifecycle events on to it, each after the framework's own
 * handling.
 */
package com.drabedex.android.app;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import dialog2.DialogManagerProvider;

public abstract class BaseActivity<Helper extends ActivityHelper> extends AppCompatActivity
		implements DialogManagerProvider {
	private Helper helper;
	protected abstract Helper createHelper();

	@Override
	protected void onCreate(Bundle b) {
		helper = createHelper();
		super.onCreate(b);
	}

	@Override
	protected void onPause() {
		super.onPause();
		helper.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		helper.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
