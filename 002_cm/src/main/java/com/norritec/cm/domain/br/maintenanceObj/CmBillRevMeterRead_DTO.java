package com.norritec.cm.domain.br.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.ReadTypeLookup;

/**
* This one holds the meter reads entered for a bill revision.
* 
* This BO has an owner-owned relationship with CmBillRev
* 
*/
public class CmBillRevMeterRead_DTO extends AbstractDataTransferObject<CmBillRevMeterRead> implements Versioned {

	/**
	 * Carries the entity's version along with the DTO.
	 */
	private long version;
	/**
	 * String fields start as "" rather than null, so the getters on a fresh DTO return "".
	 */
	private String badgeNumber = "";
	private String meter = "";
	private String meterConfigurationId = "";
	private String meterReadId = "";
	private String registerReadingId = "";
	private String unitOfMeasure = "";
	private String timeOfUse = "";
	/**
	 * A new DTO reads zero until a value is set.
	 */
	private BigDecimal registerReading = BigDecimal.ZERO;
	/**
	 * The default read type is the lookup instance for the empty value, not null.
	 */
	private ReadTypeLookup readType = (ReadTypeLookup)LookupHelper.getLookupInstance(ReadTypeLookup.class, "");
	/**
	 * Unlike the other fields, readDate starts as null.
	 */
	private Date readDate = null;
	private String billRevMrEx1 = "";
	private String meterReaderRemark = "";

	public String entityName(){
		return "cmBillRevMeterRead";
	}

	@Override
	public CmBillRevMeterRead_Id getId(){
		return (CmBillRevMeterRead_Id)getAbstractId();
	}

	public long getVersion(){
		return version;
	}

	public void setVersion(long newVersion){
		version=newVersion;
	}

	/**
	 * Field getter method for badgeNumber
	 */
	public String getBadgeNumber(){
		return badgeNumber;
	}

	/**
	 * Field setter method for badgeNumber
	 */
	public void setBadgeNumber(String value){
		badgeNumber=value;
	}

	/**
	 * Field getter method for meter
	 */
	public String getMeter(){
		return meter;
	}

	/**
	 * Field setter method for meter
	 */
	public void setMeter(String value){
		meter=value;
	}

	/**
	 * Field getter method for meterConfigurationId
	 */
	public String getMeterConfigurationId(){
		return meterConfigurationId;
	}

	/**
	 * Field setter method for meterConfigurationId
	 */
	public void setMeterConfigurationId(String value){
		meterConfigurationId=value;
	}

	/**
	 * Field getter method for meterReadId
	 */
	public String getMeterReadId(){
		return meterReadId;
	}

	/**
	 * Field setter method for meterReadId
	 */
	public void setMeterReadId(String value){
		meterReadId=value;
	}

	/**
	 * Field getter method for registerReadingId
	 */
	public String getRegisterReadingId(){
		return registerReadingId;
	}

	/**
	 * Field setter method for registerReadingId
	 */
	public void setRegisterReadingId(String value){
		registerReadingId=value;
	}

	/**
	 * Field getter method for unitOfMeasure
	 */
	public String getUnitOfMeasure(){
		return unitOfMeasure;
	}

	/**
	 * Field setter method for unitOfMeasure
	 */
	public void setUnitOfMeasure(String value){
		unitOfMeasure=value;
	}

	/**
	 * Field getter method for timeOfUse
	 */
	public String getTimeOfUse(){
		return timeOfUse;
	}

	/**
	 * Field setter method for timeOfUse
	 */
	public void setTimeOfUse(String value){
		timeOfUse=value;
	}

	/**
	 * Field getter method for registerReading
	 */
	public BigDecimal getRegisterReading(){
		return registerReading;
	}

	/**
	 * Field setter method for registerReading
	 */
	public void setRegisterReading(BigDecimal value){
		registerReading=value;
	}

	/**
	 * Field getter method for readType
	 */
	public ReadTypeLookup getReadType(){
		return readType;
	}

	/**
	 * Field setter method for readType
	 */
	public void setReadType(ReadTypeLookup value){
		readType=value;
	}

	/**
	 * Field getter method for readDate
	 */
	public Date getReadDate(){
		return readDate;
	}

	/**
	 * Field setter method for readDate
	 */
	public void setReadDate(Date value){
		readDate=value;
	}

	/**
	 * Field getter method for billRevMrEx1
	 */
	public String getBillRevMrEx1(){
		return billRevMrEx1;
	}

	/**
	 * Field setter method for billRevMrEx1
	 */
	public void setBillRevMrEx1(String value){
		// Only this setter goes through modifyVarCharString, with 12 matching the column length.
		// The other setters store the value exactly as given.
		billRevMrEx1=modifyVarCharString("billRevMrEx1",value,12);
	}
	
	/**
	 * Field getter method for meterReaderRemark
	 */
	public String getMeterReaderRemark(){
		return meterReaderRemark;
	}

	/**
	 * Field setter method for meterReaderRemark
	 */
	public void setMeterReaderRemark(String value){
		meterReaderRemark=value;
	}

	@Override
	public CmBillRevMeterRead newEntity(){
		// Builds a new entity from this DTO's values through the base class.
		return (CmBillRevMeterRead)abstractNewEntity();
	}

}
