package com.lornevio.teacher_xia.http;

// Screen-side request callback: onStart2/onComplete2 are HttpCallback's start and finish hooks.
public interface ResponseCallback<T> extends HttpCallback<T> {
    default void onStart2() {
    }

    default void onComplete2() {
    }

    @Override
    default void onRequestStart() {
        onStart2();
    }

    @Override
    default void onRequestFinish() {
        onComplete2();
    }
}
