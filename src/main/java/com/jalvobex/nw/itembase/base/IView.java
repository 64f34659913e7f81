/*
 * View callbacks for loading state, loaded data, load failures and toast messages.
 */
package com.jalvobex.nw.itembase.base;

/**
 *
 * 提供视图接口
 */

public  interface IView<T> {

    void showLoading();

    void hideLoading();

    void loadDataHttpSucess(T t);

    void loadDataFaile(String msg);

    void showToast(String msg);
}
