package app.playservices.actions

import android.hardware.camera2.CameraCharacteristics
import camera.*
import camerasession.SessionConfigurator
import descriptors.*
import json.*
import jsoninternal.JsonFormatException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class DispatchActionTest {

    @Test
    fun mapsAlternativeNamesAndRejectsDuplicates() {
        val card = Descriptor("Card", DescriptorKind.CLASS, listOf("number", "holder"),
            listOf(listOf(AlternativeNames("num", "no")), listOf(AlternativeNames("name"))))
        assertEquals(mapOf("num" to 0, "no" to 0, "name" to 1), DispatchAction(4, card, JsonCodec())())
        assertEquals(emptyMap<String, Int>(), DispatchAction(4, Descriptor("E", DescriptorKind.ENUM, listOf("A")), JsonCodec())())
        val color = Descriptor("Color", DescriptorKind.ENUM, listOf("RED", "ROUGE"),
            listOf(listOf(AlternativeNames("r")), listOf(AlternativeNames("r"))))
        val e = assertThrows(JsonFormatException::class.java) { DispatchAction(4, color, JsonCodec())() }
        assertEquals("The suggested name 'r' for enum value ROUGE is already one of the names for enum value RED in Color", e.message)
    }

    @Test
    fun checksStreamUseCases() {
        val listed = newCameraCharacteristics()
        shadowOf(listed).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, longArrayOf(1, 3))
        val camera = SessionConfigurator(listed)
        val both = listOf(OutputSurface(StreamSpec(1)), OutputSurface(StreamSpec(3)))
        assertEquals(true, DispatchAction(5, camera, both)())
        assertEquals(false, DispatchAction(5, camera, listOf(OutputSurface(StreamSpec(4))))())
        assertEquals(false, DispatchAction(5, SessionConfigurator(newCameraCharacteristics()), both)())
    }
}
