/*
 * Checks DeserializedTypeLambda, whose second argument picks what it computes, together with
 * OuterClassIdFunction and ListSizeFunction. The name list maps index 0 to module class a/B, index
 * 1 to local class a/C, and index 2 to a/D, which the module maps to a plain Any.
 */
package app.flutter.util

import classifiers.ClassLikeDescriptor
import descriptors.ModuleDescriptor
import lists.ListState
import metadata.NameResolver
import name.ClassId
import org.junit.Assert.*
import org.junit.Test
import proto.TypeProto
import results.Results
import scopes.ListScope
import scribe.ScribeChannelHandler

class DeserializedTypeLambdaTest {

    @Test
    fun resolvesClassIdsTypesAndSizes() {
        val moduleClass = ClassLikeDescriptor(ClassId("a", "B"))
        val names = NameResolver(listOf("a/B", "a/C", "a/D"), localIndexes = setOf(1))
        val module = ModuleDescriptor(mapOf(ClassId("a", "B") to moduleClass, ClassId("a", "D") to Any()))
        val localId = ClassId("a", "C", isLocal = true)
        val components = DeserializationComponents(module, listOf(ClassFqNameHolder(localId, names, null, null)))
        val owner = OwnerHolder(DeserializationContext(names, components, ScribeChannelHandler(listOf("Int", "String"), 0)))

        // Role 0 resolves module classes and, through the holder list, local ones. Role 1 returns
        // only module entries that are class descriptors, so local index 1 and the Any at index 2
        // give null. Role 2 maps a TypeProto index into the type names, so 1 gives "String".
        assertSame(moduleClass, DeserializedTypeLambda(owner, 0)(0))
        assertEquals(localId, (DeserializedTypeLambda(owner, 0)(1) as ClassLikeDescriptor).classId)
        assertSame(moduleClass, DeserializedTypeLambda(owner, 1)(0))
        assertNull(DeserializedTypeLambda(owner, 1)(1))
        assertNull(DeserializedTypeLambda(owner, 1)(2))
        assertEquals("String", DeserializedTypeLambda(owner, 2)(TypeProto(1)))

        // The outer class id drops the last name segment: "B.C" gives "B". A top-level class gives
        // null.
        assertEquals(ClassId("a", "B"), OuterClassIdFunction(ClassId("a", "B.C")))
        assertNull(OuterClassIdFunction(ClassId("a", "B")))
        // The shared INSTANCE returns the list size. An instance built on a ListScope returns
        // Results.DEFAULT for null.
        assertEquals(2, ListSizeFunction.INSTANCE(ListState(listOf(1, 2))))
        assertEquals(Results.DEFAULT, ListSizeFunction(ListScope())(null))
    }
}
