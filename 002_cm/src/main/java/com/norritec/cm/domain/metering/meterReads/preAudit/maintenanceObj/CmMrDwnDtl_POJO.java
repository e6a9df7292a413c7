/*
 * Mutable holder for a detail record, with one private field and a getter/setter pair for each
 * value that CmMrDwnDtl_Gen declares. It differs from that class in two ways: status lookups are
 * HibernatePOJOLookup and the key is a CmMrDwnDtl_POJO_Id. Setters store exactly what they
 * receive, nulls included, with no checks, and getters return the stored reference. toString
 * depends on the id being set.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

public class CmMrDwnDtl_POJO {

	/**
	 * The composite key in POJO form; toString dereferences it, so it must be set before the
	 * object is printed.
	 */
	private CmMrDwnDtl_POJO_Id id;
	private String binderInitName;
	private String meterConfigurationType;
	private String binderMrSeq;
	private String badgeNumber;
	/**
	 * Both status fields hold raw HibernatePOJOLookup values instead of the typed lookups that the
	 * entity accessors return.
	 */
	private HibernatePOJOLookup meterStatus;
	private String idType;
	private String accountId;
	private String entityName;
	private String address1;
	private DateTime readDateTime;
	/**
	 * The property name uses uppercase KWH, while okRegReadKwh uses mixed case. Any mapping or
	 * reflection by name has to match each spelling exactly.
	 */
	private BigDecimal regReadKWH;
	private BigDecimal regReadKvah;
	private BigDecimal regReadKva;
	private BigDecimal regReadKw;
	private String meterReaderRemark;
	private HibernatePOJOLookup servicePointStatus;
	private String meterReadSource;
	/**
	 * The ok-prefixed readings are independent fields, and setting one never changes its
	 * counterpart in the register group.
	 */
	private BigDecimal okRegReadKvah;
	private BigDecimal okRegReadKva;
	private BigDecimal okRegReadKwh;
	private BigDecimal okRegReadKw;
	private String okMeterReaderRemark;
	private DateTime okReadDateTime;
	private String meterReadId;
	private String seasonalFlag;
	private String personIdNumber;
	/**
	 * The four detail values are whole numbers in BigInteger, separate from the ICU BigDecimal
	 * readings above.
	 */
	private BigInteger regReadDtlKwh;
	private BigInteger regReadDtlKw;
	private BigInteger regReadDtlKva;
	private BigInteger regReadDtlKvah;
	private String okMeterReadId;

	
	/**
	 * Returns the stored key as is, which is null until setId is called.
	 */
	public CmMrDwnDtl_POJO_Id getId() {
		return this.id;
	}
	
	/**
	 * Replaces the key without checking it; passing null makes a later toString call throw.
	 */
	public void setId(CmMrDwnDtl_POJO_Id newId) {
		this.id = newId;
	}
	
	

	public java.lang.String getBinderInitName(){
		return binderInitName;
	}


	public void setBinderInitName(java.lang.String value){
		this.binderInitName = value;
	}

	public java.lang.String getMeterConfigurationType(){
		return meterConfigurationType;
	}


	public void setMeterConfigurationType(java.lang.String value){
		this.meterConfigurationType = value;
	}

	public java.lang.String getBinderMrSeq(){
		return binderMrSeq;
	}


	public void setBinderMrSeq(java.lang.String value){
		this.binderMrSeq = value;
	}

	public java.lang.String getBadgeNumber(){
		return badgeNumber;
	}


	public void setBadgeNumber(java.lang.String value){
		this.badgeNumber = value;
	}

	/**
	 * Returns the lookup object as stored, so changes made through the returned reference are
	 * visible in this holder.
	 */
	public HibernatePOJOLookup getMeterStatus(){
		return meterStatus;
	}


	public void setMeterStatus(HibernatePOJOLookup value){
		this.meterStatus = value;
	}

	public java.lang.String getIdType(){
		return idType;
	}


	public void setIdType(java.lang.String value){
		this.idType = value;
	}

	public java.lang.String getAccountId(){
		return accountId;
	}


	public void setAccountId(java.lang.String value){
		this.accountId = value;
	}

	public java.lang.String getEntityName(){
		return entityName;
	}


	public void setEntityName(java.lang.String value){
		this.entityName = value;
	}

	public java.lang.String getAddress1(){
		return address1;
	}


	public void setAddress1(java.lang.String value){
		this.address1 = value;
	}

	/**
	 * DateTime values are stored and returned by reference, with no copying on either side.
	 */
	public DateTime getReadDateTime(){
		return readDateTime;
	}


	public void setReadDateTime(DateTime value){
		this.readDateTime = value;
	}

	public BigDecimal getRegReadKWH(){
		return regReadKWH;
	}


	/**
	 * Accepts null, so a reading can be cleared by setting it to null.
	 */
	public void setRegReadKWH(BigDecimal value){
		this.regReadKWH = value;
	}

	public BigDecimal getRegReadKvah(){
		return regReadKvah;
	}


	public void setRegReadKvah(BigDecimal value){
		this.regReadKvah = value;
	}

	public BigDecimal getRegReadKva(){
		return regReadKva;
	}


	public void setRegReadKva(BigDecimal value){
		this.regReadKva = value;
	}

	public BigDecimal getRegReadKw(){
		return regReadKw;
	}


	public void setRegReadKw(BigDecimal value){
		this.regReadKw = value;
	}

	public java.lang.String getMeterReaderRemark(){
		return meterReaderRemark;
	}


	public void setMeterReaderRemark(java.lang.String value){
		this.meterReaderRemark = value;
	}

	public HibernatePOJOLookup getServicePointStatus(){
		return servicePointStatus;
	}


	public void setServicePointStatus(HibernatePOJOLookup value){
		this.servicePointStatus = value;
	}

	public java.lang.String getMeterReadSource(){
		return meterReadSource;
	}


	public void setMeterReadSource(java.lang.String value){
		this.meterReadSource = value;
	}

	public BigDecimal getOkRegReadKvah(){
		return okRegReadKvah;
	}


	public void setOkRegReadKvah(BigDecimal value){
		this.okRegReadKvah = value;
	}

	public BigDecimal getOkRegReadKva(){
		return okRegReadKva;
	}


	public void setOkRegReadKva(BigDecimal value){
		this.okRegReadKva = value;
	}

	public BigDecimal getOkRegReadKwh(){
		return okRegReadKwh;
	}


	public void setOkRegReadKwh(BigDecimal value){
		this.okRegReadKwh = value;
	}

	public BigDecimal getOkRegReadKw(){
		return okRegReadKw;
	}


	public void setOkRegReadKw(BigDecimal value){
		this.okRegReadKw = value;
	}

	public java.lang.String getOkMeterReaderRemark(){
		return okMeterReaderRemark;
	}


	public void setOkMeterReaderRemark(java.lang.String value){
		this.okMeterReaderRemark = value;
	}

	public DateTime getOkReadDateTime(){
		return okReadDateTime;
	}


	public void setOkReadDateTime(DateTime value){
		this.okReadDateTime = value;
	}

	public java.lang.String getMeterReadId(){
		return meterReadId;
	}


	public void setMeterReadId(java.lang.String value){
		this.meterReadId = value;
	}

	public java.lang.String getSeasonalFlag(){
		return seasonalFlag;
	}


	public void setSeasonalFlag(java.lang.String value){
		this.seasonalFlag = value;
	}

	public java.lang.String getPersonIdNumber(){
		return personIdNumber;
	}


	public void setPersonIdNumber(java.lang.String value){
		this.personIdNumber = value;
	}

	public BigInteger getRegReadDtlKwh(){
		return regReadDtlKwh;
	}


	public void setRegReadDtlKwh(BigInteger value){
		this.regReadDtlKwh = value;
	}

	public BigInteger getRegReadDtlKw(){
		return regReadDtlKw;
	}


	public void setRegReadDtlKw(BigInteger value){
		this.regReadDtlKw = value;
	}

	public BigInteger getRegReadDtlKva(){
		return regReadDtlKva;
	}


	public void setRegReadDtlKva(BigInteger value){
		this.regReadDtlKva = value;
	}

	public BigInteger getRegReadDtlKvah(){
		return regReadDtlKvah;
	}


	public void setRegReadDtlKvah(BigInteger value){
		this.regReadDtlKvah = value;
	}

	public java.lang.String getOkMeterReadId(){
		return okMeterReadId;
	}


	public void setOkMeterReadId(java.lang.String value){
		this.okMeterReadId = value;
	}
	
	
	/**
	 * The output is "Entity: " followed by the id's own toString. With no id set, id.toString()
	 * throws NullPointerException instead of printing a null placeholder.
	 */
	public String toString() {
		return new StringBuilder().append("Entity: ").append(this.id.toString()).toString();
	}
}
