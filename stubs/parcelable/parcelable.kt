// Stand-in for Play services' base of safe parcelables.
package parcelable

import android.os.Parcelable

abstract class AbstractParcelable : Parcelable {
    override fun describeContents(): Int = 0
}
