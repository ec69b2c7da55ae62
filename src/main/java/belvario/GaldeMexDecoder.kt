/*
 * Declares a decoder that takes a context and a document string and answers through a listener set
 * with setOnListener. The listener gets either the decoded parts or failed.
 */
package belvario

import android.content.Context
import com.lorvotro.galdemex.DataTypes.Types.GaldeMexType
import com.lorvotro.galdemex.DataTypes.Types.OverideType

interface GaldeMexDecoder {

    fun decode(context: Context, document: String)

    fun setOnListener(listener: GaldeMexDecoderListener)
    interface GaldeMexDecoderListener {
        // Receives the name, guide id, flow count, first index and root map; the last three
        // arguments may be null.
        fun resultFromBelvaRioHelper(
            name: String,
            guideId: String,
            flowcnt: Int,
            firstIdx: String,
            root: HashMap<String, GaldeMexType>,
            variableList: ArrayList<String>?,
            override: HashMap<String, OverideType>?,
            variable: HashMap<String, String>?
        )

        fun failed()
    }
}
