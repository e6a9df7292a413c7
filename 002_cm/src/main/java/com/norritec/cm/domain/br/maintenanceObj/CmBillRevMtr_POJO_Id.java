/*
 * Composite key for a bill revision meter. It pairs a parent bill revision, held both as an object
 * and as that object's id, with a meter id that is checked and upper-cased on entry. It also tells
 * its framework base the entity name and which property names make up the key.
 */
package com.norritec.cm.domain.br.maintenanceObj;

public class CmBillRevMtr_POJO_Id  extends com.norritec.base.api.datatypes.HibernatePOJOCompositeId {
    
    private  com.norritec.cm.domain.br.maintenanceObj.CmBillRev_POJO _billRevision_;
    
    private  com.norritec.cm.domain.br.maintenanceObj.CmBillRev_POJO_Id _billRevision_Id;
    
    private  String _meter;
    


    public CmBillRev_POJO getBillRevision_() {
        return _billRevision_;
    }

    /**
     * Keeps the stored id in step with the object, so a null revision clears both.
     */
    protected void setBillRevision_(CmBillRev_POJO aValue) {
        _billRevision_ = aValue;
        if(aValue == null) {
            _billRevision_Id = null;
        } else {
            _billRevision_Id = aValue.getId();
        }
        
    }
    
    /**
     * Sets only the id and leaves the revision object as it was, so the two can then disagree.
     */
    protected void setBillRevision_Id(CmBillRev_POJO_Id id) {
    	_billRevision_Id = id;
    	
    }

    public CmBillRev_POJO_Id getBillRevision_Id() {
        return _billRevision_Id;
    }
    
    
    
    /**
    * Validates and formats the meter id, stored in upper case.
    */
    protected void setMeter( String value  ) {
        // The base class check gets the column name and a length limit of 10.
        _meter = validateAndFormatStringComponent("MTR_ID                        ",value, 10);
        // A null from the check passes through unchanged; any other value is upper-cased, so a
        // returned "ab12" is kept as "AB12".
        _meter = _meter == null ? null : _meter.toUpperCase();
    }

    public String getMeter() {
        return _meter;
    }
    
    public CmBillRevMtr_POJO_Id() {
    }
    
    /**
    * This method returns the correct entity name for this entity
    *
    */
    public String getEntityName() {
        return "cmBillRevMtr";
    }
   
    public String[] getManyToOneProperties() {
        // Names the id property rather than the object, so the link to the parent is carried by
        // the revision id.
        return  new String[] {"billRevision_Id"};
    }
    
    /**
    * This method returns an array of all the entity's simple-typed  
    * properties
    */
    public String[] getSimpleProperties() {
        // Each call returns a new array.
        return  new String[] {"meter"};
        
    }
    
}
