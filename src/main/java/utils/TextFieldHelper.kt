@file:JvmName("TextFieldHelper")

package utils

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** Lets the field take only numbers with a decimal point. */
fun EditText.setupDecimalInput() {
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
}

/** Hands the text to the listener after each change, once every other watcher has seen it. */
fun EditText.addAmountListener(listener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            listener(s?.toString() ?: "")
        }
    })
}

/** Runs the action when a touch ends on the end (right) drawable of the field. */
@SuppressLint("ClickableViewAccessibility")
fun EditText.setTextClearAction(action: (EditText) -> Unit) {
    setOnTouchListener { _, event ->
        val end = compoundDrawables[2]
        if (end != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingRight - end.bounds.width()
        ) {
            action(this)
            true
        } else {
            false
        }
    }
}

/** Sets the keyboard action (Done by default) and runs onDone, when given, on that action. */
fun EditText.setupInputOptions(imeAction: Int? = null, onDone: (() -> Unit)? = null) {
    imeOptions = imeAction ?: EditorInfo.IME_ACTION_DONE
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == imeOptions && onDone != null) {
            onDone()
            true
        } else {
            false
        }
    }
}
