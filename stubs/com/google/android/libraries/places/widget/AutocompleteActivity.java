// Part of the Places SDK replacement: a small search screen over the shipped PlaceList; a tapped
// row comes back as the result Place with the requested fields.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.libraries.places.api.PlaceList;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private final List<PlaceList.Entry> shown = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Place.Field> fields = new ArrayList<>();
        for (String name : getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS)) {
            fields.add(Place.Field.valueOf(name));
        }
        EditText query = new EditText(this);
        query.setHint("Search");
        query.setSingleLine(true);
        ListView results = new ListView(this);
        ArrayAdapter<String> rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        results.setAdapter(rows);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.clear();
                // Matches come only from the local PlaceList.search, where the Places SDK screen
                // queries the Places service; no path here returns RESULT_ERROR, which the SDK
                // screen sends when a request fails.
                shown.addAll(PlaceList.search(s.toString()));
                rows.clear();
                for (PlaceList.Entry entry : shown) {
                    rows.add(entry.name + "\n" + entry.address);
                }
            }
        });
        results.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, Place.of(shown.get(position), fields)));
            finish();
        });
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(query);
        screen.addView(results);
        setContentView(screen);
    }
}
