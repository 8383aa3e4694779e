/*
 * A card menu item like GridMenuItem, but it inflates no_tint_grid_menu_item and uses menuColor as
 * the card background instead of tinting the icon. It reads the same GridMenuItem attributes, so
 * both widgets accept the same XML.
 */
package com.dratara.maps.directions.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import gps.brasil.mapas.directions.online.R;


public final class NoTintGridMenuItem extends CardView {
	
	public NoTintGridMenuItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public NoTintGridMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		// The layout must be inflated before bindContent looks up its views.
		inflate(context, R.layout.no_tint_grid_menu_item, this);
		
		TypedArray a = null;
		try {
			a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GridMenuItem, 0, 0);
			final int tint = a.getColor(R.styleable.GridMenuItem_menuColor, a.getResources().getColor(R.color.grid_default_color));
			final String title = a.getString(R.styleable.GridMenuItem_menuTitle);
			final Drawable icon = a.getDrawable(R.styleable.GridMenuItem_menuIcon);
			
			bindContent(tint, title, icon);
		} finally {
			if (a != null)
				a.recycle();
		}
	}
	
	private void bindContent(int colorTint, String title, Drawable drawableStart) {
		final AppCompatImageView ivIcon = findViewById(R.id.icon);
		final AppCompatTextView tvTitle = findViewById(R.id.title);
		ivIcon.setImageDrawable(drawableStart);
		tvTitle.setText(title);
		// The icon keeps its own colours; only the card is coloured.
		setCardBackgroundColor(colorTint);
	}
}
