package com.torvolio.common.provider;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;

/**
 * Each dialog method returns a BaseDialogFragment, so the caller keeps a handle to dismiss it. The
 * two showConnectFailDialog overloads differ only in taking explicit text or a low-battery flag.
 */
public interface IMeasureProvider extends IProvider {

    /**
     * 显示提示弹窗
     *
     * @param fragmentManager
     * @param content
     */
    BaseDialogFragment showConnectFailDialog(FragmentManager fragmentManager, String content, View.OnClickListener listener);

    /**
     * 显示提示弹窗
     *
     * @param fragmentManager
     * @param isBatteryLow
     */
    BaseDialogFragment showConnectFailDialog(FragmentManager fragmentManager, boolean isBatteryLow, View.OnClickListener listener);

    /**
     * 显示文本提示弹窗
     *
     * @param fragmentManager
     * @param text            显示的文本
     * @param listener        点击回调，id  0 左边按钮 、1 右边按钮
     * @return
     */
    BaseDialogFragment showSimpleTextTipFragment(FragmentManager fragmentManager, String text, View.OnClickListener listener);
}
