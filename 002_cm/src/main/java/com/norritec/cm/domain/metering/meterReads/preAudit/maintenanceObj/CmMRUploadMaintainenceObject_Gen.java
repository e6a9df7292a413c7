/*
 * Maintains a page built around one upload header entity and its single child list CM_MR_UP_DTLS.
 * The framework calls the final overrides with generic BusinessEntity, DataTransferObject and
 * EntityId arguments. Each override casts them to the header or detail types and forwards to a
 * protected overload of the same name. That overload is either empty or does the default copy, so
 * a subclass adds behavior by overriding only the typed overloads. List callbacks check the list
 * name first, route only CM_MR_UP_DTLS through a private casting bridge, and send any other name
 * to invalidList.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The type argument fixes CmMrUpHdr as the root entity, which is why every root callback can cast
 * its BusinessEntity argument to CmMrUpHdr. An object of another type would throw
 * ClassCastException at that cast.
 */
abstract class CmMRUploadMaintainenceObject_Gen extends EntityPageMaintenance<CmMrUpHdr> {
    /**
     * Fields declared in an interface are implicitly public static final, so each row-field
     * constant is one shared instance reached as STRUCTURE.NAME. The strings are the field names
     * the page reads and writes.
     */
    public interface STRUCTURE {
        public final StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");
        public final StringRowField GRP_CD = new StringRowField("GRP_CD");
        public final StringRowField OUTMSG_ID = new StringRowField("OUTMSG_ID");
        public final BigIntegerRowField TOT_REC_UP = new BigIntegerRowField("TOT_REC_UP");
        public final StringRowField UPLD_STATUS = new StringRowField("UPLD_STATUS");
        public final StringRowField UPLOAD_ID = new StringRowField("UPLOAD_ID");
        public final DateRowField WIN_END_DT = new DateRowField("WIN_END_DT");
        public final DateRowField WIN_START_DT = new DateRowField("WIN_START_DT");

        /**
         * The header carries only UPLOAD_ID, the same field name that appears on the root and on
         * each detail row.
         */
        public interface HEADER {
            public final StringHeaderField UPLOAD_ID = new StringHeaderField("UPLOAD_ID");
        }

        /**
         * The name constant holds the same text that the dispatch methods below compare with
         * listName. Renaming the list means changing both, or every callback for it falls into
         * invalidList.
         */
        public interface list_CM_MR_UP_DTLS {
            public final ServiceListConstant name = new ServiceListConstant("CM_MR_UP_DTLS");
            public final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
            public final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
            public final StringRowField MR_SOURCE_CD = new StringRowField("MR_SOURCE_CD");
            public final StringRowField MTR_ID = new StringRowField("MTR_ID");
            /**
             * The constructor call is raw. The declared type argument MeterStatusLookup is what
             * callers see when they read this field.
             */
            public final LookupRowField<MeterStatusLookup> MTR_STATUS_FLG = new LookupRowField("MTR_STATUS_FLG");
            public final StringRowField OPER_NAME = new StringRowField("OPER_NAME");
            public final StringRowField READER_REM_CD = new StringRowField("READER_REM_CD");
            public final DateTimeRowField READ_DTTM = new DateTimeRowField("READ_DTTM");
            public final BigDecimalRowField REG_READ_KVA = new BigDecimalRowField("REG_READ_KVA");
            public final BigDecimalRowField REG_READ_KVAH = new BigDecimalRowField("REG_READ_KVAH");
            public final BigDecimalRowField REG_READ_KW = new BigDecimalRowField("REG_READ_KW");
            public final BigDecimalRowField REG_READ_KWH = new BigDecimalRowField("REG_READ_KWH");
            public final StringRowField UPD_STATUS = new StringRowField("UPD_STATUS");
            public final StringRowField UPLOAD_ID = new StringRowField("UPLOAD_ID");
        }
    }

    public interface DEFAULTS {
    }

    /**
     * Root callbacks are final, so a subclass cannot replace the cast step; it overrides the typed
     * overload further down instead.
     */
    @Override
    final protected void afterReadRoot(final DataElement targetElement, final BusinessEntity sourceEntity) {
        afterReadRoot(targetElement, (CmMrUpHdr) sourceEntity);
    }

    @Override
    final protected void beforeChangeRoot(final DataElement sourceElement, final DataTransferObject newDTO,
            final BusinessEntity originalEntity) {
        // The DTO is cast to CmMrUpHdr_DTO and the original entity to CmMrUpHdr before the typed
        // hook sees them.
        beforeChangeRoot(sourceElement, (CmMrUpHdr_DTO) newDTO, (CmMrUpHdr) originalEntity);
    }

