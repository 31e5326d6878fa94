/*
 * Provides the MobVista/MIntegral ad objects for each ad type and starts that SDK. Each supported
 * getter returns a new ad instance, and unsupported types return null. init skips an empty id and
 * checks that the SDK class can be referenced. It sets up the SDK only when the app id changes,
 * runs the SDK's init on the main thread, and saves the id under this class's name.
 */
package com.quatatec.unitionadalliance.mobvista;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.quatatec.unitionadalliance.mobvista.ads.MobVistaBannerAd;
import com.quatatec.unitionadalliance.mobvista.ads.MobVistaFullScreenAd;
import com.quatatec.unitionadalliance.mobvista.ads.MobVistaInteractionAd;
import com.quatatec.unitionadalliance.mobvista.ads.MobVistaRewardVideoAd;
import com.quatatec.unitionadalliance.mobvista.ads.MobVistaSelfRenderAd;
import com.quatatec.unitionadbase.abs.AbsAlliancePlugin;
import com.quatatec.unitionadbase.abs.AbsBaseAd;
import com.quatatec.unitionadbase.global.GlobalConstants;
import com.quatatec.unitionadbase.utils.ContextUtils;
import com.quatatec.unitionadbase.utils.SpUtils;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;

import g.F.n.d.a_2;
import g.F.n.d.b;

import java.util.Map;

public class MobVistaPlugin extends AbsAlliancePlugin {

    /**
     * Returns null for ad types this plugin does not provide (splash, native template, draw,
     * buoy), so callers must check for null.
     */
    public AbsBaseAd getSplashAd() {
        return null;
    }

    /**
     * Creates a new instance on every call; nothing is cached.
     */
    public AbsBaseAd getBannerAd() {
        return new MobVistaBannerAd();
    }

    public AbsBaseAd getNativeTemplateAd() {
        return null;
    }

    public AbsBaseAd getFullScreenVideoAd() {
        return new MobVistaFullScreenAd();
    }

    public AbsBaseAd getInteractionAd() {
        return new MobVistaInteractionAd();
    }

    public AbsBaseAd getRewardVideoAd() {
        return new MobVistaRewardVideoAd();
    }

    public AbsBaseAd getSelfRenderAd() {
        return new MobVistaSelfRenderAd();
    }

    public AbsBaseAd getDrawAd() {
        return null;
    }

    public AbsBaseAd getBuoyAd() {
        return null;
    }

    public void init(String sLocalAppId) {
        try {
            // An empty or null id returns at once and leaves the current id as it is.
            if (TextUtils.isEmpty(sLocalAppId)) return;
        } catch (Exception e) {
            this.sLocalAppId = "";
            return;
        }
        //是否包含 MobVista SDK
        try {
            // Refers to the SDK class before any SDK call is made.
            MIntegralSDK.class.getName();
        } catch (Exception e) {
            return;
        }
        try {
            // Calling again with the same id does nothing; only a new id starts the SDK again.
            if (!TextUtils.equals(this.sLocalAppId, sLocalAppId)) {
                try {
                    // The id is stored before the SDK calls, so the catch below resets it to ""
                    // and a later call with the same id will try again.
                    this.sLocalAppId = sLocalAppId;
                    GlobalConstants.sAdConfig.isIsFormal();
                    final MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
                    // The config map is built from this app id together with the global MobVista
                    // app key.
                    final Map<String, String> map = sdk.getMTGConfigurationMap(sLocalAppId, GlobalConstants.sMobVistaAppKey);
                    a_2 initListener = new a_2(this);
                    // The SDK's init is called directly when already on the main thread; otherwise
                    // the work is posted to the main looper through a Handler.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        sdk.init(map, ContextUtils.getContext(), initListener);
                    } else {
                        new Handler(Looper.getMainLooper()).post(new b(this, sdk, map, initListener));
                    }
                } catch (Exception e) {
                    TraceAdLogger.debug(e.getMessage());
                    this.sLocalAppId = "";
                }
                // Saves the argument under this class's name even when the block above failed and
                // reset the id in memory.
                SpUtils.setString(this.getClass().getName(), sLocalAppId);
            }
        } catch (Exception e) {
            this.sLocalAppId = "";
            return;
        }
    }
}
