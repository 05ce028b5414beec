/*
 * Foreground service that plays a list of tracks with MediaPlayer, driven only by start intents.
 * The static helpers build an intent with optional extras (a JSON track list, an action code, a
 * type switch code, a start position) and call startService; onStartCommand applies them in order:
 * switch play type, set position, replace list, then run the action. One player exists at a time:
 * next, pre and a fresh play release the old one and prepare a new one asynchronously, and
 * completion or error moves to the next track. Play state and type are static so callers can read
 * them without binding, and one static listener is told when controls need refreshing.
 */
package com.prinero.yijian.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.common.log.LogUtils;
import com.lib.utils.json.JsonUtils;
import com.prinero.yijian.data.music.resp.MusicBean;
import com.prinero.yijian.util.service.ServiceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * desc : 音乐播放服务
 */
public class MusicPlayerService extends Service {
    private final String TAG = MusicPlayerService.class.getSimpleName();

    /**
     * 通知channelId
     */
    public final String CHANNEL_ID_STRING = "service_music01";

    /**
     * Null after release; a new player is built for each track instead of reusing the old one.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Replaced as a whole only when an intent brings a non-empty list.
     */
    private List<MusicBean> mDataList = new ArrayList<>();
    //随机播放集合
    private List<MusicBean> mRandomList = new ArrayList<>();
    /**
     * Index of the track the next getNextMusic call returns. It always wraps within
     * mDataList.
     */
    private int mCurrentPosition = 0;
    private MusicBean mMusicBean = null;
    /**
     * True from prepareAsync until onPrepared or an error; play uses it so start is never called
     * on a player still preparing.
     */
    private boolean mPreparing = false;
    /**
     * Set by stop; a stopped MediaPlayer must be prepared again before it can start, so play calls
     * prepareAsync instead of start.
     */
    private boolean mStopped = false;


    //播放器操作码
    public static final int CODE_PLAYER_ACTION_START = 1;//播放
    public static final int CODE_PLAYER_ACTION_PAUSE = 2;//暂停
    public static final int CODE_PLAYER_ACTION_STOP = 3;//停止
    public static final int CODE_PLAYER_ACTION_NEXT = 4;//下一首
    public static final int CODE_PLAYER_ACTION_PRE = 5;//上一首
    public static final int CODE_PLAYER_ACTION_RELEASE = 6;//释放

    //播放器类型
    public static final int CODE_PLAYER_TYPE_SINGLE = 0;//单曲播放
    public static final int CODE_PLAYER_TYPE_CIRCLE = 1;//列表循环
    public static final int CODE_PLAYER_TYPE_RANDOM = 2;//随机播放
    /**
     * updateType steps through this array with a modulus on its length, so the mode goes 0, 1, 2,
     * then back to 0.
     */
    public static final int[] CODE_PLAYER_TYPE = {
            CODE_PLAYER_TYPE_SINGLE,
            CODE_PLAYER_TYPE_CIRCLE,
            CODE_PLAYER_TYPE_RANDOM
    };


