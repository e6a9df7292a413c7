/*
 * Adapts the framework's untyped page-maintenance callbacks to hooks typed for the CmSbmLog
 * entity, its CmSbmLog_DTO and its CmSbmLog_Id. Each final override casts its BusinessEntity,
 * DataTransferObject or EntityId arguments and forwards them to a protected overload of the same
 * name. Subclasses customise behaviour by overriding those typed overloads. By default the typed
 * hooks do nothing, and the typed copy delegates to privateCopyEntity. STRUCTURE lists the row and
 * header field names the page exchanges. CmSBMLogMaintObj overrides none of the hooks, so it keeps
 * these defaults.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmSBMLogMaintObj_Gen extends EntityPageMaintenance<CmSbmLog> {

   
	/**
	 * Field-name constants for the page's row data, one per column the page exposes, each built
	 * from its upper-case name string; callers read and write DataElement values through these
	 * rather than raw strings.
	 */
	public interface STRUCTURE {
    
        StringRowField BATCH_CD = new StringRowField ("BATCH_CD");
        DateTimeRowField BATCH_DTTM = new DateTimeRowField ("BATCH_DTTM");
        StringRowField BATCH_ID = new StringRowField ("BATCH_ID");
        StringRowField BATCH_USER_ID = new StringRowField ("BATCH_USER_ID");
        StringRowField CIS_DIVISION = new StringRowField ("CIS_DIVISION");
        StringRowField ERROR_FLG = new StringRowField ("ERROR_FLG");
        StringRowField FILE_ID = new StringRowField ("FILE_ID");
        StringRowField FILE_NAME = new StringRowField ("FILE_NAME");
        StringRowField MACHINE_ID = new StringRowField ("MACHINE_ID");
        StringRowField PAY_MODE = new StringRowField ("PAY_MODE");
        BigIntegerRowField SBM_BILL_COUNT = new BigIntegerRowField ("SBM_BILL_COUNT");
        StringRowField SDO = new StringRowField ("SDO");
        
        /**
         * FILE_ID appears twice: as a row field in STRUCTURE and as a header field here, so header
         * and row lookups use separate constants with the same name string.
         */
        public static interface HEADER {
            
            StringHeaderField FILE_ID = new StringHeaderField ("FILE_ID");
        }
    }

    /**
     * Declares no constants, so no default field values are supplied here.
     */
    public static interface DEFAULTS {
    } 

    /**
     * The cast is what selects the typed overload; without it the call would resolve to this same
     * method and recurse forever. A source entity that is not a CmSbmLog fails here with a
     * ClassCastException before any hook runs.
     */
    @Override
    protected final void afterReadRoot(final DataElement targetElement, final BusinessEntity sourceEntity) {
        this.afterReadRoot(targetElement, (CmSbmLog) sourceEntity);
    }
    
    @Override
    protected final void beforeChangeRoot(final DataElement sourceElement, final DataTransferObject newDTO,
        final BusinessEntity originalEntity) {
        this.beforeChangeRoot(sourceElement, (CmSbmLog_DTO) newDTO, (CmSbmLog) originalEntity);
    }

    @Override
    protected final void afterChangeRoot(final DataElement sourceElement, final BusinessEntity targetEntity) {
        this.afterChangeRoot(sourceElement, (CmSbmLog) targetEntity);
    }
    
    @Override
    protected final void beforeAddRoot(final DataElement sourceElement, final DataTransferObject newDTO) {
        this.beforeAddRoot(sourceElement, (CmSbmLog_DTO) newDTO);
    }

    @Override
    protected final void afterAddRoot(final DataElement sourceElement, final BusinessEntity newEntity) {
        this.afterAddRoot(sourceElement, (CmSbmLog) newEntity);
        }
    
    @Override
    protected final void aboutToDeleteRoot(final DataElement sourceElement, final BusinessEntity targetEntity) {
        this.aboutToDeleteRoot(sourceElement, (CmSbmLog) targetEntity);
    }
    
    /**
     * The cast of newId to CmSbmLog_Id picks the typed overload below, so an id of any other
     * EntityId type fails with a ClassCastException before copying starts.
     */
    @Override
    protected final CmSbmLog copyEntityRoot(final CmSbmLog original,
        final Map<String, Object> newIdFields, final EntityId<? super CmSbmLog> newId,
        final DataElementDefinition childDefinition) {
        return this.copyEntityRoot(original,  newIdFields, (CmSbmLog_Id) newId, childDefinition);
    }
    
    /**
     * Empty by default; this and the other typed hooks below are the points a subclass overrides,
     * and none of them is required.
     */
    protected void afterReadRoot(final DataElement targetElement, final CmSbmLog sourceCmSbmLog) {
        
    }
    
    protected void beforeChangeRoot(final DataElement sourceElement, final CmSbmLog_DTO newDTO,
            final CmSbmLog originalCmSbmLog) {
        
    }
    
    protected void afterChangeRoot(final DataElement sourceElement, final CmSbmLog targetCmSbmLog) {
        
    }
    
    protected void beforeAddRoot(final DataElement sourceElement, final CmSbmLog_DTO newDTO) {
        
    }
    
    protected void afterAddRoot(final DataElement sourceElement, final CmSbmLog newCmSbmLog) {
        
    }
    
    protected void aboutToDeleteRoot(final DataElement sourceElement, final CmSbmLog targetCmSbmLog) {
        
    }
    
    /**
     * Default copy hands every argument to the inherited privateCopyEntity unchanged and casts the
     * result back to CmSbmLog; an override that skips this call also skips that copy.
     */
    protected CmSbmLog copyEntityRoot(final CmSbmLog originalCmSbmLog, final Map<String, Object> newIdFields,
            final CmSbmLog_Id newId, final DataElementDefinition childDefinition) {
        return (CmSbmLog) this.privateCopyEntity(originalCmSbmLog, newIdFields, newId,
            childDefinition);
    }
}
