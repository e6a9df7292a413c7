/*
 * Provides the generated base for a query page maintenance over one meter read: header fields plus
 * two child lists, CM_REG_LIST (register readings) and CM_REM_LIST (reader remarks). Every list
 * callback the framework makes is overridden as final and routed by comparing the list name
 * against the two literal names, so each list gets its own hook. Names that match neither go to
 * invalidList. The hooks are empty by default, except the copy hooks, which delegate to
 * privateCopyList and privateCopyEntity. A subclass adds behaviour by overriding only the per-list
 * hooks it needs.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.ccb.api.lookup.MeterReadRemarkStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so only a subclass in this package can be instantiated. The final
 * dispatchers fix the routing, and subclasses change behaviour only through the per-list hook
 * methods further down.
 */
abstract class Cm_MrDtls_Gen extends QueryPageMaintenance {
    /**
     * Constants naming the service's data elements; the string passed to each field constructor is
     * the element name used to read or write that value.
     */
    public static interface STRUCTURE {
        /**
         * Empty here, so the header contributes no named group of its own; the header-level fields
         * are declared directly in STRUCTURE instead.
         */
        public static interface HEADER {
        }

        /**
         * Header-level values of the meter read: its id, source code, meter configuration id, read
         * date and a boolean switch for use on bill.
         */
        StringField         MR_ID         = new StringField("MR_ID");
        StringField         MR_SOURCE_CD  = new StringField("MR_SOURCE_CD");
        StringField         MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");
        DateField           READ_DT       = new DateField("READ_DT");
        BooleanField        USE_ON_BILL_SW = new BooleanField("USE_ON_BILL_SW");


        /**
         * Each list interface pairs a ServiceListConstant holding the list name with the column
         * fields of one row. The name string must match the literal compared in every dispatcher,
         * or calls for that list fall through to invalidList.
         */
        public static interface list_CM_REG_LIST {
            public static final ServiceListConstant         name          = new ServiceListConstant("CM_REG_LIST");
            public static final BigIntegerField             READ_SEQ      = new BigIntegerField("READ_SEQ");
            /**
             * Built from the raw LookupField constructor, so the ReadTypeLookup type argument
             * comes only from the declared field type.
             */
            public static final LookupField<ReadTypeLookup> READ_TYPE_FLG = new LookupField("READ_TYPE_FLG");
            public static final StringField                 REG_ID        = new StringField("REG_ID");
            /**
             * The reading is held as a BigDecimal, while READ_SEQ is a BigInteger, so a sequence
             * and a measured value use different numeric field types.
             */
            public static final BigDecimalField             REG_READING   = new BigDecimalField("REG_READING");
            public static final StringField                 REG_READ_ID  = new StringField("REG_READ_ID");
            public static final StringField                 UOM_CD        = new StringField("UOM_CD");
        }

        /**
         * The remark list carries only a remark status lookup and the reader remark code per row.
         */
        public static interface list_CM_REM_LIST {
            public static final ServiceListConstant                      name               = new ServiceListConstant("CM_REM_LIST");
            public static final LookupField<MeterReadRemarkStatusLookup> MR_REM_STATUS_FLG  = new LookupField("MR_REM_STATUS_FLG");
            public static final StringField                              READER_REM_CD      = new StringField("READER_REM_CD");
        }
    }

    /**
     * Empty, so this service declares no default values.
     */
    public static interface DEFAULTS {

    }

