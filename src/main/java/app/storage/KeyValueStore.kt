/*
 * Contract for persisting a map of named byte values under a store name.
 */
package app.storage

import java.util.HashMap

interface KeyValueStore {
  fun save(name: String, map: HashMap<String, ByteArray>)
  fun delete(name: String)
}
