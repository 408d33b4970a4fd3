/*
 * Keyed event bus. Each register call creates its own PublishSubject under the key. unregister
 * removes it and drops the key once its list is empty. post copies that key's list under the lock,
 * then emits outside it. Posting to a key with no registrations does nothing.
 */
package com.lornevio.teacher_xia.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/** Event bus keyed by name: values posted under a key reach the observables registered under it until unregistered. */
public class RxKeyedBus {
    private static final RxKeyedBus INSTANCE = new RxKeyedBus();
    private final Map<String, List<Subject>> subjects = new HashMap<>();

    public static RxKeyedBus getInstance() {
        return INSTANCE;
    }

    public synchronized <T> Observable<T> register(String key, Class<T> type) {
        // The type argument only fixes the observable's element type; posted values are not
        // checked against it.
        Subject<T, T> subject = PublishSubject.create();
        List<Subject> list = subjects.get(key);
        if (list == null) {
            subjects.put(key, list = new ArrayList<>());
        }
        list.add(subject);
        return subject;
    }

    public synchronized void unregister(String key, Observable<?> observable) {
        List<Subject> list = subjects.get(key);
        // Removal matches the exact observable returned by register; an unknown one leaves the map
        // unchanged.
        if (list != null && list.remove(observable) && list.isEmpty()) {
            subjects.remove(key);
        }
    }

    @SuppressWarnings("unchecked")
    public void post(String key, Object value) {
        List<Subject> list;
        synchronized (this) {
            // The copy is taken under the lock and emitted outside it, so a subscriber that
            // registers or unregisters during delivery neither changes the list being iterated nor
            // holds up other callers.
            list = subjects.containsKey(key) ? new ArrayList<>(subjects.get(key)) : new ArrayList<Subject>();
        }
        for (Subject subject : list) {
            subject.onNext(value);
        }
    }
}
