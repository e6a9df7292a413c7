/*
 * Adapts the generic page-maintenance hooks of EntityPageMaintenance to the CmAmrReqDwn types.
 * Each final override receives base types, casts them to CmAmrReqDwn, CmAmrReqDwn_DTO or
 * CmAmrReqDwn_Id, and calls the typed protected hook of the same name. Those hooks do nothing by
 * default, except copyEntityRoot, which copies through privateCopyEntity. A subclass changes
 * behavior by overriding the typed hooks, since the final ones cannot be overridden. STRUCTURE
 * names the data-element fields of a row and of the header.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * This class provides the copy/add/update/delete and read of a CM Amr Request Download entity.
 */
abstract class CmAmrReqDwnMaintObj_Gen extends EntityPageMaintenance<CmAmrReqDwn> {

    public interface DEFAULTS {
    }

    /**
     * Row field names match the column names in CmAmrReqDwn.EntityProperties except REQ_ID and
     * SP_ID. The field kinds follow the property kinds: DateRowField for the two window dates,
     * DateTimeRowField for CRE_DTTM and READ_DTTM, and StringRowField for the rest.
     */
    public interface STRUCTURE {
        public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");

        public static final StringRowField AMR_CMRI_FLG = new StringRowField("AMR_CMRI_FLG");

        public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");

        public static final StringRowField BATCH_JOB_ID = new StringRowField("BATCH_JOB_ID");

        public static final StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");

        public static final StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");

        public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

        public static final StringRowField DWNLD_ID = new StringRowField("DWNLD_ID");

        public static final StringRowField FINAL_BILL_FLG = new StringRowField("FINAL_BILL_FLG");

        public static final StringRowField GRP_CD = new StringRowField("GRP_CD");

        public static final StringRowField MFG_CD = new StringRowField("MFG_CD");

        public static final StringRowField MTR_ID = new StringRowField("MTR_ID");

        public static final StringRowField OUTMSG_ID = new StringRowField("OUTMSG_ID");

        public static final StringRowField PRE_CHK_ID = new StringRowField("PRE_CHK_ID");

        public static final DateTimeRowField READ_DTTM = new DateTimeRowField("READ_DTTM");

        public static final StringRowField REMARK = new StringRowField("REMARK");

        public static final StringRowField REQ_DWNLD_STATUS = new StringRowField("REQ_DWNLD_STATUS");

        public static final StringRowField REQ_ID = new StringRowField("REQ_ID");

        public static final StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");

        public static final StringRowField SP_ID = new StringRowField("SP_ID");

        public static final DateRowField WIN_END_DT = new DateRowField("WIN_END_DT");

        public static final DateRowField WIN_START_DT = new DateRowField("WIN_START_DT");

        /**
         * REQ_ID appears both as a row field above and as this header field.
         */
        public interface HEADER {
            public static final StringHeaderField REQ_ID = new StringHeaderField("REQ_ID");

        }
    }

    @Override
    protected final void afterReadRoot(final DataElement targetElement, final BusinessEntity sourceEntity) {
        // The cast throws ClassCastException if sourceEntity is not a CmAmrReqDwn; the same holds
        // for every cast in these final overrides.
        afterReadRoot(targetElement, (CmAmrReqDwn) sourceEntity);
    }

    @Override
    protected final void beforeChangeRoot(final DataElement sourceElement, final DataTransferObject newDTO,
            final BusinessEntity originalEntity) {
        // Passes both the incoming DTO and originalEntity to the typed hook, each cast to its
        // typed form.
        beforeChangeRoot(sourceElement, (CmAmrReqDwn_DTO) newDTO,
                (CmAmrReqDwn) originalEntity);
    }

    @Override
    protected final void afterChangeRoot(final DataElement sourceElement, final BusinessEntity targetEntity) {
        afterChangeRoot(sourceElement, (CmAmrReqDwn) targetEntity);
    }

    @Override
    protected final void beforeAddRoot(final DataElement sourceElement, final DataTransferObject newDTO) {
        // Only a DTO is available at this point, so no entity is passed; afterAddRoot is the hook
        // that receives the new entity.
        beforeAddRoot(sourceElement, (CmAmrReqDwn_DTO) newDTO);
    }

    @Override
    protected final void afterAddRoot(final DataElement sourceElement, final BusinessEntity newEntity) {
        afterAddRoot(sourceElement, (CmAmrReqDwn) newEntity);
    }

    @Override
    protected final void aboutToDeleteRoot(final DataElement sourceElement, final BusinessEntity targetEntity) {
        aboutToDeleteRoot(sourceElement, (CmAmrReqDwn) targetEntity);
    }

    @Override
    protected final CmAmrReqDwn copyEntityRoot(final CmAmrReqDwn original,
            final Map<String, Object> newIdFields, final EntityId<? super CmAmrReqDwn> newId,
            final DataElementDefinition childDefinition) {
        // newId is cast down to CmAmrReqDwn_Id, so an id of another entity type fails with
        // ClassCastException.
        return copyEntityRoot(original, newIdFields, (CmAmrReqDwn_Id) newId, childDefinition);
    }

    /**
     * Does nothing by default; a subclass overrides it to act on the element and entity passed in.
     * The hooks below follow the same rule.
     */
    protected void afterReadRoot(DataElement targetElement, CmAmrReqDwn target) {

    }

    protected void beforeChangeRoot(DataElement sourceElement, CmAmrReqDwn_DTO dto, CmAmrReqDwn original) {

    }

    protected void afterChangeRoot(DataElement sourceElement, CmAmrReqDwn target) {

    }

    protected void beforeAddRoot(DataElement sourceElement, CmAmrReqDwn_DTO dto) {

    }

    protected void afterAddRoot(DataElement sourceElement, CmAmrReqDwn target) {

    }

    protected void aboutToDeleteRoot(DataElement sourceElement, CmAmrReqDwn target) {

    }

    protected CmAmrReqDwn copyEntityRoot(CmAmrReqDwn original, Map<String, Object> newIdFields,
            CmAmrReqDwn_Id newId, DataElementDefinition childDefinition) {
        // Default copy: privateCopyEntity does the work and its result is cast back to
        // CmAmrReqDwn. An override replaces this copy entirely unless it calls super.
        return (CmAmrReqDwn) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

}
