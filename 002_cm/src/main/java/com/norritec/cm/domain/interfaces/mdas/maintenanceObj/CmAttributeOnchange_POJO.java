package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO;

/**
 * This class represents a persistent object. Note that this does not
 * need to be remoteable, but any classes referenced in here do.
 */
public class CmAttributeOnchange_POJO {
    
    /**
     * Stays null until setId is called. toString dereferences it directly, so an id has to be set
     * before the object is printed or logged.
     */
    private CmAttributeOnchange_POJO_Id id;
    
    //
    // Non collection attributes.
    //
    private String division;
    private String accessGroup;
    private String entityName;
    private String servicePointId;
    private String badgeNumber;
    private String serialNumber;
    private String manufacturer;
    /**
     * ICU BigDecimal, as in the entity getters. A java.math.BigDecimal cannot be passed to the
     * setter.
     */
    private BigDecimal installationConstant;
    private String todStatus;
    private String orgType;
    private String supplyType;
    private String voltageLevel;
    private String customerClass;
    private BigDecimal contractDemand;
    private String contrDemandUnit;
    private BigDecimal sanctionLoad;
    private String sanLoadUnit;
    /**
     * Name kept as connectioLoad. Its getter and setter and the entity getter use the same
     * spelling, so renaming one alone breaks the match.
     */
    private BigDecimal connectioLoad;
    private String connLoadUnit;
    /**
     * Framework Date type, not java.util.Date.
     */
    private Date startDate;
    private String address1;
    private String phone;
    private String city;
    private String postal;
    private String measurementType;
    private String model;
    private String protocol;
    /**
     * The four ratio fields and baudRate are plain strings with no format or range enforced here.
     */
    private String intCtRatio;
    private String intPtRatio;
    private String extCtRatio;
    private String extPtRatio;
    private String baudRate;
    /**
     * No ordering between effectiveDateTime and removalDateTime is checked. Either may be null or
     * come first.
     */
    private DateTime effectiveDateTime;
    private DateTime removalDateTime;
    private String mtrUsageType;
    /**
     * Held as a HibernatePOJOLookup, while the entity exposes a ServicePointStatusLookup for the
     * same field.
     */
    private HibernatePOJOLookup servicePointStatus;
    private String recordType;
    private String statusFlag;
    private String binderType;
    private DateTime creationDateTime;
    /**
     * POJO-side reference to the account, whereas the entity getter returns Account. Setting it
     * does not touch the Account_POJO it points to.
     */
    private Account_POJO account;
    
    /**
     * Constructor.
     */
    public CmAttributeOnchange_POJO() {
    }
    
    /**
     * Get Method for id field.
     *
     * @return Value of id field.
     */
    public CmAttributeOnchange_POJO_Id getId() {
        return this.id;
    }
    
    /**
     * Set Method for id field.
     *
     * @param newId id Field to set to newId.
     */
    public void setId(CmAttributeOnchange_POJO_Id newId) {
        // Accepts null without a check. A null id is kept as is and later makes toString throw a
        // NullPointerException.
        this.id = newId;
    }
    
    /**
     * Get method for division field.
     */
    public String getDivision() {
        return this.division;
    }
    
    /**
     * Set method for division.
     * @params value to set.
     */
    public void setDivision( String value ) {
        // Like every setter in this class, stores the argument as given, with no null, trimming or
        // length check, and returns nothing about whether the value changed.
        this.division = value;
    }
    

    
    /**
     * Get method for accessGroup field.
     */
    public String getAccessGroup() {
        return this.accessGroup;
    }
    
    /**
     * Set method for accessGroup.
     * @params value to set.
     */
    public void setAccessGroup( String value ) {
        this.accessGroup = value;
    }
    

    
    /**
     * Get method for entityName field.
     */
    public String getEntityName() {
        return this.entityName;
    }
    
