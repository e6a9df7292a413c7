package com.norritec.cm.domain.br.maintenanceObj;

/**
* This is the interface definition of a list of all objects related to the 
* same foreign key to CmBillRev entity.
* 
*/
public  interface CmBillRevMtrs   extends com.norritec.base.api.SimpleEntityList  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr  >
     {

    public com.norritec.cm.domain.br.maintenanceObj.CmBillRev getOwner() ;

    public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_DTO newChildDTO();
    
    /**
     * Creates a child whose id combines the owner's id with the given meter, then adds it to this
     * list.
     */
    public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr add(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_DTO dto, String meter);
    
    public boolean add(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr element);
    
    public boolean remove(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr element);
    
    /**
     * Removal by id, which is resolved to its entity.
     */
    public boolean remove(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id id);

     }
