/*
 * Read-only result holding the id of the uploaded sport record.
 */
package com.prinero.yijian.bean.home;

/**
 * 上传运动数据的结果
 */
public class AddSportDataResultInfo {
    private int id; // 运动记录 id

    public int getId() {
        return id;
    }
}