    public MusicPlayerService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceUtils.showForegroundNotification(this, CHANNEL_ID_STRING);
        LogUtils.e("=============MusicPlayerService 当前service onCreate()");
    }

    public static final String EXTRA_MUSIC_LIST = "extra_music_list";
    public static final String EXTRA_PLAYER = "extra_player";
    public static final String EXTRA_PLAYER_TYPE = "extra_player_type";
    public static final String EXTRA_START_POSITION = "extra_start_position";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("=============mMediaPlayer 当前service this:" + toString());
        LogUtils.e("=============mMediaPlayer onStartCommand");
        String data = intent.getStringExtra(EXTRA_MUSIC_LIST);
        int action = intent.getIntExtra(EXTRA_PLAYER, -1);
        // The type switch runs before resetData, so a shuffle here uses the list from before any
        // new list in the same intent.
        updateType(intent.getIntExtra(EXTRA_PLAYER_TYPE, -1));
        int mStartPosition = intent.getIntExtra(EXTRA_START_POSITION, -1);
        // -1 means the intent carried no position and the current index is kept.
        if (mStartPosition != -1) {
            mCurrentPosition = mStartPosition;
        }
        // The list is replaced before the action runs, so an intent with both plays from the new
        // list.
        resetData(data);
        updateAction(action);

        return START_NOT_STICKY;
    }


    private void resetData(String data) {
        // A missing or empty string, or JSON that parses to an empty list, keeps the current list.
        if (TextUtils.isEmpty(data)) return;
        Gson gson = new Gson();
        List<MusicBean> lis =
                gson.fromJson(data, new TypeToken<List<MusicBean>>() {
                }.getType());
        if (lis != null && lis.size() > 0) {
            mDataList.clear();
            mDataList.addAll(lis);
        }
    }

    private void addData(MusicBean bean) {
        if (bean != null) {
            mDataList.clear();
            mDataList.add(bean);
        }
    }

    /**
     * Static so isPlaying can read it; set true when a prepared player starts or a paused one
     * resumes, cleared by pause, stop, error, next, pre and release.
     */
    private static boolean mCurrentRuning = false;

    private void updateAction(int code) {
        // -1 means the intent had no action, as from bindData or updateType; each action below
        // catches its own exception so a failure is printed and does not end the command.
        if (code == -1) return;
        switch (code) {
            case CODE_PLAYER_ACTION_START:
                try {
                    play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CODE_PLAYER_ACTION_PAUSE:
                try {
                    pause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CODE_PLAYER_ACTION_STOP:
                try {
                    stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CODE_PLAYER_ACTION_NEXT:
                try {
                    next();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CODE_PLAYER_ACTION_PRE:
                try {
                    pre();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CODE_PLAYER_ACTION_RELEASE:
                try {
                    release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public static int mPlayerType = 0;

    /**
     * Only code 0 is handled and advances the mode. Example: mode 1 becomes 2, which is random, so
     * the current list is copied into the random list and shuffled; mode 2 becomes 0.
     */
    private void updateType(int code) {
        if (code == -1) return;
        switch (code) {
            case 0:
                //自增
                mPlayerType++;
                //切换
                mPlayerType = mPlayerType % CODE_PLAYER_TYPE.length;
                if (CODE_PLAYER_TYPE[mPlayerType] == CODE_PLAYER_TYPE_RANDOM) {
                    mRandomList.clear();
                    mRandomList.addAll(mDataList);
                    Collections.shuffle(mRandomList);
                    LogUtils.e("随机后数据:" + JsonUtils.toJson(mRandomList));
                }
                break;
        }
    }

    /**
     * Registers the listeners after prepareAsync and resets the running flag so onPrepared starts
     * playback. Any exception, including one from a null track when the list is empty, is caught
     * and printed.
     */
    private void initMediaPlayer(final MusicBean musicBean) {
        try {
            LogUtils.e(TAG, "音乐播放地址：" + musicBean.getFile_url());
            // Recording the loaded track lets play tell a loaded player from a fresh one.
            mMusicBean = musicBean;
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(musicBean.getFile_url());
            mMediaPlayer.setLooping(false);
            mPreparing = true;
            mStopped = false;
            mMediaPlayer.prepareAsync();
            // Volume is fixed at 0.2 on both channels for every track.
            mMediaPlayer.setVolume(0.2f, 0.2f);
            mCurrentRuning = false;
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    LogUtils.e("=======onPrepared");
                    mPreparing = false;
                    // Starts only if nothing marked the player running meanwhile; the flag is then
                    // set so isPlaying reports true.
                    if (!mCurrentRuning)
                        mp.start();//准备完毕开始播放
                    mCurrentRuning = true;
                    if (musicPlayListenter != null)
                        musicPlayListenter.refreshControlBt();
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtils.e("=======OnErrorListener=" + what);
                    mCurrentRuning = false;
                    mPreparing = false;
                    if (musicPlayListenter != null)
                        musicPlayListenter.refreshControlBt();
                    // Returning true marks the error handled, so MediaPlayer does not also call
                    // the completion listener; next then skips to the following track.
                    next();
                    return true;
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtils.e("=======onCompletion");
                    // Completion moves to the next track, so the list plays through and wraps at
                    // the end.
                    next();
                }
            });
            mMediaPlayer.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
                @Override
                public void onTimedText(MediaPlayer mp, TimedText text) {
                    LogUtils.e("=======timedText=");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void play() {
        try {
            LogUtils.e("=============mMediaPlayer播放的对象：" + mMediaPlayer);
            // Loads a new track, releasing any old player, when there is no player, when one is
            // already playing, or when no track has been loaded. A stopped player is prepared again
            // and onPrepared starts it; a preparing player is left to onPrepared. Otherwise it
            // resumes the paused player.
            if (mMediaPlayer == null || mCurrentRuning || mMusicBean == null) {
                release();
                initMediaPlayer(getNextMusic());
            } else if (mStopped) {
                mStopped = false;
                mPreparing = true;
                mMediaPlayer.prepareAsync();
            } else if (!mPreparing) {
                mMediaPlayer.start();
                mCurrentRuning = true;
                if (musicPlayListenter != null)
                    musicPlayListenter.refreshControlBt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pause() {
        try {
            LogUtils.e("=============mMediaPlayer暂停的对象：" + mMediaPlayer);
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
                mCurrentRuning = false;
                if (musicPlayListenter != null)
                    musicPlayListenter.refreshControlBt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void stop() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mStopped = true;
                mCurrentRuning = false;
                if (musicPlayListenter != null)
                    musicPlayListenter.refreshControlBt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void next() {
        mCurrentRuning = false;
        if (musicPlayListenter != null)
            musicPlayListenter.refreshControlBt();
        // The next track is fetched before release, so with an empty list the current player is
        // left as it is.
        MusicBean next = getNextMusic();
        if (next == null) return;
        release();
        initMediaPlayer(next);
    }

    private void pre() {
        mCurrentRuning = false;
        if (musicPlayListenter != null)
            musicPlayListenter.refreshControlBt();
        MusicBean pre = getPreMusic();
        // As in next, an empty list returns before the player is released.
        if (pre == null) return;
        release();
        initMediaPlayer(pre);
    }

    /**
     * 获取下一首
     */
    private MusicBean getNextMusic() {
        List<MusicBean> data = mDataList;

        // Returns the track at the index, then advances it with wrap. Example with 3 tracks at
        // index 2: returns track 2 and the index becomes 0, so the index points one past the
        // loaded track.
        if (data.size() == 0)
            return null;
        MusicBean result = data.get(mCurrentPosition);
        mCurrentPosition++;
        mCurrentPosition = mCurrentPosition % data.size();
        return result;
    }

    /**
     * 获取上一首
     */
    private MusicBean getPreMusic() {
        List<MusicBean> data = mDataList;

        if (data.size() == 0)
            return null;
        // Returns the track before the one now playing, two before the current index, and then
        // steps back. Example with 3 tracks at index 1: it returns track 2 and the index becomes 0.
        MusicBean result = data.get((mCurrentPosition - 2 + 2 * data.size()) % data.size());
        // Steps the index back, wrapping from 0 to the last position.
        mCurrentPosition--;
        if (mCurrentPosition < 0)
            mCurrentPosition = data.size() - 1;
        return result;
    }

    private void release() {
        try {
            // The flag is cleared and the listener told first, even when there is no player.
            mCurrentRuning = false;
            if (musicPlayListenter != null)
                musicPlayListenter.refreshControlBt();
            if (mMediaPlayer != null) {
                // pause and stop can throw in some player states, so they have their own catch and
                // release still runs.
                try {
                    mMediaPlayer.pause();
                    mMediaPlayer.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the service releases the player so it does not outlive the service.
        release();
        LogUtils.e("=============MusicPlayerService 当前 destroy()");
    }

    /**
     * 初始化数据
     */
    public static void bindData(Context context, List<MusicBean> mDataArray, int mStartPosition) {
        // Sends only the list and position with no action, so nothing plays until play is sent.
        show(context, mDataArray, -1, -1, mStartPosition);
    }

    public static void setMusicPlayListenter(MusicPlayListenter musicPlayListenter1) {
        // Only one listener is kept; setting another replaces it, and it stays referenced until
        // replaced.
        musicPlayListenter = musicPlayListenter1;
    }

    private static MusicPlayListenter musicPlayListenter;

    /**
     * 播放音乐
     */
    public static void play(Context context) {
        show(context, null, CODE_PLAYER_ACTION_START, -1, -1);
    }

    /**
     * 暂停播放
     */
    public static void pause(Context context) {
        show(context, null, CODE_PLAYER_ACTION_PAUSE, -1, -1);
    }

    /**
     * 停止播放
     */
    public static void stop(Context context) {
        show(context, null, CODE_PLAYER_ACTION_STOP, -1, -1);
    }

    /**
     * 下一首
     */
    public static void next(Context context) {
        show(context, null, CODE_PLAYER_ACTION_NEXT, -1, -1);
    }

    /**
     * 上一首
     */
    public static void pre(Context context) {
        show(context, null, CODE_PLAYER_ACTION_PRE, -1, -1);
    }

    /**
     * 播放类型切换
     */
    public static void updateType(Context context) {
        show(context, null, -1, 0, -1);
    }

    /**
     * 释放
     */
    public static void releaseMedia(Context context) {
        show(context, null, CODE_PLAYER_ACTION_RELEASE, -1, -1);
    }


    /**
     * Each argument equal to -1, or a null list, leaves that extra out, matching onStartCommand's
     * -1 defaults, so -1 cannot be sent as a real value. startService creates the service if it is
     * not running.
     */
    private static void show(Context context, List<MusicBean> dataList, int playerCode, int typeCode, int curPosition) {
        Intent intent = new Intent(context, MusicPlayerService.class);
        if (dataList != null)
            intent.putExtra(EXTRA_MUSIC_LIST, JsonUtils.toJson(dataList));
        if (playerCode != -1)
            intent.putExtra(EXTRA_PLAYER, playerCode);
        if (typeCode != -1)
            intent.putExtra(EXTRA_PLAYER_TYPE, typeCode);
        if (curPosition != -1)
            intent.putExtra(EXTRA_START_POSITION, curPosition);
        context.startService(intent);
    }

    /**
     * 获取当前播放类型
     */
    public static int getPlayerType() {
        // Maps the current index to its mode code.
        return CODE_PLAYER_TYPE[mPlayerType];
    }

    public static boolean isPlaying() {
        // False before any track has started and after any stop, pause or track change.
        return mCurrentRuning;
    }
}
