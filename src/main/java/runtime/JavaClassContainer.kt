package runtime

/**
 * A container of declarations (such as a package) that a Java class stands for.
 */
interface JavaClassContainer {
    /**
     * The single Java class that stands for this container.
     */
    val jClass: Class<*>
}
