/*
 * Holds one repair or quality request (product, purchase channel, contact details, description,
 * time and uploaded files) in public fields, and toString gives a readable multi-line dump.
 */
package com.prinero.yijian.bean.my;

import com.prinero.yijian.bean.UploadContentBean;

import java.util.List;

/**
 * 描述：维修/质量申请
 */
public class RepairBean {

    public int operate;  //维修或质量
    public String product_sn;  //  产品编号
    public String buy_channel;   //  购买渠道
    public String contact_name;   //   联系人（报修人）
    public String contact_mobile;     //  联系电话
    public String address;      //  联系地址
    public String content;     //   描述
    public String add_time;      //时间

    public List<UploadContentBean> upload_content;


    @Override
    public String toString() {
        // product_sn and buy_channel are left out, and null fields print as "null". Upload entries
        // follow add_time on a single line with no newline between them, and a null upload_content
        // is skipped.
        StringBuilder sb = new StringBuilder();
        sb.append("operate: ").append(operate).append("\n");
        sb.append("contact_name: ").append(contact_name).append("\n");
        sb.append("contact_mobile: ").append(contact_mobile).append("\n");
        sb.append("address: ").append(address).append("\n");
        sb.append("content: ").append(content).append("\n");
        sb.append("add_time: ").append(add_time).append("\n");
        if (upload_content != null) {
            for (int i = 0; i < upload_content.size(); i++) {
                UploadContentBean bean = upload_content.get(i);
                sb.append("  type: " + bean.getType());
                sb.append("  thumb: " + bean.getUrl());
            }
        }
        return sb.toString();
    }

}
