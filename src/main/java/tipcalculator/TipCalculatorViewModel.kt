package tipcalculator

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import gps.brasil.mapas.directions.online.BR

/**
 * Bill, tip and total per person, worked out from the amount typed, the tip slider's text ("18%")
 * and the number of people. The binding observes the model as a whole, so calculate() tells it
 * that everything changed. An amount that is not a number leaves all three outputs empty.
 */
class TipCalculatorViewModel : ViewModel(), Observable {
    private val callbacks = PropertyChangeRegistry()
    private var people = 1
    private var tipText = ""

    var billAmountInput: String = ""
    var billAmount: String = ""
        private set
    var tipPercentage: String = ""
        private set
    var totalAmount: String = ""
        private set

    fun setPeople(count: Int) {
        people = count
    }

    fun setTipText(text: String) {
        tipText = text
    }

    fun calculate() {
        val bill = billAmountInput.toDoubleOrNull()
        if (bill == null) {
            billAmount = ""
            tipPercentage = ""
            totalAmount = ""
        } else {
            val tip = bill * (tipText.removeSuffix("%").toDoubleOrNull() ?: 0.0) / 100
            billAmount = format(bill / people)
            tipPercentage = format(tip / people)
            totalAmount = format((bill + tip) / people)
        }
        callbacks.notifyChange(this, BR._all)
    }

    private fun format(amount: Double) = String.format("%.2f", amount)

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
