/*
 * Holds one contact address as an integer contact-method type code plus a province string, and
 * converts the code to and from the labels home, work and other. The conversion loses information:
 * TYPE_CUSTOM and unknown codes read back as other, and writing other stores TYPE_OTHER, so a
 * custom type does not survive a round trip.
 */
package com.prinero.yijian.util.contact;

import android.provider.Contacts;

public class AddressBean extends DBBaseBean {
    /**
     * * 联系人地址类型
     * * 自定义：0、Contacts.ContactMethodsColumns.TYPE_CUSTOM；
     * * 住宅：1、Contacts.ContactMethodsColumns.TYPE_HOME；
     * * 单位：2、Contacts.ContactMethodsColumns.TYPE_WORK；
     * * 其他：3、Contacts.ContactMethodsColumns.TYPE_OTHER；
     */

    private int type;
    private String province;

    public int getType() {
        return type;
    }

    /**
     * Only TYPE_HOME and TYPE_WORK get their own label. TYPE_CUSTOM, TYPE_OTHER and any other
     * code, for example 9, all give other. A fresh bean keeps type 0, which is TYPE_CUSTOM, so it
     * also reports other.
     */
    public String getTypeConverClass_id() {
        String typeStr = "";
        switch (type) {
            case Contacts.ContactMethodsColumns.TYPE_HOME:
                typeStr = "home";
                break;
            case Contacts.ContactMethodsColumns.TYPE_WORK:
                typeStr = "work";
                break;
            case Contacts.ContactMethodsColumns.TYPE_OTHER:
                typeStr = "other";
                break;
            case Contacts.ContactMethodsColumns.TYPE_CUSTOM:
                typeStr = "other";
                break;
            default:
                typeStr = "other";
                break;
        }
        return typeStr;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * This is the reverse of the label mapping. Any label other than home or work, including
     * custom, stores TYPE_OTHER. typeName must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    public void setTypeClass_ided(String typeName) {
        int type = 0;
        switch (typeName) {
            case "home":
                type = Contacts.ContactMethodsColumns.TYPE_HOME;
                break;
            case "work":
                type = Contacts.ContactMethodsColumns.TYPE_WORK;
                break;
            case "other":
                type = Contacts.ContactMethodsColumns.TYPE_OTHER;
                break;
            default:
                type = Contacts.ContactMethodsColumns.TYPE_OTHER;
                break;
        }
        this.type = type;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public String toString() {
        return "AddressBean{" +
                "type=" + type +
                ", province='" + province + '\'' +
                '}';
    }
}
