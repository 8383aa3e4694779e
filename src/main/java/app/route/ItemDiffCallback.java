/*
 * Tells RecyclerView's DiffUtil how to compare RouteStop entries: two entries are the same item
 * when their ids are equal, and have the same contents when the RouteStop objects themselves are
 * equal.
 */
package app.route;

import androidx.recyclerview.widget.DiffUtil;

import app.model.RouteStop;

import kotlin.jvm.internal.Intrinsics;

final class ItemDiffCallback extends DiffUtil.ItemCallback {
	public boolean contentsMatch(RouteStop oldItem, RouteStop newItem) {
		Intrinsics.checkNotNullParameter(oldItem, "oldItem");
		Intrinsics.checkNotNullParameter(newItem, "newItem");
		return Intrinsics.areEqual(oldItem, newItem);
	}

	@Override
	public boolean areContentsTheSame(Object oldItem, Object newItem) {
		return contentsMatch((RouteStop) oldItem, (RouteStop) newItem);
	}

	/**
	 * Both arguments are cast to RouteStop, so any other item type throws ClassCastException, and
	 * a null one fails the parameter check.
	 */
	@Override
	public boolean areItemsTheSame(Object oldItem, Object newItem) {
		return idsMatch((RouteStop) oldItem, (RouteStop) newItem);
	}

	public boolean idsMatch(RouteStop oldItem, RouteStop newItem) {
		Intrinsics.checkNotNullParameter(oldItem, "oldItem");
		Intrinsics.checkNotNullParameter(newItem, "newItem");
		return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
	}
}
