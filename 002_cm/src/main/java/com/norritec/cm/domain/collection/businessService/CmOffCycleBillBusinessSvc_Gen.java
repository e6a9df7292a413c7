/*
 * Routes the page-maintenance framework's list hooks for a page that holds an account header, a
 * payor account name and one list of off-cycle bill rows. Each final override compares the list
 * name with the literal "OFFBILL_DETAILS". On a match it calls the per-list protected hook of the
 * same stem, passing every argument except the name. Any other name goes to invalidList. Because
 * the dispatchers are final, subclasses shape list handling through those per-list hooks, which
 * are empty by default apart from the two copy hooks, and those call privateCopyList and
 * privateCopyEntity. afterSaveList has no matching branch and sends every name to invalidList.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * BusinessService CmOffCycleBillBusinessSvc
 */

abstract class CmOffCycleBillBusinessSvc_Gen extends QueryPageMaintenance {
    /**
     * Field constants the hooks and subclasses use to read and write page values; PAYOR_ACCT_NAME
     * sits at the top level of the page, outside both the header and the list.
     */
    public interface STRUCTURE {
        StringField PAYOR_ACCT_NAME = new StringField("PAYOR_ACCT_NAME");

        /**
         * ACCT_ID is declared as a header field, so it belongs to the page header rather than to
         * the body or the list rows.
         */
        interface HEADER {
            StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
        }

        /**
         * Row layout of the one list this class handles; the name constant carries the same string
         * the dispatchers compare against as a literal, so the two must stay equal if either is
         * renamed.
         */
        interface list_OFFBILL_DETAILS {
            ServiceListConstant name = new ServiceListConstant("OFFBILL_DETAILS");

            StringField BILL_DESC = new StringField("BILL_DESC");

            StringField BILL_ID = new StringField("BILL_ID");

            /**
             * DUE_AMT is a string field, so row amounts arrive as text rather than as Money.
             */
            StringField DUE_AMT = new StringField("DUE_AMT");

            StringField OFFCYC_BGEN_ID = new StringField("OFFCYC_BGEN_ID");

            /**
             * PAY_SW is the only boolean field in a row; every other row field is a string.
             */
            BooleanField PAY_SW = new BooleanField("PAY_SW");
        }
    }

    /**
     * Declares no default values for this page.
     */
    public interface DEFAULTS {

    }

