/*
 * Response bean holding a download URL and an integer authorization flag, which isAuth turns into
 * a boolean.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

public class CDownloadUrlYResp extends BaseBean{
    private Integer is_auth;
    private String download_url;



    /**
     * Only the value 1 counts as authorized; a null is_auth throws NullPointerException when it is
     * unboxed for the comparison.
     */
    public boolean isAuth(){
        return is_auth == 1;
    }
    public Integer getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(Integer is_auth) {
        this.is_auth = is_auth;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
