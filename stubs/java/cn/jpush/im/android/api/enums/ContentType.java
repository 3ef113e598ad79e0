// Stand-in for the JMessage SDK's ContentType: the kinds of message content a file is sent as.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, file
}
