/*
 * Base of the implementation chain: CmNcMobStg_Per extends CmNcMobStg_Impl, which extends this
 * class. Each accessor here throws UnsupportedOperationException. Values come only from the
 * overrides in CmNcMobStg_Per, which supplies the getters, getDTO, the generic setDTO and delete.
 */
package com.norritec.cm.domain.newConnection.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class CmNcMobStg_Gen
    extends
    AbstractBusinessEntity<CmNcMobStg> {

  /**
   * The cast succeeds only in a subclass that implements CmNcMobStg, such as CmNcMobStg_Per.
   */
  protected CmNcMobStg thisEntity() {
    return (CmNcMobStg) this;
  }

  /**
   * On an instance whose class does not override this method, the call fails at run time rather
   * than returning null.
   */
  public CmNcMobStg_Id getId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getAccountId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getToDoCaseId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getOrderId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getMeter() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getAliasStatusDescr() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getWssStatus() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public void setDTO(CmNcMobStg_DTO lowestDto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  @Override
  public CmNcMobStg_DTO getDTO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmNcMobStg> dto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * CmNcMobStg_Per overrides this and hands deletion to executeDelete.
   */
  public void delete() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
}
