/*
 * get() starts a fetch whose outcome arrives through the registered listener.
 */
package app.auth2

interface TokenProvider {

    public fun get()

    public fun setOnListener(listener: TokenListener)

    public interface TokenListener {

        public fun result(token: String)
        public fun failed()

    }

}
