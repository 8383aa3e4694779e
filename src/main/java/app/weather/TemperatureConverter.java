/*
 * Converts kelvin to Celsius or Fahrenheit and formats the result as a whole number with a unit
 * suffix through NumericConverter.doubleToInt.
 */
package app.weather;

import app.math.NumericConverter;

/**
 * A utility to convert temperature between units.
 */
public abstract class TemperatureConverter {
    public static final double kelvinToCelsius(double kelvin) {
        return kelvin - 273.15;
    }

    public static final double kelvinToFahrenheit(double kelvin) {
        // For example, 300 K gives 26.85 °C, then 26.85*1.8+32 = 80.33 °F.
        return ((kelvin - 273.15) * 1.8) + 32;
    }

    public static final String formatCelsius(double kelvin) {
        return NumericConverter.doubleToInt(kelvinToCelsius(kelvin)) + "°C";
    }

    public static final String formatFahrenheit(double kelvin) {
        return NumericConverter.doubleToInt(kelvinToFahrenheit(kelvin)) + "°F";
    }
}
