package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;

import java.util.Map;

/**
 * Base class for implementors of this query page service.
 *
 */
abstract class CmCACSevPDCOCheck_Gen extends QueryPageMaintenance {


    // Service Constants
    public interface STRUCTURE {
        // List Constants
        public interface list_ACCESSGROUPCDLIST {
            /**
             * Every dispatcher below matches this exact string literal. Renaming the list here
             * without also changing those literals sends it to invalidList.
             */
            com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("ACCESSGROUPCDLIST");
            /**
             * NOOFACCTS is a StringField, so the count travels as text. Code that needs it as a
             * number must convert it.
             */
            com.norritec.base.support.service.constants.StringField NOOFACCTS = new com.norritec.base.support.service.constants.StringField("NOOFACCTS");
            /**
             * This is one of the two fields in ACCESSGROUPCDLIST, alongside NOOFACCTS.
             */
            com.norritec.base.support.service.constants.StringField OUTACCESSGROUPCD = new com.norritec.base.support.service.constants.StringField("OUTACCESSGROUPCD");
        }
        public interface list_ZONECDLIST {
            /**
             * The dispatchers match this literal. ZONECDLIST carries a single output field.
             */
            com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("ZONECDLIST");
            com.norritec.base.support.service.constants.StringField OUTZONECD = new com.norritec.base.support.service.constants.StringField("OUTZONECD");
        }
        public interface list_SUBDIVISIONCDLIST {
            /**
             * The dispatchers match this literal. SUBDIVISIONCDLIST carries a single output field.
             */
            com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("SUBDIVISIONCDLIST");
            com.norritec.base.support.service.constants.StringField OUTSUBDIVISIONCD = new com.norritec.base.support.service.constants.StringField("OUTSUBDIVISIONCD");
        }
        public interface list_DIVISIONCDLIST {
            /**
             * The dispatchers match this literal. DIVISIONCDLIST carries a single output field.
             */
            com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("DIVISIONCDLIST");
            com.norritec.base.support.service.constants.StringField OUTDIVISIONCD = new com.norritec.base.support.service.constants.StringField("OUTDIVISIONCD");
        }
        public interface list_CIRCLECDLIST {
            /**
             * The dispatchers match this literal. CIRCLECDLIST carries a single output field.
             */
            com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("CIRCLECDLIST");
            com.norritec.base.support.service.constants.StringField OUTCIRCLECD = new com.norritec.base.support.service.constants.StringField("OUTCIRCLECD");
        }
        public interface list_ACCOUNTINFLIST {
            /**
             * The dispatchers match this literal. ACCOUNTINFLIST has the most fields of the six
             * lists.
             */
            com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("ACCOUNTINFLIST");
            /**
             * COURT_CASE_FLG is held as a StringField, not as a boolean.
             */
            com.norritec.base.support.service.constants.StringField COURT_CASE_FLG = new com.norritec.base.support.service.constants.StringField("COURT_CASE_FLG");
            com.norritec.base.support.service.constants.StringField OUTACCOUNTID = new com.norritec.base.support.service.constants.StringField("OUTACCOUNTID");
            com.norritec.base.support.service.constants.StringField OUTCUSTOMERCLASS = new com.norritec.base.support.service.constants.StringField("OUTCUSTOMERCLASS");
            /**
             * OUTDAYSELAPSED is a StringField, while the day count in the header, NOOFDEBTDAYS, is
             * a BigIntegerHeaderField. Comparing the two needs a conversion.
             */
            com.norritec.base.support.service.constants.StringField OUTDAYSELAPSED = new com.norritec.base.support.service.constants.StringField("OUTDAYSELAPSED");
            /**
             * OUTDUEAMOUNT is also a StringField, unlike the BigInteger amount fields in HEADER.
             * Arithmetic or comparison on it needs parsing first.
             */
            com.norritec.base.support.service.constants.StringField OUTDUEAMOUNT = new com.norritec.base.support.service.constants.StringField("OUTDUEAMOUNT");
            /**
             * OUTDUEDATE is the only date-typed field in the whole service. Every other list field
             * is a string.
             */
            com.norritec.base.support.service.constants.DateField OUTDUEDATE = new com.norritec.base.support.service.constants.DateField("OUTDUEDATE");
            com.norritec.base.support.service.constants.StringField OUTPERSONNAME = new com.norritec.base.support.service.constants.StringField("OUTPERSONNAME");
            com.norritec.base.support.service.constants.StringField OUTPHONE = new com.norritec.base.support.service.constants.StringField("OUTPHONE");
        }
        
