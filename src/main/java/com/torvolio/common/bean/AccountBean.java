/*
 * Observable account state for data binding: each setter stores its value and then calls
 * notifyPropertyChanged with the matching BR id, so views bound to the @Bindable getter re-read
 * it.
 */
package com.torvolio.common.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.JsonAdapter;
import com.torvolio.common.BR;
import com.ixlevia.network.common.BooleanTypeAdapter;

/**
 * 账户信息：绑定的手机号及第三方账号
 */
public class AccountBean extends BaseObservable {
    private String mobile;
    /**
     * Gson reads this flag through BooleanTypeAdapter instead of its default boolean conversion;
     * bindQQ and bindBlog use the same adapter.
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean bindWechat;
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean bindQQ;
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean bindBlog;

    @Bindable
    public String getMobile() {
        return mobile;
    }

    /**
     * Gson fills fields directly by reflection and bypasses these setters, so parsing alone sends
     * no change notification.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }

    @Bindable
    public boolean isBindWechat() {
        return bindWechat;
    }

    public void setBindWechat(boolean bindWechat) {
        this.bindWechat = bindWechat;
        notifyPropertyChanged(BR.bindWechat);
    }

    @Bindable
    public boolean isBindQQ() {
        return bindQQ;
    }

    public void setBindQQ(boolean bindQQ) {
        this.bindQQ = bindQQ;
        notifyPropertyChanged(BR.bindQQ);
    }

    @Bindable
    public boolean isBindBlog() {
        return bindBlog;
    }

    public void setBindBlog(boolean bindBlog) {
        this.bindBlog = bindBlog;
        notifyPropertyChanged(BR.bindBlog);
    }
}
