/*
 * Routes every list callback of a query page to a per-list hook method, and the only list it
 * handles is SA_LIST. Each final dispatcher compares the list name with "SA_LIST" and calls the
 * matching protected hook; any other name goes to invalidList. A subclass changes behaviour only
 * by overriding the hooks, because the dispatchers cannot be overridden. Most hooks do nothing by
 * default, while the two copy hooks delegate to the inherited privateCopyList and
 * privateCopyEntity. STRUCTURE holds the field constants for the page header and for the SA_LIST
 * rows.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract base, so a concrete subclass must supply the page and override whichever SA_LIST hooks
 * it needs.
 */
abstract class CmGetSa_Gen extends QueryPageMaintenance {

    public interface DEFAULTS {
    }

    /**
     * Each constant wraps the exact field name string that the page data uses, so these strings
     * must match the service layout.
     */
    public interface STRUCTURE {

        public interface HEADER {
            /**
             * The only header field of the page, keyed by the ACCT_ID string.
             */
            public final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
        }

        /**
         * Column constants for SA_LIST; the name constant uses the same "SA_LIST" literal that
         * every dispatcher below compares against.
         */
        public interface list_SA_LIST {
            /**
            *SERVICE LISTS DTO : SA_LIST
            */
            public final ServiceListConstant name = new ServiceListConstant("SA_LIST");
            /**
             * CUR_BAL and PAYOFF_BAL are money fields, while DESCR and SA_ID are plain strings.
             */
            public final MoneyField CUR_BAL = new MoneyField("CUR_BAL");
            public final StringField DESCR = new StringField("DESCR");
            public final MoneyField PAYOFF_BAL = new MoneyField("PAYOFF_BAL");
            public final StringField SA_ID = new StringField("SA_ID");
        }

    }

    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        // The literal is on the left of equals, so a null listName does not throw here and falls
        // through to invalidList.
        if ("SA_LIST".equals(listName)) {
            afterPopulateElement_SA_LIST(targetElement, sourceEntity);
        } else {
            invalidList(listName);
        }
    }

    @Override
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
        if ("SA_LIST".equals(listName)) {
            beforeChangeElement_SA_LIST(element, sourceDto, originalEntity);
        } else {
            invalidList(listName);
        }
    }

    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        if ("SA_LIST".equals(listName)) {
            beforeAddElement_SA_LIST(sourceElement, newDto);
        } else {
            invalidList(listName);
        }
    }

    @Override
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("SA_LIST".equals(listName)) {
            afterChangeElement_SA_LIST(element, entity);
        } else {
            invalidList(listName);
        }
    }

    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("SA_LIST".equals(listName)) {
            afterAddElement_SA_LIST(sourceElement, targetEntity);
        } else {
            invalidList(listName);
        }
    }

    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("SA_LIST".equals(listName)) {
            aboutToDeleteElement_SA_LIST(sourceElement, targetId);
        } else {
            invalidList(listName);
        }
    }

    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if ("SA_LIST".equals(listName)) {
            afterPopulateList_SA_LIST(targetList, sourceList, sourceListParent);
        } else {
            invalidList(listName);
        }
    }

    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if ("SA_LIST".equals(listName)) {
            bindListQuery_SA_LIST(query, parentEntity);
        } else {
            invalidList(listName);
        }
    }

    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        if ("SA_LIST".equals(listName)) {
            copyList_SA_LIST(originalOwner, newOwner, parentIdFields, listDef);
        } else {
            invalidList(listName);
        }
    }

    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
        if ("SA_LIST".equals(listName)) {
            // The hook's result is returned unchanged, so the cast done in copyEntity_SA_LIST
            // decides the type the caller gets.
            return copyEntity_SA_LIST(original, newIdFields, newId, childDefinition);
        } else {
            invalidList(listName);
            // This null is returned only if invalidList comes back normally.
            return null;
        }
    }

    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
        // This has no SA_LIST branch, so every call reaches invalidList, including calls for
        // SA_LIST itself.
        invalidList(listName);
    }

    @Override
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // Unlike the other dispatchers, this one takes the list name from the item list instead of
        // from a parameter.
        String listName = itemList.getName();
        if ("SA_LIST".equals(listName)) {
            createList_SA_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else {
            invalidList(listName);
        }
    }

    @Override
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        if ("SA_LIST".equals(listName)) {
            saveList_SA_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else {
            invalidList(listName);
        }
    }

    protected void afterPopulateList_SA_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }

    protected void copyList_SA_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        // The default copies the list through the inherited routine, and an override that does not
        // call it stops the list from being copied.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_SA_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_SA_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_SA_LIST(DataElement sourceElement, DataTransferObject newDto) {
    }

    protected void afterChangeElement_SA_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected void afterAddElement_SA_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected <E extends BusinessEntity> E copyEntity_SA_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        // The inherited routine's result is cast to E without a check, so a wrong type only fails
        // later where the caller uses it as E.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_SA_LIST(DataElement sourceElement, EntityId targetId) {
    }

    protected void bindListQuery_SA_LIST(BindableQuery query, BusinessEntity parentEntity) {
    }

    protected void createList_SA_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * This four-argument overload is final and empty, and the dispatcher calls the five-argument
     * version, so overrides have to target that one.
     */
    @Deprecated
    protected final void createList_SA_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
    }

    /**
     * The default does nothing, so SA_LIST changes are not saved unless a subclass overrides this
     * hook.
     */
    protected void saveList_SA_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    }
}
