/*
 * Persists a route's start, end and numbered stops in SharedPreferences, with one key per field
 * under a prefix of start, end or the stop's index. Each place is stored as id, lat, lng, name and
 * address, and loadPlace treats a prefix as present only if its id key exists. The save methods
 * write through an editor with apply, while clearAll commits synchronously. In saveStops that
 * commit finishes before the new stops are written.
 */
package app.route;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.RoutePlace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class RouteStore {
	/**
	 * Opened on the first getPrefs call through PreferencesProvider, not in the constructor.
	 */
	private final Lazy prefs;

	public RouteStore(Context applicationContext) {
		Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
		prefs = LazyKt.lazy(new PreferencesProvider(applicationContext));
	}

	// Builds a preference key such as "opt_key_start_lat"
	private final String key(String prefix, String field) {
		return "opt_key_" + prefix + "_" + field;
	}

	private final SharedPreferences getPrefs() {
		Object value = prefs.getValue();
		Intrinsics.checkNotNullExpressionValue(value, "<get-sharedPreferences>(...)");
		return (SharedPreferences) value;
	}

	private final RoutePlace loadPlace(String prefix) {
		if (!getPrefs().contains(key(prefix, "id"))) {
			return null;
		}
		// Missing fields fall back to empty strings and 0.0, and a null string read back becomes
		// an empty string before the RoutePlace is built.
		String id = getPrefs().getString(key(prefix, "id"), "");
		float lat = getPrefs().getFloat(key(prefix, "lat"), 0.0f);
		float lng = getPrefs().getFloat(key(prefix, "lng"), 0.0f);
		String name = getPrefs().getString(key(prefix, "name"), "");
		String address = getPrefs().getString(key(prefix, "address"), "");
		return new RoutePlace(id == null ? "" : id, lat, lng, name == null ? "" : name, address == null ? "" : address);
	}

	/**
	 * IntRange(0, 10) includes both ends, so this removes stop prefixes 0 through 10, eleven in
	 * all; the start and end entries stay.
	 */
	public final void clearAll() {
		SharedPreferences.Editor edit = getPrefs().edit();
		Iterator it = new IntRange(0, 10).iterator();
		while (it.hasNext()) {
			int index = ((IntIterator) it).nextInt();
			edit.remove(key(String.valueOf(index), "id"));
			edit.remove(key(String.valueOf(index), "lat"));
			edit.remove(key(String.valueOf(index), "lng"));
			edit.remove(key(String.valueOf(index), "name"));
			edit.remove(key(String.valueOf(index), "address"));
		}
		edit.commit();
	}

	public final RoutePlace getEnd() {
		return loadPlace("end");
	}

	public final RoutePlace getStart() {
		return loadPlace("start");
	}

	/**
	 * Reads indices 0 through 10 and skips absent ones, so stops stored at 0 and 2 with 1 missing
	 * give a two-element list.
	 */
	public final List<RoutePlace> getStops() {
		List arrayList = new ArrayList();
		Iterator it = new IntRange(0, 10).iterator();
		while (it.hasNext()) {
			RoutePlace loadPlace = loadPlace(String.valueOf(((IntIterator) it).nextInt()));
			if (loadPlace != null) {
				arrayList.add(loadPlace);
			}
		}
		return arrayList;
	}

	public final void saveEnd(RoutePlace place) {
		Intrinsics.checkNotNullParameter(place, "end");
		SharedPreferences.Editor edit = getPrefs().edit();
		edit.putString(key("end", "id"), place.getId());
		// Coordinates are stored as floats, so a double from getLat or getLng is rounded to float
		// precision.
		edit.putFloat(key("end", "lat"), (float) place.getLat());
		edit.putFloat(key("end", "lng"), (float) place.getLng());
		edit.putString(key("end", "name"), place.getName());
		edit.putString(key("end", "address"), place.getAddress());
		edit.apply();
	}

	public final void saveStart(RoutePlace place) {
		Intrinsics.checkNotNullParameter(place, "start");
		SharedPreferences.Editor edit = getPrefs().edit();
		edit.putString(key("start", "id"), place.getId());
		edit.putFloat(key("start", "lat"), (float) place.getLat());
		edit.putFloat(key("start", "lng"), (float) place.getLng());
		edit.putString(key("start", "name"), place.getName());
		edit.putString(key("start", "address"), place.getAddress());
		edit.apply();
	}

	public final void saveStops(List list) {
		Intrinsics.checkNotNullParameter(list, "stops");
		SharedPreferences.Editor edit = getPrefs().edit();
		// clearAll uses its own editor and commits before this editor's puts are applied, so stops
		// left from a longer earlier list are removed first. Index i goes under prefix i; for
		// example, the first stop's id is stored as opt_key_0_id.
		clearAll();
		int index = 0;
		for (Object next : list) {
			int nextIndex = index + 1;
			// Guards against the index overflowing past Integer.MAX_VALUE
			if (index < 0) {
				CollectionsKt.throwIndexOverflow();
			}
			RoutePlace place = (RoutePlace) next;
			edit.putString(key(String.valueOf(index), "id"), place.getId());
			edit.putFloat(key(String.valueOf(index), "lat"), (float) place.getLat());
			edit.putFloat(key(String.valueOf(index), "lng"), (float) place.getLng());
			edit.putString(key(String.valueOf(index), "name"), place.getName());
			edit.putString(key(String.valueOf(index), "address"), place.getAddress());
			index = nextIndex;
		}
		edit.apply();
	}
}
