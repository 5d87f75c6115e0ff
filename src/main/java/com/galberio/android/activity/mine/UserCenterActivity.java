/*
 * Shows the user's avatar and name and lets the user change either. A name tap opens
 * UpdateNameActivity, and an avatar tap opens an image picker with cropping, whose result comes
 * back in onActivityResult. The first chosen path is uploaded as a multipart file, and the
 * returned full path is kept in imgPath and sent to UserPresenter as headPic. When the presenter
 * reports flag 103, the avatar is redrawn, stored in the shared UserInfo, and the screen closes.
 * onResume reloads name and avatar from UserInfo, so a name changed elsewhere shows on return.
 */
package com.galberio.android.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.login.bean.UserInfo;
import com.galberio.android.activity.mine.presenter.UserPresenter;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.BaseJSonBean;
import com.galberio.android.bean.PhotoBean;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.ImageSelectUtils;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.JsonUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import okhttp3.Call;
import okhttp3.Response;

public class UserCenterActivity extends BaseActivity implements AllView {

    @BindView(R.id.user_center_icon)
    protected ImageView icon;
    @BindView(R.id.user_center_name)
    protected TextView name;

    private UserPresenter userPresenter;
    /**
     * Holds the path returned by the upload, so that saveImg can apply it once the presenter
     * reports success.
     */
    private String imgPath;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initView() {
        txtTitle.setText("我的资料");
    }

    @Override
    protected void initEvent() {
        userPresenter = new UserPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfo userInfo = BApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            name.setText(TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getUsername() : userInfo.getNickName());
            GlideImageUtil.loadHeadImg(icon, userInfo.getHeadPic());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.user_center_icon_layout, R.id.user_center_name_layout})
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.user_center_icon_layout:
                ImageSelectUtils.openImageCrop(this);
                break;
            case R.id.user_center_name_layout:
                IntentUtil.gotoActivity(this, UpdateNameActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled, and a null Intent skips the upload.
        if (requestCode == ImageSelectUtils.REQUEST_CODE) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                // Only the first selected path is uploaded.
                uploadImage(pathList.get(0));
            }
        }
    }

    private void uploadImage(String path) {
        List<File> files = new ArrayList<>();
        File file = new File(path);
        files.add(file);
        // tag(this) ties the request to this activity in OkGo, so it can be cancelled by that tag;
        // the two headers carry the app token and the session id.
        PostRequest post = OkGo.post("https://api.store.example/upload/avatar").
                tag(this).
                headers("LS-Token", BApplication.getInstance().getAppToken().getToken()).
                headers("LS-Session-ID", BApplication.getInstance().getAppToken().getSessionId());
        // The whole file list goes under the single form field "file".
        post.addFileParams("file", files).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                BaseJSonBean baseJSonBean = null;
                try {
                    // A JSON parse failure leaves baseJSonBean null, which falls through to the
                    // upload-failed toast.
                    baseJSonBean = BaseJSonBean.newInstance(BaseJSonBean.class, s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Example: rsp_code 10000 parses data into a PhotoBean and continues with its full
                // path, while any other code shows the failure toast.
                if (null != baseJSonBean && 10000 == baseJSonBean.getRsp_code()) {
                    PhotoBean photoBean = JsonUtil.parseJsonToBean(baseJSonBean.getData(), PhotoBean.class);
                    updateImage(photoBean.getFullPath());
                }  else {
                    ToastUtil.showToastShort("上传失败");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network or HTTP errors show the same toast as a non-10000 response. No loading
                // dialog is open yet, because it is first shown in updateImage.
                super.onError(call, response, e);
                ToastUtil.showToastShort("上传失败");
            }
        });
    }

    /**
     * The second step stores the uploaded path and asks the presenter to save it as headPic; the
     * dialog stays open until success or onError.
     */
    private void updateImage(String path) {
        imgPath = path;
        Map<String, String> map = new HashMap<>();
        map.put("headPic", path);
        userPresenter.modifyUserInfo(map);
        LoadingProcessUtil.getInstance().showProcess(this, "修改中...");
    }

    /**
     * Redraws the avatar and updates the shared UserInfo, so other screens show the new image when
     * they resume.
     */
    private void saveImg() {
        GlideImageUtil.loadHeadImg(icon, imgPath);
        UserInfo userInfo = BApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            userInfo.setHeadPic(imgPath);
        }
    }

    @Override
    public void success(String data, int flag) {
        // Flag 103 is the same value UpdateNameActivity checks after modifyUserInfo.
        if (flag == 103) {
            ToastUtil.showToastShort("修改头像成功");
            LoadingProcessUtil.getInstance().closeProcess();
            saveImg();
            finish();
        }
    }

    @Override
    public void onError(String msg, int flag) {
        // Closes the dialog but keeps the old avatar, because imgPath is applied only in saveImg.
        LoadingProcessUtil.getInstance().closeProcess();
        ToastUtil.showToastShort(msg);
    }

}
