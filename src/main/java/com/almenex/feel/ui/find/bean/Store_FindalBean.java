/*
 * Holds one parsed response for a paged list: a numeric code plus a DataBean carrying page, zong
 * and the entry list. Each DateBean entry has mostly text fields, a nested JuliBean with a double,
 * and three lists of one-field beans for types, cities and pictures. FindDataAdapter reads
 * st_name, the first two type names, the first picture path and the juli double. Object fields
 * stay null until set, and the adapter calls size(), isEmpty() and getJuli() on them, so any entry
 * handed to it needs those fields filled.
 */
package com.almenex.feel.ui.find.bean;

import java.util.List;

public class Store_FindalBean {

  private int code;
  private DataBean data;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  /**
   * Page wrapper around the entry list, with two int values stored beside it.
   */
  public static class DataBean {

    /**
     * Stored and returned as is; neither value is checked against the size of date.
     */
    private int page;
    private int zong;
    /**
     * FindDataAdapter's constructor takes an ArrayList, so this List has to become an ArrayList
     * before it reaches that adapter.
     */
    private List<DateBean> date;

    public int getZong() {
      return zong;
    }

    public void setZong(int zong) {
      this.zong = zong;
    }

    public int getPage() {
      return page;
    }

    public void setPage(int page) {
      this.page = page;
    }

    public List<DateBean> getDate() {
      return date;
    }

    public void setDate(List<DateBean> date) {
      this.date = date;
    }

    /**
     * One list entry. Coordinates, capacity and similar values are kept as Strings, so any
     * arithmetic on them needs parsing first.
     */
    public static class DateBean {

      private int st_id;
      private String st_name;
      private String st_startime;
      private String st_district;
      private String st_site;
      private String st_longitude;
      private String st_latitude;
      private String st_phone;
      private String st_describe;
      private String st_traffic;
      private String st_average;
      private String st_capacity;
      /**
       * This is a nested object rather than a plain double. The adapter reads it as
       * getJuli().getJuli(), so it must be set for the entry to bind.
       */
      private JuliBean juli;
      private String st_size;
      private String st_faid;
      /**
       * Order matters: the adapter shows only indexes 0 and 1 as its two labels.
       */
      private List<TypesListBean> typesList;
      private List<CityListBean> cityList;
      /**
       * The adapter shows only index 0 and prefixes it with URLConstant.BASE_URL, so paths here
       * are relative to that base.
       */
      private List<PictureListBean> pictureList;

      public int getSt_id() {
        return st_id;
      }

      public void setSt_id(int st_id) {
        this.st_id = st_id;
      }

      public String getSt_name() {
        return st_name;
      }

      public void setSt_name(String st_name) {
        this.st_name = st_name;
      }

      public String getSt_startime() {
        return st_startime;
      }

      public void setSt_startime(String st_startime) {
        this.st_startime = st_startime;
      }

      public String getSt_district() {
        return st_district;
      }

      public void setSt_district(String st_district) {
        this.st_district = st_district;
      }

      public String getSt_site() {
        return st_site;
      }

      public void setSt_site(String st_site) {
        this.st_site = st_site;
      }

      public String getSt_longitude() {
        return st_longitude;
      }

      public void setSt_longitude(String st_longitude) {
        this.st_longitude = st_longitude;
      }

      public String getSt_latitude() {
        return st_latitude;
      }

      public void setSt_latitude(String st_latitude) {
        this.st_latitude = st_latitude;
      }

      public String getSt_phone() {
        return st_phone;
      }

      public void setSt_phone(String st_phone) {
        this.st_phone = st_phone;
      }

      public String getSt_describe() {
        return st_describe;
      }

      public void setSt_describe(String st_describe) {
        this.st_describe = st_describe;
      }

      public String getSt_traffic() {
        return st_traffic;
      }

      public void setSt_traffic(String st_traffic) {
        this.st_traffic = st_traffic;
      }

      public String getSt_average() {
        return st_average;
      }

      public void setSt_average(String st_average) {
        this.st_average = st_average;
      }

      public String getSt_capacity() {
        return st_capacity;
      }

      public void setSt_capacity(String st_capacity) {
        this.st_capacity = st_capacity;
      }

      public JuliBean getJuli() {
        return juli;
      }

      public void setJuli(JuliBean juli) {
        this.juli = juli;
      }

      public String getSt_size() {
        return st_size;
      }

      public void setSt_size(String st_size) {
        this.st_size = st_size;
      }

      public String getSt_faid() {
        return st_faid;
      }

      public void setSt_faid(String st_faid) {
        this.st_faid = st_faid;
      }

      public List<TypesListBean> getTypesList() {
        return typesList;
      }

      public void setTypesList(List<TypesListBean> typesList) {
        this.typesList = typesList;
      }

      public List<CityListBean> getCityList() {
        return cityList;
      }

      public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
      }

      public List<PictureListBean> getPictureList() {
        return pictureList;
      }

      public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
      }

      /**
       * The primitive double defaults to 0.0, so a JuliBean whose setJuli is never called reports
       * zero.
       */
      public static class JuliBean {

        private double juli;

        public double getJuli() {
          return juli;
        }

        public void setJuli(double juli) {
          this.juli = juli;
        }
      }

      /**
       * One type tag; ty_name is placed after the colored "#" prefix in a label.
       */
      public static class TypesListBean {

        private String ty_name;

        public String getTy_name() {
          return ty_name;
        }

        public void setTy_name(String ty_name) {
          this.ty_name = ty_name;
        }
      }

      public static class CityListBean {

        private String ci_name;

        public String getCi_name() {
          return ci_name;
        }

        public void setCi_name(String ci_name) {
          this.ci_name = ci_name;
        }
      }

      /**
       * One image path, joined to the base URL when the adapter loads it.
       */
      public static class PictureListBean {

        private String pi_path;

        public String getPi_path() {
          return pi_path;
        }

        public void setPi_path(String pi_path) {
          this.pi_path = pi_path;
        }
      }
    }
  }
}
