package com.taldador.lib.core;

import android.text.TextUtils;

public final class AccessToken {

    /** Oauth2 认证后返回的 Token **/
    public String token = "";

    /** Oauth2 认证后返回的 Token 有效期的 UNIX 时间戳 **/
    public long expiresAt = 0;

    /** Oauth2 认证后返回的用户 Id **/
    public String uid = "";

    public AccessToken() {}

    public AccessToken(String accessToken, String expiresIn) {
        token = accessToken;
        expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn)
                * 1000L;
    }

    /**
     * 设置 expires_in，更新 accessToken 过期时间。
     * 
     * @param expiresIn Auth2 返回的过期时间(秒)
     */
    public final void setExpiresIn(String expiresIn) {
        if (expiresIn != null && !expiresIn.equals("0"))
            expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn)
                    * 1000L;
    }

    /**
     * 判断 accessToken 是否有效。
     * 
     * @return 布尔值。true: 有效 false:无效
     */
    public final boolean isSessionValid() {
        return !TextUtils.isEmpty(token)
                && (expiresAt == 0 || System.currentTimeMillis() < expiresAt);
    }
}
