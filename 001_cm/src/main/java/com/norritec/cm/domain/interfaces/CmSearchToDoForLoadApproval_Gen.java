package com.norritec.cm.domain.interfaces;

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

import java.util.Map;

abstract class CmSearchToDoForLoadApproval_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {

    
    /**
     * Declares no default values.
     */
    public interface DEFAULTS {
    }


    /**
     * Holds the top-level response fields. ERROR_DESCR and STATUS_LBL are written directly on the
     * root element.
     */
    public interface STRUCTURE {

        // ==========STRUCTURE CONSTANTS==========
        com.norritec.base.support.service.constants.StringField ERROR_DESCR = new com.norritec.base.support.service.constants.StringField("ERROR_DESCR");        com.norritec.base.support.service.constants.StringField STATUS_LBL = new com.norritec.base.support.service.constants.StringField("STATUS_LBL");







        // ==========LIST CONSTANTS==========
        interface list_TODO_DETAILS {
            com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("TODO_DETAILS");

            /**
             * The six row fields below are filled per to-do entry, and blanked to empty strings
             * for entries whose case was already completed.
             */
            com.norritec.base.support.service.constants.StringField ACCT_ID = new com.norritec.base.support.service.constants.StringField("ACCT_ID");
            com.norritec.base.support.service.constants.StringField CASE_ID = new com.norritec.base.support.service.constants.StringField("CASE_ID");
            com.norritec.base.support.service.constants.StringField CASE_TYPE_CD = new com.norritec.base.support.service.constants.StringField("CASE_TYPE_CD");
            com.norritec.base.support.service.constants.StringField PER_NAME = new com.norritec.base.support.service.constants.StringField("PER_NAME");
            com.norritec.base.support.service.constants.StringField TD_ENTRY_ID = new com.norritec.base.support.service.constants.StringField("TD_ENTRY_ID");
            com.norritec.base.support.service.constants.StringField TD_TYPE_CD = new com.norritec.base.support.service.constants.StringField("TD_TYPE_CD");


        }
        // ==========HEADER CONSTANTS==========
        interface HEADER {
            /**
             * Read with getInputHeader().get to get the user whose assigned entries are searched.
             */
            com.norritec.base.support.service.constants.StringHeaderField USER_ID = new com.norritec.base.support.service.constants.StringHeaderField("USER_ID");


        }
    }
    // ==========LIST ELEMENT EVENTS==========


    protected final void afterPopulateElement(DataElement targetElement, String listName,
            BusinessEntity sourceEntity) {

        if ("TODO_DETAILS".equals(listName)) {

            afterPopulateElement_TODO_DETAILS(targetElement, sourceEntity);
            return;

        }
        // Each dispatcher returns early on a match, so invalidList is reached only for names that
        // don't match.
        invalidList(listName);

    }


    protected final void beforeChangeElement(DataElement element, String listName,
            DataTransferObject sourceDto, BusinessEntity originalEntity) {

        if ("TODO_DETAILS".equals(listName)) {

            beforeChangeElement_TODO_DETAILS(element, sourceDto, originalEntity);
            return;

        }
        invalidList(listName);

    }


    protected final void beforeAddElement(DataElement sourceElement, String listName,
            DataTransferObject newDto) {

        if ("TODO_DETAILS".equals(listName)) {

            beforeAddElement_TODO_DETAILS(sourceElement, newDto);
            return;

        }
        invalidList(listName);

    }


    protected final void afterChangeElement(DataElement element, String listName,
            BusinessEntity entity) {

        if ("TODO_DETAILS".equals(listName)) {

            afterChangeElement_TODO_DETAILS(element, entity);
            return;

        }
        invalidList(listName);

    }


    protected final void afterAddElement(DataElement sourceElement, String listName,
            BusinessEntity targetEntity) {

        if ("TODO_DETAILS".equals(listName)) {

            afterAddElement_TODO_DETAILS(sourceElement, targetEntity);
            return;

        }
        invalidList(listName);

    }


    protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
            EntityId targetId) {

        if ("TODO_DETAILS".equals(listName)) {

            aboutToDeleteElement_TODO_DETAILS(sourceElement, targetId);
            return;

        }
        invalidList(listName);

    }

    // ==========LIST EVENTS==========


    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {

        if ("TODO_DETAILS".equals(listName)) {

            afterPopulateList_TODO_DETAILS(targetList, sourceList, sourceListParent);
            return;

        }
        invalidList(listName);

    }


    protected final void bindListQuery(String listName, BindableQuery query,
            BusinessEntity parentEntity) {

        if ("TODO_DETAILS".equals(listName)) {

            bindListQuery_TODO_DETAILS(query, parentEntity);
            return;

        }
        invalidList(listName);

    }


    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields,
            ListDefinition listDef, String listName) {

        if ("TODO_DETAILS".equals(listName)) {

            copyList_TODO_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
            return;

        }
        invalidList(listName);

    }


    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition, String listName) {

        if ("TODO_DETAILS".equals(listName)) {

            return copyEntity_TODO_DETAILS(original, newIdFields, newId, childDefinition);

        }
        // If invalidList returns normally, the method ends with null, since the method has no
        // other value to return.
        invalidList(listName);
        return null;

    }

    // ==========QUERY PAGE EVENTS==========


    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
            SimpleEntityList entityList, BusinessEntity parentEntity) {
        // No list name is accepted on save. Every call goes to invalidList.
        invalidList(listName);
    }


    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // Unlike the other dispatchers, createList takes the name from the item list itself rather
        // than from a parameter.
        String listName = itemList.getName();
        if ("TODO_DETAILS".equals(listName)) {

            createList_TODO_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
            return;

        }
        invalidList(listName);

    }


    protected final void saveList(String listName, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {

        if ("TODO_DETAILS".equals(listName)) {

            saveList_TODO_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
            return;

        }
        invalidList(listName);

    }
    
    // Overridable list events

    protected void afterPopulateList_TODO_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {

    }


    /**
     * Unless overridden, the list copy is done by privateCopyList with the same arguments.
     */
    protected void copyList_TODO_DETAILS(BusinessEntity originalOwner,
            BusinessEntity newOwner,
            Map<String, Object> parentIdFields,
            ListDefinition listDef) {

        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);

    }
    // Overridable list element events

    protected void afterPopulateElement_TODO_DETAILS(DataElement targetElement, BusinessEntity sourceEntity) {

    }


    protected void beforeChangeElement_TODO_DETAILS(DataElement sourceElement,
            DataTransferObject changedDto, BusinessEntity originalEntity) {


    }


    protected void beforeAddElement_TODO_DETAILS(DataElement sourceElement, DataTransferObject newDto) {

    }


    protected void afterChangeElement_TODO_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {

    }


    protected void afterAddElement_TODO_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {

    }


    protected void aboutToDeleteElement_TODO_DETAILS(DataElement sourceElement, EntityId targetId) {

    }
    // Overridable query page events

    protected void bindListQuery_TODO_DETAILS(BindableQuery query, BusinessEntity parentEntity) {

    }

    /**
     * This four-argument form is final and empty. createList calls only the five-argument form,
     * which takes ListLastInfo.
     */
    @Deprecated
    protected final void createList_TODO_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {

    }
    /**
     * Empty unless overridden. The shown subclass builds its list in read instead.
     */
    protected void createList_TODO_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

    }


    protected void saveList_TODO_DETAILS(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef, ItemList<DataElement> theList) {

    }
    // Overridable entity copies

    protected <E extends BusinessEntity> E copyEntity_TODO_DETAILS(E original, Map<String, Object> newIdFields,
            EntityId<E> newId,
            DataElementDefinition childDefinition) {

        // The cast back to E is unchecked. It relies on privateCopyEntity returning the same
        // entity type it was given.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);

    }

}
