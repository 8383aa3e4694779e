/*
 * Rotates a dial image to follow the heading that a CompassSensor reports. onCreateView builds the
 * sensor, whose callback goes through updateAzimuth into rotateCompass. The lifecycle methods
 * start the sensor in onStart and onResume and stop it in onPause and onStop, all before
 * onDestroyView clears the binding that rotateCompass draws into.
 */
package com.dratara.maps.directions.feature.compass;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.CompassFragmentBinding;

public final class CompassFragment extends Fragment {
	private CompassFragmentBinding binding;

	/**
	 * Last rotation in degrees.
	 */
	private float azimuth;

	private CompassSensor compass;

	private final void initCompass() {
		Context context = requireContext();
		CompassSensor.OrientationListener listener =
			new CompassSensor.OrientationListener() {
				@Override
				public void onAzimuthChanged(float azimuth) {
					updateAzimuth(CompassFragment.this, azimuth);
				}
			};

		this.compass = new CompassSensor(context, listener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
		ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		super.onCreateView(inflater, container, savedInstanceState);

		this.binding = CompassFragmentBinding.inflate(inflater, container, false);
		RelativeLayout root = this.getBinding().getRoot();

		initCompass();

		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.binding = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		CompassSensor sensor = compass;
		// The sensor is null only if this runs before onCreateView has built it; the call below
		// then throws instead of calling stop on null.
		if (sensor == null) {
			Intrinsics.throwUninitializedPropertyAccessException("compass");
		}

		sensor.stop();
	}

	@Override
	public void onResume() {
		super.onResume();
		CompassSensor sensor = compass;
		if (sensor == null) {
			Intrinsics.throwUninitializedPropertyAccessException("compass");
		}

		sensor.start();
	}

	@Override
	public void onStart() {
		super.onStart();
		CompassSensor sensor = compass;
		if (sensor == null) {
			Intrinsics.throwUninitializedPropertyAccessException("compass");
		}

		sensor.start();
	}

	@Override
	public void onStop() {
		super.onStop();
		CompassSensor sensor = compass;
		if (sensor == null) {
			Intrinsics.throwUninitializedPropertyAccessException("compass");
		}

		sensor.stop();
	}

	private final void rotateCompass(float azimuth) {
		// Starts from the turn of the last angle nearest the new one, so 350 then 10 steps 20
		// degrees across north instead of 340 back.
		float turn = azimuth - this.azimuth;
		// The other way round: last 10 and new 350 give a turn of 340, so from becomes 370 and the
		// dial eases from -370 to -350 degrees, a 20-degree step.
		float from = this.azimuth + (turn > 180F ? 360F : turn < -180F ? -360F : 0F);
		// Angles are negated so the dial turns against the heading, keeping its north mark toward
		// north; the two 0.5 pivots of its own size turn it about its centre.
		Animation animation =
			new RotateAnimation(
				-from, -azimuth,
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		this.azimuth = azimuth;
		animation.setDuration(500L);
		animation.setRepeatCount(0);
		// Fill-after holds the dial at -azimuth when the 500 ms animation ends, which is the angle
		// the next call starts from.
		animation.setFillAfter(true);
		this.getBinding().mainImageDial.startAnimation(animation);
	}

	public static final void updateAzimuth(CompassFragment fragment, float azimuth) {
		fragment.rotateCompass(azimuth);
	}

	private final CompassFragmentBinding getBinding() {
		CompassFragmentBinding binding = this.binding;
		// Throws when binding is null, which is the case after onDestroyView.
		Intrinsics.checkNotNull(binding);

		return binding;
	}
}
