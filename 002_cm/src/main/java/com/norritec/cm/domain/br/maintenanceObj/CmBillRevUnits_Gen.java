/*
 * Gives the bill revision units entity its base behavior from the framework, while every accessor,
 * both setDTO overloads, getDTO and getOwningLists throw UnsupportedOperationException. A subclass
 * must override each of these with real field access. Any that is left alone fails at run time the
 * first time it is called, not at compile time. thisEntity is the one working method, returning
 * this object as the entity interface type.
 */
package com.norritec.cm.domain.br.maintenanceObj;

    public  abstract  class CmBillRevUnits_Gen    extends com.norritec.base.support.api.AbstractBusinessEntity  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits  >   {
    
    protected com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits thisEntity() {
        // The cast works only for a subclass that also implements CmBillRevUnits; otherwise it
        // throws ClassCastException.
        return (com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits) this;
    }
    
    public  com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits_Id getId()    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    

    public String getBadgeNumber()    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    

    public String getMeterConfigurationId()    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    

    public String getUnitOfMeasure()    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    

    public String getTimeOfUse()    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    

    public com.ibm.icu.math.BigDecimal getDebitUnits()    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    

    public com.ibm.icu.math.BigDecimal getCrUnits()    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    

    public String getBillRevUnitsEx1()    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    



    /**
     * Takes the concrete DTO type; the generic overload below is a separate method, so each needs
     * its own override.
     */
    public void setDTO(com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public  com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public  void setDTO(com.norritec.base.api.DataTransferObject  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits  >  dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * Until overridden, callers that ask for owning lists get this exception rather than an empty
     * list.
     */
    public java.util.List  <  com.norritec.base.api.SimpleEntityList  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits  >  >  getOwningLists() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
