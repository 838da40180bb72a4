package callbacks

import app.flutter.component.FlutterComponentListener
import com.adyen.checkout.components.core.action.Action
import payment.PaymentFlutterApi

/** The component listener as the platform views create it: with an action handler and no cancel callback. */
internal class FlutterComponentCallback(
    componentFlutterApi: PaymentFlutterApi,
    componentId: String,
    actionHandler: (action: Action) -> Unit,
) : FlutterComponentListener(componentFlutterApi, componentId, actionHandler, {})
