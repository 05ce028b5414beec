/*
 * Singleton wrapper around the Retrofit ApiService inherited from Api. Most calls map the response
 * through HandleFuc and pass the Observable to toSubscribe with the caller's Observer. Long sport
 * uploads are sent as field maps that pair a name array with positional values. Token refresh and
 * the OSS credential fetch run synchronously on the calling thread.
 */
package com.prinero.yijian.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.common.host.HostHelper;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.bean.LabelListBean;
import com.prinero.yijian.bean.UploadFileAccessInfo;
import com.prinero.yijian.bean.college.EncyclopediasListBean;
import com.prinero.yijian.bean.college.course.CourseListBean;
import com.prinero.yijian.bean.home.AddSportDataBean;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;
import com.prinero.yijian.bean.home.AddWeightRecordBean;
import com.prinero.yijian.bean.home.GetWeightListBean;
import com.prinero.yijian.bean.home.SportIndexBean;
import com.prinero.yijian.bean.login.LoginBean;
import com.prinero.yijian.bean.message.MessageBean;
import com.prinero.yijian.bean.message.MessageSetBean;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.util.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 旧接口的调用：ApiService 的结果经 HandleFuc 取出 data（业务错误成 APIException），
 * 返回整个 HttpResult 的接口由调用者自己看 code
 */
public class ApiUtil extends Api {

    /**
     * The order must match the argument order in addHeartRateData, because fields pairs names with
     * values by index. addSportData passes only the first 23 values, so id and the two names after
     * it are never sent.
     */
    private static final String[] SPORT_FIELDS = {"user_id", "sport_type", "equip_id", "total_kilometer", "total_time",
            "total_kcal", "total_step", "space_data", "speed_data", "stride_data", "rate_stride_data", "anaerobic_time",
            "power_time", "heart_lung_time", "fat_time", "warm_relax_time", "sport_start_time", "sport_end_time",
            "sport_mode", "goal_type", "goal", "distance_data", "heartrate_datas", "id", "eight_hour_heart_rate",
            "heart_rate_programme_id"};

    private static ApiUtil sInstance;

