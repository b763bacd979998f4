/*
 * Gives the shared countdown view this app's look by overriding its hooks: the text colour follows
 * the current theme, the three circle layers use fixed drawable resources, and the big and small
 * text heights are read from integer resources each time they are asked for.
 */
package com.drabedex.a6w.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.drabedex.a6w.res.Drawables;
import com.drabedex.a6w.res.Integers;
import com.drabedex.a6w.theme.ThemeManager;
import com.drabedex.a6w.theme.themes.LightTheme;
import com.drabedex.task.countdown.view.CountDownView;

public class ExerciseCountDown extends CountDownView
{
	public ExerciseCountDown(Context context, AttributeSet attrs)
    {
		super(context, attrs);
	}

	@Override
	protected int getTextColor()
	{	
		return ThemeManager.getInstance()
				.getTheme(getContext()) instanceof LightTheme ? Color.BLACK : Color.WHITE;
	}

	@Override
	protected int getCircleBackgroundResId()
	{
	    return Drawables.m6w_kstrzyv_nijyxp_wogmncsweo;
	}

	@Override
	protected int getCircleProgressResId()
	{
	    return Drawables.m6w_kstrzyv_nijyxp_kfsiypwu;
	}
	
	@Override
	protected int getCircleDotResId()
	{
	    return Drawables.m6w_kstrzyv_nijyxp_kfsiypwu_ool;
	}

	@Override
	protected int getBigTextHeight()
	{
		return getResources().getInteger(Integers.countdownControl_bigFont);
	}

	@Override
	protected int getSmallTextHeight()
	{
		return getResources().getInteger(Integers.countdownControl_smallFont);
	}
}
