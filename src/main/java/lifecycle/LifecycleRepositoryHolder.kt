/*
 * Declares repository and lifecycle properties whose getters always throw NullPointerException, so
 * any read fails.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import repository.Repository

class LifecycleRepositoryHolder {
    val repository: Repository
        get() = throw NullPointerException()

    val lifecycle: Lifecycle
        get() = throw NullPointerException()
}
