package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.ExtractPrmFlagLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Page maintenance for CmSbmExtrPrm. Each final override casts the generic framework arguments to
 * this entity's own types and hands them to a protected overload of the same name. Subclasses
 * override those typed overloads, not the final ones.
 */
abstract class CmSbmExtrPrmMaintenance_Gen extends EntityPageMaintenance<com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm> {

    /**
     * Row field names are the column names. EXTR_PRM_ID is the same key field that CmSbmExtrPrm_Id
     * reports from getFieldName, so renaming one side breaks the match.
     */
    public interface STRUCTURE {
         StringRowField BATCH_CD = new StringRowField("BATCH_CD");
         StringRowField BATCH_JOB_ID = new StringRowField("BATCH_JOB_ID");
         BigIntegerRowField BATCH_NBR = new BigIntegerRowField("BATCH_NBR");
         StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");
         StringRowField ENCRYPT_SW = new StringRowField("ENCRYPT_SW");
         DateTimeRowField EXTR_DT = new DateTimeRowField("EXTR_DT");
         LookupRowField<com.norritec.cm.api.lookup.ExtractPrmFlagLookup> EXTR_PRM_FLG = new LookupRowField("EXTR_PRM_FLG");
         StringRowField EXTR_PRM_ID = new StringRowField("EXTR_PRM_ID");
         BigIntegerRowField EXTR_VERSION = new BigIntegerRowField("EXTR_VERSION");
         StringRowField GRP_CD = new StringRowField("GRP_CD");
         StringRowField HDR_SW = new StringRowField("HDR_SW");
         StringRowField MACHINE_ID = new StringRowField("MACHINE_ID");
         BigIntegerRowField MAX_EXTR_CNT = new BigIntegerRowField("MAX_EXTR_CNT");
         StringRowField OUT_FILE_NAME = new StringRowField("OUT_FILE_NAME");
         StringRowField OUT_FILE_PATH = new StringRowField("OUT_FILE_PATH");
         DateTimeRowField PRM_CREATION_DTTM = new DateTimeRowField("PRM_CREATION_DTTM");
         StringRowField RE_EXTR_SW = new StringRowField("RE_EXTR_SW");
         StringRowField SDO_ID = new StringRowField("SDO_ID");
         StringRowField USER_ID = new StringRowField("USER_ID");
         /**
          * The header carries only the key field, EXTR_PRM_ID.
          */
         interface HEADER {
             StringHeaderField EXTR_PRM_ID = new StringHeaderField("EXTR_PRM_ID");
         }
    }

    /**
     * No default values are declared here.
     */
    public interface DEFAULTS {
    }

    /**
     * This is the callback that allows you to execute processing required after a entity is read.
     *
     * @param targetElement
     * @param sourceEntity
     */
    @Override
    protected final void afterReadRoot( DataElement targetElement, BusinessEntity sourceEntity ){
        // The cast throws ClassCastException if the framework passes an entity that is not a
        // CmSbmExtrPrm.
        afterReadRoot( targetElement, (com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm)sourceEntity);
    }

    /**
     * This is the callback that allows you to execute processing required before a entity change is applied.
     *
     * @param sourceElement
     * @param newDTO
     * @param originalEntity
     */
    @Override
    protected final void beforeChangeRoot( DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity ){
        // Both casts must hold: the DTO must be a CmSbmExtrPrm_DTO and the entity a CmSbmExtrPrm,
        // or a ClassCastException is raised before any subclass code runs.
        beforeChangeRoot( sourceElement, (CmSbmExtrPrm_DTO)newDTO, (com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm)originalEntity);
    }

    /**
     * This is the callback that allows you to execute processing required after a entity change is applied.
     *
     * @param sourceElement
     * @param targetEntity
     */
    @Override
    protected final void afterChangeRoot( DataElement sourceElement, BusinessEntity targetEntity ){
        afterChangeRoot( sourceElement, (com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm)targetEntity);
    }

    /**
     * This is the callback that allows you to execute processing required before a entity add is applied.
     *
     * @param sourceElement
     * @param newDTO
     */
    @Override
    protected final void beforeAddRoot( DataElement sourceElement, DataTransferObject newDTO ){
        beforeAddRoot( sourceElement, (CmSbmExtrPrm_DTO)newDTO);
    }

