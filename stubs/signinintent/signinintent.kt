// Stand-in for AndroidX Credentials' Play services sign-in-intent controller.
package signinintent

import android.content.Context
import credentials.CredentialCallback
import credentials.CredentialController
import java.util.concurrent.Executor

class SignInIntentController(context: Context, executor: Executor, callback: CredentialCallback<*, *>) :
    CredentialController(context, executor, callback)
