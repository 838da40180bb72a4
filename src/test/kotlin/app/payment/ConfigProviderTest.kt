/*
 * Pins down what ConfigProvider returns per index. Index 0 is one shared default instance, and 1
 * to 6 are factories tagged by kind, with index 3 a ProviderFactory. Indexes 7 to 28 are 22
 * distinct BuildConfig values, and 29 and -1 both fall back to BuildConfig.m0().
 */
package app.payment

import app.bridge.ValueFactory
import app.providers.ProviderFactory
import atd.g.BuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class ConfigProviderTest {

    @Test
    fun eachIndexSuppliesItsConfiguredValue() {
        assertSame(SharedDefaults.DEFAULT, ConfigProvider(0).invoke())
        assertSame(ConfigProvider(0).invoke(), ConfigProvider(0).invoke())
        val kinds = (1..6).map { (ConfigProvider(it).invoke() as? ValueFactory)?.kind }
        assertEquals(listOf(0, 1, null, 2, 3, 3), kinds)
        assertEquals(1, (ConfigProvider(3).invoke() as ProviderFactory).kind)
        // Index 1 builds a new factory on each call, unlike index 0, so callers can't rely on
        // identity there.
        assertNotSame(ConfigProvider(1).invoke(), ConfigProvider(1).invoke())
        assertSame(BuildConfig.U0(), ConfigProvider(7).invoke())
        assertSame(BuildConfig.h1(), ConfigProvider(28).invoke())
        assertEquals(22, (7..28).map { ConfigProvider(it).invoke() }.toSet().size)
        assertSame(BuildConfig.m0(), ConfigProvider(29).invoke())
        assertSame(BuildConfig.m0(), ConfigProvider(-1).invoke())
    }
}
