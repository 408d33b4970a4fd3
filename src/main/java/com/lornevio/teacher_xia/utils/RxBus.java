/*
 * Single app-wide bus. Posts go through a SerializedSubject, so calls from different threads are
 * delivered one at a time. Each subscriber sees only the events of the requested class, or its
 * subclasses, that are posted after it subscribes.
 */
package com.lornevio.teacher_xia.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/** App-wide event bus: posted events reach the current subscribers of their type. */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        // ofType filters with an instance check, so subclasses of type also pass.
        return bus.ofType(type);
    }
}
