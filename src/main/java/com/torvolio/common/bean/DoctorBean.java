/*
 * Serializable holder for one nullable Long; toString prints it, showing null when it is unset.
 */
package com.torvolio.common.bean;

import java.io.Serializable;

/**
 * 报告关联的医生
 */
public class DoctorBean implements Serializable {
    private Long sessionId;//与该医生的咨询单id，没有则为空

    public Long getSessionId() {
        return sessionId;
    }

    @Override
    public String toString() {
        return "DoctorBean{sessionId=" + sessionId + '}';
    }
}
