/*
 * Uploads local image files to OSS and reports progress, success or failure to a listener, tagged
 * with the position index the caller passed in. Both upload methods run the same RxJava chain.
 * They get or lazily create one shared OSSClient, build an object key from the configured group
 * folder plus a random 32-character name that keeps the image extension, and queue an asynchronous
 * put. The client gets its credentials from a federation provider that reads OssConfigManager's
 * stored config. The same config's endpoint is fixed into the client on first use, so getOSS needs
 * that config to be present then.
 */
package com.garrolin.appcommunity.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garrolin.libbase.rx.RxUtil;
import com.garrolin.libservice.helper.manager.OssConfigManager;
import com.garrolin.libservice.server.entity.oss.OssConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.Random;

public class UploadManager {

    private static volatile UploadManager instance;

    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    private UploadManager() {

    }

    public static final String TAG = "UploadManager";

    /**
     * Every callback carries back the position given to the upload call, so one listener can tell
     * several uploads apart. The callbacks are invoked from the SDK's progress and completion
     * callbacks, so the Rx scheduler does not decide their thread.
     */
    public interface OnUploadListener {
        void onSuccess(int position, String path, String url);

        void onFailure(int position);

        void onProgress(int position, long currentSize, long totalSize);
    }

    private OSSCustomSignerCredentialProvider credentialProvider = null;

    private OSS oss;
    /**
     * Created on the first getOSS call and reused for every later upload, so its endpoint and
     * settings stay as they were at that moment.
     */
    private OSSClient mOSS;

    /**
     * Returns at once, and results arrive only through the listener. If getting the client or
     * building the request throws, the put is never queued and the subscribe error handler reports
     * onFailure for this position.
     */
    public void uploadAvatar(Context context, int position, File uploadFilePath, OnUploadListener onUploadListener) {
        Observable.just(context).map(new Function<Context, OSS>() {
            @Override
            public OSS apply(Context context) throws Throwable {
                return getOSS(context);
            }
        }).map(new Function<OSS, String>() {
            @Override
            public String apply(OSS oss) throws Throwable {
                final String path = uploadFilePath.getAbsolutePath();
                // The object key is the group folder prefix followed by a random name, for example
                // folder + 32 random characters + ".jpg" for a .jpg file. The bucket name is fixed
                // here rather than read from the config.
                PutObjectRequest put = new PutObjectRequest("example-bucket",
                        OssConfigManager.getInstance().getGroupFolder() + getUUIDByRules32Image(path), path);

                // Each callback checks the listener for null, so with a null listener the upload
                // still runs but reports nothing.
                put.setProgressCallback((request, currentSize, totalSize) -> {
                    if (onUploadListener == null) {
                        return;
                    }
                    onUploadListener.onProgress(position, currentSize, totalSize);
                });
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (onUploadListener == null) {
                            return;
                        }
                        // Reports the object key relative to the bucket, not a full URL; no domain
                        // is added here.
                        String url = request.getObjectKey();
                        onUploadListener.onSuccess(position, path, url);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // The SDK passes a client exception for local failures and a service
                        // exception for server replies, and either one may be null, hence the
                        // separate checks.
                        if (serviceException != null) {
                            serviceException.printStackTrace();
                        }
                        if (clientException != null) {
                            clientException.printStackTrace();
                        }
                        if (onUploadListener == null) {
                            return;
                        }
                        onUploadListener.onFailure(position);
                    }
                });
                // Emitted as soon as the put is queued, not when the upload finishes; subscribe()
                // ignores the value and passes errors to onFailure.
                return path;
            }
        }).compose(RxUtil.ioToMain()).subscribe(p -> {
        }, throwable -> {
            throwable.printStackTrace();
            if (onUploadListener != null) {
                onUploadListener.onFailure(position);
            }
        });
    }

    /**
     * 上传图片
     */
    public void uploadPic(Context context, int position, File uploadFilePath, OnUploadListener onUploadListener) {
        // Uploads an image using the same key scheme, bucket and listener callbacks as
        // uploadAvatar.
        Observable.just(context).map(new Function<Context, OSS>() {
            @Override
            public OSS apply(Context context) throws Throwable {
                return getOSS(context);
            }
        }).map(new Function<OSS, String>() {
            @Override
            public String apply(OSS oss) throws Throwable {
                final String path = uploadFilePath.getAbsolutePath();
                PutObjectRequest put = new PutObjectRequest("example-bucket",
                        OssConfigManager.getInstance().getGroupFolder() + getUUIDByRules32Image(path), path);
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        if (onUploadListener == null) {
                            return;
                        }
                        onUploadListener.onProgress(position, currentSize, totalSize);
                    }
                });
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (onUploadListener == null) {
                            return;
                        }
                        String url = request.getObjectKey();
                        onUploadListener.onSuccess(position, path, url);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        if (serviceException != null) {
                            serviceException.printStackTrace();
                        }
                        if (clientException != null) {
                            clientException.printStackTrace();
                        }
                        if (onUploadListener == null) {
                            return;
                        }
                        onUploadListener.onFailure(position);
                    }
                });
                return path;
            }
        }).compose(RxUtil.ioToMain()).subscribe();
    }

    /**
     * Returns a provider rather than a fixed token, so the SDK can fetch a fresh token when it
     * needs one. Each fetch builds the token from the config stored at that moment.
     */
    public static OSSFederationCredentialProvider newCustomSignerCredentialProvider() {
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {

            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                OssConfig config = OssConfigManager.getInstance().getConfig();
                // 构造OSSFederationToken
                return new OSSFederationToken(config.getAccessKeyId(), config.getAccessKeySecret(),
                        config.getSecurityToken(),
                        config.getExpiration());
            }
        };
        return credentialProvider;
    }

    /**
     * 生成32位随机文件名，按原路径保留图片后缀
     */
    public static String getUUIDByRules32Image(String path) {
        // Starts as null so that a failure before the buffer exists can be detected below.
        StringBuffer uuid = null;
        try {
            uuid = new StringBuffer();
            Random rd = new Random();
            String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            // Draws 32 indexes in 0..61 from the 62-character alphabet. For example, index 0 gives
            // 'a', 26 gives 'A', 52 gives '0' and 61 gives '9'.
            for (int i = 0; i < 32; i++) {
                int next = rd.nextInt(62);
                uuid.append(chars.substring(next, next + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is null only when building failed before the buffer existed; every such call then
        // returns the same fixed name.
        if (uuid == null) {
            return "getUUIDByRules32Image.png";
        }
        // The suffix match is case-sensitive and keeps only .jpg, .jpeg and .gif. For example,
        // "a/b.JPG" or "a/b.webp" ends up as .png, and so does an empty or null path.
        if (!TextUtils.isEmpty(path)) {
            if (path.endsWith(".jpg")) {
                return uuid + ".jpg";
            } else if (path.endsWith(".jpeg")) {
                return uuid + ".jpeg";
            } else if (path.endsWith(".gif")) {
                return uuid + ".gif";
            }
        }
        return uuid + ".png";
    }

    private OSS getOSS(Context context) {
        if (mOSS == null) {
            OSSFederationCredentialProvider credentialProvider;
            credentialProvider = newCustomSignerCredentialProvider();
            // These settings apply to every upload because the client is built only once: 15,000
            // ms connection and socket timeouts, at most five concurrent requests, and up to two
            // retries after a failure.
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试2次
            // The config's endpoint is read only here, when the client is first created.
            mOSS = new OSSClient(context, OssConfigManager.getInstance().getConfig().getEndpoint(), credentialProvider, conf);
        }
        return mOSS;
    }
}
