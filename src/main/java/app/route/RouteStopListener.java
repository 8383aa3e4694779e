/*
 * Callbacks that RouteAdapter invokes when a stop's row or its map button is tapped.
 */
package app.route;

import app.model.RouteStop;

public interface RouteStopListener {
	void onMapClicked(RouteStop routeStop);

	void onItemClicked(RouteStop routeStop);
}
