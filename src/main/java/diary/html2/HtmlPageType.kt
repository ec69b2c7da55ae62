/*
 * Export layouts: TYPE0, plus TYPE1 and TYPE2 headers each with or without columns.
 */
package diary.html2

enum class HtmlPageType {
        TYPE0, TYPE1_WITHOUT_COLUMN, TYPE1_COLUMN, TYPE2_WITHOUT_COLUMN, TYPE2_COLUMN
    }
