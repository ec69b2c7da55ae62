package belvario

import android.content.Context
import com.lorvotro.galdemex.GaldeMexRepository
import belvario.GaldeMexDecoder.GaldeMexDecoderListener

class GaldeMexDecoderImpl(
    private val galdeMexModule: GaldeMexRepository
) : GaldeMexDecoder {

    private var listener: GaldeMexDecoderListener? = null

    override fun decode(context: Context, document: String) {
        // A null or failed parse result is reported as failed.
        val data = try {
            galdeMexModule.parse(document)
        } catch (e: Exception) {
            null
        }
        if (data == null) {
            listener?.failed()
            return
        }
        // Without a root, a non-empty idx list, a name, a guide_id or a flowcnt the listener gets failed.
        if (data.root != null && data.idx != null && data.idx!!.size > 0 &&
            data.name != null && data.guide_id != null && data.flowcnt != null
        ) {
            val rt = data.root!!
            val overrides = data.override

            val flCnt = data.flowcnt
            val variableList = data.variable_list
            // Only the first idx entry is passed on.
            val firstId = data.idx!![0]
            val nm = data.name

            // name, guide_id and flowcnt are checked above.
            listener?.resultFromBelvaRioHelper(
                nm!!,
                data.guide_id!!,
                flCnt!!,
                firstId,
                rt,
                variableList,
                overrides,
                data.variable
            )
        } else {
            listener?.failed()
        }
    }

    override fun setOnListener(listener: GaldeMexDecoderListener) {
        this.listener = listener
    }
}
