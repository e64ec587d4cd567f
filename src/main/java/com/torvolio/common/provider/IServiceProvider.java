/*
 * Router-provided contract for clearing unread message counts, for one bespeakId or for all.
 */
package com.torvolio.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IServiceProvider  extends IProvider {

    void clearUnreadMsgCount(long bespeakId);

    void clearAllMsgCount();
}
