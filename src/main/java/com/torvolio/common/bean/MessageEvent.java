/*
 * Immutable event pairing a Type with an optional untyped payload. Nothing ties a payload's class
 * to its type, so a receiver has to switch on getType and cast getObject to whatever that
 * constant's comment names.
 */
package com.torvolio.common.bean;

/**
 * EventBus 消息
 */
public class MessageEvent {

    public enum Type {
        WECHAT_LOGIN_SUCCESS,   //微信登录/绑定授权成功，object：code
        WECHAT_LOGIN_FAIL,      //微信授权失败
        PROFILE_ADD,            //添加档案
        PROFILE_EDIT,           //编辑档案
        PROFILE_DELETE,         //删除档案
        PROFILE_SWITCH,         //切换档案
        PROFILE_CHANGED,        //档案信息变化
        ADD_REPORT,             //新增报告
        SCAN_SUCCESS,           //扫码成功，object：扫码结果
        SCAN_FAIL,              //扫码失败
        ORDER_STATUS_CHANGE,    //订单状态改变
        HOME_TAB_CLICK,         //主页tab点击，object：tab下标
        HOME_MSG_CHANGED,       //首页消息变化
        CLEAR_UNREAD_MSG_COUNT, //清除未读消息数
        BIND_SUCCESS,           //绑定设备成功
        UNBIND_SUCCESS,         //解绑设备成功
        DEVICE_INFO_UPDATE,     //设备信息更新
        PATCH_INFO_UPDATE,      //心电贴信息更新
        PATCH_RESET,            //心电贴重置网络
        DOCKER_UPLOADING_DATA,  //码头正在上传数据
        IS_APP_FOREGROUND       //应用回到前台
    }

    private final Type type;
    /**
     * Null when the event is built with the one-argument constructor; getObject hands it back
     * uncast.
     */
    private final Object object;

    public MessageEvent(Type type) {
        this(type, null);
    }

    /**
     * Accepts any type and payload pairing, null included, with no validation.
     */
    public MessageEvent(Type type, Object object) {
        this.type = type;
        this.object = object;
    }

    public Type getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
