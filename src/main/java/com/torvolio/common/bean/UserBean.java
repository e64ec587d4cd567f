/*
 * Root of a login response as Gson parses it: login credentials, the bound device, the list of
 * profiles, a messaging token and waveform display settings. The static nested classes LoginInfo,
 * DeviceInfo and Detail model the nested JSON objects, with DeviceInfo holding a Detail. The class
 * holds only getters and setters, with no logic.
 */
package com.torvolio.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {
    private LoginInfo loginInfo;
    private DeviceInfo deviceInfo;
    /**
     * Filled from the JSON array profileInfo, with each element parsed as a ProfileBean. It stays
     * null when the key is absent.
     */
    @SerializedName("profileInfo")
    private List<ProfileBean> profiles;
    /**
     * Uses the same JSON key as ProfileBean.imToken, so a token can appear both here at the top
     * level and on each profile.
     */
    @SerializedName("rongCloudToken")
    private String imToken;
    /**
     * speed and lead are the same keys NormalReportDetailBean maps. filter has no annotation, so
     * it is read from the key filter.
     */
    @SerializedName("speed")
    private int waveSpeed;
    @SerializedName("lead")
    private int waveScale;
    private int filter;

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public List<ProfileBean> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<ProfileBean> profiles) {
        this.profiles = profiles;
    }

    /**
     * Mapped from the keys uid, token, check_token and bind.
     */
    public static class LoginInfo {
        @SerializedName("uid")
        private String userId;
        @SerializedName("token")
        private String token;
        @SerializedName("check_token")
        private String checkToken;
        /**
         * A plain boolean parsed by Gson's default handling, unlike ProfileBean's flags, which go
         * through BooleanTypeAdapter.
         */
        @SerializedName("bind")
        private boolean isBindPhone;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public boolean isBindPhone() {
            return isBindPhone;
        }

        public void setBindPhone(boolean bindPhone) {
            isBindPhone = bindPhone;
        }

        public String getCheckToken() {
            return checkToken;
        }

        public void setCheckToken(String checkToken) {
            this.checkToken = checkToken;
        }
    }

    public static class DeviceInfo {
        /**
         * Filled from the JSON key btAddress.
         */
        @SerializedName("btAddress")
        private String macaddress;
        private long deviceId;
        /**
         * Kept as a raw int. No mapping to BindType or BindTypeInServer happens in this class.
         */
        private int type;
        private String wifiName;
        /**
         * Nested JSON object parsed into the static Detail class. It stays null when the key is
         * missing.
         */
        private Detail detail;

        public String getMacaddress() {
            return macaddress;
        }

        public void setMacaddress(String macaddress) {
            this.macaddress = macaddress;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public Detail getDetail() {
            return detail;
        }

        public void setDetail(Detail detail) {
            this.detail = detail;
        }

        public String getWifiName() {
            return wifiName;
        }

        public void setWifiName(String wifiName) {
            this.wifiName = wifiName;
        }
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public static class Detail {
        /**
         * Filled from the key baseId and kept as a string, unlike the numeric deviceId.
         */
        @SerializedName("baseId")
        private String dockerId;//底盘id

        public String getDockerId() {
            return dockerId;
        }

        public void setDockerId(String dockerId) {
            this.dockerId = dockerId;
        }
    }

    public int getWaveSpeed() {
        return waveSpeed;
    }

    public void setWaveSpeed(int waveSpeed) {
        this.waveSpeed = waveSpeed;
    }

    public int getWaveScale() {
        return waveScale;
    }

    public void setWaveScale(int waveScale) {
        this.waveScale = waveScale;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }
}
