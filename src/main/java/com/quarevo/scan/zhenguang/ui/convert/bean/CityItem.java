/*
 * Serializable city entry for an indexable list, holding an id, short and full names, an image URL
 * and a Chinese name. The list indexes it by fullName and shows nickName.
 */
package com.quarevo.scan.zhenguang.ui.convert.bean;

import java.io.Serializable;

import ui.convert.unit.list.city.index.widget.IndexableItem;

public class CityItem implements IndexableItem, Serializable {
   public int id;
   public String nickName;
   public String fullName;
   public String imageUrl;
   public String chinese;

   public CityItem(int id, String nickName, String fullName, String imageUrl, String chinese) {
      this.id = id;
      this.nickName = nickName;
      this.setFullName(fullName);
      this.imageUrl = imageUrl;
      this.chinese = chinese;
   }

   public int getId() {
      return id;
   }

   public String getNickName() {
      return nickName;
   }

   public void setNickName(String nickName) {
      this.nickName = nickName;
   }

   public String getFullName() {
      return fullName;
   }

   public void setFullName(String fullName) {
      this.fullName = fullName;
   }

   public String getImageUrl() {
      return imageUrl;
   }

   public String getChinese() {
      return chinese;
   }

   @Override
   public String getItemForIndex() {
      return fullName;
   }

   public String getDisplayInfo() {
      return nickName;
   }
}
