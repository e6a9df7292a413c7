/*
 * Declares the typed field constants of a search page and routes the base page-maintenance list
 * callbacks to per-list hooks. The header carries an account id, a service number label and a
 * second number label. The only list, SERVICE_LST, has rows with an account id, relationship type,
 * number label, name and name type. Each callback that receives a list name forwards to the
 * SERVICE_LST hook on an exact match and sends any other name to invalidList. CmServiceSearch
 * extends this class, reads the header constants and builds SERVICE_LST rows through the list
 * constants.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Abstract and package-private; CmServiceSearch extends it and overrides read, while every list
 * hook stays at the defaults below.
 */
abstract class CmServiceSearch_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {

    /**
     * No defaults are declared, so no field of this page is preset here.
     */
    public interface DEFAULTS {
    }

    public interface STRUCTURE {

        // Page Header
        interface HEADER {

            /**
             * CmServiceSearch reads this field and CM_SERVICE_NBR_LBL from the input header as
             * Strings; only the service number drives the search.
             */
            com.norritec.base.support.service.constants.StringHeaderField ACCT_ID = new com.norritec.base.support.service.constants.StringHeaderField("ACCT_ID");

            /**
             * Declared in the header and again as a SERVICE_LST column; the search page sets
             * neither.
             */
            com.norritec.base.support.service.constants.StringHeaderField CM_KNUMBER_LBL = new com.norritec.base.support.service.constants.StringHeaderField("CM_KNUMBER_LBL");

            com.norritec.base.support.service.constants.StringHeaderField CM_SERVICE_NBR_LBL = new com.norritec.base.support.service.constants.StringHeaderField("CM_SERVICE_NBR_LBL");

        }

        /**
         * The name constant is what CmServiceSearch passes to newList, while the dispatchers below
         * match the same text as a literal.
         */
        interface list_SERVICE_LST {
            ServiceListConstant name = new ServiceListConstant("SERVICE_LST");

            /**
             * These are the columns of each row; CmServiceSearch fills ACCTRELTYPE_WK, ACCT_ID,
             * ENTITY_NAME and NAME_TYPE_FLG, and either of the first two can be null.
             */
            com.norritec.base.support.service.constants.StringField ACCTRELTYPE_WK = new com.norritec.base.support.service.constants.StringField("ACCTRELTYPE_WK");

            com.norritec.base.support.service.constants.StringField ACCT_ID = new com.norritec.base.support.service.constants.StringField("ACCT_ID");

            com.norritec.base.support.service.constants.StringField CM_KNUMBER_LBL = new com.norritec.base.support.service.constants.StringField("CM_KNUMBER_LBL");

            com.norritec.base.support.service.constants.StringField ENTITY_NAME = new com.norritec.base.support.service.constants.StringField("ENTITY_NAME");

            /**
             * The lookup field pairs the ccb and cm NameTypeLookup classes of the same simple
             * name; the value put into it is the ccb NameTypeLookup returned by getPersonNameType.
             */
            com.norritec.base.support.service.constants.layout001.LookupField<com.norritec.ccb.api.lookup.NameTypeLookup, com.norritec.cm.api.lookup.NameTypeLookup> NAME_TYPE_FLG = new com.norritec.base.support.service.constants.layout001.LookupField<com.norritec.ccb.api.lookup.NameTypeLookup, com.norritec.cm.api.lookup.NameTypeLookup>("NAME_TYPE_FLG");

        }
    }

