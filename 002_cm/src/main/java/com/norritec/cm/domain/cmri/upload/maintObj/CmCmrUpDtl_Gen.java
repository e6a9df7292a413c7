/*
 * Declares the read surface of a CmCmrUpDtl entity as a base that subclasses must fill in: every
 * method here except thisEntity throws UnsupportedOperationException. The getters match the
 * getters of CmCmrUpDtl_DTO one for one, with the same return types. In this class, data is
 * written only as a whole object through the two setDTO overloads, and getDTO reads the same
 * fields back as one transfer object. A subclass that leaves a method without an override fails at
 * the first call to it rather than at compile time, because this class supplies a body for each
 * one.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

/**
 * Generic in CmCmrUpDtl, so the inherited business-entity helpers work in terms of that entity
 * type.
 */
public abstract class CmCmrUpDtl_Gen extends com.norritec.base.support.api.AbstractBusinessEntity<com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl> {

	/**
	 * Views this object as a CmCmrUpDtl; the cast succeeds only when the runtime object is also a
	 * CmCmrUpDtl and otherwise throws ClassCastException. The suppression covers the method having
	 * no callers in this class.
	 */
	@SuppressWarnings("unused")
	protected com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl thisEntity() {
		return (com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl) this;
	}

	/**
	 * Returns the key as the same CmCmrUpDtl_Id type that CmCmrUpDtl_DTO.getId casts to; here it
	 * only throws until overridden.
	 */
	public com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The text getters return java.lang.String for the DTO fields of the same names; the DTO
	 * starts those at "", but this base returns no value of its own.
	 */
	public java.lang.String getAccountId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getBadgeNumber() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getBillCycle() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns Date rather than DateTime, matching the DTO field's type; readDateTime and
	 * uploadDttm are the DateTime getters.
	 */
	public com.norritec.base.api.datatypes.Date getBinderInitDttm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getDivision() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getCmriExtrId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getCmFlag() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getGroupCd() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getManufacturer() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getMeterReadSource() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The only BigInteger getter, matching the DTO's staging id field.
	 */
	public java.math.BigInteger getMeterReadUploadStagingId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getMeter() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getPreChkID() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getMeterReaderRemark() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.datatypes.DateTime getReadDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * From here to getKwhTod8 every reading is an ICU BigDecimal, so an override must return that
	 * type and not java.math.BigDecimal.
	 */
	public com.ibm.icu.math.BigDecimal getRegReadKva() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getRegReadKvah() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Eight numbered kvahTod getters follow, then eight kvaTod, and after regReadKw and regReadKWH
	 * eight kwhTod; a complete set of overrides covers all twenty-four plus the four regRead
	 * getters.
	 */
	public com.ibm.icu.math.BigDecimal getKvahTod1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvahTod2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvahTod3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvahTod4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvahTod5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvahTod6() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvahTod7() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvahTod8() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvaTod1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvaTod2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvaTod3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvaTod4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvaTod5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvaTod6() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvaTod7() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKvaTod8() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getRegReadKw() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getRegReadKWH() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKwhTod1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKwhTod2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKwhTod3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKwhTod4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKwhTod5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKwhTod6() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKwhTod7() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.ibm.icu.math.BigDecimal getKwhTod8() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getRemark() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Keeps the DTO's upper-case SDOCODE spelling so the getter names line up between the two
	 * classes.
	 */
	public java.lang.String getSDOCODE() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getSdoName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getSerialNumber() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getServicePointId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.lang.String getUploadStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.datatypes.DateTime getUploadDttm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The window end and start getters both return Date; nothing in this class relates the two
	 * values.
	 */
	public com.norritec.base.api.datatypes.Date getWindowEndDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.datatypes.Date getWindowStartDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overload taking the concrete DTO; Java picks it at compile time when the argument's static
	 * type is CmCmrUpDtl_DTO, and picks the generic overload below otherwise.
	 */
	public void setDTO(com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the fields as one CmCmrUpDtl_DTO, the read counterpart of setDTO.
	 */
	public com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Accepts any DataTransferObject for CmCmrUpDtl, so a caller holding only that interface type
	 * reaches this overload rather than the one above.
	 */
	public void setDTO(com.norritec.base.api.DataTransferObject<com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl>  dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Entry point for deleting the entity; like the other methods, it throws
	 * UnsupportedOperationException until a subclass supplies a body.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
