/*
 * Keeps the music-in-use flag and the chosen music group in shared preferences; the group is
 * stored as text that getMusicGroup parses back with JsonUtils.
 */
package com.prinero.yijian.mvp.ui.music.logic;

import android.text.TextUtils;

import com.lib.utils.json.JsonUtils;
import com.lib.utils.preferences.PreferencesUtils;
import com.prinero.yijian.data.music.resp.MusicGroupBean;

public class MusicSPUtils {

    private static final String MUSIC_IS_USE = "music_is_use_group_list";
    private static final String MUSIC_GROUP_LIST = "music_group_list";
    

    public static void saveIsUseMuisc(boolean isUse){
        PreferencesUtils.getInstance().putBoolean(MUSIC_IS_USE, isUse);
    }

    public static boolean getIsUseMuisc(){
        // Defaults to false, so music counts as unused until a value is saved.
        return PreferencesUtils.getInstance().getBoolean(MUSIC_IS_USE, false);
    }


    public static void saveMusicGroup(MusicGroupBean groupBean){
        // A null group is ignored rather than clearing the stored one; cleanMusicGroup does the
        // clearing.
        if(groupBean == null){
            return;
        }
        PreferencesUtils.getInstance().putString(MUSIC_GROUP_LIST, groupBean.toString());
    }

    public static MusicGroupBean getMusicGroup(){

        String json = PreferencesUtils.getInstance().getString(MUSIC_GROUP_LIST, "");
        // The empty string doubles as the cleared state, so both a missing key and cleanMusicGroup
        // give null.
        if(!TextUtils.isEmpty(json)){
            return (MusicGroupBean) JsonUtils.parser(MusicGroupBean.class, json);
        }
        return null;
    }

    public static void cleanMusicGroup(){
        PreferencesUtils.getInstance().putString(MUSIC_GROUP_LIST, "");
    }


}