    /**
     * Every dispatcher compares the list name exactly and case-sensitively with "SERVICE_LST"; the
     * literal comes first so that a null name reaches invalidList instead of raising a
     * NullPointerException.
     */
    protected final void afterPopulateElement(DataElement targetElement,
            String listName, BusinessEntity sourceEntity) {

        if ("SERVICE_LST".equals(listName)) { afterPopulateElement_SERVICE_LST(targetElement, sourceEntity);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Hands the hook the incoming DTO and the unchanged entity together, so an override can
     * inspect both before the change.
     */
    protected final void beforeChangeElement(DataElement element, String listName,
            DataTransferObject sourceDto, BusinessEntity originalEntity) {

        if ("SERVICE_LST".equals(listName)) { beforeChangeElement_SERVICE_LST(element, sourceDto, originalEntity);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * No entity exists yet for a new row, so the hook sees only the source element and the new
     * DTO.
     */
    protected final void beforeAddElement(DataElement sourceElement, String listName,
            DataTransferObject newDto) {

        if ("SERVICE_LST".equals(listName)) { beforeAddElement_SERVICE_LST(sourceElement, newDto);
        }
        else {
            invalidList(listName);
        }
    }

    protected final void afterChangeElement(DataElement element, String listName,
            BusinessEntity entity) {

        if ("SERVICE_LST".equals(listName)) { afterChangeElement_SERVICE_LST(element, entity);
        }
        else {
            invalidList(listName);
        }
    }

    protected final void afterAddElement(DataElement sourceElement, String listName,
            BusinessEntity targetEntity) {

        if ("SERVICE_LST".equals(listName)) { afterAddElement_SERVICE_LST(sourceElement, targetEntity);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Only the id of the row's entity is passed before deletion.
     */
    protected final void aboutToDeleteElement(DataElement sourceElement,
            String listName, EntityId targetId) {

        if ("SERVICE_LST".equals(listName)) { aboutToDeleteElement_SERVICE_LST(sourceElement, targetId);
        }
        else {
            invalidList(listName);
        }
    }

    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {

        if ("SERVICE_LST".equals(listName)) { afterPopulateList_SERVICE_LST(targetList, sourceList, sourceListParent);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * The default hook adds no bindings and leaves the query as the caller passed it.
     */
    protected final void bindListQuery(String listName, BindableQuery query,
            BusinessEntity parentEntity) {

        if ("SERVICE_LST".equals(listName)) { bindListQuery_SERVICE_LST(query, parentEntity);
        }
        else {
            invalidList(listName);
        }
    }

    protected final void copyList(BusinessEntity originalOwner,
            BusinessEntity newOwner, java.util.Map<String,Object> parentIdFields,
            ListDefinition listDef, String listName) {

        if ("SERVICE_LST".equals(listName)) { copyList_SERVICE_LST(originalOwner, newOwner, parentIdFields, listDef);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * For SERVICE_LST it returns the hook's copy; for any other name it returns null if
     * invalidList returns normally.
     */
    @SuppressWarnings("unchecked")
    protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(E original,
            java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
            com.norritec.shared.environ.DataElementDefinition childDefinition, String listName) {

        if ("SERVICE_LST".equals(listName)) { return copyEntity_SERVICE_LST(original, newIdFields, newId, childDefinition);
        }
        else {
            invalidList(listName);
            return null;
        }
    }

    /**
     * Has no SERVICE_LST branch, so every name, the page's own list included, goes to invalidList.
     */
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
            SimpleEntityList entityList, BusinessEntity parentEntity) {

        invalidList(listName);
    }

    /**
     * Unlike the other dispatchers, it takes the list name from itemList and passes lastInfo on to
     * the five-argument hook.
     */
    protected final void createList(ItemList<DataElement> itemList,
            DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {

        String listName = itemList.getName();
        if ("SERVICE_LST".equals(listName)) { createList_SERVICE_LST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        }
        else {
            invalidList(listName);
        }
    }

    protected final void saveList(String listName, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {

        if ("SERVICE_LST".equals(listName)) { saveList_SERVICE_LST(sourceParentElement, sourceParentEntity, childElementDef, theList);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * The default hooks follow; an empty one makes its event a no-op for this page unless a
     * subclass overrides it.
     */
    protected void afterPopulateList_SERVICE_LST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) { }

    /**
     * Copies go through the base class privateCopyList with the arguments unchanged.
     */
    protected void copyList_SERVICE_LST(BusinessEntity originalOwner, BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, ListDefinition listDef) { privateCopyList(originalOwner, newOwner, parentIdFields,listDef);}

    protected void afterPopulateElement_SERVICE_LST(DataElement targetElement, BusinessEntity sourceEntity) { }

    protected void beforeChangeElement_SERVICE_LST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) { }

    protected void beforeAddElement_SERVICE_LST(DataElement sourceElement, DataTransferObject newDto) { }

    protected void afterChangeElement_SERVICE_LST(DataElement sourceElement, BusinessEntity targetEntity) { }

    protected void afterAddElement_SERVICE_LST(DataElement sourceElement, BusinessEntity targetEntity) { }

    @SuppressWarnings("unchecked") // IDs know their entity type despite what compiler thinks
    protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_SERVICE_LST(E original, java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
        // The cast to E is not checked at run time, so a mismatch would surface only where the
        // caller uses the result.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_SERVICE_LST(DataElement sourceElement, EntityId targetId) { }

    protected void bindListQuery_SERVICE_LST(BindableQuery query, BusinessEntity parentEntity) { }

    /**
     * createList calls this five-argument hook; the four-argument overload below is final, empty
     * and never reached from createList.
     */
    protected void createList_SERVICE_LST(
            ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) { }


    /**
     * @deprecated Override {@link createList_SERVICE_LST(ItemList<DataElement>, DataElement,
     * BusinessEntity, DataElementDefinition, ListLastInfo)} instead.
     */
    @Deprecated
    protected final void createList_SERVICE_LST(
            ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef) { }

    /**
     * saveList's call for SERVICE_LST leaves theList untouched.
     */
    protected void saveList_SERVICE_LST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) { }

}
