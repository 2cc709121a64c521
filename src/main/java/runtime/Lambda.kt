/*
 * Base for function objects, whose toString is rendered by Reflection.
 */
package runtime

import java.io.Serializable

abstract class Lambda<out R>(private val arity: Int) : FunctionBase<R>, Serializable {
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
