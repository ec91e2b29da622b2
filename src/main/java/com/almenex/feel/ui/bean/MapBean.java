/*
 * Response envelope with a success flag, a message, a numeric code, a DataBean page summary and a
 * list of DataExtBean entries. Each entry carries codes, date strings and a Lon/Lat pair, plus
 * many loosely typed optional attributes. Every accessor only stores or returns the reference or
 * value as given. Nothing is validated, converted or defaulted beyond Java's zero values.
 */
package com.almenex.feel.ui.bean;

import java.util.List;

public class MapBean {

    /**
     * Until set, success is false, code is 0, and msg, data and dataExt are null.
     */
    private boolean success;
    private String msg;
    private int code;
    private DataBean data;
    /**
     * Null, not empty, when never set, so callers that iterate it must check for null first.
     */
    private List<DataExtBean> dataExt;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the same object that is held here, so changes made through it are visible to every
     * holder of this MapBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<DataExtBean> getDataExt() {
        return dataExt;
    }

    public void setDataExt(List<DataExtBean> dataExt) {
        this.dataExt = dataExt;
    }

    /**
     * Page summary. The sample in its comment shows total 60 with rows null.
     */
    public static class DataBean {
        /**
         * total : 60
         * rows : null
         */

        private int total;
        /**
         * Typed Object, so any parsed value, including null, can be held. Callers must check its
         * runtime type before casting.
         */
        private Object rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public Object getRows() {
            return rows;
        }

        public void setRows(Object rows) {
            this.rows = rows;
        }
    }

    /**
     * One entry of dataExt. Id, SourceOfWaterType, Lon and Lat are primitives that default to 0.
     * The other optional attributes are Object, so they can be null and have no fixed type.
     */
    public static class DataExtBean {

        /**
         * The capitalised field names are kept as they are. setId can assign Id without this
         * because its parameter id differs in case.
         */
        private int Id;
        private String VillageCode;
        private String WellCode;
        private Object Sn;
        /**
         * The dates are kept as raw strings; no date parsing or format check happens here.
         */
        private String CreateDate;
        private String UpdateDate;
        private Object Remark;
        private String AliasName;
        private Object ElecToWaterCoefficient;
        private Object CalibrationTime;
        private int SourceOfWaterType;
        private Object WellType;
        private Object IrrigationArea;
        private Object NumberOfAquaculture;
        private Object PumpPower;
        private Object WellMaster;
        /**
         * Typed Object. Turning it into text with String.valueOf gives "null" for a missing value,
         * so callers should test for null before showing it.
         */
        private Object WellMasterTelephone;
        private Object StaticWaterLevel;
        private Object DynamicWaterLevel;
        /**
         * Lon and Lat are primitive doubles, so a missing coordinate reads as 0.0 and cannot be
         * told apart from a true zero.
         */
        private double Lon;
        private double Lat;
        private Object DownloadConfficientTime;
        private Object DownloadConfficientStyle;
        private Object CalibrationStat;

        public int getId() {
            return Id;
        }

        /**
         * The parameter is lower-case id, so the unqualified Id refers to the field.
         */
        public void setId(int id) {
            Id = id;
        }

        public String getVillageCode() {
            return VillageCode;
        }

        /**
         * The remaining setters use this because each parameter has the same name as its field.
         * Without it, the assignment would only change the parameter and leave the field
         * untouched.
         */
        public void setVillageCode(String VillageCode) {
            this.VillageCode = VillageCode;
        }

        public String getWellCode() {
            return WellCode;
        }

        public void setWellCode(String WellCode) {
            this.WellCode = WellCode;
        }

        public Object getSn() {
            return Sn;
        }

        public void setSn(Object Sn) {
            this.Sn = Sn;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public String getAliasName() {
            return AliasName;
        }

        public void setAliasName(String AliasName) {
            this.AliasName = AliasName;
        }

        public Object getElecToWaterCoefficient() {
            return ElecToWaterCoefficient;
        }

        public void setElecToWaterCoefficient(Object ElecToWaterCoefficient) {
            this.ElecToWaterCoefficient = ElecToWaterCoefficient;
        }

        public Object getCalibrationTime() {
            return CalibrationTime;
        }

        public void setCalibrationTime(Object CalibrationTime) {
            this.CalibrationTime = CalibrationTime;
        }

        /**
         * A primitive int, so an absent value reads as 0.
         */
        public int getSourceOfWaterType() {
            return SourceOfWaterType;
        }

        public void setSourceOfWaterType(int SourceOfWaterType) {
            this.SourceOfWaterType = SourceOfWaterType;
        }

        public Object getWellType() {
            return WellType;
        }

        public void setWellType(Object WellType) {
            this.WellType = WellType;
        }

        public Object getIrrigationArea() {
            return IrrigationArea;
        }

        public void setIrrigationArea(Object IrrigationArea) {
            this.IrrigationArea = IrrigationArea;
        }

        public Object getNumberOfAquaculture() {
            return NumberOfAquaculture;
        }

        public void setNumberOfAquaculture(Object NumberOfAquaculture) {
            this.NumberOfAquaculture = NumberOfAquaculture;
        }

        public Object getPumpPower() {
            return PumpPower;
        }

        public void setPumpPower(Object PumpPower) {
            this.PumpPower = PumpPower;
        }

        public Object getWellMaster() {
            return WellMaster;
        }

        public void setWellMaster(Object WellMaster) {
            this.WellMaster = WellMaster;
        }

        public Object getWellMasterTelephone() {
            return WellMasterTelephone;
        }

        public void setWellMasterTelephone(Object WellMasterTelephone) {
            this.WellMasterTelephone = WellMasterTelephone;
        }

        public Object getStaticWaterLevel() {
            return StaticWaterLevel;
        }

        public void setStaticWaterLevel(Object StaticWaterLevel) {
            this.StaticWaterLevel = StaticWaterLevel;
        }

        public Object getDynamicWaterLevel() {
            return DynamicWaterLevel;
        }

        public void setDynamicWaterLevel(Object DynamicWaterLevel) {
            this.DynamicWaterLevel = DynamicWaterLevel;
        }

        public double getLon() {
            return Lon;
        }

        /**
         * A plain store with no range check; any double, including NaN or values outside ±180, is
         * kept.
         */
        public void setLon(double Lon) {
            this.Lon = Lon;
        }

        public double getLat() {
            return Lat;
        }

        /**
         * No range check either; values outside ±90 are stored unchanged.
         */
        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public Object getDownloadConfficientTime() {
            return DownloadConfficientTime;
        }

        public void setDownloadConfficientTime(Object DownloadConfficientTime) {
            this.DownloadConfficientTime = DownloadConfficientTime;
        }

        public Object getDownloadConfficientStyle() {
            return DownloadConfficientStyle;
        }

        public void setDownloadConfficientStyle(Object DownloadConfficientStyle) {
            this.DownloadConfficientStyle = DownloadConfficientStyle;
        }

        public Object getCalibrationStat() {
            return CalibrationStat;
        }

        /**
         * Like the other Object-typed setters, this stores whatever object it receives, with no
         * copy or conversion.
         */
        public void setCalibrationStat(Object CalibrationStat) {
            this.CalibrationStat = CalibrationStat;
        }
    }
}
