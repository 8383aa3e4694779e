/*
 * Shows route stops in a RecyclerView, using RouteDiff's callback so ListAdapter redraws only rows
 * that changed. onCreateViewHolder inflates one row layout per holder, and onBindViewHolder hands
 * the stop at that position to StopViewHolder.bind. bind fills the title, address, time and marker
 * and installs click handlers. A tap on a row or its map button looks up the adapter that bound
 * the holder and forwards the stop to that adapter's RouteStopListener.
 */
package app.route;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.RouteStop;
import app.model.StopKind;

import gps.brasil.mapas.directions.online.R;

import kotlin.jvm.internal.Intrinsics;

public final class RouteAdapter extends ListAdapter {
	/**
	 * Receives row and map-button taps; it is set once in the constructor and read by the holder's
	 * click handlers.
	 */
	private final RouteStopListener action;

	public static final class StopViewHolder extends RecyclerView.ViewHolder {
		private final View itemView;

		public StopViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
			itemView = view;
		}

		/**
		 * Resolves the adapter at click time rather than keeping a reference, so a holder with no
		 * binding adapter, or one bound by another adapter type, ignores the tap.
		 */
		private static final void onItemClick(StopViewHolder stopViewHolder, RouteStop routeStop, View view) {
			Intrinsics.checkNotNullParameter(stopViewHolder, "this$0");
			Intrinsics.checkNotNullParameter(routeStop, "$item");
			RecyclerView.Adapter bindingAdapter = stopViewHolder.getBindingAdapter();
			if (!(bindingAdapter instanceof RouteAdapter)) {
				bindingAdapter = null;
			}
			RouteAdapter routeAdapter = (RouteAdapter) bindingAdapter;
			if (routeAdapter != null) {
				RouteStopListener listener = routeAdapter.action;
				if (listener != null) {
					listener.onItemClicked(routeStop);
				}
			}
		}

		private static final void onMapClick(StopViewHolder stopViewHolder, RouteStop routeStop, View view) {
			Intrinsics.checkNotNullParameter(stopViewHolder, "this$0");
			Intrinsics.checkNotNullParameter(routeStop, "$item");
			RecyclerView.Adapter bindingAdapter = stopViewHolder.getBindingAdapter();
			if (!(bindingAdapter instanceof RouteAdapter)) {
				bindingAdapter = null;
			}
			RouteAdapter routeAdapter = (RouteAdapter) bindingAdapter;
			if (routeAdapter != null) {
				RouteStopListener listener = routeAdapter.action;
				if (listener != null) {
					listener.onMapClicked(routeStop);
				}
			}
		}

		/**
		 * The marker and time depend on the stop kind: Start shows the start icon and the
		 * opt_start text instead of a time, and End shows the end icon and the stop's time.
		 */
		public final void bind(RouteStop routeStop) {
			Intrinsics.checkNotNullParameter(routeStop, "item");
			TextView titleView = itemView.findViewById(R.id.tv_location_title);
			TextView addressView = itemView.findViewById(R.id.tv_location_detail);
			TextView timeView = itemView.findViewById(R.id.tv_location_time);
			AppCompatImageView markerView = itemView.findViewById(R.id.route_img);
			Button mapButton = itemView.findViewById(R.id.btn_map);
			titleView.setText(routeStop.getName());
			addressView.setText(routeStop.getAddress());
			StopKind kind = routeStop.getKind();
			if (Intrinsics.areEqual(kind, StopKind.Start.INSTANCE)) {
				markerView.setImageResource(R.drawable.ic_opt_marker_start);
				timeView.setText(this.itemView.getContext().getString(R.string.opt_start));
			} else if (Intrinsics.areEqual(kind, StopKind.End.INSTANCE)) {
				markerView.setImageResource(R.drawable.ic_opt_marker_end);
				timeView.setText(routeStop.getTime());
			} else if (Intrinsics.areEqual(kind, StopKind.Stop.INSTANCE)) {
				// A stop's marker comes from its list position: position 3 takes the fourth marker
				// icon, ic_opt_marker_3, and position 0 takes ic_opt_marker_stop.
				int bindingAdapterPosition = getBindingAdapterPosition();
				timeView.setText(routeStop.getTime());
				// Without an adapter position, a plain dot is shown instead of
				// a numbered marker.
				markerView.setImageResource(bindingAdapterPosition != RecyclerView.NO_POSITION ? ((Number) RouteResources.getMarkerIcons().get(bindingAdapterPosition)).intValue() : R.drawable.ic_baseline_brightness_1_24);
			}
			// Listeners are replaced on every bind, so each one captures the stop now shown and a
			// recycled view reports its new stop, not the old one.
			this.itemView.setOnClickListener(view -> onItemClick(this, routeStop, view));
			mapButton.setOnClickListener(view -> onMapClick(this, routeStop, view));
		}
	}

	public RouteAdapter(RouteStopListener routeStopListener) {
		super(RouteDiff.getDiffCallback());
		Intrinsics.checkNotNullParameter(routeStopListener, "routeItemAction");
		this.action = routeStopListener;
	}

	public void bindItem(StopViewHolder stopViewHolder, int position) {
		Intrinsics.checkNotNullParameter(stopViewHolder, "holder");
		Object item = getItem(position);
		Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
		stopViewHolder.bind((RouteStop) item);
	}

	@Override
	public StopViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		// attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
		// so the layout's parameters are resolved.
		View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.opt_route_stop_item, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(inflate, "view");
		return new StopViewHolder(inflate);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((StopViewHolder) holder, position);
	}
}
