package com.lorvotro.galdemex.DataTypes

/**
 * One answered page of a guided journal entry, stored with the entry (ans_details): the page id,
 * the values the user gave (null when the page was left without an answer), the page type (Text,
 * Select, Slider) and whether the page was skipped.
 */
data class AnswerDetails(
    val id: String,
    val answer: ArrayList<String>?,
    val type: String,
    val skipped: Boolean = false
)