    /**
     * This is the callback that allows you to execute processing required after a entity add is applied.
     *
     * @param sourceElement
     * @param newEntity
     */
    @Override
    protected final void afterAddRoot( DataElement sourceElement, BusinessEntity newEntity ){
        afterAddRoot( sourceElement, (com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm)newEntity);
    }

    /**
     * This is the callback that allows you to execute processing required when a entity delete is occurring.
     *
     * @param sourceElement
     * @param targetEntity
     */
    @Override
    protected final void aboutToDeleteRoot( DataElement sourceElement, BusinessEntity targetEntity ){
        aboutToDeleteRoot( sourceElement, (com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm)targetEntity);
    }

    /**
     * This is the callback that allows you to create a copy of an entity.
     *
     * @param original
     * @param newIdFields
     * @param newId
     * @param childDefinition
     * @return
     */
    @Override
    protected final com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm copyEntityRoot( com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm original, Map<String, Object> newIdFields, EntityId<? super com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm> newId, DataElementDefinition childDefinition ) {
        // The new id must be a CmSbmExtrPrm_Id. A different EntityId implementation fails the
        // cast.
        return copyEntityRoot( original, newIdFields, (CmSbmExtrPrm_Id)newId, childDefinition);
    }

    /**
     * This is the callback that allows you to execute processing required after a entity is read.
     *
     * @param targetElement
     * @param sourceCmSbmExtrPrm
     */
    protected void afterReadRoot( DataElement targetElement,com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm sourceCmSbmExtrPrm) {
        // Does nothing by default. Override it to post-process the element after a read.
        return;
    }

    /**
     * This is the callback that allows you to execute processing required before a entity change is applied.
     *
     * @param sourceElement
     * @param newDTO
     * @param originalCmSbmExtrPrm
     */
    protected void beforeChangeRoot( DataElement sourceElement,CmSbmExtrPrm_DTO newDTO,com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm originalCmSbmExtrPrm) {
        // Does nothing by default. This hook runs before the change is applied, so it can still
        // inspect or adjust the new DTO against the original entity.
        return;
    }

    /**
     * This is the callback that allows you to execute processing required after a entity change is applied.
     *
     * @param sourceElement
     * @param targetCmSbmExtrPrm
     */
    protected void afterChangeRoot( DataElement sourceElement,com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm targetCmSbmExtrPrm) {
        // Does nothing by default. Override it to act on the entity after a change.
        return;
    }

    /**
     * This is the callback that allows you to execute processing required before a entity add is applied.
     *
     * @param sourceElement
     * @param newDTO
     */
    protected void beforeAddRoot( DataElement sourceElement,CmSbmExtrPrm_DTO newDTO) {
        // Does nothing by default. Override it to inspect or adjust the DTO before an add.
        return;
    }

    /**
     * This is the callback that allows you to execute processing required after a entity add is applied.
     *
     * @param sourceElement
     * @param newCmSbmExtrPrm
     */
    protected void afterAddRoot( DataElement sourceElement,com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm newCmSbmExtrPrm) {
        // Does nothing by default. Override it to act on the newly added entity.
        return;
    }

    /**
     * This is the callback that allows you to execute processing required when a entity delete is occurring.
     *
     * @param sourceElement
     * @param targetCmSbmExtrPrm
     */
    protected void aboutToDeleteRoot( DataElement sourceElement,com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm targetCmSbmExtrPrm) {
        // Does nothing by default. Override it to act before a delete goes ahead.
        return;
    }

    /**
     * This is the callback that allows you to create a copy of an entity.
     *
     * @param originalCmSbmExtrPrm
     * @param newIdFields
     * @param newId
     * @param childDefinition
     * @return
     */
    protected com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm copyEntityRoot( com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm originalCmSbmExtrPrm,  Map<String, Object> newIdFields, CmSbmExtrPrm_Id newId, DataElementDefinition childDefinition ) {
        // The default copy delegates to privateCopyEntity and casts its result back to
        // CmSbmExtrPrm. An override that skips this call takes over the whole copy.
        return (com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm)privateCopyEntity(originalCmSbmExtrPrm, newIdFields, newId, childDefinition);
    }

}
