/*
 * Forwards the login, SMS and reset calls to a LoginModel built with the view as its callback, so
 * replies reach that view directly.
 */
package com.galberio.android.activity.login.presenter;

import android.content.Context;

import com.galberio.android.activity.login.model.LoginModel;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BasePresenter;

import java.util.Map;

/**
 * 登录、验证码、重置密码
 */
public class LoginPresenter implements BasePresenter<AllView> {
    private Context context;
    private LoginModel loginModel;
    private AllView loginView;

    public LoginPresenter(Context context, AllView view) {
        this.context = context;
        this.loginView = view;
        // The view passed here stays the model's callback; onAttachView and onDetachView change
        // only loginView.
        loginModel = new LoginModel(context, view);
    }

    /**
     * Each request method passes its map on unchanged, and replies come back with the codes
     * LoginModel assigns, 100 to 103.
     */
    public void getSms(Map<String, String> paramMap) {
        loginModel.getSms(paramMap);
    }

    public void loginByPass(Map<String, String> paramMap) {
        loginModel.loginByPass(paramMap);
    }

    public void loginByCode(Map<String, String> paramMap) {
        loginModel.loginByCode(paramMap);
    }

    public void resetPass(Map<String, String> paramMap) {
        loginModel.resetPass(paramMap);
    }

    @Override
    public void onAttachView(AllView view) {
        this.loginView = view;
    }

    @Override
    public void onDetachView() {
        this.loginView = null;
    }

    @Override
    public boolean isViewAttached() {
        // Reflects only the loginView field, not whether the model still reports to a view.
        return loginView != null;
    }
}
