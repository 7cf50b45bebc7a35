/*
 * Holds the app's shared ad state as static fields of one object, with the helpers that load,
 * check and show splash, interstitial and reward ads through the TTAdSdk mediation API. Every show
 * path first checks the consent gate in AdManager, then whether the loaded ad's mediation manager
 * is ready; when either fails, the listener gets onForceEnd(false). The loadAndShow methods show a
 * ready ad at once and refuse while a load of the same kind runs. Otherwise they load with a code
 * id from FkManager's config or from StepProcessor's defaults. The remaining methods are hashing,
 * encoding, token and small view helpers.
 */
package com.brivatec.gremorelib.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Base64
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.google.gson.Gson
import com.brivatec.gremorelib.AdHolder
import com.brivatec.gremorelib.AdManager
import com.brivatec.gremorelib.IShowListener
import com.brivatec.gremorelib.fk.bean.ReportDeviceBean
import com.brivatec.gremorelib.fk.manager.FkManager
import com.brivatec.gremorelib.outmanager.OutCommProcessor
import com.brivatec.gremorelib.outmanager.StepProcessor
import com.brivatec.gremorelib.oututils.AppUtils

import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.function.Function

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import plugin.AdapterLoader
import plugin.PluginLog
import ad.shower.FullScreenAdListener
import ad.shower.RewardAdListener
import ad.shower.SplashShowListener


import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

object AdHelper {

    @JvmField var F = false
    @JvmField var G = false
    @JvmField var H: Method? = null
    @JvmField var a = false
    @JvmField var b = false
    @JvmField var riskSplashAd: CSJSplashAd? = null
    @JvmField var d = false
    @JvmField var e: AdHolder? = null
    /**
     * Splash slot that showSecondSplash shows, checked the same way as splashAd.
     */
    @JvmField var secondSplashAd: CSJSplashAd? = null
    @JvmField var g = false
    @JvmField var h: AdHolder? = null
    /**
     * Second interstitial slot, played by showSecondFullInt once its mediation manager reports
     * ready.
     */
    @JvmField var secondFullIntAd: TTFullScreenVideoAd? = null
    /**
     * Set true when loadAndShowSecondFullInt starts a load, which blocks overlapping loads of the
     * same kind.
     */
    @JvmField var secondFullIntLoading = false
    /**
     * Set by StepProcessor.stepInLoadingStart when the splash ad loads, then shown by showSplash.
     */
    @JvmField var splashAd: CSJSplashAd? = null
    @JvmField var l = false
    /**
     * First interstitial slot; isFullIntReady checks it and showFullInt plays it.
     */
    @JvmField var fullIntAd: TTFullScreenVideoAd? = null
    /**
     * Set true before a first-interstitial load starts. While it is true, loadAndShowFullInt ends
     * new requests with onForceEnd(false).
     */
    @JvmField var fullIntLoading = false
    @JvmField var rewardAd: TTRewardVideoAd? = null
    /**
     * Set true by OutRewardAdProcessor just before it requests a reward video.
     */
    @JvmField var rewardLoading = false
    /**
     * Slot of the interstitial that showRiskFullInt plays. It is loaded with intCodeIdR, or with
     * the first default id when that is unset.
     */
    @JvmField var riskFullIntAd: TTFullScreenVideoAd? = null
    @JvmField var shownRiskFullIntAd: TTFullScreenVideoAd? = null
    @JvmField var riskFullIntShowTime: Long = 0L
    /**
     * Set true when loadAndShowRiskFullInt starts a load, which blocks overlapping loads.
     */
    @JvmField var riskFullIntLoading = false
    @JvmField var u = false
    @JvmField var v: String = ""
    /**
     * Set by App.onCreate, and read by FkManager, AppUtils and StepProcessor.isDebug.
     */
    @JvmField var application: Application? = null

        /**
         * Decodes with Base64.DEFAULT and builds the string in the platform default charset, which
         * is UTF-8 on Android.
         */
        @JvmStatic
        fun base64Decode(str: String): String {
        return String(Base64.decode(str, Base64.DEFAULT))
    }

