/*
 * Holds a detached copy of one CM_CMRI_EXTR record's values, with a getter and setter per column.
 * String fields start as empty strings, the flag starts as the lookup instance for the empty code,
 * and extrDt starts as null. The three wide text setters route values through modifyVarCharString
 * with their column limits; the other setters store the value unchanged.
 */
package com.norritec.cm.domain.cmri.download.maintenanceObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.CmriExtrFlgLookup;

public class CmCmriExtr_DTO
  extends AbstractDataTransferObject<CmCmriExtr>
{
  public String entityName()
  {
    return "cmCmriExtr";
  }
  
  /**
   * The id is held by the base class; this cast relies on it having been set with a CmCmriExtr_Id,
   * as CmCmriExtr_Per.getDTO does.
   */
  public CmCmriExtr_Id getId()
  {
    return (CmCmriExtr_Id)super.getAbstractId();
  }
  
  private String accountId = "";
  
  public String getAccountId()
  {
    return this.accountId;
  }
  
  public void setAccountId(String value)
  {
    this.accountId = value;
  }
  
  private String billCycle = "";
  
  public String getBillCycle()
  {
    return this.billCycle;
  }
  
  public void setBillCycle(String value)
  {
    this.billCycle = value;
  }
  
  private CmriExtrFlgLookup cmriExtrFlg = 
    (CmriExtrFlgLookup)LookupHelper.getLookupInstance(CmriExtrFlgLookup.class, "");
  
  public CmriExtrFlgLookup getCmriExtrFlg()
  {
    return this.cmriExtrFlg;
  }
  
  public void setCmriExtrFlg(CmriExtrFlgLookup value)
  {
    this.cmriExtrFlg = value;
  }
  
  private String excpMsg = "";
  
  public String getExcpMsg()
  {
    return this.excpMsg;
  }
  
  public void setExcpMsg(String value)
  {
    // Passes the property name and 2000, the same number the column metadata declares for excpMsg,
    // so the base class applies its limit handling under that name.
    this.excpMsg = modifyVarCharString("excpMsg", value, 2000);
  }
  
  private DateTime extrDt = null;
  
  public DateTime getExtrDt()
  {
    return this.extrDt;
  }
  
  public void setExtrDt(DateTime value)
  {
    this.extrDt = value;
  }
  
  private String extrRow = "";
  
  public String getExtrRow()
  {
    return this.extrRow;
  }
  
  public void setExtrRow(String value)
  {
    this.extrRow = modifyVarCharString("extrRow", value, 2000);
  }
  
  private String groupCd = "";
  
  public String getGroupCd()
  {
    return this.groupCd;
  }
  
  public void setGroupCd(String value)
  {
    // The limit of 254 matches the groupCd metadata, whereas the short code setters (accountId,
    // billCycle, preChkID, sdoID) apply no limit.
    this.groupCd = modifyVarCharString("groupCd", value, 254);
  }
  
  private String preChkID = "";
  
  public String getPreChkID()
  {
    return this.preChkID;
  }
  
  public void setPreChkID(String value)
  {
    this.preChkID = value;
  }
  
  private String sdoID = "";
  
  public String getSdoID()
  {
    return this.sdoID;
  }
  
  public void setSdoID(String value)
  {
    this.sdoID = value;
  }
  
  /**
   * Delegates creation to the base class and casts the result to the entity interface.
   */
  public CmCmriExtr newEntity()
  {
    return (CmCmriExtr)super.abstractNewEntity();
  }
}
