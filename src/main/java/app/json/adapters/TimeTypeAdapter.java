/*
 * Converts java.sql.Time values to and from JSON strings in the "hh:mm:ss a" pattern, and FACTORY
 * hands out the adapter only when Gson asks for exactly Time. Reading and writing share one
 * SimpleDateFormat, so both paths are synchronized on the adapter instance. JSON null maps to Java
 * null in both directions.
 */
package app.json.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken typeToken) {
            // The raw type is compared by identity, so subclasses of Time are not matched;
            // returning null lets Gson go on to other factories.
            if (typeToken.getRawType() == Time.class)
                return new TimeTypeAdapter();
            return null;
        }
    };

    /**
     * SimpleDateFormat is not thread-safe, which is why read and writeTime are synchronized. The
     * 12-hour pattern takes its AM/PM marker from the default locale.
     */
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeTime(out, (Time) value);
    }

    @Override
    public synchronized Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        try {
            Date date = format.parse(in.nextString());
            return new Time(date.getTime());
        } catch (ParseException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public synchronized void writeTime(JsonWriter out, Time value) throws IOException {
        out.value(value == null ? null : format.format(value));
    }
}
