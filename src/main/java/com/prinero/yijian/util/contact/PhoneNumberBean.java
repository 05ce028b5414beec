/*
 * Holds one phone number and its Phone type code, as filled from the phone table by the contact
 * helper. It converts the code to and from the labels home, mobile, work and other.
 */
package com.prinero.yijian.util.contact;

import android.provider.ContactsContract.CommonDataKinds.Phone;

public class PhoneNumberBean extends DBBaseBean {
    private int type;
    private String phone;

    public int getType() {
        return type;
    }
    /**
     * Only the four named Phone constants map to distinct labels. TYPE_CUSTOM, the default 0 left
     * when no numeric type was found, and codes such as TYPE_FAX_WORK all come back as other.
     */
    public String getTypeConverClass_id(){
        String typeStr = "";
        switch (type) {
            case Phone.TYPE_HOME:
                typeStr = "home";
                break;
            case Phone.TYPE_MOBILE:
                typeStr = "mobile";
                break;
            case Phone.TYPE_WORK:
                typeStr = "work";
                break;
            case Phone.TYPE_OTHER:
                typeStr = "other";
                break;
            case Phone.TYPE_CUSTOM:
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
     * Any label outside the four, for example fax or custom, stores Phone.TYPE_OTHER. typeName
     * must be non-null, because a String switch on null throws NullPointerException.
     */
    public void setTypeClass_ided(String typeName){
        int type = 0;
        switch (typeName) {
            case "home":
                type = Phone.TYPE_HOME;
                break;
            case "mobile":
                type = Phone.TYPE_MOBILE;
                break;
            case "work":
                type = Phone.TYPE_WORK;
                break;
            case "other":
                type = Phone.TYPE_OTHER;
                break;
            default:
                type = Phone.TYPE_OTHER;
                break;
        }
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    @Override
    public String toString() {
        return "PhoneNumberBean{" +
                "type=" + type +
                ", phone='" + phone + '\'' +
                '}';
    }
}
