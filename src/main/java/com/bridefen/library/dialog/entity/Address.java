/*
 * Plain holder for a picked area's code and name at province, city and district level;
 * MyWheelDialog.getAddress fills it through the setters and the OK listener reads it.
 */
package com.bridefen.library.dialog.entity;

/**
 * 选中的地区: 省、市、区 (县) 的编码和名称; 没选到的一级为 ""。
 */
public class Address {
    /**
     * Every field starts as "", so a level the dialog does not set reads as empty instead of null;
     * the setters store whatever they get, null included.
     */
    private String provinceID = "";
    private String provinceName = "";
    private String cityID = "";
    private String cityName = "";
    private String countryID = "";
    private String countryName = "";

    public String getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
