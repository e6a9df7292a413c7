/*
 * Holds editable copies of one CM_ONCHANGE row's values, with each private field paired with a
 * getter and a setter. A new instance starts with empty strings, zero decimals, null dates and
 * date-times, a lookup for the empty code and no account id. Some string setters pass the value
 * through the inherited modifyVarCharString with the field name and the same length as the entity
 * metadata; the other setters store the value as given. newEntity asks the base class for an
 * entity, and fetchAccount turns the stored account id into an Account.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

public class CmAttributeOnchange_DTO extends AbstractDataTransferObject<CmAttributeOnchange >{
	public String entityName(){
		return ("cmAttributeOnchange");
	}
	/**
	 * The cast assumes the base class holds a CmAttributeOnchange_Id; any other id type throws
	 * ClassCastException here.
	 */
	public CmAttributeOnchange_Id getId(){
		return (CmAttributeOnchange_Id)getAbstractId();
	}
	public String getDivision(){
		return division;
	}
	/**
	 * Stored as given, with no length check here, although the metadata gives division a size of
	 * 5; other plain setters such as accessGroup and badgeNumber work the same way.
	 */
	public void setDivision(String value){
		division=value;
	}
	private String division="";
	public String getAccessGroup(){
		return accessGroup;
	}
	public void setAccessGroup(String value){
		accessGroup=value;
	}
	private String accessGroup="";
	public String getEntityName(){
		return entityName;
	}
	public void setEntityName(String value){
		// Passes through modifyVarCharString with the field name and 254, the size in the entity
		// metadata, so the stored value is that method's result and not necessarily the raw
		// argument.
		entityName=modifyVarCharString("entityName",value,254);
	}
	private String entityName="";
	public String getServicePointId(){
		return servicePointId;
	}
	public void setServicePointId(String value){
		servicePointId=value;
	}
	private String servicePointId="";
	public String getBadgeNumber(){
		return badgeNumber;
	}
	public void setBadgeNumber(String value){
		badgeNumber=value;
	}
	private String badgeNumber="";
	public String getSerialNumber(){
		return serialNumber;
	}
	public void setSerialNumber(String value){
		serialNumber=modifyVarCharString("serialNumber",value,16);
	}
	private String serialNumber="";
	public String getManufacturer(){
		return manufacturer;
	}
	public void setManufacturer(String value){
		manufacturer=value;
	}
	private String manufacturer="";
	public BigDecimal getInstallationConstant(){
		return installationConstant;
	}
	public void setInstallationConstant(BigDecimal value){
		installationConstant=value;
	}
	/**
	 * Starts as ICU BigDecimal.ZERO rather than null, so a fresh DTO reports zero for this and the
	 * other decimal amounts until a setter replaces it.
	 */
	private BigDecimal installationConstant=BigDecimal.ZERO;
	public String getTodStatus(){
		return todStatus;
	}
	public void setTodStatus(String value){
		todStatus=value;
	}
	private String todStatus="";
	public String getOrgType(){
		return orgType;
	}
	public void setOrgType(String value){
		orgType=modifyVarCharString("orgType",value,16);
	}
	private String orgType="";
	public String getSupplyType(){
		return supplyType;
	}
	public void setSupplyType(String value){
		supplyType=modifyVarCharString("supplyType",value,16);
	}
	private String supplyType="";
	public String getVoltageLevel(){
		return voltageLevel;
	}
	public void setVoltageLevel(String value){
		voltageLevel=modifyVarCharString("voltageLevel",value,16);
	}
	private String voltageLevel="";
	public String getCustomerClass(){
		return customerClass;
	}
	public void setCustomerClass(String value){
		customerClass=value;
	}
	private String customerClass="";
	public BigDecimal getContractDemand(){
		return contractDemand;
	}
	public void setContractDemand(BigDecimal value){
		contractDemand=value;
	}
	private BigDecimal contractDemand=BigDecimal.ZERO;
	public String getContrDemandUnit(){
		return contrDemandUnit;
	}
	public void setContrDemandUnit(String value){
		contrDemandUnit=value;
	}
	private String contrDemandUnit="";
	public BigDecimal getSanctionLoad(){
		return sanctionLoad;
	}
	public void setSanctionLoad(BigDecimal value){
		sanctionLoad=value;
	}
	private BigDecimal sanctionLoad=BigDecimal.ZERO;
	public String getSanLoadUnit(){
		return sanLoadUnit;
	}
	public void setSanLoadUnit(String value){
		sanLoadUnit=value;
	}
	private String sanLoadUnit="";
	public BigDecimal getConnectioLoad(){
		return connectioLoad;
	}
	public void setConnectioLoad(BigDecimal value){
		connectioLoad=value;
	}
	private BigDecimal connectioLoad=BigDecimal.ZERO;
	public String getConnLoadUnit(){
		return connLoadUnit;
	}
	public void setConnLoadUnit(String value){
		connLoadUnit=value;
	}
	private String connLoadUnit="";
	public Date getStartDate(){
		return startDate;
	}
	public void setStartDate(Date value){
		startDate=value;
	}
	/**
	 * Unlike the strings and decimals, date and date-time fields start as null, so a fresh DTO can
	 * return null from these getters.
	 */
	private Date startDate=null;
	public String getAddress1(){
		return address1;
	}
	public void setAddress1(String value){
		address1=modifyVarCharString("address1",value,254);
	}
	private String address1="";
	public String getPhone(){
		return phone;
	}
	public void setPhone(String value){
		phone=modifyVarCharString("phone",value,24);
	}
	private String phone="";
	public String getCity(){
		return city;
	}
	public void setCity(String value){
		city=modifyVarCharString("city",value,30);
	}
	private String city="";
	public String getPostal(){
		return postal;
	}
	public void setPostal(String value){
		postal=value;
	}
	private String postal="";
	public String getMeasurementType(){
		return measurementType;
	}
	public void setMeasurementType(String value){
		measurementType=modifyVarCharString("measurementType",value,8);
	}
	private String measurementType="";
	public String getModel(){
		return model;
	}
	public void setModel(String value){
		model=value;
	}
	private String model="";
	public String getProtocol(){
		return protocol;
	}
	public void setProtocol(String value){
		protocol=value;
	}
	private String protocol="";
	public String getIntCtRatio(){
		return intCtRatio;
	}
	public void setIntCtRatio(String value){
		intCtRatio=modifyVarCharString("intCtRatio",value,16);
	}
	private String intCtRatio="";
	public String getIntPtRatio(){
		return intPtRatio;
	}
	public void setIntPtRatio(String value){
		intPtRatio=modifyVarCharString("intPtRatio",value,16);
	}
	private String intPtRatio="";
	public String getExtCtRatio(){
		return extCtRatio;
	}
	public void setExtCtRatio(String value){
		extCtRatio=modifyVarCharString("extCtRatio",value,16);
	}
	private String extCtRatio="";
	public String getExtPtRatio(){
		return extPtRatio;
	}
	public void setExtPtRatio(String value){
		extPtRatio=modifyVarCharString("extPtRatio",value,16);
	}
	private String extPtRatio="";
	public String getBaudRate(){
		return baudRate;
	}
	public void setBaudRate(String value){
		baudRate=modifyVarCharString("baudRate",value,16);
	}
	private String baudRate="";
	public DateTime getEffectiveDateTime(){
		return effectiveDateTime;
	}
	public void setEffectiveDateTime(DateTime value){
		effectiveDateTime=value;
	}
	private DateTime effectiveDateTime=null;
	public DateTime getRemovalDateTime(){
		return removalDateTime;
	}
	public void setRemovalDateTime(DateTime value){
		removalDateTime=value;
	}
	private DateTime removalDateTime=null;
	public String getMtrUsageType(){
		return mtrUsageType;
	}
	public void setMtrUsageType(String value){
		mtrUsageType=modifyVarCharString("mtrUsageType",value,16);
	}
	private String mtrUsageType="";
	public ServicePointStatusLookup getServicePointStatus(){
		return servicePointStatus;
	}
	public void setServicePointStatus(ServicePointStatusLookup value){
		servicePointStatus=value;
	}
	/**
	 * Each instance starts with the lookup for the empty code, so a fresh DTO returns a lookup
	 * object rather than null; setServicePointStatus replaces it without any check.
	 */
	private ServicePointStatusLookup servicePointStatus=(ServicePointStatusLookup)LookupHelper.getLookupInstance(ServicePointStatusLookup.class,"");
	public String getRecordType(){
		return recordType;
	}
	public void setRecordType(String value){
		recordType=value;
	}
	private String recordType="";
	public String getStatusFlag(){
		return statusFlag;
	}
	public void setStatusFlag(String value){
		statusFlag=value;
	}
	private String statusFlag="";
	public String getBinderType(){
		return binderType;
	}
	public void setBinderType(String value){
		binderType=value;
	}
	private String binderType="";
	public DateTime getCreationDateTime(){
		return creationDateTime;
	}
	public void setCreationDateTime(DateTime value){
		creationDateTime=value;
	}
	private DateTime creationDateTime=null;
	public Account_Id getAccountId(){
		return accountId;
	}
	public void setAccountId(Account_Id theValue){
		accountId=theValue;
	}
	/**
	 * Has no initializer, so it stays null until setAccountId is called.
	 */
	private Account_Id accountId;
	/**
	 * Returns null without any lookup both when no id was set, as on a fresh DTO, and when the id
	 * reports isNull; only otherwise does getEntity resolve the account.
	 */
	public Account fetchAccount(){
		Account_Id id=getAccountId();
		return ((id==null)||id.isNull())?null:id.getEntity();
	}
	/**
	 * Delegates to the base class's abstractNewEntity and casts the result to this entity's
	 * interface type.
	 */
	public CmAttributeOnchange newEntity(){
		return (CmAttributeOnchange)abstractNewEntity();
	}
}
