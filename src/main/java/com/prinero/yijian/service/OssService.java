/*
 * Uploads local files to a fixed OSS bucket and hands the public URL of each stored object back to
 * a listener. The constructor builds the OSS client first and then the progress dialog handler.
 * The client's credential provider fetches temporary keys for the stored user from the app API.
 * uploadFile posts a dialog message and starts an asynchronous put; when the put completes, it
 * posts message code 2 to the handler and calls the listener. The client, context and handler are
 * shared by every upload made through one instance, and a failed upload clears the handler for all
 * later ones.
 */
package com.prinero.yijian.service;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lib.baseui.widget.ProgressDialogHandler;
import com.lib.common.log.LogUtils;
import com.orhanobut.logger.Logger;
import com.prinero.yijian.api.ApiUtil;
import com.prinero.yijian.bean.UploadFileAccessInfo;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;

public class OssService {
    /**
     * Built once in initOSSClient and reused for every put and every URL built from an object
     * name.
     */
    private OSS oss;
    /**
     * Must be an Activity by the time an upload succeeds, because onSuccess casts it to post the
     * listener call to the UI thread.
     */
    private Context context;
    /**
     * Set to null by the first failed upload, after which no later upload on this instance sends
     * any dialog message.
     */
    private ProgressDialogHandler mProgressDialogHandler;

    public OssService(Context context) {
        this.context = context;
        initOSSClient();
        mProgressDialogHandler = new ProgressDialogHandler(context, null, true, true);
    }

    public void initOSSClient() {
        OSSFederationCredentialProvider credentialProvider;
        credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // Runs when the SDK asks the provider for credentials, and reads the user ID from
                // preferences on each call, so the keys belong to whichever user is stored at that
                // moment.
                UploadFileAccessInfo token = ApiUtil.getInstance().uploadAliAccess(SPUtils.getUserId(context));
                if (token != null) {
                    Logger.d(token.toString());
                    return new OSSFederationToken(token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken(), token.getExpiration());
                }
                // Returns null when the API gives no access info, so no federation token is built
                // for that request.
                return null;
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // 系统属性 oss.endpoint 可把上传指向别的服务器(如本机的替身)；地址是 IP 时 SDK 要用 ipWithHeader 作 Host 头
        String endpoint = System.getProperty("oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com");
        conf.setIpWithHeader(Uri.parse(endpoint).getHost());
        oss = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    public void uploadFile(final String objectname, String uploadFilePath, final OssUploadFileListener ossUploadFileListener) {
        // A null or empty object name stops here with a toast, before any dialog message is sent,
        // so the listener receives neither callback in that case.
        if (objectname==null||objectname.equals("")){
            NToast.shortToast("文件名不能为空");
            return;
        }

        //在这里显示dialog
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }

        // The bucket name is fixed here and must match the one used to build the presigned URL in
        // onSuccess.
        PutObjectRequest put = new PutObjectRequest("yijian-xiudian", objectname, uploadFilePath);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.e("=========currentSize: " + currentSize + " totalSize: " + totalSize);
                // Progress is a percentage: 512 of 2048 bytes gives 100 * 0.25 = 25.0. It is only
                // logged, and a totalSize of 0 yields a non-finite double rather than an
                // exception.
                double progress = 100 * (currentSize * 1.0 / totalSize);
                LogUtils.e("==========oss上传进度：progress: "+progress);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (mProgressDialogHandler != null) {
                    mProgressDialogHandler.obtainMessage(2).sendToTarget();
                }
                //这个方法返回的是可执行网址
                String url = oss.presignPublicObjectURL("yijian-xiudian", objectname);
                Logger.d(url);
                //切换到主线程回调
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //成功回调
                        ossUploadFileListener.uploadSuccess(oss.presignPublicObjectURL("yijian-xiudian", objectname));
                    }
                });
            }

            @Override
            // 请求发生异常
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                // Either exception may be set, or both; each is logged on its own, and neither
                // changes what the listener receives.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等

                    Logger.e("UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n  " +
                            "*例如，当网络不可用时，这个异常将被抛出");
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Logger.e("UploadFailure：表示在OSS服务端发生错误");
                    Logger.e("ErrorCode" + serviceException.getErrorCode());
                    Logger.e("RequestId" + serviceException.getRequestId());
                    Logger.e("HostId" + serviceException.getHostId());
                    Logger.e("RawMessage" + serviceException.getRawMessage());
                }
                if (mProgressDialogHandler != null) {
                    mProgressDialogHandler.obtainMessage(2).sendToTarget();
                    mProgressDialogHandler = null;
                }
                Logger.d("999999");
                // Unlike uploadSuccess, this is called directly on whatever thread the SDK runs
                // onFailure, without switching to the UI thread.
                ossUploadFileListener.uploadFaild();
            }
        });
    }

    /**
     * Each upload that passes the name check ends in one of these: the object's URL on success, or
     * a bare failure notice.
     */
    public interface OssUploadFileListener {
        void uploadSuccess(String url);

        void uploadFaild();
    }
}
