/*
 * Parked state of one changer, a single pending fragment and results keyed by tag.
 */
package com.drabedex.android.app;

import dialog2.DialogTag;

import java.util.HashMap;

public final class FragmentRegistry
{
    public final HashMap<DialogTag, BaseFragmentChanger.PendingResult> pendingResults = new HashMap<>();
    public BaseFragmentChanger.PendingFragment pendingFragment;
    /**
     * Static registry keyed by changer tag, so the entries outlive activity recreation.
     */
    public static final HashMap<DialogTag, FragmentRegistry> instances = new HashMap<>();
}
