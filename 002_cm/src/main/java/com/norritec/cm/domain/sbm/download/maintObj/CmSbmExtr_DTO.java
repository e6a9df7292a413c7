/*
 * Carries the fields of one cmSbmExtr record between callers and the entity, with its id held by
 * the base class and cast back to CmSbmExtr_Id. String fields start empty and extrDt starts null.
 * Five setters pass the value through modifyVarCharString with the field name and a length limit,
 * while the rest store it as given. newEntity asks the base class to build the matching entity.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.SbmExtrFlgLookup;

public class CmSbmExtr_DTO extends AbstractDataTransferObject<CmSbmExtr> {
   //data fields
   private String accountId = "";
   private String billCycle = "";
   private String excpMsg = "";
   private DateTime extrDt = null;
   private String extrRow = "";
   private String groupCd = "";
   private String optVal = "";
   private String optVal1 = "";
   private String preChkID = "";
   /**
    * The default is taken from LookupHelper for an empty code rather than left null as extrDt is.
    */
   private SbmExtrFlgLookup sbmExtrFlg = (SbmExtrFlgLookup) LookupHelper.getLookupInstance(SbmExtrFlgLookup.class, "");
   private String sdoID = "";
   /**
    * Must match CmSbmExtr_Id.getEntityName and CmSbmExtr_POJO_Id.getEntityName.
    */
   public String entityName(){ return "cmSbmExtr";}

   // Business object id
   public CmSbmExtr_Id getId(){ return (CmSbmExtr_Id)getAbstractId();}

   public String getAccountId(){ return accountId; }

   public void setAccountId(String value){this.accountId = value;}

   public String getBillCycle(){ return billCycle; }

   public void setBillCycle(String value){this.billCycle = value;}

   public String getExcpMsg(){ return excpMsg; }

   /**
    * excpMsg and extrRow share the 2000 limit.
    */
   public void setExcpMsg(String value){this.excpMsg = modifyVarCharString("excpMsg", value, 2000);}

   public DateTime getExtrDt(){ return extrDt; }

   public void setExtrDt(DateTime value){this.extrDt = value;}

   public String getExtrRow(){ return extrRow; }

   public void setExtrRow(String value){this.extrRow = modifyVarCharString("extrRow", value, 2000);}

   public String getGroupCd(){ return groupCd; }

   /**
    * groupCd is limited to 254.
    */
   public void setGroupCd(String value){this.groupCd = modifyVarCharString("groupCd", value, 254);}

   public String getOptVal(){ return optVal; }

   /**
    * optVal is limited to 50, while optVal1 below is limited to 20.
    */
   public void setOptVal(String value){this.optVal = modifyVarCharString("optVal", value, 50);}

   public String getOptVal1(){ return optVal1; }

   public void setOptVal1(String value){this.optVal1 = modifyVarCharString("optVal1", value, 20);}

   public String getPreChkID(){ return preChkID; }

   /**
    * preChkID, like accountId, billCycle and sdoID, gets no length handling.
    */
   public void setPreChkID(String value){this.preChkID = value;}

   public SbmExtrFlgLookup getSbmExtrFlg(){ return sbmExtrFlg; }

   public void setSbmExtrFlg(SbmExtrFlgLookup value){this.sbmExtrFlg = value;}

   public String getSdoID(){ return sdoID; }

   public void setSdoID(String value){this.sdoID = value;}

   /**
    * The cast fails with ClassCastException if the base class returns anything other than a
    * CmSbmExtr.
    */
   public CmSbmExtr newEntity(){
      return (CmSbmExtr) abstractNewEntity();
   }
}
