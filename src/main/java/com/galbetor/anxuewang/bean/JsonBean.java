/*
 * Describes one province for a three-level address picker: its name, its cities, and each city's
 * areas as plain name strings. Only the province implements IPickerViewData, answering with its
 * name, while CityListBean offers its name only through getName. The lists are stored and returned
 * as given, without copying.
 */
package com.galbetor.anxuewang.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province with its cities and their areas, for the address picker.
 */
public class JsonBean implements IPickerViewData {

    private List<CityListBean> cityList;
    private String name;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        // Null while no name has been set.
        return name;
    }

    /**
     * A city with its areas.
     */
    public static class CityListBean {

        private List<String> area;
        private String name;

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
