package com.norritec.cm.domain.sdochangereq;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Typed field holder for a Sdochangereq; newEntity() turns it into an entity.
 */
public class Sdochangereq_DTO extends AbstractDataTransferObject<Sdochangereq> {
  
  /**
   * String fields start as "" rather than null. dateprocessed has no such default and starts as
   * null.
   */
  private String accountId = "";
  
  private String actstflg = "";
  
  private String sdonew = "";
  
  private String sdoold = "";
  
  private Date dateprocessed = null;
  
  private String divnew = "";
  
  private String divold = "";
  
  private String premiseId = "";
  
  private String bookno = "";
  
  private String booknoold = "";
  
  private String dtcnew = "";
  
  private String dtcold = "";
  
  private String feedercnew = "";
  
  private String feedercold = "";
  
  private String polecnew = "";
  
  private String polecold = "";
  
  private String substnew = "";
  
  private String substold = "";
  
  private String townold = "";
  
  private String townnew = "";
  
  public String entityName() {
    return "sdochangereq";
  }
  
  /**
   * The cast fails unless the stored id is a Sdochangereq_Id.
   */
  public Sdochangereq_Id getId() {
    return (Sdochangereq_Id) getAbstractId();
  }
  
  /** 
    * Account ID
    * 
    */
  public String getAccountId() {
    return this.accountId;
  }
  
  /** 
    * Account ID
    * 
    */
  public void setAccountId(final String value) {
    this.accountId = value;
  }
  
  /** 
    * Account State Flag
    * 
    */
  public String getActstflg() {
    return this.actstflg;
  }
  
  /** 
    * Account State Flag
    * 
    */
  public void setActstflg(final String value) {
    // The limit matches the column length in Sdochangereq.EntityProperties (10 for actstflg).
    // setAccountId, setPremiseId, setTownold and setTownnew assign their value without this call.
    this.actstflg = modifyVarCharString("actstflg", value, 10);
  }
  
  /** 
    * SDO New
    * 
    */
  public String getSdonew() {
    return this.sdonew;
  }
  
  /** 
    * SDO New
    * 
    */
  public void setSdonew(final String value) {
    this.sdonew = modifyVarCharString("sdonew", value, 50);
  }
  
  /** 
    * SDO Old
    * 
    */
  public String getSdoold() {
    return this.sdoold;
  }
  
  /** 
    * SDO Old
    * 
    */
  public void setSdoold(final String value) {
    this.sdoold = modifyVarCharString("sdoold", value, 50);
  }
  
  /** 
    * Date Processed
    * 
    */
  public Date getDateprocessed() {
    return this.dateprocessed;
  }
  
  /** 
    * Date Processed
    * 
    */
  public void setDateprocessed(final Date value) {
    this.dateprocessed = value;
  }
  
  /** 
    * Division New
    * 
    */
  public String getDivnew() {
    return this.divnew;
  }
  
  /** 
    * Division New
    * 
    */
  public void setDivnew(final String value) {
    this.divnew = modifyVarCharString("divnew", value, 50);
  }
  
  /** 
    * Division Old
    * 
    */
  public String getDivold() {
    return this.divold;
  }
  
  /** 
    * Division Old
    * 
    */
  public void setDivold(final String value) {
    this.divold = modifyVarCharString("divold", value, 50);
  }
  
  /** 
    * Premise ID
    * 
    */
  public String getPremiseId() {
    return this.premiseId;
  }
  
  /** 
    * Premise ID
    * 
    */
  public void setPremiseId(final String value) {
    this.premiseId = value;
  }
  
  /** 
    * Book and Number New
    * 
    */
  public String getBookno() {
    return this.bookno;
  }
  
  /** 
    * Book and Number New
    * 
    */
  public void setBookno(final String value) {
    this.bookno = modifyVarCharString("bookno", value, 50);
  }
  
  /** 
    * Book and Number Old
    * 
    */
  public String getBooknoold() {
    return this.booknoold;
  }
  
  /** 
    * Book and Number Old
    * 
    */
  public void setBooknoold(final String value) {
    // booknoold allows 254 characters, unlike the 50 allowed for bookno; keep each in step with
    // its metadata length.
    this.booknoold = modifyVarCharString("booknoold", value, 254);
  }
  
  /** 
    * DTC Code New
    * 
    */
  public String getDtcnew() {
    return this.dtcnew;
  }
  
  /** 
    * DTC Code New
    * 
    */
  public void setDtcnew(final String value) {
    this.dtcnew = modifyVarCharString("dtcnew", value, 50);
  }
  
  /** 
    * DTC Code Old
    * 
    */
  public String getDtcold() {
    return this.dtcold;
  }
  
  /** 
    * DTC Code Old
    * 
    */
  public void setDtcold(final String value) {
    this.dtcold = modifyVarCharString("dtcold", value, 50);
  }
  
  /** 
    * Feeder Code New
    * 
    */
  public String getFeedercnew() {
    return this.feedercnew;
  }
  
  /** 
    * Feeder Code New
    * 
    */
  public void setFeedercnew(final String value) {
    this.feedercnew = modifyVarCharString("feedercnew", value, 50);
  }
  
  /** 
    * Feeder Code Old
    * 
    */
  public String getFeedercold() {
    return this.feedercold;
  }
  
  /** 
    * Feeder Code Old
    * 
    */
  public void setFeedercold(final String value) {
    this.feedercold = modifyVarCharString("feedercold", value, 50);
  }
  
  /** 
    * Pole Code New
    * 
    */
  public String getPolecnew() {
    return this.polecnew;
  }
  
  /** 
    * Pole Code New
    * 
    */
  public void setPolecnew(final String value) {
    this.polecnew = modifyVarCharString("polecnew", value, 50);
  }
  
  /** 
    * Pole Code Old
    * 
    */
  public String getPolecold() {
    return this.polecold;
  }
  
  /** 
    * Pole Code Old
    * 
    */
  public void setPolecold(final String value) {
    this.polecold = modifyVarCharString("polecold", value, 50);
  }
  
  /** 
    * Sub Station Code New
    * 
    */
  public String getSubstnew() {
    return this.substnew;
  }
  
  /** 
    * Sub Station Code New
    * 
    */
  public void setSubstnew(final String value) {
    this.substnew = modifyVarCharString("substnew", value, 50);
  }
  
  /** 
    * Sub Station Code Old
    * 
    */
  public String getSubstold() {
    return this.substold;
  }
  
  /** 
    * Sub Station Code Old
    * 
    */
  public void setSubstold(final String value) {
    this.substold = modifyVarCharString("substold", value, 50);
  }
  
  /** 
    * Town Code Old
    * 
    */
  public String getTownold() {
    return this.townold;
  }
  
  /** 
    * Town Code Old
    * 
    */
  public void setTownold(final String value) {
    this.townold = value;
  }
  
  /** 
    * Town Code New
    * 
    */
  public String getTownnew() {
    return this.townnew;
  }
  
  /** 
    * Town Code New
    * 
    */
  public void setTownnew(final String value) {
    this.townnew = value;
  }
  
  /**
   * Wraps abstractNewEntity with the typed cast.
   */
  public Sdochangereq newEntity() {
    return (Sdochangereq) abstractNewEntity();
  }
}
