// Stand-in for Google Play services: a client of a Play services binder service.
package com.google.android.gms.common.internal

import android.os.IBinder

abstract class a_2(private val binder: IBinder) {
    /** The connected service: its binder wrapped in the client's service interface. */
    fun q(): Any = createServiceInterface(binder)

    protected abstract fun createServiceInterface(binder: IBinder): Any
}
