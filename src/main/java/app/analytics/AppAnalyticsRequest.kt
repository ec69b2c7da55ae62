/*
 * Sends a usage record to the analytics URL taken from remote config, then applies any promotion
 * type found in the reply. The constructor registers this object as the token requester's
 * listener. request() builds the body and POSTs it, and the reply comes back later through
 * sucessNetworkRequest. A successful reply whose in_app_ntfy type names a PromotionType sets that
 * type on the shared promotion state; any other reply changes nothing.
 */
package app.analytics

import android.content.Context
import app.auth3.AnonymityChecker
import app.config.RemoteConfig
import app.provider.ContextValueProvider
import app.tokenrequest.TokenRequest
import com.android.volley.Request
import com.google.gson.Gson
import promotion.PromotionState
import promotion.PromotionType
import java.util.Date
import org.json.JSONObject
import dateformat.DateParser

/**
 * アナリティクスサーバーにデータを送信する
 */
class AppAnalyticsRequest(
        val isAnnonymous: AnonymityChecker,
        val networkRequestWithIdToken: TokenRequest,
        val remoteConfigFirebase: RemoteConfig,
        var inAppMessageState: PromotionState,
        private val getAppVersion: ContextValueProvider
): AnalyticsRequester, TokenRequest.TokenRequestListener {

    private val TAG = AppAnalyticsRequest::class.simpleName

    val gson = Gson()

    /**
     * Registers for the reply callbacks before request() can be called on this instance.
     */
    init {
        networkRequestWithIdToken.setOnListener(this)
    }

    override fun request(context: Context) {
        val currentTimeStr = DateParser.getInstance().format(Date())
        // The formatted date is parsed as a number, so the formatter's output must be all digits
        // or toLong throws.
        val currentTime = currentTimeStr.toLong()
        val customData = CustomData(currentTime, null)
        // Anonymous users are flagged "Y"; for everyone else the flag stays null.
        if(isAnnonymous.isAnnonymouse() == true) customData.anonymous_flg = "Y"
        context?.let {
            val customAppAnalyticsData = AnalyticsData(getAppVersion.get(it), customData)
            // The body is the JSON of the build version, the timestamp data and the default type.
            networkRequestWithIdToken.request(remoteConfigFirebase.getCustomAppAnalyticsUrl(), null, Request.Method.POST, gson.toJson(customAppAnalyticsData))
        }
    }

    override fun sucessNetworkRequest(jsonObject: JSONObject) {
        val customAppAnalyticsResponse = gson.fromJson(jsonObject.toString(), AnalyticsResponse::class.java)
        // A null response, a missing status or any status other than "success" goes to the failure
        // handler.
        if(customAppAnalyticsResponse != null && customAppAnalyticsResponse.status != null && customAppAnalyticsResponse.status == "success"){
            val customAppAnalyticsInAppType = customAppAnalyticsResponse.in_app_ntfy
            if(customAppAnalyticsInAppType != null) {
                val type = customAppAnalyticsInAppType.type
                if(type != null){
                    var promotionType: PromotionType? = null
                    try{
                        // valueOf throws for names that are not in PromotionType; the exception is
                        // caught and printed, and the state stays unchanged.
                        promotionType = PromotionType.valueOf(type)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                    if(promotionType != null){
                        inAppMessageState.setType(promotionType)
                    }
                }
            }
        }else{
            // The failure handler is empty, so a rejected reply changes no state.
            failedNetworkRequest()
        }
    }

    //失敗はなにもしない
    override fun failedNetworkRequest() {}
}
