/*
 * Translates the spoken text once the translation model is ready, and is called with the ignored
 * Void result of the model download. On success it hands the translated text to a
 * TranslationResultHandler built from the same fragment, context, languages and original text,
 * which saves and shows it. On failure it hides the loading spinner and shows a failure toast.
 */
package com.dratara.maps.directions.translation.voice;

import util.ToastHelper;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

import gps.brasil.mapas.directions.online.R;

import kotlin.Unit;

import app.translate.Translator;

import kotlin.jvm.internal.Lambda;

final class ModelDownloadTask extends Lambda implements Function1 {
	// spoken text
	final String text;
	final Context context;
	final String sourceLanguage;
	final String targetLanguage;
	final Translator translator;
	final VoiceTranslationFragment fragment;

	ModelDownloadTask(Translator translator, String text, VoiceTranslationFragment fragment, Context context, String sourceLanguage, String targetLanguage) {
		// An arity of 1 matches the single argument that Function1 takes.
		super(1);
		this.translator = translator;
		this.text = text;
		this.fragment = fragment;
		this.context = context;
		this.sourceLanguage = sourceLanguage;
		this.targetLanguage = targetLanguage;
	}

	@Override
	public Object invoke(Object unused) {
		translate((Void) unused);
		// Function1 must return an object, so Unit.INSTANCE stands for no result.
		return Unit.INSTANCE;
	}

	private void translate(Void unused) {
		translator
				.translate(text)
				.addOnSuccessListener(translatedText -> invokeSuccess(new TranslationResultHandler(fragment, context, sourceLanguage, targetLanguage, text), translatedText))
				.addOnFailureListener(e -> onTranslateFailed(fragment, context, e));
	}

	private static void onTranslateFailed(VoiceTranslationFragment fragment, Context context, Exception e) {
		// The callback can arrive after the fragment's view is gone, and bindingOf would then fail
		// its non-null check on the cleared binding.
		if (fragment.isDetached() || fragment.isRemoving() || fragment.getView() == null) return;

		VoiceTranslationFragment.bindingOf(fragment).translationLoading.setVisibility(View.GONE);

		ToastHelper.showToast(context, R.string.failed);
	}

	private static void invokeSuccess(final Function1 listener, Object result) {
		listener.invoke(result);
	}
}