        /**
         * Three checks run in order: consent, a non-null activity and ad, then a ready mediation
         * manager. Any failure calls onForceEnd(false) so the caller moves on. The interaction
         * listener is attached before the show call, so the first events reach iShowListener.
         */
        @JvmStatic
        fun showSecondFullInt(
        activity: Activity?,
        iShowListener: IShowListener?
    ) {
        if (!AdManager.isNormalIntAdOpen()){
            iShowListener?.onForceEnd(false)
            return
        }
        if (null == activity || null == secondFullIntAd) {
            iShowListener?.onForceEnd(false)
            debugLog("SecondFullInterstitialShower")
            return
        }
        if (!isSecondFullIntReady()) {
            iShowListener?.onForceEnd(false)
            debugLog("SecondFullInterstitialShower")
            return
        }
        secondFullIntAd!!.setFullScreenVideoAdInteractionListener(
            RewardAdListener(
                iShowListener,
                1
            )
        )
        secondFullIntAd!!.showFullScreenVideoAd(activity)
    }

        /**
         * Same checks as showSecondFullInt, but the null-ad case is covered by isFullIntReady,
         * which checks fullIntAd itself.
         */
        @JvmStatic
        fun showFullInt(
        activity: Activity?,
        iShowListener: IShowListener?
    ) {
        if (!AdManager.isNormalIntAdOpen()){
            iShowListener?.onForceEnd(false)
            return
        }
        if (null == activity) {
            iShowListener?.onForceEnd(false)
            debugLog("FullInterstitialShower")
            return
        }
        if (!isFullIntReady()) {
            iShowListener?.onForceEnd(false)
            debugLog("FullInterstitialShower")
            return
        }
        fullIntAd!!.setFullScreenVideoAdInteractionListener(
            RewardAdListener(
                iShowListener,
                3
            )
        )
        fullIntAd!!.showFullScreenVideoAd(activity)
    }

        /**
         * Gated by isFkAdOpen, which reads the same consent flag as the other gates; otherwise it
         * mirrors showFullInt for riskFullIntAd.
         */
        @JvmStatic
        fun showRiskFullInt(
        activity: Activity?,
        iShowListener: IShowListener?
    ) {
        if (!AdManager.isFkAdOpen()){
            iShowListener?.onForceEnd(false)
            return
        }
        if (null == activity) {
            iShowListener?.onForceEnd(false)
            debugLog("RiskFullIntShower")
            return
        }
        if (!isRiskFullIntReady()) {
            iShowListener?.onForceEnd(false)
            debugLog("RiskFullIntShower")
            return
        }
        riskFullIntAd!!.setFullScreenVideoAdInteractionListener(
            RewardAdListener(
                iShowListener,
                6
            )
        )
        riskFullIntAd!!.showFullScreenVideoAd(activity)
    }

        /**
         * timeInMillis is epoch time and doesn't depend on the zone. Integer division drops the
         * fraction, so 12,999 ms gives 12.
         */
        @JvmStatic
        fun utcSeconds(): Long {
        return Calendar.getInstance(
            TimeZone.getTimeZone(
                "UTC"
            )
        ).timeInMillis / 1000
    }

        /**
         * Builds the result intent with code -201 and no msg key.
         */
        @JvmStatic
        fun oauthErrorIntent(): Intent {
        return oauthResultIntent(-201, "")
    }

        /**
         * The JSON always has code and gets msg only when it isn't null or empty. Code 0 with "ok"
         * gives {"code":0,"msg":"ok"}, and code 0 with "" gives {"code":0}. The JSON travels as a
         * string extra.
         */
        @JvmStatic
        fun oauthResultIntent(
        code: Int,
        msg: String?
    ): Intent {
        val oauthIntent = Intent()
        val info = JSONObject()
        try {
            info.put("code", code)
            if (!TextUtils.isEmpty(msg)) {
                info.put("msg", msg)
            }
        } catch (e: JSONException) {
            PluginLog.printError(e)
        }
        oauthIntent.putExtra("extra_oauth_result_json", info.toString())
        return oauthIntent
    }

        /**
         * Hashes only the first signing certificate, with bytesToMd5Hex. A null context, an empty
         * package name, an empty signature array or any lookup failure gives an empty string. Null
         * signatures throw on !! and land in the catch.
         */
        @JvmStatic
        fun signatureMd5(context: Context?, packageName: String?): String {
        if (null == context || TextUtils.isEmpty(packageName)) {
            return ""
        }
        try {
            val signatures = context.packageManager.getPackageInfo(
                packageName!!, PackageManager.GET_SIGNATURES
            ).signatures
            if (signatures!!.isNotEmpty()) {
                val signature = signatures[0]
                return bytesToMd5Hex(signature.toByteArray())
            }
        } catch (throwable: Throwable) {
            PluginLog.printError(throwable)
        }
        return ""
    }

