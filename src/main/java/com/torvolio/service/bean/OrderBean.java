/*
 * Holds one order as parsed by Gson. @SerializedName maps the JSON keys orderNo, createdOn,
 * amount, hospitalName and orderContent onto fields with other names, and maps the status codes
 * "1" to "7" onto Status constants. Screens read the order through getters: three doctor getters
 * turn null into an empty string, getMoneyStr pads the amount to at least two decimals, and
 * getOrderTime builds a status line from status, serviceType and endTime. Each Status constant
 * carries its own title, tip, background drawable and text color resource, so the styling follows
 * from the status alone.
 */
package com.torvolio.service.bean;

import com.google.gson.annotations.SerializedName;
import com.torvolio.service.R;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.common.utils.UIUtils;

public class OrderBean {

    /**
     * 订单号
     */
    private long orderId;

    /**
     * 可读的订单编号
     */
    @SerializedName("orderNo")
    private String orderNumber;

    @SerializedName("createdOn")
    private long createdTime;

    /**
     * Payment deadline. getOrderTime subtracts System.currentTimeMillis() from it, so it is read
     * as epoch milliseconds.
     */
    private long endTime;

    /**
     * Filled from the JSON key amount and formatted for display by getMoneyStr.
     */
    @SerializedName("amount")
    private float money;

    /**
     * 对应的医生姓名
     */
    private String doctorName;

    /**
     * 医生职称
     */
    private String doctorTitle;

    /**
     * 所在医院
     */
    @SerializedName("hospitalName")
    private String doctorHospital;

    /**
     * 诊疗科目
     */
    private String doctorSection;

    /**
     * 服务类型
     */
    private int serviceType;

    /**
     * 订单内容
     */
    @SerializedName("orderContent")
    private String orderType;

    /**
     * 订单状态
     */
    private Status status;

    /**
     * A boxed Long, so unlike the other ids it can hold null.
     */
    private Long sessionId;

    /**
     * The only constructor takes the status, so an order built in code always has a value for
     * getOrderTime to switch on.
     */
    public OrderBean(Status status) {
        this.status = status;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


    public float getMoney() {
        return money;
    }

    /**
     * Formats String.valueOf(money) and pads the digits after the dot to at least two, without
     * rounding or cutting them. For 12.5f the text is "12.5" and the fraction "5" becomes "50",
     * giving "12.50". For 3.456f all three digits are kept, giving "3.456". Text with no dot gets
     * ".00" appended.
     */
    public String getMoneyStr() {
        String s = String.valueOf(money);
        if (s.contains(".")) {
            int index = s.indexOf(".");
            String sStr = s.substring(0, index);
            String sBackStr = s.substring(index + 1);
            // If the dot is the last character, the empty fraction becomes "00".
            if (sBackStr.length() == 0) {
                sBackStr += "00";
            } else if (sBackStr.length() == 1) {
                sBackStr += "0";
            }
            return sStr + "." + sBackStr;
        } else {
            return s + ".00";
        }

    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorTitle() {
        // Turns null into an empty string, so callers can set the value on a view or concatenate
        // it without a check. getDoctorName and getOrderType do not do this.
        return doctorTitle == null ? "" : doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorHospital() {
        return doctorHospital == null ? "" : doctorHospital;
    }

    public void setDoctorHospital(String doctorHospital) {
        this.doctorHospital = doctorHospital;
    }

    public String getDoctorSection() {
        return doctorSection == null ? "" : doctorSection;
    }

    public void setDoctorSection(String doctorSection) {
        this.doctorSection = doctorSection;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns the secondary line shown for the order. status must not be null, because a switch on
     * a null enum throws NullPointerException. For COMPLETE, serviceType 1 picks the 24-hour
     * service string and any other value picks the 30-day string. UNPAIED shows the time left
     * before endTime. The other listed statuses return fixed messages, and the default branch
     * returns an empty string.
     */
    public String getOrderTime() {
        switch (status) {
            case COMPLETE:
                if (serviceType == 1) {
                    return UIUtils.getString(R.string.service_24_hours);
                } else {
                    return UIUtils.getString(R.string.service_30_days);
                }
            case CANCELED_MANUAL:
                return "您已取消订单";
            case CANCELED_AUTO:
                return "超过有效时间未支付，订单自动取消";
            case UNPAIED:
                // Recomputed on every call, so the countdown text only changes when the caller
                // asks again. The value becomes negative once endTime has passed, and it is handed
                // to DateUtils.splitTimeStr unchanged.
                long timeLeft = endTime - System.currentTimeMillis();
                String timeText = DateUtils.splitTimeStr(timeLeft, false);
                return "剩余支付时间 " + timeText;
            case REFUNDED:
                return "款项已退回原支付账户，请注意查看";
            case REFUND:
                return "医生超时未回复，正在为您退款";
            case PAY_FAILED:
                return "请重新支付";
            default:
                return "";
        }
    }


    public enum Status {

        /**
         * 创建未支付
         */
        @SerializedName("1")
        UNPAIED("待支付", "医生已通过申请，请尽快支付", R.drawable.service_bg_order_audit, R.color.service_order_yellow),

        /**
         * 支付之后
         */
        @SerializedName("2")
        COMPLETE("已支付", "订单已完成", R.drawable.service_bg_order_complete, com.torvolio.common.R.color.color_main),

        /**
         * 取消
         */
        @SerializedName("3")
        CANCELED_MANUAL("已失效", "订单已失效", R.drawable.service_bg_order_invalid, R.color.service_order_gray),

        /**
         * 自动取消
         */
        @SerializedName("4")
        CANCELED_AUTO("已失效", "订单已失效", R.drawable.service_bg_order_invalid, R.color.service_order_gray),


        /**
         * 支付失败
         */
        @SerializedName("5")
        PAY_FAILED("支付失败", "订单支付失败", R.drawable.service_bg_order_invalid, R.color.service_order_yellow),

        /**
         * 退款中
         */
        @SerializedName("6")
        REFUND("退款中", "订单退款中", R.drawable.service_bg_order_audit, R.color.service_order_yellow),

        /**
         * 退款成功
         */
        @SerializedName("7")
        REFUNDED("退款成功", "退款成功", R.drawable.service_bg_order_complete, com.torvolio.common.R.color.color_main);


        private String title;
        private String tips;
        /**
         * backgroundRes holds a drawable resource id and textColor holds a color resource id, not
         * a resolved color value.
         */
        private int backgroundRes;
        private int textColor;

        Status(String title, String tips, int backgroundRes, int textColor) {
            this.title = title;
            this.tips = tips;
            this.backgroundRes = backgroundRes;
            this.textColor = textColor;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The setters change fields on the shared enum constant. A change is therefore seen by
         * every order holding that status for the rest of the process.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        public void setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
