/*
 * Holds fixed lists of drawable and color resource ids for showing a route; RouteAdapter picks a
 * stop's marker by indexing markerIcons with the stop's list position.
 */
package app.route;

import gps.brasil.mapas.directions.online.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class RouteResources {
	/**
	 * Ten icons: index 0 is the plain stop marker, and index n, for n from 1 to 9, is marker n.
	 */
	private static final List markerIcons = CollectionsKt.listOf(new Integer[]{R.drawable.ic_opt_marker_stop, R.drawable.ic_opt_marker_1, R.drawable.ic_opt_marker_2, R.drawable.ic_opt_marker_3, R.drawable.ic_opt_marker_4, R.drawable.ic_opt_marker_5, R.drawable.ic_opt_marker_6, R.drawable.ic_opt_marker_7, R.drawable.ic_opt_marker_8, R.drawable.ic_opt_marker_9});
	private static final List routeColors = CollectionsKt.listOf(new Integer[]{R.color.route_1, R.color.route_2, R.color.route_3, R.color.route_4, R.color.route_5, R.color.route_6, R.color.route_7, R.color.route_8, R.color.route_9});

	public static final List getMarkerIcons() {
		return markerIcons;
	}

	public static final List getRouteColors() {
		return routeColors;
	}
}
