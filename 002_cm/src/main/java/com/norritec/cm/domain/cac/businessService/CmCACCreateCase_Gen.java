package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Generated base for the case-creation query service. Every list callback below is final and
 * routes by list name, so a subclass changes behavior only through the per-list methods such as
 * afterPopulateElement_ERRORACCOUNTIDLIST.
 */
abstract class CmCACCreateCase_Gen extends QueryPageMaintenance {

    /**
     * This interface provides constants to be used with input and output header of this service.
     */
    public static interface STRUCTURE {
        
        /**
         * Header fields for input and output. Values are looked up by each constant's string, so
         * that string must match the field name the service defines.
         */
        public static interface HEADER {
            
            /**
             * Identifier of string field FINAL_ACCOUNT_IDS.
             */
            public static final StringHeaderField FINAL_ACCOUNT_IDS = new StringHeaderField(
                    "FINAL_ACCOUNT_IDS");  //$NON-NLS-1$
            
            /**
             * Identifier of string field LOG_USER.
             */
            public static final StringHeaderField LOG_USER = new StringHeaderField(
                    "LOG_USER");  //$NON-NLS-1$
            
            /**
             * Identifier of string field CASE_TYPE_CD.
             */
            public static final StringHeaderField CASE_TYPE_CD = new StringHeaderField(
                    "CASE_TYPE_CD");  //$NON-NLS-1$
            
            /**
             * Identifier of string field CM_TODOTYPE.
             */
            public static final StringHeaderField CM_TODOTYPE = new StringHeaderField(
                    "CM_TODOTYPE");  //$NON-NLS-1$
            
            /**
             * Identifier of big integer field ERR_MESSAGE_CAT_NBR.
             */
            public static final BigIntegerHeaderField ERR_MESSAGE_CAT_NBR = new BigIntegerHeaderField(
                    "ERR_MESSAGE_CAT_NBR");  //$NON-NLS-1$

            
            /**
             * Identifier of big integer field ERR_MESSAGE_ONE.
             */
            public static final BigIntegerHeaderField ERR_MESSAGE_ONE = new BigIntegerHeaderField(
                    "ERR_MESSAGE_ONE");  //$NON-NLS-1$

            /**
             * Identifier of big integer field ERR_MESSAGE_TWO.
             */
            public static final BigIntegerHeaderField ERR_MESSAGE_TWO = new BigIntegerHeaderField(
                    "ERR_MESSAGE_TWO");  //$NON-NLS-1$

            /**
             * Identifier of big integer field ERR_MESSAGE_THREE.
             */
            public static final BigIntegerHeaderField ERR_MESSAGE_THREE = new BigIntegerHeaderField(
                    "ERR_MESSAGE_THREE");  //$NON-NLS-1$

            /**
             * Identifier of big integer field ERR_MESSAGE_FOUR.
             */
            public static final BigIntegerHeaderField ERR_MESSAGE_FOUR = new BigIntegerHeaderField(
                    "ERR_MESSAGE_FOUR");  //$NON-NLS-1$
            
            /**
             * Identifier of string field CHAR_TYPE_CD.
             */
            public static final StringHeaderField CHAR_TYPE_CD = new StringHeaderField(
            "CHAR_TYPE_CD");  //$NON-NLS-1$
            
            /**
             * Identifier of string field CHAR_VAL.
             */
            public static final StringHeaderField CHAR_VAL = new StringHeaderField(
            "CHAR_VAL");  //$NON-NLS-1$

        }
        
        /**
         * Constants for the only list this service handles. The name "ERRORACCOUNTIDLIST" is
         * repeated as a literal in every dispatcher below, so renaming it here alone would send
         * every list callback to invalidList.
         */
        public static interface list_ERRORACCOUNTIDLIST {
            /**
             * Identifier of list ErrorAccountIdList
             */
            public static final ServiceListConstant name = new ServiceListConstant(
                    "ERRORACCOUNTIDLIST"); 
            
            /**
             * Identifier of string field OUTERRORCOUNT.
             */
            public static final StringField OUTERRORCOUNT = new StringField(
                    "OUTERRORCOUNT");  //$NON-NLS-1$
        }
    }
    
    /**
     * No default values are declared for this service.
     */
    public static interface DEFAULTS {
    }
    
