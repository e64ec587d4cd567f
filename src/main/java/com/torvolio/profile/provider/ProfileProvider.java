/*
 * Profile service, registered with the router under /profile/service, that connects callers to the
 * profile HTTP endpoints and the local ProfileDB cache. Reads may be answered from the cache, and
 * each successful network fetch refreshes it. Writes build form-field maps from a ProfileBean or
 * an id, then pass the request and the caller's callback to an executor. change2Main reads the
 * cache to find the main profile before it switches.
 */
package com.torvolio.profile.provider;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.text.TextUtils;

import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IProfileProvider;
import com.torvolio.profile.net.ProfileService;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;
import com.ixlevia.network.callback.NetCallbackAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/profile/service")
public class ProfileProvider implements IProfileProvider {

    private static ProfileService getProfileService() {
        // Creates a Retrofit proxy through the shared manager on every call instead of holding one
        // in a field.
        return RetrofitManager.getInstance().create(ProfileService.class);
    }

    @Override
    public void getProfileList(boolean refresh, NetCallback<List<ProfileBean>> callback) {
        // A non-refresh call returns the cached list when it has at least one entry; an empty or
        // missing cache falls through to the network.
        if (!refresh) {
            List<ProfileBean> al = ProfileDB.getAll();
            if (!CommonUtils.listIsEmpty(al)) {
                if (callback != null) {
                    callback.onSucceed(al);
                }

                return;
            }
        }

        // The adapter wraps the caller's callback, so the override can save the result first and
        // then forward it.
        HttpRequestExecutor.getInstance().execute(getProfileService().getProfiles(), new NetCallbackAdapter<List<ProfileBean>>(callback) {
            @Override
            public void onSucceed(List<ProfileBean> beans) {
                //保存到本地
                ProfileDB.saveAll(beans);
                super.onSucceed(beans);
            }
        });
    }

    /**
     * 从网络获取档案
     */
    @Override
    public void getProfileList() {
        // Passes a null callback, so the only effect is refreshing the cache on success.
        getProfileList(true, null);
    }

    /**
     * 新增/修改
     */
    @Override
    public void addOrEdit(ProfileBean bean, boolean isEdit, NetCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();

        if (isEdit) {
            // The two operations go to different endpoints; profileId is sent only for edits.
            map.put("profileId", bean.getId());
        }

        map.put("name", bean.getName());

        if (!TextUtils.isEmpty(bean.getAvatar())) {
            // The avatar is sent in the form returned by OSSManager's save URL, and the field is
            // left out entirely when the avatar is empty.
            map.put("avatar", OSSManager.getInstance().getSaveUrl(bean.getAvatar()));
        }

        // Name, gender and birthday are put into the map on every call.
        map.put("gender", bean.getSex());
        map.put("birthday", bean.getBirthday());
        //病史
        if (!TextUtils.isEmpty(bean.getMedicalHistory())) {
            map.put("medicalHistory", bean.getMedicalHistory());
        }
        //是否吸烟，为 -1 时不传此字段
        if (bean.getSmoke() != -1) {
            map.put("isCigarette", bean.getSmoke());
        }
        //是否喝酒，为 -1 时不传此字段
        if (bean.getDrink() != -1) {
            map.put("isAlcohol", bean.getDrink());
        }
        //是否熬夜，为 -1 时不传此字段
        if (bean.getStayLate() != -1) {
            map.put("isLate", bean.getStayLate());
        }

        // Example: editing a bean with smoke 1, drink -1 and stayLate 0 posts isCigarette=1 and
        // isLate=0 to the modify endpoint, with no isAlcohol field.
        RetrofitManager.getInstance().execute(isEdit ? getProfileService().edit(map) : getProfileService().add(map), callback);
    }

    @Override
    public void delete(long profileId, NetCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("profileId", profileId);
        // Delete and switch send the same single-field form and differ only in endpoint.
        HttpRequestExecutor.getInstance().execute(getProfileService().delete(map), callback);
    }

    @Override
    public void change(long profileId, NetCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("profileId", profileId);
        HttpRequestExecutor.getInstance().execute(getProfileService().change(map), callback);
    }

    @Override
    public void change2Main(NetCallback<Object> callback) {
        //切到主档案
        ProfileBean defaultProfile = ProfileDB.getMain();
        // ProfileDB.getMain must return a profile here, because its id is read directly; the id
        // comes from the cache, not the server.
        change(defaultProfile.getId(), callback);
    }

    @Override
    public void init(Context context) {

    }
}
