/*
 * Persists, through LitePal, a record pairing an account string with a flag saying whether that
 * account is canceled. Until set, the fields hold null and false.
 */
package com.torvolio.common.bean;

import org.litepal.crud.LitePalSupport;

public class CancelAccountBean extends LitePalSupport {
    private String account;
    private boolean isCanceled;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean canceled) {
        isCanceled = canceled;
    }
}
