// Part of the Places SDK replacement: a search box that opens the local search screen and hands
// the chosen place to its PlaceSelectionListener.
package com.google.android.libraries.places.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private static final int REQUEST_PLACE = 30421;

    private List<Place.Field> fields = new ArrayList<>();
    private PlaceSelectionListener listener;
    private TextView box;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The box is a plain TextView, without the search icon and clear button of the Places SDK
        // fragment, so a chosen name can only be replaced by choosing another place.
        box = new TextView(inflater.getContext());
        box.setHint("Search here");
        box.setPadding(32, 32, 32, 32);
        box.setOnClickListener(v -> startActivityForResult(
            new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(requireContext()), REQUEST_PLACE));
        return box;
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        fields = new ArrayList<>(placeFields);
        return this;
    }

    public AutocompleteSupportFragment setOnPlaceSelectedListener(PlaceSelectionListener placeSelectionListener) {
        listener = placeSelectionListener;
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PLACE || listener == null) {
            return;
        }
        if (resultCode == android.app.Activity.RESULT_OK && data != null) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            box.setText(place.getName());
            listener.onPlaceSelected(place);
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR && data != null) {
            listener.onError(Autocomplete.getStatusFromIntent(data));
        } else {
            listener.onError(Status.RESULT_CANCELED);
        }
    }
}
