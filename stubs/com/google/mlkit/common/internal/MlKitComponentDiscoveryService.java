// Stand-in for ML Kit's component-discovery service (not served): never started; the manifest hangs the
// registrar names on it as meta-data, which ma.i_2 reads.
package com.google.mlkit.common.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MlKitComponentDiscoveryService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
