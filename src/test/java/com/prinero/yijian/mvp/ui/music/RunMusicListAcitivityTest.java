/*
 * Tests the run music list and MusicPlayerService together without a real audio device.
 * Robolectric's ShadowMediaPlayer is given timings for three song URLs, and the service is built
 * directly instead of being started by the framework. Commands that the app sends with
 * startService wait in Robolectric's started-service queue, so each step calls deliver().
 * deliver() hands every queued intent to onStartCommand and then advances the main looper so the
 * player can prepare. The service field is shared with tearDown, which destroys the service after
 * each test.
 */
package com.prinero.yijian.mvp.ui.music;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinero.yijian.R;
import com.prinero.yijian.data.music.resp.MusicBean;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.music.logic.MusicSPUtils;
import com.prinero.yijian.mvp.ui.my.MyTestSupport;
import com.prinero.yijian.service.MusicPlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing a music group in the list makes it the one in use and (instant play) starts its songs in the
 * music service, which then pauses and skips to the next song.
 */
@RunWith(RobolectricTestRunner.class)
public class RunMusicListAcitivityTest {

    /**
     * These URLs serve only as data source keys for the shadow player; nothing is fetched.
     */
    private static final String SONG_1 = "https://music.example/burn-1.mp3";
    private static final String SONG_2 = "https://music.example/burn-2.mp3";
    private static final String SONG_3 = "https://music.example/burn-3.mp3";
    private MusicPlayerService service;

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
        // MediaInfo takes a duration and a preparation delay in milliseconds, here 180000 ms and
        // 10 ms. The 10 ms delay is why deliver idles the looper for 50 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG_1), new ShadowMediaPlayer.MediaInfo(180000, 10));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG_2), new ShadowMediaPlayer.MediaInfo(200000, 10));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG_3), new ShadowMediaPlayer.MediaInfo(160000, 10));
    }

    /** The playing flag is static: release the player so the next test starts from silence. */
    @After
    public void tearDown() {
        // The field is null when a test never builds the service, as in
        // noMusicUnmarksTheGroupInUse.
        if (service != null) {
            service.onDestroy();
        }
    }

    @Test
    public void chooseGroupThenPlayPauseAndSkip() {
        // key_boolean set to true is the instant-play case in the class comment, where choosing a
        // group should also start its songs.
        Intent intent = new Intent(SportTestSupport.context(), RunMusicListAcitivity.class).putExtra("key_boolean", true);
        RunMusicListAcitivity activity = Robolectric.buildActivity(RunMusicListAcitivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MyTestSupport.waitFor(() -> MyTestSupport.texts(list).contains("燃脂跑"));
        // Taps the first row's button to choose the group. The label changing to 取消使用 shows that
        // the list was refreshed with this group in use.
        list.getChildAt(0).findViewById(R.id.tv_item_bt).performClick();
        MyTestSupport.waitFor(() -> MyTestSupport.texts(list).contains("取消使用"));
        // The request must carry the chosen group's menu_id 1.
        assertTrue(SportTestSupport.server.get("bracelet/setSongMenu").contains("\"menu_id\":\"1\""));

        // The service is built only after the choice. The play command the activity sent stays
        // queued until deliver hands it over.
        service = Robolectric.buildService(MusicPlayerService.class).create().get();
        deliver();
        assertTrue(MusicPlayerService.isPlaying());
        assertEquals(DataSource.toDataSource(SONG_1), shadowOf(player()).getDataSource());

        // pause and next only queue commands, so each needs deliver before its effect can be
        // checked.
        MusicPlayerService.pause(activity);
        deliver();
        assertFalse(MusicPlayerService.isPlaying());
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player()).getState());

        MusicPlayerService.next(activity);
        deliver();
        assertTrue(MusicPlayerService.isPlaying());
        assertEquals(DataSource.toDataSource(SONG_2), shadowOf(player()).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
    }

    @Test
    public void noMusicUnmarksTheGroupInUse() {
        // Replaces the default response with a single group that is already in use (is_use 1) and
        // has one song.
        SportTestSupport.server.put("bracelet/getSongMenus", "{\"list\": [{\"id\": 1, \"name\": \"燃脂跑\", \"cover_url\": \"\","
                + " \"song_num\": 1, \"is_use\": 1, \"status\": 1, \"songs\": [{\"name\": \"燃脂一\", \"description\": \"\","
                + " \"file_url\": \"" + SONG_1 + "\"}]}]}");
        // Sets the local in-use flag to match is_use 1 in the response.
        MusicSPUtils.saveIsUseMuisc(true);
        RunMusicListAcitivity activity = Robolectric.buildActivity(RunMusicListAcitivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MyTestSupport.waitFor(() -> MyTestSupport.texts(list).contains("取消使用"));

        // The right title button clears the group in use. The wait expects a request with menu_id
        // 0 and then the success toast.
        activity.findViewById(R.id.txt_right_btn).performClick();
        MyTestSupport.waitFor(() -> SportTestSupport.server.get("bracelet/setSongMenu").contains("\"menu_id\":\"0\"")
                && "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toString is the failure message and lists every shown text. contains compares whole
        // strings, so 取消使用 does not count as 使用.
        assertTrue(MyTestSupport.texts(list).toString(), MyTestSupport.texts(list).contains("使用"));
        assertFalse(MyTestSupport.texts(list).contains("取消使用"));
    }

    /** After skipping from the first song to the second, the previous button plays the first again. */
    @Test
    public void previousPlaysTheSongBeforeTheOneNowPlaying() {
        service = Robolectric.buildService(MusicPlayerService.class).create().get();
        // Binds three songs starting at index 0 without the list screen. After one next, SONG_2 at
        // index 1 plays, and pre must return to index 0.
        MusicPlayerService.bindData(SportTestSupport.context(), songs(SONG_1, SONG_2, SONG_3), 0);
        MusicPlayerService.play(SportTestSupport.context());
        deliver();
        MusicPlayerService.next(SportTestSupport.context());
        deliver();
        assertEquals(DataSource.toDataSource(SONG_2), shadowOf(player()).getDataSource());

        MusicPlayerService.pre(SportTestSupport.context());
        deliver();
        assertEquals(DataSource.toDataSource(SONG_1), shadowOf(player()).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
    }

    /** A second tap on play while the song is still loading leaves it to start once it is ready. */
    @Test
    public void playTappedAgainWhileLoadingStillStartsTheSong() {
        service = Robolectric.buildService(MusicPlayerService.class).create().get();
        MusicPlayerService.bindData(SportTestSupport.context(), songs(SONG_1, SONG_2), 0);
        // Both play commands are queued before deliver runs. The second one therefore reaches
        // onStartCommand while the first song is still within its 10 ms preparation delay.
        MusicPlayerService.play(SportTestSupport.context());
        MusicPlayerService.play(SportTestSupport.context());
        deliver();
        assertTrue(MusicPlayerService.isPlaying());
        assertEquals(DataSource.toDataSource(SONG_1), shadowOf(player()).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
    }

    /**
     * Only file_url is set on each bean; all other fields keep their defaults.
     */
    private static List<MusicBean> songs(String... urls) {
        List<MusicBean> songs = new ArrayList<>();
        for (String url : urls) {
            MusicBean song = new MusicBean();
            song.setFile_url(url);
            songs.add(song);
        }
        return songs;
    }

    /** Hands the service the commands the app sent it, then lets the player prepare. */
    private void deliver() {
        Intent command;
        // getNextStartedService removes each intent as it returns it, so every command is
        // delivered exactly once, in the order it was sent.
        while ((command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.onStartCommand(command, 0, 0);
        }
        // 50 ms is longer than the 10 ms preparation delay, so any start that depends on
        // preparation has run before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private MediaPlayer player() {
        // Reads the private mMediaPlayer field by reflection, so renaming that field breaks these
        // tests.
        return ReflectionHelpers.getField(service, "mMediaPlayer");
    }
}
