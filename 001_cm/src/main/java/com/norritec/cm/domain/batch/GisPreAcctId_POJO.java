/*
 * Holds one GisPreAcctId record as plain mutable state: an identifier object plus string
 * attributes and a framework Date. Each attribute has a getter/setter pair that stores or returns
 * the value with no checks, trimming or length limits. It has the same attribute set as
 * GisPreAcctId_Per but none of that class's freshness checks or DTO handling, so a value set here
 * is returned unchanged by its getter. Only toString reaches into another object, formatting the
 * identifier.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.Date;

public class GisPreAcctId_POJO
{
  /**
   * Key wrapper whose string value GisPreAcctId_POJO_Id maps to the ACCT_ID column; it stays null
   * until setId is called.
   */
  private GisPreAcctId_POJO_Id id;

  private String  action;
  private String  bookno;
  private String  buildingId;
  private String  cinNumber;
  private String  division;
  private String  divisionCode;
  private String  dtNumber;
  private String  dtrName;
  private String  feederCode;  
  private String  groupCode;
  /**
   * The uppercase field name is matched by getKNO/setKNO. JavaBeans introspection keeps a name
   * that starts with two capitals as it is, so the bean property is KNO, not kNO.
   */
  private String  KNO;
  /**
   * Uses the framework Date type from com.norritec.base.api.datatypes rather than java.util.Date,
   * the same type GisPreAcctId_Per stores.
   */
  private Date    migrationDate;
  private String  ploeNumber;
  private String  remark;
  private String  serviceConnNo;
  private String  servicePointId;
  private String  aliasStatusDescr;
  private String  subDivisionCode;
  private String  subStationCode;

  public GisPreAcctId_POJO_Id getId()
  {
    return this.id;
  }
  
  public void setId(GisPreAcctId_POJO_Id newId)
  {
    this.id = newId;
  }
  
  public String getAction()
  {
    return action ;
  }

  public void setAction(String action )
  {
    this.action = action ;
  }
  
  public String getBookno()
  {
    return bookno ;
  }

  public void setBookno(String bookno )
  {
    this.bookno = bookno ;
  }
  
  public String getBuildingId()
  {
    return buildingId ;
  }

  public void setBuildingId(String buildingId )
  {
    this.buildingId = buildingId ;
  }
  
  public String getCinNumber()
  {
    return cinNumber ;
  }

  public void setCinNumber(String cinNumber )
  {
    this.cinNumber = cinNumber ;
  }
  
  public String getDivision()
  {
    return division ;
  }

  public void setDivision(String division )
  {
    this.division = division ;
  }
  
  public String getDivisionCode()
  {
    return divisionCode ;
  }

  public void setDivisionCode(String divisionCode )
  {
    this.divisionCode = divisionCode ;
  }
  
  public String getDtNumber()
  {
    return dtNumber ;
  }

  public void setDtNumber(String dtNumber )
  {
    this.dtNumber = dtNumber ;
  }
  
  public String getDtrName()
  {
    return dtrName ;
  }

  public void setDtrName(String dtrName )
  {
    this.dtrName = dtrName ;
  }
  
  public String getFeederCode()
  {
    return feederCode ;
  }

  public void setFeederCode(String feederCode )
  {
    this.feederCode = feederCode ;
  }
  
  public String getGroupCode()
  {
    return groupCode ;
  }

  public void setGroupCode(String groupCode )
  {
    this.groupCode = groupCode ;
  }
  
  public String getKNO()
  {
    return KNO ;
  }

  public void setKNO(String KNO )
  {
    this.KNO = KNO ;
  }
  
  public Date getMigrationDate()
  {
    return migrationDate ;
  }

  public void setMigrationDate(Date migrationDate )
  {
    this.migrationDate = migrationDate ;
  }
  
  public String getPloeNumber()
  {
    return ploeNumber ;
  }

  public void setPloeNumber(String ploeNumber )
  {
    this.ploeNumber = ploeNumber ;
  }
  
  public String getRemark()
  {
    return remark ;
  }

  public void setRemark(String remark )
  {
    this.remark = remark ;
  }
  
  public String getServiceConnNo()
  {
    return serviceConnNo ;
  }

  public void setServiceConnNo(String serviceConnNo )
  {
    this.serviceConnNo = serviceConnNo ;
  }
  
  public String getServicePointId()
  {
    return servicePointId ;
  }

  public void setServicePointId(String servicePointId )
  {
    this.servicePointId = servicePointId ;
  }
  
  public String getAliasStatusDescr()
  {
    return aliasStatusDescr ;
  }

  public void setAliasStatusDescr(String aliasStatusDescr )
  {
    this.aliasStatusDescr = aliasStatusDescr ;
  }

  public String getSubDivisionCode()
  {
    return subDivisionCode ;
  }

  public void setSubDivisionCode(String subDivisionCode )
  {
    this.subDivisionCode = subDivisionCode ;
  }

  public String getSubStationCode()
  {
    return subStationCode ;
  }

  public void setSubStationCode(String subStationCode )
  {
    this.subStationCode = subStationCode ;
  }

  /**
   * Builds "Entity: " followed by the identifier's own toString. setId must therefore have been
   * given a non-null identifier first; otherwise id.toString() throws NullPointerException.
   */
  public String toString()
  {
    return (new StringBuilder()).append("Entity: ").append(id.toString()).toString();
  }
}
