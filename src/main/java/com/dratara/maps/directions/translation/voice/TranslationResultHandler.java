package com.dratara.maps.directions.translation.voice;

import util.ToastHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dratara.maps.directions.translation.db.TranslationHistory;
import com.dratara.maps.directions.translation.detail.TranslationDetailActivity;

import kotlin.jvm.functions.Function1;

import gps.brasil.mapas.directions.online.R;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Success step of translation. It hides the spinner, saves history and opens the detail screen,
 * using the fragment, context and languages captured when the request started.
 */
final class TranslationResultHandler extends Lambda implements Function1 {
	// input text
	final String originalText;
	final Context context;
	// language selected by the user to translate from
	final String sourceLanguage;
	// language selected by the user to translate into
	final String targetLanguage;
	final VoiceTranslationFragment fragment;

	TranslationResultHandler(VoiceTranslationFragment fragment, Context context, String sourceLanguage, String targetLanguage, String originalText) {
		super(1);
		this.fragment = fragment;
		this.context = context;
		this.sourceLanguage = sourceLanguage;
		this.targetLanguage = targetLanguage;
		this.originalText = originalText;
	}

	@Override
	public Object invoke(Object translatedText) {
		showTranslation((String) translatedText);
		return Unit.INSTANCE;
	}

	private void showTranslation(String translatedText) {
		// The fragment or its view may be gone when the translation finishes. In that case nothing
		// is saved or shown.
		if (fragment.isDetached() || fragment.isRemoving() || fragment.getView() == null) return;

		VoiceTranslationFragment.bindingOf(fragment).translationLoading.setVisibility(View.GONE);

		// An empty translation counts as a failure: nothing is saved and a toast is shown.
		if (!TextUtils.isEmpty(translatedText)) {
			//..save history
			TranslationHistory.saveTranslation(context, sourceLanguage, targetLanguage, originalText, translatedText);

			//..open see details
			Intent intent = new Intent(context, TranslationDetailActivity.class);
			// The detail screen gets only the translated text, under the key "details".
			intent.putExtra("details", translatedText);
			fragment.startActivity(intent);

			// aminate for translate details
			Activity activity = fragment.getActivity();
			// overridePendingTransition follows startActivity so it applies to the new screen. It
			// is skipped when getActivity is null.
			if (activity != null) {
				activity.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
			}
		} else {
			ToastHelper.showToast(context, R.string.failed);
		}
	}
}
