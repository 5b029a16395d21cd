/*
 * A plain holder of six strings: an id and a name for each of three region levels, the third kept
 * in the country fields. Each getter returns exactly what its setter last stored, or null if it
 * was never set. Nothing checks the values or ties an id to its name, so callers must set the
 * pairs together.
 */
package org.dalvonia.viewlibrary.wheelview.dialog.entity;

/**
 * The region picked in the wheel dialog: province, city and county (country), each id and name.
 */
public class Address {
    private String provinceID;
    private String provinceName;
    private String cityID;
    private String cityName;
    private String countryID;
    private String countryName;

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
