/*
 * Gson model shared by the brand, model and save replies: each reads failReason and message, brand
 * replies fill brands, and model replies fill carTypes.
 */
package com.example.nzkjcdz.ui.personal.bean;

import java.util.List;

/**
 * 车辆品牌 (carBrand) 与品牌车型 (carBrandType)
 */
public class CarBrandInfo {
    public int failReason;
    public String message;
    public List<Brand> brands;//carBrand
    public List<CarType> carTypes;//carBrandType

    public static class Brand {
        public String brandId;
        public String brandName;
    }

    public static class CarType {
        public String carTypeId;
        public String carTypeName;
        public String brandName;
    }
}
