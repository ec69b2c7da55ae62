/*
 * Holds named rules parsed from a settings JSON string in one process-wide set. updateRules
 * empties that set and refills it through parseRules, and getRuleSet and getNames read the same
 * set, with getRuleSet returning a copy. Each rule keeps a name, a list of key rules split from a
 * comma-separated string, and a value rule. Its getters return null once FensaTix.isReported is
 * true for that rule.
 */
package app.events

import fensatix.FensaTix
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

internal class ErrorRule private constructor(
    private val ruleName: String,
    keyRules: List<String>,
    private val valueRule: String?
) {
    private val keyRules: List<String>

    fun getName(): String? {
        if (FensaTix.isReported(this)) {
            return null
        }
        try {
            return ruleName
        } catch (t: Throwable) {
            FensaTix.report(t, this)
            return null
        }
    }

    fun getKeyRules(): List<String>? {
        if (FensaTix.isReported(this)) {
            return null
        }
        try {
            // Returns a new list so callers cannot change this rule's stored keys.
            return ArrayList(keyRules)
        } catch (t: Throwable) {
            FensaTix.report(t, this)
            return null
        }
    }

    fun getValueRule(): String? {
        if (FensaTix.isReported(this)) {
            return null
        }
        try {
            return valueRule
        } catch (t: Throwable) {
            FensaTix.report(t, this)
            return null
        }
    }

    companion object {
        /**
         * A CopyOnWriteArraySet lets updateRules rewrite the set while other threads iterate over
         * snapshots without a ConcurrentModificationException.
         */
        private val ruleStore: MutableSet<ErrorRule> = CopyOnWriteArraySet()

        @JvmStatic
        private val rules: MutableSet<ErrorRule>?
            get() {
                if (FensaTix.isReported(ErrorRule::class.java)) {
                    return null
                }
                try {
                    return ruleStore
                } catch (t: Throwable) {
                    FensaTix.report(t, ErrorRule::class.java)
                    return null
                }
            }

        fun getNames(): Set<String?> {
            val names: MutableSet<String?> = HashSet()
            for (rule in rules!!) {
                names.add(rule.getName())
            }
            return names
        }

        fun getRuleSet(): Set<ErrorRule> {
            return HashSet(
                rules!!
            )
        }

        fun updateRules(rulesFromServer: String) {
            // Parse rules.
            try {
                // The clear happens before the JSON is parsed, so a string that is not valid JSON
                // leaves the store empty rather than keeping the old rules.
                rules!!.clear()
                parseRules(JSONObject(rulesFromServer))
            } catch (e: JSONException) {
                /* swallow */
            }
        }

        private fun parseRules(jsonObject: JSONObject?) {
            val keys = jsonObject!!.keys()
            while (keys.hasNext()) {
                val ruleName = keys.next()
                // For {"a":{"k":"x,y","v":"z"},"b":{"k":""}}, only rule a is added, with key rules
                // [x, y] and value rule z; b is skipped below because its k is empty, and an entry
                // whose value is not an object is skipped here.
                val rule = jsonObject.optJSONObject(ruleName) ?: continue
                val keyRuleString = rule.optString("k")
                val valRuleString = rule.optString("v")
                if (keyRuleString.isEmpty()) {
                    continue
                }
                // Kotlin's split keeps empty pieces, so "x,,y" gives three key rules with an empty
                // one in the middle.
                val keyRules = keyRuleString.split(",")

                rules!!.add(
                    ErrorRule(
                        ruleName,
                        keyRules, valRuleString
                    )
                )
            }
        }
    }

    init {
        this.keyRules = keyRules
    }
}
