/*
 * Holds a user's profile and company details and passes them between Android components as a
 * Parcelable. The birthday is kept in two forms: birthdate is a nullable Long timestamp, and
 * birthday is text. getBirthdate maps a null timestamp to 0, and getBirthday fills in the text
 * from the timestamp when the text is missing. setBirthdate and setBirthday never update each
 * other, so the two forms can disagree. CREATOR rebuilds instances through the protected Parcel
 * constructor.
 */
package com.lornevio.teacher_xia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parcelable. writeToParcel and UserInfo(Parcel) must handle the same fields in the same order
 * with the same types; otherwise every field after a mismatch is read wrongly. The birthdate field
 * is parcelled as a long, 0 when unknown.
 */
public class UserInfo implements Parcelable {

    private int userId;           // id
    private String account;       // 帐号
    private String userName;      // 用户姓名
    private String password;      // 用户密码
    private String phone;         // 手机号
    private String head;          // 头像
    private String userState;     // 用户状态
    private String userType;      // 用户类型
    private String companyId;     // 公司id
    private String companyName;   // 公司名称
    private String shortName;     // 简称
    private String companyLogo;   // 公司logo
    private String companyPhone;  // 公司电话
    private String companyAddress;// 公司地址

    /**
     * This class defines no gender values, and the field reads 0 until it is set.
     */
    private int gender; // 性别

    /** 时间戳形式的 生日 */
    private Long birthdate;

    /** 生日的文本 */
    private String birthday;

    /**
     * Must be written out explicitly, because declaring the Parcel constructor removes Java's
     * implicit no-argument constructor.
     */
    public UserInfo() {
    }

    //////////////////////////////////////////////////////////

    public String getAccount() {
        return account;
    }

    /**
     * 获取生日的时间戳
     * @return 1970 年到当前的毫秒数;<p> 0 表示未知;
     */
    public long getBirthdate() {
        // Unboxing a null Long would throw a NullPointerException, so an unknown timestamp is
        // reported as 0 instead. A stored 0 therefore looks the same as an unset value.
        return birthdate == null ? 0 : birthdate.longValue();
    }

    public String getBirthday() {
        // The text is derived only when it is missing and the timestamp is nonzero. Once derived,
        // the text is cached, so a later setBirthdate does not refresh it. SimpleDateFormat uses
        // the device's default time zone, so a timestamp near midnight UTC can give the previous
        // or next calendar day.
        if (birthday == null && getBirthdate() != 0) {
            // 若没有文本方便使用的 生日数据，则初始化一下
            birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(getBirthdate()));
        }
        // This is still null when neither the text nor a nonzero timestamp has been set.
        return birthday;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        // A null company name is returned as "", so callers can display it without a null check.
        return companyName == null ? "" : companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public int getGender() {
        return gender;
    }

    public String getHead() {
        // A missing avatar value is returned as "" rather than null.
        return head == null ? "" : head;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getShortName() {
        return shortName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserState() {
        return userState;
    }

    public String getUserType() {
        return userType;
    }

    ///////////////////////////////////////////////////

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     *
     * @param time 1970 年到当前的毫秒数;<p> 0 表示未知;
     */
    public void setBirthdate(long time) {
        // The long is autoboxed into a Long, so after any call to this method the field is never
        // null.
        this.birthdate = time;
    }

    /**
     * 生日的文本
     * @param strBirthday 格式 yyyy-MM-dd
     */
    public void setBirthday(String strBirthday) {
        // The text is neither parsed nor checked against the expected format, and it leaves
        // birthdate unchanged.
        this.birthday = strBirthday;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    //////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        // Returns 0 because the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns that null, so unset string fields
        // survive the round trip as null.
        dest.writeInt(this.userId);
        dest.writeString(this.account);
        dest.writeString(this.userName);
        dest.writeString(this.password);
        dest.writeString(this.phone);
        dest.writeString(this.head);
        dest.writeString(this.userState);
        dest.writeString(this.userType);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.shortName);
        dest.writeString(this.companyLogo);
        dest.writeString(this.companyPhone);
        dest.writeString(this.companyAddress);
        dest.writeInt(this.gender);
        // The getter is used here instead of the field, because writeLong takes a primitive and
        // unboxing a null field would throw.
        dest.writeLong(getBirthdate());
        // This writes the field directly, so if the text was never set or derived through
        // getBirthday(), null is sent; getBirthday() derives it again from birthdate.
        dest.writeString(this.birthday);
    }

    protected UserInfo(Parcel in) {
        this.userId = in.readInt();
        this.account = in.readString();
        this.userName = in.readString();
        this.password = in.readString();
        this.phone = in.readString();
        this.head = in.readString();
        this.userState = in.readString();
        this.userType = in.readString();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.shortName = in.readString();
        this.companyLogo = in.readString();
        this.companyPhone = in.readString();
        this.companyAddress = in.readString();
        this.gender = in.readInt();
        // readLong is autoboxed into a Long, so a rebuilt instance never holds a null birthdate. A
        // timestamp that was sent as 0 is stored as 0.
        this.birthdate = in.readLong();
        // This can be null; getBirthday derives the text again from birthdate when it is needed.
        this.birthday = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to create instances from a Parcel.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new UserInfo[size];
        }
    };
}
