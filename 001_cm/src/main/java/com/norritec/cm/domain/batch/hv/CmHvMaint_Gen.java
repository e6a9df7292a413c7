/*
 * Abstract page-maintenance base for the account-bill entity and its one child list, HVMTRS, with
 * field constants for the root row, header and list declared in STRUCTURE. The framework calls the
 * final methods with untyped arguments. Either directly or through private bridges, these cast the
 * arguments to CmHvAcctBill, CmHvAcctBill_DTO, CmHvMtr, CmHvMtr_DTO or the id types and call a
 * protected hook of the same name. The hooks are empty by default, so a subclass overrides only
 * the steps it needs. List-level methods compare the list name with "HVMTRS" and pass any other
 * name to invalidList, while copy hooks default to privateCopyEntity and privateCopyList.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract yet declaring no abstract methods, so it is used through the subclass CmHvMaint; unused
 * and deprecation warnings are suppressed for the whole class.
 */
@SuppressWarnings({ "unused", "deprecation" })
abstract class CmHvMaint_Gen extends EntityPageMaintenance<CmHvAcctBill> {

    /**
     *
     * Definition of structure row fields
     */
    public static interface STRUCTURE {
        /**
         * Root-row field constants, each built with the name it refers to; ACCT_ID, BADGE_NBR and
         * BILL_ID are string fields.
         */
        static com.norritec.base.support.service.constants.StringRowField ACCT_ID = new com.norritec.base.support.service.constants.StringRowField(
                "ACCT_ID");

        static com.norritec.base.support.service.constants.StringRowField BADGE_NBR = new com.norritec.base.support.service.constants.StringRowField(
                "BADGE_NBR");

        static com.norritec.base.support.service.constants.StringRowField BILL_ID = new com.norritec.base.support.service.constants.StringRowField(
                "BILL_ID");

        /**
         * Upload status is a lookup field with HvBillUploadStatusLookup as both type arguments,
         * the same lookup type that CmHvAcctBill_Per stores.
         */
        static com.norritec.base.support.service.constants.layout001.LookupRowField<com.norritec.cm.api.lookup.HvBillUploadStatusLookup, com.norritec.cm.api.lookup.HvBillUploadStatusLookup> HV_UPL_STATUS = new com.norritec.base.support.service.constants.layout001.LookupRowField<com.norritec.cm.api.lookup.HvBillUploadStatusLookup, com.norritec.cm.api.lookup.HvBillUploadStatusLookup>(
                "HV_UPL_STATUS");

        /**
         *
         * Definitions of header-level fields
         */
        public static interface HEADER {
            /**
             * A separate StringHeaderField constant from the row-level BADGE_NBR above, though
             * both carry the same name.
             */
            static com.norritec.base.support.service.constants.StringHeaderField BADGE_NBR = new com.norritec.base.support.service.constants.StringHeaderField(
                    "BADGE_NBR");
        }

        /**
         *
         * Definition of list HVMTRS
         */
        public static interface list_HVMTRS {
            /**
             * Matches the "HVMTRS" literal that every list dispatcher below compares against, so
             * renaming the list means changing both.
             */
            public static ServiceListConstant name = new ServiceListConstant("HVMTRS");

            /**
             * Row fields of each HVMTRS element; BADGE_NBR appears here a third time as a
             * list-level constant.
             */
            static com.norritec.base.support.service.constants.StringRowField BADGE_NBR = new com.norritec.base.support.service.constants.StringRowField(
                    "BADGE_NBR");

            static com.norritec.base.support.service.constants.StringRowField MTR_CONFIG_ID = new com.norritec.base.support.service.constants.StringRowField(
                    "MTR_CONFIG_ID");

            /**
             * READ_DTTM is a date-time field, READ_SEQ a BigInteger field and REG_READING a
             * BigDecimal field, while the others in this list are strings.
             */
            static com.norritec.base.support.service.constants.DateTimeRowField READ_DTTM = new com.norritec.base.support.service.constants.DateTimeRowField(
                    "READ_DTTM");

            static com.norritec.base.support.service.constants.BigIntegerRowField READ_SEQ = new com.norritec.base.support.service.constants.BigIntegerRowField(
                    "READ_SEQ");

