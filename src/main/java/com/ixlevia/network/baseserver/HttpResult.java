/*
 * Gson-mapped response envelope that holds a status code, a message and a payload, and treats a
 * code of zero as success.
 */
package com.ixlevia.network.baseserver;

import com.google.gson.annotations.SerializedName;

public class HttpResult<T> extends BaseHttpResult<T> {

    /**
     * Reads either the key code or status; if both are absent the field stays 0, which isSuccess
     * counts as success.
     */
    @SerializedName(value = "code", alternate = {"status"})
    public int code;

    @SerializedName(value = "msg", alternate = {"message"})
    public String msg;

    /**
     * Payload is read from data or datas.
     */
    @SerializedName(value = "data", alternate = {"datas"})
    public T data;

    @Override
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
