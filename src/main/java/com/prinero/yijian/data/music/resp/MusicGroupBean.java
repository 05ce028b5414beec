/*
 * One song list, with its songs nested as MusicBean items. Only is_use can change after loading,
 * so marking a different list as in use means setting this flag on each object. song_num is a
 * separate field and is not worked out from songs.size().
 */
package com.prinero.yijian.data.music.resp;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 歌单, toString 即 json (存在 SP 里)
 */
public class MusicGroupBean extends BaseBean {
    private int id;
    private String name;
    private String cover_url;
    private int song_num;
    private int is_use; // 1 使用中
    private int status; // 1 开启了运动音乐
    private List<MusicBean> songs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getSong_num() {
        return song_num;
    }

    public int getIs_use() {
        return is_use;
    }

    /**
     * Takes the raw int, so write 1 to mark the list as in use and any other value to clear it.
     */
    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public int getStatus() {
        return status;
    }

    public List<MusicBean> getSongs() {
        return songs;
    }
}