    /**
     * Set method for entityName.
     * @params value to set.
     */
    public void setEntityName( String value ) {
        this.entityName = value;
    }
    

    
    /**
     * Get method for servicePointId field.
     */
    public String getServicePointId() {
        return this.servicePointId;
    }
    
    /**
     * Set method for servicePointId.
     * @params value to set.
     */
    public void setServicePointId( String value ) {
        this.servicePointId = value;
    }
    

    
    /**
     * Get method for badgeNumber field.
     */
    public String getBadgeNumber() {
        return this.badgeNumber;
    }
    
    /**
     * Set method for badgeNumber.
     * @params value to set.
     */
    public void setBadgeNumber( String value ) {
        this.badgeNumber = value;
    }
    

    
    /**
     * Get method for serialNumber field.
     */
    public String getSerialNumber() {
        return this.serialNumber;
    }
    
    /**
     * Set method for serialNumber.
     * @params value to set.
     */
    public void setSerialNumber( String value ) {
        this.serialNumber = value;
    }
    

    
    /**
     * Get method for manufacturer field.
     */
    public String getManufacturer() {
        return this.manufacturer;
    }
    
    /**
     * Set method for manufacturer.
     * @params value to set.
     */
    public void setManufacturer( String value ) {
        this.manufacturer = value;
    }
    

    
    /**
     * Get method for installationConstant field.
     */
    public BigDecimal getInstallationConstant() {
        return this.installationConstant;
    }
    
    /**
     * Set method for installationConstant.
     * @params value to set.
     */
    public void setInstallationConstant( BigDecimal value ) {
        this.installationConstant = value;
    }
    

    
    /**
     * Get method for todStatus field.
     */
    public String getTodStatus() {
        return this.todStatus;
    }
    
    /**
     * Set method for todStatus.
     * @params value to set.
     */
    public void setTodStatus( String value ) {
        this.todStatus = value;
    }
    

    
    /**
     * Get method for orgType field.
     */
    public String getOrgType() {
        return this.orgType;
    }
    
    /**
     * Set method for orgType.
     * @params value to set.
     */
    public void setOrgType( String value ) {
        this.orgType = value;
    }
    

    
    /**
     * Get method for supplyType field.
     */
    public String getSupplyType() {
        return this.supplyType;
    }
    
    /**
     * Set method for supplyType.
     * @params value to set.
     */
    public void setSupplyType( String value ) {
        this.supplyType = value;
    }
    

    
    /**
     * Get method for voltageLevel field.
     */
    public String getVoltageLevel() {
        return this.voltageLevel;
    }
    
    /**
     * Set method for voltageLevel.
     * @params value to set.
     */
    public void setVoltageLevel( String value ) {
        this.voltageLevel = value;
    }
    

    
    /**
     * Get method for customerClass field.
     */
    public String getCustomerClass() {
        return this.customerClass;
    }
    
    /**
     * Set method for customerClass.
     * @params value to set.
     */
    public void setCustomerClass( String value ) {
        this.customerClass = value;
    }
    

    
    /**
     * Get method for contractDemand field.
     */
    public BigDecimal getContractDemand() {
        return this.contractDemand;
    }
    
    /**
     * Set method for contractDemand.
     * @params value to set.
     */
    public void setContractDemand( BigDecimal value ) {
        this.contractDemand = value;
    }
    

    
    /**
     * Get method for contrDemandUnit field.
     */
    public String getContrDemandUnit() {
        return this.contrDemandUnit;
    }
    
    /**
     * Set method for contrDemandUnit.
     * @params value to set.
     */
    public void setContrDemandUnit( String value ) {
        this.contrDemandUnit = value;
    }
    

    
    /**
     * Get method for sanctionLoad field.
     */
    public BigDecimal getSanctionLoad() {
        return this.sanctionLoad;
    }
    
