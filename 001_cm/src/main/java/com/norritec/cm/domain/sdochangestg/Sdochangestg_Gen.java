/*
 * Base for the concrete sdochangestg entity class, binding AbstractBusinessEntity to the
 * Sdochangestg type. Every accessor, both setDTO overloads, getDTO and delete throw
 * UnsupportedOperationException here, so a working entity needs a subclass that overrides them.
 * Sdochangestg_Impl as shown adds no overrides, so on a plain Impl instance each of these calls
 * fails. The getters mirror the Sdochangestg interface one for one, and setDTO offers a typed
 * overload beside the generic one.
 */
package com.norritec.cm.domain.sdochangestg;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class Sdochangestg_Gen extends AbstractBusinessEntity<Sdochangestg> {

  /**
   * Casts this to the entity interface; the class does not implement Sdochangestg itself, so the
   * cast holds only for a runtime object that also implements it and otherwise throws
   * ClassCastException.
   */
  protected Sdochangestg thisEntity() {
    return ((Sdochangestg) this);
  }

  /**
   * Throws until overridden, so callers reading the key through this base type must expect
   * UnsupportedOperationException.
   */
  public Sdochangestg_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAccountId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getActstflg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSdoold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSdonew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getDateprocessed() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDivold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDivnew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPremiseId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBookno() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBooknoold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSubstold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSubstnew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getFeedercold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getFeedercnew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDtcold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDtcnew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPolecold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPolecnew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getTownold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getTownnew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Typed overload taking the entity's own DTO; Java chooses it over the generic overload whenever
   * the argument's static type is Sdochangestg_DTO.
   */
  public void setDTO(Sdochangestg_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public Sdochangestg_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Generic overload accepting any DataTransferObject for this entity; it also throws until
   * overridden.
   */
  public void setDTO(DataTransferObject<Sdochangestg> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Deletion is not available at this level either and throws like the other members.
   */
  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