            static com.norritec.base.support.service.constants.BigDecimalRowField REG_READING = new com.norritec.base.support.service.constants.BigDecimalRowField(
                    "REG_READING");

            static com.norritec.base.support.service.constants.StringRowField TOU_CD = new com.norritec.base.support.service.constants.StringRowField(
                    "TOU_CD");

            static com.norritec.base.support.service.constants.StringRowField UOM_CD = new com.norritec.base.support.service.constants.StringRowField(
                    "UOM_CD");
        }
    }

    /**
     *
     * Definition of defaults for this maintenance object.
     */
    public static interface DEFAULTS {
    }

    // Each root bridge is final and only casts before calling the typed overload, so passing any
    // other entity or DTO type ends in a ClassCastException.
    @Override
    protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
        afterReadRoot(targetElement, (CmHvAcctBill) sourceEntity);
    }

    // Both the incoming DTO and the current entity are handed on, so a hook can compare old and
    // new values.
    @Override
    protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
            BusinessEntity originalEntity) {
        beforeChangeRoot(sourceElement, (CmHvAcctBill_DTO) newDTO, (CmHvAcctBill) originalEntity);
    }

    @Override
    protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeRoot(sourceElement, (CmHvAcctBill) targetEntity);
    }

    @Override
    protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
        beforeAddRoot(sourceElement, (CmHvAcctBill_DTO) newDTO);
    }

    @Override
    protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
        afterAddRoot(sourceElement, (CmHvAcctBill) newEntity);
    }

    // Gets the entity itself rather than only its id, unlike the list-element delete hook.
    @Override
    protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        aboutToDeleteRoot(sourceElement, (CmHvAcctBill) targetEntity);
    }

    // Casts the id to CmHvAcctBill_Id so the overridable overload sees the concrete id type.
    @Override
    protected final CmHvAcctBill copyEntityRoot(CmHvAcctBill original, Map<String, Object> newIdFields,
            EntityId<? super CmHvAcctBill> newId, DataElementDefinition childDefinition) {
        return copyEntityRoot(original, newIdFields, (CmHvAcctBill_Id) newId, childDefinition);
    }

    /**
     *
     * Override this method to provide custom behavior after the framework has read root level data.
     */
    protected void afterReadRoot(DataElement targetElement, CmHvAcctBill sourceCmHvAcctBill) {
    }

    /**
     *
     * Override this method to provide custom behavior before the framework has applied the field
     * updates.
     */
    protected void beforeChangeRoot(DataElement sourceElement, CmHvAcctBill_DTO newDTO,
            CmHvAcctBill originalCmHvAcctBill) {
    }

    /**
     *
     * Override this method to provide custom behavior after the framework has applied root level
     * modifications.
     */
    protected void afterChangeRoot(DataElement sourceElement, CmHvAcctBill targetCmHvAcctBill) {
    }

    /**
     *
     * Override this method to provide custom behavior before the framework has applied the field
     * updates.
     */
    protected void beforeAddRoot(DataElement sourceElement, CmHvAcctBill_DTO newDTO) {
    }

    /**
     *
     * Override this method to provide custom behavior after the framework has applied root level
     * modifications.
     */
    protected void afterAddRoot(DataElement sourceElement, CmHvAcctBill newCmHvAcctBill) {
    }

    /**
     *
     * Override this method to provide custom behavior just before a root entity is deleted.
     */
    protected void aboutToDeleteRoot(DataElement sourceElement, CmHvAcctBill targetCmHvAcctBill) {
    }

    // Default copy delegates to privateCopyEntity and casts the result back to CmHvAcctBill; an
    // override may replace or wrap this.
    protected CmHvAcctBill copyEntityRoot(CmHvAcctBill originalCmHvAcctBill, Map<String, Object> newIdFields,
            CmHvAcctBill_Id newId, DataElementDefinition childDefinition) {
        return (CmHvAcctBill) privateCopyEntity(originalCmHvAcctBill, newIdFields, newId, childDefinition);
    }

    // HVMTRS is the only name recognized; because the literal comes first, a null listName gives
    // false and reaches invalidList instead of throwing.
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        if ("HVMTRS".equals(listName)) {
            afterPopulateElement_HVMTRS(targetElement, sourceEntity);
            return;
        }
        invalidList(listName);
    }

    // Passes the DTO and original entity on unchanged; the casts happen in the private bridge.
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
            BusinessEntity originalEntity) {
        if ("HVMTRS".equals(listName)) {
            beforeChangeElement_HVMTRS(element, sourceDto, originalEntity);
            return;
        }
        invalidList(listName);
    }

    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        if ("HVMTRS".equals(listName)) {
            beforeAddElement_HVMTRS(sourceElement, newDto);
            return;
        }
        invalidList(listName);
    }

    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("HVMTRS".equals(listName)) {
            afterChangeElement_HVMTRS(element, entity);
            return;
        }
        invalidList(listName);
    }

    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("HVMTRS".equals(listName)) {
            afterAddElement_HVMTRS(sourceElement, targetEntity);
            return;
        }
        invalidList(listName);
    }

    // Deletion gets only the target id, which the bridge casts to CmHvMtr_Id.
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("HVMTRS".equals(listName)) {
            aboutToDeleteElement_HVMTRS(sourceElement, targetId);
            return;
        }
        invalidList(listName);
    }

    // Runs after the list has been read, passing on the filled ItemList together with the source
    // entity list and its parent.
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if ("HVMTRS".equals(listName)) {
            afterPopulateList_HVMTRS(targetList, sourceList, sourceListParent);
            return;
        }
        invalidList(listName);
    }

    // Passes the HVMTRS list query and its parent on; the default hook leaves the query as it is.
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if ("HVMTRS".equals(listName)) {
            bindListQuery_HVMTRS(query, parentEntity);
            return;
        }
        invalidList(listName);
    }

    // Copies HVMTRS children from one owner to another using the parent's id fields; by default
    // this ends in privateCopyList.
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        if ("HVMTRS".equals(listName)) {
            copyList_HVMTRS(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        invalidList(listName);
    }

    // The type parameter E lets an HVMTRS copy come back typed as the caller's entity.
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
        if ("HVMTRS".equals(listName)) {
            return copyEntity_HVMTRS(original, newIdFields, newId, childDefinition);
        }
        // Reached only if invalidList returns normally for an unknown name.
        invalidList(listName);
        return null;
    }

    // Runs after the HVMTRS list is saved, with the incoming list, the entity list and the parent.
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        if ("HVMTRS".equals(listName)) {
            afterSaveList_HVMTRS(sourceList, entityList, parentEntity);
            return;
        }
        invalidList(listName);
    }

    // No list is created or saved through this method or saveList, so every name that reaches them
    // goes to invalidList, HVMTRS included.
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        String listName = itemList.getName();
        invalidList(listName);
    }

    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        invalidList(listName);
    }

    // Private bridges: each casts the untyped list, entity, DTO or id to the HVMTRS types and
    // calls the protected overload of the same name.
    private void afterPopulateList_HVMTRS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {
        afterPopulateList_HVMTRS(targetList, (CmHvAcctBillCmHvMtrs) sourceList, (CmHvAcctBill) sourceListParent);
    }

    /**
     *
     * Override this method to provide custom behavior after data is read into the list. This method
     * can add data to the list.
     */
    protected void afterPopulateList_HVMTRS(ItemList<DataElement> targetList, CmHvAcctBillCmHvMtrs cmHvMtrs,
            CmHvAcctBill sourceCmHvAcctBill) {
    }

    // Unlike the other list hooks, the protected overload does work: it calls privateCopyList, so
    // an override replaces that copy unless it calls it itself.
    private void copyList_HVMTRS(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        copyList_HVMTRS((CmHvAcctBill) originalOwner, (CmHvAcctBill) newOwner, parentIdFields, listDef);
    }

    protected void copyList_HVMTRS(CmHvAcctBill originalOwner, CmHvAcctBill newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    // Element hooks receive the child as CmHvMtr and its changes as CmHvMtr_DTO.
    private void afterPopulateElement_HVMTRS(DataElement targetElement, BusinessEntity sourceEntity) {
        afterPopulateElement_HVMTRS(targetElement, (CmHvMtr) sourceEntity);
    }

    private void beforeChangeElement_HVMTRS(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
        beforeChangeElement_HVMTRS(sourceElement, (CmHvMtr_DTO) changedDto, (CmHvMtr) originalEntity);
    }

    private void beforeAddElement_HVMTRS(DataElement sourceElement, DataTransferObject newDto) {
        beforeAddElement_HVMTRS(sourceElement, (CmHvMtr_DTO) newDto);
    }

    private void afterChangeElement_HVMTRS(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeElement_HVMTRS(sourceElement, (CmHvMtr) targetEntity);
    }

    private void afterAddElement_HVMTRS(DataElement sourceElement, BusinessEntity targetEntity) {
        afterAddElement_HVMTRS(sourceElement, (CmHvMtr) targetEntity);
    }

    // The typed copy's result is cast back to E, so the framework gets whatever the protected
    // overload returns.
    private <E extends BusinessEntity> E copyEntity_HVMTRS(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition) {
        return (E) copyEntity_HVMTRS((CmHvMtr) original, newIdFields, (CmHvMtr_Id) newId, childDefinition);
    }

    /**
     *
     * Override this method to provide custom behavior after list element is populated.
     */
    protected void afterPopulateElement_HVMTRS(DataElement targetDataElement, CmHvMtr sourceCmHvMtr) {
    }

    /**
     *
     * Override this method to provide custom behavior before we make field changes to the list element.
     */
    protected void beforeChangeElement_HVMTRS(DataElement sourceDataElement, CmHvMtr_DTO changedDTO,
            CmHvMtr originalCmHvMtr) {
    }

    /**
     *
     * Override this method to provide custom behavior before the list element has been added.
     */
    protected void beforeAddElement_HVMTRS(DataElement sourceDataElement, CmHvMtr_DTO newCmHvMtrDTO) {
    }

    /**
     *
     * Override this method to provide custom behavior after we make field changes to the list element.
     */
    protected void afterChangeElement_HVMTRS(DataElement sourceDataElement, CmHvMtr targetCmHvMtr) {
    }

    /**
     *
     * Override this method to provide custom behavior after the list element has been added.
     */
    protected void afterAddElement_HVMTRS(DataElement sourceDataElement, CmHvMtr targetCmHvMtr) {
    }

    // Default element copy, the counterpart of copyEntityRoot for CmHvMtr and CmHvMtr_Id.
    protected CmHvMtr copyEntity_HVMTRS(CmHvMtr originalCmHvMtr, Map<String, Object> newIdFields, CmHvMtr_Id newId,
            DataElementDefinition childDefinition) {
        return (CmHvMtr) privateCopyEntity(originalCmHvMtr, newIdFields, newId, childDefinition);
    }

    private void aboutToDeleteElement_HVMTRS(DataElement sourceElement, EntityId targetId) {
        aboutToDeleteElement_HVMTRS(sourceElement, (CmHvMtr_Id) targetId);
    }

    /**
     *
     * Override this method to provide custom behavior before a list element entity is deleted.
     */
    protected void aboutToDeleteElement_HVMTRS(DataElement sourceElement, CmHvMtr_Id targetCmHvMtrId) {
    }

    // Casts the parent to CmHvAcctBill, the owner of the HVMTRS list.
    private void bindListQuery_HVMTRS(BindableQuery query, BusinessEntity parentEntity) {
        bindListQuery_HVMTRS(query, (CmHvAcctBill) parentEntity);
    }

    /**
     *
     * No-op hook method which is invoked when binding a list.
     */
    protected void bindListQuery_HVMTRS(BindableQuery query, CmHvAcctBill parentCmHvAcctBill) {
    }

    // Casts the entity list to CmHvAcctBillCmHvMtrs, the type CmHvAcctBill_Per.getCmHvMtrs
    // returns.
    private void afterSaveList_HVMTRS(ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        afterSaveList_HVMTRS(sourceList, (CmHvAcctBillCmHvMtrs) entityList, (CmHvAcctBill) parentEntity);
    }

    /**
     *
     * No-op hook method for saving list.
     */
    protected void afterSaveList_HVMTRS(ItemList<DataElement> sourceList, CmHvAcctBillCmHvMtrs cmHvMtrs,
            CmHvAcctBill parentCmHvAcctBill) {
    }
}
