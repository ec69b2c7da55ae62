/*
 * Contract for saving user data, either as a first save or an update.
 */
package userdata

interface UserSaver {
  fun save(isUpdate: Boolean)
}
