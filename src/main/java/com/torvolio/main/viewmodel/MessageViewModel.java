/*
 * Pages through a profile's messages: a PageLoader tracks the current page and supplies the
 * callback that receives each page's list from HomeProvider.
 */
package com.torvolio.main.viewmodel;

import com.torvolio.main.bean.MessageBean;
import com.torvolio.main.provider.HomeProvider;
import com.ixlevia.baseapp.utils.PageLoader;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

public class MessageViewModel extends BaseViewModel {
    private final HomeProvider provider=new HomeProvider();
    private PageLoader<MessageBean> messagePageLoader;

    public void getMessageList(long profileId,boolean isCache){
        // loadStart runs before the current page is read, so the request uses whatever page the
        // loader holds after starting.
        getMessagePageLoader().loadStart(isCache);
        provider.getMessageList(profileId,getMessagePageLoader().getCurrentPage(),getMessagePageLoader().getLoadCallback());
    }

    /**
     * Created on first use, so loads and callers outside share one loader; the creation is not
     * synchronized.
     */
    public PageLoader<MessageBean> getMessagePageLoader(){
        if (messagePageLoader==null){
            messagePageLoader=new PageLoader<>(this);
        }
        return messagePageLoader;
    }
}
