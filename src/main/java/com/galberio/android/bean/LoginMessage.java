/*
 * Immutable event pairing a login flag with a message. The request layer posts one on the event
 * bus when a reply reports an expired session.
 */
package com.galberio.android.bean;

public class LoginMessage {

    private boolean isLogin;
    private String msg;

    public LoginMessage(boolean isLogin, String msg) {
        this.isLogin = isLogin;
        this.msg = msg;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public String getMsg() {
        return msg;
    }
}
