/*
 * Presenter contract: attach a view, start loading data, obtain the view, then detach it.
 */
package com.jalvobex.nw.itembase.base;

/**
 * 提供主持者接口
 * @param <V>
 */

public interface IPresenter<V> {
    public void attachView(V v);

    void startLoadData();

    public V obtainView();

    /**
     *界面销毁持有引用
     */
    void detachView();

}
