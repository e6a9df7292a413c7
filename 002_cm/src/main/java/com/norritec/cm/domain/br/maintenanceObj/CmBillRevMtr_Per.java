/*
 * Persists a bill revision meter entity whose key joins a parent bill revision and a meter id.
 * Reads go through verifyFreshState, which the constructor primes, while setters write fields
 * directly. getDTO copies every field plus the version into a transfer object.
 * setAbstractDTOValues runs the reverse path: it snapshots the old values, runs add-or-change
 * preparation, updates the backend through a persistence strategy shared by all instances, then
 * copies the new values in. getOwningLists ties the entity to its parent's meter list.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.api.lookup.MeterStatusLookup;

public abstract class CmBillRevMtr_Per extends CmBillRevMtr_Impl implements CmBillRevMtr, com.norritec.base.support.api.FrameworkBusinessEntity  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr  >  {

    private  com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id id;
    
    private  String badgeNumber;
    
    private  String servicePointId;
    
    private  MeterStatusLookup meterStatus;
    
    private  String newMtrStatus;
    
    private  String billRevMtrEx1;
    
    /**
     * Static, so the first instance that asks fixes the strategy for the whole class.
     */
    private  static com.norritec.base.support.api.PersistenceStrategy _persistenceStrategy;


    public CmBillRevMtr_Per() {
        
        //
        // Store information used later to verify that the entity is in a fresh state
        //
        storePersistentFreshnessInfo(this);
    }

    public  com.norritec.base.support.api.PersistenceStrategy getPersistenceStrategy() {
        if (_persistenceStrategy  == null) {
            
            // Determined once and shared by all instances
            _persistenceStrategy = determinePersistenceStrategy(this);
        }
        return _persistenceStrategy;
    }
    
    
     public  com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id getId() {
        return id;
    }
    
    public void setId(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id newId) {
        id = newId;
    }

    
    /**
     * Each getter checks freshness before returning; the setters skip that check.
     */
    public String getBadgeNumber() {
            verifyFreshState();
            return badgeNumber;
    }
    public void setBadgeNumber( String value) {
        this.badgeNumber = value;
    }

    
    
    
    public String getServicePointId() {
            verifyFreshState();
            return servicePointId;
    }
    public void setServicePointId( String value) {
        this.servicePointId = value;
    }

    
    
    
    public MeterStatusLookup getMeterStatus() {
            verifyFreshState();
            return meterStatus;
    }
    public void setMeterStatus( MeterStatusLookup value) {
        this.meterStatus = value;
    }

    
    
    
    public String getNewMtrStatus() {
            verifyFreshState();
            return newMtrStatus;
    }
    public void setNewMtrStatus( String value) {
        this.newMtrStatus = value;
    }

    
    
    
    public String getBillRevMtrEx1() {
            verifyFreshState();
            return billRevMtrEx1;
    }
    public void setBillRevMtrEx1( String value) {
        this.billRevMtrEx1 = value;
    }

    
    
    
    
    
    public void setDTO(com.norritec.base.api.DataTransferObject<com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr> dto) {
        setDTOEtc(dto);
    }

    /**
     * Builds a new snapshot on each call; the version comes from getVersion, not from a field of
     * this class.
     */
    public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_DTO getDTO() {
        verifyFreshState();
        com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_DTO dto = new com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_DTO();
        dto.setId(id);
        dto.setBadgeNumber(badgeNumber);
        dto.setServicePointId(servicePointId);
        dto.setMeterStatus(meterStatus);
        dto.setNewMtrStatus(newMtrStatus);
        dto.setBillRevMtrEx1(billRevMtrEx1);
        dto.setVersion(getVersion());
        
        return dto;
    }


    public String entityName() {
        return "cmBillRevMtr";
    }
    
    /**
     * Both fetch helpers need a key to be set, since they call getId() with no null check.
     */
    public com.norritec.cm.domain.br.maintenanceObj.CmBillRev fetchIdBillRevision_() {
        return getId().getBillRevision_();
    }
    
    public String fetchIdMeter() {
        return getId().getMeter();
    }
    
    
    
    @Override
    public final java.util.List  <  com.norritec.base.api.SimpleEntityList  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr  >  >  getOwningLists()
    {
        //The only potential owner is the bill revision, which may be null
        final java.util.List  <  com.norritec.base.api.SimpleEntityList  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr  >  >  owners  =  new java.util.ArrayList  <  com.norritec.base.api.SimpleEntityList  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr  >  >  ();
        
        com.norritec.cm.domain.br.maintenanceObj.CmBillRev myCmBillRev  =  getId().getBillRevision_();
        if (myCmBillRev  !=  null)
        {
            // Only the parent's meter list is added, so the result holds zero or one list.
            owners.add(myCmBillRev.getMtrs());
        }
        
        return  owners;

    }
    
    public com.norritec.base.api.DataTransferObject<com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr> setAbstractDTOValues (com.norritec.base.api.DataTransferObject<com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr> newDto) {
        
        // A DTO of any other type fails this cast with ClassCastException.
        CmBillRevMtr_DTO dto = (CmBillRevMtr_DTO) newDto;
        
        
        
        // An entity with no key, or with a key whose isNull is true, counts as new.
        boolean beingAdded = (id == null || id.isNull());
        
        verifyFreshState();
        
        com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession)getSession();
		// The old snapshot is taken only for a change with change handling on; on add, or with
		// handling disabled, the method returns null.
		if (!beingAdded  &&  !frameworkSession.isChangeHandlingDisabled())
        {
            oldDTO = getDTO();
        }
        
        // Preparation sees the new DTO before the backend is updated or any field here changes.
        performPrepareAddOrChange(beingAdded, this, newDto);

        com.norritec.base.support.api.PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        persistenceStrategy.updatePersistentBackendForChange(dto);

        
        // Freshness is checked again after the backend update and before any field is overwritten.
        verifyFreshState();
        
        com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id proposedId = dto.getId();
        
        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto())
        {
            // A missing proposed key is passed on as CmBillRevMtr_Id.NULL, so the check always
            // gets a non-null id.
            validateIdOnAdd(entityName(), proposedId == null ? CmBillRevMtr_Id.NULL : proposedId);
        }

        // When the strategy says no, no field or version here changes, and only the old snapshot
        // comes back.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
        {
        	// A null-like key is stored as null, so a later call treats this entity as new again.
        	id = proposedId == null || proposedId.isNull() ? null : (CmBillRevMtr_Id) proposedId;

            badgeNumber = dto.getBadgeNumber();

            servicePointId = dto.getServicePointId();
            
            meterStatus = dto.getMeterStatus();
            
            newMtrStatus = dto.getNewMtrStatus();

            billRevMtrEx1 = dto.getBillRevMtrEx1();
            
            
            // The version is taken from the DTO last, after all values are copied.
            touchVersion(dto.getVersion());
        }

        return oldDTO;
        
    }
    
    
}
