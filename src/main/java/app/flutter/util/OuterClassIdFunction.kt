/*
 * Function-reference object that exposes ClassIdentifier.outerClassId() as a one-argument
 * function. Its name, owner and signature describe getOuterClassId on ClassIdentifier to
 * reflection.
 */
package app.flutter.util

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import name.ClassIdentifier

object OuterClassIdFunction : FunctionReference(1), (ClassIdentifier) -> Any? {
    override val name: String
        get() = "getOuterClassId"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ClassIdentifier::class.java)
    }

    override fun getSignature(): String {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;"
    }

    /**
     * Forwards the call unchanged, so a class id with no outer class gives null.
     */
    override fun invoke(classId: ClassIdentifier): ClassIdentifier? {
        return classId.outerClassId()
    }
}
