package com.dratara.maps.directions.translation.detail

import util.ToastHelper
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import gps.brasil.mapas.directions.online.R
import ads.AdBinder
import ads.InterstitialAdManager
import app.databinding.TranslateDetailBinding

/**
 * Shows the full text of one translation passed in the "details" extra, and lets the user copy it
 * or send it to other apps. onCreate fills the view and wires each action button to a helper that
 * reads the stored details. It also sets up the banner to load once the ad container has been laid
 * out. An interstitial is requested on open, and leaving with back plays a slide-out animation.
 */
class TranslationDetailActivity : AppCompatActivity() {
    /**
     * Null until onCreate reads the extra, and the copy and share helpers read it from here.
     */
    private var details: String?=null
    /**
     * Keeps the banner to one load, because the global layout listener fires on every layout pass.
     */
    private var adShown = false

    private lateinit var binding: TranslateDetailBinding

    private fun setupAdContainer() {
        val adContainer = findViewById<FrameLayout>(R.id.adContainer)
        // The listener is never removed, so it runs on each layout, and adShown stops repeat
        // loads.
        adContainer.viewTreeObserver.addOnGlobalLayoutListener {
            showBannerAd(this, adContainer)
        }
    }

    private fun showBannerAd(activity: TranslationDetailActivity, adContainer: FrameLayout) {
        if (!activity.adShown) {
            activity.adShown = true
            AdBinder.loadBannerAd(adContainer, activity)
        }
    }
    private fun copyToClipboard(activity: TranslationDetailActivity, view: View) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "simple text" is only the clip's label, and the clip content is the details text.
        val clip = ClipData.newPlainText("simple text", activity.details)
        clipboard.setPrimaryClip(clip)
        ToastHelper.showToast(activity,R.string.copied_to_clipboard)
    }

    private fun shareText(activity: TranslationDetailActivity, view: View) {
        // Not tied to a package, so the system offers any app that accepts text/plain.
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, activity.details)
            type = "text/plain"
        }
        activity.startActivity(sendIntent)
    }

    private fun shareToWhatsApp(activity: TranslationDetailActivity, view: View) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        // setPackage limits the send to that one app, and startActivity throws
        // ActivityNotFoundException when it is not installed, which is silently ignored.
        sendIntent.setPackage("com.whatsapp")
        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.details)
        try {
            activity.startActivity(sendIntent)
        } catch (ex: ActivityNotFoundException) {
            // whatsapp app is not installed in device
        }
    }

    private fun shareToMessenger(activity: TranslationDetailActivity, view: View) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.setPackage("com.facebook.orca")
        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.details)
        try {
            activity.startActivity(sendIntent)
        } catch (ex: ActivityNotFoundException) {
            // Messenger app is not installed in device
        }
    }

    private fun shareToFacebook(activity: TranslationDetailActivity, view: View) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.setPackage("com.facebook.katana")
        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.details)
        try {
            activity.startActivity(sendIntent)
        } catch (ex: ActivityNotFoundException) {
            // Facebook app is not installed in device
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the slide-out animation replaces the default exit transition.
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= TranslateDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        InterstitialAdManager.showInterstitialAd(this)
        // Lets long text scroll inside the TextView itself.
        binding.fullText.setMovementMethod(ScrollingMovementMethod())
        details = intent.getStringExtra("details")
        // finish() only schedules closing, so the setup below still runs with empty or null
        // details.
        if (TextUtils.isEmpty(details)) finish()
        binding.fullText.text = details
        binding.actionCopy.setOnClickListener { copyToClipboard(this,it) }
        binding.actionShare.setOnClickListener { shareText(this,it) }
        binding.actionWhatsApp.setOnClickListener { shareToWhatsApp(this,it) }
        binding.actionMessenger.setOnClickListener { shareToMessenger(this,it) }
        binding.actionFacebook.setOnClickListener { shareToFacebook(this,it) }
        setupAdContainer()
    }
   
}
