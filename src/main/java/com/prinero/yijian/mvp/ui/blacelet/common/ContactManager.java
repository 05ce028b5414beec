/*
 * Loads the device's contacts from the Android contacts provider into a static list of UserBean.
 * For each contact id it reads the structured display name and every phone number with its type.
 * Only contacts that have a name are kept. The list is static and shared, and the instance from
 * getInstance holds no state of its own.
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.lib.common.host.HostHelper;
import com.prinero.yijian.util.contact.PhoneNumberBean;
import com.prinero.yijian.util.contact.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人管理类
 */
public class ContactManager {
    /**
     * Nothing here clears it, so each query call appends to what earlier calls added.
     */
    private static List<UserBean> userBeans = new ArrayList<>();
    private static Context mContext;
    /**
     * Each entry's index is passed as typeFlag to setContactSingleData; only index 0, the
     * structured name, is handled.
     */
    private static String[] MIMETYPES = {
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
    };

    private static class SingleCManager {
        private static final ContactManager INSTANCE = new ContactManager();
    }

    public static final ContactManager getInstance() {
        return SingleCManager.INSTANCE;
    }

    /**
     * Returns the live list itself, so callers see later additions.
     */
    public static List<UserBean> getUserBeans() {
        return userBeans;
    }

    /**
     * 获取所有联系人
     */
    public static List<UserBean> queryContactsInfoUnsorted() {
        // 1.获取内容解析者
        mContext = HostHelper.getInstance().getAppContext();
        ContentResolver resolver = mContext.getContentResolver();
        // 2.获取内容提供者的地址:com.android.contacts
        // 3.获取联系人ID
        String[] contactIdPC = {ContactsContract.Contacts._ID};
        Cursor contactCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                contactIdPC, null, null, null);
        // 4.开始查询
        if ((contactCursor != null) && (contactCursor.getCount() > 0)) {
            if (contactCursor.moveToFirst()) {
                do {
                    UserBean userBean = new UserBean();
                    //获得联系人的ID号
                    String contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
                    userBean.setContactId(contactId);
                    for (int i = 0; i < MIMETYPES.length; i++) {
                        setContactSingleData(resolver, contactId, MIMETYPES[i], i, userBean);
                    }
                    queryContactPhoneNumbers(resolver, contactId, userBean);
                    // Contacts without a name are dropped even when they have phone numbers.
                    if (!TextUtils.isEmpty(userBean.getContact())) {
                        userBeans.add(userBean);
                    }
                } while (contactCursor.moveToNext());
            }
        }
        if (contactCursor != null) {
            contactCursor.close();
        }
        return userBeans;
    }

    /**
     * 通过mimeType查询单个联系人数据
     */
    private static void setContactSingleData(ContentResolver resolver, String mContactId, String mMimeType, int typeFlag, UserBean userBean) {
        //查询该联系人指定类型的数据
        Cursor dataCursor = resolver
                .query(ContactsContract.Data.CONTENT_URI,
                        new String[]{"data1", "data2"},
                        "contact_id=?"
                                + " AND "
                                + "mimetype"
                                + "="
                                + "'"
                                + mMimeType + "'",
                        new String[]{String
                                .valueOf(mContactId)},
                        null);
        if (dataCursor != null) {
            if (dataCursor.moveToFirst()) {
                do {
                    //获取该类型的数据
                    String data = dataCursor.getString(dataCursor.getColumnIndex("data1"));
                    if (!TextUtils.isEmpty(data)) {
                        // Only case 0 is handled; other flags read rows but store nothing.
                        switch (typeFlag) {
                            case 0:
                                if (typeFlag == 0) {
                                    userBean.setContact(data);
                                }
                                break;
                        }
                    }
                } while (dataCursor.moveToNext());
            }
            dataCursor.close();
        }
    }

    /**
     * 查询联系人多个手机
     */
    private static void queryContactPhoneNumbers(ContentResolver resolver, String contactId, UserBean userBean) {
        // A new list is built on each call and replaces the bean's phone list, even when the
        // contact has no numbers.
        List<PhoneNumberBean> phoneNumberBeans = new ArrayList<>();
        // 获取手机号码
        Cursor phone = resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{"data1", "data2"},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                new String[]{contactId}, null);
        while (phone.moveToNext()) {
            PhoneNumberBean phoneNumberBean = new PhoneNumberBean();
            //得到手机号码
            String phoneNumber = phone.getString(phone.getColumnIndex("data1"));
            // Keeps digits only, so "(555) 123-4567" becomes "5551234567"; a leading plus is
            // dropped too.
            phoneNumber = phoneNumber.replaceAll("[^\\d]", "");
            phoneNumberBean.setPhone(phoneNumber);
            // data2 holds the phone type as text. An empty or non-numeric value makes parseInt
            // throw, which ends the whole query.
            int result = Integer.parseInt(phone.getString(phone.getColumnIndex("data2")));
            phoneNumberBean.setType(result);
            phoneNumberBeans.add(phoneNumberBean);
        }
        phone.close();
        userBean.setPnbs(phoneNumberBeans);
    }

}
