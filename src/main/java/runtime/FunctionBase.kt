/*
 * Marker type for function objects, carrying only the result type R.
 */
package runtime

interface FunctionBase<out R>
