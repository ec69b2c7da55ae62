package usermapping

/**
 * Links the signed-in user's id to this device's OneSignal subscription.
 */
interface OneSignalUserMapper {
    /**
     * Sets the user's id as the OneSignal external user id and remembers which id was mapped.
     */
    fun mapUserId()

    /**
     * Maps again only when the stored mapping is not the signed-in user's id.
     */
    fun validateMapUserId()
}
