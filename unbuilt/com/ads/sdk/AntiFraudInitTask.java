/*
 * A Runnable that, when run, fills an SmAntiFraud option with organization, app id, public key,
 * ainfo key and channel, then creates the SDK with the application instance.
 */
package com.ads.sdk;

import com.ishumei.smantifraud.SmAntiFraud;
import com.quatatec.cleanking.app.AppApplication;

public class AntiFraudInitTask implements Runnable {
    public final AntiFraudHolder initializer;

    public AntiFraudInitTask(AntiFraudHolder initializer) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        option.setOrganization("YOUR_ORGANIZATION_ID");//organization为公司组织id
        option.setAppId("YOUR_APP_ID");//appId为公司组织分配的账号标识。
        option.setPublicKey("YOUR_PUBLIC_KEY");//分配的RSA公钥
        option.setAinfoKey("YOUR_AINFO_KEY"); //分配的ainfo加密key
        // The channel is read from ChannelUtil when run executes, not when the task is built.
        option.setChannel(ChannelUtil.getChannel()); //可选项（选填），区分设备来源
        SmAntiFraud.create(AppApplication.getInstance(), option);
    }
}
