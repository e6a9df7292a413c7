/*
 * Supplies the field names and list routing for CmAdjCancelBrBs: an empty header, two main-element
 * string fields, and one child list, "billIdList", whose rows carry a bill id. Each final
 * framework callback checks the list name against the literal "billIdList" and forwards to an
 * overridable hook, passing any other name to invalidList. Every hook is empty except the two copy
 * hooks, which delegate to the inherited privateCopyList and privateCopyEntity, and afterSaveList
 * has no billIdList branch at all.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so it is used through CmAdjCancelBrBs or another subclass in this
 * package; DEFAULTS below declares no header defaults.
 */
@SuppressWarnings({"unused"})
abstract class CmAdjCancelBrBs_Gen extends QueryPageMaintenance {

    /**
     * Default values for the input header fields
     */
    public static interface DEFAULTS {
    }
    
    /**
     * Element/field name constants.
     */
    public static interface STRUCTURE {

        /**
         * Comment.
         *
         * Type: String. 
         */
        public final static StringField COMMENT1 = new StringField("COMMENT1");

        /**
         * Tested function.
         *
         * Type: String. 
         */
        public final static StringField FLD_VAL1 = new StringField("FLD_VAL1");

        /**
         * No header fields are declared, so the service's input comes from the main element and
         * its billIdList rows.
         */
        public static interface HEADER {

        }

        /**
         * CmAdjCancelBrBs fetches this list through the name constant and reads each row's
         * BILL_ID.
         */
        public static interface list_billIdList {

            /**
             * The routing below matches the literal "billIdList", so this constant and those
             * literals must stay equal for callbacks to reach the hooks.
             */
            public ServiceListConstant name = new ServiceListConstant("billIdList");

            /**
             * Bill ID.
             *
             * Type: String. 
             */
            public final static StringField BILL_ID = new StringField("BILL_ID");

        }

    }
    
    // Final, so behaviour after a row is populated is changed through
    // afterPopulateElement_billIdList, which is empty by default.
    protected final void afterPopulateElement(DataElement targetElement, String listName,
        BusinessEntity sourceEntity) {
        if("billIdList".equals(listName)){
            afterPopulateElement_billIdList(targetElement, sourceEntity);
        }
        else{
            invalidList(listName);
        }
    }

    // Passes element, incoming DTO and original entity on in the same order; the default hook
    // leaves them untouched.
    protected final void beforeChangeElement(DataElement element, String listName,
        DataTransferObject sourceDto, BusinessEntity originalEntity) {
        if("billIdList".equals(listName)){
            beforeChangeElement_billIdList(element, sourceDto, originalEntity);
        }
        else{
            invalidList(listName);
        }
    }

    // Routes the source element and the new DTO to beforeAddElement_billIdList; by default the DTO
    // is not altered.
    protected final void beforeAddElement(DataElement sourceElement, String listName,
        DataTransferObject newDto) {
        if("billIdList".equals(listName)){
            beforeAddElement_billIdList(sourceElement, newDto);
        }
        else{
            invalidList(listName);
        }
    }

    // Routes the changed element and its entity to afterChangeElement_billIdList, an empty hook by
    // default.
    protected final void afterChangeElement(DataElement element, String listName,
        BusinessEntity entity) {
        if("billIdList".equals(listName)){
            afterChangeElement_billIdList(element, entity);
        }
        else{
            invalidList(listName);
        }
    }

    // Routes the added element and its new entity to afterAddElement_billIdList, which does
    // nothing unless overridden.
    protected final void afterAddElement(DataElement sourceElement, String listName,
        BusinessEntity targetEntity) {
        if("billIdList".equals(listName)){
            afterAddElement_billIdList(sourceElement, targetEntity);
        }
        else{
            invalidList(listName);
        }
    }

    // The hook gets only the target's EntityId, not the entity; the default does nothing with it.
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
        EntityId targetId) {
        if("billIdList".equals(listName)){
            aboutToDeleteElement_billIdList(sourceElement, targetId);
        }
        else{
            invalidList(listName);
        }
    }

    // Gives afterPopulateList_billIdList the built item list, the entity list and their parent;
    // the default is empty.
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
        SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if("billIdList".equals(listName)){
            afterPopulateList_billIdList(targetList, sourceList, sourceListParent);
        }
        else{
            invalidList(listName);
        }
    }

    // The default bindListQuery_billIdList binds nothing to the query.
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if("billIdList".equals(listName)){
            bindListQuery_billIdList(query, parentEntity);
        }
        else{
            invalidList(listName);
        }
    }

    // One of the two routes whose default hook acts: copyList_billIdList passes its arguments to
    // privateCopyList.
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
        ListDefinition listDef, String listName) {
        if("billIdList".equals(listName)){
            copyList_billIdList(originalOwner, newOwner, parentIdFields, listDef);
        }
        else{
            invalidList(listName);
        }
    }

    // Returns the hook's copy for "billIdList"; any other name goes to invalidList and, if that
    // returns, to the null below.
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
        DataElementDefinition childDefinition, String listName) {
        if("billIdList".equals(listName)){
            return copyEntity_billIdList(original, newIdFields, newId, childDefinition);
        }
        else{
            //not expected
            invalidList(listName);
        }

        // Reached only for an unknown list name after invalidList returned normally.
        return null;
    }

    // Every list name, including "billIdList", is sent to invalidList; there is no hook for this
    // step.
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
        BusinessEntity parentEntity) {
            invalidList(listName);
    }

    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // The name is read from the ItemList itself, and lastInfo is forwarded so the
        // five-argument hook runs.
        String listName = itemList.getName();
        if("billIdList".equals(listName)){
            createList_billIdList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        }
        else{
            invalidList(listName);
        }
    }

    // The default saveList_billIdList is empty, so no bill rows are saved by this class.
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {
        if("billIdList".equals(listName)){
            saveList_billIdList(sourceParentElement, sourceParentEntity, childElementDef, theList);
        }
        else{
            invalidList(listName);
        }
    }

    // Hook methods for child entity lists
    
    protected void afterPopulateList_billIdList(ItemList<DataElement> targetList, SimpleEntityList sourceList,
        BusinessEntity sourceListParent) {
    }

    // CmAdjCancelBrBs overrides none of these hooks, so each keeps the default shown here.
    protected void copyList_billIdList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_billIdList(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_billIdList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_billIdList(DataElement sourceElement, DataTransferObject newDto) {
    }

    protected void afterChangeElement_billIdList(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected void afterAddElement_billIdList(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected <E extends BusinessEntity> E copyEntity_billIdList(E original, Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition) {
        // The cast narrows privateCopyEntity's result to E; erasure means it is not checked at
        // this point.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_billIdList(DataElement sourceElement, EntityId targetId) {
    }

    protected void bindListQuery_billIdList(BindableQuery query, BusinessEntity parentEntity) {
    }

    // The overload createList calls; it takes lastInfo in addition to the four arguments of the
    // deprecated one.
    protected void createList_billIdList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    // Final and empty, and never called by createList, so it cannot be overridden and does
    // nothing.
    @Deprecated
    protected final void createList_billIdList(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
    }

    // Receives the parent element, parent entity, child definition and the item list in a
    // different order from saveList itself.
    protected void saveList_billIdList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {
    }

}
