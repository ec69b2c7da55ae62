/*
 * Declares two operations for subclasses: getRequest returns a Repository, and dispose.
 */
package app.image

import repository.Repository

abstract class RequestDelegate {
    abstract fun getRequest(): Repository
    abstract fun dispose()
}
