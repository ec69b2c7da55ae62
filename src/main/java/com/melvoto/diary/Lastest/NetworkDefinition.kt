/*
 * Each EntriesQuery request builds a new DatastoreEntriesQuery, resolving its two arguments by
 * type.
 */
package com.melvoto.diary.Lastest

import datastore.query.DatastoreEntriesQuery
import datastore.query.EntriesQuery
import org.koin.dsl.ModuleDeclaration

val networkDefinition: ModuleDeclaration = {
    factory<EntriesQuery> { DatastoreEntriesQuery(get(), get()) }
}
