// Part of the Places SDK replacement: a place from the shipped PlaceList, holding only the fields
// the caller asked for (the others read as null), Parcelable like the real one.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.PlaceList;

import java.util.List;

public final class Place implements Parcelable {
    public enum Field { ID, NAME, ADDRESS, LAT_LNG, RATING }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final Double rating;

    private Place(String id, String name, String address, LatLng latLng, Double rating) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.rating = rating;
    }

    /** The entry's values for the requested fields only. */
    public static Place of(PlaceList.Entry entry, List<Field> fields) {
        return new Place(fields.contains(Field.ID) ? entry.id : null,
            fields.contains(Field.NAME) ? entry.name : null,
            fields.contains(Field.ADDRESS) ? entry.address : null,
            fields.contains(Field.LAT_LNG) ? new LatLng(entry.lat, entry.lng) : null,
            fields.contains(Field.RATING) ? entry.rating : null);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public Double getRating() {
        return rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(address);
        // LatLng is not Parcelable in this stub, so the point goes in as a double array, or as
        // null when the field was not asked for.
        out.writeValue(latLng == null ? null : new double[] {latLng.latitude, latLng.longitude});
        out.writeValue(rating);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            String id = in.readString();
            String name = in.readString();
            String address = in.readString();
            // Must read in write order: three strings, the point array, then the rating;
            // writeValue keeps their nulls.
            double[] point = (double[]) in.readValue(Place.class.getClassLoader());
            Double rating = (Double) in.readValue(Place.class.getClassLoader());
            return new Place(id, name, address, point == null ? null : new LatLng(point[0], point[1]), rating);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
