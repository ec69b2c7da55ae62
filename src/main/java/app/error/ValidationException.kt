package app.error

/**
 * Exception for validation, carrying its message.
 */
class ValidationException(message: String) : Throwable(message = message)
