/*
 * Wraps a delegate adapter so that writing uses the value's actual class instead of the declared
 * type, while reading always goes straight to the delegate. write resolves the runtime type and
 * asks Gson for that type's adapter. It keeps the declared delegate when the runtime lookup yields
 * only a reflective adapter and the declared one is not reflective.
 */
package app.json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class TypeAdapterRuntimeTypeWrapper extends TypeAdapter {
    private final Gson gson;
    private final TypeAdapter delegate;
    private final Type declaredType;

    TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter delegate, Type type) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = type;
    }

    private Type resolveRuntimeType(Type type, Object obj) {
        // Only a non-null value declared as Object, a type variable or a plain Class is replaced
        // by its runtime class; parameterized, array and wildcard types keep the declared type.
        // Example: declared Number holding an Integer resolves to Integer.class.
        return obj != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)
                ? obj.getClass()
                : type;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object obj) throws IOException {
        TypeAdapter delegate = this.delegate;
        Type resolveRuntimeType = resolveRuntimeType(this.declaredType, obj);
        // This is an identity check: when the runtime class is the declared Class itself, no
        // lookup happens and the delegate writes directly.
        if (resolveRuntimeType != this.declaredType) {
            TypeAdapter runtimeTypeAdapter = this.gson.getAdapter(TypeToken.get(resolveRuntimeType));
            // A reflective adapter for the runtime type loses to a non-reflective declared adapter
            if ((runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)
                    && !(this.delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                runtimeTypeAdapter = this.delegate;
            }
            delegate = runtimeTypeAdapter;
        }
        // A null value always reaches the declared delegate, because resolution keeps the declared
        // type for null.
        delegate.write(out, obj);
    }
}
