/*
 * Adapts the generic page maintenance callbacks to the cmGisUpdErrors entity. Each final method
 * takes the framework's general types, casts them to CmGisUpdErrors, CmGisUpdErrors_DTO or
 * CmGisUpdErrors_Id, and forwards to a typed overload with the same name. Those overloads are
 * empty here, except copyEntityRoot, which calls privateCopyEntity. Subclasses such as
 * CmGisUpdErrorsMo can override the typed overloads to add steps at read, add, change, delete and
 * copy. STRUCTURE names the row and header fields the page exchanges.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Package-private and abstract, so it cannot be instantiated and only classes in this package can
 * extend it.
 */
@SuppressWarnings("unused")
abstract class CmGisUpdErrorsMo_Gen extends EntityPageMaintenance<CmGisUpdErrors> {

    
    // Row Field Names
    public static interface STRUCTURE {

                        /**
                         * These row field names match the column names in the CmGisUpdErrors
                         * metadata; for example, SP_ID corresponds to servicePointId.
                         */
                        public static final StringRowField BATCHID = new StringRowField("BATCHID");
                        public static final StringRowField FEEDERID = new StringRowField("FEEDERID");
                        public static final StringRowField DTRGISID = new StringRowField("DTRGISID");
                        public static final StringRowField POLEGISID = new StringRowField("POLEGISID");
                        public static final StringRowField SUBSTATIONCODE = new StringRowField("SUBSTATIONCODE");
                        public static final StringRowField BINDERNUMBER = new StringRowField("BINDERNUMBER");
                        public static final StringRowField LEGACY_ACCOUNTNUMBER = new StringRowField("LEGACY_ACCOUNTNUMBER");
                        public static final StringRowField GROUPCODE = new StringRowField("GROUPCODE");
                        /**
                         * SUBDIVCODE_CCB and MIGRATIONDATE are the only row fields that are not
                         * strings, in line with the BigInteger and Date types of their entity
                         * properties.
                         */
                        public static final BigIntegerRowField SUBDIVCODE_CCB = new BigIntegerRowField("SUBDIVCODE_CCB");
                        public static final StringRowField GISID = new StringRowField("GISID");
                        public static final StringRowField GIS_ACCT_ID = new StringRowField("GIS_ACCT_ID");
                        public static final StringRowField GIS_ERROR_ID = new StringRowField("GIS_ERROR_ID");
                        public static final StringRowField TOWNCODE = new StringRowField("TOWNCODE");
                        public static final DateRowField MIGRATIONDATE = new DateRowField("MIGRATIONDATE");
                        public static final StringRowField DTRCODE = new StringRowField("DTRCODE");
                        public static final StringRowField SP_ID = new StringRowField("SP_ID");
                        public static final StringRowField GIS_STATUS = new StringRowField("GIS_STATUS");
                        public static final StringRowField REMARK = new StringRowField("REMARK");

            /**
             * GIS_ERROR_ID is also declared as a row field above; here it is declared as a header
             * field.
             */
            public interface HEADER {
                  public static final StringHeaderField GIS_ERROR_ID = new StringHeaderField("GIS_ERROR_ID");
            }
    }

    /**
     * Declares no default values.
     */
    public static interface DEFAULTS {
    	
    	}

    protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
          
        // The cast picks the typed overload. Without it, the call would resolve to this same final
        // method and recurse forever. An entity of the wrong type fails here with
        // ClassCastException.
        afterReadRoot(targetElement, (CmGisUpdErrors) sourceEntity);
    }
    
    protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,              
            BusinessEntity originalEntity) {
        // Same cast-and-forward pattern as afterReadRoot, applied to both the incoming DTO and the
        // original entity.
        beforeChangeRoot(sourceElement, 
                        (CmGisUpdErrors_DTO) newDTO, (CmGisUpdErrors) originalEntity);
    }
    
    protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeRoot(sourceElement, (CmGisUpdErrors) targetEntity);
    }
    
    protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
        beforeAddRoot(sourceElement, (CmGisUpdErrors_DTO) newDTO);
    }
    
    protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
        afterAddRoot(sourceElement, (CmGisUpdErrors) newEntity);
    }
    
    protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        aboutToDeleteRoot(sourceElement, (CmGisUpdErrors) targetEntity);
    }
    
    protected final CmGisUpdErrors copyEntityRoot(CmGisUpdErrors original, Map<String, Object> newIdFields, EntityId<? super CmGisUpdErrors> newId, DataElementDefinition childDefinition) {
    	// The id is narrowed to CmGisUpdErrors_Id before forwarding, so a subclass overriding the
    	// typed copyEntityRoot receives a typed id.
    	return copyEntityRoot(original, newIdFields, (CmGisUpdErrors_Id)newId, childDefinition);
    }

    /**
     * Empty hook, reached only through the final afterReadRoot above; a subclass overrides it to
     * work on the page data for the entity just read.
     */
    protected void afterReadRoot(DataElement targetElement, CmGisUpdErrors sourceCmGisUpdErrors) {
        
    }
    
    /**
     * This change hook and the add and delete hooks below are also empty, so the base maintenance
     * runs with no extra steps unless a subclass overrides them.
     */
    protected void beforeChangeRoot(DataElement sourceElement, CmGisUpdErrors_DTO newDTO,
            CmGisUpdErrors originalCmGisUpdErrors) {
        
    }
    
    protected void afterChangeRoot(DataElement sourceElement, CmGisUpdErrors targetCmGisUpdErrors) {
        
    }
    
    protected void beforeAddRoot(DataElement sourceElement, CmGisUpdErrors_DTO newDTO) {
        
    }
    
    protected void afterAddRoot(DataElement sourceElement, CmGisUpdErrors newCmGisUpdErrors) {
        
    }
    
    protected void aboutToDeleteRoot(DataElement sourceElement, CmGisUpdErrors targetCmGisUpdErrors) {
        
    }
    
    /**
     * The default copy delegates to privateCopyEntity and casts the result back to CmGisUpdErrors.
     */
    protected CmGisUpdErrors copyEntityRoot(CmGisUpdErrors originalCmGisUpdErrors, Map<String, Object> newIdFields, CmGisUpdErrors_Id newId, DataElementDefinition childDefinition) {
    	return (CmGisUpdErrors) privateCopyEntity(originalCmGisUpdErrors, newIdFields, newId, childDefinition);
    }
    
    
    
}
