package com.dratara.maps.directions.translation.voice;

import util.LanguagePreferences;
import util.ToastHelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.databinding.FragmentVoiceTranslationBinding;

import kotlin.jvm.functions.Function1;

import gps.brasil.mapas.directions.online.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.translate.TranslatorProvider;
import app.translate.Translator;
import app.translate.TranslatorOptions;

import ads.AdBinder;

/**
 * Voice to Translation
 */
public final class VoiceTranslationFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. Read it through getBinding, which throws
     * while no view exists.
     */
    private FragmentVoiceTranslationBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentVoiceTranslationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop the binding so the destroyed view hierarchy is not held while the fragment instance
        // lives on.
        binding = null;
        adAttached = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().speakButton.setOnClickListener(v -> onSpeakClicked(this, v));
        setupAdContainer(view);
    }

    /**
     * The global-layout listener removes itself on its first pass. This flag also lets only one
     * pass per view load the banner.
     */
    private boolean adAttached;
    private void setupAdContainer(@NonNull View view) {
        final FrameLayout adContainerView = view.findViewById(R.id.adContainer);
        // The banner load is deferred to a layout pass rather than run directly in onViewCreated.
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first pass, so a view that is gone gets no banner later.
                adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                loadAdIntoContainer(VoiceTranslationFragment.this, adContainerView);
            }
        });
    }

    private static void loadAdIntoContainer(final VoiceTranslationFragment fragment, final FrameLayout adContainerView) {
        //..req for init Ad
        if (!fragment.adAttached) {
            fragment.adAttached = true;

            AdBinder.loadBannerAd(adContainerView, fragment.requireContext());
        }
    }

    private static void onSpeakClicked(final VoiceTranslationFragment fragment, View view) {
        fragment.startSpeechRecognition();
    }

    /**
     * Start for speech recognition
     */
    private void startSpeechRecognition() {
        final Context context = getContext();
        // Only execute if the context is present
        if (context == null) return;

        Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                new Locale(LanguagePreferences.INSTANCE.getLocaleLanguage(context)).toLanguageTag());
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.title_translate));

        // Request code 1001 must match the check in onActivityResult. Devices with no speech
        // recognizer throw ActivityNotFoundException, which is shown as a toast instead.
        try {
            // Start speech recognition activity
            startActivityForResult(speechRecognizerIntent, 1001);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showToast(context, R.string.speech_not_supported);
        }
    }

    /**
     * start set translation text
     *
     * @param text Translate Text
     */
    private void translateSpokenText(String text) {
        final Context context = getContext();
        if (context == null) return;

        final LanguagePreferences languageSettings = LanguagePreferences.INSTANCE;
        // language selected by the user to translate from
        final String sourceLanguage = languageSettings.getSourceLanguage(context);
        // language selected by the user to translate into
        final String targetLanguage = languageSettings.getTargetLanguage(context);

        // Objects.equals also treats two nulls as equal. A same-language pair is refused before
        // any translator or model work starts.
        if (Objects.equals(sourceLanguage, targetLanguage)) {
            ToastHelper.showToast(context, R.string.language_error);
            return;
        }

        // Empty text returns silently with no toast, and the spinner is never shown.
        if (!TextUtils.isEmpty(text)) {
            // create a translator with the source and target languages
            final TranslatorOptions options = new TranslatorOptions.Builder()
                    .setSourceLanguage(sourceLanguage)
                    .setTargetLanguage(targetLanguage)
                    .build();
            // A new translator is created for every request and registered as an observer of the
            // fragment lifecycle.
            final Translator translator = TranslatorProvider.getTranslator(options);
            getLifecycle().addObserver(translator);

            // Every later path hides this spinner again: download failure here, and translate
            // failure or result in the other classes. A detached or removing fragment, or one
            // without its view, skips that.
            getBinding().translationLoading.setVisibility(View.VISIBLE);

            // Order: model download, then ModelDownloadTask translates, then
            // TranslationResultHandler shows the result.
            translator
                    .downloadModelIfNeeded()
                    .addOnSuccessListener(unused -> invokeSuccess(new ModelDownloadTask(translator, text, this, context, sourceLanguage, targetLanguage), unused))
                    .addOnFailureListener(e -> onTranslateFailed(this, context, e));
        }
    }

    private static void onTranslateFailed(final VoiceTranslationFragment fragment, final Context context, Exception e) {
        // This callback arrives asynchronously, so the UI is left alone once the fragment is
        // detached, being removed or without its view.
        if (!fragment.isDetached() && !fragment.isRemoving() && fragment.binding != null) {
            fragment.getBinding().translationLoading.setVisibility(View.GONE);

            ToastHelper.showToast(context, R.string.failed);
        }
    }

    private static void invokeSuccess(final Function1 listener, Object result) {
        listener.invoke(result);
    }

    /**
     * Lets the handler classes reach the views. It throws NullPointerException after
     * onDestroyView.
     */
    public static FragmentVoiceTranslationBinding bindingOf(VoiceTranslationFragment fragment) {
        return fragment.getBinding();
    }

    private FragmentVoiceTranslationBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Verify that the request code is correct and the result is OK
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first candidate from the recognizer's list is translated.
            String text = result != null ? result.get(0) : null;

            if (!TextUtils.isEmpty(text)) {
                translateSpokenText(text);
            } else {
                final Context context = requireContext();
                ToastHelper.showToast(context, R.string.failed);
            }
        }
    }
}
