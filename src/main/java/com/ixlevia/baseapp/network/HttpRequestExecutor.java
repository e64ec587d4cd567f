/*
 * Sends every HTTP request through one shared instance, which forwards each call to
 * RetrofitManager's singleton. A wrapped-result request made without a lifecycle subject borrows
 * one from the current activity when that activity is a WmsBaseActivity. This binds the request to
 * that screen's lifecycle events. If there is no current activity, or it is another kind, the
 * unbound RetrofitManager call is used instead. Raw-data requests are passed straight through,
 * with or without a subject, and no activity is looked up for them.
 */
package com.ixlevia.baseapp.network;

import android.app.Activity;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.ui.activity.WmsBaseActivity;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.baseserver.BaseHttpResult;
import com.ixlevia.network.callback.NetCallback;
import com.ixlevia.network.common.IHttpRequestExecutor;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * http请求 统一执行，所有的请求通过该类执行
 */
public class HttpRequestExecutor implements IHttpRequestExecutor {

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static HttpRequestExecutor mInstance = new HttpRequestExecutor();

    public static HttpRequestExecutor getInstance() {
        return mInstance;
    }

    private HttpRequestExecutor() {
    }

    @Override
    public <T> void execute(Observable<? extends BaseHttpResult<T>> observable, BehaviorSubject<ActivityEvent> lifecycleSubject, NetCallback<T> netCallback) {
        RetrofitManager.getInstance().execute(observable, lifecycleSubject, netCallback);
    }

    @Override
    public <T> void execute(Observable<? extends BaseHttpResult<T>> observable, NetCallback<T> netCallback) {
        Activity currentActivity = ActivityManager.currentActivity();
        // Only WmsBaseActivity exposes getLifecycleSubject(), so any other activity, or none,
        // takes the unbound branch.
        if (currentActivity != null && currentActivity instanceof WmsBaseActivity) {
            // Goes through the three-argument overload above so the subject-bound path lives in
            // one place.
            execute(observable, ((WmsBaseActivity) currentActivity).getLifecycleSubject(), netCallback);
        } else {
            RetrofitManager.getInstance().execute(observable, netCallback);
        }
    }

    @Override
    public <T> void executeRawData(Observable<T> observable, BehaviorSubject<ActivityEvent> lifecycleSubject, NetCallback<T> netCallback) {
        RetrofitManager.getInstance().executeRawData(observable, lifecycleSubject, netCallback);
    }

    @Override
    public <T> void executeRawData(Observable<T> observable, NetCallback<T> netCallback) {
        // Unlike the wrapped-result overload, this one never looks up the current activity's
        // lifecycle subject.
        RetrofitManager.getInstance().executeRawData(observable, netCallback);
    }

}
