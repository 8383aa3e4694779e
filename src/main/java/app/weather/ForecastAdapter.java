/*
 * RecyclerView adapter that renders one row per forecast entry from item_weather_recycler. Each
 * bind reads the entry at the holder's adapter position and fills in the date, the temperature
 * with a hot or cold emoji, the weather and description labels, min and max temperatures and
 * humidity, then loads the icon image with Glide. The unit preference comes from PrefsManager
 * again on every bind, so a changed setting shows up on the next bind. The row count comes from
 * forecast.getCnt().
 */
package app.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.places.DateFormatter;
import app.util.PrefsManager;

import com.bumptech.glide.Glide;
import com.dratara.maps.directions.feature.weather.model.WeatherForecast;

import kotlin.text.StringsKt;

import gps.brasil.mapas.directions.online.R;

import com.bumptech.glide.request.target.ViewTarget;

/**
 * Displays weather forecast recycler.
 */
public final class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.ForecastViewHolder> {
    /**
     * Turns each entry's getDt value into the row's date text.
     */
    private final DateFormatter dateFormatter;
    /**
     * Source of both the row count and every row's content.
     */
    private WeatherForecast forecast;

    public ForecastAdapter(DateFormatter dateFormatter, WeatherForecast forecast) {
        super();

        this.dateFormatter = dateFormatter;
        this.forecast = forecast;
    }

    @Override
    public void onBindViewHolder(final ForecastViewHolder holder, final int position) {
        // The holder looks up its own position through getAdapterPosition instead of using the
        // position parameter.
        holder.bindForecast();
    }

    @Override
    public ForecastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather_recycler, parent, false);
        return new ForecastViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        // Every bind indexes getList() by position, so the list must hold at least getCnt entries.
        return forecast.getCnt();
    }

    public final class ForecastViewHolder extends RecyclerView.ViewHolder {
        public final ViewTarget bindForecast() {
            View itemView = this.itemView;
            int position = this.getAdapterPosition();
            ((TextView) itemView.findViewById(R.id.date)).setText(dateFormatter.formatDate(forecast.getList().get(position).getDt()));
            // The cast truncates toward zero, and this whole-number value drives both the emoji
            // thresholds and the displayed temperature.
            int temp = (int) forecast.getList().get(position).getMain().getTemp();
            // Above 25 shows the hot emoji and below 10 the cold one. From 10 to 25 the view is
            // hidden.
            if ((PrefsManager.Companion.get(itemView.getContext()).isMetric() ? temp : (temp - 32) * 5 / 9) > 25) {
                ((TextView) itemView.findViewById(R.id.temp_emoji)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(R.id.temp_emoji)).setText(itemView.getContext().getString(R.string.recycler_temperature_emoji_hot));
            } else {
                // For non-metric values the Fahrenheit-to-Celsius step uses integer division: 49°F
                // gives 17*5/9=9 (cold), 50°F gives 10 (no emoji), 78°F gives 230/9=25 (no emoji)
                // and 79°F gives 26 (hot).
                if ((PrefsManager.Companion.get(itemView.getContext()).isMetric() ? temp : (temp - 32) * 5 / 9) < 10) {
                    ((TextView) itemView.findViewById(R.id.temp_emoji)).setVisibility(View.VISIBLE);
                    ((TextView) itemView.findViewById(R.id.temp_emoji)).setText(itemView.getContext().getString(R.string.recycler_temperature_emoji_cold));
                } else {
                    ((TextView) itemView.findViewById(R.id.temp_emoji)).setVisibility(View.GONE);
                }
            }

            Context context = itemView.getContext();
            boolean isMetric = PrefsManager.Companion.get(context).isMetric();
            // The number shown is the unconverted temp, so the unit label follows the same
            // preference the value was read in.
            int tempUnitResId = isMetric ? R.string.recycler_temperature_label_c : R.string.recycler_temperature_label_f;
            ((TextView) itemView.findViewById(R.id.temp)).setText(itemView.getContext().getString(tempUnitResId, String.valueOf(temp)));
            ((TextView) itemView.findViewById(R.id.weather)).setText(HtmlCompat.fromHtml(itemView.getContext().getString(R.string.recycler_weather_label, forecast.getList().get(position).getWeather().get(0).getMain()), HtmlCompat.FROM_HTML_MODE_LEGACY));
            TextView descriptionView = itemView.findViewById(R.id.weather_description);
            Context descriptionContext = itemView.getContext();
            Object[] args = new Object[1];
            String description = forecast.getList().get(position).getWeather().get(0).getDescription();
            String lowerDescription = description.toLowerCase();
            // Lowercasing uses the default locale and then the first letter is capitalized, so
            // "LIGHT RAIN" becomes "Light rain".
            args[0] = StringsKt.capitalize(lowerDescription);
            // Uses the same recycler_weather_label format as the weather line above.
            descriptionView.setText(HtmlCompat.fromHtml(descriptionContext.getString(R.string.recycler_weather_label, args), HtmlCompat.FROM_HTML_MODE_LEGACY));
            ((TextView) itemView.findViewById(R.id.temp_min)).setText(HtmlCompat.fromHtml(itemView.getContext().getString(R.string.recycler_min_temperature_label, String.valueOf((int) forecast.getList().get(position).getMain().getTemp_min())), HtmlCompat.FROM_HTML_MODE_LEGACY));
            ((TextView) itemView.findViewById(R.id.temp_max)).setText(HtmlCompat.fromHtml(itemView.getContext().getString(R.string.recycler_max_temperature_label, String.valueOf((int) forecast.getList().get(position).getMain().getTemp_max())), HtmlCompat.FROM_HTML_MODE_LEGACY));
            ((TextView) itemView.findViewById(R.id.humidity)).setText(HtmlCompat.fromHtml(itemView.getContext().getString(R.string.recycler_humidity_label, String.valueOf(forecast.getList().get(position).getMain().getHumidity())), HtmlCompat.FROM_HTML_MODE_LEGACY));
            // The base comes from the same weather.url system property that WeatherApiHolder
            // reads, so setting it redirects both the API and the icons. The icon code is followed
            // by "@2x.png", and the Glide target is returned.
            return Glide.with(itemView.getContext()).asDrawable().load(System.getProperty("weather.url", "https://openweathermap.org/") + "img/wn/" + forecast.getList().get(position).getWeather().get(0).getIcon() + "@2x.png").into((ImageView) itemView.findViewById(R.id.icon));
        }

        public ForecastViewHolder(View itemView) {
            super(itemView);
        }
    }
}
