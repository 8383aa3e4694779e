/*
 * Supplies the app's private SharedPreferences file as a no-argument Kotlin function, so
 * RouteStore can open it lazily on first use instead of at construction.
 */
package app.route;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PreferencesProvider extends Lambda implements Function0 {
	final Context context;

	PreferencesProvider(Context context) {
		super(0);
		this.context = context;
	}

	@Override
	public final SharedPreferences invoke() {
		// Only this app can read the file.
		return context.getSharedPreferences("optimize_appdata_prefs", Context.MODE_PRIVATE);
	}
}
