/*
 * Reads and writes app data in several private SharedPreferences files. "object_data" holds
 * Java-serialized objects as Base64 text, keyed by class simple name; save and get fill it, and
 * exit clears the UserInfo entry in it. "user" holds a phone number and "string_data" holds an
 * agreement flag. "user_list" keeps a single string of "user_password;" entries, which addUser,
 * removeUser and getUserList edit as text. All writes use apply(), so they return before the data
 * reaches disk.
 */
package com.selbevex.qh.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.selbevex.qh.BasicApp;
import com.selbevex.qh.bean.UserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPrefUtils {

    public static final String WECHAT_DATA = "wechat_data";
    public static final String INVITE_DATA = "invite_data";
    private static final String NAME_OBJECT = "object_data";
    private static final String NAME_STRING = "string_data";
    private static final String STRING_SHOW_AGREEMENT = "string_show_agreement";

    private static final String NORMAL_DATA = "data";
    private static final String USER = "user";
    private static final String IGNORE_VERSION = "ignore_version";

    private static final String LOGIN_INFO = "login_info";

    private static final String WECHAT_INFO = "wechatInfo";
    private static final String SETTINGS = "settings";
    private static final String SETTINGS_DELAY = "settings_delay";
    private static final String SETTINGS_AUTO_SEND = "settings_auto_send";
    private static final String SETTINGS_AUTO_SEND_DELAY = "settings_auto_send_delay";
    private static final String SETTINGS_WX_BOT = "settings_wx_bot";
    private static final String SETTINGS_AUTO_PASTE = "settings_auto_paste";


    private static final String INVITE = "invite";
    private static final String SETTINGS_INFO = "settings_info";

    /**
     * Serializes obj with ObjectOutputStream, so obj and everything it references must be
     * Serializable; otherwise the resulting IOException makes this return false. A return of true
     * means the write was queued, not that it was persisted.
     */
    public static <T> boolean save(T obj, Class<T> tClass) {
        SharedPreferences.Editor edit = BasicApp.getContext().getSharedPreferences(NAME_OBJECT, Context.MODE_PRIVATE).edit();
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            // 将对象转换成byte数组，并将其进行base64编码
            String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            // The key is only the simple class name, so two classes with the same simple name in
            // different packages share one entry.
            edit.putString(tClass.getSimpleName(), objectVal);
            edit.apply();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Returns null when nothing is stored, when the stored value is the empty string written by
     * exit, or when Base64 decoding or deserialization throws. The cast to T is unchecked, so a
     * stored object of another type surfaces later as a ClassCastException at the caller.
     */
    public static <T> T get(Class<T> tClass) {
        T object = null;
        String objectVal = BasicApp.getContext().getSharedPreferences(NAME_OBJECT, Context.MODE_PRIVATE).getString(tClass.getSimpleName(), "");
        if (TextUtils.isEmpty(objectVal)) {
            return object;
        }
        ObjectInputStream ois = null;
        try {
            byte[] objectByte = Base64.decode(objectVal.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(objectByte);
            ois = new ObjectInputStream(bais);
            object = (T) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }


    /**
     * 退出登录
     */
    public static void exit() {
        // Stores "" instead of removing the key; get treats the empty value as absent and returns
        // null for UserInfo.
        SharedPreferences.Editor edit = BasicApp.getContext().getSharedPreferences(NAME_OBJECT, Context.MODE_PRIVATE).edit();
        edit.putString(UserInfo.class.getSimpleName(), "");
        edit.apply();
    }

    /**
     * 保存手机号
     *
     * @param phone 手机号码
     */
    public static void savePhone(String phone) {
        SharedPreferences.Editor edit = BasicApp.getContext().getSharedPreferences(USER, Context.MODE_PRIVATE).edit();
        edit.putString("phone", phone);
        edit.apply();
    }

    /**
     * 获取手机号
     *
     * @return 手机号码
     */
    public static String getPhone() {
        return BasicApp.getContext().getSharedPreferences(USER, Context.MODE_PRIVATE).getString("phone", "");
    }

    /**
     * 保存是否显示协议
     *
     * @param show 是否显示
     */
    public static void saveShowAgreement(boolean show) {
        SharedPreferences.Editor edit = BasicApp.getContext().getSharedPreferences(NAME_STRING, Context.MODE_PRIVATE).edit();
        edit.putBoolean(STRING_SHOW_AGREEMENT, show);
        edit.apply();
    }

    /**
     * 获取是否显示协议
     *
     * @return 是否显示
     */
    public static boolean getShowAgreement() {
        return BasicApp.getContext().getSharedPreferences(NAME_STRING, Context.MODE_PRIVATE).getBoolean(STRING_SHOW_AGREEMENT, false);
    }

    /**
     * 添加用户
     * @param user 用户名
     * @param psw 密码
     */
    public static void addUser(String user, String psw) {
        // Prefixing ";" lets the first entry match, and matching ";user_" compares whole user
        // names. For example, adding "1300" to "13000000000_123456;" searches for ";1300_", which
        // does not match, so the entry is appended. The new entry always ends in ";", which keeps
        // that format.
        String userList = getUserList();
        if ((";" + userList).contains(";" + user + "_")) {
            FToast.warning("该账号已存在！");
        } else {
            SharedPreferences.Editor edit = BasicApp.getContext().getSharedPreferences("user_list", Context.MODE_PRIVATE).edit();
            edit.putString("userList", userList + user + "_" + psw + ";");
            edit.apply();
        }
    }

    /**
     * 删除用户
     * @param user 用户名
     * @param psw 密码
     */

    public static boolean removeUser(String user, String psw) {
        // This fixed entry is never removed, and a warning toast is shown instead.
        if ((user + "_" + psw + ";").equals("13000000000_123456;")) {//不能删除测试账号
            FToast.warning("测试账号无法注销");
            return false;
        }
        // Wraps the list as ";" + list, replaces every exact ";user_psw;" with ";", then drops the
        // leading ";". For example, removing b/2 from "a_1;b_2;" gives ";a_1;b_2;", then ";a_1;",
        // then "a_1;".
        String userList = (";" + getUserList()).replace(";" + user + "_" + psw + ";", ";").substring(1);
        // An unchanged string means no entry matched, so nothing is written and the method returns
        // false.
        if (userList.equals(getUserList())) {
            return false;
        }
        SharedPreferences.Editor edit = BasicApp.getContext().getSharedPreferences("user_list", Context.MODE_PRIVATE).edit();
        edit.putString("userList", userList);
        edit.apply();
        return true;
    }

    /**
     * 获取用户列表字符串
     * @return 用户列表字符串
     */
    public static String getUserList() {
        // While the key has never been written, the list defaults to the test entry, so a new
        // install already contains it.
        return BasicApp.getContext().getSharedPreferences("user_list", Context.MODE_PRIVATE).getString("userList", "13000000000_123456;");
    }
}
