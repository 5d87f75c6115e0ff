/*
 * Requests the next page when a RecyclerView with a LinearLayoutManager is scrolled down to within
 * niAheadLoad items of its end. Two flags gate the request. isLoadingMore is raised just before
 * Callback.loadNextPage(), and the caller must lower it with setLoadingMore(false) or restart()
 * once the page arrives. Setting isLoaded to false stops paging altogether.
 */
package com.galberio.android.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class ScrollListenerMonitor extends RecyclerView.OnScrollListener {
    private LinearLayoutManager manager;
    /**
     * 距离底部的item个数，当要达到这个数目时加载下一页
     */
    private int niAheadLoad;
    private boolean isLoadingMore;
    private boolean isLoaded;
    private Callback callback;
    private ScrolledListener onScrolledListener;

    public ScrollListenerMonitor(LinearLayoutManager manager, Callback callback) {
        this.manager = manager;
        init(callback);
    }

    private void init(Callback callback) {
        this.callback = callback;
        restart();
        niAheadLoad = 2;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The extra listener sees every scroll event, including the ones that arrive while a page
        // is loading.
        if (null != onScrolledListener) onScrolledListener.onScrolled(recyclerView, dx, dy);

        if(isLoadingMore ||
                !isLoaded ||
                this.manager == null)
            return;

        int nLastVisibleItemPosition = this.manager.findLastVisibleItemPosition();
        // 调用一下 RecyclerView.Adapter.getItemCount()
        int nLoadCount = this.manager.getItemCount();

        // Example with 20 items and niAheadLoad 2: a last visible position of 18 or 19 triggers a
        // load, while 17 does not. Because dy must be positive, only downward scrolls count, and a
        // call with dy of 0 never loads.
        if(nLastVisibleItemPosition >= nLoadCount - niAheadLoad
                && dy > 0) {
            // Raised before the callback so that further scroll events cannot request the same
            // page twice; callback must be non-null here.
            isLoadingMore = true;
            callback.loadNextPage();
        }
    }

    public void restart() {
        isLoadingMore = false;
        isLoaded = true;
    }

    public boolean isLoadingMore()
    {
        return isLoadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.isLoadingMore = loadingMore;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        this.isLoaded = loaded;
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        this.manager = manager;
    }

    /**
     * 提前加载下一页的距离
     */
    public int getAheadLoad() {
        return niAheadLoad;
    }

    public void setAheadLoad(int niAheadLoad) {
        this.niAheadLoad = niAheadLoad;
    }

    public interface Callback {
        void loadNextPage();
    }

    public interface ScrolledListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    public void addScrolledListener(ScrolledListener listener) {
        // Holds a single listener; a second call replaces the first.
        this.onScrolledListener = listener;
    }
}
