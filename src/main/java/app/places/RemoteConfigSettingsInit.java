/*
 * One-argument function object passed to remoteConfigSettings, which calls invoke with the
 * settings builder. It sets the minimum fetch interval to one second, so a fetchAndActivate call
 * is not held back by a cache interval.
 */
package app.places;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class RemoteConfigSettingsInit extends Lambda implements Function1 {
	public static final RemoteConfigSettingsInit INSTANCE = new RemoteConfigSettingsInit();

	RemoteConfigSettingsInit() {
		// The argument 1 is the function's arity, matching the single builder parameter.
		super(1);
	}

	public final void applySettings(FirebaseRemoteConfigSettings.Builder settings) {
		settings.setMinimumFetchIntervalInSeconds(1L);
	}

	@Override
	public Object invoke(Object value) {
		this.applySettings((FirebaseRemoteConfigSettings.Builder) value);
		return Unit.INSTANCE;
	}
}