    /**
     * Every dispatcher in this class works the same way. Only the list named "ERRORACCOUNTIDLIST"
     * reaches its hook, and any other name, including null, goes to invalidList. The literal is
     * the receiver of equals, so a null name does not throw here.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        if ("ERRORACCOUNTIDLIST".equals(listName)) {  //$NON-NLS-1$
            afterPopulateElement_ERRORACCOUNTIDLIST(targetElement, sourceEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Change callbacks go to beforeChangeElement_ERRORACCOUNTIDLIST, which does nothing unless a
     * subclass overrides it.
     */
    @Override
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
            BusinessEntity originalEntity) {
        if ("ERRORACCOUNTIDLIST".equals(listName)) {  //$NON-NLS-1$
            beforeChangeElement_ERRORACCOUNTIDLIST(element, sourceDto, originalEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Add callbacks go to beforeAddElement_ERRORACCOUNTIDLIST before the new entity is built from
     * newDto.
     */
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        if ("ERRORACCOUNTIDLIST".equals(listName)) {  //$NON-NLS-1$
            beforeAddElement_ERRORACCOUNTIDLIST(sourceElement, newDto);
        } else {
            invalidList(listName);
        }
    }

    @Override
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("ERRORACCOUNTIDLIST".equals(listName)) {  //$NON-NLS-1$
            afterChangeElement_ERRORACCOUNTIDLIST(element, entity);
        } else {
            invalidList(listName);
        }
    }

    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("ERRORACCOUNTIDLIST".equals(listName)) {  //$NON-NLS-1$
            afterAddElement_ERRORACCOUNTIDLIST(sourceElement, targetEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Delete callbacks receive only the target id, not the entity.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("ERRORACCOUNTIDLIST".equals(listName)) {  //$NON-NLS-1$
            aboutToDeleteElement_ERRORACCOUNTIDLIST(sourceElement, targetId);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Runs once for the whole list after it is read. The per-element hook above runs for each row.
     */
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if ("ERRORACCOUNTIDLIST".equals(listName)) {  //$NON-NLS-1$
            afterPopulateList_ERRORACCOUNTIDLIST(targetList, sourceList, sourceListParent);
        } else {
            invalidList(listName);
        }
    }

    /**
     * This lets a subclass add conditions to the list's read query. The default hook binds
     * nothing.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if ("ERRORACCOUNTIDLIST".equals(listName)) {  //$NON-NLS-1$
            bindListQuery_ERRORACCOUNTIDLIST(query, parentEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * The default copy uses privateCopyList unless copyList_ERRORACCOUNTIDLIST is overridden.
     */
    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        if ("ERRORACCOUNTIDLIST".equals(listName)) {  //$NON-NLS-1$
            copyList_ERRORACCOUNTIDLIST(originalOwner, newOwner, parentIdFields, listDef);
        } else {
            invalidList(listName);
        }
    }

    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
        if ("ERRORACCOUNTIDLIST".equals(listName)) {  //$NON-NLS-1$
            return copyEntity_ERRORACCOUNTIDLIST(original, newIdFields, newId, childDefinition);
        }else {
            invalidList(listName);
        }
        // This is reached only if invalidList returns instead of throwing. The caller then gets
        // null rather than a copied entity.
        return null;
    }

    /**
     * No list here has save-time post-processing, so every name, even "ERRORACCOUNTIDLIST", is
     * passed to invalidList.
     */
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        invalidList(listName);
    }

    @Override
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // The list name comes from the item list itself rather than from a parameter, so the
        // list's own name decides the route.
        String listName = itemList.getName();
        if ("ERRORACCOUNTIDLIST".equals(listName)) {  //$NON-NLS-1$
            // This calls the overload that takes ListLastInfo. The deprecated overload without it
            // is final and empty, and this dispatcher never calls it.
            createList_ERRORACCOUNTIDLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else {
            invalidList(listName);
        }

    }

    /**
     * The whole input list goes to saveList_ERRORACCOUNTIDLIST in one call. Its default body is
     * empty, so this hook saves nothing unless a subclass overrides it.
     */
    @Override
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        if ("ERRORACCOUNTIDLIST".equals(listName)) {  //$NON-NLS-1$
            saveList_ERRORACCOUNTIDLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else {
            invalidList(listName);
        }
    }

    /**
     *
     * Override this method to do something after populate of a ErrorAccountIdList list.
     *
     * @param targetList The list instance that was just read.
     * @param sourceList The entity list object instance which is the source of the list info
     * @param sourceListParent The entity object which contains the source list
     */
    protected void afterPopulateList_ERRORACCOUNTIDLIST(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {

    }

    /**
     * Override this method to perform custom processing when a list is copied to create a new parent.
     * By default the list is copied with privateCopyList.
     *
     * @param originalOwner The business object that contains the thing being copied.
     * @param newOwner The business object that will contain the copy.
     * @param parentIdFields A map of fields and their new values which will be used to look up the new
     * parent of the list.
     * @param listDef The definition of the List variable within the parent business object.
     */
    protected void copyList_ERRORACCOUNTIDLIST(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        // The default copy delegates to privateCopyList. An override that drops this call has to
        // copy the list rows itself.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Override this method to do something after the read of a ErrorAccountIdList element.
     *
     * @param targetElement - data element within a list.
     * @param sourceEntity - instance of an entity that comes from the list row entry.
     */
    protected void afterPopulateElement_ERRORACCOUNTIDLIST(DataElement targetElement, 
            BusinessEntity sourceEntity) {

    }


    /**
     * Override this method to do manipulate items in a change action of a ErrorAccountIdList element.
     *
     * @param sourceElement - data element within a list.
     * @param changedDto - instance of an entity dto that comes from the action.
     * @param originalEntity - corresponding entity for a change action.
     */
    protected void beforeChangeElement_ERRORACCOUNTIDLIST(DataElement sourceElement,
            DataTransferObject changedDto, BusinessEntity originalEntity) {

    }


    /**
     * Override this method to do manipulate items in an add action of a ErrorAccountIdList element.
     *
     * @param sourceElement - data element within a list.
     * @param newDto - instance of an entity dto that comes from the action.
     */
    protected void beforeAddElement_ERRORACCOUNTIDLIST(DataElement sourceElement,
            DataTransferObject newDto) {

    }



    /**
     * Override this method to do manipulate items in a successful change action of a ErrorAccountIdList
     * element.
     *
     * @param sourceElement - data element within a list.
     * @param targetEntity - instance of an entity that comes from the action.
     */
    protected void afterChangeElement_ERRORACCOUNTIDLIST(DataElement sourceElement,
            BusinessEntity targetEntity) {

    }

    /**
     * Override this method to do something after a successful add action of a ErrorAccountIdList element.
     *
     * @param sourceElement - data element within a list.
     * @param targetEntity - instance of an entity that comes from the action.
     */
    protected void afterAddElement_ERRORACCOUNTIDLIST(DataElement sourceElement,
            BusinessEntity targetEntity) {

    }

    /**
     * Override this method to do custom processing for the copy of entities in the ErrorAccountIdList
     * list. By default the entity is copied with privateCopyEntity.
     *
     * @param original The business object that contains the thing being copied.
     * @param newIdFields A map of fields and their new values which will be used to look up the
     * new one of the list.
     * @param newId The new ID for the business object that will be created by the copy.
     * @param childDefinition The definition of the child list business object.
     */
    protected <E extends BusinessEntity> E copyEntity_ERRORACCOUNTIDLIST(E original,
            Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        // The cast to E is unchecked. It relies on privateCopyEntity returning an entity of the
        // same type as original.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }


    /**
     * Override this method to do something while preparing to delete the last read element.
     *
     * @param sourceElement - row like with data element that comes from the service read.
     * @param targetId - id value of an entity that comes from the table list entry.
     */
    protected void aboutToDeleteElement_ERRORACCOUNTIDLIST(DataElement sourceElement, 
            EntityId targetId) {

    }


    /**
     * Override this method to add "where clause" custom code to the query that drives a read of the
     * ErrorAccountIdList list.
     *
     * @param query The query that will be run to build the page.
     * @param parentEntity The parent entity instance that provides additional info.
     */
    protected void bindListQuery_ERRORACCOUNTIDLIST(BindableQuery query,
            BusinessEntity parentEntity) {

    }


    /**
     * Override this method to do something after the final call of a create() on the ErrorAccountIdList list
     * business object.
     *
     * @param itemList business object list instance for this element.
     * @param sourceParentElement the source data element holding the new fields for the element
     * @param sourceParentEntity a entity persisted instance that has the id information for the entity that
     * will play "parent" role for this list.
     * @param elementDef - definition of the UI list that will be return as the result of this read operation.
     */
    protected void createList_ERRORACCOUNTIDLIST(ItemList<DataElement> itemList,
            DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {

    }


    /**
     * This method shouldn't be called any longer.
     *
     * @param itemList business object list instance for this element.
     * @param sourceParentElement the source data element holding the new fields for the element
     * @param sourceParentEntity a entity persisted instance that has the id information for the entity that
     * will play "parent" role for this list.
     * @param elementDef - definition of the UI list that will be return as the result of this read operation.
     */
    @Deprecated
    protected final void createList_ERRORACCOUNTIDLIST(ItemList<DataElement> itemList,
            DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef) {

    }

    /**
     * This method is called to save each entry in the input list for the ErrorAccountIdList list.
     *
     * @param theList input list from the page.
     * @param sourceParentEntity This is definitely the parent element of the list.
     */
    protected void saveList_ERRORACCOUNTIDLIST(DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {

    }


}