    /**
     * Set method for sanctionLoad.
     * @params value to set.
     */
    public void setSanctionLoad( BigDecimal value ) {
        this.sanctionLoad = value;
    }
    

    
    /**
     * Get method for sanLoadUnit field.
     */
    public String getSanLoadUnit() {
        return this.sanLoadUnit;
    }
    
    /**
     * Set method for sanLoadUnit.
     * @params value to set.
     */
    public void setSanLoadUnit( String value ) {
        this.sanLoadUnit = value;
    }
    

    
    /**
     * Get method for connectioLoad field.
     */
    public BigDecimal getConnectioLoad() {
        return this.connectioLoad;
    }
    
    /**
     * Set method for connectioLoad.
     * @params value to set.
     */
    public void setConnectioLoad( BigDecimal value ) {
        this.connectioLoad = value;
    }
    

    
    /**
     * Get method for connLoadUnit field.
     */
    public String getConnLoadUnit() {
        return this.connLoadUnit;
    }
    
    /**
     * Set method for connLoadUnit.
     * @params value to set.
     */
    public void setConnLoadUnit( String value ) {
        this.connLoadUnit = value;
    }
    

    
    /**
     * Get method for startDate field.
     */
    public Date getStartDate() {
        return this.startDate;
    }
    
    /**
     * Set method for startDate.
     * @params value to set.
     */
    public void setStartDate( Date value ) {
        this.startDate = value;
    }
    

    
    /**
     * Get method for address1 field.
     */
    public String getAddress1() {
        return this.address1;
    }
    
    /**
     * Set method for address1.
     * @params value to set.
     */
    public void setAddress1( String value ) {
        this.address1 = value;
    }
    

    
    /**
     * Get method for phone field.
     */
    public String getPhone() {
        return this.phone;
    }
    
    /**
     * Set method for phone.
     * @params value to set.
     */
    public void setPhone( String value ) {
        this.phone = value;
    }
    

    
    /**
     * Get method for city field.
     */
    public String getCity() {
        return this.city;
    }
    
    /**
     * Set method for city.
     * @params value to set.
     */
    public void setCity( String value ) {
        this.city = value;
    }
    

    
    /**
     * Get method for postal field.
     */
    public String getPostal() {
        return this.postal;
    }
    
    /**
     * Set method for postal.
     * @params value to set.
     */
    public void setPostal( String value ) {
        this.postal = value;
    }
    

    
    /**
     * Get method for measurementType field.
     */
    public String getMeasurementType() {
        return this.measurementType;
    }
    
    /**
     * Set method for measurementType.
     * @params value to set.
     */
    public void setMeasurementType( String value ) {
        this.measurementType = value;
    }
    

    
    /**
     * Get method for model field.
     */
    public String getModel() {
        return this.model;
    }
    
    /**
     * Set method for model.
     * @params value to set.
     */
    public void setModel( String value ) {
        this.model = value;
    }
    

    
    /**
     * Get method for protocol field.
     */
    public String getProtocol() {
        return this.protocol;
    }
    
    /**
     * Set method for protocol.
     * @params value to set.
     */
    public void setProtocol( String value ) {
        this.protocol = value;
    }
    

    
    /**
     * Get method for intCtRatio field.
     */
    public String getIntCtRatio() {
        return this.intCtRatio;
    }
    
    /**
     * Set method for intCtRatio.
     * @params value to set.
     */
    public void setIntCtRatio( String value ) {
        this.intCtRatio = value;
    }
    

    
    /**
     * Get method for intPtRatio field.
     */
    public String getIntPtRatio() {
        return this.intPtRatio;
    }
    
    /**
     * Set method for intPtRatio.
     * @params value to set.
     */
    public void setIntPtRatio( String value ) {
        this.intPtRatio = value;
    }
    

    
    /**
     * Get method for extCtRatio field.
     */
    public String getExtCtRatio() {
        return this.extCtRatio;
    }
    
