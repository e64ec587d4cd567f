/*
 * A settings hub whose rows mostly route to other screens. Two rows share the wave settings
 * screen, and a flag picks speed (true) or Y scale (false). It also reports and clears app cache
 * and logs out. The cache size is the sum of four app directories, computed off the main thread
 * and shown in the clear-cache row. Clearing, after confirmation, empties the image loader caches
 * and deletes those directories on a background thread. Logout calls the user service and ends the
 * app session whether the call succeeds or fails.
 */
package com.torvolio.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivitySettingsBinding;
import com.ixlevia.baseapp.network.callback.DialogNetCallback;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.imageloader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/activity/setting")
public class SettingActivity extends BaseActivity<ActivitySettingsBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_settings;
    }

    @Override
    public void init() {
        super.init();
        // Starts the size calculation as the screen initialises; the clear-cache row is filled in
        // once the result arrives.
        getCacheSize();
    }

    @Override
    public void initView() {
        super.initView();
        binding.idAccountSecurity.setOnClickListener(v -> IntentUtils.goToAccountSecurity());

        binding.idAboutUs.setOnClickListener(v -> IntentUtils.goToAboutUs());

        binding.idChangePwd.setOnClickListener(v -> IntentUtils.goToChangePwd());

        binding.idFilterSetting.setOnClickListener(v -> IntentUtils.goToFilterSetting());

        // false opens the wave screen for Y scale; the speed row below passes true for the same
        // screen.
        binding.idYScale.setOnClickListener(v -> IntentUtils.goToEcgWaveSetting(false));

        binding.idSpeed.setOnClickListener(v -> IntentUtils.goToEcgWaveSetting(true));

        binding.idClearCache.setOnClickListener(v -> {
            WmsAlertDialog.get(this)
                    .setTitle(getString(R.string.common_warm_tips))
                    .setContent(getString(R.string.main_clear_cache2))
                    .setConfirmText(getString(R.string.common_confirm))
                    .setCancelText(getString(R.string.common_cancel))
                    .setConfirmClickListener(dialog -> {
                        // clearCache returns before the file deletion finishes, so the zero shown
                        // next is set straight away rather than measured.
                        clearCache();
                        binding.idClearCache.setRightText(FileUtils.getFormatSize(0.0));
                        BlackToast.show(getString(R.string.main_clear_up_success));
                    }).show();
        });

        binding.idLogout.setOnClickListener(v -> {
            WmsAlertDialog.get(this)
                    .setTitle(getString(R.string.main_logout))
                    .setContent(getString(R.string.main_logout_tip))
                    .setConfirmText(getString(R.string.common_confirm))
                    .setCancelText(getString(R.string.common_cancel))
                    .setConfirmClickListener(dialog -> logout())
                    .show();
        });
    }

    private void logout() {
        // Looked up by route path; if no provider is registered there, tapping confirm does
        // nothing.
        IUserProvider userProvider = (IUserProvider) RouterUtils.getProvider("/user/service");
        if (userProvider != null) {
            userProvider.logout(new DialogNetCallback<Object>(this) {
                @Override
                public void onSucceed(Object data) {
                    super.onSucceed(data);
                    App.get().logout();
                }

                @Override
                public void onFailed(String errorMsg) {
                    // The local session is ended on failure too, so the user is signed out even
                    // when the server call fails.
                    App.get().logout();
                }
            });
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // The image loader caches are cleared on the calling thread, before the background file
        // deletion starts.
        ImageLoader.clearDiskCache();
        ImageLoader.clearMemoryCache();

        // A single-item Observable used only to move the deletes onto an IO thread. No observeOn
        // is needed because nothing here touches views.
        Observable.just(1).subscribeOn(Schedulers.io()).subscribe((integer) -> {
            com.ixlevia.common.utils.FileUtils.deleteFile(mContext.getFilesDir().getAbsolutePath());
            com.ixlevia.common.utils.FileUtils.deleteFile(mContext.getCacheDir().getAbsolutePath());
            com.ixlevia.common.utils.FileUtils.deleteFile(mContext.getExternalFilesDir("").getAbsolutePath());
            com.ixlevia.common.utils.FileUtils.deleteFile(mContext.getExternalCacheDir().getAbsolutePath());
        });
    }

    private void getCacheSize() {
        // map runs on the IO thread because of subscribeOn. observeOn then hands the summed byte
        // count to the main thread, where the row text is set.
        Observable.just(1)
                .map((Function<Integer, Long>) integer -> FileUtils.getFolderSize(mContext.getFilesDir()) + FileUtils.getFolderSize(mContext.getCacheDir()) + FileUtils.getFolderSize(mContext.getExternalCacheDir()) + FileUtils.getFolderSize(mContext.getExternalFilesDir("")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((size) -> binding.idClearCache.setRightText(FileUtils.getFormatSize(size)));
    }

    @Override
    public String getTopCenterText() {
        return getString(R.string.main_setting);
    }
}
