/*
 * A page number plus that page's articles; the getter returns the list field as it stands, null if
 * unset.
 */
package com.prinero.yijian.bean.college;

import java.util.List;

/**
 * 收藏的百科文章列表
 */
public class EncyclopediasListBean {
    public int page;
    public List<EncyclopediasBean> baikeList;

    public List<EncyclopediasBean> getBaikeList() {
        return baikeList;
    }
}
