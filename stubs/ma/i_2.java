// Stand-in for ML Kit's MlKitContext (not served): one component container for the application, made on
// first use from the registrars named in the manifest's component-discovery service meta-data.
package ma;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i_2 {
    private static final String REGISTRAR_KEY = "com.google.firebase.components:";
    private static i_2 instance;
    private final ComponentRuntime runtime;

    private i_2(Context context) {
        Map<Class<?>, Object> values = new HashMap<>();
        values.put(Context.class, context);
        values.put(i_2.class, this);
        runtime = new ComponentRuntime(discoverRegistrars(context), values);
    }

    public static synchronized i_2 c() {
        if (instance == null) {
            instance = new i_2(currentApplication());
        }
        return instance;
    }

    public Object a(Class<?> type) {
        return runtime.a(type);
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to start ML Kit with", e);
        }
    }

    private static List<ComponentRegistrar> discoverRegistrars(Context context) {
        List<ComponentRegistrar> registrars = new ArrayList<>();
        try {
            ServiceInfo info = context.getPackageManager().getServiceInfo(
                    new ComponentName(context, MlKitComponentDiscoveryService.class), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if (key.startsWith(REGISTRAR_KEY)) {
                        registrars.add((ComponentRegistrar) Class.forName(key.substring(REGISTRAR_KEY.length()))
                                .getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("ML Kit component discovery failed", e);
        }
        return registrars;
    }
}
