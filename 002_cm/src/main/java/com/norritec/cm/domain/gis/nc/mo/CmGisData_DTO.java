/*
 * Mutable carrier of cmGisData attribute values, with one getter and setter per stored column.
 * Each string setter runs its value through the inherited modifyVarCharString, passing the
 * attribute name and a length equal to the first numeric argument of that attribute's metadata in
 * CmGisData.EntityProperties. subDivCodeCcb is stored as given. getId and newEntity cast the
 * untyped results of the base class to the cmGisData types.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class CmGisData_DTO
    extends
      AbstractDataTransferObject<CmGisData>{
  /**
   * Strings start empty and the BigInteger starts at zero, so a fresh DTO's getters return
   * non-null values.
   */
  private String batchId = "";

  private String feederId = "";

  private String dtrgisId = "";

  private String polegisId = "";

  private String subStationCode = "";

  private String binderNumber = "";

  private String legacyAccountNumber = "";

  private String groupCode = "";

  private BigInteger subDivCodeCcb = BigInteger.ZERO;

  private String gisAcctId = "";

  private String remarks = "";

  private String townCode = "";

  private String gisStatus = "";

  private String dtrCode = "";

  public String entityName(){
    return "cmGisData";
  }

  @Override
  public CmGisData_Id getId(){
    return (CmGisData_Id)getAbstractId();
  }

  public String getBatchId(){
    return batchId;
  }

  public void setBatchId(String newValue){
    // The name and length match batchId's entry in CmGisData.EntityProperties; keep both in step
    // if the column changes, and likewise for the other setters.
    batchId = modifyVarCharString("batchId",newValue,75);
  }

  public String getFeederId(){
    return feederId;
  }

  public void setFeederId(String newValue){
    feederId = modifyVarCharString("feederId",newValue,13);
  }

  public String getDtrgisId(){
    return dtrgisId;
  }

  public void setDtrgisId(String newValue){
    dtrgisId = modifyVarCharString("dtrgisId",newValue,383);
  }

  public String getPolegisId(){
    return polegisId;
  }

  public void setPolegisId(String newValue){
    polegisId = modifyVarCharString("polegisId",newValue,383);
  }

  public String getSubStationCode(){
    return subStationCode;
  }

  public void setSubStationCode(String newValue){
    subStationCode = modifyVarCharString("subStationCode",newValue,50);
  }

  public String getBinderNumber(){
    return binderNumber;
  }

  public void setBinderNumber(String newValue){
    binderNumber = modifyVarCharString("binderNumber",newValue,75);
  }

  public String getLegacyAccountNumber(){
    return legacyAccountNumber;
  }

  public void setLegacyAccountNumber(String newValue){
    legacyAccountNumber = modifyVarCharString("legacyAccountNumber",newValue,383);
  }

  public String getGroupCode(){
    return groupCode;
  }

  public void setGroupCode(String newValue){
    groupCode = modifyVarCharString("groupCode",newValue,383);
  }

  public BigInteger getSubDivCodeCcb(){
    return subDivCodeCcb;
  }

  /**
   * No length or null check here, unlike the string setters: the value is stored as passed, so a
   * null replaces the zero default.
   */
  public void setSubDivCodeCcb(BigInteger newValue){
    subDivCodeCcb = newValue;
  }

  public String getGisAcctId(){
    return gisAcctId;
  }

  public void setGisAcctId(String newValue){
    gisAcctId = modifyVarCharString("gisAcctId",newValue,30);
  }

  public String getRemarks(){
    return remarks;
  }

  public void setRemarks(String newValue){
    remarks = modifyVarCharString("remarks",newValue,80);
  }

  public String getTownCode(){
    return townCode;
  }

  public void setTownCode(String newValue){
    townCode = modifyVarCharString("townCode",newValue,30);
  }

  public String getGisStatus(){
    return gisStatus;
  }

  public void setGisStatus(String newValue){
    // Length 1, matching the one-character status column.
    gisStatus = modifyVarCharString("gisStatus",newValue,1);
  }

  public String getDtrCode(){
    return dtrCode;
  }

  public void setDtrCode(String newValue){
    dtrCode = modifyVarCharString("dtrCode",newValue,10);
  }

  /**
   * Delegates to abstractNewEntity and narrows its result to CmGisData.
   */
  @Override
  public CmGisData newEntity(){
    return (CmGisData)abstractNewEntity();
  }
}
