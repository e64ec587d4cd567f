/*
 * Collects the route path strings shared by navigators and routed pages, grouped into nested
 * interfaces by feature, so every constant is implicitly public static final. A path here must
 * equal the one the target page or provider registers with ARouter, or navigation finds no route.
 * ARouter takes the first path segment as the route group, so a prefix such as user, main or
 * device also decides which group a route belongs to. Entries such as User.SERVICE_LOGIN are
 * looked up as providers, the way PushHelper fetches /user/service.
 */
package com.torvolio.common.utils;

/**
 * <pre>
 *  用来统一管理 路由的路径地址
 *
 * </pre>
 */

public class RouterPath {
    //region 用户界面
    public interface User {
        /**
         * PushHelper fetches the user provider with this same string written out as a literal, so
         * the two must change together.
         */
        String SERVICE_LOGIN = "/user/service";
        //初次体验，需要去登录
        String LOGIN_FIRST = "/user/activity/loginFirst";
        //登录界面
        String LOGIN = "/user/activity/login";
        //注册界面
        String REGIST = "/user/activity/regist";
        //忘记密码
        String FORGET_PWD = "/user/activity/forgetPwd";
        //绑定手机
        String BIND_PHONE = "/user/activity/bind_phone";
        //账户安全
        String ACCOUNT_SECURITY = "/user/activity/account_security";
        //修改密码
        String CHANGE_PWD = "/user/activity/changePwd";
        //意见反馈
        String FEEDBACK = "/user/activity/feedback";
    }
    //endregion

    public interface PDF {
        String PDF_VIEW = "/pdf/view";
        String SERVICE = "/pdf/service";
    }

    //region 聊天
    public interface IMUI {
        /**
         * Every goToChat overload ends on this route with pdfPath, sympton, sessionId and source
         * extras.
         */
        String CHAT = "/imui/chat";
        String SERVICE = "/imui/service";
    }
    //endregion

    //region 主页相关页面，首页、服务、我的
    public interface Main {
        String MAIN_FRAGMENT = "/main/fragment/main";//首页
        String MEASURE_ENTRANCE = "/main/entrance";//测量入口
        String REPORT_ENTRANCE = "/main/fragment/report_entrance";//报告历史入口
        String SERVICE = "/main/fagment/service";
        String MY_FRAGMENT = "/main/fragment/my";

        //跳转入口
        String MAIN = "/main/activity/main";
        /**
         * The setting, filter and wave settings screens are three separate routes, each opened by
         * its own IntentUtils method.
         */
        String SETTING = "/main/activity/setting";
        String SETTING_FILTER = "/main/activity/filtersetting";
        String SETTING_ECG_WAVE = "/main/activity/ecgwave";//心电图显示的wave设置
        String ABOUT = "/main/activity/aboutus";
        //分享
        String SHARE = "/main/activity/share";


        //===关注
        String FAMILY_LIST = "/main/activity/family_list";//我关注谁

        String MESSAGE_CENTER = "/main/activity/message_center";//消息列表
    }
    //endregion

    public interface Profile {
        String SERVICE_PROFILE = "/profile/service";
        /**
         * Opened by goToProfileManager with no extras.
         */
        String LIST = "/profile/list";
        /**
         * Serves both create and edit mode; IntentUtils tells them apart through the isEdit extra.
         */
        String ADD = "/profile/add";//添加档案
        /**
         * A separate route from ADD, opened by goToFirstTimeAddProfile with no extras.
         */
        String ADD_FIRST = "/profile/add_first";//首次添加档案
    }

    //region 测量相关
    public interface Measure {
        String SERVICE = "/measure/service";

        /**
         * goToStartMeasure opens this route only when Bluetooth is on.
         */
        String START_MEASURE = "/measure/start_measure";//开始测量提示界面
        String MEASURE = "/measure/measure";//测量，不同设备不同测量界面
    }
    //endregion