    /**
     * The literal is the receiver of equals, so a null listName does not throw here; it fails both
     * tests and reaches invalidList.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {

        if ("CM_REG_LIST".equals(listName)) {
            afterPopulateElement_CM_REG_LIST(targetElement, sourceEntity);
        } else if ("CM_REM_LIST".equals(listName)) {
            afterPopulateElement_CM_REM_LIST(targetElement, sourceEntity);
        } else {
            invalidList(listName);
        }
    }


    /**
     * Routes the pre-change callback and passes the changed DTO and the entity as it was before
     * the change to the list's hook. The hook runs before the change is applied, which is why it
     * still has the original entity.
     */
    @Override
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {

        if ("CM_REG_LIST".equals(listName)) {
            beforeChangeElement_CM_REG_LIST(element, sourceDto, originalEntity);
        } else if ("CM_REM_LIST".equals(listName)) {
            beforeChangeElement_CM_REM_LIST(element, sourceDto, originalEntity);
        } else {
            invalidList(listName);
        }
    }


    /**
     * Routes the callback made before a new row's DTO is added; the hook can still adjust newDto
     * at this point.
     */
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {

        if ("CM_REG_LIST".equals(listName)) {
            beforeAddElement_CM_REG_LIST(sourceElement, newDto);
        } else if ("CM_REM_LIST".equals(listName)) {
            beforeAddElement_CM_REM_LIST(sourceElement, newDto);
        } else {
            invalidList(listName);
        }
    }


    /**
     * Routes the post-change callback once the entity reflects the edited element.
     */
    @Override
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {

        if ("CM_REG_LIST".equals(listName)) {
            afterChangeElement_CM_REG_LIST(element, entity);
        } else if ("CM_REM_LIST".equals(listName)) {
            afterChangeElement_CM_REM_LIST(element, entity);
        } else {
            invalidList(listName);
        }
    }


    /**
     * Routes the callback made after a new entity has been created from a row.
     */
    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {

        if ("CM_REG_LIST".equals(listName)) {
            afterAddElement_CM_REG_LIST(sourceElement, targetEntity);
        } else if ("CM_REM_LIST".equals(listName)) {
            afterAddElement_CM_REM_LIST(sourceElement, targetEntity);
        } else {
            invalidList(listName);
        }
    }


    /**
     * Routes the pre-delete callback; only the id of the entity being removed is passed, not the
     * entity itself.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {

        if ("CM_REG_LIST".equals(listName)) {
            aboutToDeleteElement_CM_REG_LIST(sourceElement, targetId);
        } else if ("CM_REM_LIST".equals(listName)) {
            aboutToDeleteElement_CM_REM_LIST(sourceElement, targetId);
        } else {
            invalidList(listName);
        }
    }


    /**
     * Routes the callback made after a whole list has been filled from its entity list and parent
     * entity.
     */
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {

        if ("CM_REG_LIST".equals(listName)) {
            afterPopulateList_CM_REG_LIST(targetList, sourceList, sourceListParent);
        } else if ("CM_REM_LIST".equals(listName)) {
            afterPopulateList_CM_REM_LIST(targetList, sourceList, sourceListParent);
        } else {
            invalidList(listName);
        }
    }


