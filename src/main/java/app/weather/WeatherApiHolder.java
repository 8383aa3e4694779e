package app.weather;

import be.a_2;

import he.d0_2;

import od.a0_2;

public final class WeatherApiHolder {
    public static final WeatherApiHolder INSTANCE;

    private static final WeatherApi weatherApi;

    private static final a_2 loggingInterceptor;
    private static final a0_2 httpClient;

    private WeatherApiHolder() { }

    public final WeatherApi getWeatherApi() {
        return weatherApi;
    }

    static {
        // One HTTP client and one API instance are built when the class loads, and every caller
        // shares them.
        WeatherApiHolder instance = new WeatherApiHolder();
        INSTANCE = instance;

        loggingInterceptor = new a_2(null, 1, null);

        loggingInterceptor.e(a_2.a_3.BODY);

        httpClient = (new a0_2.a_2()).a(loggingInterceptor).b();

        // Paths in WeatherApi resolve against this base URL.
        d0_2 retrofit = (new d0_2.b_2()).b("https://api.openweathermap.org/").f(httpClient).a(ie.a_2.f(new aa.f_2().d().b())).d();

        Object api = retrofit.b(WeatherApi.class);

        weatherApi = (WeatherApi) api;
    }
}
