/*
 * Feedback screen where the user picks one of three feedback types, writes text against a
 * 500-character counter, and submits it. initView marks type 1 as selected and creates the
 * presenter, initEvent attaches the character counter, and onClickEvent keeps the type field and
 * the three icons' selected states in step. Confirm builds a string map and hands it to
 * UserPresenter.feedbackSend, with this activity as the AllView that receives the outcome. A
 * success with flag 104 closes the loading dialog and finishes the screen; onError shows the
 * message and closes the dialog so the user can retry.
 */
package com.galberio.android.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.mine.presenter.UserPresenter;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements AllView {
    @BindView(R.id.activity_feedback_edit)
    protected EditText et_input;
    @BindView(R.id.activity_feedback_show)
    protected TextView tv_show;

    @BindView(R.id.activity_feedback_type1)
    protected ImageView img_type1;
    @BindView(R.id.activity_feedback_type2)
    protected ImageView img_type2;
    @BindView(R.id.activity_feedback_type3)
    protected ImageView img_type3;

    private UserPresenter userPresenter;

    /**
     * Feedback category sent as the "type" parameter. It is always 1, 2 or 3, matching whichever
     * icon is selected, and starts at 1 to agree with the initial selection made in initView.
     */
    private int type = 1;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        txtTitle.setText("问题反馈");

        // These three calls must mirror the default type of 1, because the icons' selected state
        // is the only visual cue for the category.
        img_type1.setSelected(true);
        img_type2.setSelected(false);
        img_type3.setSelected(false);

        userPresenter = new UserPresenter(this, this);
    }

    @Override
    protected void initEvent() {
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts characters after each edit, so 12 characters show "12/500". Past 500, say
                // at 503, the label stays at 500/500 and a short toast repeats on every further
                // edit; the text itself is left as entered.
                if (editable.length() <= 500) {
                    tv_show.setText(editable.length() + "/500");
                } else {
                    tv_show.setText("500/500");
                    ToastUtil.showToastShort("最多可输入500字符");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.activity_feedback_type1_layout, R.id.activity_feedback_type2_layout,
            R.id.activity_feedback_type3_layout, R.id.activity_feedback_confirm})
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_feedback_type1_layout:
                type = 1;
                img_type1.setSelected(true);
                img_type2.setSelected(false);
                img_type3.setSelected(false);
                break;
            case R.id.activity_feedback_type2_layout:
                type = 2;
                img_type1.setSelected(false);
                img_type2.setSelected(true);
                img_type3.setSelected(false);
                break;
            case R.id.activity_feedback_type3_layout:
                type = 3;
                img_type1.setSelected(false);
                img_type2.setSelected(false);
                img_type3.setSelected(true);
                break;
            case R.id.activity_feedback_confirm:
                // Whitespace-only input passes this check, since TextUtils.isEmpty only tests for
                // null or zero length.
                String content = et_input.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToastShort("反馈内容不能为空！");
                    return;
                }
                // Every value is a string. type becomes "1", "2" or "3" by concatenation, source
                // and product are fixed at "1", and productVersion is the app's version name.
                Map<String, String> map = new HashMap<>();
                map.put("content", content);
                map.put("type", "" + type);
                map.put("source", "1");
                map.put("product", "1");
                map.put("productVersion", Util.getVersionName(this));
                userPresenter.feedbackSend(map);
                // The loading dialog stays up until success with flag 104 or onError closes it.
                LoadingProcessUtil.getInstance().showProcess(this, "正在提交...");

                break;
            default:
                break;
        }
    }

    @Override
    public void success(String data, int flag) {
        // Only flag 104 is handled. A success with any other flag leaves the dialog open and the
        // screen in place.
        if (flag == 104) {
            ToastUtil.showToastShort("反馈成功");
            LoadingProcessUtil.getInstance().closeProcess();
            finish();
        }
    }

    @Override
    public void onError(String msgInfo, int flag) {
        ToastUtil.showToastShort(msgInfo);
        LoadingProcessUtil.getInstance().closeProcess();
    }
}