        /**
         * Returns null for null or empty input and when MD5 can't be used. Each byte becomes two
         * lower-case hex digits with a leading 0 where needed, so 0x0a gives "0a", and the 16-byte
         * digest always gives 32 characters.
         */
        @JvmStatic
        fun md5Hex(input: String?): String? {
        if (input.isNullOrEmpty()) return null
        return try {
            val digest = MessageDigest.getInstance("MD5")
            val hashBytes = digest.digest(input.toByteArray(StandardCharsets.UTF_8))
            val sb = StringBuilder()
            for (b in hashBytes) {
                val hex = Integer.toHexString(0xff and b.toInt())
                if (hex.length == 1) sb.append('0')
                sb.append(hex)
            }
            sb.toString()
        } catch (e: java.lang.Exception) {
            debugLog("TokenCipherUtil")

            null
        }
    }

        /**
         * Returns originalText as given when either input is null or empty and when any step
         * throws. The key and IV are the UTF-8 bytes of hex characters, not raw digest bytes. The
         * output is standard Base64 of the CBC ciphertext.
         */
        @JvmStatic
        fun encryptToken(originalText: String?, tokenSecret: String?): String? {
        if (originalText.isNullOrEmpty() || tokenSecret.isNullOrEmpty()) return originalText
        return try {
            // 从 tokenSecret 的 MD5 值派生 AES-128 密钥（取前16字节）
            val md5Str = md5Hex(tokenSecret)
            // md5Hex gives 32 characters for any non-empty secret, so the other branch runs only
            // if md5Hex returned null.
            val keyBytes: ByteArray = if (md5Str != null && md5Str.length >= 32) {
                md5Str.substring(0, 16).toByteArray(StandardCharsets.UTF_8)
            } else {
                val fallback = ByteArray(16)
                val raw = tokenSecret.toByteArray(StandardCharsets.UTF_8)
                System.arraycopy(raw, 0, fallback, 0, Math.min(raw.size, 16))
                fallback
            }

            // IV：MD5(tokenSecret) 后 16 字节
            val ivBytes: ByteArray = if (md5Str != null && md5Str.length >= 32) {
                md5Str.substring(16, 32).toByteArray(StandardCharsets.UTF_8)
            } else {
                ByteArray(16)
            }

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val keySpec = SecretKeySpec(keyBytes, "AES")
            val ivSpec = IvParameterSpec(ivBytes)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            val encrypted = cipher.doFinal(originalText.toByteArray(StandardCharsets.UTF_8))
            java.util.Base64.getEncoder().encodeToString(encrypted)
        } catch (e: java.lang.Exception) {
            debugLog("TokenCipherUtil")
            originalText
        }
    }

