package com.norritec.cm.domain.spotBillingMachine;

/**
 * Base for the CmSbmMtrHdr implementation. Every accessor here only throws
 * UnsupportedOperationException. Per its message, working bodies come from generated persistence
 * code that overrides them, so calling one on an instance without that override fails at run time.
 */
public abstract class CmSbmMtrHdr_Gen extends
		com.norritec.base.support.api.AbstractBusinessEntity<CmSbmMtrHdr> {

	/**
	 * The cast holds only when the concrete subclass also implements CmSbmMtrHdr; otherwise it
	 * throws ClassCastException.
	 */
	protected CmSbmMtrHdr thisEntity() {
		return (CmSbmMtrHdr)this;
	}

	/**
	 * 
	 * @return the value of id
	 */
	public CmSbmMtrHdr_Id getId(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of uploadedCCBMeterReadId
	 */
	public String getUploadedCCBMeterReadId(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of sbmMeterReadDateTime
	 */
	public com.norritec.base.api.datatypes.DateTime getSbmMeterReadDateTime(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of sbmMeterStatus
	 */
	public String getSbmMeterStatus(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of billedUom
	 */
	public String getBilledUom(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of billedUnits
	 */
	public com.ibm.icu.math.BigDecimal getBilledUnits(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of previousMeterReadStatus
	 */
	public String getPreviousMeterReadStatus(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of statusSbmFlag
	 */
	public com.norritec.cm.api.lookup.StatusOfSbmBillLookup getStatusSbmFlag(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of meterRemovalDttm
	 */
	public com.norritec.base.api.datatypes.DateTime getMeterRemovalDttm(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of PrevReadDt
	 */
	public com.norritec.base.api.datatypes.Date getPrevReadDt(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of lastMeterReadRemark
	 */
	public String getLastMeterReadRemark(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of lastMeterChangeMeterRemarkCode
	 */
	public String getLastMeterChangeMeterRemarkCode(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of totProvEstUnitsKVAH
	 */
	public com.ibm.icu.math.BigDecimal getTotProvEstUnitsKVAH(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of totAvgEstUnitsKVAH
	 */
	public com.ibm.icu.math.BigDecimal getTotAvgEstUnitsKVAH(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of mtrSrlNo
	 */
	public String getMtrSrlNo(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of mtrChgTotUnitsKVAH
	 */
	public com.ibm.icu.math.BigDecimal getMtrChgTotUnitsKVAH(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the value of mtrChgAvgMd
	 */
	public com.ibm.icu.math.BigDecimal getMtrChgAvgMd(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @param dto CmSbmMtrHdr_DTO
	 */
	public void setDTO(CmSbmMtrHdr_DTO dto){
		// Typed setDTO. The generic overload below must also be overridden, since callers holding
		// only a DataTransferObject reach that one instead.
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return the data transfer object form of CmSbmMtrHdr.
	 */
	public CmSbmMtrHdr_DTO getDTO(){
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * @return a collection of CmSbmMtrDtl entities
	 */
	public CmSbmMtrHdrCmSbmMtrDtls getCmSbmMtrDtls(){
		// An override must return the owned list of CmSbmMtrDtl rows, whose keys start with this
		// header's id.
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *
	 * @param dto
	 */
	public void setDTO(com.norritec.base.api.DataTransferObject<CmSbmMtrHdr> dto) {
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * @return the list of other collections that contain this object.
	 */
	public java.util.List<com.norritec.base.api.SimpleEntityList<CmSbmMtrHdr>> getOwningLists() {
		// Lists the other collections that contain this header. Like the rest, it throws until
		// overridden.
		throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
