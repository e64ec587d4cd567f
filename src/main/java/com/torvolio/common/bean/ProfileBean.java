/*
 * Holds one user profile that Gson reads from JSON, keyed by @SerializedName or by field name, and
 * that LitePal stores locally because the class extends LitePalSupport. The integer answers sex,
 * smoke, drink and stayLate start at -1 to mean unset, distinct from the 0 and 1 values the
 * existing comments describe. Derived getters give a sex label via Utils and an age in whole years
 * computed like the report bean's.
 */
package com.torvolio.common.bean;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.torvolio.common.utils.Utils;
import com.ixlevia.network.common.BooleanTypeAdapter;

import org.litepal.crud.LitePalSupport;

public class ProfileBean extends LitePalSupport {
    @SerializedName("profileId")
    private long profileId;
    private String name;
    private long birthday;
    @SerializedName("gender")
    private int sex = -1;
    private String avatar;
    /**
     * Read from a JSON key that differs from the field name. UserBean maps the same key to its own
     * top-level imToken.
     */
    @SerializedName("rongCloudToken")
    private String imToken;
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean isCurrent;
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean isMain;

    private String medicalHistory;
    @SerializedName("isCigarette") //	是否吸烟0:没有， 1：有
    private int smoke = -1;
    @SerializedName("isAlcohol") //是否饮酒0:没有， 1：有
    private int drink = -1;
    @SerializedName("isLate") //是否熬夜0:没有， 1：有
    private int stayLate = -1;

    /**
     * getId and setId read and write profileId; this class declares no separate id field.
     */
    public long getId() {
        return profileId;
    }

    public void setId(long profileId) {
        this.profileId = profileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSexStr() {
        return Utils.getSexStr(sex);
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public int getSmoke() {
        return smoke;
    }

    public void setSmoke(int smoke) {
        this.smoke = smoke;
    }

    public int getDrink() {
        return drink;
    }

    public void setDrink(int drink) {
        this.drink = drink;
    }

    public int getStayLate() {
        return stayLate;
    }

    public void setStayLate(int stayLate) {
        this.stayLate = stayLate;
    }

    @Override
    public String toString() {
        // Leaves out avatar, imToken, isCurrent and isMain.
        return "ProfileBean{" +
                "id=" + profileId +
                ", name='" + name + '\'' +
                ", birthday=" + birthday +
                ", sex=" + sex +
                ", medicalHistory='" + medicalHistory + '\'' +
                ", smoke=" + smoke +
                ", drink=" + drink +
                ", stayLate=" + stayLate +
                '}';
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Truncating division of elapsed milliseconds by a 365-day year. For example, 10×365 days
     * after birthday gives 10, and one day less gives 9.
     */
    public int getAge() {
        return (int) ((System.currentTimeMillis() - birthday) / (365 * 86400_000L));
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }
}
