/*
 * A parcelable that carries no data: writeToParcel opens a header and closes it straight away,
 * with no writes in between, and CREATOR is a ParcelCreator built with 11.
 */
package app.model.parcel

import android.os.Parcel
import android.os.Parcelable
import util.ParcelHelper
import parcelable.AbstractParcelable

class GenericPaymentMethodParcel : AbstractParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val pos: Int = ParcelHelper.beginHeader(dest, 20293)
        ParcelHelper.endHeader(dest, pos)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericPaymentMethodParcel> = ParcelCreator(11)
    }
}
