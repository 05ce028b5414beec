/*
 * Plays prerecorded voice clips through one shared SoundPool as two queues: one of number and unit
 * words, and one of training-plan phrases. init loads every clip once and gives each a name, a
 * wait in milliseconds and a sample id; callers then queue name keys with speak or speakPlan.
 * Playback takes the head key, plays its clip and schedules a timer task that, once the wait has
 * passed, removes the head and plays the next, so the head stays queued while it sounds. Each
 * queue has its own lock and pending-task field, while both start methods share isStop; shutUp
 * cancels both tasks, empties both queues and stops the recorded streams.
 */
package com.prinero.yijian.util.voice;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.text.TextUtils;

import com.lib.common.log.LogUtils;
import com.lib.utils.json.JsonUtils;
import com.prinero.yijian.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SoundPoolVoice {

    /**
     * Set by init; get() supplies the context for loading clips and for reading the AudioManager,
     * so init must run before any playback.
     */
    private static WeakReference<Application> app;

    private static SoundPoolVoice sInstance;
    /**
     * One pool for both queues, created in init with room for three simultaneous streams.
     */
    private static SoundPool sp;
    /**
     * Index-aligned with mArrayList: play() finds a key's position here and reads the clip at that
     * same position in mArrayList.
     */
    private static String[] soundName = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "GO", "点", "十", "百", "千", "秒", "分钟", "小时", "公里", "千卡", "消耗", "用时", "开始运动", "结束运动", "暂停运动", "继续运动", "你已经运动了", "dididi"};
    private static ArrayList<SoundBean> mArrayList = new ArrayList<>();
    /**
     * Number queue; its head is the clip sounding or about to sound, and only the timer task or
     * shutUp removes it once it has played.
     */
    private static ArrayList<String> soundList = new ArrayList<>();


    /**
     * Plan clips, looked up by name through getIndexPlanBean rather than by position.
     */
    private static ArrayList<SoundBean> planSoundArrayList = new ArrayList<>();
    /**
     * Plan queue, with the same head rule as soundList but guarded by planLock.
     */
    private static ArrayList<String> planSoundList = new ArrayList<>();

    private final String TAG = "SoundPoolVoice";
    private static Boolean isLoaded;


    public static void init(Application application) {
        app = new WeakReference<>(application);
        // load() returns a sample id at once and decodes in the background, so a play() issued
        // before decoding finishes may not sound.
        sp = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

        // Entries must stay in soundName's order, or keys map to the wrong clip; for example "GO"
        // is index 21 in both. The middle argument is how long the queue waits before it moves on.
        mArrayList.add(new SoundBean("0", 700, sp.load(app.get(), R.raw.s0, 1)));
        mArrayList.add(new SoundBean("1", 700, sp.load(app.get(), R.raw.s1, 1)));
        mArrayList.add(new SoundBean("2", 700, sp.load(app.get(), R.raw.s2, 1)));
        mArrayList.add(new SoundBean("3", 700, sp.load(app.get(), R.raw.s3, 1)));
        mArrayList.add(new SoundBean("4", 700, sp.load(app.get(), R.raw.s4, 1)));
        mArrayList.add(new SoundBean("5", 700, sp.load(app.get(), R.raw.s5, 1)));
        mArrayList.add(new SoundBean("6", 700, sp.load(app.get(), R.raw.s6, 1)));
        mArrayList.add(new SoundBean("7", 700, sp.load(app.get(), R.raw.s7, 1)));
        mArrayList.add(new SoundBean("8", 700, sp.load(app.get(), R.raw.s8, 1)));
        mArrayList.add(new SoundBean("9", 700, sp.load(app.get(), R.raw.s9, 1)));
        mArrayList.add(new SoundBean("10", 900, sp.load(app.get(), R.raw.s10, 1)));
        mArrayList.add(new SoundBean("11", 900, sp.load(app.get(), R.raw.s11, 1)));
        mArrayList.add(new SoundBean("12", 900, sp.load(app.get(), R.raw.s12, 1)));
        mArrayList.add(new SoundBean("13", 900, sp.load(app.get(), R.raw.s13, 1)));
        mArrayList.add(new SoundBean("14", 900, sp.load(app.get(), R.raw.s14, 1)));
        mArrayList.add(new SoundBean("15", 900, sp.load(app.get(), R.raw.s15, 1)));
        mArrayList.add(new SoundBean("16", 900, sp.load(app.get(), R.raw.s16, 1)));
        mArrayList.add(new SoundBean("17", 900, sp.load(app.get(), R.raw.s17, 1)));
        mArrayList.add(new SoundBean("18", 900, sp.load(app.get(), R.raw.s18, 1)));
        mArrayList.add(new SoundBean("19", 900, sp.load(app.get(), R.raw.s19, 1)));
        mArrayList.add(new SoundBean("20", 900, sp.load(app.get(), R.raw.s20, 1)));
        mArrayList.add(new SoundBean("GO", 500, sp.load(app.get(), R.raw.go, 1)));
        mArrayList.add(new SoundBean("点", 500, sp.load(app.get(), R.raw.dian, 1)));
        mArrayList.add(new SoundBean("十", 500, sp.load(app.get(), R.raw.shi, 1)));
        mArrayList.add(new SoundBean("百", 500, sp.load(app.get(), R.raw.bai, 1)));
        mArrayList.add(new SoundBean("千", 500, sp.load(app.get(), R.raw.qian, 1)));
        mArrayList.add(new SoundBean("秒", 500, sp.load(app.get(), R.raw.miao, 1)));

        mArrayList.add(new SoundBean("分钟", 900, sp.load(app.get(), R.raw.fen_zhong, 1)));
        mArrayList.add(new SoundBean("小时", 900, sp.load(app.get(), R.raw.xiao_shi, 1)));
        mArrayList.add(new SoundBean("公里", 900, sp.load(app.get(), R.raw.gong_li, 1)));
        mArrayList.add(new SoundBean("千卡", 900, sp.load(app.get(), R.raw.qian_ka, 1)));
        mArrayList.add(new SoundBean("消耗", 900, sp.load(app.get(), R.raw.xiao_hao, 1)));
        mArrayList.add(new SoundBean("用时", 900, sp.load(app.get(), R.raw.yong_shi, 1)));
        mArrayList.add(new SoundBean("开始运动", 2000, sp.load(app.get(), R.raw.kai_shi_yun_dong, 1)));
        mArrayList.add(new SoundBean("结束运动", 2000, sp.load(app.get(), R.raw.jie_shu_yun_dong, 1)));
        mArrayList.add(new SoundBean("暂停运动", 2000, sp.load(app.get(), R.raw.zan_ting_yun_dong, 1)));
        mArrayList.add(new SoundBean("继续运动", 2000, sp.load(app.get(), R.raw.ji_xu_yun_dong, 1)));
        mArrayList.add(new SoundBean("你已经运动了", 2000, sp.load(app.get(), R.raw.ni_yi_jing_yun_dong_le, 1)));
        mArrayList.add(new SoundBean("dididi", 3216, sp.load(app.get(), R.raw.dididi, 1)));
        //以下是健身语音指导

        planSoundArrayList.add(new SoundBean("4", 1350, sp.load(app.get(), R.raw.pv_4, 1)));
        planSoundArrayList.add(new SoundBean("4.5", 1550, sp.load(app.get(), R.raw.pv_4_5, 1)));
        planSoundArrayList.add(new SoundBean("5-", 1350, sp.load(app.get(), R.raw.pv_5, 1)));
        planSoundArrayList.add(new SoundBean("5.5", 1550, sp.load(app.get(), R.raw.pv_5_5, 1)));
        planSoundArrayList.add(new SoundBean("6", 1350, sp.load(app.get(), R.raw.pv_6, 1)));
        planSoundArrayList.add(new SoundBean("6.5", 1550, sp.load(app.get(), R.raw.pv_6_5, 1)));
        planSoundArrayList.add(new SoundBean("7", 1350, sp.load(app.get(), R.raw.pv_7, 1)));
        planSoundArrayList.add(new SoundBean("7.5", 1550, sp.load(app.get(), R.raw.pv_7_5, 1)));
        planSoundArrayList.add(new SoundBean("8", 1350, sp.load(app.get(), R.raw.pv_8, 1)));
        planSoundArrayList.add(new SoundBean("我是你的小亿教练", 2040, sp.load(app.get(), R.raw.pv_con0, 1)));
        planSoundArrayList.add(new SoundBean("摆动你的双臂", 2000, sp.load(app.get(), R.raw.pv_con1, 1)));
        planSoundArrayList.add(new SoundBean("保持髋部放松-", 7700, sp.load(app.get(), R.raw.pv_con2, 1)));
        planSoundArrayList.add(new SoundBean("本阶段持续10分钟", 2700, sp.load(app.get(), R.raw.pv_con3, 1)));
        planSoundArrayList.add(new SoundBean("放开我们的步伐-", 3500, sp.load(app.get(), R.raw.pv_con4, 1)));
        planSoundArrayList.add(new SoundBean("结束", 7400, sp.load(app.get(), R.raw.pv_con6, 1)));
        planSoundArrayList.add(new SoundBean("现在开始我们的热身-", 9400, sp.load(app.get(), R.raw.pv_con7, 1)));

        planSoundArrayList.add(new SoundBean("让我们做好准备进入下一阶段", 3600, sp.load(app.get(), R.raw.pv_con8, 1)));
        planSoundArrayList.add(new SoundBean("速度即将调整至", 2100, sp.load(app.get(), R.raw.pv_con9, 1)));
        planSoundArrayList.add(new SoundBean("我们现在把速度略微调慢", 2500, sp.load(app.get(), R.raw.pv_con10, 1)));
        planSoundArrayList.add(new SoundBean("我们现在略微加快速度", 2800, sp.load(app.get(), R.raw.pv_con11, 1)));
        planSoundArrayList.add(new SoundBean("我们最后调整我们的速度", 2600, sp.load(app.get(), R.raw.pv_con12, 1)));
        planSoundArrayList.add(new SoundBean("现在的汗水只是为了更好的蜕变", 3700, sp.load(app.get(), R.raw.pv_con13, 1)));
        planSoundArrayList.add(new SoundBean("现在我们最后把速度调慢", 2900, sp.load(app.get(), R.raw.pv_con14, 1)));
        planSoundArrayList.add(new SoundBean("再次加快速度", 2000, sp.load(app.get(), R.raw.pv_con15, 1)));
        planSoundArrayList.add(new SoundBean("走路时头-", 9400, sp.load(app.get(), R.raw.pv_con16, 1)));
        planSoundArrayList.add(new SoundBean("最后的十分钟里-", 6600, sp.load(app.get(), R.raw.pv_con17, 1)));
        planSoundArrayList.add(new SoundBean("在整个过程中-", 6600, sp.load(app.get(), R.raw.pv_con18, 1)));
        planSoundArrayList.add(new SoundBean("这是我们本次训练计划的最后一个阶段", 3800, sp.load(app.get(), R.raw.pv_con19, 1)));
        planSoundArrayList.add(new SoundBean("最后", 900, sp.load(app.get(), R.raw.pv_con21, 1)));
        planSoundArrayList.add(new SoundBean("加油", 900, sp.load(app.get(), R.raw.pv_con22, 1)));
        planSoundArrayList.add(new SoundBean("开始我们的正式训练", 2700, sp.load(app.get(), R.raw.pv_con23, 1)));
        planSoundArrayList.add(new SoundBean("在整个过程中保持你呼吸的节奏", 2900, sp.load(app.get(), R.raw.pv_con24, 1)));
        planSoundArrayList.add(new SoundBean("尽量放松我们的步伐", 2300, sp.load(app.get(), R.raw.pv_con25, 1)));
        planSoundArrayList.add(new SoundBean("重心前倾", 1200, sp.load(app.get(), R.raw.pv_con26, 1)));
        planSoundArrayList.add(new SoundBean("双脚落地时尽量轻缓", 2900, sp.load(app.get(), R.raw.pv_con27, 1)));
        planSoundArrayList.add(new SoundBean("保持髋部放松，后脚跟先着地，再过渡至前脚掌", 5000, sp.load(app.get(), R.raw.pv_con28, 1)));
        planSoundArrayList.add(new SoundBean("很高兴看到你离健康又进了一步", 3300, sp.load(app.get(), R.raw.pv_con29, 1)));

        // Registered after all load calls; it sets isLoaded on each completed sample whatever its
        // status, so the flag does not mean every sample is ready.
        sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                isLoaded = true;
            }
        });
    }


    /**
     * Lazily creates one instance; synchronized so concurrent first calls share it. The queues and
     * pool are static, so the instance holds only the task fields, isStop and planLock.
     */
    public static synchronized SoundPoolVoice getInstance() {
        if (sInstance == null) {
            sInstance = new SoundPoolVoice();
        }
        return sInstance;
    }

    /**
     * 数字转语音
     *
     * @param number 数字
     */
    public void speak(List<String> number) {
        // This replaces whatever was still pending with the new list before starting. A clip
        // that is sounding stays at the head until its timer drops it, so the new list follows it.
        synchronized (this) {
            soundList.subList(soundTask != null ? 1 : 0, soundList.size()).clear();
            soundList.addAll(number);
        }
        // While a queue is already advancing this does nothing, and the running timer chain
        // reaches the new entries.
        startSound();
    }


    /**
     * 训练计划语音播报
     *
     * @param number 语音内容
     */
    public void speakPlan(List<String> number) {
        // This replaces whatever was still pending with the new list before starting. A clip
        // that is sounding stays at the head until its timer drops it, so the new list follows it.
        synchronized (planLock) {
            planSoundList.subList(planTask != null ? 1 : 0, planSoundList.size()).clear();
            planSoundList.addAll(number);
        }
        // startSoundPlan starts playback only while isStop is true; otherwise an advancing plan
        // chain picks up the appended entries.
        startSoundPlan();
    }

    /**
     * True when no chain is advancing; play() and playPlan() set it back to true when their queue
     * runs empty, and shutUp sets it too.
     */
    private boolean isStop = true;
    /**
     * Separate lock so the plan queue and the number queue, which locks on the instance, don't
     * block each other.
     */
    private String planLock = "planLock";
    /**
     * Task that will drop the head of soundList after its wait; null when nothing is pending.
     * While it is non-null, the head is the clip sounding.
     */
    private TimerTask soundTask;
    private TimerTask planTask;


    public void startSoundPlan() {
        LogUtils.e("===================bo fanng isStop:" + isStop);
        // isStop is one flag for both queues, so this starts playback only when neither queue is
        // advancing.
        if (isStop) {
            isStop = false;
            playPlan();
        }
    }


    /**
     * Plays the head of planSoundList, then chains through timer tasks until the queue is empty.
     * It runs under planLock, which also covers the recursive calls made from inside the task.
     */
    private void playPlan() {

        synchronized (planLock) {


            if (planSoundList == null || planSoundList.size() <= 0) {
                isStop = true;
                return;
            }


            AudioManager mAudioManager = (AudioManager) app.get().getSystemService(Context.AUDIO_SERVICE);
            //获取系统最大音量
            int audioMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);

            float volume = 0;
            try {
                // The maximum cancels out, so the volume is 0.8 for any nonzero maximum; with a
                // maximum of 15, 12.0 / 15 = 0.8.
                double x = audioMaxVolume * 0.80;
                volume = (float) x / (float) audioMaxVolume;
            } catch (Throwable n) {
                throw new IllegalMonitorStateException();
            }
            // Each clip gets a fresh Timer that carries exactly one scheduled task.
            final Timer timer = new Timer();


            // The head is read and not removed: it must stay queued while it sounds so that
            // speakPlan keeps it and the task removes exactly it.
            final String s = planSoundList.get(0);
            LogUtils.e(TAG, "============> s=" + s);
            final SoundBean soundBean = getIndexPlanBean(s);
            if (soundBean != null) {
                LogUtils.e(TAG, "============> soundBean=" + JsonUtils.toJson(soundBean));
                LogUtils.e(TAG, "speak: play");
                // Same left and right volume, priority 1, loop 0 (play once), rate 1 (normal
                // speed).
                sp.play(soundBean.getSoundId(), volume, volume, 1, 0, 1);
                LogUtils.e(TAG, "speak: remove");
                int soundTime = soundBean.getSoundTime();
                LogUtils.e(TAG, "speak: soundTime = " + soundTime);
                planTask = new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (planLock) {
                            // shutUp nulls planTask after cancelling it, so a task that had
                            // already started, or one replaced by a newer task, returns here
                            // without touching the queue.
                            if (planTask != this) {
                                return;
                            }
                            planTask = null;
                            planSoundList.remove(0);
                            LogUtils.e(TAG, "speak: run");
                            playPlan();
                        }
                    }
                };
                // Fires after the clip's wait, for example 2040 ms for "我是你的小亿教练", and only then
                // does the next phrase start.
                timer.schedule(planTask, soundTime);
                //激活任务
                LogUtils.e(TAG, "speak: end");
            } else {
                // A key with no clip is dropped and the next one is tried at once, which recurses
                // one level per unknown key in a row.
                planSoundList.remove(0);
                LogUtils.e(TAG, "speak: run");
                playPlan();
            }

        }
    }

    /**
     * Two passes: an exact name first, then the substring pass below. Returns null when neither
     * finds anything, and playPlan then skips that key.
     */
    private SoundBean getIndexPlanBean(String key) {
        for (SoundBean soundBean : planSoundArrayList) {
            if (soundBean.getSoundName().equals(key)) {
                return soundBean;
            }
        }
        for (SoundBean soundBean : planSoundArrayList) {
            // Without an exact name match this is a substring match, so the first entry in list order whose name contains the
            // key wins. For example, key "4" hits the "4" entry, while key "5" hits "4.5" before
            // "5-", so reordering the list changes which clip a key plays.
            if (soundBean.getSoundName().contains(key)) {
                return soundBean;
            }
        }
        return null;
    }


    /**
     * 语音播报
     *
     * @param s
     */
    public void speak(String s) {
        // Appends behind anything still queued, unlike speak(List), which first drops pending
        // entries; it takes no lock for the add.
        soundList.add(s);
        startSound();
    }

    /**
     * 播放声音
     */
    public void startSound() {
        if (isStop) {
            isStop = false;
            play();
        }
    }

    /**
     * Number counterpart of playPlan, locking on the instance instead of planLock.
     */
    private synchronized void play() {
        if (soundList == null || soundList.size() <= 0) {
            isStop = true;
            return;
        }


        AudioManager mAudioManager = (AudioManager) app.get().getSystemService(Context.AUDIO_SERVICE);
        //获取系统最大音量
        int audioMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);

        float volume = 0;
        try {
            // As in playPlan the ratio cancels, so this volume is 0.35 for any nonzero maximum.
            double x = audioMaxVolume * 0.35;
            volume = (float) x / (float) audioMaxVolume;
        } catch (Throwable n) {
            throw new IllegalMonitorStateException();
        }
        final Timer timer = new Timer();


        String s = soundList.get(0);
        LogUtils.e(TAG, "============> s=" + s);
        // getIndex returns -1 for a key not in soundName; the upper bound check also covers
        // mArrayList being shorter than soundName.
        final int index = getIndex(soundName, s);

        LogUtils.e(TAG, "============> index=" + index + " mArrayList.size()=" + mArrayList.size());
        if (index < 0 || index >= mArrayList.size()) {
            // 跳过无法识别的内容，继续播放队列
            soundList.remove(0);
            play();
            return;
        }
        final SoundBean soundBean = mArrayList.get(index);
        LogUtils.e(TAG, "============> soundBean=" + JsonUtils.toJson(soundBean));
        LogUtils.e(TAG, "speak: play");
        // The stream id is stored on the bean so that shutUp can stop this clip; each bean keeps
        // only its latest stream.
        soundBean.streamId = sp.play(soundBean.getSoundId(), volume, volume, 1, 0, 1);
        LogUtils.e(TAG, "speak: remove");
        int soundTime = soundBean.getSoundTime();
        LogUtils.e(TAG, "speak: soundTime = " + soundTime);
        // Same identity-checked task as in playPlan: it clears soundTask, drops the head and plays
        // the next.
        soundTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (SoundPoolVoice.this) {
                    if (soundTask != this) {
                        return;
                    }
                    soundTask = null;
                    soundList.remove(0);
                    LogUtils.e(TAG, "speak: run");
                    play();
                }
            }
        };
        // For example "开始运动" holds the queue for 2000 ms before the next word.
        timer.schedule(soundTask, soundTime);
        //激活任务
        LogUtils.e(TAG, "speak: end");
    }


    /**
     * Cancels each queue under its own lock and nulls the task field, so a task already inside
     * run() fails its identity check and leaves the emptied queue alone. isStop becomes true, so
     * the next speak call starts afresh. Streams are stopped by the ids stored on mArrayList
     * beans.
     */
    public void shutUp() {
        synchronized (this) {
            if (soundTask != null) {
                soundTask.cancel();
                soundTask = null;
            }
            soundList.clear();
        }
        synchronized (planLock) {
            if (planTask != null) {
                planTask.cancel();
                planTask = null;
            }
            planSoundList.clear();
        }
        isStop = true;
        if (sp != null && mArrayList != null) {
            for (SoundBean soundBean : mArrayList) {
                sp.stop(soundBean.streamId);
            }
        }

    }


    /**
     * Releases the pool created by init; nothing else is reset.
     */
    public void release() {
        if (sp != null) {
            sp.release();
        }
    }

    /**
     * Linear search with the null-tolerant TextUtils.equals; it returns the first matching index,
     * for example "点" gives 22, and -1 if none match.
     */
    private int getIndex(String[] s, String ss) {
        for (int i = 0; i < s.length; i++) {
            if (TextUtils.equals(s[i], ss))
                return i;
        }
        return -1;
    }


    /**
     * soundName is the lookup key, soundTime is the queue's wait before it advances, soundId comes
     * from SoundPool.load and streamId from the latest play.
     */
    static class SoundBean {
        String soundName;
        int soundTime;//单位毫秒
        int soundId;
        /**
         * Stays 0 until play() stores a stream id; plan clips never set it.
         */
        int streamId;

        public SoundBean(String name, int time, int id) {
            this.soundName = name;
            this.soundTime = time;
            this.soundId = id;
        }

        public String getSoundName() {
            return soundName;
        }

        public void setSoundName(String soundName) {
            this.soundName = soundName;
        }

        public int getSoundTime() {
            return soundTime;
        }

        public void setSoundTime(int soundTime) {
            this.soundTime = soundTime;
        }

        public int getSoundId() {
            return soundId;
        }

        public void setSoundId(int soundId) {
            this.soundId = soundId;
        }
    }
}
