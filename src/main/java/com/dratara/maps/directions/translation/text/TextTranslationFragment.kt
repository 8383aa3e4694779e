/*
 * Translates text the user types or dictates, then offers speaking, copying, sharing and a detail
 * screen for the result. The translate button runs translateInput, which validates the input and
 * language pair, disables the button and calls translateText; that downloads a model if needed,
 * then TranslationStarter translates and TranslationResultHandler shows and saves the result, or
 * onTranslationFailed reports the error. The binding exists only between onCreateView and
 * onDestroyView, so the asynchronous callbacks test it before touching views. Text-to-speech lives
 * from onAttach to onDetach, and the adShown flag limits the banner ad to one load per fragment
 * instance.
 */
package com.dratara.maps.directions.translation.text

import ads.AdBinder
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.Task
import app.translate.TranslatorProvider
import app.translate.Translator
import app.translate.TranslatorOptions
import com.dratara.maps.directions.translation.db.TranslationHistory
import com.dratara.maps.directions.translation.detail.TranslationDetailActivity
import app.databinding.FragmentTextTranslationBinding
import gps.brasil.mapas.directions.online.R
import util.LanguagePreferences as LanguagePrefs
import util.ToastHelper
import java.util.HashMap
import java.util.Locale

class TextTranslationFragment : Fragment(), TextToSpeech.OnInitListener {
    /**
     * Created in onAttach with this fragment as its init listener and shut down in onDetach; the
     * safe calls make speaking a no-op while it is null.
     */
    private var textToSpeech: TextToSpeech? = null

    /**
     * Null outside the view's lifetime; getBinding throws NullPointerException then, so late
     * callbacks must check this field directly, as the result and failure handlers do.
     */
    private var binding: FragmentTextTranslationBinding? = null
    private val getBinding
        get() = binding!!

    /**
     * Set by loadBannerInto on the first global layout; a recreated fragment instance starts at
     * false and loads its banner again.
     */
    private var adShown = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentTextTranslationBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun loadBannerAd(view: View) {
        val adContainerView: FrameLayout = view.findViewById(R.id.adContainer)

        // Wait for layout to be laid out before loading ad
        // The listener stays registered and fires on each layout. After the first call, the
        // adShown check in loadBannerInto turns every later call into a no-op.
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener { loadBannerInto(this, adContainerView) }
    }

    override fun onDetach() {
        super.onDetach()
        textToSpeech?.shutdown()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        textToSpeech = TextToSpeech(this.context, this)
    }

    private fun getBindingOf(textTranslationFragment: TextTranslationFragment): FragmentTextTranslationBinding {
        return textTranslationFragment.getBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this

        getBinding.speakButton.setOnClickListener { view1: View? ->
            speakTranslation(
                view1
            )
        }

        getBinding.speakAgainButton.setOnClickListener { view1: View? ->
            speakTranslationAgain(
                view1
            )
        }

        getBinding.shareButton.setOnClickListener { view1: View? ->
            shareText(
                view1
            )
        }

        getBinding.shareWhatsAppButton.setOnClickListener { view1: View? ->
            shareToWhatsApp(
                view1
            )
        }

        getBinding.shareMessengerButton.setOnClickListener { view1: View? ->
            shareToMessenger(
                view1
            )
        }

        getBinding.shareFacebookButton.setOnClickListener { view1: View? ->
            shareToFacebook(
                view1
            )
        }

        getBinding.clearButton.setOnClickListener { view1: View? ->
            clearInput(
                view1
            )
        }

        getBinding.resultText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val visibility =
                    if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
                // resultText is filled only by a finished translation, so these controls appear
                // once a result exists and hide again whenever its text becomes empty.
                getBindingOf(fragment).resultActions.visibility = visibility
                getBindingOf(fragment).speakButton.visibility = visibility
                getBindingOf(fragment).detailsButton.visibility = visibility
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        getBinding.detailsButton.setOnClickListener { view1: View? ->
            openDetails(
                view1
            )
        }

        getBinding.micButton.setOnClickListener { view1: View? ->
            startVoiceInputOf(
                view1
            )
        }

        getBinding.copyButton.setOnClickListener { view1: View? ->
            copyText(
                view1
            )
        }

        getBinding.translateButton.setOnClickListener { view1: View? ->
            translateInput(
                view1
            )
        }

        loadBannerAd(view)
    }


    private fun speakTranslation(v: View?) {
        val map = HashMap<String, String>()
        // A volume parameter of "1" is the top of the 0 to 1 range; QUEUE_ADD appends, so repeated
        // taps queue further readings instead of cutting off the current one.
        map[TextToSpeech.Engine.KEY_PARAM_VOLUME] = "1"
        textToSpeech?.speak(
            getBinding.resultText.text.toString(),
            TextToSpeech.QUEUE_ADD, map
        )
    }

