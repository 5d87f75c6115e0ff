/*
 * Passes user-account requests for profile read and edit, email code, email change and feedback
 * straight to UserModel, and keeps the attached view for the BasePresenter contract.
 */
package com.galberio.android.activity.mine.presenter;

import android.content.Context;

import com.galberio.android.activity.mine.model.UserModel;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BasePresenter;

import java.util.Map;

/**
 * 用户信息
 */
public class UserPresenter implements BasePresenter<AllView>{
    private Context context;
    private UserModel userModel;
    private AllView userView;

    public UserPresenter(Context context, AllView view) {
        this.context = context;
        this.userView = view;
        // UserModel is given the constructor's view directly, so replies reach it without passing
        // through this presenter; a later onAttachView changes only userView, not what the model
        // was given.
        userModel = new UserModel(context, view);
    }

    /**
     * Each request method forwards the caller's map unchanged; the presenter adds no keys and
     * makes no checks.
     */
    public void getUserInfo(Map<String,String> paramMap){
        userModel.getUserInfo(paramMap);
    }

    public void modifyUserInfo(Map<String,String> paramMap){
        userModel.modifyUserInfo(paramMap);
    }

    public void getSmsEmail(Map<String,String> paramMap){
        userModel.getSmsEmail(paramMap);
    }

    public void modifyEmail(Map<String,String> paramMap){
        userModel.modifyEmail(paramMap);
    }

    public void feedbackSend(Map<String,String> paramMap){
        userModel.feedbackSend(paramMap);
    }


    @Override
    public void onAttachView(AllView view) {
        this.userView = view;
    }

    @Override
    public void onDetachView() {
        this.userView = null;
    }

    @Override
    public boolean isViewAttached() {
        return userView != null;
    }


}
