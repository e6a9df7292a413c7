/*
 * Holds a detached copy of a bill revision meter read's values; the composite id is kept by the
 * base class and returned by getId as a BillRevisionMeterRead_Id. String fields start as empty
 * strings and fullScale as BigDecimal.ZERO rather than null, while registerReadingId starts null.
 * The setters for meterBadgeNumber, unitOfMeasure and timeOfUse pass the value through
 * modifyVarCharString with the property name and 30, and the other setters store the value as
 * given.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;

/**
 * Data transfer object of a bill revision meter read.
 */
public class BillRevisionMeterRead_DTO extends AbstractDataTransferObject<BillRevisionMeterRead> implements Versioned {
	private long version;
	private String meterBadgeNumber = "";

	private String unitOfMeasure = "";

	private String registerReading = "";

	private String meterReadId = "";

	private String timeOfUse = "";

	private BigDecimal fullScale = BigDecimal.ZERO;

  	/** Optional key of the register read. */
	private RegisterRead_Id registerReadingId;
  	public String entityName(){
  		return "billRevisionMeterRead";
  		}
  	@Override
  	public BillRevisionMeterRead_Id getId() {
  		// The cast holds only when the id stored in the base class is a BillRevisionMeterRead_Id;
  		// any other id type throws ClassCastException here.
  		return (BillRevisionMeterRead_Id) getAbstractId();
  		}
  	
  	
  	/**
  	 * @see com.norritec.base.api.Versioned#getVersion()
  	 */
  	public long getVersion() {
  		return this.version;
  		}
  	
  	/**
  	 * @see com.norritec.base.api.Versioned#setVersion(long)
  	 */
  	public void setVersion(long newVersion) {
  		this.version = newVersion;
  		}

  	public String getMeterBadgeNumber(){
  		return meterBadgeNumber;
  		}

  	public void setMeterBadgeNumber(String value) {
  		meterBadgeNumber = modifyVarCharString("meterBadgeNumber", value, 30);
  		}
  	public String getUnitOfMeasure(){
  		return unitOfMeasure;
  		}

  	public void setUnitOfMeasure(String value) {
  		unitOfMeasure = modifyVarCharString("unitOfMeasure", value, 30);
  		}
  	public String getRegisterReading(){
  		return registerReading;
  		}

  	public void setRegisterReading(String value) {
  		registerReading = value;
  		}
  	public String getMeterReadId(){
  		return meterReadId;
  		}

  	public void setMeterReadId(String value) {
  		meterReadId = value;
  		}
  	public String getTimeOfUse(){
  		return timeOfUse;
  		}

  	public void setTimeOfUse(String value) {
  		timeOfUse = modifyVarCharString("timeOfUse", value, 30);
  		}
  	public BigDecimal getFullScale(){
  		return fullScale;
  		}

  	public void setFullScale(BigDecimal value) {
  		fullScale = value;
  		}
  	public RegisterRead_Id getRegisterReadingId() {
  		return registerReadingId;
  		}
  	
  	public void setRegisterReadingId(com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id theValue) {
  		registerReadingId = theValue;
  		}
  	
  	/**
  	 * Returns null both when no id is set and when the id reports isNull. Only otherwise does it
  	 * ask the id to load the register read.
  	 */
  	public com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead fetchRegisterReading() {
  		RegisterRead_Id id = getRegisterReadingId();
  		if ((id == null) || id.isNull()) {
  			return null;
  			}
  		return id.getEntity();
  		}

  @Override
  public BillRevisionMeterRead newEntity() {
    // Creates the entity through the base class and narrows it to BillRevisionMeterRead, so the
    // same cast rule applies as in getId.
    return ((BillRevisionMeterRead)abstractNewEntity());
  }}
