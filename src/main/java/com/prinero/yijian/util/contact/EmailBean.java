/*
 * Holds one email address with its contact-method type code, and converts that code to and from
 * the labels home, work and other. It uses the same lossy mapping as the address bean, so a custom
 * type comes back as other.
 */
package com.prinero.yijian.util.contact;

import android.provider.Contacts;

public class EmailBean extends DBBaseBean {
    //自定义：0、Contacts.ContactMethodsColumns.TYPE_CUSTOM；住宅：1、Contacts.ContactMethodsColumns.TYPE_HOME；
    //单位：2、Contacts.ContactMethodsColumns.TYPE_WORK；其他：3、Contacts.ContactMethodsColumns.TYPE_OTHER；
    private int type;
    private String email;

    public int getType() {
        return type;
    }

    /**
     * Only TYPE_HOME and TYPE_WORK keep a label of their own. TYPE_CUSTOM, TYPE_OTHER and any
     * unlisted code, such as 8, give other. A new bean, whose type is 0 (TYPE_CUSTOM), also gives
     * other.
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
     * Any label besides home and work, for example custom or an empty string, stores TYPE_OTHER. A
     * null typeName throws NullPointerException from the String switch.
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        return "EmailBean{" +
                "type=" + type +
                ", email='" + email + '\'' +
                '}';
    }
}
