/*
 * Stores ProfileBean records through LitePal and tracks which stored profile is main and which is
 * current by flags on each row. add marks a profile added to an empty table as both main and
 * current. setCurrent moves the current flag by clearing it on every stored row and then setting
 * it on the given bean. getCurrent, getMain and getCurrentProfileId scan the findAll results for
 * those flags, while saveAll replaces the whole table and edit and getByProfileId match rows on
 * the profileId column.
 */
package com.torvolio.common.db;

import com.torvolio.common.bean.ProfileBean;
import com.ixlevia.common.utils.CommonUtils;

import java.util.List;

import org.litepal.LitePal;

public class ProfileDB {
    public static void saveAll(List<ProfileBean> beanList) {

        // An empty list returns before the delete, so the existing profiles are kept rather than
        // wiped.
        if (CommonUtils.listIsEmpty(beanList)) {
            return;
        }

        LitePal.deleteAll(ProfileBean.class);
        LitePal.saveAll(beanList);
    }

    public static List<ProfileBean> getAll() {
        return LitePal.findAll(ProfileBean.class);
    }

    public static void add(ProfileBean bean) {
        if (bean == null) {
            return;
        }

        //插入的时候如果没有Profile，则默认第一个插入的为Main Profile
        if (count() == 0) {
            bean.setMain(true);
            bean.setCurrent(true);
        }

        bean.save();
    }

    public static void edit(ProfileBean bean) {
        if (bean == null) {
            return;
        }

        // Updates the row whose profileId equals the bean's id, or saves it as a new row when none
        // matches.
        bean.saveOrUpdate("profileId = ?", String.valueOf(bean.getId()));
    }

    /**
     * 删除所有profile
     */
    public static void deleteAll() {
        LitePal.deleteAll(ProfileBean.class);
    }

    /**
     * 返回当前的档案
     */
    public static ProfileBean getCurrent() {
        List<ProfileBean> beanList = getAll();
        if (CommonUtils.listIsEmpty(beanList)) {
            return null;
        }

        // Returns the first flagged row in findAll order, and null when no row is flagged.
        for (ProfileBean bean : beanList) {
            if (bean.isCurrent()) {
                return bean;
            }
        }

        return null;
    }

    public static void setCurrent(ProfileBean bean) {
        if (bean == null) {
            return;
        }

        List<ProfileBean> beanList = getAll();
        for (ProfileBean item : beanList) {
            item.setCurrent(false);
            item.saveOrUpdate();
        }

        bean.setCurrent(true);
        bean.saveOrUpdate();
    }

    /**
     * 获取到主Profile
     */
    public static ProfileBean getMain() {
        List<ProfileBean> beanList = getAll();
        if (CommonUtils.listIsEmpty(beanList)) {
            return null;
        }

        for (ProfileBean bean : beanList) {
            if (bean.isMain()) {
                return bean;
            }
        }

        return null;
    }

    /**
     * 获取档案总数
     */
    public static int count() {
        return LitePal.count(ProfileBean.class);
    }

    /**
     * 获取当前档案id，没有当前档案时返回-1
     */
    public static long getCurrentProfileId() {
        ProfileBean bean = getCurrent();
        if (bean == null) {
            return -1L;
        }

        return bean.getId();
    }

    public static ProfileBean getByProfileId(long profileId) {
        return LitePal.where("profileId = ?", String.valueOf(profileId)).findFirst(ProfileBean.class);
    }
}
