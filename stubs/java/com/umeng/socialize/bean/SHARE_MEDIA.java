// Stand-in for the UMeng social SDK (third-party sign-in), not the real SDK: the platforms the app signs in
// with.
package com.umeng.socialize.bean;

/**
 * The real SDK's enum lists more platforms than these two, such as SINA and QZONE.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    QQ
}
