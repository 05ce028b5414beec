/*
 * Fills a PlanSportVoiceBean with one spoken opening line and an empty timing list.
 */
package com.prinero.yijian.util.bdvoice;

import android.text.TextUtils;

import com.prinero.yijian.bean.PlanSportVoiceBean;

import java.util.ArrayList;

/**
 * 训练计划的语音播报内容：根据当天的计划名称和星期填好开场播报，
 * 跑步页面在倒计时结束后播报第一条
 */
public class PlanBDDataHelper {

    public static void setVoiceData(PlanSportVoiceBean bean) {
        if (bean == null) {
            return;
        }
        ArrayList<String> texts = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // An empty day or plan name drops that clause. With dayOfWeek 周一 and planName 慢跑, the text
        // is 今天是周一，今天的训练是慢跑，我是你的小亿教练，现在开始我们的热身.
        if (!TextUtils.isEmpty(bean.getDayOfWeek())) {
            sb.append("今天是").append(bean.getDayOfWeek()).append("，");
        }
        if (!TextUtils.isEmpty(bean.getPlanName())) {
            sb.append("今天的训练是").append(bean.getPlanName()).append("，");
        }
        sb.append("我是你的小亿教练，现在开始我们的热身");
        texts.add(sb.toString());
        bean.setBdSoundTexts(texts);
        // 没有分阶段的时间，只播报开场
        bean.setTimes(new ArrayList<Integer>());
    }
}
