/*
 * Routes the page-maintenance list callbacks of QueryPageMaintenance for a service with one header
 * field, ACCT_ID, and one list, ACCT_ID_LIST, whose rows carry ACCT_ID and ENTITY_NAME. Each final
 * dispatcher compares the list name to "ACCT_ID_LIST" and passes any other name to invalidList.
 * Otherwise it forwards its other arguments to a protected hook ending in _ACCT_ID_LIST. The hooks
 * do nothing by default, except the two copy hooks, which hand off to privateCopyList and
 * privateCopyEntity. A subclass therefore changes behaviour by overriding hooks, not dispatchers.
 */
package com.norritec.cm.domain.billRevision.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * The class has package access, so only a subclass in this package can extend it. That subclass
 * customises behaviour through the hooks below, since every dispatcher is final.
 */
abstract class CmValidateBrAccount_Gen extends QueryPageMaintenance
 {

    /**
     * Field constants naming the service's header and list elements by their string tags.
     */
    public static interface STRUCTURE {
        public static interface HEADER {
            /**
             * Account ID
             */
            static public final StringHeaderField ACCT_ID = 
            new StringHeaderField("ACCT_ID");

        }


        /**
         * Describes the single repeating list. Its name constant must equal the literal
         * "ACCT_ID_LIST" tested by every dispatcher, or each call for the list would go to
         * invalidList.
         */
        public static interface list_ACCT_ID_LIST {
            public static final ServiceListConstant name =
                new ServiceListConstant("ACCT_ID_LIST");

            /**
             * Shares its tag with the header ACCT_ID, but it is a StringField, not a
             * StringHeaderField, so the two are separate constants.
             */
            static public final StringField ACCT_ID = 
                new StringField("ACCT_ID");

            static public final StringField ENTITY_NAME = 
                new StringField("ENTITY_NAME");

        }
    }

    /**
     * No default values are declared for this service.
     */
    public static interface DEFAULTS {
    }

    /**
     * Called after a row is filled from an entity. Like each dispatcher below, it sends an unknown
     * list name to invalidList, and that name never reaches a hook.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement,
        String listName, BusinessEntity sourceEntity ) {

        // The constant is on the left of equals, so a null list name takes the invalidList path
        // instead of throwing NullPointerException.
        if (!"ACCT_ID_LIST".equals(listName)) {
            invalidList(listName);
        } else {
             afterPopulateElement_ACCT_ID_LIST(targetElement,
                                             sourceEntity );
        }
    }

    /**
     * Receives both the changed DTO and the entity as it was before the change, so a hook can
     * compare old and new values.
     */
    @Override
    protected final void beforeChangeElement(DataElement element,
        String listName,
        DataTransferObject sourceDto,
        BusinessEntity originalEntity ) {

        if (!"ACCT_ID_LIST".equals(listName)) {
            invalidList(listName);
        } else {
             beforeChangeElement_ACCT_ID_LIST(element,
                                              sourceDto,
                                              originalEntity );
        }
    }

    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName,
        DataTransferObject newDto ) {

        if (!"ACCT_ID_LIST".equals(listName)) {
            invalidList(listName);
        } else {
             beforeAddElement_ACCT_ID_LIST(sourceElement,
                                         newDto);
        }
    }

    @Override
    protected final void afterChangeElement(DataElement element,
        String listName, BusinessEntity entity ) {
        if (!"ACCT_ID_LIST".equals(listName)) {
            invalidList(listName);
        } else {
             afterChangeElement_ACCT_ID_LIST(element,
                                            entity);
        }
    }

    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName,
        BusinessEntity targetEntity ) {
        if (!"ACCT_ID_LIST".equals(listName)) {
            invalidList(listName);
        } else {
             afterAddElement_ACCT_ID_LIST(sourceElement,
                                        targetEntity);
        }
    }

    /**
     * Receives only the id of the entity about to be deleted, not the entity itself.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement,
        String listName,
            com.norritec.base.api.datatypes.EntityId targetId ) {
        if (!"ACCT_ID_LIST".equals(listName)) {
            invalidList(listName);
        } else {
             aboutToDeleteElement_ACCT_ID_LIST(sourceElement, targetId);
        }
    }

    @Override
    protected final void afterPopulateList(String listName,
        ItemList<DataElement> targetList,  SimpleEntityList sourceList,
        BusinessEntity sourceListParent ) {

        if (!"ACCT_ID_LIST".equals(listName)) {
            invalidList(listName);
        } else {
             afterPopulateList_ACCT_ID_LIST(targetList, sourceList, sourceListParent);
        }
    }

    /**
     * The hook receives the list query and the parent entity so it can bind query parameters; the
     * default hook binds nothing.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query,
        BusinessEntity parentEntity ) {
        if (!"ACCT_ID_LIST".equals(listName)) {
            invalidList(listName);
        } else {
             bindListQuery_ACCT_ID_LIST(query, parentEntity);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
        java.util.Map<String, Object> parentIdFields, ListDefinition listDef,
        String listName ) {
        if (!"ACCT_ID_LIST".equals(listName)) {
            invalidList(listName);
        } else {
             copyList_ACCT_ID_LIST(originalOwner, newOwner, parentIdFields, listDef);
        }
    }

    /**
     * Generic over the entity type so that a copied child is returned with the same static type as
     * the original.
     */
    @Override
    @SuppressWarnings("deprecation")
    protected final <E extends BusinessEntity> E copyEntity(E original,
        java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
        DataElementDefinition childDefinition, String listName ) {
        if (!"ACCT_ID_LIST".equals(listName)) {
            invalidList(listName);
            // This null return is reached only when invalidList returns normally for an unknown
            // list name.
            return null;
        } else {
             return copyEntity_ACCT_ID_LIST(original, newIdFields, newId, childDefinition);
        }
    }

    /**
     * Unlike every other dispatcher, this one checks no name: every call goes straight to
     * invalidList, and there is no afterSaveList hook.
     */
    @Override
    protected final void afterSaveList(String listName,
        ItemList<DataElement> sourceList, SimpleEntityList entityList,
        BusinessEntity parentEntity ) {
        invalidList(listName);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected final void createList(ItemList<DataElement> itemList,
        DataElement sourceParentElement, BusinessEntity sourceParentEntity,
        DataElementDefinition elementDef, ListLastInfo lastInfo ) {
        // The list name is read from the item list itself, since this callback has no listName
        // parameter.
        String listName = itemList.getName();
        if (!"ACCT_ID_LIST".equals(listName)) {
            invalidList(listName);
        } else {

             createList_ACCT_ID_LIST(itemList, sourceParentElement,
                                   sourceParentEntity, elementDef, lastInfo);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected final void saveList(String listName,
        DataElement sourceParentElement, BusinessEntity sourceParentEntity,
        DataElementDefinition childElementDef, ItemList<DataElement> theList ) {
        if (!"ACCT_ID_LIST".equals(listName)) {
            invalidList(listName);
        } else {
             saveList_ACCT_ID_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
        }
    }

    /**
     * This hook and the others below, apart from the two copy hooks, are empty by default;
     * override one to act at that stage for ACCT_ID_LIST rows.
     */
    protected void afterPopulateList_ACCT_ID_LIST (ItemList<DataElement> targetList,
           SimpleEntityList sourceList,  BusinessEntity sourceListParent) {

    }

    /**
     * Keeps the default copy by handing all four arguments to privateCopyList; an override that
     * skips this call replaces that copy behaviour.
     */
    protected void copyList_ACCT_ID_LIST( BusinessEntity originalOwner, BusinessEntity newOwner,
            java.util.Map<String, Object> parentIdFields, ListDefinition listDef ) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_ACCT_ID_LIST (DataElement targetElement,
            BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_ACCT_ID_LIST (DataElement sourceElement,
        DataTransferObject changedDto,   BusinessEntity originalEntity  ) {
    }

    protected void beforeAddElement_ACCT_ID_LIST( DataElement sourceElement,
        DataTransferObject newDto ) {
    }

    protected void afterChangeElement_ACCT_ID_LIST(DataElement sourceElement,
        BusinessEntity targetEntity ) {

    }

    protected void afterAddElement_ACCT_ID_LIST(DataElement sourceElement,
        BusinessEntity targetEntity) {
    }

    /**
     * Default copy of one list entity, built by privateCopyEntity from the new id fields, id and
     * child definition.
     */
    protected <E extends BusinessEntity> E copyEntity_ACCT_ID_LIST(E original,
        java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
        DataElementDefinition childDefinition ) {
        // The result of privateCopyEntity is cast to E without a runtime check, so a mismatched
        // type would surface only where the caller uses the returned value.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_ACCT_ID_LIST(DataElement sourceElement,
        com.norritec.base.api.datatypes.EntityId targetId ) {

    }

    protected void bindListQuery_ACCT_ID_LIST(BindableQuery query,
        BusinessEntity parentEntity ) {
    }

    /**
     * This is the override point for building the list; the deprecated four-argument overload
     * below is final and empty, so lastInfo-aware code belongs here.
     */
    protected void createList_ACCT_ID_LIST(ItemList<DataElement> itemList,
        DataElement sourceParentElement,  BusinessEntity  sourceParentEntity,
        DataElementDefinition elementDef, ListLastInfo lastInfo ) {
    }

    /**
     * @deprecated Use the variant that also takes a ListLastInfo.
     */
    @Deprecated
    protected final void createList_ACCT_ID_LIST(ItemList<DataElement> itemList,
            DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef) {
    }

    /**
     * Nothing is done here for the list's rows unless a subclass overrides this hook.
     */
    protected void saveList_ACCT_ID_LIST(DataElement sourceParentElement,
        BusinessEntity sourceParentEntity,
        DataElementDefinition childElementDef, ItemList<DataElement> theList ) {
    }
}
