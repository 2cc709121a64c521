/*
 * ResultHolder adds nothing to BaseResultHolder beyond fixing its type parameter R.
 */
package results

interface ResultHolder<R> : BaseResultHolder<R> {

}
