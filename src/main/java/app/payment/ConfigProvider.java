/*
 * Supplies one value per caseIndex each time invoke runs. Case 0 returns SharedDefaults.DEFAULT.
 * Cases 1 to 6 build a new ValueFactory or ProviderFactory on every call, so calls never share
 * those instances. Cases 7 to 28 and default return the result of a static BuildConfig call.
 */
package app.payment;

import app.bridge.ValueFactory;
import app.providers.ProviderFactory;

import atd.g.BuildConfig;

import kotlin.jvm.functions.Function0;

public final class ConfigProvider implements Function0<Object> {

    /**
     * Fixed at construction; any value outside 0 to 28, including negatives, falls to default and
     * returns BuildConfig.m0().
     */
    public final int caseIndex;

    public ConfigProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return SharedDefaults.DEFAULT;
            case 1:
                return new ValueFactory(0);
            case 2:
                return new ValueFactory(1);
            // The only branch that builds a ProviderFactory, with argument 1.
            case 3:
                return new ProviderFactory(1);
            case 4:
                return new ValueFactory(2);
            case 5:
                return new ValueFactory(3);
            case 6:
                return new ValueFactory(3);
            case 7:
                // From here on, each case forwards a distinct static BuildConfig call.
                return BuildConfig.U0();
            case 8:
                return BuildConfig.f();
            case 9:
                return BuildConfig.c();
            case 10:
                return BuildConfig.y0();
            case 11:
                return BuildConfig.R0();
            case 12:
                return BuildConfig.d1();
            case 13:
                return BuildConfig.e();
            case 14:
                return BuildConfig.r();
            case 15:
                return BuildConfig.W();
            case 16:
                return BuildConfig.U1();
            case 17:
                return BuildConfig.M1();
            case 18:
                return BuildConfig.F();
            case 19:
                return BuildConfig.f2();
            case 20:
                return BuildConfig.Z0();
            case 21:
                return BuildConfig.x();
            case 22:
                return BuildConfig.J1();
            case 23:
                return BuildConfig.e0();
            case 24:
                return BuildConfig.a();
            case 25:
                return BuildConfig.t1();
            case 26:
                return BuildConfig.c0();
            case 27:
                return BuildConfig.O();
            case 28:
                return BuildConfig.h1();
            default:
                return BuildConfig.m0();
        }
    }
}
