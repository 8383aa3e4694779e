package app.places;

import firebasesettings.RemoteConfigSettings;

import kotlincore.Unit;

import kotlinfunctions.Function1;

import kotlinjvm.Lambda;

/**
 * Settings block for remote config. A one-second minimum fetch interval lets nearly every fetch
 * reach the server rather than cached values.
 */
final class RemoteConfigSettingsInit extends Lambda implements Function1 {
	public static final RemoteConfigSettingsInit INSTANCE = new RemoteConfigSettingsInit();

	RemoteConfigSettingsInit() {
		super(1);
	}

	public final void applySettings(RemoteConfigSettings.Builder settings) {
		settings.setMinimumFetchIntervalInSeconds(1L);
	}

	@Override
	public Object invoke(Object value) {
		this.applySettings((RemoteConfigSettings.Builder) value);
		return Unit.INSTANCE;
	}
}
