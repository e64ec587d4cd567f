/*
 * Read-only description of a doctor for display, including a nested Service that carries the
 * consultation price. Fields have no setters and are filled reflectively; getService() returns
 * null when no service object was supplied.
 */
package com.torvolio.service.bean;

/**
 * 医生
 */
public class DoctorBean {

    private String name;

    /**
     * 职称
     */
    private String title;

    private String hospital;

    /**
     * 科室
     */
    private String section;

    private String avatar;

    /**
     * 擅长
     */
    private String specialty;

    /**
     * 咨询服务
     */
    private Service service;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getHospital() {
        return hospital;
    }

    public String getSection() {
        return section;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSpecialty() {
        return specialty;
    }

    public Service getService() {
        return service;
    }

    /**
     * Price is kept as a String and returned as stored, with no numeric parsing.
     */
    public static class Service {

        private String price;

        public String getPrice() {
            return price;
        }
    }
}
