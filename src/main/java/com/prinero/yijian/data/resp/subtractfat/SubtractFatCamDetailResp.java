/*
 * Holds the detail of a sign-up entry: media links, two page links, a button text and sign-up
 * state kept as ints. The int constants give names to values those state fields take.
 */
package com.prinero.yijian.data.resp.subtractfat;

import com.lib.entity.BaseBean;

public class SubtractFatCamDetailResp extends BaseBean {
    /**
     * SIGN_UP is the value 1, meant for comparison with the sign_up field.
     */
    public static final int SIGN_UP = 1;
    public static final int STATUS_CHECKING = 0;//0审核中  1 审核通过  2 审核未通过
    public static final int STATUS_CHECK_FAIL = 2;
    public static final int STATUS_CHECK_SUCCESS = 1;
    /**
     * STATUS_OK and STATUS_CHECK_SUCCESS are both 1. A check against either one accepts the same
     * sign_up_status.
     */
    public static final int STATUS_OK = 1;

    private String cover_url;
    private String video_url;
    private int sign_up;
    private int sign_up_status;//0审核中  1 审核通过  2 审核未通过
    /**
     * The apply field has no named constants. Its values must be read from the code that sets it.
     */
    private int apply;

    private String h5_url;
    private String question_url;

    /**
     * The button text is stored as a plain String and passed through unchanged.
     */
    private String button;

    public String getQuestion_url() {
        return question_url;
    }

    public void setQuestion_url(String question_url) {
        this.question_url = question_url;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getSign_up() {
        return sign_up;
    }

    public void setSign_up(int sign_up) {
        this.sign_up = sign_up;
    }

    public int getSign_up_status() {
        return sign_up_status;
    }

    public void setSign_up_status(int sign_up_status) {
        this.sign_up_status = sign_up_status;
    }

    public int getApply() {
        return apply;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }
}
