package app.model.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads the parcels of this package back: kind 11 is GenericPaymentMethodParcel, 12
 * OpenBankingPaymentMethodParcel and 13 EmptyModelParcel. Each was written as an object header
 * (id 20293, then the body's size) around an empty body, so the body is skipped.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T {
        val id = source.readInt()
        require(id == 20293) { "Unexpected object header: $id" }
        val size = source.readInt()
        source.setDataPosition(source.dataPosition() + size)
        return when (kind) {
            11 -> GenericPaymentMethodParcel()
            12 -> OpenBankingPaymentMethodParcel()
            else -> EmptyModelParcel()
        } as T
    }

    override fun newArray(size: Int): Array<T?> = when (kind) {
        11 -> arrayOfNulls<GenericPaymentMethodParcel>(size)
        12 -> arrayOfNulls<OpenBankingPaymentMethodParcel>(size)
        else -> arrayOfNulls<EmptyModelParcel>(size)
    } as Array<T?>
}
