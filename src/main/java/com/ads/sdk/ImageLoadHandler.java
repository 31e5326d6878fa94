/*
 * Runs on the looper of the thread that created it to apply a finished image load. It reads the
 * bitmap, target view and URL from the message's ImageEntity and changes the view only if the
 * view's tag still equals that URL.
 */
package com.ads.sdk;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.quatatec.cleanking.R;

public class ImageLoadHandler extends Handler {

    public final LoadImageManager owner;

    public ImageLoadHandler(LoadImageManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        //从消息对象中拿取相关的属性
        LoadImageManager.ImageEntity entity =
                (LoadImageManager.ImageEntity) msg.obj;
        Bitmap bitmap = entity.bitmap;
        ImageView iv = entity.imageView;
        String url = entity.url;
        //判断一下当前这个请求回来的url 是否正好是iv需要显示的那张图
        if (iv.getTag() != null
                && iv.getTag().toString().equals(url)) {
            //往控件中显示图片
            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
            } else {
                iv.setImageResource(R.drawable.clean_icon_apk);
            }
        }
    }

}
