/*
 * Adapter for the history list. setItems copies a list into the owned items and redraws every row,
 * onCreateViewHolder inflates translate_history_card, and bindItem fills five text views from one
 * Translation. Each view holder sets a click handler that looks up the row by its adapter position
 * and passes it to the listener, if one is set.
 */
package com.dratara.maps.directions.translation.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import gps.brasil.mapas.directions.online.R;

import java.util.ArrayList;
import java.util.List;

import com.dratara.maps.directions.translation.db.Translation;

public final class TranslationHistoryAdapter extends RecyclerView.Adapter {
    private OnItemClickListener listener;
    /**
     * Owned copy: setItems replaces its contents, so later changes to the caller's list do not
     * reach the adapter.
     */
    private final List<Translation> items = new ArrayList();

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public HistoryViewHolder(View view) {
            super(view);
            view.setOnClickListener(clickedView -> onItemViewClicked(this, TranslationHistoryAdapter.this, clickedView));
        }

        private static final void onItemViewClicked(HistoryViewHolder historyViewHolder, TranslationHistoryAdapter translationHistoryAdapter, View view) {
            // The position is -1 while a holder is unbound or being removed, and the list may have
            // shrunk since binding, so both checks drop such clicks. Example: with 3 items,
            // position 3 is ignored.
            int adapterPosition = historyViewHolder.getAdapterPosition();
            if (adapterPosition >= 0 && itemsOf(translationHistoryAdapter).size() > adapterPosition) {
                OnItemClickListener onItemClickListener = listenerOf(translationHistoryAdapter);
                // Null after the activity's onDestroy clears it; the click then does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemsOf(translationHistoryAdapter).get(adapterPosition));
                }
            }
        }
    }

    public static final List<Translation> itemsOf(TranslationHistoryAdapter translationHistoryAdapter) {
        return translationHistoryAdapter.items;
    }

    public static final OnItemClickListener listenerOf(TranslationHistoryAdapter translationHistoryAdapter) {
        return translationHistoryAdapter.listener;
    }

    public void bindItem(HistoryViewHolder holder, int position) {
        // position comes from the RecyclerView and stays below getItemCount().
        Translation translation = this.items.get(position);
        ((AppCompatTextView) holder.itemView.findViewById(R.id.fromText)).setText(translation.getText());
        ((AppCompatTextView) holder.itemView.findViewById(R.id.toText)).setText(translation.getTranslatedText());
        ((AppCompatTextView) holder.itemView.findViewById(R.id.fromLanguage)).setText(translation.getFromLanguage());
        ((AppCompatTextView) holder.itemView.findViewById(R.id.toLanguage)).setText(translation.getToLanguage());
        ((AppCompatTextView) holder.itemView.findViewById(R.id.timeStamp)).setText(translation.getTime());
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.translate_history_card, parent, false);
        return new HistoryViewHolder(view);
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public final void setItems(List<Translation> list) {
        // A null list is ignored and the current rows stay; pass an empty list to clear them.
        if (list == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(list);
        // Full refresh: every row is rebound, and no item-level change events are sent.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((HistoryViewHolder) viewHolder, position);
    }

    public interface OnItemClickListener {
        void onItemClick(Translation item);
    }
}
