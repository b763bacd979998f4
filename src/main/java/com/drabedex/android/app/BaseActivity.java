package com.drabedex.android.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.drabedex.utils.system.android.fragment.dialog.DialogHost;

public abstract class BaseActivity<Helper extends ActivityHelper> extends AppCompatActivity
		implements DialogHost {
	private Helper helper;
	protected abstract Helper createHelper();

	@Override
	protected void onCreate(Bundle b) {
		helper = createHelper();
		// The helper is created before super.onCreate, so anything reached during that call, such
		// as restored fragments, already finds it.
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
