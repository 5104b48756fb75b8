/*
 * A ListView that measures itself at the full height of all its rows, so it lays out every row
 * instead of scrolling within itself.
 */
package com.valtebex.ayurvedicdoctor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NonScrollListViews extends ListView {

	/*************************************************
	 *	Constructors for NonScrollListViews
	 *************************************************/
	public NonScrollListViews(Context context) {
		super(context);
	}
	
	public NonScrollListViews(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NonScrollListViews(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
	}

	/************************************************
	 *	Measures the list at its full content height so it never scrolls itself.
	 *	@see android.widget.ListView#onMeasure(int, int)
	 ************************************************/
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// MAX_VALUE >> 2 is a very large size that still fits below the two mode bits of a
		// MeasureSpec; AT_MOST lets ListView take the height of all its rows.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, 
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Needs layout params, so the view must already have a parent; the measured height is
		// written back so the parent lays it out at that height.
		getLayoutParams().height = getMeasuredHeight();
	}
}
