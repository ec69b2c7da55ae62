package belvario

import android.content.Context
import com.lorvotro.galdemex.GaldeMexRepository
import belvario.GaldeMexDecoder.GaldeMexDecoderListener

class GaldeMexDecoderImpl(
    private val galdeMexModule: GaldeMexRepository
) : GaldeMexDecoder {

    private var listener: GaldeMexDecoderListener? = null

    override fun decode(context: Context, document: String) {
        // A null parse result throws here.
        val data = galdeMexModule.parse(document)!!
        // Without a root or a non-empty idx list the listener gets no call, not even failed.
        if (data.root != null && data.idx != null && data.idx!!.size > 0) {
            val rt = data.root!!
            val ovrrd = data.override

            val flCnt = data.flowcnt
            val tagListM = data.variable_list
            // Only the first idx entry is passed on.
            val firstId = data.idx!![0]
            val nm = data.name

            // A null name, guide_id or flowcnt throws NullPointerException here.
            listener?.resultFromBelvaRioHelper(
                nm!!,
                data.guide_id!!,
                flCnt!!,
                firstId,
                rt,
                tagListM,
                ovrrd,
                data.variable
            )
        }
    }

    override fun setOnListener(listener: GaldeMexDecoderListener) {
        this.listener = listener
    }
}
