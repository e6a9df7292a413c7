package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.MeterReaderStatLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/* package */abstract class CmCmriMtrReaderMasterMaintenance_Gen extends EntityPageMaintenance<CmCmriMtrReaderMaster> {
    
    /**
     * Names of the page fields for this maintenance. MTR_RD_TRANSAC_ID appears both as a row field
     * and in HEADER; the other names match columns of the entity's properties.
     */
    public interface STRUCTURE {
        StringRowField COMMENTS = new StringRowField("COMMENTS");
        
        StringRowField CREATED_USER_ID = new StringRowField("CREATED_USER_ID");
        
        DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
        
        DateRowField EFFDT = new DateRowField("EFFDT");
        
        StringRowField METER_READER_ID = new StringRowField("METER_READER_ID");
        
        StringRowField METER_READER_NAME = new StringRowField("METER_READER_NAME");
        
        LookupRowField<MeterReaderStatLookup> METER_READER_STAT = new LookupRowField("METER_READER_STAT");
        
        StringRowField MTR_RD_TRANSAC_ID = new StringRowField("MTR_RD_TRANSAC_ID");
        
        StringRowField RETIRED_USER_ID = new StringRowField("RETIRED_USER_ID");
        
        DateTimeRowField RETIRE_DTTM = new DateTimeRowField("RETIRE_DTTM");
        
        StringRowField SDO_ID = new StringRowField("SDO_ID");
        
        interface HEADER {
            
            StringHeaderField MTR_RD_TRANSAC_ID = new StringHeaderField("MTR_RD_TRANSAC_ID");
        }
    }
    
    /**
     * No default values are defined for this maintenance.
     */
    public interface DEFAULTS {
    }
    
    /**
     * This method allows additional changes to be performed when reading the root entity of this maintenance object.
     */
    protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
        // The final framework-typed overloads only cast and forward to the typed hooks below.
        // Subclasses override only the typed versions.
        afterReadRoot(targetElement, (CmCmriMtrReaderMaster) sourceEntity);
    }
    
    /**
     * This method allows additional changes to be performed before changing the root entity of this maintenance object.
     */
    protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
        // A DTO or entity of another type fails here with ClassCastException before the hook runs.
        beforeChangeRoot(sourceElement, (CmCmriMtrReaderMaster_DTO) newDTO, (CmCmriMtrReaderMaster) originalEntity);
    }
    
    /**
     * This method allows additional changes to be performed when changing the root entity of this maintenance object.
     */
    protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeRoot(sourceElement, (CmCmriMtrReaderMaster) targetEntity);
    }
    
    /**
     * This method allows additional changes to be performed before adding the root entity of this maintenance object.
     */
    protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
        beforeAddRoot(sourceElement, (CmCmriMtrReaderMaster_DTO) newDTO);
    }
    
    /**
     * This method allows additional changes to be performed when adding the root entity of this maintenance object.
     */
    protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
        afterAddRoot(sourceElement, (CmCmriMtrReaderMaster) newEntity);
    }
    
    /**
     * This method allows additional changes to be performed when deleting the root entity of this maintenance object.
     */
    protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        // The typed hook runs while the entity still exists, so its fields can still be read.
        aboutToDeleteRoot(sourceElement, (CmCmriMtrReaderMaster) targetEntity);
    }
    
    /**
     * This method allows additional changes to be performed when copying the root entity of this maintenance object.
     */
    protected final CmCmriMtrReaderMaster copyEntityRoot(CmCmriMtrReaderMaster original, Map<String, Object> newIdFields, EntityId<? super CmCmriMtrReaderMaster> newId, DataElementDefinition childDefinition) {
        // The parameter accepts any id of a super type, but it is cast to
        // CmCmriMtrReaderMaster_Id, so another id type fails here.
        return copyEntityRoot(original, newIdFields, (CmCmriMtrReaderMaster_Id) newId, childDefinition);
    }
    
    /**
     * Additional custom processing to perform when reading the root entity.
     */
    protected void afterReadRoot(DataElement targetElement, CmCmriMtrReaderMaster sourceCmCmriMtrReaderMaster) {
    }
    
    /**
     * Additional custom processing to perform before changing the root entity.
     */
    protected void beforeChangeRoot(DataElement sourceElement, CmCmriMtrReaderMaster_DTO newDTO, CmCmriMtrReaderMaster originalCmCmriMtrReaderMaster) {
    }
    
    /**
     * Additional custom processing to perform when changing the root entity.
     */
    protected void afterChangeRoot(DataElement sourceElement, CmCmriMtrReaderMaster targetCmCmriMtrReaderMaster) {
    }
    
    /**
     * Additional custom processing to perform before adding the root entity.
     */
    protected void beforeAddRoot(DataElement sourceElement, CmCmriMtrReaderMaster_DTO newDTO) {
    }
    
    /**
     * Additional custom processing to perform when adding the root entity.
     */
    protected void afterAddRoot(DataElement sourceElement, CmCmriMtrReaderMaster newCmCmriMtrReaderMaster) {
    }
    
    /**
     * Additional custom processing to perform when about to delete the root entity.
     */
    protected void aboutToDeleteRoot(DataElement sourceElement, CmCmriMtrReaderMaster targetCmCmriMtrReaderMaster) {
    }
    
    /**
     * Additional custom processing to perform when copying the root entity.
     */
    protected CmCmriMtrReaderMaster copyEntityRoot(CmCmriMtrReaderMaster originalCmCmriMtrReaderMaster, Map<String, Object> newIdFields, CmCmriMtrReaderMaster_Id newId, DataElementDefinition childDefinition) {
        // The default copy delegates to privateCopyEntity. An override that does not call it must
        // build the copy itself.
        return (CmCmriMtrReaderMaster) privateCopyEntity(originalCmCmriMtrReaderMaster, newIdFields, newId, childDefinition);
    }
}
