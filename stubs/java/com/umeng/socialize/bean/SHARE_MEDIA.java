// Stand-in for Umeng share (com.umeng.socialize): only the platforms this app names; nothing is sent.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SMS
}
