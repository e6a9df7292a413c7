/*
 * Plain mutable bean holding one cmGisUpdErrors row: an id of type CmGisUpdErrors_POJO_Id plus
 * seventeen attributes. Each attribute has a plain getter and setter that do no checks or
 * conversion. The fields mirror those of CmGisUpdErrors_Per one for one. The id uses the POJO id
 * class that CmGisUpdErrors_POJO_IdType builds from a string value.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.datatypes.Date;

import java.math.BigInteger;

public class CmGisUpdErrors_POJO
{
  /**
   * Key of the row; toString dereferences it, so it must be set before toString is called.
   */
  private CmGisUpdErrors_POJO_Id id;
  private String batchId;
  private String feederId;
  private String dtrgisId;
  private String polegisId;
  private String subStationCode;
  private String binderNumber;
  private String legacyAccountNumber;
  private String groupCode;
  /**
   * Unbounded integer, so the bean itself imposes no width on this value.
   */
  private BigInteger subDivCodeCcb;
  private String gisId;
  private String gisAcctId;
  private String townCode;
  /**
   * Uses the framework's Date type, not java.util.Date.
   */
  private Date migrationDate;
  private String dtrCode;
  private String servicePointId;
  private String gisStatus;
  private String remark;

  public CmGisUpdErrors_POJO_Id getId()
  {
    return this.id;
  }

  /**
   * Replaces the key without any check; a null here makes toString throw NullPointerException.
   */
  public void setId(CmGisUpdErrors_POJO_Id newId)
  {
    this.id = newId;
  }

  public String getBatchId()
  {
    return this.batchId;
  }

  /**
   * Setters store the argument as is, including null; nothing is validated or trimmed.
   */
  public void setBatchId(String value)
  {
    this.batchId = value;
  }

  public String getFeederId()
  {
    return this.feederId;
  }

  public void setFeederId(String value)
  {
    this.feederId = value;
  }

  public String getDtrgisId()
  {
    return this.dtrgisId;
  }

  public void setDtrgisId(String value)
  {
    this.dtrgisId = value;
  }

  public String getPolegisId()
  {
    return this.polegisId;
  }

  public void setPolegisId(String value)
  {
    this.polegisId = value;
  }

  public String getSubStationCode()
  {
    return this.subStationCode;
  }

  public void setSubStationCode(String value)
  {
    this.subStationCode = value;
  }

  public String getBinderNumber()
  {
    return this.binderNumber;
  }

  public void setBinderNumber(String value)
  {
    this.binderNumber = value;
  }

  public String getLegacyAccountNumber()
  {
    return this.legacyAccountNumber;
  }

  public void setLegacyAccountNumber(String value)
  {
    this.legacyAccountNumber = value;
  }

  public String getGroupCode()
  {
    return this.groupCode;
  }

  public void setGroupCode(String value)
  {
    this.groupCode = value;
  }

  public BigInteger getSubDivCodeCcb()
  {
    return this.subDivCodeCcb;
  }

  public void setSubDivCodeCcb(BigInteger value)
  {
    this.subDivCodeCcb = value;
  }

  public String getGisId()
  {
    return this.gisId;
  }

  public void setGisId(String value)
  {
    this.gisId = value;
  }

  public String getGisAcctId()
  {
    return this.gisAcctId;
  }

  public void setGisAcctId(String value)
  {
    this.gisAcctId = value;
  }

  public String getTownCode()
  {
    return this.townCode;
  }

  public void setTownCode(String value)
  {
    this.townCode = value;
  }

  public Date getMigrationDate()
  {
    return this.migrationDate;
  }

  public void setMigrationDate(Date value)
  {
    this.migrationDate = value;
  }

  public String getDtrCode()
  {
    return this.dtrCode;
  }

  public void setDtrCode(String value)
  {
    this.dtrCode = value;
  }

  public String getServicePointId()
  {
    return this.servicePointId;
  }

  public void setServicePointId(String value)
  {
    this.servicePointId = value;
  }

  public String getGisStatus()
  {
    return this.gisStatus;
  }

  public void setGisStatus(String value)
  {
    this.gisStatus = value;
  }

  public String getRemark()
  {
    return this.remark;
  }

  public void setRemark(String value)
  {
    this.remark = value;
  }

  /**
   * Returns "Entity: " followed by the id's own toString text. With a null id this throws
   * NullPointerException rather than printing null.
   */
  public String toString()
  {
    return new StringBuilder().append("Entity: ").append(this.id.toString()).toString();
  }
}
