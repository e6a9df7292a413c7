/*
 * Adapts the framework's generic page-maintenance callbacks to the CmBinderUpdate entity. The
 * framework calls the final overrides with untyped entities and DTOs; each casts them to
 * CmBinderUpdate, CmBinderUpdate_DTO or CmBinderUpdate_Id and forwards them to a same-named typed
 * hook. Those hooks do nothing by default, so a subclass changes behaviour by overriding only the
 * typed versions. STRUCTURE names the fields that a service row and header carry for this entity.
 */
package com.norritec.cm.domain.binderUpdt.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * The purpose of this object is to store data from property binder update program .
 * 
 */
abstract class cmBinderUpd_Gen extends EntityPageMaintenance<CmBinderUpdate> {
    /**
     * Each constant binds a field name to a typed row field. The Java type of each field matches
     * what it holds: DATE_PROC is a date, the two MR_CYC_RTE_SEQ fields are BigInteger, and all
     * the rest are strings.
     */
    static public interface STRUCTURE {
        public static final StringRowField DT_GIS_ID = new StringRowField("DT_GIS_ID");
        public static final StringRowField FEEDER_ID = new StringRowField("FEEDER_ID");
        public static final StringRowField SUB_STATION_ID = new StringRowField("SUB_STATION_ID");
        public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
        public static final StringRowField ACCESS_GRP_CD = new StringRowField("ACCESS_GRP_CD");
        public static final StringRowField ACCT_STATUS_FLG = new StringRowField("ACCT_STATUS_FLG");
        public static final StringRowField BINDER_NEW = new StringRowField("BINDER_NEW");
        public static final StringRowField BINDER_OLD = new StringRowField("BINDER_OLD");
        public static final DateRowField DATE_PROC = new DateRowField("DATE_PROC");
        public static final StringRowField ERROR_FLG = new StringRowField("ERROR_FLG");
        public static final StringRowField GRP_CD_NEW = new StringRowField("GRP_CD_NEW");
        public static final StringRowField GRP_CD_OLD = new StringRowField("GRP_CD_OLD");
        public static final StringRowField MR_CYC_CD_NEW = new StringRowField("MR_CYC_CD_NEW");
        public static final StringRowField MR_CYC_CD_OLD = new StringRowField("MR_CYC_CD_OLD");
        public static final BigIntegerRowField MR_CYC_RTE_SEQ_NEW = new BigIntegerRowField("MR_CYC_RTE_SEQ_NEW");
        public static final BigIntegerRowField MR_CYC_RTE_SEQ_OLD = new BigIntegerRowField("MR_CYC_RTE_SEQ_OLD");
        public static final StringRowField MR_RTE_CD_NEW = new StringRowField("MR_RTE_CD_NEW");
        public static final StringRowField MR_RTE_CD_OLD = new StringRowField("MR_RTE_CD_OLD");
        public static final StringRowField MR_SEQ_NEW = new StringRowField("MR_SEQ_NEW");
        public static final StringRowField MR_SEQ_OLD = new StringRowField("MR_SEQ_OLD");
        /**
         * REQUEST_ID is declared here as a row field and again in HEADER as a header field, so the
         * same name appears at both levels.
         */
        public static final BigIntegerRowField REQUEST_ID = new BigIntegerRowField("REQUEST_ID");
        public static final StringRowField SDONEW = new StringRowField("SDONEW");
        public static final StringRowField SDOOLD = new StringRowField("SDOOLD");
        public static final StringRowField TOWN_NEW = new StringRowField("TOWN_NEW");
        public static final StringRowField TOWN_OLD = new StringRowField("TOWN_OLD");
        public static final StringRowField USER_FIELD10 = new StringRowField("USER_FIELD10");
        public static final StringRowField USER_FIELD5 = new StringRowField("USER_FIELD5");
        public static final StringRowField USER_FIELD6 = new StringRowField("USER_FIELD6");
        public static final StringRowField USER_FIELD7 = new StringRowField("USER_FIELD7");
        public static final StringRowField USER_FIELD8 = new StringRowField("USER_FIELD8");
        public static final StringRowField USER_FIELD9 = new StringRowField("USER_FIELD9");
        
