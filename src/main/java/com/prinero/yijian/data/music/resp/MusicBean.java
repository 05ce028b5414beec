/*
 * One song. name and description are read-only, while file_url also has a setter, so the play
 * address can be replaced after the object is built.
 */
package com.prinero.yijian.data.music.resp;

import com.lib.entity.BaseBean;

/**
 * 歌曲
 */
public class MusicBean extends BaseBean {
    private String name;
    private String description;
    private String file_url;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
