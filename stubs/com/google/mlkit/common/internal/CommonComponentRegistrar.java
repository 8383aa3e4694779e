// Stand-in for ML Kit common's registrar (not served): the base components the translate registrars use.
package com.google.mlkit.common.internal;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Arrays;
import java.util.List;

public class CommonComponentRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Arrays.asList(
                Component.builder(na.c_2.class).factory(container -> new na.c_2((Context) container.a(Context.class))).build(),
                Component.builder(ma.o_2.class).factory(container -> new ma.o_2((Context) container.a(Context.class))).build(),
                Component.builder(ma.d_2.class).factory(container -> new ma.d_2()).build(),
                Component.builder(ma.b_2.a_2.class).factory(container -> new ma.b_2.a_2()).build());
    }
}
