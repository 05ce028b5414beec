/*
 * Network side of profile setup: loads the full label list and submits profile fields.
 * updateUserHeartRun only fills extra keys into the caller's map and then calls updateUser. Both
 * paths therefore share the same null filtering, the same toast handling and the single success
 * callback updateUserDone.
 */
package com.prinero.yijian.mvp.ui.login.logic;

import android.content.Context;

import com.prinero.yijian.api.ApiUtil;
import com.prinero.yijian.api.ProgressSubscriber;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.api.inter.ObserverOnNextListener;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.LabelListBean;
import com.prinero.yijian.util.NToast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置资料：取标签列表，提交资料；失败时提示服务端的消息
 */
public class SettingDataPresenter<T extends SettingDataContract.View> extends BasePresenter<T> {
    private final Context mContext;

    public SettingDataPresenter(Context context) {
        this.mContext = context;
    }

    public void getLabelList() {
        ApiUtil.getInstance().getLabelList(new ProgressSubscriber<List<LabelListBean>>(new ObserverOnNextListener<List<LabelListBean>>() {
            @Override
            public void onNext(List<LabelListBean> list) {
                if (mViewRef.get() != null) {
                    mViewRef.get().getLabelListDone(list);
                }
            }

            @Override
            public void onError(int code, String msg) {
                NToast.shortToast(msg);
            }
        }, mContext, false));
    }

    /**
     * 提交 map 里的资料，null 值不提交
     */
    public void updateUser(HashMap<String, Serializable> map) {
        // The values are copied into a new map, so the caller's map keeps its null entries. For
        // example, a null headImg in updateUserHeartRun leaves head_img out of the request.
        Map<String, Object> fields = new HashMap<>();
        for (Map.Entry<String, Serializable> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                fields.put(entry.getKey(), entry.getValue());
            }
        }
        ApiUtil.getInstance().updateUser(new ProgressSubscriber<HttpResult>(new ObserverOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                // A failed result still comes through onNext, so it becomes a toast and the view
                // is not told.
                if (!result.isSuccess()) {
                    NToast.shortToast(result.getMessage());
                } else if (mViewRef.get() != null) {
                    // The code is read from the result and passed alongside the whole result.
                    mViewRef.get().updateUserDone(result.getCode(), result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                NToast.shortToast(msg);
            }
        }, mContext, true), fields);
    }

    /**
     * 心率跑前补全资料：map 里的性别、生日连同原有的昵称、头像、身高、体重一起提交，资料设置状态为 dataSetType
     */
    public void updateUserHeartRun(int dataSetType, HashMap<String, Serializable> map, String nickName, String headImg,
                                   String height, String weight) {
        // Changes the caller's map: these five keys stay in it after the call. Any nickName,
        // headImg, height or weight that is null is then left out of the request by updateUser.
        map.put("data_set_type", dataSetType);
        map.put("nick_name", nickName);
        map.put("head_img", headImg);
        map.put("height", height);
        map.put("weight", weight);
        updateUser(map);
    }
}
