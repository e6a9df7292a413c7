/*
 * Base class for the entity implementation. Its getters, DTO accessors and delete all throw
 * UnsupportedOperationException, so they work only once a subclass overrides them.
 */
package com.norritec.cm.domain.CmSbmSiteInfo;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class CmSbmSiteInfo_Gen extends AbstractBusinessEntity<CmSbmSiteInfo> {


	/**
	 * The cast succeeds only for a subclass instance that also implements CmSbmSiteInfo; otherwise
	 * it throws ClassCastException.
	 */
	protected CmSbmSiteInfo thisEntity() {
    return (CmSbmSiteInfo) this;
  }

  /**
   * @return The unique identifier for this CmSbmSiteInfo entity.
   */
  public CmSbmSiteInfo_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getExceptionNo() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGisPoleId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMobileNumber() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getNewMtrSrlNo() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Widens the typed DTO and forwards it to the generic setDTO, so this overload also throws
   * unless that method is overridden.
   */
  public void setDTO(CmSbmSiteInfo_DTO lowestDto) {
    setDTO((DataTransferObject<CmSbmSiteInfo>) lowestDto);
  }

  @Override
  public CmSbmSiteInfo_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

   @Override public void setDTO(DataTransferObject<CmSbmSiteInfo> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

  public void delete() {
 throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
