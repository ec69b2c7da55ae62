/*
 * Adds the GaldeMex Koin module to an already started Koin context.
 */
package com.lorvotro.galdemex

import org.koin.core.context.loadKoinModules

object GaldeMexInitializer {

    fun init(){
        loadKoinModules(useCaseModule)
    }
}
