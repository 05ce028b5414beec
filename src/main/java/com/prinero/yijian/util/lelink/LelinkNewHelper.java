/*
 * Wraps the hpplay LelinkSourceSDK for casting: one process-wide instance binds the SDK, registers
 * browse, connect and player listeners once binding succeeds, and routes their callbacks to
 * LdUiHandler as messages or posted toasts. Callers start and stop device discovery. A successful
 * connection is recorded as the selected receiver, and startPlayMedia then either resumes a paused
 * session or sends a new play request to that receiver. When the SDK asks for a screen code, a
 * dialog collects it and retries playback with the code attached. The selected receiver, the pause
 * flag and the code are fields written by callbacks, the handler and the dialog.
 */
package com.prinero.yijian.util.lelink;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.hpplay.common.utils.LeLog;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.lib.common.host.HostHelper;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 乐播投屏的工具类
 */
public class LelinkNewHelper {

    private static final String TAG = "LelinkHelper";

    /**
     * Message what values for LdUiHandler; callbacks wrap their payload in one of these so the
     * handling runs on the handler's thread.
     */
    private static final int MSG_CONNECT_FAILURE = 0x65;
    private static final int MSG_SEARCH_RESULT = 100;
    private static final int MSG_CONNECT_SUCCESS = 102;
    private static final int MSG_UPDATE_PROGRESS = 103;


    public static final String LEBO_APP_SECRET="YOUR_LEBO_APP_SECRET";
    public static final String LEBO_APP_ID="YOUR_LEBO_APP_ID";

    private List<LelinkServiceInfo> mInfos;
    /**
     * Receiver from the last successful connection; only LdUiHandler sets it, on
     * MSG_CONNECT_SUCCESS, and startPlayMedia refuses to play while it is null.
     */
    private LelinkServiceInfo mSelectInfo;
    private LdUiHandler mUiHandler;

    /**
     * Screen code typed in the dialog; nothing here clears it, so once non-empty it is attached to
     * every later play request.
     */
    private String mScreencode;

    private static LelinkNewHelper sLelinkHelper;
    private Context mContext;
    /**
     * True from onPause until the next onStart or startPlayMedia call; makes startPlayMedia resume
     * instead of starting a new request.
     */
    private boolean isPause;

    private boolean isPlayMirror;
    private AdInfo mAdInfo;

    /**
     * Lazily creates the shared instance; the context passed on the first call is kept, and
     * contexts passed later are ignored.
     */
    public static LelinkNewHelper getInstance(Context context) {
        if (sLelinkHelper == null) {
            sLelinkHelper = new LelinkNewHelper(context);
        }
        return sLelinkHelper;
    }


    /**
     * Binding is asynchronous, and the listeners are registered only inside its callback when it
     * reports success, so no browse, connect or play events reach this class before then. The
     * handler is created with the no-argument Handler constructor, so it uses the Looper of the
     * thread making the first getInstance call.
     */
    private LelinkNewHelper(Context context) {
        mContext = context;
        mUiHandler = new LdUiHandler(this);
        LelinkSourceSDK.getInstance().bindSdk(HostHelper.getInstance().getAppContext(), LEBO_APP_ID, LEBO_APP_SECRET
                , new IBindSdkListener() {
            @Override
            public void onBindCallback(boolean b) {
                LeLog.i("onBindCallback","--------->"+b);
                if (b) {
                    initSDKStatusListener();
                }
                // Debug mode is switched on whether binding succeeded or not.
                LelinkSourceSDK.getInstance().setDebugMode(true);
            }
        });
    }

    /**
     * 初始化接收sdk状态的监听
     */
    private void initSDKStatusListener() {
        // The three listener fields are initialized before the constructor body runs, so they are
        // non-null here even if the bind callback arrives immediately.
        LelinkSourceSDK.getInstance().setBrowseResultListener(iBrowseListener);
        LelinkSourceSDK.getInstance().setConnectListener(iConnectListener);
        LelinkSourceSDK.getInstance().setPlayListener(lelinkPlayerListener);
    }


