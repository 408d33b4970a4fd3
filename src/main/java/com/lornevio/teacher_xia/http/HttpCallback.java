/*
 * Hooks a request calls at start, finish, success and failure.
 */
package com.lornevio.teacher_xia.http;

public interface HttpCallback<T> {
    void onRequestStart();

    void onRequestFinish();

    void onSuccess(T t);

    void onFailure(String msg);
}
