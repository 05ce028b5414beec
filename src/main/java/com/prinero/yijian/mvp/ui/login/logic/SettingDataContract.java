/*
 * Callbacks for the profile setup screen; SettingDataPresenter calls them only on success, and the
 * screen itself filters the labels by category.
 */
package com.prinero.yijian.mvp.ui.login.logic;

import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.bean.LabelListBean;

import java.util.List;

/**
 * 类描述：设置资料（昵称、性别、生日、兴趣标签）
 */
public interface SettingDataContract {

    interface View {
        /**
         * 全部标签，label_category 区分健身目的和兴趣
         */
        void getLabelListDone(List<LabelListBean> list);

        /**
         * 资料已提交成功
         */
        void updateUserDone(int code, HttpResult response);
    }
}
