/*
 * Singleton network layer over Retrofit, OkHttp, Gson and RxJava 2; init must run once before
 * getInstance, create or any execute call. Service interfaces come from create and are cached per
 * class. Each execute call wraps the caller's NetCallback, checks connectivity, runs the
 * Observable on the io scheduler and delivers results on the main thread. Envelope results are
 * unwrapped and errors are turned into localized messages. Global headers live in the
 * RetrofitBuilder kept by the instance and are re-read on every request, so replacing them after
 * init takes effect.
 */
package com.ixlevia.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.ixlevia.network.baseserver.BaseHttpResult;
import com.ixlevia.network.callback.NetCallback;
import com.ixlevia.network.callback.NetCallbackAdapter;
import com.ixlevia.network.common.BooleanTypeAdapter;
import com.ixlevia.network.common.IHttpRequestExecutor;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import org.json.JSONException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit统一管理：创建接口Service，执行请求并把结果分发到NetCallback
 * 请求在io线程执行，回调都在主线程
 */
public class RetrofitManager implements IHttpRequestExecutor {
    /**
     * Applied to connect, read and write timeouts alike.
     */
    private static final int TIMEOUT_SECONDS = 30;
    /**
     * Replaced by every init call, which also drops the service cache held by the old instance.
     */
    private static RetrofitManager mInstance;

    private final Context mContext;
    private final RetrofitBuilder mBuilder;
    private final Retrofit mRetrofit;
    /**
     * Maps each service interface to the Retrofit proxy already built for it, so repeated create
     * calls return the same object.
     */
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();
    /**
     * Used to move request start onto the main thread when execute is called from a background
     * thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private RetrofitManager(Context context, RetrofitBuilder builder) {
        // Prefers the application context, so the singleton does not keep an Activity alive; falls
        // back to the given context if it has none.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mBuilder = builder;
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // 每次请求都带上当前的全局Header(可通过RetrofitBuilder.header重新设置)
                    Request.Builder request = chain.request().newBuilder();
                    // The headers map is read at request time, not copied at init, so a later
                    // RetrofitBuilder.header call changes the headers of the next request. Entries
                    // with a null key or value are skipped. request.header replaces any header of
                    // the same name already on the request.
                    for (Map.Entry<String, String> entry : mBuilder.headers.entrySet()) {
                        if (entry.getKey() != null && entry.getValue() != null) {
                            request.header(entry.getKey(), entry.getValue());
                        }
                    }
                    return chain.proceed(request.build());
                });
        // Logs full request and response bodies when enabled; added after the header interceptor,
        // so the logged request includes the global headers.
        if (builder.enableInterceptor) {
            client.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        // Registered for both primitive and boxed boolean, so fields of either type are parsed by
        // BooleanTypeAdapter.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .create();
        // Only the first entry of baseUrls becomes the Retrofit base URL; init has already
        // rejected a null or empty array.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(builder.baseUrls[0])
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Must run before getInstance; a null or empty baseUrls array fails here rather than later,
     * when the constructor reads index 0.
     */
    public static void init(Context context, RetrofitBuilder builder) {
        if (builder.baseUrls == null || builder.baseUrls.length == 0) {
            throw new IllegalArgumentException("baseUrls must be set");
        }
        mInstance = new RetrofitManager(context, builder);
    }

    public static RetrofitManager getInstance() {
        if (mInstance == null) {
            throw new IllegalStateException("You should initialize RetrofitManager before using");
        }
        return mInstance;
    }

