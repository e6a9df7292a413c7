/*
 * Base class for a query page that maintains one child list, TNDR_DEP_LIST, on top of
 * QueryPageMaintenance. STRUCTURE names the page's top-level fields and the list's row fields as
 * typed constants that subclasses use to read and write data elements. Each final lifecycle method
 * takes a list name and sends TNDR_DEP_LIST to a matching overridable per-list hook; any other
 * name goes to invalidList. The hooks do nothing by default except the two copy hooks, which
 * delegate to the superclass copy helpers, so a subclass overrides only the hooks it needs.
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
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CMRemitCrTndrDep_Gen extends QueryPageMaintenance {

    public interface DEFAULTS {
    }

    /**
     * Field keys for the page: the four constants here are top-level fields, and each nested
     * interface groups the fields of one section or list. The string passed to each constructor is
     * the key under which the value is stored in a data element.
     */
    public interface STRUCTURE {
        StringField DIVISION_DESCR = new StringField("DIVISION_DESCR");
        StringField DEP_CTL_ID = new StringField("DEP_CTL_ID");
        StringField BANK_CD = new StringField("BANK_CD");
        StringField BANK_ACCT_KEY = new StringField("BANK_ACCT_KEY");

        /**
         * Declares no header fields.
         */
        interface HEADER {
        }

        /**
         * Row fields of the tender deposit list. name carries the same key, TNDR_DEP_LIST, that
         * every dispatcher below compares as a literal string, so the two must be changed
         * together.
         */
        interface list_TNDR_DEP_LIST {
            ServiceListConstant name = new ServiceListConstant("TNDR_DEP_LIST");

            StringField PAY_TENDER_ID = new StringField("PAY_TENDER_ID");
            StringField TNDR_DESCR = new StringField("TNDR_DESCR");
            /**
             * Each field is typed: REMIT_AMT holds a decimal, REMITDATE a date and REMIT_SW a
             * boolean, while the other three hold strings.
             */
            BigDecimalField REMIT_AMT = new BigDecimalField("REMIT_AMT");
            DateField REMITDATE = new DateField("REMITDATE");
            StringField CHECK_NBR = new StringField("CHECK_NBR");
            BooleanField REMIT_SW = new BooleanField("REMIT_SW");
        }
    }

    /**
     * The literal is placed first in the comparison, so a null list name falls through to
     * invalidList instead of throwing a NullPointerException; every dispatcher below follows the
     * same pattern.
     */
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        if ("TNDR_DEP_LIST".equals(listName)) {
            afterPopulateElement_TNDR_DEP_LIST(targetElement, sourceEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Passes both the incoming DTO and the entity as it stood before the change, so the per-list
     * hook can compare the old and new values.
     */
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
            BusinessEntity originalEntity) {
        if ("TNDR_DEP_LIST".equals(listName)) {
            beforeChangeElement_TNDR_DEP_LIST(element, sourceDto, originalEntity);
        } else {
            invalidList(listName);
        }
    }

    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        if ("TNDR_DEP_LIST".equals(listName)) {
            beforeAddElement_TNDR_DEP_LIST(sourceElement, newDto);
        } else {
            invalidList(listName);
        }
    }

    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("TNDR_DEP_LIST".equals(listName)) {
            afterChangeElement_TNDR_DEP_LIST(element, entity);
        } else {
            invalidList(listName);
        }
    }

    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("TNDR_DEP_LIST".equals(listName)) {
            afterAddElement_TNDR_DEP_LIST(sourceElement, targetEntity);
        } else {
            invalidList(listName);
        }
    }

    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("TNDR_DEP_LIST".equals(listName)) {
            aboutToDeleteElement_TNDR_DEP_LIST(sourceElement, targetId);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Hands the per-list hook the filled element list together with the entity list it came from
     * and that list's parent entity.
     */
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if ("TNDR_DEP_LIST".equals(listName)) {
            afterPopulateList_TNDR_DEP_LIST(targetList, sourceList, sourceListParent);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Lets a subclass bind values into the list's query for the given parent entity; the default
     * hook binds nothing, so the query runs as defined.
     */
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if ("TNDR_DEP_LIST".equals(listName)) {
            bindListQuery_TNDR_DEP_LIST(query, parentEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Copies the list from one owner entity to another; for TNDR_DEP_LIST the default hook leaves
     * the work to the superclass helper.
     */
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        if ("TNDR_DEP_LIST".equals(listName)) {
            copyList_TNDR_DEP_LIST(originalOwner, newOwner, parentIdFields, listDef);
        } else {
            invalidList(listName);
        }
    }

    /**
     * For an unknown list name invalidList is called and, if it returns at all, null becomes the
     * result rather than a copied entity.
     */
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
        if ("TNDR_DEP_LIST".equals(listName)) {
            return copyEntity_TNDR_DEP_LIST(original, newIdFields, newId, childDefinition);
        } else {
            invalidList(listName);
        }
        return null;
    }

    /**
     * Has no per-list hook: every list name, TNDR_DEP_LIST included, is passed straight to
     * invalidList.
     */
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        invalidList(listName);
    }

    /**
     * Unlike the other dispatchers, this one reads the list name from the item list itself rather
     * than taking it as a parameter.
     */
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        String listName = itemList.getName();
        if ("TNDR_DEP_LIST".equals(listName)) {
            createList_TNDR_DEP_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Routes the save of a list's rows; the default TNDR_DEP_LIST hook saves nothing, so rows are
     * only persisted if a subclass overrides it.
     */
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        if ("TNDR_DEP_LIST".equals(listName)) {
            saveList_TNDR_DEP_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else {
            invalidList(listName);
        }
    }

    protected void afterPopulateList_TNDR_DEP_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {
    }

    /**
     * The default copies the whole list through the superclass helper; an override replaces that
     * behaviour entirely unless it calls super.
     */
    protected void copyList_TNDR_DEP_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_TNDR_DEP_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_TNDR_DEP_LIST(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_TNDR_DEP_LIST(DataElement sourceElement, DataTransferObject newDto) {
    }

    protected void afterChangeElement_TNDR_DEP_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected void afterAddElement_TNDR_DEP_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected <E extends BusinessEntity> E copyEntity_TNDR_DEP_LIST(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition) {
        // The helper's result is cast back to E without a runtime check, so a mismatched type
        // would only fail where the caller uses the returned entity.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_TNDR_DEP_LIST(DataElement sourceElement, EntityId targetId) {
    }

    protected void bindListQuery_TNDR_DEP_LIST(BindableQuery query, BusinessEntity parentEntity) {
    }

    /**
     * This five-argument form is the one createList dispatches to, so any list creation logic
     * belongs in an override of this method.
     */
    protected void createList_TNDR_DEP_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

    }

    @Deprecated
    protected final void createList_TNDR_DEP_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
    }

    /**
     * The default is empty; the dispatcher supplies both the parent element and the parent entity
     * so an override can write the rows back under that parent.
     */
    protected void saveList_TNDR_DEP_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    }
}
