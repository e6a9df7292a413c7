/*
 * Holds a bill-revision meter read as a plain bean with the same fields as the entity. The key is
 * a CmBillRevMeterRead_POJO_Id and the read type is a HibernatePOJOLookup rather than a
 * ReadTypeLookup. Unlike CmBillRevMeterRead_DTO and CmBillRevMeterRead_Id, its setters store
 * values unchanged, with no length check or upper-casing.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
* This one holds the meter reads entered for a bill revision.
* 
* This BO has an owner-owned relationship with CmBillRev
*
*/
public class CmBillRevMeterRead_POJO {
	/**
	 * Holds the owner and register key parts; the register id is upper-cased by that class's
	 * setRegisterId, not here.
	 */
	private CmBillRevMeterRead_POJO_Id id;
	private String badgeNumber;
	private String meter;
	private String meterConfigurationId;
	private String meterReadId;
	/**
	 *  Register Reading ID
	 */
	private String registerReadingId;
	private String unitOfMeasure;
	private String timeOfUse;
	/**
	 *  Register Reading
	 */
	private BigDecimal registerReading;
	/**
	 * This is the read-type value held as a HibernatePOJOLookup, whereas the entity and DTO expose
	 * it as ReadTypeLookup.
	 */
	private HibernatePOJOLookup readType;
	private Date readDate;
	private String billRevMrEx1;
	/**
	 * Meter Reader Remark
	 */
	private String meterReaderRemark;
	/**
	 * Unlike the other fields, this one is public, so it can be written directly as well as
	 * through setVersion.
	 */
	public long version;

	public CmBillRevMeterRead_POJO_Id getId(){
		return this.id;
	}

	public void setId(CmBillRevMeterRead_POJO_Id newId){
		this.id = newId;
	}

	public String getBadgeNumber() {
		return badgeNumber;
	}

	public void setBadgeNumber(String value) {
		badgeNumber = value;
	}

	public String getMeter() {
		return meter;
	}

	public void setMeter(String value) {
		meter = value;
	}

	public String getMeterConfigurationId() {
		return meterConfigurationId;
	}

	public void setMeterConfigurationId(String value) {
		meterConfigurationId = value;
	}

	public String getMeterReadId() {
		return meterReadId;
	}

	public void setMeterReadId(String value) {
		meterReadId = value;
	}

	public String getRegisterReadingId() {
		return registerReadingId;
	}

	public void setRegisterReadingId(String value) {
		registerReadingId = value;
	}

	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public void setUnitOfMeasure(String value) {
		unitOfMeasure = value;
	}

	public String getTimeOfUse(){
		return timeOfUse;
	}

	public void setTimeOfUse(String value){
		timeOfUse = value;
	}

	public BigDecimal getRegisterReading() {
		return registerReading;
	}

	public void setRegisterReading(BigDecimal value) {
		registerReading = value;
	}

	public HibernatePOJOLookup getReadType() {
		return readType;
	}

	public void setReadType(HibernatePOJOLookup value) {
		readType = value;
	}

	public Date getReadDate() {
		return readDate;
	}

	public void setReadDate(Date value) {
		readDate = value;
	}

	public String getBillRevMrEx1() {
		return billRevMrEx1;
	}

	public void setBillRevMrEx1(String value) {
		billRevMrEx1 = value;
	}

	public String getMeterReaderRemark() {
		return meterReaderRemark;
	}

	public void setMeterReaderRemark(String value) {
		meterReaderRemark = value;
	}
	
	public long getVersion(){
		return version;
	}

	public void setVersion(long newVersion){
		this.version=newVersion;
	}

	@Override
	public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append("Entity: ");
		// Only the id is printed. If no id has been set, this call throws NullPointerException.
		builder.append(id.toString());
		return builder.toString();
	}

}
