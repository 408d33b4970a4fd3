/*
 * Callbacks a screen implements to show empty, error, loading and toast states.
 */
package com.lornevio.teacher_xia.base;

public interface LoadingView {

    void showEmpty(String msg);

    void showError();

    void showLoading();

    void hideLoading();

    void showToast(String msg);

}
