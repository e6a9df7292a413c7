/*
 * Holds a GisPreKno's values for transfer, starting every string at "" and the migration date at
 * null, so an unset string field reads as empty rather than null. Most setters pass the value
 * through the inherited modifyVarCharString with the property name and a length that matches
 * GisPreKno.EntityProperties. setAccountId, setDivision, setMigrationDate, setServicePointId and
 * setAliasStatusDescr store their argument unchanged. The id and any new entity come from the base
 * class and are cast to the GisPreKno types.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class GisPreKno_DTO
  extends AbstractDataTransferObject<GisPreKno>
{
  /**
   * The defaults mean a getter returns "" for a field never set. Passing null to a plain setter
   * such as setAccountId replaces the default with null.
   */
  private String  accountId  = "";
  private String  action     = "";
  private String  bookno     = "";
  private String  buildingId = "";
  private String  cinNumber  = "";
  private String  division   = "";
  private String  divisionCode   = "";
  private String  dtNumber   = "";
  private String  dtrName    = "";
  private String  feederCode = "";
  private String  groupCode  = "";
  /**
   * The only non-string field, defaulting to null rather than an empty value.
   */
  private Date    migrationDate = null;
  private String  ploeNumber = "";
  private String  remark     = "";
  private String  serviceConnNo  = "";
  private String  servicePointId = "";
  private String  aliasStatusDescr = "";
  private String  subDivisionCode = "";
  private String  subStationCode = "";

  public String entityName()
  {
    return "gisPreKno";
  }

  /**
   * Reads the base class's abstract id and casts it; an id of another type throws
   * ClassCastException.
   */
  public GisPreKno_Id getId()
  {
    return (GisPreKno_Id)getAbstractId();
  }

  /**
   * Delegates creation to the base class and casts the result to GisPreKno.
   */
  public GisPreKno newEntity()
  {
    return (GisPreKno)abstractNewEntity();
  }

  public String getAccountId()
  {
    return accountId;
  }

  public void setAccountId(String accountId)
  {
    this.accountId = accountId;
  }

  public String getAction()
  {
    return action;
  }

  public void setAction(String action)
  {
    // The name "action" and the limit 16 match the action property in GisPreKno.EntityProperties.
    this.action = modifyVarCharString("action", action, 16);
  }

  public String getBookno()
  {
    return bookno;
  }

  public void setBookno(String bookno)
  {
    this.bookno = modifyVarCharString("bookno", bookno, 50);
  }
  
  public String getBuildingId()
  {
    return buildingId;
  }

  public void setBuildingId(String buildingId)
  {
    this.buildingId = modifyVarCharString("buildingId", buildingId, 50);
  }

  public String getCinNumber()
  {
    return cinNumber;
  }

  public void setCinNumber(String cinNumber)
  {
    this.cinNumber = modifyVarCharString("cinNumber", cinNumber, 50);
  }

  public String getDivision()
  {
    return division;
  }

  /**
   * Stored as given, with no modifyVarCharString call.
   */
  public void setDivision(String division)
  {
    this.division = division;
  }
  
  public String getDivisionCode()
  {
    return divisionCode;
  }

  public void setDivisionCode(String divisionCode)
  {
    this.divisionCode = modifyVarCharString("divisionCode", divisionCode, 6);
  }
  
  public String getDtNumber()
  {
    return dtNumber;
  }

  public void setDtNumber( String dtNumber )
  {
    this.dtNumber = modifyVarCharString("dtNumber", dtNumber, 50);
  }

  public String getDtrName()
  {
    return dtrName;
  }

  public void setDtrName(String dtrName)
  {
    this.dtrName = modifyVarCharString("dtrName", dtrName, 50);
  }

  public String getFeederCode()
  {
    return feederCode;
  }

  public void setFeederCode(String feederCode)
  {
    this.feederCode = modifyVarCharString("feederCode", feederCode, 50);
  }

  public String getGroupCode()
  {
    return groupCode;
  }

  public void setGroupCode(String groupCode)
  {
    // A limit of 1, the smallest in this class, matching the groupCode metadata.
    this.groupCode = modifyVarCharString("groupCode", groupCode, 1);
  }
  
  public Date getMigrationDate()
  {
    return migrationDate;
  }

  public void setMigrationDate(Date migrationDate)
  {
    this.migrationDate = migrationDate;
  }

  public String getPloeNumber()
  {
    return ploeNumber;
  }

  public void setPloeNumber(String ploeNumber)
  {
    this.ploeNumber = modifyVarCharString("ploeNumber", ploeNumber, 50);
  }
  
  public String getRemark()
  {
    return remark;
  }

  public void setRemark(String remark)
  {
    // The largest limit here, 1000, matching the remark metadata.
    this.remark = modifyVarCharString("remark", remark, 1000);
  }

  public String getServiceConnNo()
  {
    return serviceConnNo;
  }

  public void setServiceConnNo(String serviceConnNo)
  {
    this.serviceConnNo = modifyVarCharString("serviceConnNo", serviceConnNo, 10);
  }  
  
  public String getServicePointId()
  {
    return servicePointId;
  }

  public void setServicePointId(String servicePointId)
  {
    this.servicePointId = servicePointId;
  }

  public String getAliasStatusDescr()
  {
    return aliasStatusDescr;
  }

  public void setAliasStatusDescr(String aliasStatusDescr)
  {
    this.aliasStatusDescr = aliasStatusDescr;
  }

  public String getSubDivisionCode()
  {
    return subDivisionCode;
  }

  public void setSubDivisionCode(String subDivisionCode)
  {
    this.subDivisionCode = modifyVarCharString("subDivisionCode", subDivisionCode, 7);
  }

  public String getSubStationCode()
  {
    return subStationCode;
  }

  public void setSubStationCode(String subStationCode)
  {
    this.subStationCode = modifyVarCharString("subStationCode", subStationCode, 50);
  }
}
