/*
 * Shows a list of MapPair entries as tiles, each with an icon and a title, and reports taps to a
 * listener. Items are cast to MapPair on every read, so the list must hold only MapPair objects.
 * Each view holder handles its own clicks and looks up the item by its current adapter position.
 */
package com.dratara.maps.directions.feature.nearme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.places.MapPair;

import gps.brasil.mapas.directions.online.R;

import java.util.List;

public final class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.NearbyViewHolder> {
    private final OnNearByClickListener clickListener;
    /**
     * Raw list held by reference, not copied, so the adapter and the caller share the same
     * instance.
     */
    private final List menuItems;

    public NearbyAdapter(List menu, OnNearByClickListener nearByClickListener) {
        this.menuItems = menu;
        this.clickListener = nearByClickListener;
    }

    public void bindItem(NearbyViewHolder holder, int position) {
        // getIcon and getTitle return resource ids, passed to setImageResource and setText(int).
        holder.getIcon().setImageResource(((MapPair) this.menuItems.get(position)).getIcon());
        holder.getTitle().setText(((MapPair) this.menuItems.get(position)).getTitle());
    }

    @Override
    public NearbyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself, while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_tile_item, parent, false);
        return new NearbyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.menuItems.size();
    }

    @Override
    public void onBindViewHolder(NearbyViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public static interface OnNearByClickListener {
        void onMapPairSelected(MapPair mapPair);
    }

    public final class NearbyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView icon;
        private final TextView title;

        public NearbyViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            this.icon = itemView.findViewById(R.id.icon);
            // Set once per holder at creation; the item is resolved at click time, so a recycled
            // holder reports whatever it shows now.
            itemView.setOnClickListener(this);
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final TextView getTitle() {
            return this.title;
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens rather than kept from binding.
            NearbyAdapter.this.clickListener.onMapPairSelected((MapPair) NearbyAdapter.this.menuItems.get(getAdapterPosition()));
        }
    }
}