    /**
     * Routes query binding for a list. The default hooks bind nothing, so a subclass must bind any
     * parameters its list query needs.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {

        if ("CM_REG_LIST".equals(listName)) {
            bindListQuery_CM_REG_LIST(query, parentEntity);
        } else if ("CM_REM_LIST".equals(listName)) {
            bindListQuery_CM_REM_LIST(query, parentEntity);
        } else {
            invalidList(listName);
        }
    }


    /**
     * Routes list copying. Both default hooks delegate to privateCopyList with the same arguments,
     * minus the list name.
     */
    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {

        if ("CM_REG_LIST".equals(listName)) {
            copyList_CM_REG_LIST(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("CM_REM_LIST".equals(listName)) {
            copyList_CM_REM_LIST(originalOwner, newOwner, parentIdFields, listDef);
        } else {
            invalidList(listName);
        }
    }


    /**
     * Generic over the entity type, so the hook returns the same type E it was given.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {

        if ("CM_REG_LIST".equals(listName)) {
            return copyEntity_CM_REG_LIST(original, newIdFields, newId, childDefinition);
        } else if ("CM_REM_LIST".equals(listName)) {
            return copyEntity_CM_REM_LIST(original, newIdFields, newId, childDefinition);
        } else {
            invalidList(listName);

            // Reached only when the name matched neither list; this null is what callers receive
            // if invalidList returns normally.
            return null;
        }
    }


    /**
     * Unlike the other callbacks, this has no per-list hook: every list name, including the two
     * known ones, is passed to invalidList.
     */
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {

        invalidList(listName);
    }


    @Override
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

        // The name comes from the item list itself, since this callback is given no separate
        // listName parameter.
        String listName = itemList.getName();

        if ("CM_REG_LIST".equals(listName)) {
            createList_CM_REG_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("CM_REM_LIST".equals(listName)) {
            createList_CM_REM_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else {
            invalidList(listName);
        }
    }


    @Override
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {

        if ("CM_REG_LIST".equals(listName)) {
            saveList_CM_REG_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("CM_REM_LIST".equals(listName)) {
            saveList_CM_REM_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else {
            invalidList(listName);
        }
    }


    /**
     * Each remaining method is the default per-list hook that the dispatchers call, and a subclass
     * overrides it to add behaviour. An empty body means the callback has no effect for that list.
     */
    protected void afterPopulateList_CM_REG_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }


    protected void copyList_CM_REG_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        // By default copying keeps the framework behaviour; an override that does not call
        // privateCopyList replaces it entirely.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }


    protected void afterPopulateElement_CM_REG_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
    }


    protected void beforeChangeElement_CM_REG_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }


    protected void beforeAddElement_CM_REG_LIST(DataElement sourceElement, DataTransferObject newDto) {
    }


    protected void afterChangeElement_CM_REG_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
    }


    protected void afterAddElement_CM_REG_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
    }


    protected <E extends BusinessEntity> E copyEntity_CM_REG_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        // The result of privateCopyEntity is cast back to E; the cast is unchecked, so a wrong
        // entity type would surface at the caller.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }


    protected void aboutToDeleteElement_CM_REG_LIST(DataElement sourceElement, EntityId targetId) {
    }


    protected void bindListQuery_CM_REG_LIST(BindableQuery query, BusinessEntity parentEntity) {
    }


    protected void createList_CM_REG_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }


    /**
     * Final and empty, so subclasses cannot override this four-argument overload. The createList
     * dispatcher calls only the five-argument version, which also receives ListLastInfo.
     */
    @Deprecated
    protected final void createList_CM_REG_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {}


    /**
     * Called from the saveList dispatcher with the parent element, the parent entity, the child
     * definition and the rows to save.
     */
    protected void saveList_CM_REG_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    }


    protected void afterPopulateList_CM_REM_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }


    protected void copyList_CM_REM_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }


    protected void afterPopulateElement_CM_REM_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
    }


    protected void beforeChangeElement_CM_REM_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }


    protected void beforeAddElement_CM_REM_LIST(DataElement sourceElement, DataTransferObject newDto) {
    }


    protected void afterChangeElement_CM_REM_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
    }


    protected void afterAddElement_CM_REM_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
    }


    protected <E extends BusinessEntity> E copyEntity_CM_REM_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        // Same pattern as the register list: the framework copy is cast back to the caller's
        // entity type.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }


    protected void aboutToDeleteElement_CM_REM_LIST(DataElement sourceElement, EntityId targetId) {
    }


    protected void bindListQuery_CM_REM_LIST(BindableQuery query, BusinessEntity parentEntity) {
    }


    protected void createList_CM_REM_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }


    /**
     * Final and empty like the register list's overload, so remark list creation must be
     * customised through the five-argument hook.
     */
    @Deprecated
    protected final void createList_CM_REM_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {}


    /**
     * Last hook for the remark list; it is empty, so saving remark rows adds nothing here unless a
     * subclass overrides it.
     */
    protected void saveList_CM_REM_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    }

}
