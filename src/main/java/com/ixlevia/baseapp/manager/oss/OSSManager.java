/*
 * Wraps the Alibaba OSS Android SDK for uploads, appends, downloads and signed URL creation,
 * keeping one OSSClient per endpoint host in a shared static map. A lazily created singleton,
 * which needs init with a Context first, registers the default endpoint, and setEndPoints can
 * register more. Registration runs on a single background thread, so a client may not be in the
 * map right after it is requested. Each operation parses or takes an endpoint, looks up its client
 * and, for asynchronous calls, posts callback events to the main thread. Credentials come from the
 * static AliyunToken set through setAliyunToken, and the same token decides whether URLs are
 * stripped or signed.
 */
package com.ixlevia.baseapp.manager.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.HttpMethod;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.AppendObjectRequest;
import com.alibaba.sdk.android.oss.model.AppendObjectResult;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.Range;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSManager {
    private static Map<String, OSSClient> ossClientMap = new ConcurrentHashMap<>();


    private OSSManager() {

        // Field initializers run before this body, so endPoint, the credential provider and the
        // executor are already set when the default endpoint is registered.
        initOSS(endPoint);
    }

    /**
     * Lets SDK completion and progress callbacks be reposted so that OSSCallback methods run on
     * the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private static OSSManager mInstance;
    private String endPoint = "https://oss-cn-hangzhou.aliyuncs.com";
    /**
     * Rebuilt from the static token each time the SDK asks for credentials, and null while no
     * token has been set. Signed requests therefore depend on setAliyunToken having been called.
     */
    private OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {

        @Override
        public OSSFederationToken getFederationToken() {
            if (token == null) {
                return null;
            }
            return new OSSFederationToken(token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken(), token.getExpiration());
        }
    };

    private static Context mContext;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        // Keeps the application context rather than the caller's, and every OSSClient is built
        // with it.
        mContext = context.getApplicationContext();
    }

    /**
     * Throws unless init was called earlier with a non-null Context. The instance is created on
     * the first successful call and reused afterwards.
     */
    public static OSSManager getInstance() {
        if (mContext == null) {
            throw new IllegalStateException("You should initialize OSSManager before using,You can initialize in your Application class");
        }
        if (mInstance == null) {
            mInstance = new OSSManager();
        }
        return mInstance;
    }

    /**
     * Same as the five-argument form, using the default endpoint field.
     */
    public void upLoad(String filePath, String bucketName, final String bucketKey, final OSSCallback callback) {
        upLoad(filePath, endPoint, bucketName, bucketKey, callback);
    }

    /**
     * Puts the file asynchronously. On success the callback gets a URL signed for 24*60*60 = 86400
     * seconds (one day) rather than the bare object path. If no client is registered for the
     * endpoint, onFail(null, null) is called and nothing is sent.
     */
    public void upLoad(final String filePath, String endpoint, final String bucketName, final String bucketKey, final OSSCallback callback) {
        System.currentTimeMillis();
        final OSSClient client = getOSSClient(endpoint);
        if (!checkOSS(client, callback)) {
            return;
        }
        PutObjectRequest put = new PutObjectRequest(bucketName, bucketKey, filePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                if (callback == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(currentSize, totalSize);
                    }
                });
            }
        });
        OSSAsyncTask<PutObjectResult> task = client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, final PutObjectResult result) {
                if (callback == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Signing can throw ClientException, which is reported through onFail
                            // with a null service exception.
                            callback.onSuccess(client.presignConstrainedObjectURL(bucketName, bucketKey, 24 * 60 * 60));
                        } catch (ClientException e) {
                            e.printStackTrace();
                            callback.onFail(e, null);
                        }
                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, final ClientException clientExcepion, final ServiceException serviceException) {
                // 请求异常
                if (callback == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(clientExcepion, serviceException);
                    }
                });
            }
        });
        // onStart receives the SDK task, which the caller can keep, for example to cancel it. It
        // runs on the calling thread right after the request is queued.
        if (callback != null) {
            callback.onStart(task);
        }


    }

    /**
     * 同步上传
     *
     * @param filePath
     * @param bucketName
     * @param objectKey
     * @return
     */
    public String upLoadSync(final String filePath, final String bucketName, final String objectKey) {
        return upLoadSync(filePath, endPoint, bucketName, objectKey);
    }

    /**
     * Blocks the calling thread and returns the one-day signed URL. It returns "" when the put or
     * the signing fails for any reason, including a missing client, whose NullPointerException
     * lands in the catch.
     */
    public String upLoadSync(final String filePath, String endpoint, final String bucketName, final String objectKey) {
        final OSSClient client = getOSSClient(endpoint);
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        try {
            client.putObject(put);
            return client.presignConstrainedObjectURL(bucketName, objectKey, 24 * 60 * 60);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Appends data at position offet asynchronously and, on success, returns a one-day signed URL
     * as upLoad does. Unlike upLoad, it does not check for a missing client and never calls
     * onStart.
     */
    public void appendUploadFile(String endpoint, final String bucketName, final String objectKey, byte[] data, long offet, final OSSCallback callback) {
        System.currentTimeMillis();
        final OSSClient ossClient = getOSSClient(endpoint);
        final AppendObjectRequest appendRequest = new AppendObjectRequest(bucketName, objectKey, data);
        appendRequest.setPosition(offet);
        ossClient.asyncAppendObject(appendRequest, new OSSCompletedCallback<AppendObjectRequest, AppendObjectResult>() {
            @Override
            public void onSuccess(AppendObjectRequest request, AppendObjectResult result) {
                if (callback == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onSuccess(ossClient.presignConstrainedObjectURL(bucketName, objectKey, 24 * 60 * 60));
                        } catch (ClientException e) {
                            e.printStackTrace();
                            callback.onFail(e, null);
                        }
                    }
                });
            }

            @Override
            public void onFailure(AppendObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
                // Service error codes are logged even when no callback was given.
                if (serviceException != null) {
                    Logger.w("ServiceException:", serviceException.getErrorCode());
                }
                if (callback == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(clientException, serviceException);
                    }
                });
            }
        });

    }

    public void download(String url, final OSSCallback callback) {
        download(url, 0, callback);
    }

    /**
     * A length of 0 fetches the whole object, and any other value sets a Range starting at byte 0.
     * The URL must parse into bucket, key and endpoint, and that endpoint must already be
     * registered.
     */
    public void download(String url, int length, final OSSCallback callback) {
        final String[] split = getBucketAndKeyByUrl(url);
        if (split == null) {
            callback.onFail(null, null);
            return;
        }
        // split[2] is the endpoint host parsed from the URL, which matches the form of the map
        // key.
        final OSSClient client = getOSSClient(split[2]);
        if (!checkOSS(client, callback)) {
            return;
        }

        GetObjectRequest get = new GetObjectRequest(split[0], split[1]);
        if (length != 0) {
            get.setRange(new Range(0, length));
        }
        OSSAsyncTask<GetObjectResult> task = client.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                InputStream inputStream = result.getObjectContent();

                // The whole body is read into memory as one boxed Byte per byte, on the SDK's
                // callback thread, before the main-thread callback receives it.
                byte[] buffer = new byte[1024];
                int len;
                try {
                    final List<Byte> list = new ArrayList<>();
                    while ((len = inputStream.read(buffer)) != -1) {
                        // 处理下载的数据
                        for (int i = 0; i < len; i++) {
                            list.add(buffer[i]);
                        }
                    }

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onDownloadSuccess(list);
                            }
                        }
                    });
                    // The list is complete before the post, so closing the stream here does not
                    // change what the callback receives.
                    inputStream.close();

                } catch (final IOException e) {
                    // Read errors are wrapped in a ClientException and reported as a client
                    // failure.
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFail(new ClientException(e), null);
                            }
                        }
                    });
                }


            }

            @Override
            public void onFailure(GetObjectRequest request, final ClientException clientExcepion, final ServiceException serviceException) {
                // 请求异常
                if (callback == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(clientExcepion, serviceException);
                    }
                });

            }
        });

        if (callback != null) {
            callback.onStart(task);
        }
    }

    public String[] getBucketAndKeyByUrl(String url) {
        try {
            if (!url.startsWith("http")) {
                // url有误
                return null;

            }
            // When a token is set, the query string is removed first, so a signed URL yields the
            // same key as the plain one.
            url = getSaveUrl(url);
            int end = url.indexOf("//") + 2;
            // The first dot anywhere in the URL ends the bucket. A URL with no dot makes substring
            // throw, which results in null.
            int start = url.indexOf(".");
            String bucket = url.substring(end, start);
            String key = url.substring(url.indexOf("/", end) + 1);
            int beginIndex = bucket.length() + end + 1;
            return new String[]{bucket, key, url.substring(beginIndex, url.indexOf("/", end))};
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reports onFail(null, null) and returns false when no client is registered for the endpoint.
     */
    private boolean checkOSS(OSSClient client, OSSCallback callback) {
        if (client == null) {
            callback.onFail(null, null);
            return false;
        }
        return true;
    }

    private static AliyunToken token;

    public static AliyunToken getAliyunToken() {
        return token;
    }

    /**
     * The credential provider, getSaveUrl and getRealUrl all read this. The last two skip
     * stripping and signing while it is null.
     */
    public static void setAliyunToken(AliyunToken aliyunToken) {
        token = aliyunToken;
    }

    /**
     * One thread runs registrations one at a time in call order, so each containsKey check and its
     * put are not interleaved with another registration.
     */
    private ExecutorService excutorService = Executors.newSingleThreadExecutor();

    private void initOSS(final String endPoint) {
        excutorService.execute(new Runnable() {
            @Override
            public void run() {

                if (TextUtils.isEmpty(endPoint)) {
                    return;
                }

                String endPoint1 = endPoint;
                if (endPoint1.startsWith("http")) {
                    int i = endPoint1.indexOf("//");
                    endPoint1 = endPoint1.substring(i + 2);
                }
                // Each endpoint host gets at most one client, and repeat registrations are
                // skipped.
                if (ossClientMap.containsKey(endPoint1)) {
                    return;
                }

                Logger.w("OSSClient sdk init");
                ossClientMap.put(endPoint1, new OSSClient(mContext, endPoint, credentialProvider));
            }
        });


    }

    /**
     * Registers each endpoint asynchronously and returns this so calls can be chained. A null or
     * empty array does nothing.
     */
    public OSSManager setEndPoints(String[] endPoints) {
        if (endPoints == null || endPoints.length == 0) {
            return this;
        }
        for (String endPoint : endPoints) {
            initOSS(endPoint);
        }
        return this;
    }

    /**
     * @param url
     * @return 不带加密参数的完整url
     */
    public String getSaveUrl(String url) {
        // Returns null for null or empty input, and the input unchanged while no token is set.
        // Otherwise everything from the first "?" on is dropped, so "a/b.png?x=1" becomes
        // "a/b.png".
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (token == null) {
            return url;
        }
        try {

            if (url.contains("?")) {
                int start = url.indexOf("?");
                url = url.substring(0, start);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
        Logger.w("url = " + url);
        return url;
    }

    /**
     * 通过数据库中的URL 拿到全地址的URL
     */

    public String getRealUrl(String url) {
        // Rejects empty input, the literal "null" and strings shorter than the default endpoint.
        // Without a token the input is returned as is; otherwise it is signed again for 30 * 60 =
        // 1800 seconds. A failed parse or any other exception, such as a missing client, returns
        // the input, while a signing ClientException returns "".
        if (TextUtils.isEmpty(url) || url.equals("null") || url.length() < endPoint.length()) {
            return null;
        }
        if (token == null) {
            return url;
        }
        String result;
        try {
            String[] split = getBucketAndKeyByUrl(url);
            if (split == null) {
                return url;
            }
            try {
                OSSClient ossClient = getOSSClient(split[2]);
                int cs = 30 * 60;
                result = ossClient.presignConstrainedObjectURL(split[0], split[1], cs);
            } catch (ClientException e) {
                e.printStackTrace();
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
        Logger.w("url = " + result);
        return result;
    }

    /**
     * Builds a GET URL signed for one hour (3600 * 1000 ms from now) that carries an image resize
     * process. Width and height first pass through DensityUtils.dip2px and then fill a style of
     * the form "image/resize,w_W,h_H,limit_0". Empty input or a URL that does not parse gives "".
     */
    public String getImageUrlBySize(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        width = DensityUtils.dip2px(width);
        height = DensityUtils.dip2px(height);
        String style = "image/resize,w_" + width + ",h_" + height + ",limit_0";
        long time = new Date().getTime();
        Date expire_time = new Date(time + 3600 * 1000);
        // The query is stripped before parsing when a token is set, so an already signed URL can
        // be signed again.
        String[] split1 = getInstance().getBucketAndKeyByUrl(getInstance().getSaveUrl(url));
        if (split1 == null) {
            return "";
        }
        GeneratePresignedUrlRequest generatePresignedUrlRequest =
                new GeneratePresignedUrlRequest(split1[0], split1[1], expire_time.getTime(), HttpMethod.GET);
        generatePresignedUrlRequest.setProcess(style);
        try {
            OSSClient ossClient = getOSSClient(split1[2]);
            return ossClient.presignConstrainedObjectURL(generatePresignedUrlRequest);
        } catch (ClientException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Normalizes the endpoint to the host form used as the map key. It logs and returns null when
     * that endpoint was never registered or its background registration has not finished yet.
     */
    private OSSClient getOSSClient(String endpoint) {
        if (!TextUtils.isEmpty(endpoint)) {
            if (endpoint.startsWith("http")) {
                endpoint = endpoint.substring(endpoint.indexOf("//") + 2);
            }
        }
        OSSClient ossClient = ossClientMap.get(endpoint);
        if (ossClient == null) {
            Logger.w("you should init endPoint(" + endpoint + ") before using");
        }
        return ossClient;
    }
}
