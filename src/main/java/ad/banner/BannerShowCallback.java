/*
 * Serves two roles through the same two untyped fields. As a Retrofit callback it logs each
 * request outcome, reading showListener and adObject as strings. As an express ad interaction
 * listener it logs every ad event, and on a show it passes the ad's show eCPM to an IShowListener.
 * The constructor used decides what the fields hold, so an instance fits only one role. The lazily
 * created shared instance has both fields null.
 */
package ad.banner;

import android.view.View;

import com.baidu.oauth.sdkbqt.auth.i_2;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.oututils.DebugPrint;
import com.brivatec.gremorelib.utils.AdHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BannerShowCallback implements Callback, TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * Created on the first getInstance call, with both fields null. The class lock in getInstance
     * keeps two threads from each building one.
     */
    public static BannerShowCallback instance;
    public Object showListener;
    public Object adObject;

    /**
     * Keeps the given object as the ad object and sets no listener, so onAdShow on such an
     * instance only logs.
     */
    public BannerShowCallback(i_2 bidingEcpmInfo) {
        adObject = bidingEcpmInfo;
        showListener = null;
    }

    /**
     * Builds a listener-role instance, with an IShowListener and an express ad, or a callback-role
     * instance, with two strings.
     */
    public BannerShowCallback(Object showListener, Object adObject) {
        this.showListener = showListener;
        this.adObject = adObject;
    }

    public static synchronized BannerShowCallback getInstance(){
        if(instance == null){
            instance = new BannerShowCallback();
        }
        return instance;
    }

    public BannerShowCallback() {
    }

    public boolean hasAdObject(){
        return adObject != null;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Both fields are cast to String, so an instance used as a Retrofit callback must hold
        // strings or null in them; a null prints as "null".
        DebugPrint.d("reportSelfLog","onResponse eventName:"+(String) showListener+",sceneName:"+(String) adObject);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // t.getCause() is often null, and it then prints as "null".
        DebugPrint.d("reportSelfLog","oaid = "+t.getCause()+";"+t.getMessage());
    }

    // 头条曝光、点击回调
    @Override
    public void onAdClicked(View view, int type) {
        AdHelper.debugLog("BannerShower");
    }

    @Override
    public void onAdShow(View view, int type) {
        AdHelper.debugLog("BannerShower");
        // The listener is called only when one is set. The ecpm stays an empty string when the ad,
        // its mediation manager or its show eCPM is null.
        IShowListener show = (IShowListener) showListener;
        if(show!=null){
            // adObject is cast to the express ad type here, so in the listener role it must hold
            // such an ad or null; any other type throws ClassCastException.
            TTNativeExpressAd ad = (TTNativeExpressAd) adObject;
            MediationBaseManager manager;
            MediationAdEcpmInfo info;
            String ecpm="";
            if (ad != null && (manager = ad.getMediationManager()) != null && (info = manager.getShowEcpm()) != null) {
                ecpm = info.getEcpm();
            }
            show.onAdShow(ecpm);
        }
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        AdHelper.debugLog("BannerShower");
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AdHelper.debugLog("BannerShower");
    }
}
