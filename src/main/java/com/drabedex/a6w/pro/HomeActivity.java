package com.drabedex.a6w.pro;

import app.main.UpdateAwareActivity;

/**
 * The main screen on phones and tablets: drawer, toolbar and the screen container.
 */
public final class HomeActivity extends UpdateAwareActivity {
}