    //region 设备相关
    public interface Device {
        String SERVICE_DEVICE = "/device/service";
        String DOCKER_SET_NET_FIRST_STEP = "/device/activity/docker_setwork_first_step";
        String DOCKER_SET_NET_RESET = "/device/activity/docker_setwork_reset";
        /**
         * The path ends in second_step even though the constant says input password;
         * goToDockerSetNetInputPwd opens this route.
         */
        String DOCKER_SET_NET_INPUT_PWD = "/device/activity/docker_setwork_second_step";
        String DOCKER_SET_NET_CONNECTING = "/device/activity/docker_setwork_connecting";
        String DOCKER_SET_NET_CONNECT_FAIL = "/device/activity/docker_setwork_connect_fail";
        String ECG_PASTE_UPLOAD_DATA_TIP = "/device/activity/device_upload_tip";
        String NOT_CONNECT_WIFI_TIP = "/device/activity/not_connect_wifi_tip";


        String BIND = "/device/fragment/bind";//绑定设备
        /**
         * Every goToMyDevice overload ends here with the isSwitch, deviceType, navigation and
         * toast extras always present.
         */
        String MY_DEVICE = "/device/activity/my_device";
        /**
         * DEVICE_UPDATE, DEVICE_UPDATING, DEVICE_UPDATE_FAIL and DEVICE_UPDATE_SUCCESS are four
         * distinct routes, each with its own IntentUtils method and its own extras.
         */
        String DEVICE_UPDATE = "/device/activity/device_update";
        String DEVICE_UPDATE_FAIL = "/device/activity/device_update_fail";
        String DEVICE_UPDATING = "/device/activity/device_updating";
        String DEVICE_UPDATE_SUCCESS = "/device/activity/device_update_success";
    }
    //endregion

    //region 报告
    public interface Report {
        String NORMAL_LIST = "/report/list";//report historical record
        String REPORT_SERVICE = "/report/service";

        //普通报告详情
        String NORMAL_DETAIL = "/report/normal_details";
        String LONG_RANGE_LIST = "/report/long_range_list";//报告列表
        /**
         * goToLongRangeReportDetail opens this route with only a reportId, unlike NORMAL_DETAIL,
         * which also takes offlineReport.
         */
        String LONG_RANGE_DETAIL = "/report/long_range_details";//报告详情

        //填写问诊表
        String FILL_SYMPTOM = "/report/fill_symptom";
        //pdf预览界面
        String PDF_PREVIEW = "/report/pdf_preview";
        //PDF界面下病历的web界面
        String WEB_WHITE = "/report/web/white";
    }
    //endregion

    //region 服务
    public interface Service {
        String PROVIDER = "/consult/provider";
        String SERVICE_SHOP = "/consult/fragment/service_shop";
        String CONSULT_LIST = "/consult/fragment/recent_consult";

        String HOSPITAL_DETAILS = "/consult/activity/hospital_details";
        String DOCTOR_LIST = "/consult/activity/doctor_list";
        String HISTORY_CONSULT = "/consult/activity/history_consult";//咨询历史
        String APPLY_PHONE_CALL = "/consult/activity/apply_phone_call";//申请电话回访
        String APPLY_PHONE_CALL_SUCCESS = "/consult/activity/apply_phone_call_success";//申请电话回访结果
        String CONSULT_RESULT = "/consult/activity/consult_result";//查看咨询结果

        /**
         * The order list reads isFromOrderDetail, and the detail route below reads orderId and
         * backGoToOrderList.
         */
        String ORDER = "/consult/activity/order";
        String ORDER_DETAIL = "/consult/activity/order_detail";

        String PAY_SUCCESS = "/consult/activity/pay_success";

        //服务商店
        String SERVICE_SHOP_ACTIVITY = "/consult/activity/service_shop_activity";

        //长程结果页
        String LONG_RANGE_REPORT_RESULT = "/consult/activity/long_range_report_result";
    }
    //endregion

    //region 公用页面，不管哪里都可以用到的， 或者说模块化的才添加
    public interface COMMON {
        /**
         * Shared by goToWeb overloads, which always send url and title.
         */
        String WEB = "/common/web";
        String CONTACT_US = "/common/activity/contact_us";
        String SCAN = "/common/activity/scan";
        /**
         * Reached only through ARouter's builder in goToPreviewImages, with a shared-element
         * transition and an images object.
         */
        String PREVIEW_IMG = "/common/preview_img";
    }
    //endregion
}
