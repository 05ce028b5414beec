/*
 * Builds the app's Retrofit and OkHttp stack and the RxJava plumbing that drives it. init stores
 * the context, builds an OkHttpClient with an 80 MB disk cache, body logging and cacheInterceptor
 * as a network interceptor, then builds Retrofit on HOST and creates the ApiService proxy, so init
 * must run before apiService is used. cacheInterceptor attaches the stored access token and an
 * encrypted sign header to each network request, asks for a token refresh once the stored token
 * time is over six days old, and on a 401 tears down device links, clears the session and opens
 * the login screen. toSubscribe runs calls on the IO scheduler and delivers results on the main
 * thread, and HandleFuc unwraps HttpResult envelopes into their data.
 */
package com.prinero.yijian.api;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.lib.common.host.HostHelper;
import com.lib.utils.activity.ActivityUtils;
import com.orhanobut.logger.Logger;
import com.prinero.yijian.api.common.APIException;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.api.inter.ApiService;

import com.prinero.yijian.mvp.ui.login.LoginBeforeActivity;
import com.prinero.yijian.util.AESUtil;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.LztLog;
import com.prinero.yijian.util.NetUtil;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.wificonect.TcpSocketClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    /**
     * 电子商城 页面
     */
    public static final String STORE_URL = "https://web.shop.example/vue/web/index.html?page=/vue/dist/views/home.js&store=5cecd5f4e4e7766945da9ec2";
    public static final String STORE_DATA_URL = "https://web.shop.example/vue/web/index.html?page=/vue/dist/views/blank.js&store=5a0a839eaf974a000898675f";
    public static final String STORE_ORDER_URL = "https://web.shop.example/vue/web/index.html?page=/vue/dist/views/order.js&store=5cecd5f4e4e7766945da9ec2";
    public static final String USER_CENTER_URL = "https://web.shop.example/vue/web/index.html?page=/vue/dist/views/personal.js&store=5cecd5f4e4e7766945da9ec2";
    /**
     * 游戏页
     */
    public static final String GAMEURL = "http://game.shop.example/main/";

    /**
     * These hosts are read from HostHelper once, when the Api class is first initialized, so a
     * host changed in HostHelper later is not seen here.
     */
    static String WEATHER_HOST = HostHelper.getInstance().getWeatherHost();
    public static final String HOST = HostHelper.getInstance().getHost();
    public static final String BAIKE_UEL = HostHelper.getInstance().getBaiKeHost();

    /**
     * Created in init only while null, so calling init again rebuilds the client and Retrofit but
     * keeps the proxy made from the first Retrofit.
     */
    ApiService apiService;
    OkHttpClient mOkHttpClient;
    protected Retrofit mRetrofit;
    /**
     * Set by init; tokenInterceptor reads it on every call, so it must not run before init.
     */
    public Context mContext;

    /**
     * 86400 seconds is one day; it becomes the max-stale value in the Cache-Control header written
     * onto network responses.
     */
    private static final long CACHE_STALE_SEC = 86400L;
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    //添加token请求头
    public Interceptor tokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String token = SPUtils.getAccessToken(mContext);
            Request request = chain.request();
            // Offline, FORCE_CACHE makes OkHttp answer from the disk cache alone, which yields a
            // 504 response when nothing is cached.
            if (!NetUtil.isNetworkAvailable(mContext)) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .header("Authorization", token)
                        .header("Accept", "application/yijian.v1+json")
                        .build();
            } else if (NetUtil.isNetworkAvailable(mContext)) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .header("Authorization", token)
                        .header("Accept", "application/yijian.v1+json")
                        .build();
            }
            Response response = chain.proceed(request);

            if (NetUtil.isNetworkAvailable(mContext)) {
                response = response.newBuilder()
                        .header("Cache-Control", "public, " + CACHE_CONTROL_CACHE)
                        .header("Authorization", token)
                        .header("Accept", "application/yijian.v1+json")
                        .removeHeader("Pragma")
                        .build();
            }

            return response;
        }
    };
    //刷新token
    public static Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The sign covers fixed fields plus the current timestamp, is AES-CBC encrypted, then
            // Base64 encoded with NO_WRAP so it fits on one header line; if encryption throws,
            // dataBase64Sign stays null.
            String dataSignStr = "did=1&mobileType=1"
                    + "&time=" + ApiUtil.getInstance().getTimestamps() + "&version=V1";
            Log.i("cacheInterceptor", "intercept: sign = " + dataSignStr);
            String dataBase64Sign = null;
            try {
                byte[] xx = dataSignStr.getBytes();
                byte[] dataSign = AESUtil.AES_cbc_encrypt(xx);
                dataBase64Sign = Base64.encodeToString(dataSign, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 518400000 ms is 6 × 86400000, six days; a token saved seven days ago gives l ≈
            // 604800000, which is over the limit, so a refresh is requested before the token is
            // read below.
            long timeInMillis = SPUtils.getTokenTime(HostHelper.getInstance().getAppContext());
            long l = System.currentTimeMillis() - timeInMillis;
            if (l > 518400000L) {
                //存的token的时间 比 现在时间 减少AccessToken 快超过6天，手动刷新token
                ApiUtil.getInstance().refreshAccessUserToken();
            }
            String token = SPUtils.getAccessToken(HostHelper.getInstance().getAppContext());
            Request request = chain.request();
            Request targetRequest = null;
            // Same cache choice as tokenInterceptor: force the cache offline and the network
            // online, with the token, Accept and sign headers set in both cases.
            if (!NetUtil.isNetworkAvailable(HostHelper.getInstance().getAppContext())) {
                targetRequest = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .header("Authorization", token)
                        .header("Accept", "application/yijian.v1+json")
                        .header("sign", dataBase64Sign)
                        .build();
                request = targetRequest;
            } else if (NetUtil.isNetworkAvailable(HostHelper.getInstance().getAppContext())) {
                targetRequest = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .header("Authorization", token)
                        .header("Accept", "application/yijian.v1+json")
                        .header("sign", dataBase64Sign)
                        .build();

                request = targetRequest;
            }

            Response response = chain.proceed(request);
            // As a network interceptor this runs on the response before OkHttp caches it, so the
            // rewritten Cache-Control is what the cache stores.
            if (NetUtil.isNetworkAvailable(HostHelper.getInstance().getAppContext())) {
                response = response.newBuilder()
                        .header("Cache-Control", "public, " + CACHE_CONTROL_CACHE)
                        .header("Authorization", token)
                        .header("Accept", "application/yijian.v1+json")
                        .header("sign", dataBase64Sign)
                        .removeHeader("Pragma")
                        .build();
            }
            try {
                // A 401 ends the session: the TCP socket and every BLE device are disconnected,
                // the token is set to empty and the data set type to -1, and any exception here is
                // swallowed so the response is still returned.
                if (response.code() == 401) {
                    TcpSocketClient.Stop();
                    BleManager.getInstance().disconnectAllDevice();
                    Log.i("refreshAccessUserToken", "response: ");
                    //   token过期  返回登陆页面
                    SPUtils.setAccessToken(HostHelper.getInstance().getAppContext(), "");
                    SPUtils.setDataSetType(HostHelper.getInstance().getAppContext(), -1);
                    // A 401 on a URL ending in unReadMsgCnt still clears the session but does not
                    // open the login screen.
                    if (!request.url().url().toString().endsWith("unReadMsgCnt")) {
                        Intent intent = new Intent(HostHelper.getInstance().getAppContext(), LoginBeforeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  //从非Activity的Context启动需要新任务
                        ActivityUtils.launchActivity(HostHelper.getInstance().getAppContext(), intent);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }
    };

    /**
     * Order matters: the context is needed for the cache directory, and initRetrofit needs the
     * client built by initOkHttpClient.
     */
    public void init(Context mContext) {
        this.mContext = mContext;
        initOkHttpClient(mContext);
        initRetrofit();

        if (apiService == null) {
            apiService = mRetrofit.create(ApiService.class);
        }
    }

    private void initOkHttpClient(Context mContext) {
        //缓存
        File cacheFile = new File(AppUtil.getCacheDir(mContext), "HttpCache");//缓存文件夹
        // 1024 * 1024 * 80 is 83,886,080 bytes in the HttpCache folder under the app cache
        // directory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 80);//缓存文件大小 80M

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The logging interceptor runs at application level, so it logs requests before
        // cacheInterceptor adds the token and sign headers; cacheInterceptor runs only for calls
        // that reach the network.
        mOkHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .retryOnConnectionFailure(true)//失败重连接
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)    //连接超时
                .readTimeout(10, TimeUnit.SECONDS)      //读取时间
                .writeTimeout(10, TimeUnit.SECONDS)    //写入时间
                .build();
    }


    /**
     * Buffers the whole response body and reads a clone of the buffer, so the JSON can be logged
     * while the original body stays readable for the caller.
     */
    public Interceptor loggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            //request
            Buffer requestBuffer = new Buffer();
            if (request.body() != null) {
                request.body().writeTo(requestBuffer);
            } else {
                LztLog.d("LogTAG", "request.body() == null");
            }
            //response
            Response response = chain.proceed(request);
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            String result = buffer.clone().readString(Charset.forName("UTF-8"));
            Logger.json(result);
            return response;
        }
    };

    /**
     * 创建retrofit对象
     */
    private void initRetrofit() {
        // Retrofit rejects a base URL whose path does not end in '/', so HOST must end with one.
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * 请求数据统一处理
     */
    <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        // Work and disposal run on the IO scheduler and callbacks come on the main thread, so
        // observers such as ProgressSubscriber can touch the UI.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 处理重新登陆问题
     *
     * @param <T>
     */
    public class HandleFuc<T> implements Function<HttpResult<T>, T> {
        @Override
        public T apply(HttpResult<T> httpResult) {
            // An expired token only triggers a refresh and still returns httpResult.data without
            // throwing; any other failure throws APIException, which RxJava routes to the
            // observer's onError with the server code and message.
            if (httpResult.isTokenExpired()) {
                //token过期  刷新接口
                ApiUtil.getInstance().refreshAccessUserToken();
            } else if (!httpResult.isSuccess()) {
                throw new APIException(httpResult.getCode(), httpResult.getMessage());
            }
            return httpResult.data;
        }
    }
}