    private fun speakTranslationAgain(v: View?) {
        val map = HashMap<String, String>()
        map[TextToSpeech.Engine.KEY_PARAM_VOLUME] = "1"
        textToSpeech?.speak(
            getBinding.resultText.text.toString(),
            TextToSpeech.QUEUE_ADD, map
        )
    }

    private fun copyText(v: View?) {
        // Returns without copying when the fragment is no longer attached to a context.
        val context = context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("simple text", getBinding.resultText.text.toString())
        clipboard.setPrimaryClip(clip)
        ToastHelper.showToast(context, R.string.copied_to_clipboard)
    }

    private fun translateInput(view: View?) {
        // Get the text that the user wants to translate.
        val input = getBinding.inputText.text.toString()
        if (TextUtils.isEmpty(input)) {
            ToastHelper.showToast(requireContext(), R.string.enter_text)
            return
        }

        // Get the source and target language codes.
        val sourceLanguage = LanguagePrefs.getSourceLanguage(requireContext())
        val targetLanguage = LanguagePrefs.getTargetLanguage(requireContext())
        // Both checks return before the button is disabled, so it stays usable after these
        // messages.
        if (sourceLanguage == targetLanguage) {
            ToastHelper.showToast(requireContext(), R.string.language_error)
            return
        }

        // Disable the translate button until this translation finishes.
        getBinding.translateButton.isEnabled = false

        translateText(input, sourceLanguage, targetLanguage)
    }

    /**
     * Translates [inputText] with ML Kit, downloading the language model first if needed.
     *
     * @param inputText text to be translated from inputLanguage to outputLanguage
     * @param inputLanguage the language to translate from
     * @param outputLanguage the language to translate [inputText] into
     */
    private fun translateText(
        inputText: String,
        inputLanguage: String,
        outputLanguage: String
    ) {
        val context: Context? = context
        // Without a context, or once detached, nothing is started: no translator is created and
        // the loading indicator is not shown.
        if (context != null) {
            if (!isDetached) {
                val options = TranslatorOptions.Builder()
                    .setSourceLanguage(inputLanguage)
                    .setTargetLanguage(outputLanguage)
                    .build()
                val translator = TranslatorProvider.getTranslator(options)
                // Registers the translator with this fragment's lifecycle so it receives the
                // fragment's lifecycle events.
                lifecycle.addObserver(translator)
                // Stays visible until the result handler or onTranslationFailed hides it.
                getBinding.translationLoading.visibility = View.VISIBLE
                // Starts a two-stage chain: model download, then TranslationStarter.invoke runs
                // translate; a failure in either stage goes to onTranslationFailed.
                val downloadTask: Task<Void> = translator.downloadModelIfNeeded()
                // After the model is downloaded, translate the input text.
                downloadTask
                    .addOnSuccessListener(
                        TranslationStarter(
                            translator,
                            inputText,
                            this,
                            context,
                            inputLanguage,
                            outputLanguage
                        )::invoke
                    )
                    .addOnFailureListener { e: Exception ->
                        onTranslationFailed(
                            this,
                            context,
                            e
                        )
                    }
            }
        }
    }

    /**
     * Generates a listener for the result of downloading the language models needed for translation.
     */
    private inner class TranslationStarter(
        private val translator: Translator,
        private val inputText: String,
        private val fragment: TextTranslationFragment,
        private val context: Context,
        private val inputLanguage: String,
        private val outputLanguage: String
    ) : Function1<Void?, Unit> {
        /**
         * Starts the translation on the inputText, and sets the output textView to display the result.
         */
        override fun invoke(unused: Void?) {
            // Translate the text entered by the user.
            val outputTask = translator.translate(inputText)
            // Task listeners registered without an executor run on the main thread, which lets the
            // handlers update views directly.
            outputTask.addOnSuccessListener(
                    TranslationResultHandler(
                        fragment, context,
                        inputLanguage, outputLanguage, inputText
                    )::invoke
                )
                .addOnFailureListener { e: Exception ->
                    onTranslationFailed(fragment, context, e)
                }
        }

        /**
         * Carries the request's own languages and input text, so the history entry matches what
         * was translated even if the stored preferences change while the task runs.
         */
        private inner class TranslationResultHandler(
            private val fragment: TextTranslationFragment,
            private val context: Context,
            private val inputLanguage: String,
            private val outputLanguage: String,
            private val inputText: String,
        ) : Function1<String, Unit> {
            /**
             * Updates the output textView with the result of the translation, and saves it
             *
             * @param translatedText     The translated text
             */
            override fun invoke(translatedText: String) {
                // The result can arrive after the user has left. isDetached, isRemoving and the
                // binding are checked so a fragment that is detached, being removed or without its
                // view (e.g. after a rotation) is left untouched.
                if (!fragment.isDetached && !fragment.isRemoving && fragment.binding != null) {
                    getBindingOf(fragment).translationLoading.visibility = View.GONE
                    getBindingOf(fragment).resultText.text = translatedText
                    enableTranslateButtonOf(fragment)
                    // Saved only while the view still exists; a result arriving after the view is
                    // gone is neither shown nor stored.
                    TranslationHistory.saveTranslation(
                        context, inputLanguage, outputLanguage, inputText,
                        translatedText
                    )
                    hideKeyboardOf(fragment)
                }
            }

        }

    }

