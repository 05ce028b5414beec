/*
 * Reads the device's contacts through the ContactsContract provider and turns each one into a
 * UserBean. Each bean gets a display name, a primary phone number and the full list of numbers.
 * For every contact id in the contacts table, the list methods run one data-table query per
 * MIMETYPES entry to fill the name, then one phone-table query for the numbers. With a single
 * MIMETYPES entry, N contacts therefore cost 1 + 2N provider queries. Contacts whose name stays
 * empty are dropped, and neither list method sorts, so rows keep the provider's default order.
 */
package com.prinero.yijian.util.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;

import com.lib.common.log.LogUtils;
import com.lib.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactHelper {

    /**
     * setContactSingleData only stores the name for index 0, so the first entry must stay the
     * structured-name type. Any later entries would be queried but ignored.
     */
    String[] MIMETYPES = {StructuredName.CONTENT_ITEM_TYPE};

    private Context mContext;

    public ContactHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Counts every contacts row, including contacts the list methods drop for having no name, so
     * this can exceed their result size. Returns 0 when the query yields no cursor.
     */
    public int queryContactsInfoCount() {
        ContentResolver resolver = mContext.getContentResolver();
        Cursor cursor = resolver.query(Contacts.CONTENT_URI, new String[]{Contacts._ID}, null, null,
                null);
        if (cursor == null)
            return 0;
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * 查询全部未排序
     */
    public List<UserBean> queryContactsInfoUnsorted() {
        // Performs the same walk as queryContactsInfo, but also logs the elapsed milliseconds from
        // st and the whole result list.
        long st = System.currentTimeMillis();
        ContentResolver resolver = mContext.getContentResolver();
        Cursor cursor = resolver.query(Contacts.CONTENT_URI, new String[]{Contacts._ID}, null, null,
                null);
        List<UserBean> userBeans = new ArrayList<>();
        // An empty table skips the loop, and the cursor is still closed below on every path where
        // one exists.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                UserBean userBean = new UserBean();
                String contactId = cursor.getString(cursor.getColumnIndex(Contacts._ID));
                //获取姓名
                for (int i = 0; i < MIMETYPES.length; i++) {
                    setContactSingleData(resolver, contactId, MIMETYPES[i], i, userBean);
                }
                queryContactPhoneNumbers(resolver, contactId, userBean);
                if (!TextUtils.isEmpty(userBean.getContact()))
                    userBeans.add(userBean);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        LogUtils.e("===本地手机通讯录数据未排序 间隔时间:" + (System.currentTimeMillis() - st));
        LogUtils.e("===userBeans:" + userBeans);
        return userBeans;
    }

    /**
     * 查询全部
     */
    public List<UserBean> queryContactsInfo() {
        ContentResolver resolver = mContext.getContentResolver();
        Cursor cursor = resolver.query(Contacts.CONTENT_URI, new String[]{Contacts._ID}, null, null,
                null);
        List<UserBean> userBeans = new ArrayList<>();
        if (cursor == null)
            return userBeans;
        // The cursor is closed before this early return, so an empty table gives an empty list
        // with the cursor released.
        if (cursor.getCount() <= 0 || !cursor.moveToFirst()) {
            cursor.close();
            return userBeans;
        }
        do {
            UserBean userBean = new UserBean();
            String contactId = cursor.getString(cursor.getColumnIndex(Contacts._ID));
            //获取姓名
            for (int i = 0; i < MIMETYPES.length; i++) {
                setContactSingleData(resolver, contactId, MIMETYPES[i], i, userBean);
            }
            queryContactPhoneNumbers(resolver, contactId, userBean);
            // A contact that has phone numbers but no display name is left out of the result.
            if (!TextUtils.isEmpty(userBean.getContact()))
                userBeans.add(userBean);
        } while (cursor.moveToNext());
        cursor.close();
        return userBeans;
    }

    /**
     * Returns the first char as a String, for example Zhang gives Z. Null or empty input gives an
     * empty string.
     */
    public String getFistCharacter(String str) {
        return !TextUtils.isEmpty(str) ? String.valueOf(str.charAt(0)) : "";
    }

    private void setContactSingleData(ContentResolver resolver, String contactId,
                                      String mimeType, int elemType, UserBean userBean) {
        // Organization.DATA and Organization.TYPE are the generic first and second data columns.
        // For a structured-name row, DATA holds the display name. The MIME type is matched
        // together with the contact id.
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{
                        ContactsContract.CommonDataKinds.Organization.DATA,
                        ContactsContract.CommonDataKinds.Organization.TYPE
                }, Data.CONTACT_ID + "=? AND " + Data.MIMETYPE + "='" + mimeType + "'",
                new String[]{String.valueOf(contactId)}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String data = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Organization.DATA));
                    // Every non-empty row overwrites the name, so with several name rows the last
                    // one wins. Rows fetched for a non-zero elemType are read but not stored.
                    if (!TextUtils.isEmpty(data) && elemType == 0) {
                        userBean.setContact(data);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    /**
     * 获取联系人的手机号码
     *
     * @param resolver  内容解析者
     * @param contactId 联系人ID
     * @param bean      联系人实体JavaBean
     */
    private void queryContactPhoneNumbers(ContentResolver resolver, String contactId, UserBean bean) {
        List<PhoneNumberBean> pnbs = new ArrayList<>();
        String[] projection = {Phone.NUMBER, Phone.TYPE};
        // Phone.CONTENT_URI returns only phone rows, so filtering on contact_id alone selects this
        // contact's numbers.
        Cursor cursor = resolver.query(Phone.CONTENT_URI, projection, "contact_id=?",
                new String[]{contactId}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PhoneNumberBean phoneNumberBean = new PhoneNumberBean();
                String phoneNumber = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
                // Keeps digits only, so +86 138-0000-0000 becomes 8613800000000 and the leading
                // plus sign is lost.
                phoneNumber = phoneNumber.replaceAll("[^\\d]", "");
                phoneNumberBean.setPhone(phoneNumber);
                // The first number in cursor order becomes the primary phone, unless the bean
                // already had one.
                if(TextUtils.isEmpty(bean.getPhone())){
                    bean.setPhone(phoneNumber);
                }
                String typeStr = cursor.getString(cursor.getColumnIndex(Phone.TYPE));
                if(!TextUtils.isEmpty(typeStr)){
                    // TYPE is read as a string and parsed only when numeric. Otherwise the
                    // PhoneNumberBean keeps type 0, which its label mapping reports as other.
                    if(StringUtils.isNumber(typeStr)){
                        phoneNumberBean.setType(Integer.parseInt(typeStr));
                    }
                }
                pnbs.add(phoneNumberBean);
            }
            cursor.close();
            // After a successful query the primary phone is never left null: a contact with no
            // phone rows gets an empty string. With no cursor this step is skipped, and only the
            // empty list is set below.
            if(TextUtils.isEmpty(bean.getPhone())){
                bean.setPhone("");
            }
        }
        bean.setPnbs(pnbs);
    }

}