    @Override
    final protected void afterChangeRoot(final DataElement sourceElement, final BusinessEntity targetEntity) {
        afterChangeRoot(sourceElement, (CmMrUpHdr) targetEntity);
    }

    @Override
    final protected void beforeAddRoot(final DataElement sourceElement, final DataTransferObject newDTO) {
        beforeAddRoot(sourceElement, (CmMrUpHdr_DTO) newDTO);
    }

    @Override
    final protected void afterAddRoot(final DataElement sourceElement, final BusinessEntity newEntity) {
        afterAddRoot(sourceElement, (CmMrUpHdr) newEntity);
    }

    @Override
    final protected void aboutToDeleteRoot(final DataElement sourceElement, final BusinessEntity targetEntity) {
        aboutToDeleteRoot(sourceElement, (CmMrUpHdr) targetEntity);
    }

    @Override
    final protected CmMrUpHdr copyEntityRoot(final CmMrUpHdr original, final Map<String, Object> newIdFields,
            final EntityId<? super CmMrUpHdr> newId, final DataElementDefinition childDefinition) {
        // The generic EntityId is narrowed to CmMrUpHdr_Id; the other arguments pass through
        // unchanged.
        return copyEntityRoot(original, newIdFields, (CmMrUpHdr_Id) newId, childDefinition);
    }

    /**
     * Empty by default: the typed root hooks from here through aboutToDeleteRoot do nothing unless
     * a subclass overrides them. Reading, changing, adding and deleting the root then run only the
     * framework's own steps.
     */
    protected void afterReadRoot(final DataElement targetElement, final CmMrUpHdr sourceCmMrUpHdr) {
    }

    protected void beforeChangeRoot(final DataElement sourceElement, final CmMrUpHdr_DTO newDTO,
            final CmMrUpHdr originalCmMrUpHdr) {
    }

    protected void afterChangeRoot(final DataElement sourceElement, final CmMrUpHdr targetCmMrUpHdr) {
    }

    protected void beforeAddRoot(final DataElement sourceElement, final CmMrUpHdr_DTO newDTO) {
    }

    protected void afterAddRoot(final DataElement sourceElement, final CmMrUpHdr newCmMrUpHdr) {
    }

    protected void aboutToDeleteRoot(final DataElement sourceElement, final CmMrUpHdr targetCmMrUpHdr) {
    }

    /**
     * Unlike the other root hooks, this one has a body: it hands the work to privateCopyEntity and
     * casts the result. An override that still wants the default copy must call super.
     */
    protected CmMrUpHdr copyEntityRoot(final CmMrUpHdr originalCmMrUpHdr, final Map<String, Object> newIdFields,
            final CmMrUpHdr_Id newId, final DataElementDefinition childDefinition) {
        return (CmMrUpHdr) privateCopyEntity(originalCmMrUpHdr, newIdFields, newId, childDefinition);
    }

    @Override
    final protected void afterPopulateElement(final DataElement targetElement, final String listName,
            final BusinessEntity sourceEntity) {
        // The literal is the receiver of equals, so a null listName yields false and goes to
        // invalidList instead of throwing NullPointerException; every dispatch method below
        // follows this same pattern.
        if ("CM_MR_UP_DTLS".equals(listName)) {
            afterPopulateElement_CM_MR_UP_DTLS(targetElement, sourceEntity);
        } else {
            invalidList(listName);
        }
    }

    @Override
    final protected void beforeChangeElement(final DataElement element, final String listName,
            final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
        if ("CM_MR_UP_DTLS".equals(listName)) {
            beforeChangeElement_CM_MR_UP_DTLS(element, sourceDto, originalEntity);
        } else {
            invalidList(listName);
        }
    }

    @Override
    final protected void beforeAddElement(final DataElement sourceElement, final String listName,
            final DataTransferObject newDto) {
        if ("CM_MR_UP_DTLS".equals(listName)) {
            beforeAddElement_CM_MR_UP_DTLS(sourceElement, newDto);
        } else {
            invalidList(listName);
        }
    }

    @Override
    final protected void afterChangeElement(final DataElement element, final String listName,
            final BusinessEntity entity) {
        if ("CM_MR_UP_DTLS".equals(listName)) {
            afterChangeElement_CM_MR_UP_DTLS(element, entity);
        } else {
            invalidList(listName);
        }
    }

    @Override
    final protected void afterAddElement(final DataElement sourceElement, final String listName,
            final BusinessEntity targetEntity) {
        if ("CM_MR_UP_DTLS".equals(listName)) {
            afterAddElement_CM_MR_UP_DTLS(sourceElement, targetEntity);
        } else {
            invalidList(listName);
        }
    }

