/*
 * Joins a room through the com.shijie SDK in the viewer role and shows one remote video stream
 * inside a parent view supplied by the caller. The constructor sets up the SDK with the
 * application context and creates the device and render managers, which addRoom then uses to build
 * the room, attach a callback, join and start speaker playout. Room events store a stream id in
 * mUid and post a message to a main-looper Handler, which calls startPreview or stopPreview. The
 * localViewShowed flag pairs starts with stops, and release tears everything down in reverse
 * order.
 */
package com.prinero.yijian.util.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.shijie.devicemanager.DeviceManager;
import com.shijie.rendermanager.RenderManager;
import com.shijie.rendermanager.videoRender.VideoView;
import com.shijie.room.Room;
import com.shijie.room.RoomCallback;
import com.shijie.utils.SystemUtil;

public class LiveManager {

    private DeviceManager mDeviceManager = null;
    private RenderManager mRenderManager = null;

    private Context mContext = null;

    /**
     * Passed to SystemUtil.Init together with the application context.
     */
    private int APP_ID = 10001;
    private ViewGroup mParentView;
    private VideoView mVideoView = null;
    private RoomCallback mRoomCallback = null;
    /**
     * True between a startPreview and the next stopPreview; each of those methods returns early
     * when the flag already has the value it would set.
     */
    private boolean localViewShowed = false;
    /**
     * Holds the last stream id written by a room event or by stopPreview; the handler and release
     * read it to choose which render to bind or tear down.
     */
    private  String mUid = "";

    public static final String TAG = "LiveManager";

    private Room mRoom = null;

    public LiveManager(Context aContext, ViewGroup view, RoomCallback callback) {
        mRoomCallback = callback;
        mParentView = view;
        init(aContext);
    }

    private void init(Context aContext) {
        // Keeping the application context rather than the caller's context avoids holding a
        // shorter-lived context for the life of this manager.
        mContext = aContext.getApplicationContext();
        SystemUtil.Init(mContext, APP_ID);
        mDeviceManager = new DeviceManager(mContext);
        mRenderManager = new RenderManager(mContext);
    }

    public void addRoom(String aRoomId, String aUId, String aToken) {
        Room.Profile profile = new Room.Profile();
        profile.clientRole = Room.ClientRole.CLIENT_ROLE_VIEWER;
        profile.enableAdaptiveResolution = true;

        // The room is built on the device manager's native instance, so init must have run first;
        // the constructor guarantees that.
        mRoom = new Room(mContext, mDeviceManager.getNativeInstance());
        // The callback is attached before joinRoom so events raised during the join reach it.
        mRoom.attachCallback(
                new RoomCallbackAdapter() {
                    @Override
                    public void onError(String s, Room.EngineErrorTypeT type) {
                        Log.e(TAG, "========================= onError s=" + s + " type=" + type);
                        if (mRoomCallback != null) {
                            mRoomCallback.onError(s, type);
                        }
                    }
                    @Override
                    public void onFirstVideoFrameReceived(String s) {
                        Log.e(TAG, "========================= onFirstVideoFrameReceived s=" + s);
                        // The id is stored before the message is posted, and the handler reads
                        // mUid when it runs, so two quick events both act on the latest id.
                        mUid = s;
                        mHandler.sendEmptyMessage(CODE_START);
                    }

                    @Override
                    public void onRemoteVideoStreamRemoved(String s, String s1) {
                        Log.e(TAG, "========================= onRemoteVideoStreamRemoved");
                        mUid = s;
                        mHandler.sendEmptyMessage(CODE_STOP);
                    }
                }
        );
        mRoom.joinRoom(aRoomId, aUId, profile, aToken);

        mDeviceManager.setSpeaker(true);
        mDeviceManager.startAudioPlayoutDevice();

        // Sized from the parent's current width and height, which are 0 if the parent has not been
        // laid out; startPreview creates its own render, so this one is only reachable through the
        // private getView().
        mVideoView = mRenderManager.createRender(new Point(mParentView.getWidth(), mParentView.getHeight()));
    }

    /**
     * Looks up the render the render manager holds for the given stream id.
     */
    public VideoView getView(String aStreamId) {
        return mRenderManager.getRender(aStreamId);
    }

    private VideoView getView() {
        return mVideoView;
    }

    private final int CODE_START = 1;
    private final int CODE_STOP = 2;
    // Room callbacks arrive off the main thread; preview changes are posted here
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_START:
                    startPreview(mUid);
                    break;
                case CODE_STOP:
                    stopPreview(mUid);
                    break;
            }
        }
    };

    /**
     * Records the id, and if a preview is showing, clears the parent, then unbinds and destroys
     * the render found for that id; a null lookup still leaves the parent emptied.
     */
    public void stopPreview(String stopUid){
        mUid = stopUid;
        Log.d(TAG,"stop local Preview :");
        if (!localViewShowed) return;

        localViewShowed = false;
	    VideoView vv = mRenderManager.getRender(stopUid);
	    mParentView.removeAllViews();

        if(vv != null) {
            mRenderManager.unbindRenderWithStream(vv);
            mRenderManager.destroyRender(vv);
        }
    }

    /**
     * Creates a render at the parent's present size, replaces any children of the parent with it,
     * and binds it to the stream id so that stream's frames draw into it.
     */
    public void startPreview(String startUid){
        Log.d(TAG,"start local Preview");
	    if (localViewShowed) return;

        localViewShowed = true;

        Point renderSize = new Point(mParentView.getWidth(), mParentView.getHeight());
        VideoView vv = mRenderManager.createRender(renderSize);
        if (vv != null) {
	        mParentView.setBackgroundColor(Color.BLACK);
            vv.setVisibility(View.VISIBLE);
			mParentView.removeAllViews();
            // The layout size is fixed to the parent's pixel size at this moment, so it does not
            // follow later parent resizes.
            mParentView.addView(vv, new ViewGroup.LayoutParams(mParentView.getWidth(), mParentView.getHeight()));
            mRenderManager.bindRenderWithStream(vv, startUid);
        }
    }

    /**
     * stopPreview runs first, while the render manager still exists; SystemUtil.UnInit runs last,
     * undoing the SystemUtil.Init done in init.
     */
    public void release(){
        stopPreview(mUid);
        if (mRoom != null) {
            mRoom.leaveRoom();
            mRoom.detachCallback();
            mRoom.destroy();
        }
        // Dropping queued start and stop messages keeps the handler from using the render manager
        // after it is destroyed below.
        mHandler.removeCallbacksAndMessages(null);

        if (mDeviceManager != null) {
            mDeviceManager.detachCallback();
            mDeviceManager.stopAudioDevice();
            mDeviceManager.stopCamera();
            mDeviceManager.destroy();
            mRenderManager.destroy();
        }

        SystemUtil.UnInit();
    }
}