        /**
         * Only REQUEST_ID is declared at header level; all the other fields belong to the row.
         */
        static public interface HEADER {
            public static final BigIntegerHeaderField REQUEST_ID = new BigIntegerHeaderField("REQUEST_ID");
        }
    }
    
    /**
     * This interface is empty, so no default values are declared for this maintenance.
     */
    static public interface DEFAULTS {
    }
            
    /**
     * The method is final so that subclasses cannot replace the casting bridge; they override the
     * typed afterReadRoot below instead.
     */
    @Override
    final protected void afterReadRoot(DataElement dataElement, BusinessEntity businessEntity) {
        afterReadRoot(dataElement, (CmBinderUpdate) businessEntity);
    }
    
    @Override
    final protected void beforeChangeRoot(DataElement dataElement, DataTransferObject dataTransferObject,
            BusinessEntity businessEntity) {
        // The casts assume the framework passes this entity's own DTO and entity types. Any other
        // type would raise ClassCastException before the typed hook runs.
        beforeChangeRoot(dataElement, (CmBinderUpdate_DTO) dataTransferObject, (CmBinderUpdate) businessEntity);
    }
    
    @Override
    final protected void afterChangeRoot(DataElement dataElement, BusinessEntity businessEntity) {
        afterChangeRoot(dataElement, (CmBinderUpdate) businessEntity);
    }
    
    @Override
    final protected void beforeAddRoot(DataElement dataElement, DataTransferObject dataTransferObject) {
        // On add there is no entity yet, so only the DTO is cast and passed on.
        beforeAddRoot(dataElement, (CmBinderUpdate_DTO) dataTransferObject);
    }
    
    @Override
    final protected void afterAddRoot(DataElement dataElement, BusinessEntity businessEntity) {
        afterAddRoot(dataElement, (CmBinderUpdate) businessEntity);
    }
    
    @Override
    final protected void aboutToDeleteRoot(DataElement dataElement, BusinessEntity businessEntity) {
        aboutToDeleteRoot(dataElement, (CmBinderUpdate) businessEntity);
    }
    
    /**
     * Narrows newId from the generic EntityId bound to CmBinderUpdate_Id, so the typed copy hook
     * receives the concrete id type.
     */
    @Override
    final protected CmBinderUpdate copyEntityRoot(CmBinderUpdate businessEntity, Map<String, Object> nullableValues,
            EntityId<? super CmBinderUpdate> newId, DataElementDefinition allDefinition) {
        return copyEntityRoot(businessEntity, nullableValues, (CmBinderUpdate_Id) newId, allDefinition);
    }
    
    /**
     * The default is a no-op; a subclass overrides it to act once a CmBinderUpdate has been read.
     */
    protected void afterReadRoot(DataElement dataElement, CmBinderUpdate businessEntity) {
        
    }
    
    /**
     * The parameter here is named originalEntity: it is the entity as it stood before the change,
     * while the DTO holds the proposed values.
     */
    protected void beforeChangeRoot(DataElement dataElement, CmBinderUpdate_DTO dataTransferObject,
            CmBinderUpdate originalEntity) {
        
    }
    
    protected void afterChangeRoot(DataElement dataElement, CmBinderUpdate businessEntity) {
        
    }
    
    protected void beforeAddRoot(DataElement dataElement, CmBinderUpdate_DTO dataTransferObject) {
        
    }
    
    protected void afterAddRoot(DataElement dataElement, CmBinderUpdate businessEntity) {
        
    }
    
    /**
     * The hook runs before the delete; the default adds no checks.
     */
    protected void aboutToDeleteRoot(DataElement dataElement, CmBinderUpdate businessEntity) {
        
    }
    
    /**
     * By default the typed copy hook delegates to privateCopyEntity with the same arguments.
     * Overriding it changes how copies are built, for example which values are cleared through
     * nullableValues.
     */
    protected CmBinderUpdate copyEntityRoot(CmBinderUpdate businessEntity, Map<String, Object> nullableValues,
            CmBinderUpdate_Id newId, DataElementDefinition allDefinition) {
        // The result of privateCopyEntity is cast back to CmBinderUpdate, so that copy is expected
        // to return this entity type.
        return (CmBinderUpdate) privateCopyEntity(businessEntity, nullableValues, newId, allDefinition);
    }
}
