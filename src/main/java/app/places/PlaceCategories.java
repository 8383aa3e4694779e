/*
 * Holds a fixed, ordered catalogue of place categories. Each entry is a MapPair of a localized
 * title string, an icon drawable and an optional lowercase snake_case key. getPlaces hands the
 * same list object to every caller, so the order written here is the order any list built from it
 * shows.
 */
package app.places;

import gps.brasil.mapas.directions.online.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PlaceCategories {
    /**
     * Built once at class load and holds 33 entries. Ten entries carry a null key: beach,
     * breakfast, dinner, golf, grocery, hotel, ice cream, lunch, pizza and swimming pool. Any
     * consumer that uses the key must handle null. Because MapPair equality includes the title and
     * icon ids, those null-key entries still differ from one another. Keys do not always echo the
     * label: coffee maps to "cafe", bus stop to "bus_station", temple to "hindu_temple", taxi to
     * "taxi_stand" and movies to "movie_theater". Adding an entry needs matching string and
     * drawable resources.
     */
    private static final List<MapPair> places = CollectionsKt.listOf(new MapPair(
            R.string.places_atm,
            R.drawable.atm, "atm"),
            new MapPair(R.string.places_bank,
                    R.drawable.bank, "bank"),
            new MapPair(R.string.places_bar,
                    R.drawable.bar, "bar"),
            new MapPair(R.string.places_beach,
                    R.drawable.beach, null),
            new MapPair(R.string.places_breakfast,
                    R.drawable.breakfast, null),
            new MapPair(R.string.places_bus_stop,
                    R.drawable.bus_stop, "bus_station"),
            new MapPair(R.string.places_carwash,
                    R.drawable.carwash, "car_wash"),
            new MapPair(R.string.places_church,
                    R.drawable.church, "church"),
            new MapPair(R.string.places_coffee,
                    R.drawable.coffee, "cafe"),
            new MapPair(R.string.places_dinner,
                    R.drawable.dinner, null),
            new MapPair(R.string.places_florist,
                    R.drawable.florist, "florist"),
            new MapPair(R.string.places_gas,
                    R.drawable.gas, "gas_station"),
            new MapPair(R.string.places_golf,
                    R.drawable.golf, null),
            new MapPair(R.string.places_grocery,
                    R.drawable.grocery, null),
            new MapPair(R.string.places_gym,
                    R.drawable.gym, "gym"),
            new MapPair(R.string.places_hospital,
                    R.drawable.hospital, "hospital"),
            new MapPair(R.string.places_hotel,
                    R.drawable.hotel, null),
            new MapPair(R.string.places_park,
                    R.drawable.park, "park"),
            new MapPair(R.string.places_icecream,
                    R.drawable.icecream, null),
            new MapPair(R.string.places_laundry,
                    R.drawable.laundry, "laundry"),
            new MapPair(R.string.places_library,
                    R.drawable.library, "library"),
            new MapPair(R.string.places_lunch,
                    R.drawable.lunch, null),
            new MapPair(R.string.places_mosque,
                    R.drawable.mosque, "mosque"),
            new MapPair(R.string.places_movies,
                    R.drawable.movies, "movie_theater"),
            new MapPair(R.string.places_parking,
                    R.drawable.parking, "parking"),
            new MapPair(R.string.places_pizza,
                    R.drawable.pizza, null),
            new MapPair(R.string.places_postoffice,
                    R.drawable.post_office, "post_office"),
            new MapPair(R.string.places_restaurant,
                    R.drawable.restaurant, "restaurant"),
            new MapPair(R.string.places_spa,
                    R.drawable.spa, "spa"),
            new MapPair(
                    R.string.places_swimming_pool,
                    R.drawable.swimming_pool, null),
            new MapPair(
                    R.string.places_taxi,
                    R.drawable.taxi, "taxi_stand"),
            new MapPair(
                    R.string.places_temple,
                    R.drawable.temple, "hindu_temple"),
            new MapPair(
                    R.string.places_train_station,
                    R.drawable.train_station, "train_station"));


    /**
     * Returns the shared list itself, not a copy, so every caller sees the same instances in the
     * same order.
     */
    public static final List<MapPair> getPlaces() {
        return places;
    }


}
