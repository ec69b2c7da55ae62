package galdemex

/**
 * The api_details map of a guide document. Its fields are not read by the app; the guide screen
 * loads what it needs itself.
 */
class ApiDetails
