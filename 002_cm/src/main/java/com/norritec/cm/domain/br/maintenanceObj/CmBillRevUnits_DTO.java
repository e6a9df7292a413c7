/*
 * Carries the values of a bill revision units record between callers and the entity, with the key
 * held by the base class. Every text field starts as an empty string and both unit amounts start
 * at zero, so an unset field reads as one of those defaults, not as null. Only billRevUnitsEx1 is
 * run through a length check on entry.
 */
package com.norritec.cm.domain.br.maintenanceObj;

public  class CmBillRevUnits_DTO    extends com.norritec.base.support.impl.AbstractDataTransferObject  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits  >   implements  com.norritec.base.api.Versioned    {
    
    /**
     * Starts at 0 until it is set.
     */
    private long version;
    private  String badgeNumber  =  "";
    private  String meterConfigurationId  =  "";
    private  String unitOfMeasure  =  "";
    private  String timeOfUse  =  "";
    private  com.ibm.icu.math.BigDecimal debitUnits  =  com.ibm.icu.math.BigDecimal.ZERO;
    private  com.ibm.icu.math.BigDecimal crUnits  =  com.ibm.icu.math.BigDecimal.ZERO;
    private  String billRevUnitsEx1  =  "";

    public  String entityName() {
        return "cmBillRevUnits";
    }

    public  com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits_Id getId() {
        // The key lives in the base class and is cast to this entity's key type here.
        return (com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits_Id) getAbstractId();
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long aLong) {
        version = aLong;
    }

    public String getBadgeNumber() {
        return badgeNumber;
    }

    public void setBadgeNumber( String value) {
        // Stored as given with no length check, as are the other setters except billRevUnitsEx1.
        badgeNumber = value;
    }

    
    
    
    public String getMeterConfigurationId() {
        return meterConfigurationId;
    }

    public void setMeterConfigurationId( String value) {
        meterConfigurationId = value;
    }

    
    
    
    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure( String value) {
        unitOfMeasure = value;
    }

    
    
    
    public String getTimeOfUse() {
        return timeOfUse;
    }

    public void setTimeOfUse( String value) {
        timeOfUse = value;
    }

    
    
    
    public com.ibm.icu.math.BigDecimal getDebitUnits() {
        return debitUnits;
    }

    public void setDebitUnits( com.ibm.icu.math.BigDecimal value) {
        debitUnits = value;
    }

    
    
    
    public com.ibm.icu.math.BigDecimal getCrUnits() {
        return crUnits;
    }

    public void setCrUnits( com.ibm.icu.math.BigDecimal value) {
        crUnits = value;
    }

    
    
    
    public String getBillRevUnitsEx1() {
        return billRevUnitsEx1;
    }

    public void setBillRevUnitsEx1( String value) {
        // Passed through modifyVarCharString with the property name and a limit of 12, which
        // matches that column's length in the entity metadata.
        billRevUnitsEx1 = modifyVarCharString("billRevUnitsEx1", value, 12);
    }

    
    
    

    public  com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits newEntity() {
        // The base class builds the entity, and it is cast to this entity type.
        return (com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits) abstractNewEntity();
    }
}
