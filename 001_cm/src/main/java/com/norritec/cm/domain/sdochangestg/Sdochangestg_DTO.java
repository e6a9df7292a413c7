/*
 * Editable snapshot of one sdochangestg row, passed between the entity and code that changes it:
 * the entity's getDTO yields one, callers change fields through the setters, and newEntity obtains
 * an entity through the base class's abstractNewEntity. The key is kept by the base class and
 * comes back through getId, while the column values are kept here. String fields start as the
 * empty string and dateprocessed as null, so a fresh DTO returns "" rather than null for every
 * string column until a setter stores something else.
 */
package com.norritec.cm.domain.sdochangestg;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

@SuppressWarnings("rawtypes")
public class Sdochangestg_DTO extends AbstractDataTransferObject<Sdochangestg> {

  private String accountId = "";

  private String actstflg = "";

  private String sdoold = "";

  private String sdonew = "";

  private Date dateprocessed = null;

  private String divold = "";

  private String divnew = "";

  private String premiseId = "";

  private String bookno = "";

  private String booknoold = "";

  private String substold = "";

  private String substnew = "";

  private String feedercold = "";

  private String feedercnew = "";

  private String dtcold = "";

  private String dtcnew = "";

  private String polecold = "";

  private String polecnew = "";

  private String townold = "";

  private String townnew = "";

  /**
   * Same name that the entity metadata and the key class report, so all three refer to one entity.
   */
  public String entityName() {
    return "sdochangestg";
  }

  /**
   * Casts the base class's key to this entity's key type; a key of any other type stored there
   * would throw ClassCastException.
   */
  @Override
  public Sdochangestg_Id getId() {
    return ((Sdochangestg_Id) getAbstractId());
  }

  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String value) {
    accountId = value;
  }

  public String getActstflg() {
    return actstflg;
  }

  /**
   * Passes the field name and the column limit from the entity metadata, 10 here, to
   * modifyVarCharString and stores what that returns rather than the raw argument.
   */
  public void setActstflg(String value) {
    actstflg = modifyVarCharString("actstflg", value, 10);
  }

  public String getSdoold() {
    return sdoold;
  }

  public void setSdoold(String value) {
    sdoold = modifyVarCharString("sdoold", value, 50);
  }

  public String getSdonew() {
    return sdonew;
  }

  public void setSdonew(String value) {
    sdonew = modifyVarCharString("sdonew", value, 50);
  }

  public Date getDateprocessed() {
    return dateprocessed;
  }

  public void setDateprocessed(Date value) {
    dateprocessed = value;
  }

  public String getDivold() {
    return divold;
  }

  public void setDivold(String value) {
    divold = modifyVarCharString("divold", value, 50);
  }

  public String getDivnew() {
    return divnew;
  }

  public void setDivnew(String value) {
    divnew = modifyVarCharString("divnew", value, 50);
  }

  public String getPremiseId() {
    return premiseId;
  }

  public void setPremiseId(String value) {
    premiseId = value;
  }

  public String getBookno() {
    return bookno;
  }

  public void setBookno(String value) {
    bookno = modifyVarCharString("bookno", value, 50);
  }

  public String getBooknoold() {
    return booknoold;
  }

  /**
   * Uses 254, the largest limit in this class, matching the booknoold metadata; the other limited
   * text columns use 50 or 10.
   */
  public void setBooknoold(String value) {
    booknoold = modifyVarCharString("booknoold", value, 254);
  }

  public String getSubstold() {
    return substold;
  }

  public void setSubstold(String value) {
    substold = modifyVarCharString("substold", value, 50);
  }

  public String getSubstnew() {
    return substnew;
  }

  public void setSubstnew(String value) {
    substnew = modifyVarCharString("substnew", value, 50);
  }

  public String getFeedercold() {
    return feedercold;
  }

  public void setFeedercold(String value) {
    feedercold = modifyVarCharString("feedercold", value, 50);
  }

  public String getFeedercnew() {
    return feedercnew;
  }

  public void setFeedercnew(String value) {
    feedercnew = modifyVarCharString("feedercnew", value, 50);
  }

  public String getDtcold() {
    return dtcold;
  }

  public void setDtcold(String value) {
    dtcold = modifyVarCharString("dtcold", value, 50);
  }

  public String getDtcnew() {
    return dtcnew;
  }

  public void setDtcnew(String value) {
    dtcnew = modifyVarCharString("dtcnew", value, 50);
  }

  public String getPolecold() {
    return polecold;
  }

  public void setPolecold(String value) {
    polecold = modifyVarCharString("polecold", value, 50);
  }

  public String getPolecnew() {
    return polecnew;
  }

  public void setPolecnew(String value) {
    polecnew = modifyVarCharString("polecnew", value, 50);
  }

  public String getTownold() {
    return townold;
  }

  public void setTownold(String value) {
    townold = value;
  }

  public String getTownnew() {
    return townnew;
  }

  public void setTownnew(String value) {
    townnew = value;
  }

  /**
   * The result is cast to Sdochangestg, so the base class must build an object of that type or a
   * ClassCastException follows.
   */
  @Override
  public Sdochangestg newEntity() {
    return ((Sdochangestg) abstractNewEntity());
  }
}
