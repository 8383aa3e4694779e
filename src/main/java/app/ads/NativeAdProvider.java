/*
 * Declares a contract through which other classes obtain a Google Mobile Ads native ad.
 */
package app.ads;

/**
 * このクラスは、ネイティブ広告を外部のクラスから
 * 取得できるようにするインターフェースクラスです。
 */
public interface NativeAdProvider {
    public com.google.android.gms.ads.nativead.NativeAd getNativeAd();
}
