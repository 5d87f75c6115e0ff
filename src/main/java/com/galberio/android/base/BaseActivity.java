/*
 * Base for screens. onCreate sets a light status bar, builds the layout and binds ButterKnife,
 * then calls the subclass hooks initView, initEvent and initData in that order, with the immersion
 * bar applied between initView and initEvent. By default the subclass layout goes into a shared
 * frame below a title bar whose back and right buttons share one debounced listener. Overridable
 * hooks let a subclass drop the frame, drop the title, swap the title layout or clear the status
 * bar. On destroy it cancels OkGo requests tagged with the activity and closes the loading dialog.
 */
package com.galberio.android.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galberio.android.R;
import com.galberio.android.utils.ImmersionBars;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.KeybordUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.NoDoubleClickListener;
import com.galberio.android.utils.StatusBarSetupUtil;
import com.lzy.okgo.OkGo;

/**
 * 支持自定义全局配置头部的Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created before initContentView because initTitleView attaches it to the title buttons.
     */
    protected ClickListenerMonitor clickListenerMonitor;

    // 全局title层中的视图
    protected View viewTitleBarItem;
    protected View titleStatusBar; // 顶部状态栏，有时候需要改为透明色

    protected View txtLine; //底部线显示

    protected ImageView imgBtnBack;
    protected TextView txtTitle;
    protected ImageView imgBtnRight;
    protected TextView txtBtnRight;


    protected FrameLayout mainContainer; //主要内容区域
    /**
     * When false, the back button goes to onClickEvent like any other click instead of leaving the
     * screen.
     */
    protected boolean isImgBtnBac = true; //左侧是否是返回界面按钮

    protected ImmersionBars immersionBars;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarBackgroundColor();
        clickListenerMonitor = new ClickListenerMonitor();
        initContentView();
        // ButterKnife.bind must follow setContentView so that annotated fields find their views,
        // and initView runs after both.
        ButterKnife.bind(this);

        initView();
        setClearStatusBar();
        initEvent();
        initData();
    }


    /**
     * 设置主层view
     */
    private void initContentView() {
        if (isLoadDefaultBaseBar()) {
            // The default path is the shared frame with an optional title and the subclass layout
            // inside. Otherwise the subclass layout is the whole content, initTitleView never runs
            // and the title fields stay null.
            setContentView(getView());
        } else {
            setContentView(getContentFragmentView());
        }
    }


    /**
     * 获取加载view
     */
    private View getView() {
        View baseView = View.inflate(this, R.layout.activity_base_action_bar3, null);
        //内容层
        mainContainer = baseView.findViewById(R.id.activity_base_content);
        //标题层
        FrameLayout viewTitle = baseView.findViewById(R.id.activity_base_title);
        if (isLoadDefaultTitle()) { //标题栏
            // With the title hidden, initTitleView is not called and its fields remain null, so
            // subclass code that touches them must allow for that.
            viewTitle.addView(initTitleView());
            viewTitle.setVisibility(View.VISIBLE);
        } else {
            viewTitle.setVisibility(View.GONE);
        }
        // attachToRoot true adds the subclass layout straight into mainContainer; baseView, not
        // the subclass layout, becomes the content view.
        LayoutInflater.from(this).inflate(getContentFragmentView(), mainContainer, true);

        return baseView;
    }

    /**
     * 是否加载默认的BaseView，true 加载，false 不加载
     */
    protected boolean isLoadDefaultBaseBar() {
        return true;
    }

    /**
     * 设置状态栏透明
     */
    protected void setClearStatusBar() {
        immersionBars = ImmersionBars.getInstance();
        if (isClearStatusBar()) {
            immersionBars.initTop(this, true);
        } else {
            immersionBars.init(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    protected void setStatusBarBackgroundColor() {
        //改变状态栏颜色
        StatusBarSetupUtil.statusBarLightMode(this, true);
    }


    /**
     * 是否加载默认的TitlePar，true加载，false不加载
     */
    protected boolean isLoadDefaultTitle() {
        return true;
    }

    /**
     * 是否清除顶部状态栏，true 清除，false 不清除
     */
    protected boolean isClearStatusBar() {
        // Override to return true so that setClearStatusBar uses initTop instead of init.
        return false;
    }

    /**
     * 获取需要使用的title评定样式布局文件
     */
    protected int getTitleLayoutResId() {
        return R.layout.actionbar_title;
    }

    /**
     * 初始化title主视图
     */
    protected View initTitleView() {
        // Inflated without a parent, then added by getView to the title frame. A layout from
        // getTitleLayoutResId needs every id looked up below, or the setOnClickListener calls
        // throw.
        View title = View.inflate(this, getTitleLayoutResId(), null);

        titleStatusBar = title.findViewById(R.id.actionbar_title_status_bar);
        viewTitleBarItem = title.findViewById(R.id.actionbar_title_item);
        imgBtnBack = title.findViewById(R.id.actionbar_title_btnback);
        txtTitle = title.findViewById(R.id.actionbar_title_title);
        imgBtnRight = title.findViewById(R.id.actionbar_title_imgbtn_right);
        txtBtnRight = title.findViewById(R.id.actionbar_title_btn_right);
        txtLine = title.findViewById(R.id.actionbar_title_bottom_line);

        imgBtnBack.setOnClickListener(clickListenerMonitor);
        imgBtnRight.setOnClickListener(clickListenerMonitor);
        txtBtnRight.setOnClickListener(clickListenerMonitor);

        return title;
    }

    /**
     * 初始化中心数据view
     */
    protected abstract int getContentFragmentView();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化事件
     */
    protected abstract void initEvent();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 点击事件
     */
    protected abstract void onClickEvent(View view);

    private class ClickListenerMonitor extends NoDoubleClickListener {
        @Override
        protected void onNoDoubleClick(View v) {
            // The back button hides the keyboard and leaves through IntentUtil only while
            // isImgBtnBac is true; every other click, and the back button when it is false, goes
            // to onClickEvent.
            if (isImgBtnBac) {
                if (v.getId() == R.id.actionbar_title_btnback) {
                    KeybordUtil.hidKeyBoard(BaseActivity.this);
                    IntentUtil.backPreviousActivity(BaseActivity.this);
                } else {
                    onClickEvent(v);
                }
            } else {
                onClickEvent(v);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests tagged with this activity are cancelled so their callbacks do not reach a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
        LoadingProcessUtil.getInstance().closeProcess();
    }

    @Override
    public void onBackPressed() {
        KeybordUtil.hidKeyBoard(this);
        // While the loading dialog shows, Back closes it and leaves through IntentUtil instead of
        // the default handling.
        if (LoadingProcessUtil.getInstance().isShow()) {
            LoadingProcessUtil.getInstance().closeProcess();
            IntentUtil.backPreviousActivity(this);
        } else {
            super.onBackPressed();
        }
    }

}
