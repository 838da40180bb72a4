// Stand-in for AndroidX ProfileInstaller's diagnostics callback.
package profile

interface Observer {
    fun logCompressedProfile()
    fun reportInstallResult(code: Int, cause: Any?)
}
