package com.dratara.maps.directions.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card whose height always follows its width spec. It has only the XML-inflation constructor.
 */
public final class SquareCardView extends CardView {

	public SquareCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		//..Use the width spec for the height too, keeping the card square
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
