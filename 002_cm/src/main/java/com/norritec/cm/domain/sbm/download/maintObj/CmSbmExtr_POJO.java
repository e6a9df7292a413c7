package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Plain holder for the mapped cmSbmExtr fields. Fields start as null, unlike the "" defaults in
 * CmSbmExtr_DTO. There are no length limits or freshness checks.
 */
public class CmSbmExtr_POJO{
   // Business object id
   private CmSbmExtr_POJO_Id id;

   // Data field
   private String accountId;

   // Data field
   private String billCycle;

   // Data field
   private String excpMsg;

   // Data field
   private DateTime extrDt;

   // Data field
   private String extrRow;

   // Data field
   private String groupCd;

   // Data field
   private String optVal;

   // Data field
   private String optVal1;

   // Data field
   private String preChkID;

   // Data field
   private HibernatePOJOLookup sbmExtrFlg;

   // Data field
   private String sdoID;

   public CmSbmExtr_POJO_Id getId(){
      return this.id;
   }

   public void setId(CmSbmExtr_POJO_Id newId){
      this.id = newId;
   }

   // accessor for field: accountId
   public String getAccountId(){
      return this.accountId;
   }
   
   // mutator for field: accountId
   public void setAccountId(String  value){
      this.accountId = value;
   }
   // accessor for field: billCycle
   public String getBillCycle(){
      return this.billCycle;
   }
   
   // mutator for field: billCycle
   public void setBillCycle(String  value){
      this.billCycle = value;
   }
   // accessor for field: excpMsg
   public String getExcpMsg(){
      return this.excpMsg;
   }
   
   // mutator for field: excpMsg
   public void setExcpMsg(String  value){
      // Stored as given. The 2000-character limit exists only in the DTO setter.
      this.excpMsg = value;
   }
   // accessor for field: extrDt
   public DateTime getExtrDt(){
      return this.extrDt;
   }
   
   // mutator for field: extrDt
   public void setExtrDt(DateTime  value){
      this.extrDt = value;
   }
   // accessor for field: extrRow
   public String getExtrRow(){
      return this.extrRow;
   }
   
   // mutator for field: extrRow
   public void setExtrRow(String  value){
      this.extrRow = value;
   }
   // accessor for field: groupCd
   public String getGroupCd(){
      return this.groupCd;
   }
   
   // mutator for field: groupCd
   public void setGroupCd(String  value){
      this.groupCd = value;
   }
   // accessor for field: optVal
   public String getOptVal(){
      return this.optVal;
   }
   
   // mutator for field: optVal
   public void setOptVal(String  value){
      this.optVal = value;
   }
   // accessor for field: optVal1
   public String getOptVal1(){
      return this.optVal1;
   }
   
   // mutator for field: optVal1
   public void setOptVal1(String  value){
      this.optVal1 = value;
   }
   // accessor for field: preChkID
   public String getPreChkID(){
      return this.preChkID;
   }
   
   // mutator for field: preChkID
   public void setPreChkID(String  value){
      this.preChkID = value;
   }
   // accessor for field: sbmExtrFlg
   public HibernatePOJOLookup getSbmExtrFlg(){
      // Holds the flag as a HibernatePOJOLookup, not as SbmExtrFlgLookup as the DTO does.
      return this.sbmExtrFlg;
   }
   
   // mutator for field: sbmExtrFlg
   public void setSbmExtrFlg(HibernatePOJOLookup  value){
      this.sbmExtrFlg = value;
   }
   // accessor for field: sdoID
   public String getSdoID(){
      return this.sdoID;
   }
   
   // mutator for field: sdoID
   public void setSdoID(String  value){
      this.sdoID = value;
   }

   public String toString() {
      // Requires id to be set. With a null id this throws NullPointerException.
      return new StringBuilder().append("Entity: ").append(this.id.toString()).toString();
   }

}