    /**
     * The equals call is made on the literal, so a null listName does not fail here and falls
     * through to invalidList.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {

        if ("OFFBILL_DETAILS".equals(listName)) {
            afterPopulateElement_OFFBILL_DETAILS(targetElement, sourceEntity);
            return;
        }

        // Reached for every list name other than OFFBILL_DETAILS, since this page defines only
        // that list.
        invalidList(listName);

    }

    /**
     * Forwards both the incoming DTO and the original entity, so the subclass hook sees the old
     * and new values together.
     */
    @Override
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
            BusinessEntity originalEntity) {

        if ("OFFBILL_DETAILS".equals(listName)) {
            beforeChangeElement_OFFBILL_DETAILS(element, sourceDto, originalEntity);
            return;
        }

        invalidList(listName);

    }

    /**
     * Hands the new row's DTO to the subclass hook; the list name is dropped because the branch
     * has already fixed it.
     */
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {

        if ("OFFBILL_DETAILS".equals(listName)) {
            beforeAddElement_OFFBILL_DETAILS(sourceElement, newDto);
            return;
        }

        invalidList(listName);

    }

    @Override
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {

        if ("OFFBILL_DETAILS".equals(listName)) {
            afterChangeElement_OFFBILL_DETAILS(element, entity);
            return;
        }

        invalidList(listName);

    }

    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {

        if ("OFFBILL_DETAILS".equals(listName)) {
            afterAddElement_OFFBILL_DETAILS(sourceElement, targetEntity);
            return;
        }

        invalidList(listName);

    }

    /**
     * The subclass hook receives only the entity id of the row, not the entity itself.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {

        if ("OFFBILL_DETAILS".equals(listName)) {
            aboutToDeleteElement_OFFBILL_DETAILS(sourceElement, targetId);
            return;
        }

        invalidList(listName);

    }

    /**
     * Passes the whole built list with its source entities and their parent, for work that needs
     * every row at once.
     */
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {

        if ("OFFBILL_DETAILS".equals(listName)) {
            afterPopulateList_OFFBILL_DETAILS(targetList, sourceList, sourceListParent);
            return;
        }

        invalidList(listName);

    }

    /**
     * Lets the subclass hook bind parameters on the list's query from the parent entity; by
     * default nothing is bound.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {

        if ("OFFBILL_DETAILS".equals(listName)) {
            bindListQuery_OFFBILL_DETAILS(query, parentEntity);
            return;
        }

        invalidList(listName);

    }

    /**
     * Copy requests for this list end in privateCopyList unless copyList_OFFBILL_DETAILS is
     * overridden.
     */
    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {

        if ("OFFBILL_DETAILS".equals(listName)) {
            copyList_OFFBILL_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }

        invalidList(listName);

    }

    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition, String listName) {

        if ("OFFBILL_DETAILS".equals(listName)) {
            return copyEntity_OFFBILL_DETAILS(original, newIdFields, newId, childDefinition);
        }

        // If invalidList returns normally, the caller gets null for an unknown list name.
        invalidList(listName);
        return null;
    }

    /**
     * There is no OFFBILL_DETAILS branch, so saving this page's list also ends in invalidList.
     */
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {

        invalidList(listName);
    }

    @Override
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        String listName;
        // Unlike the other dispatchers, this one reads the list name from the item list itself
        // rather than from a parameter.
        listName = itemList.getName();

        if ("OFFBILL_DETAILS".equals(listName)) {
            createList_OFFBILL_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
            return;
        }
        invalidList(listName);
    }

    @Override
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef, ItemList<DataElement> theList) {

        if ("OFFBILL_DETAILS".equals(listName)) {
            saveList_OFFBILL_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
            return;
        }
        invalidList(listName);
    }

    /**
     * Empty by default, so the list is left exactly as populated.
     */
    protected void afterPopulateList_OFFBILL_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {
    }

    protected void copyList_OFFBILL_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        // The default copy delegates to the framework's privateCopyList with the same arguments.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_OFFBILL_DETAILS(DataElement targetElement, BusinessEntity sourceEntity) {

    }

    protected void beforeChangeElement_OFFBILL_DETAILS(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_OFFBILL_DETAILS(DataElement sourceElement, DataTransferObject newDto) {
    }

    protected void afterChangeElement_OFFBILL_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected void afterAddElement_OFFBILL_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected <E extends BusinessEntity> E copyEntity_OFFBILL_DETAILS(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition) {
        // The cast to E is unchecked; the result of privateCopyEntity is taken to have the
        // original's type.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_OFFBILL_DETAILS(DataElement sourceElement, EntityId targetId) {
    }

    protected void bindListQuery_OFFBILL_DETAILS(BindableQuery query, BusinessEntity parentEntity) {
    }

    /**
     * @param itemList The item list which needs to be added elements
     * @param sourceParentElement The parent element of the list.
     * @param sourceParentEntity The entity for which list needs to be created.
     * @param elementDef The DataElementDefinition object describing the structure of the element of this list
     * @param lastInfo The paging constraint parameters as used or those values for the last call to the list
     */
    protected void createList_OFFBILL_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * Being final, this four-argument form cannot be overridden; subclasses override the
     * five-argument form instead.
     */
    @Deprecated
    protected final void createList_OFFBILL_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
        // Deprecated; the overload taking ListLastInfo is the one called.
    }

    /**
     * The default does nothing with the rows it is given.
     */
    protected void saveList_OFFBILL_DETAILS(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    }
}
