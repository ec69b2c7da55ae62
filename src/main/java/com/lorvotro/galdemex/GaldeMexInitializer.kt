package com.lorvotro.galdemex

/**
 * Holds no state, so each init() call repeats the call with the same module.
 */
object GaldeMexInitializer {

    fun init(){
        mr.a_2.a(useCaseModule)
    }
}
