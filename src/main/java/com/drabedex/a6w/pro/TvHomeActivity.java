package com.drabedex.a6w.pro;

import app.main.ScreenLayoutActivity;

/**
 * The main screen on TV devices, with the large layout on screens of 720dp and more.
 */
public final class TvHomeActivity extends ScreenLayoutActivity {
}
