package ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import gps.brasil.mapas.directions.online.R

/** Fills native-ad views and loads banners into their containers. */
object AdBinder {

    /** Shows the ad's texts in the view's asset views, then hands the ad to the view. */
    @JvmStatic
    fun bindNativeAd(nativeAd: NativeAd, nativeAdView: NativeAdView) {
        (nativeAdView.headlineView as? TextView)?.text = nativeAd.headline
        (nativeAdView.bodyView as? TextView)?.text = nativeAd.body
        (nativeAdView.callToActionView as? TextView)?.text = nativeAd.callToAction
        nativeAdView.setNativeAd(nativeAd)
    }

    /** Loads a banner into the container; the container is hidden when no ad comes. */
    @JvmStatic
    fun loadBannerAd(container: FrameLayout, context: Context) {
        val adView = AdView(context)
        adView.setAdUnitId(context.getString(R.string.banner_ads))
        adView.setAdSize(AdSize.BANNER)
        adView.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                container.visibility = View.GONE
            }
        })
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