    /**
     * Synchronized lazy creation. init runs once, with the context taken from HostHelper at first
     * use.
     */
    public static synchronized ApiUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ApiUtil();
            sInstance.init(HostHelper.getInstance().getAppContext());
        }
        return sInstance;
    }

    /**
     * 签名用的时间戳（秒）
     */
    public long getTimestamps() {
        // Drops the milliseconds by integer division, so 1234567 ms becomes 1234 s.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 同步刷新 token 并保存；不经过 cacheInterceptor（它会再次判断是否需要刷新）
     */
    public synchronized void refreshAccessUserToken() {
        // Synchronized, so concurrent refreshes run one after another. The second one sends the
        // token the first one has already saved.
        Context context = HostHelper.getInstance().getAppContext();
        try {
            // Uses the shared HOST but its own empty POST body and Authorization header, sending
            // the stored token as it is.
            Request request = new Request.Builder().url(HOST + "refreshToken")
                    .header("Authorization", SPUtils.getAccessToken(context))
                    .post(RequestBody.create(null, new byte[0]))
                    .build();
            // A fresh OkHttpClient with no interceptors, separate from the Retrofit client.
            // execute blocks the calling thread until the response arrives.
            String body = new OkHttpClient().newCall(request).execute().body().string();
            HttpResult<String> result = new Gson().fromJson(body, new TypeToken<HttpResult<String>>() {
            }.getType());
            // The stored token changes only on a success code with non-empty data. Any other
            // result leaves the old token in place.
            if (result != null && result.isSuccess() && !TextUtils.isEmpty(result.data)) {
                SPUtils.setAccessToken(context, result.data);
            }
        } catch (Exception e) {
            // Network and parse errors are swallowed, so the caller cannot tell whether the
            // refresh worked.
            e.printStackTrace();
        }
    }

    /**
     * OSS 上传凭证，同步调用（OSS SDK 在自己的线程里取），失败返回 null
     */
    public UploadFileAccessInfo uploadAliAccess(long userId) {
        try {
            // blockingFirst waits on the calling thread. Errors from the call or from HandleFuc
            // end in the catch and return null.
            return apiService.uploadAliAccess(userId).map(new HandleFuc<UploadFileAccessInfo>()).blockingFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void getMyFavorite(Observer<EncyclopediasListBean> subscriber, String userId, String collectType) {
        toSubscribe(apiService.getMyFavorite(userId, collectType).map(new HandleFuc<EncyclopediasListBean>()), subscriber);
    }

    public void getMyCourseList(Observer<CourseListBean> subscriber, String userId, int page, int pageSize) {
        toSubscribe(apiService.getMyCourseList(userId, page, pageSize).map(new HandleFuc<CourseListBean>()), subscriber);
    }

    public void getRecommCourseList(Observer<CourseListBean> subscriber, String userId, int page) {
        toSubscribe(apiService.getRecommCourseList(userId, page).map(new HandleFuc<CourseListBean>()), subscriber);
    }

    public void finishCourseChapter(Observer<HttpResult> subscriber, String userId, String chapterId) {
        // No HandleFuc, so a business failure arrives in onNext as an HttpResult and the caller
        // must check code. The same holds for every method below that passes HttpResult.
        toSubscribe(apiService.finishCourseChapter(userId, chapterId), subscriber);
    }

    public void totalKm(Observer<Map<String, Float>> subscriber, long userId, int deviceType) {
        // Data is a name-to-number map for the given user and device type.
        toSubscribe(apiService.totalKm(userId, deviceType).map(new HandleFuc<Map<String, Float>>()), subscriber);
    }

    public void ownMessage(Observer<OwnMessageBean> subscriber, long userId) {
        toSubscribe(apiService.ownMessage(userId).map(new HandleFuc<OwnMessageBean>()), subscriber);
    }

    public void getSportIndex(Observer<SportIndexBean> subscriber, long userId) {
        toSubscribe(apiService.getSportIndex(userId).map(new HandleFuc<SportIndexBean>()), subscriber);
    }

    public void addUserPlan(Observer<HttpResult> subscriber, long userId, int planType, int planId) {
        toSubscribe(apiService.addUserPlan(userId, planType, planId), subscriber);
    }

    public void deleteHealthRecord(Observer<HttpResult> subscriber, long id, int source) {
        toSubscribe(apiService.deleteHealthRecord(id, source), subscriber);
    }

    public void getWeightList(Observer<GetWeightListBean> subscriber, long userId, int page) {
        toSubscribe(apiService.getWeightList(userId, page).map(new HandleFuc<GetWeightListBean>()), subscriber);
    }

    public void addWeightRecord(Observer<AddWeightRecordBean> subscriber, long userId, float weight) {
        toSubscribe(apiService.addWeightRecord(userId, weight).map(new HandleFuc<AddWeightRecordBean>()), subscriber);
    }

    public void updateWeightGoal(Observer<HttpResult> subscriber, long userId, float weight) {
        toSubscribe(apiService.updateWeightGoal(userId, weight), subscriber);
    }

    public void addScoreData(Observer<HttpResult> subscriber, long userId, int step, int id) {
        toSubscribe(apiService.addScoreData(userId, step, id), subscriber);
    }

    public void addHeartRateData(Observer<AddSportDataResultInfo> subscriber, long user_id, int sport_type, int equip_id,
                                 double total_kilometer, int total_time, float total_kcal, int total_step,
                                 String space_data, String speed_data, String stride_data, String rate_stride_data,
                                 int anaerobic_time, int power_time, int heart_lung_time, int fat_time,
                                 int warm_relax_time, long sport_start_time, long sport_end_time, int sport_mode,
                                 int goal_type, String goal, String distance_data, String heartrate_datas, int id,
                                 int eight_hour_heart_rate, String heart_rate_programme_id) {
        // Primitives are boxed and never null, so only null Strings or Objects are left out of the
        // form.
        Map<String, Object> fields = fields(SPORT_FIELDS, user_id, sport_type, equip_id, total_kilometer, total_time,
                total_kcal, total_step, space_data, speed_data, stride_data, rate_stride_data, anaerobic_time,
                power_time, heart_lung_time, fat_time, warm_relax_time, sport_start_time, sport_end_time, sport_mode,
                goal_type, goal, distance_data, heartrate_datas, id, eight_hour_heart_rate, heart_rate_programme_id);
        toSubscribe(apiService.addHeartRateData(fields).map(new HandleFuc<AddSportDataResultInfo>()), subscriber);
    }

    public void addSportData(Observer<AddSportDataResultInfo> subscriber, long user_id, int sport_type, int equip_id,
                             double total_kilometer, int total_time, float total_kcal, int total_step,
                             String space_data, String speed_data, String stride_data, String rate_stride_data,
                             int anaerobic_time, int power_time, int heart_lung_time, int fat_time,
                             int warm_relax_time, long sport_start_time, long sport_end_time, int sport_mode,
                             int goal_type, String goal, String distance_data, String heartrate_datas) {
        // 23 values against 26 names: fields stops at the values length, so the extra names are
        // ignored.
        Map<String, Object> fields = fields(SPORT_FIELDS, user_id, sport_type, equip_id, total_kilometer, total_time,
                total_kcal, total_step, space_data, speed_data, stride_data, rate_stride_data, anaerobic_time,
                power_time, heart_lung_time, fat_time, warm_relax_time, sport_start_time, sport_end_time, sport_mode,
                goal_type, goal, distance_data, heartrate_datas);
        toSubscribe(apiService.addSportData(fields).map(new HandleFuc<AddSportDataResultInfo>()), subscriber);
    }

    /**
     * 计划跑的分段数据以 JSON 放在 sport_data 里
     */
    public void addSportPlanData(Observer<AddSportDataResultInfo> subscriber, long user_id, int sport_type, String equip_id,
                                 int plan_type, int plan_programme_id, List<AddSportDataBean> sport_data) {
        // equip_id is a String here, unlike the int in the other uploads. Gson turns a null list
        // into the text "null", which is still submitted.
        Map<String, Object> fields = fields(new String[]{"user_id", "sport_type", "equip_id", "plan_type",
                        "plan_programme_id", "sport_data"}, user_id, sport_type, equip_id, plan_type, plan_programme_id,
                new Gson().toJson(sport_data));
        // The plan upload has its own endpoint, and its segment list travels as one JSON string
        // field.
        toSubscribe(apiService.addSportPlanData(fields).map(new HandleFuc<AddSportDataResultInfo>()), subscriber);
    }

    public void getMessageList(Observer<MessageSetBean> subscriber, String userId, String page, int pageSize) {
        // page is passed as a String, matching the msgList query type.
        toSubscribe(apiService.getMessageList(userId, page, pageSize).map(new HandleFuc<MessageSetBean>()), subscriber);
    }

    public void getMessageContent(Observer<MessageBean> subscriber, String userId, String msgId) {
        toSubscribe(apiService.getMessageContent(userId, msgId).map(new HandleFuc<MessageBean>()), subscriber);
    }

    /**
     * 发验证码，type：1 登录，2 找回密码；业务错误也走 onNext，调用者看 code
     */
    public void sendCode(Observer<HttpResult> subscriber, String phone, String email, int type) {
        toSubscribe(apiService.sendCode(phone, email, type), subscriber);
    }

    public void checkCode(Observer<LoginBean> subscriber, String phone, String email, int type, String code) {
        // A successful check yields the same LoginBean as login.
        toSubscribe(apiService.checkCode(phone, email, type, code).map(new HandleFuc<LoginBean>()), subscriber);
    }

    public void login(Observer<LoginBean> subscriber, String phone, String password, String code) {
        toSubscribe(apiService.login(phone, password, code).map(new HandleFuc<LoginBean>()), subscriber);
    }

    public void resetPwd(Observer<HttpResult> subscriber, long userId, String password) {
        // The raw result is returned, so the caller decides on success from code.
        toSubscribe(apiService.resetPwd(userId, password), subscriber);
    }

    public void getLabelList(Observer<List<LabelListBean>> subscriber) {
        toSubscribe(apiService.getLabelList().map(new HandleFuc<List<LabelListBean>>()), subscriber);
    }

    public void updateUser(Observer<HttpResult> subscriber, Map<String, Object> fields) {
        // The caller's map goes straight to Retrofit without passing through fields, so any null
        // values must be removed first.
        toSubscribe(apiService.updateUser(fields), subscriber);
    }

    /**
     * 按顺序配对字段名和值，null 值不提交（Retrofit 的 FieldMap 不接受 null）
     */
    private static Map<String, Object> fields(String[] names, Object... values) {
        Map<String, Object> fields = new HashMap<>();
        // Loops over values, not names. With names {a, b, c} and values (1, null), the result is
        // {a=1}. More values than names would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                fields.put(names[i], values[i]);
            }
        }
        return fields;
    }
}
