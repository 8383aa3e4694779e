/*
 * Unit tests for two Gson adapters, TimeTypeAdapter's factory and TypeAdapterRuntimeTypeWrapper.
 * The first test round-trips a java.sql.Time through twelve-hour text and checks null handling and
 * the rejection of unparseable text. The second checks when the wrapper serializes by the runtime
 * subtype instead of the declared type.
 */
package app.json.adapters;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;

import org.junit.Test;

public class JsonAdaptersTest {
    /**
     * Sub adds a field to Base, so the JSON output shows whether the declared or the runtime type
     * was used.
     */
    static class Base { int a = 1; }
    static class Sub extends Base { int b = 2; }

    @Test
    public void timeRoundTripsAsTwelveHourTextAndNullStaysNull() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(TimeTypeAdapter.FACTORY).create();
        Time time = Time.valueOf("13:45:10");
        String json = gson.toJson(time);
        // 13:45:10 in twelve-hour form starts with 01:45:10 followed by a marker, so only the
        // prefix up to the space is checked.
        assertTrue(json, json.startsWith("\"01:45:10 "));
        // Equality after parsing shows that the marker carries the afternoon back, since 01:45:10
        // alone would be one in the morning.
        assertEquals(time, gson.fromJson(json, Time.class));

        TypeAdapter<Time> adapter = gson.getAdapter(Time.class);
        // Confirms that the registered factory, not a default adapter, supplies the adapter for
        // Time.
        assertTrue(adapter instanceof TimeTypeAdapter);
        assertEquals("null", adapter.toJson(null));
        assertNull(gson.fromJson("null", Time.class));
        // Text that does not parse as a time surfaces as JsonSyntaxException.
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"noon\"", Time.class));
    }

    @Test
    public void runtimeTypeWinsOverReflectiveButNotOverCustomDeclaredAdapter() {
        Gson plain = new Gson();
        TypeAdapterRuntimeTypeWrapper reflective =
                new TypeAdapterRuntimeTypeWrapper(plain, plain.getAdapter(Base.class), Base.class);
        // With the plain reflective adapter for Base, the wrapper serializes by the runtime type
        // Sub and writes b before the inherited a.
        assertEquals("{\"b\":2,\"a\":1}", reflective.toJson(new Sub()));

        TypeAdapter<Base> custom = new TypeAdapter<Base>() {
            @Override public void write(JsonWriter out, Base value) throws IOException { out.value("custom"); }
            @Override public Base read(JsonReader in) { return null; }
        };
        Gson gson = new GsonBuilder().registerTypeAdapter(Base.class, custom).create();
        TypeAdapterRuntimeTypeWrapper wrapper =
                new TypeAdapterRuntimeTypeWrapper(gson, gson.getAdapter(Base.class), Base.class);
        // A custom adapter registered for the declared type is kept even though the runtime type
        // is Sub.
        assertEquals("\"custom\"", wrapper.toJson(new Sub()));
    }
}