        // Header Field Constants
        public interface HEADER {
            /**
             * Header fields are single values on the service, separate from the six lists. The
             * string header fields here are held as text.
             */
            com.norritec.base.support.service.constants.StringHeaderField DISCOMCD = new com.norritec.base.support.service.constants.StringHeaderField("DISCOMCD");
            com.norritec.base.support.service.constants.StringHeaderField ZONECD = new com.norritec.base.support.service.constants.StringHeaderField("ZONECD");
            com.norritec.base.support.service.constants.StringHeaderField CIRCLECD = new com.norritec.base.support.service.constants.StringHeaderField("CIRCLECD");
            com.norritec.base.support.service.constants.StringHeaderField DIVISIONCD = new com.norritec.base.support.service.constants.StringHeaderField("DIVISIONCD");
            com.norritec.base.support.service.constants.StringHeaderField SUBDIVISIONCD = new com.norritec.base.support.service.constants.StringHeaderField("SUBDIVISIONCD");
            com.norritec.base.support.service.constants.StringHeaderField ACCESSGROUPCD = new com.norritec.base.support.service.constants.StringHeaderField("ACCESSGROUPCD");
            com.norritec.base.support.service.constants.StringHeaderField CUST_CLASS = new com.norritec.base.support.service.constants.StringHeaderField("CUST_CLASS");
            /**
             * BigIntegerHeaderField holds whole numbers only. A fractional amount cannot be
             * carried by OUTSTANDAMOUNTGT or OUTSTANDAMOUNTLT.
             */
            com.norritec.base.support.service.constants.BigIntegerHeaderField OUTSTANDAMOUNTGT = new com.norritec.base.support.service.constants.BigIntegerHeaderField("OUTSTANDAMOUNTGT");
            com.norritec.base.support.service.constants.BigIntegerHeaderField OUTSTANDAMOUNTLT = new com.norritec.base.support.service.constants.BigIntegerHeaderField("OUTSTANDAMOUNTLT");
            /**
             * NOOFDEBTDAYS is also a BigIntegerHeaderField, so it holds only whole-number values.
             */
            com.norritec.base.support.service.constants.BigIntegerHeaderField NOOFDEBTDAYS = new com.norritec.base.support.service.constants.BigIntegerHeaderField("NOOFDEBTDAYS");
            /**
             * CASE_TYPE_CD is the last header field and, like the other code fields, is held as a
             * string.
             */
            com.norritec.base.support.service.constants.StringHeaderField CASE_TYPE_CD = new com.norritec.base.support.service.constants.StringHeaderField("CASE_TYPE_CD");
        }

    }