    /**
     * On a state of -1 it posts a failure toast and drops the list; any other state forwards the
     * list to the handler as MSG_SEARCH_RESULT.
     */
    IBrowseListener iBrowseListener = new IBrowseListener() {
        @Override
        public void onBrowse(int state, List<LelinkServiceInfo> list) {
            LeLog.i(TAG, "-------------->list size : " + list.size());
            if (state == -1) {
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(HostHelper.getInstance().getAppContext(), "授权失败", Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
            if (mUiHandler != null) {
                mUiHandler.sendMessage(Message.obtain(null, MSG_SEARCH_RESULT, list));
            }
        }
    };


    /**
     * Converts connection events into handler messages; onConnect passes the connection type as
     * arg1 and the receiver as obj so the handler can label the toast and record the selection.
     */
    IConnectListener iConnectListener = new IConnectListener() {
        //连接成功
        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
            LeLog.d(TAG, "onConnect:" + lelinkServiceInfo.getName());
            if (mUiHandler != null) {
                mUiHandler.sendMessage(Message.obtain(null, MSG_CONNECT_SUCCESS, i, 0, lelinkServiceInfo));
            }
        }
        //连接断开的时候的回调
        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int disConnectType, int errorType) {
            LeLog.d(TAG, "onDisconnect:" + lelinkServiceInfo.getName() + " disConnectType:" + disConnectType + " extra:" + errorType);
            // desc stays null for any disconnect type or error code not matched below; the message
            // is still sent, but the handler skips the toast when obj is null.
            String desc = null;
            if (disConnectType == 212000) {
                if (mUiHandler != null) {
                    // An empty receiver name gets a fixed message instead of one prefixed with the
                    // name.
                    if (TextUtils.isEmpty(lelinkServiceInfo.getName())) {
                        desc = "pin码连接断开";
                    } else {
                        desc = lelinkServiceInfo.getName() + "连接断开";
                    }
                }
            } else if (disConnectType == 212010) {
                // 连接失败
                if (errorType == 212011) {
                    desc = lelinkServiceInfo.getName() + "连接失败";
                } else if (errorType == 212012) {
                    desc = lelinkServiceInfo.getName() + "等待确认";
                } else if (errorType == 212013) {
                    desc = lelinkServiceInfo.getName() + "连接拒绝";
                } else if (errorType == 212014) {
                    desc = lelinkServiceInfo.getName() + "连接超时";
                } else if (errorType == 212015) {
                    desc = lelinkServiceInfo.getName() + "连接黑名单";
                }
            }
            if (mUiHandler != null) {
                mUiHandler.sendMessage(Message.obtain(null, MSG_CONNECT_FAILURE, desc));
            }
        }
    };


