/*
 * Checks that three parcelable models with no fields each write the same eight-byte parcel and are
 * rebuilt by their CREATOR. Each pass writes to a pooled Parcel, rewinds, and reads the two header
 * ints. It then rewinds again so the creator reads those same bytes, checks array creation, and
 * recycles the parcel before the next model.
 */
package app.model.parcel

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {

    @Test
    fun modelsParcelAsAnEmptyHeaderAndComeBack() {
        val cases = listOf(
            GenericPaymentMethodParcel() to GenericPaymentMethodParcel.CREATOR,
            OpenBankingPaymentMethodParcel() to OpenBankingPaymentMethodParcel.CREATOR,
            EmptyModelParcel() to EmptyModelParcel.CREATOR,
        )
        for ((model, creator) in cases) {
            val parcel = Parcel.obtain()
            model.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            // The expected contents are exactly two ints, 20293 then 0, so dataSize is 8 bytes.
            assertEquals(listOf(20293, 0, 8), listOf(parcel.readInt(), parcel.readInt(), parcel.dataSize()))
            parcel.setDataPosition(0)
            assertEquals(model.javaClass, creator.createFromParcel(parcel).javaClass)
            // The creator must consume both header ints and no more; a different position would
            // misalign anything written after the model.
            assertEquals(8, parcel.dataPosition())
            assertEquals(model.javaClass, creator.newArray(2).javaClass.componentType)
            parcel.recycle()
        }
    }
}
