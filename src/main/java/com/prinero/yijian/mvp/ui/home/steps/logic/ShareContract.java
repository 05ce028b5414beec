/*
 * Callbacks for the share card page: the template list on success, and a random slogan map or an
 * error message.
 */
package com.prinero.yijian.mvp.ui.home.steps.logic;

import com.prinero.yijian.bean.home.TemplateBean;

import java.util.List;
import java.util.Map;

/**
 * 分享卡片页：背景模板列表和随机标语
 */
public interface ShareContract {

    interface View {
        void getImageSuccess(List<TemplateBean> list);

        /**
         * map 里 "watermak" 是标语
         */
        void watermarkRandDone(Map<String, String> map);

        void watermarkRandError(String msg);
    }
}