    ILelinkPlayerListener lelinkPlayerListener = new ILelinkPlayerListener() {
        // A single field of the listener, written by each onError call and read by the toast that
        // onError posts.
        String text = null;
        //开始加载
        @Override
        public void onLoading() {
            // Toasts are posted through mUiHandler so they are shown on the handler's thread
            // rather than on the callback's.
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HostHelper.getInstance().getAppContext(), "开始加载", Toast.LENGTH_SHORT).show();
                }
            });


        }

        @Override
        public void onStart() {
            // Clearing the pause flag makes the next startPlayMedia send a fresh request instead
            // of a resume.
            isPause = false;
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HostHelper.getInstance().getAppContext(), "开始播放", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Sets the pause flag that startPlayMedia checks before calling resume.
        @Override
        public void onPause() {
            //播放暂停
            isPause=true;
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HostHelper.getInstance().getAppContext(), "暂停播放", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onCompletion() {
            //播放完成

            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HostHelper.getInstance().getAppContext(), "播放完成", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onStop() {
            //播放停止
            isPlayMirror = false;


            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HostHelper.getInstance().getAppContext(), "播放停止", Toast.LENGTH_SHORT).show();
                }
            });



        }

        // Maps the SDK's what/extra pair to toast text. For example, what 211010 with extra 211026
        // sets the screen-code prompt and also posts showScreenCodeDialog, as does what 210010
        // with the same extra, while what 211000 with extra 211026 only sets the text.
        @Override
        public void onError(int what, int extra) {
            Log.d(TAG, "onError what:" + what + " extra:" + extra);
            // Only this group has a final else branch; in the other groups an unmatched extra
            // assigns nothing.
            if (what == 210000) {
                if (extra == 210001) {
                    text = "文件不存在";
                } else if (extra == 210004) {
                    text = "IM TV不在线";
                } else if (extra == 210002) {

                } else if (extra == 210003) {
                    text = "IM不支持的媒体类型";
                } else {
                    text = "未知";
                }
            } else if (what == 211000) {
                if (extra == 211001) {
                    text = "不支持镜像";
                } else if (extra == 211002) {
                    text = "镜像权限拒绝";
                } else if (extra == 211004) {
                    text = "设备不支持镜像";
                } else if (extra == 211026) {
                    text = "请输入投屏码";
                }
            } else if (what == 211010) {
                if (extra == 211012) {
                    text = "获取镜像信息出错";
                } else if (extra == 211011) {
                    text = "获取镜像端口出错";
                } else if (extra == 211026) {
                    text = "请输入投屏码";
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showScreenCodeDialog();
                        }
                    });
                } else if (extra == 211027) {
                    text = "投屏码模式不支持抢占";
                }
            } else if (what == 210010) {
                if (extra == 210012) {
                    text = "播放无响应";
                } else if (extra == 211026) {
                    text = "请输入投屏码";
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showScreenCodeDialog();
                        }
                    });
                } else if (extra == 22100) {
                    text = "老乐联不支持数据透传,请升级接收端的版本！";
                } else if (extra == 211027) {
                    text = "投屏码模式不支持抢占";
                }
            } else if (what == 210030) {
                if (extra == 210012) {
                    text = "退出 播放无响应";
                }
            } else if (what == 210020) {
                if (extra == 210012) {
                    text = "暂停无响应";
                }

            } else if (what == 210040) {
                if (extra == 210012) {
                    text = "恢复无响应";
                }
            } else if (what == 211005) {
                if (extra == 211031) {
                    text = "接收端断开";
                } else if (extra == 211030) {
                    text = "镜像被抢占";
                }
            } else if (what == 211020) {
                if (extra == 211036) {
                    text = "镜像网络断开";
                }
            }
            if (mUiHandler != null) {
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(HostHelper.getInstance().getAppContext(), text, Toast.LENGTH_SHORT).show();
                    }

                });
            }
        }

        @Override
        public void onInfo(int what, int extra) {
        }

        @Override
        public void onSeekComplete(int progress) {
        }

        @Override
        public void onVolumeChanged(float percent) {

        }

        // Position and duration are passed to the handler as arg1 and arg2, narrowed from long to
        // int.
        @Override
        public void onPositionUpdate(long position, long duration) {
            if (mUiHandler != null) {
                Message msg = new Message();
                msg.what = MSG_UPDATE_PROGRESS;
                msg.arg1 = (int) position;
                msg.arg2 = (int) duration;
                mUiHandler.sendMessage(msg);
            }
        }
    };

    /**
     * 弹出对话框输入投屏码
     */
    public void showScreenCodeDialog() {
        // onError calls this only through mUiHandler.post, so the dialog is built on the handler's
        // thread with the context saved by the first getInstance call.
        final EditText editText = new EditText(mContext);
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(mContext);
        inputDialog.setTitle("请输入投屏码").setView(editText);
        inputDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty entry shows a toast and returns without storing anything; the positive
                // button still dismisses the dialog, so playback is not retried.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    Toast.makeText(mContext, "请输入屏幕码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code is stored before the retry so that startPlayMedia attaches it to the
                // new request.
                mScreencode = editText.getText().toString();
                startPlayMedia();
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * 开始播放媒体资源
     */
    void startPlayMedia() {
        // A receiver recorded by a successful connection is required; without one, only a toast is
        // shown.
        if (mSelectInfo == null) {
            Toast.makeText(HostHelper.getInstance().getAppContext(), "请选择接设备", Toast.LENGTH_SHORT).show();
            return;
        }
        // A paused session is resumed through the SDK and the flag cleared; no new
        // LelinkPlayerInfo is built in that case.
        if (isPause) {
            isPause = false;
            LelinkSourceSDK.getInstance().resume();
            return;
        }
        LeLog.i(TAG, "start play url:" + "mEtNetVideo.getText().toString()" + " type:" + "NetVideo");
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setUrl("mEtNetVideo.getText().toString()");
        lelinkPlayerInfo.setType(102);
        // If a screen code is present, it is attached under the SDK option key used here; the
        // receiver is then set and the request is handed to the SDK.
        if (!TextUtils.isEmpty(mScreencode)) {
            // 投屏码
            lelinkPlayerInfo.setOption(65542, mScreencode);
        }
        lelinkPlayerInfo.setLelinkServiceInfo(mSelectInfo);
        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
    }

    /**
     * Holds the helper only weakly and drops messages once it has been collected; SDK callbacks
     * pass their UI work through this handler, so the toasts and the mSelectInfo update all happen
     * on its thread.
     */
    private static class LdUiHandler extends Handler {
        private WeakReference<LelinkNewHelper> mReference;

        LdUiHandler(LelinkNewHelper reference) {
            mReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            LelinkNewHelper helper = mReference.get();
            if (helper == null) {
                return;
            }


            switch (msg.what) {
                case MSG_SEARCH_RESULT:
                    try {
                        if (msg.obj != null) {
                            List<LelinkServiceInfo> list = (List<LelinkServiceInfo>) msg.obj;
                        }
                    } catch (Exception e) {
                        LeLog.w(TAG, e);
                    }
                    break;
                case MSG_CONNECT_SUCCESS:
                    try {
                        if (msg.obj != null) {
                            LelinkServiceInfo info = (LelinkServiceInfo) msg.obj;
                            String type = "IM";
                            // Example: arg1 3 with a receiver named TV shows "DLNA  TV" followed
                            // by the success text; any arg1 other than 1, 3 or 5 keeps the IM
                            // label.
                            if (msg.arg1 == 1) {
                                type = "Lelink";
                            } else if (msg.arg1 == 3) {
                                type = "DLNA";
                            } else if (msg.arg1 == 5) {
                                type = "NEW_LELINK";
                            }
                            Toast.makeText(HostHelper.getInstance().getAppContext(), type + "  " + info.getName() + "连接成功",
                                    Toast.LENGTH_SHORT).show();
                            // Recording the receiver here is what lets startPlayMedia proceed;
                            // onDisconnect does not clear it, so it stays set after a disconnect.
                            helper.mSelectInfo = info;
                        }
                    } catch (Exception e) {
                        LeLog.w(TAG, e);
                    }
                    break;
                case MSG_CONNECT_FAILURE:
                    if (msg.obj != null) {
                        Toast.makeText(HostHelper.getInstance().getAppContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }


    /**
     * 开始搜索设备
     */
    public void starSearchDevices() {
        // Results arrive asynchronously through iBrowseListener, which is registered only after a
        // successful bind.
        LelinkSourceSDK.getInstance().startBrowse();
    }

    /**
     * 停止搜索设备
     */
    public void stopSearchDevices() {
        // Stops the discovery started by starSearchDevices; the browse listener stays registered.
        LelinkSourceSDK.getInstance().stopBrowse();
    }
}
