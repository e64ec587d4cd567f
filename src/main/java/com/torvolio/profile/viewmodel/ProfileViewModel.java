/*
 * Backs the profile list, edit and switch screens. Each action calls ProfileProvider and reports
 * the outcome through a LiveData that the screen observes. The profile being edited and the
 * submit-enabled flag are observables bound to views. A successful add or edit is followed by a
 * forced reload of the list before events are posted, whatever that reload returns. A switch
 * stores the chosen profile as current in ProfileDB and posts switch and change events before
 * setting switchSuccess.
 */
package com.torvolio.profile.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.profile.provider.ProfileProvider;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.network.callback.ViewModelDialogNetCallback;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.network.callback.NetCallback;

import java.util.List;

public class ProfileViewModel extends BaseViewModel {
    // 正在新增/编辑的档案
    public final ObservableField<ProfileBean> profile = new ObservableField<>();
    // 是否可以提交（已填写姓名）
    public final ObservableBoolean isCanAddProfile = new ObservableBoolean();

    public final MutableLiveData<List<ProfileBean>> profileList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> addOrEditSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> switchSuccess = new MutableLiveData<>();

    private final ProfileProvider provider = new ProfileProvider();

    public void onNameChanged(String name) {
        // trim makes a name made only of spaces count as empty; name must not be null, because
        // trim is called on it directly.
        isCanAddProfile.set(!TextUtils.isEmpty(name.trim()));
    }

    /**
     * 读取档案列表，优先取本地
     */
    public void getProfiles() {
        getProfiles(false);
    }

    public void getProfiles(boolean refresh) {
        // Only a success writes profileList, so after a failure observers keep the previous list.
        provider.getProfileList(refresh, new LoadingNetCallback<List<ProfileBean>>(this) {
            @Override
            public void onSucceed(List<ProfileBean> data) {
                super.onSucceed(data);
                profileList.setValue(data);
            }
        });
    }

    /**
     * 新增/编辑当前档案，成功后刷新本地档案再通知
     */
    public void addOrEdit(boolean isEdit) {
        ProfileBean bean = profile.get();
        // With no profile under edit, no request is sent and addOrEditSuccess is never set.
        if (bean == null) {
            return;
        }
        provider.addOrEdit(bean, isEdit, new ViewModelDialogNetCallback<Object>(this) {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                // Both outcomes of the reload lead to onAddOrEditDone, so the screen still
                // completes if the refresh fails after a successful save.
                provider.getProfileList(true, new NetCallback<List<ProfileBean>>() {
                    @Override
                    public void onSucceed(List<ProfileBean> beans) {
                        onAddOrEditDone(isEdit);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        onAddOrEditDone(isEdit);
                    }
                });
            }
        });
    }

    private void onAddOrEditDone(boolean isEdit) {
        // The specific add or edit event is posted first, then the general change event, and only
        // then is the LiveData set.
        EventBusManager.getInstance().post(new MessageEvent(isEdit ? MessageEvent.Type.PROFILE_EDIT : MessageEvent.Type.PROFILE_ADD));
        EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PROFILE_CHANGED));
        // LiveData.setValue must be called on the main thread, so this relies on the provider's
        // callback arriving there.
        addOrEditSuccess.setValue(true);
    }

    public void delete(long profileId) {
        provider.delete(profileId, new ViewModelDialogNetCallback<Object>(this) {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                deleteSuccess.setValue(true);
            }
        });
    }

    /**
     * 切换当前档案
     */
    public void change(long profileId) {
        provider.change(profileId, new NetCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                // The local current profile changes only after the server accepts the switch,
                // using the stored row for that id.
                ProfileDB.setCurrent(ProfileDB.getByProfileId(profileId));
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PROFILE_SWITCH));
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PROFILE_CHANGED));
                switchSuccess.setValue(true);
            }

            @Override
            public void onFailed(String errorMsg) {
                // This callback shows the failure message itself as a toast; switchSuccess is left
                // unset.
                BlackToast.show(errorMsg);
            }
        });
    }
}
