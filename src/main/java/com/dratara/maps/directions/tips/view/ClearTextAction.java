/*
 * A stateless Kotlin one-argument function that empties an EditText; the amount field registers
 * the shared INSTANCE as its clear action.
 */
package com.dratara.maps.directions.tips.view;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClearTextAction extends Lambda implements Function1 {
    public static final ClearTextAction INSTANCE = new ClearTextAction();

    ClearTextAction() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        invoke(((EditText) it));
        return Unit.INSTANCE;
    }

    public final void invoke(EditText editText) {
        // Clears the existing Editable in place rather than replacing the text.
        editText.getText().clear();
    }
}
