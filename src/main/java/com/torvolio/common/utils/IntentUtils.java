/*
 * Opens the app's screens by route path through static helpers. Nearly every method builds a
 * HashMap of named extras and passes it, with a RouterPath constant, to RouterUtils.navigation.
 * The short overloads fill in default values and then delegate to the fullest overload of the same
 * name. The extra key strings must match the names the receiving page reads, so a key renamed here
 * and not there reaches the page under a name it does not read. Only the goToMain overloads check
 * login state, and only goToStartMeasure checks Bluetooth; every other method navigates without
 * any check. goToPreviewImages alone calls ARouter directly, because it attaches a shared-element
 * transition through ARouter's builder.
 */
package com.torvolio.common.utils;

import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.R;
import com.torvolio.common.bean.ImageBean;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.component.App;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.ble.utils.BluetoothUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntentUtils {
    /**
     * 初次体验，需要登录
     */
    public static void goToLoginFirst() {
        // Shared target for any flow that finds no logged-in user, used by goToMain below.
        RouterUtils.navigation(RouterPath.User.LOGIN_FIRST);
    }

    /**
     * 登录界面
     */
    public static void goToLogin() {
        RouterUtils.navigation(RouterPath.User.LOGIN);
    }

    /**
     * 注册界面
     */
    public static void goToRegist() {
        RouterUtils.navigation(RouterPath.User.REGIST);
    }

    /**
     * 忘记密码
     */
    public static void goToForgetPwd() {
        RouterUtils.navigation(RouterPath.User.FORGET_PWD);
    }

    /**
     * 绑定手机
     */
    public static void goToBindPhone() {
        RouterUtils.navigation(RouterPath.User.BIND_PHONE);
    }

    /**
     * 账户安全
     */
    public static void goToAccountSecurity() {
        RouterUtils.navigation(RouterPath.User.ACCOUNT_SECURITY);
    }

    /**
     * 修改密码
     */
    public static void goToChangePwd() {
        RouterUtils.navigation(RouterPath.User.CHANGE_PWD);
    }

//region main fragments

    /**
     * 跳转到主页 --> 首页、服务、我的
     */
    public static void goToMain() {
        // Passing -1 for both values fails the page check in the full overload, so the main screen
        // is opened with an empty extras map.
        goToMain(-1, -1);
    }

    /**
     * 跳转到主页 --> 首页、服务、我的
     *
     * @param page    主页 首页、服务、我的
     * @param subPage 首页 智能测量、健康档案
     */
    public static void goToMain(int page, int subPage) {
        // A logged-out user is sent to the first-time login screen and the main screen is not
        // opened at all; nothing here records the requested page to resume after login.
        if (!App.get().isLogined()) {
            goToLoginFirst();//未登录需要去登录
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Only a positive page adds extras, and subPage travels with it. A page of 0 or below
        // sends an empty map, and any subPage given with it is dropped. For example, goToMain(1,
        // 2) sends page=1 and subPage=2, while goToMain(0, 2) sends nothing.
        if (page > 0) {
            map.put("page", page);
            map.put("subPage", subPage);
        }
        RouterUtils.navigation(RouterPath.Main.MAIN, map);
    }

    /**
     * 跳转到咨询界面
     */
    public static void goToConsultList() {
        // Reaches the consult list by reusing the main screen with page 2 and subPage 1 instead of
        // a separate route. Unlike goToMain, it opens the main screen without checking login.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 2);
        map.put("subPage", 1);
        RouterUtils.navigation(RouterPath.Main.MAIN, map);
    }

    /**
     * 设置界面
     */
    public static void goToSetting() {
        RouterUtils.navigation(RouterPath.Main.SETTING);
    }

    /**
     * 滤波设置
     */
    public static void goToFilterSetting() {
        RouterUtils.navigation(RouterPath.Main.SETTING_FILTER);
    }

    /**
     * <pre>
     * 心电图波形设置
     *
     * @param isSpeed true：走纸速度；false：匀缩放速;
     * </pre>
     */
    public static void goToEcgWaveSetting(boolean isSpeed) {
        Map<String, Object> map = new HashMap<>();
        // The flag is forwarded unchanged, and the same wave settings route serves both modes.
        map.put("isSpeed", isSpeed);
        RouterUtils.navigation(RouterPath.Main.SETTING_ECG_WAVE, map);
    }
//endregion

//region profile

    /**
     * 跳转到网络页面
     *
     * @param url 网址
     */
    public static void goToWeb(String url) {
        // Passes an empty title rather than null, so the web page always receives a title extra
        // from this overload.
        goToWeb(url, "");
    }

    /**
     * 跳转到网络页面
     *
     * @param url   网址
     * @param title 标题
     */
    public static void goToWeb(String url, String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("title", title);
        // Pages that share this WEB route tell their content apart only by the url and title
        // extras.
        RouterUtils.navigation(RouterPath.COMMON.WEB, map);
    }

    /**
     * 档案管理
     */
    public static void goToProfileManager() {
        RouterUtils.navigation(RouterPath.Profile.LIST);
    }

    /**
     * <pre>
     * 添加档案 新建，非编辑状态下;
     * </pre>
     */
    public static void goToAddProfile() {
        // Delegates with a null profile, which the full overload replaces with a fresh
        // ProfileBean, so the screen opens in create mode with isFirst false.
        goToAddProfile(null, false);
    }


    /**
     * <pre>
     * 添加档案 新建，非编辑状态下;
     *
     * @param isFirst 是否将进入主页
     * </pre>
     */
    public static void goToAddProfile(boolean isFirst) {
        goToAddProfile(null, isFirst);
    }


    /**
     * <pre>
     * 添加档案
     *
     * @param profile 传入该参数编辑该档案
     * @param isFirst 新建档案后如何跳转
     * </pre>
     */
    public static void goToAddProfile(ProfileBean profile, boolean isFirst) {
        Map<String, Object> map = new HashMap<>();
        // A null profile means create: an empty ProfileBean is sent and the isEdit key is left out
        // entirely rather than set to false, so the page must treat a missing key as create mode.
        // A non-null profile is sent as given, with isEdit=true.
        if (profile == null) {//新建
            profile = new ProfileBean();
        } else {
            map.put("isEdit", true);//如果是空则认为是新建，否则是编辑
        }
        map.put("profile", profile);
        // isFirst is sent in both create and edit mode.
        map.put("isFirst", isFirst);
        RouterUtils.navigation(RouterPath.Profile.ADD, map);
    }

    /**
     * <pre>
     * 初次或者新添加档案
     * </pre>
     */
    public static void goToFirstTimeAddProfile() {
        // Opens a separate first-time route with no extras, unlike goToAddProfile(true), which
        // opens the regular add route with isFirst=true.
        RouterUtils.navigation(RouterPath.Profile.ADD_FIRST);
    }

    /**
     * <pre>
     * 关于页面
     *
     * </pre>
     */
    public static void goToAboutUs() {
        RouterUtils.navigation(RouterPath.Main.ABOUT);
    }


//endregion

//region 设备相关
    /**
     * 码头设置网络----第一步
     */
    public static void goToDockerSetNetFirstStep() {
        RouterUtils.navigation(RouterPath.Device.DOCKER_SET_NET_FIRST_STEP);
    }

    /**
     * 码头设置网络---》设备重置
     */
    public static void goToDockerSetNetReset() {
        RouterUtils.navigation(RouterPath.Device.DOCKER_SET_NET_RESET);
    }

    /**
     * 码头配网--导航到输入密码
     */
    public static void goToDockerSetNetInputPwd() {
        RouterUtils.navigation(RouterPath.Device.DOCKER_SET_NET_INPUT_PWD);
    }

    /**
     * 码头配网成功或dialog内容
     *
     * @param wifiName
     * @param pwd
     */
    public static void goToDockerSetNetConnecting(String wifiName, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("wifiName", wifiName);
        map.put("pwd", pwd);
        // The Wi-Fi name and password are handed to the connecting screen as plain extras.
        RouterUtils.navigation(RouterPath.Device.DOCKER_SET_NET_CONNECTING, map);
    }

    /**
     * 未连接wifi
     */
    public static void goToNotConnectWifiTips() {
        RouterUtils.navigation(RouterPath.Device.NOT_CONNECT_WIFI_TIP);
    }

    /**
     * <pre>
     * 设备升级
     *
     * @param versionInfo 版本信息，表示要升级的版本；如有新版本需要以后台的为准；
     * @param isDocker    是否是码头升级
     * @param mac         码头MAC地址
     * </pre>
     */
    public static void goToDeviceUpdate(String versionInfo, boolean isDocker, String mac) {
        Map<String, Object> map = new HashMap<>();
        map.put("version", versionInfo);
        map.put("isDocker", isDocker);
        // The MAC travels under the key dockerMac even when isDocker is false.
        map.put("dockerMac", mac);
        RouterUtils.navigation(RouterPath.Device.DEVICE_UPDATE, map);
    }

    /**
     * <pre>
     * 设备升级
     *
     * @param versionInfo 版本信息，表示要升级的版本，如发现新版本需要以后台为准，升级贴和升级卡片时需要使用；
     * </pre>
     */
    public static void goToDeviceUpdate(String versionInfo) {
        // Defaults to a non-docker update with an empty MAC string.
        goToDeviceUpdate(versionInfo, false, "");
    }

//endregion

//region 测量流程

    /**
     * <pre>
     * 开始测量 起始提示界面
     * </pre>
     */
    public static void goToStartMeasure() {
        // When Bluetooth is off, the user sees a toast, BluetoothUtils.openBluetooth is posted to
        // the main handler to run 300 ms later, and this call returns without navigating. The
        // caller has to invoke it again once Bluetooth is on.
        if (!BluetoothUtils.isBluetoothOpened()) {
            BlackToast.show(App.get().getResources().getString(R.string.connector_please_open_bluetooth));
            App.get().getMainHandler().postDelayed(BluetoothUtils::openBluetooth, 300);
            return;
        }
        RouterUtils.navigation(RouterPath.Measure.START_MEASURE);
    }

    /**
     * <pre> 测量，包括贴纸测量、绑定卡片测量和手表测量
     * </pre>
     */
    public static void goToMeasure() {
        RouterUtils.navigation(RouterPath.Measure.MEASURE);
    }
//endregion

//region 绑定设备

    /**
     * <pre>
     * 我的设备
     * </pre>
     */
    public static void goToMyDevice() {
        // The no-argument form ends up sending isSwitch=false, deviceType=-1 and empty navigation
        // and toast strings, by way of the boolean overload.
        goToMyDevice(false);
    }

    /**
     * <pre>
     * 我的设备
     *
     * @param deviceType  连接设备类型
     * </pre>
     */
    public static void goToMyDevice(int deviceType) {
        // Sends isSwitch=false with the given device type.
        goToMyDevice(false, deviceType, "", "");
    }

    /**
     * <pre>
     * 我的设备
     *
     * @param isAutoDetect 开始是否需要切换设备
     * </pre>
     */
    public static void goToMyDevice(boolean isAutoDetect) {
        goToMyDevice(isAutoDetect, -1, "", "");
    }

    /**
     * <pre>
     * 我的设备
     *
     * @param isAutoDetect 开始是否需要切换设备
     * @param navigation 需要跳转的界面
     * @param toast 跳转提示
     * </pre>
     */
    public static void goToMyDevice(boolean isAutoDetect, String navigation, String toast) {
        // Sends deviceType=-1 alongside the follow-up navigation target and its toast text.
        goToMyDevice(isAutoDetect, -1, navigation, toast);
    }


    /**
     * <pre>
     * 我的设备
     *
     * @param isAutoDetect 开始是否需要切换设备
     * @param deviceType  连接设备类型
     * @param navigation 需要跳转的界面
     * @param toast 跳转提示
     * </pre>
     */
    public static void goToMyDevice(boolean isAutoDetect, int deviceType, String navigation, String toast) {
        Map<String, Object> map = new HashMap<>();
        // The isAutoDetect argument is sent under the key isSwitch. The values -1 for deviceType
        // and the empty string for navigation and toast are what the shorter overloads pass when
        // no value is chosen; all four keys are always present.
        map.put("isSwitch", isAutoDetect);
        map.put("deviceType", deviceType);
        map.put("navigation", navigation);
        map.put("toast", toast);
        RouterUtils.navigation(RouterPath.Device.MY_DEVICE, map);
    }
//endregion

//region 报告

    public static void goToNormalReportDetail(long reportLocalId) {
        // Sends a null offlineReport, so the detail page gets only the id.
        goToNormalReportDetail(reportLocalId, null);
    }

    /**
     * <pre>
     * 报告详情
     * </pre>
     */
    public static void goToNormalReportDetail(long reportId, ReportSaveBean reportSaveBean) {
        Map<String, Object> map = new HashMap<>();
        // The parameter is named reportId here but reportLocalId in the one-argument overload;
        // both go out under the key reportId.
        map.put("reportId", reportId);
        // The key is put even when the bean is null.
        map.put("offlineReport", reportSaveBean);
        RouterUtils.navigation(RouterPath.Report.NORMAL_DETAIL, map);
    }

    /**
     * 长程报告详情
     */
    public static void goToLongRangeReportDetail(long reportId) {
        Map<String, Object> map = new HashMap<>();
        map.put("reportId", reportId);
        RouterUtils.navigation(RouterPath.Report.LONG_RANGE_DETAIL, map);
    }
//endregion

//region 咨询相关
    /**
     * 医院详情
     *
     * @param name         医院名称
     * @param introduction 医院简介
     * @param banner       banner图
     */
    public static void goToHospitalDetail(String name, String introduction, String banner) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("introduction", introduction);
        map.put("banner", banner);
        RouterUtils.navigation(RouterPath.Service.HOSPITAL_DETAILS, map);
    }

    /**
     * 医生列表
     */
    public static void goToDoctorList(long hospitalId, String banner) {
        Map<String, Object> map = new HashMap<>();
        map.put("hospitalId", hospitalId);
        map.put("banner", banner);
        RouterUtils.navigation(RouterPath.Service.DOCTOR_LIST, map);
    }

    /**
     * 填写问诊表
     *
     * @param reportId
     * @param reportSaveBean 用于离线
     */
    public static void goToFillSymptom(long reportId, ReportSaveBean reportSaveBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("reportId", reportId);
        // Uses the same reportId and offlineReport key pair as goToNormalReportDetail, so one id
        // and bean can be passed to either screen.
        map.put("offlineReport", reportSaveBean);
        RouterUtils.navigation(RouterPath.Report.FILL_SYMPTOM, map);
    }

    /**
     * 咨询历史
     */
    public static void goToHistoryConsult() {
        RouterUtils.navigation(RouterPath.Service.HISTORY_CONSULT);
    }

    /**
     * 分享
     */
    public static void goToShare() {
        RouterUtils.navigation(RouterPath.Main.SHARE);
    }

//endregion

//region 关注

    /**
     * 我关注谁
     */
    public static void goToFamilyList() {
        RouterUtils.navigation(RouterPath.Main.FAMILY_LIST);
    }


    /**
     * 消息中心
     */
    public static void goToMesseageCenter() {
        RouterUtils.navigation(RouterPath.Main.MESSAGE_CENTER);
    }
//endregion

//REGION 聊天

    /**
     * 某咨询的聊天界面
     *
     * @param sessionId 咨询单id
     */
    public static void goToChat(long sessionId) {
        // Sends an empty pdfPath, an empty symptom and source 0 through the string overloads.
        goToChat("", "", sessionId);
    }

    public static void goToChat(long sessionId, int source) {
        // Same as the one-argument form but with a caller-chosen source value.
        goToChat("", "", sessionId, source);
    }

    /**
     * 提供pdf，某咨询的聊天界面
     *
     * @param pdfPath   pdfpath，可为空字符串
     * @param symptom   问诊表，可为空字符串
     * @param sessionId 咨询单id
     */
    public static void goToChat(String pdfPath, String symptom, long sessionId) {
        // A source of 0 is the value used whenever no source is given.
        goToChat(pdfPath, symptom, sessionId, 0);
    }


    public static void goToChat(String pdfPath, String symptom, long sessionId, int source) {
        Map<String, Object> map = new HashMap<>();
        map.put("pdfPath", pdfPath);//报告路径，可以为空
        // The key is spelled sympton, and the chat page must read that exact spelling.
        map.put("sympton", symptom);//问诊表
        map.put("sessionId", sessionId);
        map.put("source", source);
        RouterUtils.navigation(RouterPath.IMUI.CHAT, map);
    }
//endregion

    /**
     * 申请电话回访界面
     *
     * @param sessionId
     */
    public static void goToApplyPhoneCall(long sessionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessionId", sessionId);
        RouterUtils.navigation(RouterPath.Service.APPLY_PHONE_CALL, map);
    }

    /**
     * 申请电话回访结果
     *
     * @param phoneNum
     */
    public static void goToApplyPhoneCallSuccess(String phoneNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNum", phoneNum);
        RouterUtils.navigation(RouterPath.Service.APPLY_PHONE_CALL_SUCCESS, map);
    }

    /**
     * 查看咨询结果页
     *
     * @param consultId 咨询单id
     */
    public static void goToConsultResult(long consultId) {
        Map<String, Object> map = new HashMap<>();
        map.put("consultId", consultId);
        RouterUtils.navigation(RouterPath.Service.CONSULT_RESULT, map);
    }

    /**
     * 图片预览  图片共享动画
     */
    public static void goToPreviewImages(ImageView v, List<ImageBean> list) {
        // makeSceneTransitionAnimation pairs the clicked ImageView with the transition name
        // shareImage, and the preview page's image view needs the same name for the shared
        // animation to run. The current foreground activity supplies both the transition source
        // and the navigation context, so it must be the activity that holds v.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                ActivityManager.currentActivity(), v, "shareImage");
        // The list goes through withObject rather than the extras map, and the transition options
        // ride on the same builder.
        ARouter.getInstance().build(RouterPath.COMMON.PREVIEW_IMG)
                .withObject("images", list)
                .withOptionsCompat(compat)
                .navigation(ActivityManager.currentActivity());
    }

    public static void goToPDFPreview(String path, long time) {
        // Defaults to hiding the share button.
        goToPDFPreview(path, time, false);
    }

    public static void goToPDFPreview(String path, long time, boolean canShowShareBtn) {
        // Defaults to an empty title.
        goToPDFPreview(path, time, "", canShowShareBtn);
    }

    public static void goToPDFPreview(String path, long time, String title, boolean canShowShareBtn) {
        Map<String, Object> map = new HashMap<>();
        // The arguments go out under different names: path as pdfPath, time as reportTime and
        // canShowShareBtn as canShare.
        map.put("pdfPath", path);
        map.put("reportTime", time);
        map.put("canShare", canShowShareBtn);
        map.put("title", title);
        RouterUtils.navigation(RouterPath.Report.PDF_PREVIEW, map);
    }

    /**
     * 联系我们
     */
    public static void goToContactUs() {
        RouterUtils.navigation(RouterPath.COMMON.CONTACT_US);
    }

    /**
     * 意见反馈
     */
    public static void goToFeedback() {
        RouterUtils.navigation(RouterPath.User.FEEDBACK);
    }

    /**
     * 用户的订单列表
     */
    public static void goToOrder() {
        // Defaults to false, the case where the list is reached after submitting an order.
        goToOrder(false);
    }

    /**
     * @param isFromOrderDetail  true，订单详情返回到订单列表，需要finish列表；false, 订单提交返回到订单列表不能finish
     */
    public static void goToOrder(boolean isFromOrderDetail) {
        Map<String, Object> map = new HashMap<>();
        map.put("isFromOrderDetail", isFromOrderDetail);
        RouterUtils.navigation(RouterPath.Service.ORDER, map);
    }


    /**
     * @param orderId 订单id
     */
    public static void goToOrderDetail(long orderId) {
        // Defaults to false, so going back from the detail returns to the previous page.
        goToOrderDetail(orderId, false);
    }

    /**
     * @param orderId          订单id
     * @param backGoToOrderList true,返回到订单列表；false，返回到上一页，咨询详情
     */
    public static void goToOrderDetail(long orderId, boolean backGoToOrderList) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("backGoToOrderList", backGoToOrderList);
        RouterUtils.navigation(RouterPath.Service.ORDER_DETAIL, map);
    }

    /**
     * @param sessionId 根据咨询单id，跳转到聊天
     */
    public static void goToPaySuccess(long sessionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessionId", sessionId);
        RouterUtils.navigation(RouterPath.Service.PAY_SUCCESS, map);
    }

    /**
     * 扫码
     */
    public static void goToScan() {
        RouterUtils.navigation(RouterPath.COMMON.SCAN);
    }

    /**
     * @param mac              mac地址
     * @param deviceTypeInServer 固件升级设备类型
     * @param showBack         是否显示返回（底部导航栏）
     */
    public static void goToUpdating(final String mac, int deviceTypeInServer, boolean showBack) {
        Map<String, Object> map = new HashMap<>();
        // The MAC is sent under the key macaddress here and in goToUpdateFail, unlike the
        // dockerMac key in goToDeviceUpdate.
        map.put("macaddress", mac);
        map.put("showBack", showBack);
        map.put("deviceTypeInServer", deviceTypeInServer);
        RouterUtils.navigation(RouterPath.Device.DEVICE_UPDATING, map);
    }

    /**
     * @param mac              mac地址
     * @param deviceTypeInServer 固件升级设备类型
     */
    public static void goToUpdateFail(String mac, int deviceTypeInServer) {
        Map<String, Object> map = new HashMap<>();
        map.put("macaddress", mac);
        map.put("deviceTypeInServer", deviceTypeInServer);
        RouterUtils.navigation(RouterPath.Device.DEVICE_UPDATE_FAIL, map);
    }

    /**
     * @param isCard  是否是卡片
     * @param isDocker 是否是码头
     */
    public static void goToUpdateSuccess(boolean isCard, boolean isDocker) {
        Map<String, Object> map = new HashMap<>();
        map.put("isCard", isCard);
        map.put("isDocker", isDocker);
        RouterUtils.navigation(RouterPath.Device.DEVICE_UPDATE_SUCCESS, map);
    }

    /**
     * 服务商店
     */
    public static void goToServiceShop() {
        // Sends no deviceType extra at all, while the int overload below always sends one.
        RouterUtils.navigation(RouterPath.Service.SERVICE_SHOP_ACTIVITY);
    }

    public static void goToServiceShop(int jumpDeviceType) {
        Map<String, Object> map = new HashMap<>();
        // The jumpDeviceType argument travels under the key deviceType.
        map.put("deviceType", jumpDeviceType);
        RouterUtils.navigation(RouterPath.Service.SERVICE_SHOP_ACTIVITY, map);
    }

    /**
     * 长程测量结果
     *
     * @param isEdit
     * @param reportId
     */
    public static void goToLongRangeReportConsult(boolean isEdit, long reportId) {
        // Both extras are always sent; isEdit is passed as given.
        Map<String, Object> map = new HashMap<>();
        map.put("reportId", reportId);
        map.put("isEdit", isEdit);
        RouterUtils.navigation(RouterPath.Service.LONG_RANGE_REPORT_RESULT, map);
    }

    /**
     * Sends only a url, to a report route rather than the COMMON.WEB route used by goToWeb.
     */
    public static void goToWebWhite(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        RouterUtils.navigation(RouterPath.Report.WEB_WHITE, map);
    }

    /**
     * ECG帖子-心电图上传
     */
    public static void goToECGPasteUploadDataTip() {
        RouterUtils.navigation(RouterPath.Device.ECG_PASTE_UPLOAD_DATA_TIP);
    }
}
