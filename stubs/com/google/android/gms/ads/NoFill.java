// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): every load answers "no fill",
// asynchronously on the main thread, as the real SDK does when it has no ad to serve.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {
    }

    public static void answer(java.util.function.Consumer<LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(LoadAdError.noFill()));
    }
}
