/*
 * Contract for loading a template entry by id and reporting found, missing or failed to a
 * listener; onDestroy releases the loader.
 */
package app.galnora

import app.diary.TemplateEntry

interface TemplateFetcher {
    interface TemplateListener {
        fun template(templateEntry: TemplateEntry)
        fun doesnotexists()
        fun failed()
    }

    fun setOnListener(listener: TemplateListener)
    fun getTemplate(id: String)
    fun onDestroy()
}
