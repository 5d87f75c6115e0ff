/*
 * Presenter contract: attach or detach a view of type T, and check attachment.
 */
package com.galberio.android.base;

public interface BasePresenter<T> {

	void onAttachView(T view);

	void onDetachView();

	boolean isViewAttached();

}
