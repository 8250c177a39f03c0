/*
 * Forwards field, value and amount, with the stored flags' lowest bit set, to i_2.I.
 */
package app.learning.ui3

import f0.o_2

class LabeledValueContent(
    val amount: Long,
    val field: String,
    val value: String,
    val changed: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, flags: Int) {
        val updatedFlags = f0.b_2.D(changed or 1)
        com.facebook.appevents.i_2.I(field, value, amount, composer, updatedFlags)
    }
}
