/*
 * Covers two DispatchAction modes chosen by the first constructor argument. Mode 4 maps each
 * JsonNames alternative to its element index and rejects an alternative already taken by another
 * enum value. Mode 5 checks output surfaces' stream use cases against those the camera
 * characteristics list. Descriptors are built by hand so names and annotations are exact.
 */
package app.playservices.actions

import android.hardware.camera2.CameraCharacteristics
import camera.*
import camerasession.SessionConfigurator
import jsoninternal.JsonFormatException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@RunWith(RobolectricTestRunner::class)
class DispatchActionTest {

    @Test
    fun mapsAlternativeNamesAndRejectsDuplicates() {
        val text = String.serializer().descriptor
        val card = buildClassSerialDescriptor("Card") {
            element("number", text, listOf(JsonNames("num", "no")))
            element("holder", text, listOf(JsonNames("name")))
        }
        // Primary element names are absent; only the alternatives appear, each pointing at its
        // element's index.
        assertEquals(mapOf("num" to 0, "no" to 0, "name" to 1), DispatchAction(4, card, Json)())
        // An enum with no JsonNames yields an empty map.
        assertEquals(emptyMap<String, Int>(), DispatchAction(4, enumDescriptor("E", "A"), Json)())
        // Both values carry the alternative r, so when ROUGE is reached the name already belongs
        // to RED. That throws JsonFormatException, whose message names both values and the
        // descriptor.
        val color = enumDescriptor("Color", "RED", "ROUGE") { listOf(JsonNames("r")) }
        val e = assertThrows(JsonFormatException::class.java) { DispatchAction(4, color, Json)() }
        assertEquals("The suggested name 'r' for enum value ROUGE is already one of the names for enum value RED in Color(RED: Color.RED, ROUGE: Color.ROUGE)", e.message)
    }

    /**
     * Each value is an OBJECT descriptor named name.value, and annotations is called once per
     * element so each gets its own list.
     */
    private fun enumDescriptor(name: String, vararg values: String, annotations: () -> List<Annotation> = { emptyList() }) =
        buildSerialDescriptor(name, SerialKind.ENUM) {
            values.forEach { element(it, buildSerialDescriptor("$name.$it", StructureKind.OBJECT), annotations()) }
        }

    @Test
    fun checksStreamUseCases() {
        val listed = newCameraCharacteristics()
        // These characteristics list use cases 1 and 3.
        shadowOf(listed).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, longArrayOf(1, 3))
        val camera = SessionConfigurator(listed)
        val both = listOf(OutputSurface(StreamSpec(1)), OutputSurface(StreamSpec(3)))
        // Surfaces using the listed cases 1 and 3 give true, and a surface using 4 gives false.
        assertEquals(true, DispatchAction(5, camera, both)())
        assertEquals(false, DispatchAction(5, camera, listOf(OutputSurface(StreamSpec(4))))())
        // Characteristics without a use-case list give false even for surfaces using 1 and 3.
        assertEquals(false, DispatchAction(5, SessionConfigurator(newCameraCharacteristics()), both)())
    }
}