    /**
     * Set method for extCtRatio.
     * @params value to set.
     */
    public void setExtCtRatio( String value ) {
        this.extCtRatio = value;
    }
    

    
    /**
     * Get method for extPtRatio field.
     */
    public String getExtPtRatio() {
        return this.extPtRatio;
    }
    
    /**
     * Set method for extPtRatio.
     * @params value to set.
     */
    public void setExtPtRatio( String value ) {
        this.extPtRatio = value;
    }
    

    
    /**
     * Get method for baudRate field.
     */
    public String getBaudRate() {
        return this.baudRate;
    }
    
    /**
     * Set method for baudRate.
     * @params value to set.
     */
    public void setBaudRate( String value ) {
        this.baudRate = value;
    }
    

    
    /**
     * Get method for effectiveDateTime field.
     */
    public DateTime getEffectiveDateTime() {
        return this.effectiveDateTime;
    }
    
    /**
     * Set method for effectiveDateTime.
     * @params value to set.
     */
    public void setEffectiveDateTime( DateTime value ) {
        this.effectiveDateTime = value;
    }
    

    
    /**
     * Get method for removalDateTime field.
     */
    public DateTime getRemovalDateTime() {
        return this.removalDateTime;
    }
    
    /**
     * Set method for removalDateTime.
     * @params value to set.
     */
    public void setRemovalDateTime( DateTime value ) {
        this.removalDateTime = value;
    }
    

    
    /**
     * Get method for mtrUsageType field.
     */
    public String getMtrUsageType() {
        return this.mtrUsageType;
    }
    
    /**
     * Set method for mtrUsageType.
     * @params value to set.
     */
    public void setMtrUsageType( String value ) {
        this.mtrUsageType = value;
    }
    

    
    /**
     * Get method for servicePointStatus field.
     */
    public HibernatePOJOLookup getServicePointStatus() {
        return this.servicePointStatus;
    }
    
    /**
     * Set method for servicePointStatus.
     * @params value to set.
     */
    public void setServicePointStatus( HibernatePOJOLookup value ) {
        // Stores the lookup reference as passed; no mapping to ServicePointStatusLookup happens
        // here.
        this.servicePointStatus = value;
    }
    

    
    /**
     * Get method for recordType field.
     */
    public String getRecordType() {
        return this.recordType;
    }
    
    /**
     * Set method for recordType.
     * @params value to set.
     */
    public void setRecordType( String value ) {
        this.recordType = value;
    }
    

    
    /**
     * Get method for statusFlag field.
     */
    public String getStatusFlag() {
        return this.statusFlag;
    }
    
    /**
     * Set method for statusFlag.
     * @params value to set.
     */
    public void setStatusFlag( String value ) {
        this.statusFlag = value;
    }
    

    
    /**
     * Get method for binderType field.
     */
    public String getBinderType() {
        return this.binderType;
    }
    
    /**
     * Set method for binderType.
     * @params value to set.
     */
    public void setBinderType( String value ) {
        this.binderType = value;
    }
    

    
    /**
     * Get method for creationDateTime field.
     */
    public DateTime getCreationDateTime() {
        return this.creationDateTime;
    }
    
    /**
     * Set method for creationDateTime.
     * @params value to set.
     */
    public void setCreationDateTime( DateTime value ) {
        this.creationDateTime = value;
    }
    

    
    /**
     * Get method for account field.
     * @return Account_POJO
     */
    public Account_POJO getAccount(){
        return this.account;
    }

    /**
     * Set method for account field.
     * @param theValue - The Account_POJO to set
     */
    public void setAccount(Account_POJO theValue) {
        // Stores the reference only, with no check that the account is non-null or persisted.
        this.account = theValue;
    }
    
    
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints only the key. For example, an id with value 000000000001 shows as "Entity: "
        // followed by whatever that id's toString returns.
        StringBuilder bld = new StringBuilder("Entity: ").append(this.id.toString());
        return bld.toString();
    }
    
}
