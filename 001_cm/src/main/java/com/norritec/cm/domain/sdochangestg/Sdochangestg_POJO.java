/*
 * Plain bean mirroring the sdochangestg columns, each with a getter and a setter that store and
 * return the value as given, plus a Sdochangestg_POJO_Id key. Unlike Sdochangestg_DTO, its fields
 * start as null rather than empty strings, and no setter applies a length limit, so values longer
 * than the sizes in the entity metadata pass through unchanged. Sdochangestg_POJO_IdType converts
 * between BigInteger values and that key.
 */
package com.norritec.cm.domain.sdochangestg;

import com.norritec.base.api.datatypes.Date;

@SuppressWarnings("serial")
public class Sdochangestg_POJO {
  /**
   * Null until setId runs, and toString depends on it being set.
   */
  private Sdochangestg_POJO_Id id;

  private String accountId;

  private String actstflg;

  private String sdoold;

  private String sdonew;

  /**
   * The only non-string column, typed with the framework Date as on the entity interface.
   */
  private Date dateprocessed;

  private String divold;

  private String divnew;

  private String premiseId;

  private String bookno;

  private String booknoold;

  private String substold;

  private String substnew;

  private String feedercold;

  private String feedercnew;

  private String dtcold;

  private String dtcnew;

  private String polecold;

  private String polecnew;

  private String townold;

  private String townnew;

  public com.norritec.cm.domain.sdochangestg.Sdochangestg_POJO_Id getId() {
    return id;
  }

  public void setId(com.norritec.cm.domain.sdochangestg.Sdochangestg_POJO_Id newId) {
    this.id = newId;
  }

  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String value) {
    this.accountId = value;
  }

  public String getActstflg() {
    return actstflg;
  }

  public void setActstflg(String value) {
    this.actstflg = value;
  }

  public String getSdoold() {
    return sdoold;
  }

  public void setSdoold(String value) {
    this.sdoold = value;
  }

  public String getSdonew() {
    return sdonew;
  }

  public void setSdonew(String value) {
    this.sdonew = value;
  }

  public Date getDateprocessed() {
    return dateprocessed;
  }

  public void setDateprocessed(Date value) {
    this.dateprocessed = value;
  }

  public String getDivold() {
    return divold;
  }

  public void setDivold(String value) {
    this.divold = value;
  }

  public String getDivnew() {
    return divnew;
  }

  public void setDivnew(String value) {
    this.divnew = value;
  }

  public String getPremiseId() {
    return premiseId;
  }

  public void setPremiseId(String value) {
    this.premiseId = value;
  }

  public String getBookno() {
    return bookno;
  }

  public void setBookno(String value) {
    this.bookno = value;
  }

  public String getBooknoold() {
    return booknoold;
  }

  public void setBooknoold(String value) {
    this.booknoold = value;
  }

  public String getSubstold() {
    return substold;
  }

  public void setSubstold(String value) {
    this.substold = value;
  }

  public String getSubstnew() {
    return substnew;
  }

  public void setSubstnew(String value) {
    this.substnew = value;
  }

  public String getFeedercold() {
    return feedercold;
  }

  public void setFeedercold(String value) {
    this.feedercold = value;
  }

  public String getFeedercnew() {
    return feedercnew;
  }

  public void setFeedercnew(String value) {
    this.feedercnew = value;
  }

  public String getDtcold() {
    return dtcold;
  }

  public void setDtcold(String value) {
    this.dtcold = value;
  }

  public String getDtcnew() {
    return dtcnew;
  }

  public void setDtcnew(String value) {
    this.dtcnew = value;
  }

  public String getPolecold() {
    return polecold;
  }

  public void setPolecold(String value) {
    this.polecold = value;
  }

  public String getPolecnew() {
    return polecnew;
  }

  public void setPolecnew(String value) {
    this.polecnew = value;
  }

  public String getTownold() {
    return townold;
  }

  public void setTownold(String value) {
    this.townold = value;
  }

  public String getTownnew() {
    return townnew;
  }

  public void setTownnew(String value) {
    this.townnew = value;
  }

  /**
   * Prints the key only, not the column values; with no id set, id.toString() throws
   * NullPointerException, so the key must be set before the bean is printed or logged.
   */
  @Override
  public String toString() {
    return new StringBuilder("Entity: ").append(id.toString()).toString();
  }

}
