package runtime

/**
 * Renders function values as text without Kotlin reflection.
 */
object Reflection {
    private const val FUNCTIONS_PACKAGE = "kotlin.jvm.functions."

    /**
     * The lambda's function type as its class declares it, e.g. "Function1<java.lang.Integer,
     * java.lang.String>"; a lambda class that declares no interface is shown by its superclass.
     */
    fun renderLambdaToString(lambda: Lambda<*>): String {
        val type = lambda.javaClass.genericInterfaces.firstOrNull() ?: lambda.javaClass.genericSuperclass
        // Only the leading kotlin.jvm.functions name is shortened; the type arguments inside keep
        // their full names.
        return type.typeName.removePrefix(FUNCTIONS_PACKAGE)
    }
}
