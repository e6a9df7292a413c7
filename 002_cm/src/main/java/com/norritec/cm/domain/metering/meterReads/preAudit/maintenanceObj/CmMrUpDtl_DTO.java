/*
 * Holds a detached copy of one upload detail's values: a meter's badge number, account, status,
 * remark, source code, four register readings, read time, upload status and operator name. The
 * constructor gives every field a non-null default except the read time. The getters and setters
 * read and write fields with no checks. getId and newEntity pass through to the base class's id
 * and entity factory and cast the result to this entity's types.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.MeterStatusLookup;

public class CmMrUpDtl_DTO extends AbstractDataTransferObject<CmMrUpDtl> {

	/**
	 * Readings use the ICU BigDecimal, not java.math.BigDecimal, matching the entity interface.
	 * The mapped columns hold 15 digits with 6 decimals, which these fields do not enforce.
	 */
	private BigDecimal regReadKva;
	private String badgeNumber;
	private MeterStatusLookup meterStatus;
	private String accountId;
	private String meterReaderRemark;
	private String meterReadSource;
	private BigDecimal regReadKWH;
	private BigDecimal regReadKw;
	private BigDecimal regReadKvah;
	private DateTime readDateTime;
	private String uploadStatus;
	private String operName;
	
	/**
	 * {@inheritDoc}
	 * @see com.norritec.base.support.impl.AbstractDataTransferObject#entityName()
	 * @NonCaching
	 */
	public String entityName() {
		// Must match the name returned by the entity's EntityProperties and by CmMrUpDtl_Id, all
		// of which use cmMrUpDtl.
		return "cmMrUpDtl";
	}	
	
	/**
	 * 
	 * @NonCaching
	 */
	public CmMrUpDtl_DTO() {
		// Readings default to zero and strings to empty, so a new DTO returns no nulls for them.
		// The meter status starts as the lookup value for the empty code.
		this.regReadKva = BigDecimal.ZERO;
		this.badgeNumber = "";
		this.meterStatus = (MeterStatusLookup) LookupHelper.getLookupInstance(MeterStatusLookup.class, "");
		this.accountId = "";
		this.meterReaderRemark = "";
		this.meterReadSource = "";
		this.regReadKWH = BigDecimal.ZERO;
		this.regReadKw = BigDecimal.ZERO;
		this.regReadKvah = BigDecimal.ZERO;
		// The read time is the one field left null, so callers must check it before use.
		this.readDateTime = null;
		this.uploadStatus = "";
		this.operName = "";
	}
	
	/**
	 * 
	 * @generate
	 * @NonCaching
	 */
	public CmMrUpDtl_Id getId() {
		// Casts the id kept by the base class; the cast holds only if that id was a CmMrUpDtl_Id.
		return (CmMrUpDtl_Id) getAbstractId();
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public BigDecimal getRegReadKva(){
		return this.regReadKva;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public void setRegReadKva(BigDecimal value){
		this.regReadKva = value;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public String getBadgeNumber(){
		return this.badgeNumber;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public void setBadgeNumber(String value){
		// Stores the value as given. The mapped column is 30 characters wide, and neither length
		// nor null is checked here.
		this.badgeNumber = value;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public MeterStatusLookup getMeterStatus(){
		return this.meterStatus;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public void setMeterStatus(MeterStatusLookup value){
		this.meterStatus = value;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public String getAccountId(){
		return this.accountId;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public void setAccountId(String value){
		this.accountId = value;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public String getMeterReaderRemark(){
		return this.meterReaderRemark;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public void setMeterReaderRemark(String value){
		this.meterReaderRemark = value;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public String getMeterReadSource(){
		return this.meterReadSource;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public void setMeterReadSource(String value){
		this.meterReadSource = value;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public BigDecimal getRegReadKWH(){
		return this.regReadKWH;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public void setRegReadKWH(BigDecimal value){
		this.regReadKWH = value;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public BigDecimal getRegReadKw(){
		return this.regReadKw;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public void setRegReadKw(BigDecimal value){
		this.regReadKw = value;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public BigDecimal getRegReadKvah(){
		return this.regReadKvah;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public void setRegReadKvah(BigDecimal value){
		this.regReadKvah = value;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public DateTime getReadDateTime(){
		return this.readDateTime;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public void setReadDateTime(DateTime value){
		this.readDateTime = value;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public String getUploadStatus(){
		return this.uploadStatus;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public void setUploadStatus(String value){
		// Takes any string, though the mapped column holds a single character.
		this.uploadStatus = value;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public String getOperName(){
		return this.operName;
	}
	
		/**
	   *
	 * @generate
	 * @NonCaching
	 */
	public void setOperName(String value){
		this.operName = value;
	}
	
	/**
	 * 
	 * @generate
	 * @NonCaching
	 */
	public CmMrUpDtl newEntity() {
		// Builds the entity through the base class and casts it to the entity interface.
		return (CmMrUpDtl) abstractNewEntity();
	}
}
