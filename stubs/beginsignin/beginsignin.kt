// Stand-in for AndroidX Credentials' Play services begin-sign-in controller.
package beginsignin

import android.content.Context
import credentials.CredentialCallback
import credentials.CredentialController
import java.util.concurrent.Executor

class BeginSignInController(context: Context, executor: Executor, callback: CredentialCallback<*, *>) :
    CredentialController(context, executor, callback)
