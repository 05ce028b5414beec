/*
 * Retrofit declarations of the endpoints, each returning an Observable of the HttpResult envelope.
 * Reads send their parameters as query strings, and writes send them as URL-encoded form fields.
 * The four upload and update endpoints take a prebuilt field map so long or optional parameter
 * lists can skip nulls. ApiUtil decides which responses are unwrapped by HandleFuc and which are
 * returned whole.
 */
package com.prinero.yijian.api.inter;

import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.bean.LabelListBean;
import com.prinero.yijian.bean.UploadFileAccessInfo;
import com.prinero.yijian.bean.college.EncyclopediasListBean;
import com.prinero.yijian.bean.college.course.CourseListBean;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;
import com.prinero.yijian.bean.home.AddWeightRecordBean;
import com.prinero.yijian.bean.home.GetWeightListBean;
import com.prinero.yijian.bean.home.SportIndexBean;
import com.prinero.yijian.bean.login.LoginBean;
import com.prinero.yijian.bean.message.MessageBean;
import com.prinero.yijian.bean.message.MessageSetBean;
import com.prinero.yijian.bean.my.OwnMessageBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 旧接口（Retrofit），路径相对 Api.HOST；读取用 GET，提交用 POST 表单
 */
public interface ApiService {

    /**
     * collect_type is passed as a String, so a null argument leaves the query parameter out.
     */
    @GET("collectList")
    Observable<HttpResult<EncyclopediasListBean>> getMyFavorite(@Query("user_id") String userId, @Query("collect_type") String collectType);

    @GET("myCourse")
    Observable<HttpResult<CourseListBean>> getMyCourseList(@Query("user_id") String userId, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("recommCourseList")
    Observable<HttpResult<CourseListBean>> getRecommCourseList(@Query("user_id") String userId, @Query("page") int page);

    /**
     * Raw HttpResult type, so the response has no typed data.
     */
    @FormUrlEncoded
    @POST("finishChapter")
    Observable<HttpResult> finishCourseChapter(@Field("user_id") String userId, @Field("chapter_id") String chapterId);

    /**
     * Data is parsed as a map of names to floats, not as a bean.
     */
    @GET("totalKm")
    Observable<HttpResult<Map<String, Float>>> totalKm(@Query("user_id") long userId, @Query("device_type") int deviceType);

    @GET("ownMessage")
    Observable<HttpResult<OwnMessageBean>> ownMessage(@Query("user_id") long userId);

    @GET("sportIndex")
    Observable<HttpResult<SportIndexBean>> getSportIndex(@Query("user_id") long userId);

    /**
     * Only the plan type and plan id are sent. Nothing about the plan content is sent.
     */
    @FormUrlEncoded
    @POST("addUserPlan")
    Observable<HttpResult> addUserPlan(@Field("user_id") long userId, @Field("plan_type") int planType, @Field("plan_id") int planId);

    @FormUrlEncoded
    @POST("deleteHealthRecord")
    Observable<HttpResult> deleteHealthRecord(@Field("id") long id, @Field("source") int source);

    /**
     * Paged by page number only, with no page size.
     */
    @GET("weightList")
    Observable<HttpResult<GetWeightListBean>> getWeightList(@Query("user_id") long userId, @Query("page") int page);

    @FormUrlEncoded
    @POST("addWeightRecord")
    Observable<HttpResult<AddWeightRecordBean>> addWeightRecord(@Field("user_id") long userId, @Field("weight") float weight);

    /**
     * The Java parameter name differs from the field name: the value goes out as weight_goal.
     */
    @FormUrlEncoded
    @POST("saveWeightGoal")
    Observable<HttpResult> updateWeightGoal(@Field("user_id") long userId, @Field("weight_goal") float weight);

    @FormUrlEncoded
    @POST("addScoreData")
    Observable<HttpResult> addScoreData(@Field("user_id") long userId, @Field("step") int step, @Field("id") int id);

    /**
     * The three map endpoints get their maps from ApiUtil.fields, which has already removed null
     * values.
     */
    @FormUrlEncoded
    @POST("addHeartRateData")
    Observable<HttpResult<AddSportDataResultInfo>> addHeartRateData(@FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST("addSportData")
    Observable<HttpResult<AddSportDataResultInfo>> addSportData(@FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST("addSportPlanData")
    Observable<HttpResult<AddSportDataResultInfo>> addSportPlanData(@FieldMap Map<String, Object> fields);

    /**
     * page is a String here, while other list endpoints use int.
     */
    @GET("msgList")
    Observable<HttpResult<MessageSetBean>> getMessageList(@Query("user_id") String userId, @Query("page") String page, @Query("page_size") int pageSize);

    @GET("msgContent")
    Observable<HttpResult<MessageBean>> getMessageContent(@Query("user_id") String userId, @Query("id") String msgId);

    /**
     * Called synchronously through blockingFirst in ApiUtil.uploadAliAccess.
     */
    @GET("uploadAliAccess")
    Observable<HttpResult<UploadFileAccessInfo>> uploadAliAccess(@Query("user_id") long userId);

    /**
     * Both phone and email are declared, and a null one is left out of the form. type selects the
     * purpose of the code.
     */
    @FormUrlEncoded
    @POST("sendCode")
    Observable<HttpResult> sendCode(@Field("phone") String phone, @Field("email") String email, @Field("type") int type);

    /**
     * Takes the same phone, email and type as sendCode, plus the code the user received.
     */
    @FormUrlEncoded
    @POST("checkCode")
    Observable<HttpResult<LoginBean>> checkCode(@Field("phone") String phone, @Field("email") String email, @Field("type") int type, @Field("code") String code);

    /**
     * password 和 code 二选一，另一个传 null（不提交）
     */
    @FormUrlEncoded
    @POST("login")
    Observable<HttpResult<LoginBean>> login(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    /**
     * Identifies the account by user id, not by phone.
     */
    @FormUrlEncoded
    @POST("resetPwd")
    Observable<HttpResult> resetPwd(@Field("user_id") long userId, @Field("password") String password);

    /**
     * Takes no parameters, and data is a bare list of labels.
     */
    @GET("labelList")
    Observable<HttpResult<List<LabelListBean>>> getLabelList();

    /**
     * The fields go out exactly as the caller built them, so which user fields change depends on
     * the map's keys.
     */
    @FormUrlEncoded
    @POST("updateUser")
    Observable<HttpResult> updateUser(@FieldMap Map<String, Object> fields);
}
