/*
 * Binds a CmSbmDwnLog row to its framework session. The row has no fields beyond its composite
 * key, so getDTO copies only the id and setAbstractDTOValues only replaces it.
 * setAbstractDTOValues returns the prior DTO on updates when change handling is on. The parent
 * CmSbmExecLog and the path are both read through the key, and getOwningLists links the row to the
 * parent's CmSbmDwnLogs list.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

public class CmSbmDwnLog_Per extends CmSbmDwnLog_Impl implements CmSbmDwnLog, FrameworkBusinessEntity<CmSbmDwnLog> {

   	public CmSbmDwnLog_Per() {
        super();
                
        storePersistentFreshnessInfo(this);
    }
    
    @SuppressWarnings("unchecked")
	public CmSbmDwnLog_Id getId() {
        // The cast needs the private id to be a CmSbmDwnLog_Id or null.
        return (CmSbmDwnLog_Id) getPrivateId();
    }
    
    public void setId(CmSbmDwnLog_Id newId) {
        setPrivateId(newId);
    }
        
    public void setDTO(DataTransferObject<CmSbmDwnLog> dto) {            
        setDTOEtc(dto);
    }
    
    public CmSbmDwnLog_DTO getDTO() {
        verifyFreshState();
        CmSbmDwnLog_DTO dto = new CmSbmDwnLog_DTO(); 
        // Only the key is copied, because the key holds all of this entity's data.
        dto.setId(getId());

        return dto;
    }
        
    public String entityName() {
         return "cmSbmDwnLog";
    }

    public CmSbmExecLog fetchIdSbmExecLog() {
    	// Needs a non-null id; CmSbmDwnLog_Id looks the parent up lazily.
    	return getId().getSbmExecLog();
    }
    
    public String fetchIdSbmAbsFilePath() {
    	return getId().getSbmAbsFilePath();
    }
    
    @SuppressWarnings({ "unchecked", "rawtypes" })
	public final List<SimpleEntityList<CmSbmDwnLog>> getOwningLists() {
        
        List<SimpleEntityList<CmSbmDwnLog>> owners = new ArrayList<SimpleEntityList<CmSbmDwnLog>>();
        
        //List if not null
        CmSbmExecLog myCmSbmExecLog = getId().getSbmExecLog();
        // The result holds zero or one owner list and stays empty when the id resolves no parent.
        if (myCmSbmExecLog != null) {
        	owners.add(myCmSbmExecLog.getCmSbmDwnLogs());
        }
        
        return owners;  
    }
    
    //DTO to Impl
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public DataTransferObject<CmSbmDwnLog> setAbstractDTOValues(DataTransferObject<CmSbmDwnLog> newDto) {
        
        CmSbmDwnLog_DTO dto = (CmSbmDwnLog_DTO) newDto;
        
        //Set initial variables
        Id id = getPrivateId();
        // For example, a fresh instance whose private id is null counts as an add, so no snapshot
        // is taken and null is returned.
        boolean beingAdded = (id == null || id.isNull());
        verifyFreshState();
        CmSbmDwnLog_DTO oldDTO = null;
        //Stores old DTO if update
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // The snapshot is taken before the id is replaced below, and is skipped for adds or when
        // change handling is disabled.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
        
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // Runs the shared middle step with this type's NULL key before the id is changed.
        privateSetAbstractDTOValuesMiddle(beingAdded, CmSbmDwnLog_Id.NULL, dto, persistenceStrategy);

        //Sets the id based on the input dto
        Id proposedId = dto.getId();
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            if (proposedId != null && !proposedId.isNull()) {
                id = proposedId;
            } else {
               // A null-valued proposed id is stored as null, so the row counts as being added on
               // the next call.
               id = null;
            }
            setPrivateId(id);
            
        }
            
        return oldDTO;   
        
    }
    
   
}
