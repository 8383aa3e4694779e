/*
 * Stand-in for Firebase Remote Config (its work is done by Google's config server). fetchAndActivate
 * posts to the config server at the URL in the system property "remoteconfig.url" (the local
 * replacement servers.RemoteConfigServer) and activates the entries it answers; without that
 * property it fails as offline. Fetches within the minimum fetch interval of the last successful
 * one answer from the activated values.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Activated values and the last fetch time live only in this object's memory, so each new
     * process starts with no values and fetches on its first call; Firebase Remote Config keeps
     * activated values on disk across restarts.
     */
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastSuccessfulFetchMillis = -1;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /** Result true when fetched values were activated, false when answered from the cache. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                synchronized (this) {
                    long interval = settings.getMinimumFetchIntervalInSeconds() * 1000;
                    if (lastSuccessfulFetchMillis >= 0
                            && System.currentTimeMillis() - lastSuccessfulFetchMillis < interval) {
                        result.setResult(false);
                        return;
                    }
                }
                Map<String, String> entries = fetch();
                synchronized (this) {
                    activated.clear();
                    activated.putAll(entries);
                    lastSuccessfulFetchMillis = System.currentTimeMillis();
                }
                result.setResult(true);
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    /** The activated value, or "" when there is none. */
    public synchronized String getString(String key) {
        String value = activated.get(key);
        return value != null ? value : "";
    }

    private static Map<String, String> fetch() throws Exception {
        String base = System.getProperty("remoteconfig.url");
        if (base == null || base.isEmpty()) {
            throw new IOException("offline: no config server reachable");
        }
        HttpURLConnection connection =
                (HttpURLConnection) new URL(base + "/v1/namespaces/firebase:fetch").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write("{}".getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                throw new IOException("config server answered " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            Map<String, String> entries = new HashMap<>();
            JSONObject values = json.optJSONObject("entries");
            if (values != null) {
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    entries.put(key, values.getString(key));
                }
            }
            return entries;
        } finally {
            connection.disconnect();
        }
    }
}
