/*
 * Holds the spot-billing machine extract parameters as a plain bean: one private field with a
 * getter and setter for each value, using the same field names as CmSbmExtrPrm_Per. Unlike that
 * entity, its getters make no freshness check and its setters assign without validation, so any
 * value, null included, is stored as given and returned as the same reference. It is keyed by a
 * CmSbmExtrPrm_POJO_Id, and toString reports only that key.
 */
package com.norritec.cm.domain.spotBillingMachine.extract.param;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

/*****************************************************************************************************************************
* The purpose of this class is to store the parameters required to run the 
* spot-billing machine extract
*****************************************************************************************************************************/
public class CmSbmExtrPrm_POJO {
  
  /**
   * Key for column EXTR_PRM_ID, whose fieldSize is 10; it stays null until setId is called, and
   * toString needs it set.
   */
  private CmSbmExtrPrm_POJO_Id id;
  private String outFileName;
  private String outFilePath;
  private String division;
  private String subDivisionOfficeId;
  private String bookNumber;
  private String districtTransformerCode;
  /**
   * Held as BigInteger, like extrVersion and batchNumber, so the stored count has no int or long
   * range limit.
   */
  private BigInteger maxExtrCnt;
  private String machineId;
  /**
   * Framework Bool rather than primitive boolean, so this field, encryptRequired and
   * reextractRequired stay null until set.
   */
  private Bool hdrSw;
  private Bool encryptRequired;
  private BigInteger extrVersion;
  private String user;
  private Date extrDate;
  /**
   * Typed as the general HibernatePOJOLookup, while CmSbmExtrPrm_Per holds the same field as an
   * ExtrPrmFlgLookup.
   */
  private HibernatePOJOLookup extrPrmFlg;
  private String batchJobId;
  private String batchControl;
  private BigInteger batchNumber;
  private String cmExtractBatchTrigger;
  private String cmExtractBatchControl_Id;
  private String routeCode;
  private Bool reextractRequired;
  private Date paramCreationDateTime;
  
  public CmSbmExtrPrm_POJO_Id getId() {
    return id;
  }
  
  /**
   * Replaces the key with no check, null included.
   */
  public void setId(CmSbmExtrPrm_POJO_Id newId) {
    this.id = newId;
  }
  
  public String getOutFileName() {
    return outFileName;
  }
  
  /**
   * Like every setter in this class, keeps the given reference itself, with no length, format or
   * null check.
   */
  public void setOutFileName(String value) {
    this.outFileName = value;
  }
  
  public String getOutFilePath() {
    return outFilePath;
  }
  
  public void setOutFilePath(String value) {
    this.outFilePath = value;
  }
  
  public String getDivision() {
    return division;
  }
  
  public void setDivision(String value) {
    this.division = value;
  }
  
  public String getSubDivisionOfficeId() {
    return subDivisionOfficeId;
  }
  
  public void setSubDivisionOfficeId(String value) {
    this.subDivisionOfficeId = value;
  }
  
  public String getBookNumber() {
    return bookNumber;
  }
  
  public void setBookNumber(String value) {
    this.bookNumber = value;
  }
  
  public String getDistrictTransformerCode() {
    return districtTransformerCode;
  }
  
  public void setDistrictTransformerCode(String value) {
    this.districtTransformerCode = value;
  }
  
  public BigInteger getMaxExtrCnt() {
    return maxExtrCnt;
  }
  
  public void setMaxExtrCnt(BigInteger value) {
    this.maxExtrCnt = value;
  }
  
  public String getMachineId() {
    return machineId;
  }
  
  public void setMachineId(String value) {
    this.machineId = value;
  }
  
  public Bool getHdrSw() {
    return hdrSw;
  }
  
  public void setHdrSw(Bool value) {
    this.hdrSw = value;
  }
  
  public Bool getEncryptRequired() {
    return encryptRequired;
  }
  
  public void setEncryptRequired(Bool value) {
    this.encryptRequired = value;
  }
  
  public BigInteger getExtrVersion() {
    return extrVersion;
  }
  
  public void setExtrVersion(BigInteger value) {
    this.extrVersion = value;
  }
  
  public String getUser() {
    return user;
  }
  
  public void setUser(String value) {
    this.user = value;
  }
  
  public Date getExtrDate() {
    return extrDate;
  }
  
  public void setExtrDate(Date value) {
    this.extrDate = value;
  }
  
  public HibernatePOJOLookup getExtrPrmFlg() {
    return extrPrmFlg;
  }
  
  /**
   * Accepts any HibernatePOJOLookup; nothing narrows it to one lookup type.
   */
  public void setExtrPrmFlg(HibernatePOJOLookup value) {
    this.extrPrmFlg = value;
  }
  
  public String getBatchJobId() {
    return batchJobId;
  }
  
  public void setBatchJobId(String value) {
    this.batchJobId = value;
  }
  
  public String getBatchControl() {
    return batchControl;
  }
  
  public void setBatchControl(String value) {
    this.batchControl = value;
  }
  
  public BigInteger getBatchNumber() {
    return batchNumber;
  }
  
  public void setBatchNumber(BigInteger value) {
    this.batchNumber = value;
  }
  
  public String getCmExtractBatchTrigger() {
    return cmExtractBatchTrigger;
  }
  
  public void setCmExtractBatchTrigger(String value) {
    this.cmExtractBatchTrigger = value;
  }
  
  public String getCmExtractBatchControl_Id() {
    return cmExtractBatchControl_Id;
  }
  
  public void setCmExtractBatchControl_Id(String value) {
    this.cmExtractBatchControl_Id = value;
  }
  
  public String getRouteCode() {
    return routeCode;
  }
  
  public void setRouteCode(String value) {
    this.routeCode = value;
  }
  
  public Bool getReextractRequired() {
    return reextractRequired;
  }
  
  public void setReextractRequired(Bool value) {
    this.reextractRequired = value;
  }
  
  public Date getParamCreationDateTime() {
    return paramCreationDateTime;
  }
  
  public void setParamCreationDateTime(Date value) {
    this.paramCreationDateTime = value;
  }
  
  /**
   * Prints "Entity: " followed by the key's string form, so two beans with the same key print
   * alike whatever their other fields hold; with no key set, id.toString() throws a
   * NullPointerException.
   */
  @Override
  public String toString() {

    
    return new StringBuilder("Entity: ").append(id.toString()).toString();
 }
}
