/*
 * Request callback view for list screens, which also supply their RecyclerView layout manager.
 */
package com.galberio.android.base;

import android.support.v7.widget.LinearLayoutManager;

/**
 * 包含列表的界面
 */
public interface AllListView extends IBaseModelCallBack {

    LinearLayoutManager getLinearLayoutManager();
}
