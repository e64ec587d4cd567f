/*
 * Holds one row of a premature-beat table: single, double and run counts, their total, and a float
 * percentage of all heartbeats. The third PDF page uses this class for both its atrial and
 * ventricular tables and prints each field as text in five cells. JSON keys single, double, tachy,
 * all and percent fill the fields.
 */
package com.torvolio.pdf.longrange.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 早搏数据统计
 */
public class PrematureBeat {
   /**
    * 早搏次数
    */
   @SerializedName("single")
   private int vpBeatSingle ;
   /**
    * Read from JSON key double. It is printed in the second column of the row.
    */
   @SerializedName("double")
   private  int vpBeatDouble ;
   /**
    * 连发数
    */
   @SerializedName("tachy")
   private int vpBeatSpeed ;
   /**
    * 总数
    */
   @SerializedName("all")
   private int vpBeatTotal ;
   /**
    * 占总心跳百分比
    */
   @SerializedName("percent")
   private float percent;

   /**
    * Lets the class be created empty, with all counts and the percent at zero.
    */
   public PrematureBeat(){

   }

   /**
    * Arguments go in the same order as the printed columns: single, double, speed, total, percent.
    */
   public PrematureBeat(int vpBeatSingle,int vpBeatDouble,int vpBeatSpeed,int vpBeatTotal,float percent){
      this.vpBeatSingle = vpBeatSingle;
      this.vpBeatDouble = vpBeatDouble;
      this.vpBeatSpeed = vpBeatSpeed;
      this.vpBeatTotal = vpBeatTotal;
      this.percent = percent;
   }

   public int getVpBeatSingle() {
      return vpBeatSingle;
   }

   public void setVpBeatSingle(int vpBeatSingle) {
      this.vpBeatSingle = vpBeatSingle;
   }

   public int getVpBeatDouble() {
      return vpBeatDouble;
   }

   public void setVpBeatDouble(int vpBeatDouble) {
      this.vpBeatDouble = vpBeatDouble;
   }

   public int getVpBeatSpeed() {
      return vpBeatSpeed;
   }

   public void setVpBeatSpeed(int vpBeatSpeed) {
      this.vpBeatSpeed = vpBeatSpeed;
   }

   public int getVpBeatTotal() {
      return vpBeatTotal;
   }

   public void setVpBeatTotal(int vpBeatTotal) {
      this.vpBeatTotal = vpBeatTotal;
   }

   /**
    * Returned exactly as parsed. The third page prints it with String.valueOf, so no rounding or
    * percent sign is added.
    */
   public float getPercent() {
      return percent;
   }

   public void setPercent(float percent) {
      this.percent = percent;
   }
}
