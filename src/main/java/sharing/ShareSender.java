/*
 * Sends a ShareModule to WeChat through the open SDK. It checks that the client is installed,
 * builds a WXMediaMessage holding either an image or a web page, adds an optional thumbnail, and
 * sends a request for the chosen scene.
 */
package sharing;

import android.content.Context;
import android.graphics.Bitmap;

import app.push.ToastUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib_share.bean.ShareModule;

/**
 * 分享到微信：channel 1 好友会话，2 朋友圈。图片类型分享传入的图片，其它类型分享链接（图片作缩略图）。
 */
public class ShareSender {
    public static final int CHANNEL_SESSION = 1;
    public static final int CHANNEL_TIMELINE = 2;
    private static final int THUMB_SIZE = 120;

    private final Context context;

    private ShareSender(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ShareSender getInstance(Context context) {
        // Creates a new sender on every call, and only the application context is kept.
        return new ShareSender(context);
    }

    public void share(int channel, ShareModule module, Bitmap bitmap) {
        // The API is created without an app id, and this happens on every share.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToastMessage(context, "请先安装微信客户端");
            return;
        }
        WXMediaMessage message = new WXMediaMessage();
        // Only type 1 with a bitmap goes out as an image. Type 1 with no bitmap falls back to a
        // web page with the module's URL, as do all other types.
        if (module.getContentType() == ShareModule.CONTENT_TYPE_IMAGE && bitmap != null) {
            message.mediaObject = new WXImageObject(bitmap);
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = module.getUrl();
            message.mediaObject = webpage;
        }
        message.title = module.getTitle();
        message.description = module.getContent();
        if (bitmap != null) {
            // The thumbnail is forced to 120×120, so a non-square bitmap is stretched.
            message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Using the current time makes each transaction string distinct per millisecond.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        // Only CHANNEL_TIMELINE selects the timeline. Any other value, not just 1, goes to a chat
        // session.
        req.scene = channel == CHANNEL_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
