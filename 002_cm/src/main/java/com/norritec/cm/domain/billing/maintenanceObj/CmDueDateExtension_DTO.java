/*
 * Mutable transfer object for cmDueDateExtension holding the entity's sixteen business values and
 * its version, with the id stored by the base class. Six string setters (group, approver, days,
 * creator, narration and reject reason) pass their value through modifyVarCharString with a
 * maximum length. The account, bill, bill cycle, lookup, flag and date setters store the value as
 * given. newEntity returns the result of abstractNewEntity cast to CmDueDateExtension.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.DueDateExtentionFlagLookup;
import com.norritec.cm.api.lookup.DueDateExtentionStatusLookup;

public class CmDueDateExtension_DTO
  extends AbstractDataTransferObject<CmDueDateExtension>
  implements Versioned
{
  /**
   * Version read and set through Versioned; as a primitive long it starts at 0 in a new DTO.
   */
  private long version;
  /**
   * Both lookups start from the instance LookupHelper returns for a blank code, instead of being
   * left uninitialised.
   */
  private DueDateExtentionStatusLookup dueDateExtentionStatus = (DueDateExtentionStatusLookup)LookupHelper.getLookupInstance(DueDateExtentionStatusLookup.class, "");
  private DueDateExtentionFlagLookup dueDateExtentionFlag = (DueDateExtentionFlagLookup)LookupHelper.getLookupInstance(DueDateExtentionFlagLookup.class, "");
  /**
   * String fields default to empty strings and the flag to Bool.FALSE, while the dates and
   * timestamps default to null, so callers must check the date fields before using them.
   */
  private String accountId = "";
  private String billId = "";
  private String billCycle = "";
  private String groupCd = "";
  private String approvedBy = "";
  
  private Bool binderSelectFlag = Bool.FALSE;
  private String days = "";
  private DateTime creationDateTime = null;
  private DateTime completedDatetime = null;
  private String createdBy = "";
  private String narration = "";
  private String rejectReason = "";
  private Date currentDueDate = null;
  private Date newDueDate = null;
  
  public String entityName()
  {
    return "cmDueDateExtension";
  }
  
  /**
   * The id is stored by the base class; this cast narrows it to the entity's own id type.
   */
  public CmDueDateExtension_Id getId()
  {
    return (CmDueDateExtension_Id)getAbstractId();
  }
  
  public long getVersion()
  {
    return this.version;
  }
  
  public void setVersion(long newVersion)
  {
    this.version = newVersion;
  }
  
  public DueDateExtentionStatusLookup getDueDateExtentionStatus()
  {
    return this.dueDateExtentionStatus;
  }
  
  public void setDueDateExtentionStatus(DueDateExtentionStatusLookup value)
  {
    this.dueDateExtentionStatus = value;
  }
  
  public DueDateExtentionFlagLookup getDueDateExtentionFlag()
  {
    return this.dueDateExtentionFlag;
  }
  
  public void setDueDateExtentionFlag(DueDateExtentionFlagLookup value)
  {
    this.dueDateExtentionFlag = value;
  }
  
  public String getAccountId()
  {
    return this.accountId;
  }
  
  public void setAccountId(String value)
  {
    this.accountId = value;
  }
  
  public String getBillId()
  {
    return this.billId;
  }
  
  public void setBillId(String value)
  {
    this.billId = value;
  }
  
  public String getBillCycle()
  {
    return this.billCycle;
  }
  
  public void setBillCycle(String value)
  {
    this.billCycle = value;
  }
  
  public String getGroupCd()
  {
    return this.groupCd;
  }
  
  public void setGroupCd(String value)
  {
    // Routed through modifyVarCharString with 254, the same number EntityProperties gives the
    // GRP_CD column. The other limited setters use 12, 3, 12, 254 and 512 in the same way.
    this.groupCd = modifyVarCharString("groupCd", value, 254);
  }
  
  public String getApprovedBy()
  {
    return this.approvedBy;
  }
  
  public void setApprovedBy(String value)
  {
    this.approvedBy = modifyVarCharString("approvedBy", value, 12);
  }
  
  public Bool getBinderSelectFlag()
  {
    return this.binderSelectFlag;
  }
  
  public void setBinderSelectFlag(Bool value)
  {
    this.binderSelectFlag = value;
  }
  
  public String getDays()
  {
    return this.days;
  }
  
  public void setDays(String value)
  {
    // Days is text here, so a numeric value must be turned into a string before it is set, and the
    // limit is three characters.
    this.days = modifyVarCharString("days", value, 3);
  }
  
  public DateTime getCreationDateTime()
  {
    return this.creationDateTime;
  }
  
  public void setCreationDateTime(DateTime value)
  {
    // Timestamps and dates are stored as given, with no conversion, and passing null puts them
    // back to their default.
    this.creationDateTime = value;
  }
  
  public DateTime getCompletedDatetime()
  {
    return this.completedDatetime;
  }
  
  public void setCompletedDatetime(DateTime value)
  {
    this.completedDatetime = value;
  }
  
  public String getCreatedBy()
  {
    return this.createdBy;
  }
  
  public void setCreatedBy(String value)
  {
    this.createdBy = modifyVarCharString("createdBy", value, 12);
  }
  
  public String getNarration()
  {
    return this.narration;
  }
  
  public void setNarration(String value)
  {
    this.narration = modifyVarCharString("narration", value, 254);
  }
  
  public String getRejectReason()
  {
    return this.rejectReason;
  }
  
  public void setRejectReason(String value)
  {
    this.rejectReason = modifyVarCharString("rejectReason", value, 512);
  }
  
  public Date getCurrentDueDate()
  {
    return this.currentDueDate;
  }
  
  public void setCurrentDueDate(Date value)
  {
    this.currentDueDate = value;
  }
  
  public Date getNewDueDate()
  {
    return this.newDueDate;
  }
  
  public void setNewDueDate(Date value)
  {
    this.newDueDate = value;
  }
  
  public CmDueDateExtension newEntity()
  {
    // Delegates to abstractNewEntity and narrows its result, so a result of any other type fails
    // with ClassCastException.
    return (CmDueDateExtension)abstractNewEntity();
  }
}
