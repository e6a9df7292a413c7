package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.DataTransferObject;

/**
 * Base for the entity. Every accessor here throws UnsupportedOperationException, so only a
 * subclass that overrides them, such as CmSbmPayDtl_Per, can be used at runtime.
 */
public abstract class CmSbmPayDtl_Gen extends com.norritec.base.support.api.AbstractBusinessEntity<CmSbmPayDtl> {

	/**
	 * The cast succeeds only when the concrete class implements CmSbmPayDtl, as CmSbmPayDtl_Per
	 * does; otherwise it throws ClassCastException.
	 */
	protected CmSbmPayDtl thisEntity() {
		return (CmSbmPayDtl) this;
	}
	
	
	/**
	 * Gets the value of id
	 * @return the value of id
	 */
	public CmSbmPayDtl_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Gets the value of checkDate
	 * @return the value of checkDate
	 */
	public com.norritec.base.api.datatypes.Date getCheckDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Gets the value of checkNo
	 * @return the value of checkNo
	 */
	public java.lang.String getCheckNo() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Gets the value of chqBank
	 * @return the value of chqBank
	 */
	public java.lang.String getChqBank() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Gets the value of chqMicrID
	 * @return the value of chqMicrID
	 */
	public java.lang.String getChqMicrID() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Gets the value of payArrangeAmt
	 * @return the value of payArrangeAmt
	 */
	public com.ibm.icu.math.BigDecimal getPayArrangeAmt() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Gets the value of sbmPayAmt
	 * @return the value of sbmPayAmt
	 */
	public com.ibm.icu.math.BigDecimal getSbmPayAmt() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Gets the value of sbmPayDttm
	 * @return the value of sbmPayDttm
	 */
	public com.norritec.base.api.datatypes.DateTime getSbmPayDttm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Gets the value of sbmPayID
	 * @return the value of sbmPayID
	 */
	public java.lang.String getSbmPayID() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Gets the value of sbmUserID
	 * @return the value of sbmUserID
	 */
	public java.lang.String getSbmUserID() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Gets the value of statusSbmFlg
	 * @return the value of statusSbmFlg
	 */
	public com.norritec.cm.api.lookup.StatusSbmFlgLookup getStatusSbmFlg() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	
	/**
	 * There are two setDTO overloads. A call picks this one when the argument's static type is
	 * CmSbmPayDtl_DTO, and the other one for a plain DataTransferObject.
	 */
	public void setDTO(CmSbmPayDtl_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public CmSbmPayDtl_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	
	
	/**
	 * CmSbmPayDtl_Per overrides this overload and hands the DTO to setDTOEtc.
	 */
	public void setDTO(DataTransferObject<CmSbmPayDtl> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	
	/**
	 *
	 * @return All the lists that this entity is a member of.
	 */
	@SuppressWarnings("unchecked")
	public java.util.List<com.norritec.base.api.SimpleEntityList<CmSbmPayDtl>> getOwningLists() {
		// CmSbmPayDtl_Per returns the header's pay detail list here, or an empty list when there
		// is no header.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
}
