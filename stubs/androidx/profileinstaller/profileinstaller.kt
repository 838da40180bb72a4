// Stand-in for AndroidX ProfileInstaller's receiver: it keeps the last install result code.
package androidx.profileinstaller

class ProfileInstallReceiver {
    @JvmField var resultCode: Int = 0
}