    /**
     * The cache check and the put are separate steps, so two threads racing on the first call may
     * each build a proxy; the last put is the one kept.
     */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = mRetrofit.create(service);
            mServices.put(service, instance);
        }
        return (T) instance;
    }

    @Override
    public <T> void execute(Observable<? extends BaseHttpResult<T>> observable, NetCallback<T> callback) {
        execute(observable, null, callback);
    }

    /**
     * The lifecycle subject, when given, ends the subscription on the matching Activity event. A
     * null result reports a data error. A success flag passes getData to onSucceed. Otherwise
     * parseOtherExceptionResult decides: when it returns true, no onFailed is sent from here. When
     * it returns false, the server message is reported, or the generic server error text if the
     * message is empty.
     */
    @Override
    public <T> void execute(Observable<? extends BaseHttpResult<T>> observable, BehaviorSubject<ActivityEvent> lifecycle,
                            NetCallback<T> callback) {
        // Every callback below goes through this wrapper, not through the caller's callback
        // directly.
        final NetCallback<T> cb = new NetCallbackAdapter<>(callback);
        this.<BaseHttpResult<T>>request(observable, lifecycle, cb, result -> {
            if (result == null) {
                cb.onFailed(mContext.getString(R.string.wms_network_data_error));
            } else if (result.isSuccess()) {
                cb.onSucceed(result.getData());
            } else if (!result.parseOtherExceptionResult()) {
                // 特殊错误码(如令牌过期)由结果类自己处理，其余的交给回调
                cb.onFailed(TextUtils.isEmpty(result.getMsg())
                        ? mContext.getString(R.string.wms_network_server_error) : result.getMsg());
            }
        });
    }

    /**
     * For responses without the BaseHttpResult envelope: each emitted value goes straight to
     * onSucceed with no success check.
     */
    @Override
    public <T> void executeRawData(Observable<T> observable, BehaviorSubject<ActivityEvent> lifecycle, NetCallback<T> callback) {
        final NetCallback<T> cb = new NetCallbackAdapter<>(callback);
        request(observable, lifecycle, cb, cb::onSucceed);
    }

    @Override
    public <T> void executeRawData(Observable<T> observable, NetCallback<T> callback) {
        executeRawData(observable, null, callback);
    }

    /**
     * Call order is onStart, then either onNoNet and onComplete with no subscription, or a
     * subscription whose end gives onFailed plus onComplete on error, or onComplete on success.
     * Without a network the Observable is never subscribed, so no request is sent.
     */
    @SuppressWarnings("unchecked")
    private <V> void request(Observable<? extends V> observable, BehaviorSubject<ActivityEvent> lifecycle,
                             NetCallback<?> cb, Consumer<V> onNext) {
        Runnable start = () -> {
            cb.onStart();
            if (!isNetConnected()) {
                cb.onNoNet();
                cb.onComplete();
                return;
            }
            // Work is subscribed on the io scheduler and results are observed on the main thread,
            // so every callback after onStart runs on the main thread.
            Observable<V> o = ((Observable<V>) observable).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            if (lifecycle != null) {
                o = o.compose(RxLifecycleAndroid.bindActivity(lifecycle));
            }
            o.subscribe(new Observer<V>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(V v) {
                    // Consumer.accept declares Exception but Observer.onNext cannot throw checked
                    // exceptions, so any failure is rethrown wrapped in RuntimeException.
                    try {
                        onNext.accept(v);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }

                // An error ends the stream without onComplete from Rx, so onComplete is called
                // here to keep each request ending with exactly one onComplete.
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    cb.onFailed(getErrorMessage(e));
                    cb.onComplete();
                }

                @Override
                public void onComplete() {
                    cb.onComplete();
                }
            });
        };
        // Runs at once on the main thread, otherwise posts, so onStart and onNoNet are also always
        // delivered on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            mMainHandler.post(start);
        }
    }

    /**
     * An HTTP status of 500 or higher maps to the server error text and other statuses to the
     * interface error text, so 404 gives the interface error and 503 the server error.
     * MalformedJsonException is itself an IOException, so the JSON check must come before the
     * IOException branch or malformed JSON would be reported as a network error.
     */
    private String getErrorMessage(Throwable e) {
        int resId;
        if (e instanceof HttpException) {
            resId = ((HttpException) e).code() >= 500 ? R.string.wms_network_server_error : R.string.wms_network_interface_error;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof MalformedJsonException) {
            resId = R.string.wms_network_data_error;
        } else if (e instanceof IOException) {
            resId = R.string.wms_network_network_error;
        } else {
            resId = R.string.wms_network_unknow_error;
        }
        return mContext.getString(resId);
    }

    /**
     * A missing ConnectivityManager or no active network both count as offline.
     */
    private boolean isNetConnected() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Retrofit的配置
     */
    public static class RetrofitBuilder {
        /**
         * Entry 0 is the Retrofit base URL.
         */
        private String[] baseUrls;
        private boolean enableInterceptor;
        /**
         * Volatile because header may replace the map on one thread while the OkHttp interceptor
         * reads it on a network thread.
         */
        private volatile Map<String, String> headers = new HashMap<>();

        public static RetrofitBuilder newBuilder() {
            return new RetrofitBuilder();
        }

        /**
         * 是否打印请求日志
         */
        public RetrofitBuilder enableInterceptor(boolean enableInterceptor) {
            this.enableInterceptor = enableInterceptor;
            return this;
        }

        /**
         * 接口地址，第一个作为Retrofit的baseUrl
         */
        public RetrofitBuilder baseUrls(String... baseUrls) {
            this.baseUrls = baseUrls;
            return this;
        }

        /**
         * 全局Header，再次调用时替换原有的Header
         */
        public RetrofitBuilder header(Map<String, String> header) {
            // Stores a copy, so later changes to the caller's map have no effect. Null clears all
            // global headers.
            this.headers = header == null ? new HashMap<>() : new HashMap<>(header);
            return this;
        }
    }
}
