package app.route;

import androidx.recyclerview.widget.DiffUtil;

import app.model.RouteStop;

import kotlin.jvm.internal.Intrinsics;

final class ItemDiffCallback extends DiffUtil.ItemCallback {
	public boolean contentsMatch(RouteStop routeStop, RouteStop routeStop2) {
		Intrinsics.checkNotNullParameter(routeStop, "oldItem");
		Intrinsics.checkNotNullParameter(routeStop2, "newItem");
		return Intrinsics.areEqual(routeStop, routeStop2);
	}

	@Override
	public boolean areContentsTheSame(Object obj, Object obj2) {
		return contentsMatch((RouteStop) obj, (RouteStop) obj2);
	}

	@Override
	public boolean areItemsTheSame(Object obj, Object obj2) {
		return idsMatch((RouteStop) obj, (RouteStop) obj2);
	}

	public boolean idsMatch(RouteStop routeStop, RouteStop routeStop2) {
		Intrinsics.checkNotNullParameter(routeStop, "oldItem");
		Intrinsics.checkNotNullParameter(routeStop2, "newItem");
		return Intrinsics.areEqual(routeStop.getId(), routeStop2.getId());
	}
}
