package app.weather;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public final class WeatherApiHolder {
    public static final WeatherApiHolder INSTANCE;

    private static final WeatherApi weatherApi;

    private static final HttpLoggingInterceptor loggingInterceptor;
    private static final OkHttpClient httpClient;

    private WeatherApiHolder() { }

    public final WeatherApi getWeatherApi() {
        return weatherApi;
    }

    static {
        // One HTTP client and one API instance are built when the class loads, and every caller
        // shares them.
        INSTANCE = new WeatherApiHolder();

        loggingInterceptor = new HttpLoggingInterceptor();

        // NONE: the request URLs carry the API key (appid), so no request or body reaches the log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        httpClient = (new OkHttpClient.Builder()).addInterceptor(loggingInterceptor).build();

        // Paths in WeatherApi resolve against this base URL.
        // The weather.url system property points it at a replacement server instead. Callbacks run on
        // the main thread, as Retrofit does by itself on a device (not on a plain JVM host).
        Retrofit retrofit = (new Retrofit.Builder()).baseUrl(System.getProperty("weather.url", "https://api.openweathermap.org/")).client(httpClient).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new com.google.gson.GsonBuilder().setLenient().create())).callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post).build();

        weatherApi = retrofit.create(WeatherApi.class);
    }
}
