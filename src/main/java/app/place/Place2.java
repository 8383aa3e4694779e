/*
 * Carries a named point with float latitude and longitude between Android components by
 * implementing Parcelable; the parcel constructor and writeToParcel must keep the same field
 * order.
 */
package app.place;

import android.os.Parcel;
import android.os.Parcelable;

public class Place2 implements Parcelable {
	public static final Creator<Place2> CREATOR = new Creator() {
		@Override
		public Place2 createFromParcel(Parcel parcel) {
			return new Place2(parcel);
		}

		@Override
		public Place2[] newArray(int size) {
			return new Place2[size];
		}
	};
	private final float lat;         //Latitude of the place
	private final float lng;       //Longitude of the place
	private final String name;        //Name of the place

	/**
	 * Reads name, then lat, then lng, in the order writeToParcel writes them; reordering either
	 * side puts values into the wrong fields.
	 */
	protected Place2(Parcel in) {
		name = in.readString();
		lat = in.readFloat();
		lng = in.readFloat();
	}

	public Place2(String name, float lat, float lng) {
		this.name = name;
		this.lat = lat;
		this.lng = lng;
	}

	public String getName() {
		return name;
	}

	public float getLat() {
		return lat;
	}

	public float getLng() {
		return lng;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeFloat(lat);
		dest.writeFloat(lng);
	}
}
