/*
 * Router-provided contract for switching, listing, adding, editing and deleting user profiles by
 * profileId, with results through NetCallback.
 */
package com.torvolio.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torvolio.common.bean.ProfileBean;
import com.ixlevia.network.callback.NetCallback;

import java.util.List;

public interface IProfileProvider extends IProvider {


    void change(long profileId, NetCallback<Object> callback);

    void getProfileList(boolean isShowWaitDialog, NetCallback<List<ProfileBean>> callback);

    void change2Main(NetCallback<Object> callback);

    void addOrEdit(ProfileBean profileBean, boolean isEdit, NetCallback<Object> callback);

    /**
     * No-argument overload that takes neither a callback nor a wait-dialog flag.
     */
    void getProfileList();

    void delete(long profileId, NetCallback<Object> callback);
}
