/*
 * Declares one operation that maps a lifecycle repository holder to a request result.
 */
package app.mapping

import lifecycle.LifecycleRepositoryHolder
import lifecycle.RequestResult

interface RequestMapper {
    fun execute(request: LifecycleRepositoryHolder): RequestResult
}