    private fun enableTranslateButton() {
        getBinding.translateButton.isEnabled = true
    }

    private fun initTtsLanguage() {
        // The speech language comes from LanguagePrefs.getLocaleCode; result is null only when
        // textToSpeech is null.
        val result: Int? = textToSpeech?.setLanguage(Locale(LanguagePrefs.getLocaleCode(requireContext())))
        if (result == TextToSpeech.LANG_MISSING_DATA ||
            result == TextToSpeech.LANG_NOT_SUPPORTED
        ) {
            // Only logged: the engine keeps its previous language and the speak buttons still call
            // it.
            Log.e("TTS", "This Language is not supported")
        }
    }

    override fun onInit(status: Int) {
        // Called asynchronously after the TextToSpeech constructor; on any other status no
        // language is set.
        if (status == TextToSpeech.SUCCESS) {
            initTtsLanguage()
        }
    }

    private fun onTranslationFailed(fragment: TextTranslationFragment, context: Context, e: Exception) {
        // Same guard as the result handler, so a failure after the view is gone changes nothing on
        // screen.
        if (!fragment.isDetached && !fragment.isRemoving && fragment.binding != null) {
            getBindingOf(fragment).translationLoading.visibility = View.GONE
            ToastHelper.showToast(context, R.string.failed)
            enableTranslateButtonOf(fragment)
        }
    }

    private fun shareText(v: View?) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, getBinding.resultText.text.toString())
            type = "text/plain"
        }

        startActivity(sendIntent)
    }

    private fun shareToWhatsApp(v: View?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // setPackage limits the send to one app; if it is not installed, startActivity throws
        // ActivityNotFoundException, which is only logged, so the tap has no visible effect.
        shareIntent.setPackage("com.whatsapp")
        shareIntent.putExtra(Intent.EXTRA_TEXT, getBinding.resultText.text.toString())

        try {
            startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun shareToMessenger(v: View?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // Same pattern as shareToWhatsApp, with another fixed package.
        shareIntent.setPackage("com.facebook.orca")
        shareIntent.putExtra(Intent.EXTRA_TEXT, getBinding.resultText.text.toString())

        try {
            startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun shareToFacebook(v: View?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.setPackage("com.facebook.katana")
        shareIntent.putExtra(Intent.EXTRA_TEXT, getBinding.resultText.text.toString())

        try {
            startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun clearInput(v: View?) {
        // Only the input is cleared; resultText and the action buttons it controls stay as they
        // were.
        getBinding.inputText.setText("")
    }

    /**
     * Opens the [TranslationDetailActivity] screen
     */
    private fun openDetails(v: View?) {
        val text: String = getBinding.resultText.text.toString()
        if (!TextUtils.isEmpty(text)) {
            val intent = Intent(activity, TranslationDetailActivity::class.java)
            // The receiving screen has to read the text under this same "details" key.
            intent.putExtra("details", text)
            startActivity(intent)
            // Slides the new screen in from the right while this one stays still, the reverse of
            // the activity's back animation.
            activity?.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.anim_nothing
            )
        }
    }

    private fun startVoiceInputOf(v: View?) {
        startVoiceInput()
    }

    private fun startVoiceInput() {
        val context = context ?: return

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        // Recognition uses the device's default locale, not the stored source language.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.history))

        try {
            // The request code 1001 must match the check in onActivityResult, or the recognized
            // text is ignored.
            startActivityForResult(intent, 1001)
        } catch (e: ActivityNotFoundException) {
            ToastHelper.showToast(context, R.string.speech_not_supported)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result with data is used; the recognizer lists its EXTRA_RESULTS by
        // decreasing confidence, so entry 0 is its best guess.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            getBinding.inputText.setText(result?.get(0))
        }
    }

    private fun hideKeyboard() {
        val activity = activity ?: return
        // Uses whichever view holds focus; when none does, nothing is hidden.
        val view = activity.currentFocus
        if (view != null) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm!!.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {
        private fun hideKeyboardOf(fragment: TextTranslationFragment) {
            fragment.hideKeyboard()
        }

        private fun enableTranslateButtonOf(fragment: TextTranslationFragment) {
            fragment.enableTranslateButton()
        }

        private fun loadBannerInto(fragment: TextTranslationFragment, adContainerView: FrameLayout) {
            // Load the banner ad into container once
            if (!fragment.adShown) {
                // The flag is set before loading, so a layout pass caused by the ad itself cannot
                // start a second load.
                fragment.adShown = true
                AdBinder.loadBannerAd(adContainerView, fragment.requireContext())
            }
        }
    }
}
