// Stand-in for the payment SDK's component parameter mapper (renamed package).
package mapper

import component.CommonParams
import config.PaymentConfig
import params.OverrideParams
import params.SessionParams
import java.util.Locale

class ParamsMapper {
    class MappedParams(val commonParams: CommonParams)

    companion object {
        /** The configured locale wins over the device's; override params mean drop-in made the component. */
        @JvmStatic
        fun mapParams(config: PaymentConfig, locale: Locale?, overrideParams: OverrideParams?, sessionParams: SessionParams?) =
            MappedParams(CommonParams(config.shopperLocale ?: locale ?: Locale.getDefault(), overrideParams != null))
    }
}
