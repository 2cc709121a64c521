/*
 * Identifies a package by its Java class. Equality and hashing use jClass alone and ignore
 * moduleName.
 */
package runtime

class PackageReference(override val jClass: Class<*>, private val moduleName: String) : JavaClassContainer {
    override fun equals(other: Any?): Boolean =
        other is PackageReference &&
                jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"
}
