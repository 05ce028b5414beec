// Stand-in for the Lelink casting SDK (com.hpplay): binding always works; browsing finds the receivers a test or
// the start added (addReceiver), none otherwise; connecting and playing act on such a receiver and report through
// the listeners, on the main thread.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class LelinkSourceSDK {

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private static final List<LelinkServiceInfo> RECEIVERS = new ArrayList<>();

    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playListener;
    private final List<LelinkServiceInfo> connected = new ArrayList<>();
    private LelinkPlayerInfo playing;
    private int volume = 50;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /** a receiver on the network */
    public static synchronized void addReceiver(LelinkServiceInfo info) {
        RECEIVERS.add(info);
    }

    /**
     * appId and appSecret are ignored and the bind always succeeds here, while the SDK checks them
     * before it authorises the app.
     */
    public void bindSdk(Context context, String appId, String appSecret, final IBindSdkListener listener) {
        post(() -> listener.onBindCallback(true));
    }

    /**
     * Does nothing here, while the SDK turns its own debug logging on or off.
     */
    public void setDebugMode(boolean debug) {
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        playListener = listener;
    }

    /**
     * Reports the added receivers once, while the SDK keeps searching and calls onBrowse again as
     * receivers appear.
     */
    public void startBrowse() {
        final List<LelinkServiceInfo> found;
        synchronized (LelinkSourceSDK.class) {
            found = new ArrayList<>(RECEIVERS);
        }
        post(() -> {
            if (browseListener != null) {
                browseListener.onBrowse(1, found);
            }
        });
    }

    /**
     * Does nothing here, since browsing has already ended, while in the SDK it stops the search.
     */
    public void stopBrowse() {
    }

    public void connect(final LelinkServiceInfo info) {
        post(() -> {
            boolean known;
            synchronized (LelinkSourceSDK.class) {
                known = RECEIVERS.contains(info);
            }
            if (known && !connected.contains(info)) {
                connected.add(info);
            }
            if (connectListener == null) {
                return;
            }
            if (known) {
                connectListener.onConnect(info, 1);
            } else {
                connectListener.onDisconnect(info, 212010, 212011);
            }
        });
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>(connected);
    }

    public void startPlayMedia(final LelinkPlayerInfo info) {
        post(() -> {
            if (!connected.contains(info.getLelinkServiceInfo())) {
                if (playListener != null) {
                    playListener.onError(210000, 210004);
                }
                return;
            }
            // No media is sent anywhere, so after onLoading and onStart the listener never hears
            // onPositionUpdate or onCompletion, which the SDK reports as the receiver plays.
            playing = info;
            if (playListener != null) {
                playListener.onLoading();
                playListener.onStart();
            }
        });
    }

    /** the media the receiver plays now, or null */
    public LelinkPlayerInfo getPlaying() {
        return playing;
    }

    public void stopPlay() {
        post(() -> {
            if (playing != null) {
                playing = null;
                if (playListener != null) {
                    playListener.onStop();
                }
            }
        });
    }

    public void resume() {
        post(() -> {
            if (playing != null && playListener != null) {
                playListener.onStart();
            }
        });
    }

    public void seekTo(final int position) {
        post(() -> {
            if (playing != null && playListener != null) {
                playListener.onSeekComplete(position);
            }
        });
    }

    public void addVolume() {
        changeVolume(10);
    }

    public void subVolume() {
        changeVolume(-10);
    }

    private void changeVolume(final int step) {
        post(() -> {
            volume = Math.max(0, Math.min(100, volume + step));
            if (playListener != null) {
                playListener.onVolumeChanged(volume / 100f);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