    // XSD Default Values
    public interface DEFAULTS {

    }


 
    // Functions used to override default list behavior
    @SuppressWarnings("deprecation")
    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef,String name) {
        // Each branch compares against the exact, case-sensitive string that STRUCTURE gives the
        // list's ServiceListConstant. A name that differs in case or spelling skips all six
        // branches and reaches invalidList. Calling equals on the literal means a null name does
        // not throw here; it also falls through to invalidList. This method is final, so per-list
        // behaviour can only be changed through the copyList_ hooks below.
        if ("ACCESSGROUPCDLIST".equals(name)) {
            copyList_ACCESSGROUPCDLIST(originalOwner, newOwner, parentIdFields, listDef);
            // This return keeps a matched list from also reaching invalidList at the end. Every
            // branch of every dispatcher in this class depends on its return in the same way.
            return;
        }
        if ("ACCOUNTINFLIST".equals(name)) {
            copyList_ACCOUNTINFLIST(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        if ("CIRCLECDLIST".equals(name)) {
            copyList_CIRCLECDLIST(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        if ("DIVISIONCDLIST".equals(name)) {
            copyList_DIVISIONCDLIST(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        if ("SUBDIVISIONCDLIST".equals(name)) {
            copyList_SUBDIVISIONCDLIST(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        if ("ZONECDLIST".equals(name)) {
            copyList_ZONECDLIST(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        // This line is reached only when name equals none of the six list names.
        invalidList(name);
    }

    /**
     * This is the same six-way dispatch as copyList. Each branch returns its hook's result
     * directly, so a matched list exits without reaching invalidList.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(E originalOwner, Map<String, Object> parentIdFields, EntityId<E> ownerId, DataElementDefinition elementDefinition,String listName) {
        if ("ACCESSGROUPCDLIST".equals(listName)) {
            return copyEntity_ACCESSGROUPCDLIST(originalOwner, parentIdFields, ownerId, elementDefinition);
        }
        if ("ACCOUNTINFLIST".equals(listName)) {
            return copyEntity_ACCOUNTINFLIST(originalOwner, parentIdFields, ownerId, elementDefinition);
        }
        if ("CIRCLECDLIST".equals(listName)) {
            return copyEntity_CIRCLECDLIST(originalOwner, parentIdFields, ownerId, elementDefinition);
        }
        if ("DIVISIONCDLIST".equals(listName)) {
            return copyEntity_DIVISIONCDLIST(originalOwner, parentIdFields, ownerId, elementDefinition);
        }
        if ("SUBDIVISIONCDLIST".equals(listName)) {
            return copyEntity_SUBDIVISIONCDLIST(originalOwner, parentIdFields, ownerId, elementDefinition);
        }
        if ("ZONECDLIST".equals(listName)) {
            return copyEntity_ZONECDLIST(originalOwner, parentIdFields, ownerId, elementDefinition);
        }
        invalidList(listName);
        // Java requires a value on this path because the compiler cannot tell whether invalidList
        // returns. Null is the result only if invalidList returns normally for a name that matched
        // none of the six lists.
        return null;
     }

    /**
     * This method is final, and its body ignores itemList, entities and businessEntity.
     */
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> itemList, SimpleEntityList entities, BusinessEntity businessEntity) {
        // Unlike the other dispatchers, this one has no per-list branch. Every list name,
        // including the six declared in STRUCTURE, goes straight to invalidList, and no afterSave
        // hook exists for a subclass to override.
        invalidList(listName);
    }

    /**
     * The list name is read from list.getName() rather than passed in, so dispatch follows the
     * ItemList itself. Only the five-argument hooks that take ListLastInfo are called from here.
     * The deprecated four-argument variants are never reached through this dispatcher.
     */
    @Override
    protected final void createList(ItemList<DataElement> list, DataElement element, BusinessEntity businessEntity, DataElementDefinition listChildDef, ListLastInfo listState) {
        String listName = list.getName();
        if ("ACCESSGROUPCDLIST".equals(listName)) {
            createList_ACCESSGROUPCDLIST(list, element, businessEntity, listChildDef, listState);
            return;
        }
        if ("ACCOUNTINFLIST".equals(listName)) {
            createList_ACCOUNTINFLIST(list, element, businessEntity, listChildDef, listState);
            return;
        }
        if ("CIRCLECDLIST".equals(listName)) {
            createList_CIRCLECDLIST(list, element, businessEntity, listChildDef, listState);
            return;
        }
        if ("DIVISIONCDLIST".equals(listName)) {
            createList_DIVISIONCDLIST(list, element, businessEntity, listChildDef, listState);
            return;
        }
        if ("SUBDIVISIONCDLIST".equals(listName)) {
            createList_SUBDIVISIONCDLIST(list, element, businessEntity, listChildDef, listState);
            return;
        }
        if ("ZONECDLIST".equals(listName)) {
            createList_ZONECDLIST(list, element, businessEntity, listChildDef, listState);
            return;
        }
        invalidList(listName);
    }

    /**
     * The branch order does not affect the result, because the six names are distinct and each
     * branch returns. A new list needs its own branch here and in every other dispatcher, or it
     * reaches invalidList.
     */
    @Override
    protected final void saveList(String listName, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listElementDef, ItemList<DataElement> itemList) {
        if ("ACCESSGROUPCDLIST".equals(listName)) {
            saveList_ACCESSGROUPCDLIST(parentElement, parentEntity, listElementDef, itemList);
            return;
        }
        if ("ACCOUNTINFLIST".equals(listName)) {
            saveList_ACCOUNTINFLIST(parentElement, parentEntity, listElementDef, itemList);
            return;
        }
        if ("CIRCLECDLIST".equals(listName)) {
            saveList_CIRCLECDLIST(parentElement, parentEntity, listElementDef, itemList);
            return;
        }
        if ("DIVISIONCDLIST".equals(listName)) {
            saveList_DIVISIONCDLIST(parentElement, parentEntity, listElementDef, itemList);
            return;
        }
        if ("SUBDIVISIONCDLIST".equals(listName)) {
            saveList_SUBDIVISIONCDLIST(parentElement, parentEntity, listElementDef, itemList);
            return;
        }
        if ("ZONECDLIST".equals(listName)) {
            saveList_ZONECDLIST(parentElement, parentEntity, listElementDef, itemList);
            return;
        }
        invalidList(listName);
    }

    /**
     * This dispatcher passes only the element and the entity to the per-list hook. The list name
     * is consumed by the dispatch and is not forwarded.
     */
    @Override
    protected final void afterPopulateElement(DataElement element, String listName, BusinessEntity businessEntity) {
        if ("ACCESSGROUPCDLIST".equals(listName)) {
            afterPopulateElement_ACCESSGROUPCDLIST(element, businessEntity);
            return;
        }
        if ("ACCOUNTINFLIST".equals(listName)) {
            afterPopulateElement_ACCOUNTINFLIST(element, businessEntity);
            return;
        }
        if ("CIRCLECDLIST".equals(listName)) {
            afterPopulateElement_CIRCLECDLIST(element, businessEntity);
            return;
        }
        if ("DIVISIONCDLIST".equals(listName)) {
            afterPopulateElement_DIVISIONCDLIST(element, businessEntity);
            return;
        }
        if ("SUBDIVISIONCDLIST".equals(listName)) {
            afterPopulateElement_SUBDIVISIONCDLIST(element, businessEntity);
            return;
        }
        if ("ZONECDLIST".equals(listName)) {
            afterPopulateElement_ZONECDLIST(element, businessEntity);
            return;
        }
        invalidList(listName);
    }

    /**
     * The dto is forwarded unchanged alongside the element and entity. A beforeChange override
     * therefore sees the incoming values and the existing entity together.
     */
    @Override
    protected final void beforeChangeElement(DataElement element, String listName, com.norritec.base.api.DataTransferObject dto, BusinessEntity businessEntity) {
        if ("ACCESSGROUPCDLIST".equals(listName)) {
            beforeChangeElement_ACCESSGROUPCDLIST(element, dto, businessEntity);
            return;
        }
        if ("ACCOUNTINFLIST".equals(listName)) {
            beforeChangeElement_ACCOUNTINFLIST(element, dto, businessEntity);
            return;
        }
        if ("CIRCLECDLIST".equals(listName)) {
            beforeChangeElement_CIRCLECDLIST(element, dto, businessEntity);
            return;
        }
        if ("DIVISIONCDLIST".equals(listName)) {
            beforeChangeElement_DIVISIONCDLIST(element, dto, businessEntity);
            return;
        }
        if ("SUBDIVISIONCDLIST".equals(listName)) {
            beforeChangeElement_SUBDIVISIONCDLIST(element, dto, businessEntity);
            return;
        }
        if ("ZONECDLIST".equals(listName)) {
            beforeChangeElement_ZONECDLIST(element, dto, businessEntity);
            return;
        }
        invalidList(listName);
    }

    /**
     * Unlike the change dispatchers, the add path receives no BusinessEntity. A beforeAdd override
     * can work only from the element and the dto.
     */
    @Override
    protected final void beforeAddElement(DataElement element, String listName, com.norritec.base.api.DataTransferObject dto) {
        if ("ACCESSGROUPCDLIST".equals(listName)) {
            beforeAddElement_ACCESSGROUPCDLIST(element, dto);
            return;
        }
        if ("ACCOUNTINFLIST".equals(listName)) {
            beforeAddElement_ACCOUNTINFLIST(element, dto);
            return;
        }
        if ("CIRCLECDLIST".equals(listName)) {
            beforeAddElement_CIRCLECDLIST(element, dto);
            return;
        }
        if ("DIVISIONCDLIST".equals(listName)) {
            beforeAddElement_DIVISIONCDLIST(element, dto);
            return;
        }
        if ("SUBDIVISIONCDLIST".equals(listName)) {
            beforeAddElement_SUBDIVISIONCDLIST(element, dto);
            return;
        }
        if ("ZONECDLIST".equals(listName)) {
            beforeAddElement_ZONECDLIST(element, dto);
            return;
        }
        invalidList(listName);
    }

    /**
     * Dispatch matches afterAddElement branch for branch. The two differ only in which hook family
     * they call.
     */
    @Override
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity businessEntity) {
        if ("ACCESSGROUPCDLIST".equals(listName)) {
            afterChangeElement_ACCESSGROUPCDLIST(element, businessEntity);
            return;
        }
        if ("ACCOUNTINFLIST".equals(listName)) {
            afterChangeElement_ACCOUNTINFLIST(element, businessEntity);
            return;
        }
        if ("CIRCLECDLIST".equals(listName)) {
            afterChangeElement_CIRCLECDLIST(element, businessEntity);
            return;
        }
        if ("DIVISIONCDLIST".equals(listName)) {
            afterChangeElement_DIVISIONCDLIST(element, businessEntity);
            return;
        }
        if ("SUBDIVISIONCDLIST".equals(listName)) {
            afterChangeElement_SUBDIVISIONCDLIST(element, businessEntity);
            return;
        }
        if ("ZONECDLIST".equals(listName)) {
            afterChangeElement_ZONECDLIST(element, businessEntity);
            return;
        }
        invalidList(listName);
    }

    /**
     * The afterAdd hooks get the element together with a BusinessEntity, unlike the beforeAdd
     * hooks, which get a dto and no entity.
     */
    @Override
    protected final void afterAddElement(DataElement element, String listName, BusinessEntity businessEntity) {
        if ("ACCESSGROUPCDLIST".equals(listName)) {
            afterAddElement_ACCESSGROUPCDLIST(element, businessEntity);
            return;
        }
        if ("ACCOUNTINFLIST".equals(listName)) {
            afterAddElement_ACCOUNTINFLIST(element, businessEntity);
            return;
        }
        if ("CIRCLECDLIST".equals(listName)) {
            afterAddElement_CIRCLECDLIST(element, businessEntity);
            return;
        }
        if ("DIVISIONCDLIST".equals(listName)) {
            afterAddElement_DIVISIONCDLIST(element, businessEntity);
            return;
        }
        if ("SUBDIVISIONCDLIST".equals(listName)) {
            afterAddElement_SUBDIVISIONCDLIST(element, businessEntity);
            return;
        }
        if ("ZONECDLIST".equals(listName)) {
            afterAddElement_ZONECDLIST(element, businessEntity);
            return;
        }
        invalidList(listName);
    }

    /**
     * The delete hooks receive an EntityId rather than a BusinessEntity. An override that needs
     * the entity's fields must work from the id it is given.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement element, String listName, EntityId entityId) {
        if ("ACCESSGROUPCDLIST".equals(listName)) {
            aboutToDeleteElement_ACCESSGROUPCDLIST(element, entityId);
            return;
        }
        if ("ACCOUNTINFLIST".equals(listName)) {
            aboutToDeleteElement_ACCOUNTINFLIST(element, entityId);
            return;
        }
        if ("CIRCLECDLIST".equals(listName)) {
            aboutToDeleteElement_CIRCLECDLIST(element, entityId);
            return;
        }
        if ("DIVISIONCDLIST".equals(listName)) {
            aboutToDeleteElement_DIVISIONCDLIST(element, entityId);
            return;
        }
        if ("SUBDIVISIONCDLIST".equals(listName)) {
            aboutToDeleteElement_SUBDIVISIONCDLIST(element, entityId);
            return;
        }
        if ("ZONECDLIST".equals(listName)) {
            aboutToDeleteElement_ZONECDLIST(element, entityId);
            return;
        }
        invalidList(listName);
    }

    /**
     * The entities list is forwarded to the per-list hook along with the populated itemList. An
     * override can therefore compare the two.
     */
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> itemList, SimpleEntityList entities, BusinessEntity businessEntity) {
        if ("ACCESSGROUPCDLIST".equals(listName)) {
            afterPopulateList_ACCESSGROUPCDLIST(itemList, entities, businessEntity);
            return;
        }
        if ("ACCOUNTINFLIST".equals(listName)) {
            afterPopulateList_ACCOUNTINFLIST(itemList, entities, businessEntity);
            return;
        }
        if ("CIRCLECDLIST".equals(listName)) {
            afterPopulateList_CIRCLECDLIST(itemList, entities, businessEntity);
            return;
        }
        if ("DIVISIONCDLIST".equals(listName)) {
            afterPopulateList_DIVISIONCDLIST(itemList, entities, businessEntity);
            return;
        }
        if ("SUBDIVISIONCDLIST".equals(listName)) {
            afterPopulateList_SUBDIVISIONCDLIST(itemList, entities, businessEntity);
            return;
        }
        if ("ZONECDLIST".equals(listName)) {
            afterPopulateList_ZONECDLIST(itemList, entities, businessEntity);
            return;
        }
        invalidList(listName);
    }

    /**
     * The default bindListQuery_ hooks are empty and bind nothing. Any bind values a list query
     * needs have to be supplied by overriding the matching hook.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery bindableQuery, BusinessEntity businessEntity) {
        if ("ACCESSGROUPCDLIST".equals(listName)) {
            bindListQuery_ACCESSGROUPCDLIST(bindableQuery, businessEntity);
            return;
        }
        if ("ACCOUNTINFLIST".equals(listName)) {
            bindListQuery_ACCOUNTINFLIST(bindableQuery, businessEntity);
            return;
        }
        if ("CIRCLECDLIST".equals(listName)) {
            bindListQuery_CIRCLECDLIST(bindableQuery, businessEntity);
            return;
        }
        if ("DIVISIONCDLIST".equals(listName)) {
            bindListQuery_DIVISIONCDLIST(bindableQuery, businessEntity);
            return;
        }
        if ("SUBDIVISIONCDLIST".equals(listName)) {
            bindListQuery_SUBDIVISIONCDLIST(bindableQuery, businessEntity);
            return;
        }
        if ("ZONECDLIST".equals(listName)) {
            bindListQuery_ZONECDLIST(bindableQuery, businessEntity);
            return;
        }
        invalidList(listName);
    }

    // Default per-list hooks; implementors override the ones they need
    /**
     * Implementors should override this function to handle the afterCreate event for the list 'ACCESSGROUPCDLIST'.
     */
    protected void afterPopulateList_ACCESSGROUPCDLIST(ItemList<DataElement> itemList, SimpleEntityList entities, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the handleOwnerCopyFieldsOverride event for the list 'ACCESSGROUPCDLIST'.
     *
     * The default behavior is to call privateCopy, however if the owner's parentIdFields need to be updated
     * to reflect the arguments passed to the copy function from the original owner, then the owner code must be copied here.
     */

    protected void copyList_ACCESSGROUPCDLIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        // parentIdFields is passed to privateCopyList exactly as received. Overriding this hook is
        // the per-list point for changing those fields before the copy.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

        /**
     * Implementors should override this function to handle the afterCreate event for the list 'ACCESSGROUPCDLIST'.
     */
    protected void afterPopulateElement_ACCESSGROUPCDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the beforeChange event for the list 'ACCESSGROUPCDLIST'.
     */
    protected void beforeChangeElement_ACCESSGROUPCDLIST(DataElement element, com.norritec.base.api.DataTransferObject dto, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the beforeAdd event for the list 'ACCESSGROUPCDLIST'.
     */
    protected void beforeAddElement_ACCESSGROUPCDLIST(DataElement element, com.norritec.base.api.DataTransferObject dto) {
    }

    /**
     * Implementors should override this function to handle the afterChange event for the list 'ACCESSGROUPCDLIST'.
     */
    protected void afterChangeElement_ACCESSGROUPCDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the afterAdd event for the list 'ACCESSGROUPCDLIST'.
     */
    protected void afterAddElement_ACCESSGROUPCDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the handleEntityCopyFieldsOverride event for the list 'ACCESSGROUPCDLIST'.
     *
     * The default behavior is to call privateCopy, however if the entity's parentIdFields need to be updated
     * to reflect the arguments passed to the copy function from the original owner, then the entity code must be copied here.
     */

    protected <E extends BusinessEntity> E copyEntity_ACCESSGROUPCDLIST(E originalEntity, Map<String, Object> parentIdFields, EntityId<E> newEntityId, DataElementDefinition elementDefinition) {
        // The result of privateCopyEntity is returned as is, with newEntityId and parentIdFields
        // passed through unchanged.
        return privateCopyEntity(originalEntity, parentIdFields, newEntityId, elementDefinition);

    }

    /**
     * Implementors should override this function to handle the beforeDelete event for the list 'ACCESSGROUPCDLIST'.
     */

    protected void aboutToDeleteElement_ACCESSGROUPCDLIST(DataElement element, EntityId entityId) {
    }

    /**
     * Implementors should override this function to handle the bindListQuery event for the list 'ACCESSGROUPCDLIST'.
     */

    protected void bindListQuery_ACCESSGROUPCDLIST(BindableQuery bindableQuery, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the populateListData event for the list 'ACCESSGROUPCDLIST'.
     */

    protected void createList_ACCESSGROUPCDLIST(ItemList<DataElement> list, DataElement element, BusinessEntity businessEntity, DataElementDefinition listChildDef, ListLastInfo listState) {
    }

    /**
     * Because this method is final, a subclass method with this four-argument signature fails to
     * compile. That pushes implementors to the ListLastInfo variant, which is the only one the
     * createList dispatcher calls. The body is empty, and nothing in this class calls it.
     */
    @Deprecated
    protected final void createList_ACCESSGROUPCDLIST(ItemList<DataElement> list, DataElement element, BusinessEntity businessEntity, DataElementDefinition listChildDef) {
    }
    /**
     * Implementors should override this function to handle the saveList event for the list 'ACCESSGROUPCDLIST'.
     */

    protected void saveList_ACCESSGROUPCDLIST(DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listElementDef, ItemList<DataElement> itemList) {
    }
 /**
     * Implementors should override this function to handle the afterCreate event for the list 'ACCOUNTINFLIST'.
     */
    protected void afterPopulateList_ACCOUNTINFLIST(ItemList<DataElement> itemList, SimpleEntityList entities, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the handleOwnerCopyFieldsOverride event for the list 'ACCOUNTINFLIST'.
     *
     * The default behavior is to call privateCopy, however if the owner's parentIdFields need to be updated
     * to reflect the arguments passed to the copy function from the original owner, then the owner code must be copied here.
     */

    protected void copyList_ACCOUNTINFLIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        // This default copy hands the arguments to privateCopyList untouched, as the other lists'
        // copyList_ hooks do.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

        /**
     * Implementors should override this function to handle the afterCreate event for the list 'ACCOUNTINFLIST'.
     */
    protected void afterPopulateElement_ACCOUNTINFLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the beforeChange event for the list 'ACCOUNTINFLIST'.
     */
    protected void beforeChangeElement_ACCOUNTINFLIST(DataElement element, com.norritec.base.api.DataTransferObject dto, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the beforeAdd event for the list 'ACCOUNTINFLIST'.
     */
    protected void beforeAddElement_ACCOUNTINFLIST(DataElement element, com.norritec.base.api.DataTransferObject dto) {
    }

    /**
     * Implementors should override this function to handle the afterChange event for the list 'ACCOUNTINFLIST'.
     */
    protected void afterChangeElement_ACCOUNTINFLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the afterAdd event for the list 'ACCOUNTINFLIST'.
     */
    protected void afterAddElement_ACCOUNTINFLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the handleEntityCopyFieldsOverride event for the list 'ACCOUNTINFLIST'.
     *
     * The default behavior is to call privateCopy, however if the entity's parentIdFields need to be updated
     * to reflect the arguments passed to the copy function from the original owner, then the entity code must be copied here.
     */

    protected <E extends BusinessEntity> E copyEntity_ACCOUNTINFLIST(E originalEntity, Map<String, Object> parentIdFields, EntityId<E> newEntityId, DataElementDefinition elementDefinition) {
        // Like the other copyEntity_ defaults, this passes newEntityId and parentIdFields through
        // to privateCopyEntity without change.
        return privateCopyEntity(originalEntity, parentIdFields, newEntityId, elementDefinition);

    }

    /**
     * Implementors should override this function to handle the beforeDelete event for the list 'ACCOUNTINFLIST'.
     */

    protected void aboutToDeleteElement_ACCOUNTINFLIST(DataElement element, EntityId entityId) {
    }

    /**
     * Implementors should override this function to handle the bindListQuery event for the list 'ACCOUNTINFLIST'.
     */

    protected void bindListQuery_ACCOUNTINFLIST(BindableQuery bindableQuery, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the populateListData event for the list 'ACCOUNTINFLIST'.
     */

    protected void createList_ACCOUNTINFLIST(ItemList<DataElement> list, DataElement element, BusinessEntity businessEntity, DataElementDefinition listChildDef, ListLastInfo listState) {
    }

    /**
     * This signature is final, empty and never called by the dispatcher. Overrides belong on the
     * five-argument createList_ACCOUNTINFLIST.
     */
    @Deprecated
    protected final void createList_ACCOUNTINFLIST(ItemList<DataElement> list, DataElement element, BusinessEntity businessEntity, DataElementDefinition listChildDef) {
    }
    /**
     * Implementors should override this function to handle the saveList event for the list 'ACCOUNTINFLIST'.
     */

    protected void saveList_ACCOUNTINFLIST(DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listElementDef, ItemList<DataElement> itemList) {
    }
 /**
     * Implementors should override this function to handle the afterCreate event for the list 'CIRCLECDLIST'.
     */
    protected void afterPopulateList_CIRCLECDLIST(ItemList<DataElement> itemList, SimpleEntityList entities, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the handleOwnerCopyFieldsOverride event for the list 'CIRCLECDLIST'.
     *
     * The default behavior is to call privateCopy, however if the owner's parentIdFields need to be updated
     * to reflect the arguments passed to the copy function from the original owner, then the owner code must be copied here.
     */

    protected void copyList_CIRCLECDLIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        // This default copy forwards all four arguments to privateCopyList without changing
        // parentIdFields.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

        /**
     * Implementors should override this function to handle the afterCreate event for the list 'CIRCLECDLIST'.
     */
    protected void afterPopulateElement_CIRCLECDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the beforeChange event for the list 'CIRCLECDLIST'.
     */
    protected void beforeChangeElement_CIRCLECDLIST(DataElement element, com.norritec.base.api.DataTransferObject dto, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the beforeAdd event for the list 'CIRCLECDLIST'.
     */
    protected void beforeAddElement_CIRCLECDLIST(DataElement element, com.norritec.base.api.DataTransferObject dto) {
    }

    /**
     * Implementors should override this function to handle the afterChange event for the list 'CIRCLECDLIST'.
     */
    protected void afterChangeElement_CIRCLECDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the afterAdd event for the list 'CIRCLECDLIST'.
     */
    protected void afterAddElement_CIRCLECDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the handleEntityCopyFieldsOverride event for the list 'CIRCLECDLIST'.
     *
     * The default behavior is to call privateCopy, however if the entity's parentIdFields need to be updated
     * to reflect the arguments passed to the copy function from the original owner, then the entity code must be copied here.
     */

    protected <E extends BusinessEntity> E copyEntity_CIRCLECDLIST(E originalEntity, Map<String, Object> parentIdFields, EntityId<E> newEntityId, DataElementDefinition elementDefinition) {
        // The copied entity comes straight from privateCopyEntity with the arguments unchanged.
        return privateCopyEntity(originalEntity, parentIdFields, newEntityId, elementDefinition);

    }

    /**
     * Implementors should override this function to handle the beforeDelete event for the list 'CIRCLECDLIST'.
     */

    protected void aboutToDeleteElement_CIRCLECDLIST(DataElement element, EntityId entityId) {
    }

    /**
     * Implementors should override this function to handle the bindListQuery event for the list 'CIRCLECDLIST'.
     */

    protected void bindListQuery_CIRCLECDLIST(BindableQuery bindableQuery, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the populateListData event for the list 'CIRCLECDLIST'.
     */

    protected void createList_CIRCLECDLIST(ItemList<DataElement> list, DataElement element, BusinessEntity businessEntity, DataElementDefinition listChildDef, ListLastInfo listState) {
    }

    /**
     * This signature is final, empty and not dispatched to. Overrides belong on the variant that
     * takes ListLastInfo.
     */
    @Deprecated
    protected final void createList_CIRCLECDLIST(ItemList<DataElement> list, DataElement element, BusinessEntity businessEntity, DataElementDefinition listChildDef) {
    }
    /**
     * Implementors should override this function to handle the saveList event for the list 'CIRCLECDLIST'.
     */

    protected void saveList_CIRCLECDLIST(DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listElementDef, ItemList<DataElement> itemList) {
    }
 /**
     * Implementors should override this function to handle the afterCreate event for the list 'DIVISIONCDLIST'.
     */
    protected void afterPopulateList_DIVISIONCDLIST(ItemList<DataElement> itemList, SimpleEntityList entities, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the handleOwnerCopyFieldsOverride event for the list 'DIVISIONCDLIST'.
     *
     * The default behavior is to call privateCopy, however if the owner's parentIdFields need to be updated
     * to reflect the arguments passed to the copy function from the original owner, then the owner code must be copied here.
     */

    protected void copyList_DIVISIONCDLIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        // This default copy forwards everything to privateCopyList, leaving parentIdFields as
        // received.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

        /**
     * Implementors should override this function to handle the afterCreate event for the list 'DIVISIONCDLIST'.
     */
    protected void afterPopulateElement_DIVISIONCDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the beforeChange event for the list 'DIVISIONCDLIST'.
     */
    protected void beforeChangeElement_DIVISIONCDLIST(DataElement element, com.norritec.base.api.DataTransferObject dto, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the beforeAdd event for the list 'DIVISIONCDLIST'.
     */
    protected void beforeAddElement_DIVISIONCDLIST(DataElement element, com.norritec.base.api.DataTransferObject dto) {
    }

    /**
     * Implementors should override this function to handle the afterChange event for the list 'DIVISIONCDLIST'.
     */
    protected void afterChangeElement_DIVISIONCDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the afterAdd event for the list 'DIVISIONCDLIST'.
     */
    protected void afterAddElement_DIVISIONCDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the handleEntityCopyFieldsOverride event for the list 'DIVISIONCDLIST'.
     *
     * The default behavior is to call privateCopy, however if the entity's parentIdFields need to be updated
     * to reflect the arguments passed to the copy function from the original owner, then the entity code must be copied here.
     */

    protected <E extends BusinessEntity> E copyEntity_DIVISIONCDLIST(E originalEntity, Map<String, Object> parentIdFields, EntityId<E> newEntityId, DataElementDefinition elementDefinition) {
        // The result of privateCopyEntity is returned directly, with no change to parentIdFields.
        return privateCopyEntity(originalEntity, parentIdFields, newEntityId, elementDefinition);

    }

    /**
     * Implementors should override this function to handle the beforeDelete event for the list 'DIVISIONCDLIST'.
     */

    protected void aboutToDeleteElement_DIVISIONCDLIST(DataElement element, EntityId entityId) {
    }

    /**
     * Implementors should override this function to handle the bindListQuery event for the list 'DIVISIONCDLIST'.
     */

    protected void bindListQuery_DIVISIONCDLIST(BindableQuery bindableQuery, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the populateListData event for the list 'DIVISIONCDLIST'.
     */

    protected void createList_DIVISIONCDLIST(ItemList<DataElement> list, DataElement element, BusinessEntity businessEntity, DataElementDefinition listChildDef, ListLastInfo listState) {
    }

    /**
     * This signature is final and empty, and createList never calls it. Overrides belong on the
     * five-argument variant.
     */
    @Deprecated
    protected final void createList_DIVISIONCDLIST(ItemList<DataElement> list, DataElement element, BusinessEntity businessEntity, DataElementDefinition listChildDef) {
    }
    /**
     * Implementors should override this function to handle the saveList event for the list 'DIVISIONCDLIST'.
     */

    protected void saveList_DIVISIONCDLIST(DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listElementDef, ItemList<DataElement> itemList) {
    }
 /**
     * Implementors should override this function to handle the afterCreate event for the list 'SUBDIVISIONCDLIST'.
     */
    protected void afterPopulateList_SUBDIVISIONCDLIST(ItemList<DataElement> itemList, SimpleEntityList entities, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the handleOwnerCopyFieldsOverride event for the list 'SUBDIVISIONCDLIST'.
     *
     * The default behavior is to call privateCopy, however if the owner's parentIdFields need to be updated
     * to reflect the arguments passed to the copy function from the original owner, then the owner code must be copied here.
     */

    protected void copyList_SUBDIVISIONCDLIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        // This default copy forwards everything to privateCopyList without altering
        // parentIdFields.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

        /**
     * Implementors should override this function to handle the afterCreate event for the list 'SUBDIVISIONCDLIST'.
     */
    protected void afterPopulateElement_SUBDIVISIONCDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the beforeChange event for the list 'SUBDIVISIONCDLIST'.
     */
    protected void beforeChangeElement_SUBDIVISIONCDLIST(DataElement element, com.norritec.base.api.DataTransferObject dto, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the beforeAdd event for the list 'SUBDIVISIONCDLIST'.
     */
    protected void beforeAddElement_SUBDIVISIONCDLIST(DataElement element, com.norritec.base.api.DataTransferObject dto) {
    }

    /**
     * Implementors should override this function to handle the afterChange event for the list 'SUBDIVISIONCDLIST'.
     */
    protected void afterChangeElement_SUBDIVISIONCDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the afterAdd event for the list 'SUBDIVISIONCDLIST'.
     */
    protected void afterAddElement_SUBDIVISIONCDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the handleEntityCopyFieldsOverride event for the list 'SUBDIVISIONCDLIST'.
     *
     * The default behavior is to call privateCopy, however if the entity's parentIdFields need to be updated
     * to reflect the arguments passed to the copy function from the original owner, then the entity code must be copied here.
     */

    protected <E extends BusinessEntity> E copyEntity_SUBDIVISIONCDLIST(E originalEntity, Map<String, Object> parentIdFields, EntityId<E> newEntityId, DataElementDefinition elementDefinition) {
        // The arguments are passed to privateCopyEntity unchanged, and its result is returned as
        // is.
        return privateCopyEntity(originalEntity, parentIdFields, newEntityId, elementDefinition);

    }

    /**
     * Implementors should override this function to handle the beforeDelete event for the list 'SUBDIVISIONCDLIST'.
     */

    protected void aboutToDeleteElement_SUBDIVISIONCDLIST(DataElement element, EntityId entityId) {
    }

    /**
     * Implementors should override this function to handle the bindListQuery event for the list 'SUBDIVISIONCDLIST'.
     */

    protected void bindListQuery_SUBDIVISIONCDLIST(BindableQuery bindableQuery, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the populateListData event for the list 'SUBDIVISIONCDLIST'.
     */

    protected void createList_SUBDIVISIONCDLIST(ItemList<DataElement> list, DataElement element, BusinessEntity businessEntity, DataElementDefinition listChildDef, ListLastInfo listState) {
    }

    /**
     * This signature is final, empty and not dispatched to. Overrides belong on the ListLastInfo
     * variant.
     */
    @Deprecated
    protected final void createList_SUBDIVISIONCDLIST(ItemList<DataElement> list, DataElement element, BusinessEntity businessEntity, DataElementDefinition listChildDef) {
    }
    /**
     * Implementors should override this function to handle the saveList event for the list 'SUBDIVISIONCDLIST'.
     */

    protected void saveList_SUBDIVISIONCDLIST(DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listElementDef, ItemList<DataElement> itemList) {
    }
 /**
     * Implementors should override this function to handle the afterCreate event for the list 'ZONECDLIST'.
     */
    protected void afterPopulateList_ZONECDLIST(ItemList<DataElement> itemList, SimpleEntityList entities, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the handleOwnerCopyFieldsOverride event for the list 'ZONECDLIST'.
     *
     * The default behavior is to call privateCopy, however if the owner's parentIdFields need to be updated
     * to reflect the arguments passed to the copy function from the original owner, then the owner code must be copied here.
     */

    protected void copyList_ZONECDLIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        // This default copy forwards everything to privateCopyList, with parentIdFields as
        // received.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

        /**
     * Implementors should override this function to handle the afterCreate event for the list 'ZONECDLIST'.
     */
    protected void afterPopulateElement_ZONECDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the beforeChange event for the list 'ZONECDLIST'.
     */
    protected void beforeChangeElement_ZONECDLIST(DataElement element, com.norritec.base.api.DataTransferObject dto, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the beforeAdd event for the list 'ZONECDLIST'.
     */
    protected void beforeAddElement_ZONECDLIST(DataElement element, com.norritec.base.api.DataTransferObject dto) {
    }

    /**
     * Implementors should override this function to handle the afterChange event for the list 'ZONECDLIST'.
     */
    protected void afterChangeElement_ZONECDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the afterAdd event for the list 'ZONECDLIST'.
     */
    protected void afterAddElement_ZONECDLIST(DataElement element, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the handleEntityCopyFieldsOverride event for the list 'ZONECDLIST'.
     *
     * The default behavior is to call privateCopy, however if the entity's parentIdFields need to be updated
     * to reflect the arguments passed to the copy function from the original owner, then the entity code must be copied here.
     */

    protected <E extends BusinessEntity> E copyEntity_ZONECDLIST(E originalEntity, Map<String, Object> parentIdFields, EntityId<E> newEntityId, DataElementDefinition elementDefinition) {
        // The arguments are passed to privateCopyEntity unchanged, and its result is returned
        // directly.
        return privateCopyEntity(originalEntity, parentIdFields, newEntityId, elementDefinition);

    }

    /**
     * Implementors should override this function to handle the beforeDelete event for the list 'ZONECDLIST'.
     */

    protected void aboutToDeleteElement_ZONECDLIST(DataElement element, EntityId entityId) {
    }

    /**
     * Implementors should override this function to handle the bindListQuery event for the list 'ZONECDLIST'.
     */

    protected void bindListQuery_ZONECDLIST(BindableQuery bindableQuery, BusinessEntity businessEntity) {
    }

    /**
     * Implementors should override this function to handle the populateListData event for the list 'ZONECDLIST'.
     */

    protected void createList_ZONECDLIST(ItemList<DataElement> list, DataElement element, BusinessEntity businessEntity, DataElementDefinition listChildDef, ListLastInfo listState) {
    }

    /**
     * This signature is final, empty and never called by createList. Overrides belong on the
     * five-argument createList_ZONECDLIST.
     */
    @Deprecated
    protected final void createList_ZONECDLIST(ItemList<DataElement> list, DataElement element, BusinessEntity businessEntity, DataElementDefinition listChildDef) {
    }
    /**
     * Implementors should override this function to handle the saveList event for the list 'ZONECDLIST'.
     */

    protected void saveList_ZONECDLIST(DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listElementDef, ItemList<DataElement> itemList) {
    }
 }
