/*
 * Shows RoutePlace rows from a list submitted to the ListAdapter. The ListAdapter diffs each new
 * list against the previous one off the main thread and rebinds only the rows that changed.
 */
package app.route;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.RoutePlace;

import gps.brasil.mapas.directions.online.R;

/**
 * The extra stops of the edit-route screen, one row each with the stop's name and address.
 */
public final class StopAdapter extends ListAdapter<RoutePlace, StopAdapter.StopViewHolder> {

    private static final DiffUtil.ItemCallback<RoutePlace> DIFF_CALLBACK = new DiffUtil.ItemCallback<RoutePlace>() {
        @Override
        public boolean areItemsTheSame(@NonNull RoutePlace oldItem, @NonNull RoutePlace newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull RoutePlace oldItem, @NonNull RoutePlace newItem) {
            // RoutePlace.equals compares only id, so a place whose name or address changed under
            // the same id counts as unchanged and its row is not rebound.
            return oldItem.equals(newItem);
        }
    };

    public static final class StopViewHolder extends RecyclerView.ViewHolder {
        public StopViewHolder(View view) {
            super(view);
        }

        /**
         * Finds both text views on every bind instead of caching them in the holder.
         */
        void bind(RoutePlace place) {
            ((TextView) itemView.findViewById(R.id.tv_location_title)).setText(place.getName());
            ((TextView) itemView.findViewById(R.id.tv_location_detail)).setText(place.getAddress());
        }
    }

    public StopAdapter() {
        super(DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public StopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached; RecyclerView adds the
        // row itself.
        return new StopViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.opt_stop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StopViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
