/*
 * Carries one audittable record's values as plain fields. Text fields start as the empty string,
 * dates as null and the two decimals as zero, so an untouched DTO returns null only from its date
 * getters. Each getter returns its field directly. Some setters store the value exactly as given.
 * Others pass it, with the field's name and a size, through the inherited modifyVarCharString and
 * keep what that returns. The id and a fresh entity come from the base class through getAbstractId
 * and abstractNewEntity, each cast to this package's types.
 */
package com.norritec.cm.domain.audit.audittable;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Audittable_DTO extends AbstractDataTransferObject<Audittable> {
    
    /**
     * Text fields default to "" rather than null. The setters that go through modifyVarCharString
     * hand it a per-field size: 64 here, 254 for most port, ratio, serial and name fields, and as
     * little as 10 for OrganisationType and RemovalDateTime.
     */
    private String address2 = "";
    private String badgenumber = "";
    private String BaudRate = "";
    private String billcycleflg = "";
    /**
     * Date fields default to null. Code reading BusinessChangeDate, createdttm, EnergisationDate,
     * MeterInstallationDate or ModemInstallationDate must handle null until the matching setter
     * has run with a non-null value.
     */
    private com.norritec.base.api.datatypes.Date BusinessChangeDate = null;
    private String city = "";
    private String ConnectedmPort = "";
    private String concategory = "";
    private String cnumber = "";
    private com.norritec.base.api.datatypes.Date createdttm = null;
    private String discomid = "";
    private String DisconnectionStatus = "";
    private com.norritec.base.api.datatypes.Date EnergisationDate = null;
    /**
     * This is ICU's BigDecimal, not java.math.BigDecimal, and it starts at ZERO. setEnergyMF
     * stores whatever it receives, so a null passed in replaces the zero default.
     */
    private com.ibm.icu.math.BigDecimal EnergyMF = com.ibm.icu.math.BigDecimal.ZERO;
    private String ExternalCTRatio = "";
    private String ExternalPTRatio = "";
    private String imeino = "";
    private String InternalCTRatio = "";
    private String InternalPTRatio = "";
    private String manufctr = "";
    private String ManufacturerName = "";
    private String MeasurementTp = "";
    private String MeterId = "";
    private com.norritec.base.api.datatypes.Date MeterInstallationDate = null;
    private String mtrmodel = "";
    private String MeterNumber = "";
    private String MeterUsageType = "";
    private com.norritec.base.api.datatypes.Date ModemInstallationDate = null;
    private String ModemSerailNo = "";
    private String multiplier = "";
    private String name = "";
    private String OrganisationType = "";
    private String PersonId = "";
    private String PhoneNumber = "";
    private String postal = "";
    private String premid = "";
    private String pttype = "";
    private String RecordType = "";
    private String recordtpflg = "";
    /**
     * RemovalDateTime is held as text, unlike the Date-typed fields above and below. Its setter
     * passes a size of 10 to the helper.
     */
    private String RemovalDateTime = "";
    private String SaId = "";
    /**
     * Like EnergyMF, this is an ICU BigDecimal that starts at ZERO and is replaced as given by its
     * setter, null included.
     */
    private com.ibm.icu.math.BigDecimal SanctionedLoad = com.ibm.icu.math.BigDecimal.ZERO;
    private String snumber = "";
    private String spid = "";
    private String SIMSerialNo = "";
    private String Simipaddress = "";
    private String aliasStatusDescr = "";
    private String STATUS_FLG = "";
    private String SubDivisionId = "";
    private String SupplyType = "";
    private String timeofuse = "";
    private String user = "";
    private String VoltageLevel = "";
    
    /**
     * Returns the same name, "audittable", that Audittable_Id.getEntityName reports, so the DTO
     * and the key type agree on the entity they belong to.
     */
    public String entityName() {
        return "audittable";
    }

    /**
     * Casts whatever id the base class currently holds. An id of any other class makes the cast
     * throw ClassCastException, while a null id comes back as null.
     */
    public com.norritec.cm.domain.audit.audittable.Audittable_Id getId() {
        return (Audittable_Id) getAbstractId();
    }
    
	public String getAddress2(){
		return this.address2;
	}
	
	public void setAddress2(String value){
		// Stores the helper's result rather than value itself, so getAddress2 may later return
		// something different from what was passed. The helper receives the field name "address2"
		// and the size 64.
		this.address2 = modifyVarCharString("address2", value, 64);
	}
	
	public String getBadgenumber(){
		return this.badgenumber;
	}
	
	public void setBadgenumber(String value){
		// Stored as given, with no size handed to any helper. A null passed in replaces the ""
		// default, and the getter then returns null.
		this.badgenumber = value;
	}
	
	public String getBaudRate(){
		return this.BaudRate;
	}
	
	public void setBaudRate(String value){
		// The size 254 used here is shared by most of the port, ratio, serial, name and SIM
		// setters below.
		this.BaudRate = modifyVarCharString("BaudRate", value, 254);
	}
	
	public String getBillcycleflg(){
		return this.billcycleflg;
	}
	
	public void setBillcycleflg(String value){
		this.billcycleflg = value;
	}
	
	public com.norritec.base.api.datatypes.Date getBusinessChangeDate(){
		return this.BusinessChangeDate;
	}
	
	public void setBusinessChangeDate(com.norritec.base.api.datatypes.Date value){
		this.BusinessChangeDate = value;
	}
	
	public String getCity(){
		return this.city;
	}
	
	public void setCity(String value){
		// City uses size 90; for example, setCity(x) stores the result of
		// modifyVarCharString("city", x, 90).
		this.city = modifyVarCharString("city", value, 90);
	}
	
	public String getConnectedmPort(){
		return this.ConnectedmPort;
	}
	
	public void setConnectedmPort(String value){
		this.ConnectedmPort = modifyVarCharString("ConnectedmPort", value, 254);
	}
	
	public String getConcategory(){
		return this.concategory;
	}
	
	public void setConcategory(String value){
		this.concategory = value;
	}
	
	public String getCnumber(){
		return this.cnumber;
	}
	
	public void setCnumber(String value){
		this.cnumber = value;
	}
	
	public com.norritec.base.api.datatypes.Date getCreatedttm(){
		return this.createdttm;
	}
	
	public void setCreatedttm(com.norritec.base.api.datatypes.Date value){
		this.createdttm = value;
	}
	
	public String getDiscomid(){
		return this.discomid;
	}
	
	public void setDiscomid(String value){
		// discomid uses size 256, the largest size passed by any setter in this class.
		this.discomid = modifyVarCharString("discomid", value, 256);
	}
	
	public String getDisconnectionStatus(){
		return this.DisconnectionStatus;
	}
	
	public void setDisconnectionStatus(String value){
		this.DisconnectionStatus = value;
	}
	
	public com.norritec.base.api.datatypes.Date getEnergisationDate(){
		return this.EnergisationDate;
	}
	
	public void setEnergisationDate(com.norritec.base.api.datatypes.Date value){
		this.EnergisationDate = value;
	}
	
	public com.ibm.icu.math.BigDecimal getEnergyMF(){
		return this.EnergyMF;
	}
	
	public void setEnergyMF(com.ibm.icu.math.BigDecimal value){
		this.EnergyMF = value;
	}
	
	public String getExternalCTRatio(){
		return this.ExternalCTRatio;
	}
	
	public void setExternalCTRatio(String value){
		this.ExternalCTRatio = modifyVarCharString("ExternalCTRatio", value, 254);
	}
	
	public String getExternalPTRatio(){
		return this.ExternalPTRatio;
	}
	
	public void setExternalPTRatio(String value){
		this.ExternalPTRatio = modifyVarCharString("ExternalPTRatio", value, 254);
	}
	
	public String getImeino(){
		return this.imeino;
	}
	
	public void setImeino(String value){
		this.imeino = value;
	}
	
	public String getInternalCTRatio(){
		return this.InternalCTRatio;
	}
	
	public void setInternalCTRatio(String value){
		this.InternalCTRatio = modifyVarCharString("InternalCTRatio", value, 254);
	}
	
	public String getInternalPTRatio(){
		return this.InternalPTRatio;
	}
	
	public void setInternalPTRatio(String value){
		this.InternalPTRatio = modifyVarCharString("InternalPTRatio", value, 254);
	}
	
	public String getManufctr(){
		return this.manufctr;
	}
	
	public void setManufctr(String value){
		this.manufctr = value;
	}
	
	public String getManufacturerName(){
		return this.ManufacturerName;
	}
	
	public void setManufacturerName(String value){
		this.ManufacturerName = value;
	}
	
	public String getMeasurementTp(){
		return this.MeasurementTp;
	}
	
	public void setMeasurementTp(String value){
		this.MeasurementTp = modifyVarCharString("MeasurementTp", value, 254);
	}
	
	public String getMeterId(){
		return this.MeterId;
	}
	
	public void setMeterId(String value){
		this.MeterId = value;
	}
	
	public com.norritec.base.api.datatypes.Date getMeterInstallationDate(){
		return this.MeterInstallationDate;
	}
	
	public void setMeterInstallationDate(com.norritec.base.api.datatypes.Date value){
		this.MeterInstallationDate = value;
	}
	
	public String getMtrmodel(){
		return this.mtrmodel;
	}
	
	public void setMtrmodel(String value){
		this.mtrmodel = value;
	}
	
	public String getMeterNumber(){
		return this.MeterNumber;
	}
	
	public void setMeterNumber(String value){
		this.MeterNumber = value;
	}
	
	public String getMeterUsageType(){
		return this.MeterUsageType;
	}
	
	public void setMeterUsageType(String value){
		// MeterUsageType uses size 20, far below the 254 used for most text fields.
		this.MeterUsageType = modifyVarCharString("MeterUsageType", value, 20);
	}
	
	public com.norritec.base.api.datatypes.Date getModemInstallationDate(){
		return this.ModemInstallationDate;
	}
	
	public void setModemInstallationDate(com.norritec.base.api.datatypes.Date value){
		this.ModemInstallationDate = value;
	}
	
	public String getModemSerailNo(){
		return this.ModemSerailNo;
	}
	
	public void setModemSerailNo(String value){
		this.ModemSerailNo = modifyVarCharString("ModemSerailNo", value, 254);
	}
	
	public String getMultiplier(){
		return this.multiplier;
	}
	
	public void setMultiplier(String value){
		this.multiplier = value;
	}
	
	public String getName(){
		return this.name;
	}
	
	public void setName(String value){
		this.name = modifyVarCharString("name", value, 254);
	}
	
	public String getOrganisationType(){
		return this.OrganisationType;
	}
	
	public void setOrganisationType(String value){
		// OrganisationType uses size 10, together with RemovalDateTime the smallest size passed
		// here.
		this.OrganisationType = modifyVarCharString("OrganisationType", value, 10);
	}
	
	public String getPersonId(){
		return this.PersonId;
	}
	
	public void setPersonId(String value){
		this.PersonId = value;
	}
	
	public String getPhoneNumber(){
		return this.PhoneNumber;
	}
	
	public void setPhoneNumber(String value){
		// PhoneNumber uses size 24.
		this.PhoneNumber = modifyVarCharString("PhoneNumber", value, 24);
	}
	
	public String getPostal(){
		return this.postal;
	}
	
	public void setPostal(String value){
		this.postal = value;
	}
	
	public String getPremid(){
		return this.premid;
	}
	
	public void setPremid(String value){
		this.premid = value;
	}
	
	public String getPttype(){
		return this.pttype;
	}
	
	public void setPttype(String value){
		this.pttype = modifyVarCharString("pttype", value, 254);
	}
	
	public String getRecordType(){
		return this.RecordType;
	}
	
	public void setRecordType(String value){
		// RecordType uses size 100, while recordtpflg's setter below stores its value unchanged.
		this.RecordType = modifyVarCharString("RecordType", value, 100);
	}
	
	public String getRecordtpflg(){
		return this.recordtpflg;
	}
	
	public void setRecordtpflg(String value){
		this.recordtpflg = value;
	}
	
	public String getRemovalDateTime(){
		return this.RemovalDateTime;
	}
	
	public void setRemovalDateTime(String value){
		this.RemovalDateTime = modifyVarCharString("RemovalDateTime", value, 10);
	}
	
	public String getSaId(){
		return this.SaId;
	}
	
	public void setSaId(String value){
		this.SaId = value;
	}
	
	public com.ibm.icu.math.BigDecimal getSanctionedLoad(){
		return this.SanctionedLoad;
	}
	
	public void setSanctionedLoad(com.ibm.icu.math.BigDecimal value){
		this.SanctionedLoad = value;
	}
	
	public String getSnumber(){
		return this.snumber;
	}
	
	public void setSnumber(String value){
		// snumber uses size 16.
		this.snumber = modifyVarCharString("snumber", value, 16);
	}
	
	public String getSpid(){
		return this.spid;
	}
	
	public void setSpid(String value){
		this.spid = value;
	}
	
	public String getSIMSerialNo(){
		return this.SIMSerialNo;
	}
	
	public void setSIMSerialNo(String value){
		this.SIMSerialNo = modifyVarCharString("SIMSerialNo", value, 254);
	}
	
	public String getSimipaddress(){
		return this.Simipaddress;
	}
	
	public void setSimipaddress(String value){
		this.Simipaddress = modifyVarCharString("Simipaddress", value, 254);
	}
	
	public String getAliasStatusDescr(){
		return this.aliasStatusDescr;
	}
	
	public void setAliasStatusDescr(String value){
		this.aliasStatusDescr = value;
	}
	
	public String getSTATUS_FLG(){
		return this.STATUS_FLG;
	}
	
	public void setSTATUS_FLG(String value){
		this.STATUS_FLG = value;
	}
	
	public String getSubDivisionId(){
		return this.SubDivisionId;
	}
	
	public void setSubDivisionId(String value){
		// SubDivisionId uses size 50.
		this.SubDivisionId = modifyVarCharString("SubDivisionId", value, 50);
	}
	
	public String getSupplyType(){
		return this.SupplyType;
	}
	
	public void setSupplyType(String value){
		this.SupplyType = value;
	}
	
	public String getTimeofuse(){
		return this.timeofuse;
	}
	
	public void setTimeofuse(String value){
		// timeofuse uses size 30.
		this.timeofuse = modifyVarCharString("timeofuse", value, 30);
	}
	
	public String getUser(){
		return this.user;
	}
	
	public void setUser(String value){
		this.user = value;
	}
	
	public String getVoltageLevel(){
		return this.VoltageLevel;
	}
	
	public void setVoltageLevel(String value){
		this.VoltageLevel = value;
	}
	
	/**
	 * Builds an entity through the inherited abstractNewEntity and casts it to Audittable. The
	 * cast throws ClassCastException if the base returns any other type.
	 */
	public com.norritec.cm.domain.audit.audittable.Audittable newEntity() {
		return (Audittable)abstractNewEntity();
	}

}
