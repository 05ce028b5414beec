/*
 * Plain data holder for one contact: an id, a name, a single phone string and a list of
 * PhoneNumberBean entries. No setter validates its input.
 */
package com.prinero.yijian.util.contact;

import java.util.List;

/**
 * 通讯录联系人
 */
public class UserBean {
    /**
     * Has only a setter; nothing in this class reads it back.
     */
    private String contactId;
    private String contact; // 姓名
    private String phone;
    private List<PhoneNumberBean> pnbs;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<PhoneNumberBean> getPnbs() {
        return pnbs;
    }

    public void setPnbs(List<PhoneNumberBean> pnbs) {
        this.pnbs = pnbs;
    }
}
