package com.galberio.android.bean;

/**
 * EventBus 事件，what 区分事件类型（如 10002 刷新列表，10003 关闭界面）
 */
public class EventBusBean {

    private int what;

    public EventBusBean(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
