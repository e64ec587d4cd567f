/*
 * Runs Rx observables and reports results to a NetCallback typed on the payload, either from a
 * BaseHttpResult envelope or as raw values, optionally tied to an activity lifecycle subject.
 */
package com.ixlevia.network.common;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.ixlevia.network.baseserver.BaseHttpResult;
import com.ixlevia.network.callback.NetCallback;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Each pair of overloads differs only by the lifecycle subject, and the enveloped and raw variants
 * differ in what the observable emits.
 */
public interface IHttpRequestExecutor {

    <T> void execute(Observable<? extends BaseHttpResult<T>> observable,
            NetCallback<T> callback);

    <T> void execute(Observable<? extends BaseHttpResult<T>> observable,BehaviorSubject<ActivityEvent> lifecycle,
            NetCallback<T> callback);

    <T> void executeRawData(Observable<T> observable,BehaviorSubject<ActivityEvent> lifecycle,
            NetCallback<T> callback);

    <T> void executeRawData(Observable<T> observable,
                            NetCallback<T> callback);
}
