package gps.brasil.mapas.directions.online;

/** Binding ids of the data-bound layouts, as the data-binding processor would write them. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
