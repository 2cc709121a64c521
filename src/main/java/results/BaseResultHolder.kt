package results

/**
 * Base type of holders of a result of type R; it declares no members.
 */
interface BaseResultHolder<R>