        /**
         * Joins key=value pairs with & and skips any pair whose key or value is null or empty;
         * nothing is URL-encoded. The order follows HashMap iteration, so it isn't fixed. {a=1,
         * b=""} gives "a=1".
         */
        @JvmStatic
        fun toQueryString(map: HashMap<String, String?>): String {
        val sb = StringBuilder()
        for (key in map.keys) {
            val value = map[key]
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue
            }
            if (sb.isNotEmpty()) {
                sb.append("&")
            }
            sb.append(key)
            sb.append("=")
            sb.append(value)
        }
        return sb.toString()
    }

        /**
         * %02x prints each byte as two hex digits, so -1 gives "ff". The result is upper-cased and
         * 40 characters long. A missing algorithm gives an empty string.
         */
        @JvmStatic
        fun sha1Hex(bytes: ByteArray?): String {
        try {
            val md = MessageDigest.getInstance("SHA-1")
            md.update(bytes)
            val digest = md.digest()
            val sb = StringBuilder()
            for (b in digest) {
                sb.append(String.format("%02x", b))
            }
            return sb.toString().uppercase(Locale.getDefault())
        } catch (e: Exception) {
            PluginLog.printError(e)
            return ""
        }
    }

        /**
         * Gson writes a null bean as the text null, so the body is then that literal rather than a
         * missing body.
         */
        @JvmStatic
        fun toJsonBody(bean: ReportDeviceBean?): RequestBody? {
        val bodyStr = Gson().toJson(bean) ?: return null
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            bodyStr
        )
        return body
    }

        /**
         * Hides the soft keyboard only when the input method is active and a focused view with a
         * window token exists; otherwise nothing happens.
         */
        @JvmStatic
        fun hideKeyboard(activity: Activity) {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive && activity.currentFocus != null) {
            if (activity.currentFocus!!.windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    activity.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

        /**
         * The order of checks matters. A null activity or missing consent ends at once, and a
         * ready ad is shown without loading. An ad that is already loading ends the new request
         * with onForceEnd(false) instead of starting a second load.
         */
        @JvmStatic
        fun loadAndShowSecondFullInt(
        activity: Activity?,
        iShowListener: IShowListener
    ) {
        if (null == activity) {
            iShowListener.onForceEnd(false)
            return
        }
        if (!AdManager.isNormalIntAdOpen()){
            iShowListener.onForceEnd(false)
            return
        }
        if (isSecondFullIntReady()) {
            showSecondFullInt(activity, iShowListener)
            return
        }
        if (secondFullIntLoading) {
            iShowListener.onForceEnd(false)
            return
        }
        val curConfigForId = FkManager.getCurConfigForId()
        // Takes intCodeId2 from the remote config when it is set, else StepProcessor.getIntId2.
        // The mediation slot loads muted at volume 0.1 with bid notification on.
        val adSlot = AdSlot.Builder()
            .setCodeId(
                if (curConfigForId != null
                    && curConfigForId.adInfo != null
                    && !TextUtils.isEmpty(
                        curConfigForId.adInfo.intCodeId2
                    )
                ) curConfigForId.adInfo.intCodeId2
                else StepProcessor.getIntId2()
            )
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true)
                    .setVolume(0.1f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
        val adNative = AdManager.get().createAdNative(activity)
        // Set before the request, so a call that arrives during the load hits the loading check
        // above.
        secondFullIntLoading = true

        adNative.loadFullScreenVideoAd(
            adSlot,
            FullScreenAdListener(activity, iShowListener, 0)
        )
    }

        /**
         * Chooses between the plugin path and the origin loader. The plugin path needs load_type
         * equal to load_plugin_gdt_adapter_v2 in the slot's extra object, a non-null queryAdnInfo
         * and a context; every other case calls loader.useOriginLoader. A slot without load_type
         * reads null, which doesn't match, so it takes the origin loader.
         */
        @JvmStatic
        fun loadAdapter(
        context: Context?,
        adSlot: MediationAdSlotValueSet?,
        queryAdnInfo: Function<SparseArray<Any?>, Any?>?,
        manager: AdnAdapterBaseFunction?,
        loader: AdapterLoader
    ) {
        val isInPluginLoad: Boolean = TextUtils.equals(
            if (adSlot?.extraObject != null) {
                adSlot.extraObject["load_type"] as String?
            } else {
                ""
            },
            "load_plugin_gdt_adapter_v2"
        ) && queryAdnInfo != null
        var canLog: Any? = false
        if (adSlot?.extraObject != null) {
            canLog = adSlot.extraObject["load_can_log"]
        }
        // Only a Boolean true turns logging on; a missing key or the string "true" leaves it off.
        PluginLog.canLog = canLog is Boolean && canLog

        var isLoadInPlugin = false


        if (isInPluginLoad) {
            if (context != null && queryAdnInfo != null) {
                val bundle = SparseArray<Any?>()
                bundle.put(-99999987, 20000)
                bundle.put(-99999985, null)
                bundle.put(
                    10010,
                    if (manager is AdnAdapterBridgeWrapper) manager.bridge else manager
                )
                bundle.put(10011, "gdt")
                bundle.put(10000, context)
                // Once queryAdnInfo has received the bundle, the plugin path counts as taken,
                // whatever the call returns.
                queryAdnInfo.apply(bundle)
                isLoadInPlugin = true
            }
        }

        // 插件方式未加载时回退到原始加载器
        if (!isInPluginLoad || !isLoadInPlugin) {
            // With the plugin load type set, only a null context reaches this fallback.
            loader.useOriginLoader()
        }
    }

        /**
         * Shows secondSplashAd in viewGroup with the same steps as showSplash, using listener flag
         * 1 instead of 2.
         */
        @JvmStatic
        fun showSecondSplash(
        viewGroup: ViewGroup,
        iShowListener: IShowListener
    ) {
        if (!AdManager.isNormalAdOpen()){
            iShowListener.onForceEnd(false)
            return
        }
        // Needs a loaded ad whose mediation manager reports ready. Otherwise the caller hears
        // onForceEnd(false) and the container is left as it was.
        if (null == secondSplashAd || null == secondSplashAd!!.mediationManager || !secondSplashAd!!.mediationManager
                .isReady
        ) {
            iShowListener.onForceEnd(false)
            return
        }
        secondSplashAd!!.setSplashAdListener(SplashShowListener(viewGroup, iShowListener, 1))
        // The container is made visible before the splash view goes in, in case the screen hid it.
        if (viewGroup.visibility != View.VISIBLE) {
            viewGroup.visibility = View.VISIBLE
        }
        val splashView = secondSplashAd!!.splashView
        // A view can have only one parent, so the splash view is first removed from any earlier
        // container; addView would otherwise throw IllegalStateException.
        if (splashView != null) {
            val splashParent = splashView.parent
            if (splashParent != null && splashParent is ViewGroup) {
                splashParent.removeView(splashView)
            }
        }

        viewGroup.removeAllViews()
        viewGroup.addView(splashView)

        // Non-debuggable builds stop here. Debug builds add a small text with the session id from
        // OutCommProcessor.
        if (!StepProcessor.isDebug()) return
        val tvDebug = TextView(viewGroup.context)
        tvDebug.setTextColor(Color.BLACK)
        tvDebug.textSize = 12f
        tvDebug.text = OutCommProcessor.getSsid()

        val topPadding = dp2px(viewGroup.context, 100f)
        val rightPadding = dp2px(viewGroup.context, 10f)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Pins the label to the top end corner, 100 dp down and 10 dp in from the right.
        params.gravity = Gravity.END or Gravity.TOP
        params.topMargin = topPadding
        params.rightMargin = rightPadding
        viewGroup.addView(tvDebug, params)
    }

        @JvmStatic
        fun debugLog(message: String) {
        if (!StepProcessor.isDebug()){
            return
        }
        "AdV2Info:::" + message
    }

        /**
         * Ready means an ad object exists and its mediation manager reports isReady.
         */
        @JvmStatic
        fun isSecondFullIntReady(): Boolean {
        return null != secondFullIntAd && secondFullIntAd!!.mediationManager != null && secondFullIntAd!!.mediationManager
            .isReady
    }

        /**
         * A null context gives false. Any reported active network counts, and its connection state
         * isn't read. A failing lookup, such as one without network-state permission, returns
         * false.
         */
        @JvmStatic
        fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) return false
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null
        } catch (throwable: Throwable) {
            PluginLog.printError(throwable)
            false
        }
    }

        @JvmStatic
        fun dp2px(context: Context, dp: Float): Int {
        // Adds 0.5 before truncating, which rounds to the nearest pixel: at density 2.75, 10 dp is
        // 27.5 + 0.5, so 28 px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

        /**
         * Encodes with the standard Base64 alphabet, reading six bits at a time across byte edges.
         * bit_offset is how far into the current byte the next group starts, and shift is how many
         * of that byte's bits the group still needs. For one byte: the first pass takes its top
         * six bits and the loop stops with two bits left. The tail step shifts those up by four,
         * and two = follow, giving four characters.
         */
        @JvmStatic
        fun base64Encode(bytes: ByteArray): String {
        val charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
        val sb = StringBuilder()

        val bit_end = bytes.size * 8
        var bit_offset = 0
        var posbit = 0
        var char_offset = 0
        var code = 0
        var shift = 6
        var remaining: Int

        // 每次取 6 位映射为一个字符
        do {
            // Joins the leftover low bits of one byte with the top bits of the next, then moves
            // posbit on.
            if (bit_offset > 0 && shift > 0) {
                val high = (bytes[posbit].toInt() and 255) shl shift
                posbit++
                val low = bytes[posbit].toInt() and 255
                bit_offset = 8 - shift
                code = (high or (low shr bit_offset)).toByte().toInt() and 63
                shift = 6 - bit_offset
            } else if (bit_offset == 0) {
                // A group that starts at a byte edge is that byte's top six bits.
                code = ((bytes[posbit].toInt() and 255) shr 8 - shift).toByte().toInt()
                bit_offset = 2
                shift = 4
            } else if (shift == 0) {
                // A group that ends at a byte edge is that byte's low six bits, and the next group
                // starts on the next byte.
                code = bytes[posbit].toInt() and 63
                bit_offset = 0
                shift = 6
            }
            sb.append(charset[code])
            char_offset += 6
            posbit = char_offset / 8
            // The loop runs while a full six-bit group remains. A 3-byte input ends with remaining
            // 0 after four characters.
            remaining = bit_end - char_offset
        } while (remaining >= 6)
        if (remaining > 0) {
            // With fewer than six bits left, the last byte's low bits are shifted up to fill a
            // whole group.
            sb.append(charset[(bytes[bytes.size - 1].toInt() shl (6 - remaining)) and 63])
        }

        // bit_end % 3 gives the number of =: 1 byte is 8 bits and 8 % 3 = 2, 2 bytes give 16 % 3 =
        // 1, and 3 bytes give 0.
        for (i in 0 until bit_end % 3) {
            sb.append("=")
        }

        return sb.toString()
    }

        /**
         * Adds versionName and packageName to the map built for the token, replacing any entries
         * already under those keys.
         */
        @JvmStatic
        fun tokenParams(token: String?): HashMap<String, String> {
        val map: HashMap<String, String> = com.bytedance.msdk.adapter.baidu.a_2.k("token", token)
        map.put("versionName", AppUtils.getAppVersionName())
        map.put("packageName", AppUtils.getAppPackageName())
        return map
    }

        /**
         * Same order of checks as loadAndShowSecondFullInt, but for fullIntAd. It loads with
         * intCodeId1 or StepProcessor.getIntId1, is guarded by fullIntLoading, and uses listener
         * flag 1 rather than 0.
         */
        @JvmStatic
        fun loadAndShowFullInt(
        activity: Activity?,
        iShowListener: IShowListener
    ) {
        if (null == activity) {
            iShowListener.onForceEnd(false)
            return
        }
        if (!AdManager.isNormalIntAdOpen()){
            iShowListener.onForceEnd(false)
            return
        }
        if (isFullIntReady()) {
            showFullInt(activity, iShowListener)
            return
        }
        if (fullIntLoading) {
            iShowListener.onForceEnd(false)
            return
        }
        val curConfigForId = FkManager.getCurConfigForId()
        val adSlot = AdSlot.Builder()
            .setCodeId(
                if (null != curConfigForId
                    && null != curConfigForId.adInfo
                    && !TextUtils.isEmpty(
                        curConfigForId.adInfo.intCodeId1
                    )
                ) curConfigForId.adInfo.intCodeId1
                else StepProcessor.getIntId1()
            )
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true)
                    .setVolume(0.1f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
        val adNative = AdManager.get().createAdNative(activity)
        // Set before the request, so overlapping calls end at the loading check above.
        fullIntLoading = true

        adNative.loadFullScreenVideoAd(
            adSlot,
            FullScreenAdListener(activity, iShowListener, 1)
        )
    }

        /**
         * StepProcessor.stepInLoadingStart calls this with a null listener, so every listener call
         * here is null-safe.
         */
        @JvmStatic
        fun showSplash(
        viewGroup: ViewGroup,
        iShowListener: IShowListener?
    ) {
        if (!AdManager.isNormalAdOpen()){
            iShowListener?.onForceEnd(false)
            return
        }
        // A missing or not-ready ad sends onForceEnd(false) if a listener was given, and the
        // screen stays as it is.
        if (null == splashAd || null == splashAd!!.mediationManager || !splashAd!!.mediationManager
                .isReady
        ) {
            iShowListener?.onForceEnd(false)
            return
        }
        splashAd!!.setSplashAdListener(SplashShowListener(viewGroup, iShowListener, 2))
        if (viewGroup.visibility != View.VISIBLE) {
            viewGroup.visibility = View.VISIBLE
        }
        val splashView = splashAd!!.splashView
        if (splashView != null) {
            val splashParent = splashView.parent
            if (splashParent != null && splashParent is ViewGroup) {
                splashParent.removeView(splashView)
            }
        }

        viewGroup.removeAllViews()
        viewGroup.addView(splashView)

        if (!StepProcessor.isDebug()) return
        val tvDebug = TextView(viewGroup.context)
        tvDebug.setTextColor(Color.BLACK)
        tvDebug.textSize = 12f
        tvDebug.text = OutCommProcessor.getSsid()

        val topPadding = dp2px(viewGroup.context, 100f)
        val rightPadding = dp2px(viewGroup.context, 10f)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.END or Gravity.TOP
        params.topMargin = topPadding
        params.rightMargin = rightPadding
        viewGroup.addView(tvDebug, params)
    }

        @JvmStatic
        fun isFullIntReady(): Boolean {
        return fullIntAd != null && fullIntAd!!.mediationManager != null && fullIntAd!!.mediationManager.isReady
    }

        /**
         * Lower-case hex of the MD5 digest, two digits per byte, 32 characters. Unlike md5Hex, it
         * throws a RuntimeException when MD5 is missing, and signatureMd5's catch takes it.
         */
        @JvmStatic
        fun bytesToMd5Hex(bytes: ByteArray): String {
        var result: String
        try {
            val instance = MessageDigest.getInstance("MD5")
            instance.reset()
            instance.update(bytes)
            val bytesTemp = instance.digest()
            val stringBuffer = StringBuilder()
            try {
                for (b in bytesTemp) {
                    val bt = 0xff and b.toInt()
                    val strTemp = Integer.toHexString(bt)
                    if (strTemp.length == 1) {
                        stringBuffer.append("0")
                    }
                    stringBuffer.append(strTemp).append("")
                }
            } catch (e: Exception) {
            }
            result = stringBuffer.toString()
        } catch (nsae: NoSuchAlgorithmException) {
            throw RuntimeException(nsae)
        }
        return result
    }

        /**
         * Follows loadAndShowFullInt, but is gated by isFkAdOpen. It loads into the risk slot with
         * intCodeIdR, or with the first default id when that is unset, and uses listener flag 3.
         */
        @JvmStatic
        fun loadAndShowRiskFullInt(activity: Activity?, iShowListener: IShowListener) {
        if (null == activity) {
            iShowListener.onForceEnd(false)
            return
        }
        if (!AdManager.isFkAdOpen()) {
            iShowListener.onForceEnd(false)
            return
        }
        if (isRiskFullIntReady()) {
            showRiskFullInt(activity, iShowListener)
            return
        }
        if (riskFullIntLoading) {
            iShowListener.onForceEnd(false)
            return
        }

        val curConfigForId = FkManager.getCurConfigForId()
        val adSlot = AdSlot.Builder()
            .setCodeId(
                if (curConfigForId != null
                    && curConfigForId.adInfo != null
                    && !TextUtils.isEmpty(
                        curConfigForId.adInfo.intCodeIdR
                    )
                ) curConfigForId.adInfo.intCodeIdR
                else StepProcessor.getIntId1()
            )
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true)
                    .setVolume(0.1f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
        val adNative = AdManager.get().createAdNative(activity)
        riskFullIntLoading = true
        adNative.loadFullScreenVideoAd(
            adSlot,
            FullScreenAdListener(activity, iShowListener, 3)
        )
    }

        /**
         * Same readiness test as the other slots, applied to riskFullIntAd.
         */
        @JvmStatic
        fun isRiskFullIntReady(): Boolean {
        return null != riskFullIntAd && riskFullIntAd!!.mediationManager != null && riskFullIntAd!!.mediationManager
            .isReady
    }

        /**
         * Ten random decimal digits followed by the current UTC epoch seconds. With a ten-digit
         * seconds value, the id is twenty characters.
         */
        @JvmStatic
        fun randomSsid(): String {
        val stb = StringBuilder("")
        val random = Random()
        for (i in 0..9) {
            stb.append(random.nextInt(10))
        }
        val currentTimeMillis = Calendar.getInstance(
            TimeZone.getTimeZone(
                "UTC"
            )
        ).timeInMillis
        val finalStr = "" + currentTimeMillis / 1000
        stb.append(finalStr)
        return stb.toString()
    }
}