    @Override
    final protected void aboutToDeleteElement(final DataElement sourceElement, final String listName,
            final EntityId targetId) {
        if ("CM_MR_UP_DTLS".equals(listName)) {
            aboutToDeleteElement_CM_MR_UP_DTLS(sourceElement, targetId);
        } else {
            invalidList(listName);
        }
    }

    @Override
    final protected void afterPopulateList(final String listName, final ItemList<DataElement> targetList,
            final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
        if ("CM_MR_UP_DTLS".equals(listName)) {
            afterPopulateList_CM_MR_UP_DTLS(targetList, sourceList, sourceListParent);
        } else {
            invalidList(listName);
        }
    }

    @Override
    final protected void bindListQuery(final String listName, final BindableQuery query,
            final BusinessEntity parentEntity) {
        if ("CM_MR_UP_DTLS".equals(listName)) {
            bindListQuery_CM_MR_UP_DTLS(query, parentEntity);
        } else {
            invalidList(listName);
        }
    }

    @Override
    final protected void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner,
            final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName) {
        if ("CM_MR_UP_DTLS".equals(listName)) {
            copyList_CM_MR_UP_DTLS(originalOwner, newOwner, parentIdFields, listDef);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Generic in E, so the caller gets back the same entity type it passed in.
     */
    @Override
    final protected <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields,
            final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName) {
        if ("CM_MR_UP_DTLS".equals(listName)) {
            return copyEntity_CM_MR_UP_DTLS(original, newIdFields, newId, childDefinition);
        } else {
            // If invalidList returns instead of throwing, the method falls through to return null,
            // so callers of copyEntity can receive null for an unknown list.
            invalidList(listName);
            return null;
        }
    }

    @Override
    final protected void afterSaveList(final String listName, final ItemList<DataElement> sourceList,
            final SimpleEntityList entityList, final BusinessEntity parentEntity) {
        if ("CM_MR_UP_DTLS".equals(listName)) {
            afterSaveList_CM_MR_UP_DTLS(sourceList, entityList, parentEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Every call, whatever the list name, is sent to invalidList. CM_MR_UP_DTLS has no branch
     * here, unlike in the dispatch methods above.
     */
    @Override
    final protected void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
            final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef,
            final ListLastInfo lastInfo) {
        final String listName = itemList.getName();
        invalidList(listName);
    }

    /**
     * As with createList, every list name goes straight to invalidList.
     */
    @Override
    final protected void saveList(final String listName, final DataElement sourceParentElement,
            final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
            final ItemList<DataElement> theList) {
        invalidList(listName);
    }

    /**
     * Private bridges like this one cast the generic list and parent to CmMrUpHdrCmMrUpDtls and
     * CmMrUpHdr, then call the protected method with the same name. Java selects that overload
     * because the arguments now have the narrower types.
     */
    private void afterPopulateList_CM_MR_UP_DTLS(final ItemList<DataElement> targetList,
            final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
        afterPopulateList_CM_MR_UP_DTLS(targetList, (CmMrUpHdrCmMrUpDtls) sourceList, (CmMrUpHdr) sourceListParent);
    }

    protected void afterPopulateList_CM_MR_UP_DTLS(final ItemList<DataElement> targetList,
            final CmMrUpHdrCmMrUpDtls cmMrUpDtls, final CmMrUpHdr sourceCmMrUpHdr) {
    }

    private void copyList_CM_MR_UP_DTLS(final BusinessEntity originalOwner, final BusinessEntity newOwner,
            final Map<String, Object> parentIdFields, final ListDefinition listDef) {
        copyList_CM_MR_UP_DTLS((CmMrUpHdr) originalOwner, (CmMrUpHdr) newOwner, parentIdFields, listDef);
    }

    /**
     * The default list copy delegates to privateCopyList with the original and new header. An
     * override should call super to keep that copying.
     */
    protected void copyList_CM_MR_UP_DTLS(final CmMrUpHdr originalOwner, final CmMrUpHdr newOwner,
            final Map<String, Object> parentIdFields, final ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    private void afterPopulateElement_CM_MR_UP_DTLS(final DataElement targetElement,
            final BusinessEntity sourceEntity) {
        afterPopulateElement_CM_MR_UP_DTLS(targetElement, (CmMrUpDtl) sourceEntity);
    }

    private void beforeChangeElement_CM_MR_UP_DTLS(final DataElement sourceElement,
            final DataTransferObject changedDto, final BusinessEntity originalEntity) {
        beforeChangeElement_CM_MR_UP_DTLS(sourceElement, (CmMrUpDtl_DTO) changedDto, (CmMrUpDtl) originalEntity);
    }

    private void beforeAddElement_CM_MR_UP_DTLS(final DataElement sourceElement, final DataTransferObject newDto) {
        beforeAddElement_CM_MR_UP_DTLS(sourceElement, (CmMrUpDtl_DTO) newDto);
    }

    private void afterChangeElement_CM_MR_UP_DTLS(final DataElement sourceElement,
            final BusinessEntity targetEntity) {
        afterChangeElement_CM_MR_UP_DTLS(sourceElement, (CmMrUpDtl) targetEntity);
    }

    private void afterAddElement_CM_MR_UP_DTLS(final DataElement sourceElement,
            final BusinessEntity targetEntity) {
        afterAddElement_CM_MR_UP_DTLS(sourceElement, (CmMrUpDtl) targetEntity);
    }

    /**
     * The original must be a CmMrUpDtl and newId a CmMrUpDtl_Id, or the casts throw. The result is
     * cast back to E without a check.
     */
    private <E extends BusinessEntity> E copyEntity_CM_MR_UP_DTLS(final E original,
            final Map<String, Object> newIdFields, final EntityId<E> newId,
            final DataElementDefinition childDefinition) {
        return (E) copyEntity_CM_MR_UP_DTLS((CmMrUpDtl) original, newIdFields, (CmMrUpDtl_Id) newId, childDefinition);
    }

    /**
     * The detail-row hooks below are empty. They run for elements of CM_MR_UP_DTLS when the
     * framework populates, changes or adds a row.
     */
    protected void afterPopulateElement_CM_MR_UP_DTLS(final DataElement targetDataElement,
            final CmMrUpDtl sourceCmMrUpDtl) {
    }

    protected void beforeChangeElement_CM_MR_UP_DTLS(final DataElement sourceDataElement,
            final CmMrUpDtl_DTO changedDTO, final CmMrUpDtl originalCmMrUpDtl) {
    }

    protected void beforeAddElement_CM_MR_UP_DTLS(final DataElement sourceDataElement,
            final CmMrUpDtl_DTO newCmMrUpDtlDTO) {
    }

    protected void afterChangeElement_CM_MR_UP_DTLS(final DataElement sourceDataElement,
            final CmMrUpDtl targetCmMrUpDtl) {
    }

    protected void afterAddElement_CM_MR_UP_DTLS(final DataElement sourceDataElement,
            final CmMrUpDtl targetCmMrUpDtl) {
    }

    /**
     * The default detail copy goes through privateCopyEntity, mirroring copyEntityRoot for the
     * header.
     */
    protected CmMrUpDtl copyEntity_CM_MR_UP_DTLS(final CmMrUpDtl originalCmMrUpDtl,
            final Map<String, Object> newIdFields, final CmMrUpDtl_Id newId,
            final DataElementDefinition childDefinition) {
        return (CmMrUpDtl) privateCopyEntity(originalCmMrUpDtl, newIdFields, newId, childDefinition);
    }

    /**
     * Deletion receives only the row's id, not the entity, so the typed hook sees a CmMrUpDtl_Id.
     */
    private void aboutToDeleteElement_CM_MR_UP_DTLS(final DataElement sourceElement, final EntityId targetId) {
        aboutToDeleteElement_CM_MR_UP_DTLS(sourceElement, (CmMrUpDtl_Id) targetId);
    }

    protected void aboutToDeleteElement_CM_MR_UP_DTLS(final DataElement sourceElement,
            final CmMrUpDtl_Id targetCmMrUpDtlId) {
    }

    private void bindListQuery_CM_MR_UP_DTLS(final BindableQuery query, final BusinessEntity parentEntity) {
        bindListQuery_CM_MR_UP_DTLS(query, (CmMrUpHdr) parentEntity);
    }

    /**
     * This hook binds nothing to the query that loads CM_MR_UP_DTLS for a header. An override can
     * bind values taken from parentCmMrUpHdr.
     */
    protected void bindListQuery_CM_MR_UP_DTLS(final BindableQuery query, final CmMrUpHdr parentCmMrUpHdr) {
    }

    private void afterSaveList_CM_MR_UP_DTLS(final ItemList<DataElement> sourceList,
            final SimpleEntityList entityList, final BusinessEntity parentEntity) {
        afterSaveList_CM_MR_UP_DTLS(sourceList, (CmMrUpHdrCmMrUpDtls) entityList, (CmMrUpHdr) parentEntity);
    }

    /**
     * Receives both the page rows and the entity list after the list is saved; empty by default.
     */
    protected void afterSaveList_CM_MR_UP_DTLS(final ItemList<DataElement> sourceList,
            final CmMrUpHdrCmMrUpDtls cmMrUpDtls, final CmMrUpHdr parentCmMrUpHdr) {
    }
}
