package app.reminder

/**
 * Implementors run their checks inside validate(), which returns nothing, so any outcome is a side
 * effect.
 */
interface Validatable {

    /**
     * <h1>Validates</h1>
     * Validates any requirements through method
     */
    fun validate()
}
