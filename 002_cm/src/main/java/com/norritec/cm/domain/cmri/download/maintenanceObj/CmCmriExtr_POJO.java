/*
 * Plain bean mirroring the CM_CMRI_EXTR columns for mapping, with its own id type and the flag
 * held as a HibernatePOJOLookup rather than the domain lookup. Unlike CmCmriExtr_DTO, its fields
 * start as null and its setters apply no length handling.
 */
package com.norritec.cm.domain.cmri.download.maintenanceObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class CmCmriExtr_POJO
{
  /**
   * Holds the key as a CmCmriExtr_POJO_Id, the class that CmCmriExtr_POJO_IdType reports as its
   * returned class.
   */
  private CmCmriExtr_POJO_Id id;
  
  public CmCmriExtr_POJO_Id getId()
  {
    return this.id;
  }
  
  public void setId(CmCmriExtr_POJO_Id newId)
  {
    this.id = newId;
  }
  
  private String accountId;
  
  public String getAccountId()
  {
    return this.accountId;
  }
  
  public void setAccountId(String value)
  {
    this.accountId = value;
  }
  
  private String billCycle;
  
  public String getBillCycle()
  {
    return this.billCycle;
  }
  
  public void setBillCycle(String value)
  {
    this.billCycle = value;
  }
  
  /**
   * Keeps the flag in its mapping-level lookup form; this class does no conversion to
   * CmriExtrFlgLookup.
   */
  private HibernatePOJOLookup cmriExtrFlg;
  
  public HibernatePOJOLookup getCmriExtrFlg()
  {
    return this.cmriExtrFlg;
  }
  
  public void setCmriExtrFlg(HibernatePOJOLookup value)
  {
    this.cmriExtrFlg = value;
  }
  
  private String excpMsg;
  
  public String getExcpMsg()
  {
    return this.excpMsg;
  }
  
  public void setExcpMsg(String value)
  {
    this.excpMsg = value;
  }
  
  private DateTime extrDt;
  
  public DateTime getExtrDt()
  {
    return this.extrDt;
  }
  
  public void setExtrDt(DateTime value)
  {
    this.extrDt = value;
  }
  
  private String extrRow;
  
  public String getExtrRow()
  {
    return this.extrRow;
  }
  
  public void setExtrRow(String value)
  {
    this.extrRow = value;
  }
  
  private String groupCd;
  
  public String getGroupCd()
  {
    return this.groupCd;
  }
  
  public void setGroupCd(String value)
  {
    this.groupCd = value;
  }
  
  private String preChkID;
  
  public String getPreChkID()
  {
    return this.preChkID;
  }
  
  public void setPreChkID(String value)
  {
    this.preChkID = value;
  }
  
  private String sdoID;
  
  public String getSdoID()
  {
    return this.sdoID;
  }
  
  public void setSdoID(String value)
  {
    this.sdoID = value;
  }
  
  /**
   * Needs id to be set, because it is dereferenced directly and an unset id throws
   * NullPointerException. With an id set, the result is "Entity: " followed by the id's own
   * toString.
   */
  public String toString()
  {
    return new StringBuilder().append("Entity: ").append(this.id.toString()).toString();
  }
}
