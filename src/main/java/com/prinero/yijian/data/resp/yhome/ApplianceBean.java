/*
 * Equipment for one course category. getIdentNum turns the ident string into an integer type code
 * that stays 0 for anything it does not know.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

/**
 * 课程分类对应的器械
 */
public class ApplianceBean extends BaseBean {
    private String name;
    private String ident; // treadmill / bike / rowing / ellipse

    public String getName() {
        return name;
    }

    public String getIdent() {
        return ident;
    }

    /**
     * 器械类型: 跑步机 1, 单车 2, 划船机 3, 椭圆机 6, 其他 0
     */
    public int getIdentNum() {
        // The null check comes first because a switch on a null String throws a
        // NullPointerException. Null then maps to 0, the same as an unknown value.
        if (ident == null) {
            return 0;
        }
        // Matching is exact and case-sensitive, so "Treadmill" falls to default and yields 0,
        // while "treadmill" yields 1.
        switch (ident) {
            case "treadmill":
                return 1;
            case "bike":
                return 2;
            case "rowing":
                return 3;
            case "ellipse":
                return 6;
            default:
                return 0;
        }
    }
}
