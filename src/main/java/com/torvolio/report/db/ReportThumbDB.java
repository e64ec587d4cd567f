/*
 * Static helpers over LitePal that read, save and clear stored ReportThumbBean rows, looking one
 * up by its reportId column.
 */
package com.torvolio.report.db;

import com.torvolio.report.bean.ReportThumbBean;

import java.util.List;

import org.litepal.LitePal;

public class ReportThumbDB {

    public static List<ReportThumbBean> getAll() {
        return LitePal.findAll(ReportThumbBean.class);
    }

    public static ReportThumbBean getById(long reportId) {
        // The id is turned into a string for the "?" placeholder. If no row matches, findFirst
        // yields null.
        return LitePal.where("reportId = ?", String.valueOf(reportId)).findFirst(ReportThumbBean.class);
    }

    public static void deleteAll(){
        LitePal.deleteAll(ReportThumbBean.class);
    }

    public static void save(ReportThumbBean bean){
        // A null bean is ignored without error.
        if (bean != null)bean.save();
    }
}
