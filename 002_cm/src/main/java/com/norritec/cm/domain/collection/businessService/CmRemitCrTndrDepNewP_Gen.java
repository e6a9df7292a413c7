/*
 * Routes the page-maintenance callbacks of a query page with one child list, TNDR_DEP_LIST, to
 * per-list hook methods that a subclass can override. Each final dispatcher tests the list name
 * against "TNDR_DEP_LIST" and either calls the matching hook or passes the name to invalidList.
 * Every hook is empty except the two copy hooks, which fall back to privateCopyList and
 * privateCopyEntity. The STRUCTURE constants supply the field keys that subclasses use to read and
 * write the page's elements.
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

abstract class CmRemitCrTndrDepNewP_Gen extends QueryPageMaintenance {

    /**
     * Keys declared directly in STRUCTURE are top-level fields of the page, while
     * list_TNDR_DEP_LIST groups the list's name constant with the keys carried by each row of that
     * list.
     */
    public static interface STRUCTURE {

        public interface HEADER {}

        public interface list_TNDR_DEP_LIST {

            /**
             * The dispatchers compare listName with the literal "TNDR_DEP_LIST" rather than with
             * this constant, so a change to one string must be matched in the other or the list
             * falls through to invalidList.
             */
            public static ServiceListConstant name = new ServiceListConstant("TNDR_DEP_LIST");

            public static StringField PAY_TENDER_ID = new StringField("PAY_TENDER_ID");

            public static StringField TNDR_DESCR = new StringField("TNDR_DESCR");

            public static StringField CHECK_NBR = new StringField("CHECK_NBR");

            public static DateField REMITDATE = new DateField("REMITDATE");

            public static BigDecimalField REMIT_AMT = new BigDecimalField("REMIT_AMT");

            public static BooleanField REMIT_SW = new BooleanField("REMIT_SW");

        }

        public static StringField DIVISION_DESCR = new StringField("DIVISION_DESCR");

        public static StringField DEP_CTL_ID = new StringField("DEP_CTL_ID");

        public static StringField BANK_CD = new StringField("BANK_CD");

        public static StringField BANK_ACCT_KEY = new StringField("BANK_ACCT_KEY");

    }

    public static interface DEFAULTS {
    }

    /**
     * Calling equals on the literal instead of on listName means a null name does not throw
     * NullPointerException here; it takes the else branch to invalidList like any unknown name.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceListEntity) {

        if ("TNDR_DEP_LIST".equals(listName))
            afterPopulateElement_TNDR_DEP_LIST(targetElement, sourceListEntity);
        else
            invalidList(listName);
    }

    protected void afterPopulateElement_TNDR_DEP_LIST(DataElement targetElement, BusinessEntity sourceEntity) {}

    /**
     * The DTO and originalSourceEntity are passed on together, so the hook sees both the incoming
     * values and the entity.
     */
    @Override
    protected final void beforeChangeElement(DataElement targetElement, String listName, DataTransferObject sourceDto,
            BusinessEntity originalSourceEntity) {

        if ("TNDR_DEP_LIST".equals(listName))
            beforeChangeElement_TNDR_DEP_LIST(targetElement, sourceDto, originalSourceEntity);
        else
            invalidList(listName);
    }

    protected void beforeChangeElement_TNDR_DEP_LIST(DataElement targetElement, DataTransferObject sourceDto, BusinessEntity originalSourceEntity) {}

    /**
     * The add hook receives only the parent element and the DTO; no entity is passed for the new
     * row.
     */
    @Override
    protected final void beforeAddElement(DataElement targetElementParent, String listName, DataTransferObject sourceDto) {

        if ("TNDR_DEP_LIST".equals(listName))
            beforeAddElement_TNDR_DEP_LIST(targetElementParent, sourceDto);
        else
            invalidList(listName);
    }

    protected void beforeAddElement_TNDR_DEP_LIST(DataElement targetElementParent, DataTransferObject sourceDto) {}

    @Override
    protected final void afterChangeElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {

        if ("TNDR_DEP_LIST".equals(listName))
            afterChangeElement_TNDR_DEP_LIST(targetElement, sourceEntity);
        else
            invalidList(listName);
    }

    protected void afterChangeElement_TNDR_DEP_LIST(DataElement targetElement, BusinessEntity sourceEntity) {}

    @Override
    protected final void afterAddElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {

        if ("TNDR_DEP_LIST".equals(listName))
            afterAddElement_TNDR_DEP_LIST(targetElement, sourceEntity);
        else
            invalidList(listName);
    }

    protected void afterAddElement_TNDR_DEP_LIST(DataElement targetElement, BusinessEntity sourceEntity) {}

    @Override
    protected final void aboutToDeleteElement(DataElement targetElement, String listName, EntityId idOfElementToDelete) {

        if ("TNDR_DEP_LIST".equals(listName))
            aboutToDeleteElement_TNDR_DEP_LIST(targetElement, idOfElementToDelete);
        else
            invalidList(listName);
    }

    protected void aboutToDeleteElement_TNDR_DEP_LIST(DataElement targetElement, EntityId idOfElementToDelete) {}

    /**
     * The list hook gets the whole ItemList together with sourceQueryResults and the parent
     * entity, so work that spans all rows belongs here rather than in the per-element hook.
     */
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> list,
            SimpleEntityList sourceQueryResults, BusinessEntity sourceParentEntity) {

        if ("TNDR_DEP_LIST".equals(listName))
            afterPopulateList_TNDR_DEP_LIST(list, sourceQueryResults, sourceParentEntity);
        else
            invalidList(listName);
    }

    protected void afterPopulateList_TNDR_DEP_LIST(ItemList<DataElement> list, SimpleEntityList sourceQueryResults,
            BusinessEntity sourceParentEntity) {}

    /**
     * With the default empty hook no values are bound to the list query; a subclass that needs
     * parameters from parent binds them in bindListQuery_TNDR_DEP_LIST.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery qry, BusinessEntity parent) {

        if ("TNDR_DEP_LIST".equals(listName))
            bindListQuery_TNDR_DEP_LIST(qry, parent);
        else
            invalidList(listName);
    }

    protected void bindListQuery_TNDR_DEP_LIST(BindableQuery qry, BusinessEntity parent) {}

    /**
     * There is no per-list branch: every name, TNDR_DEP_LIST included, goes to invalidList, and
     * because the method is final a subclass cannot add one.
     */
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> list, SimpleEntityList entityList,
            BusinessEntity parentEntity) {

        invalidList(listName);
    }

    /**
     * The list name comes from newEntityList.getName() rather than from a parameter, so the
     * ItemList must already carry its name when this is called.
     */
    @Override
    protected final void createList(ItemList<DataElement> newEntityList, DataElement parentElement, BusinessEntity parentEntity,
            DataElementDefinition listElementDefinition, ListLastInfo listLastInfo) {

        String listName = newEntityList.getName();

        if ("TNDR_DEP_LIST".equals(listName))
            createList_TNDR_DEP_LIST(newEntityList, parentElement, parentEntity, listElementDefinition, listLastInfo);
        else
            invalidList(listName);
    }

    /**
     * Final and empty, so this four-argument form cannot be overridden; createList calls only the
     * five-argument overload below, which also receives listLastInfo.
     */
    @Deprecated
    protected final void createList_TNDR_DEP_LIST(ItemList<DataElement> newEntityList, DataElement parentElement, BusinessEntity parentEntity,
            DataElementDefinition listElementDefinition) {}
            
    protected void createList_TNDR_DEP_LIST(ItemList<DataElement> newEntityList, DataElement parentElement, BusinessEntity parentEntity,
            DataElementDefinition listElementDefinition, ListLastInfo listLastInfo) {}
            
    @Override
    protected final void saveList(String listName, DataElement parentElement, BusinessEntity parentEntity,
            DataElementDefinition childEntityDefinition, ItemList<DataElement> list) {

        if ("TNDR_DEP_LIST".equals(listName))
            saveList_TNDR_DEP_LIST(parentElement, parentEntity, childEntityDefinition, list);
        else
            invalidList(listName);
    }

    protected void saveList_TNDR_DEP_LIST(DataElement parentElement, BusinessEntity parentEntity,
            DataElementDefinition childEntityDefinition, ItemList<DataElement> list) {}

    @Override
    protected final void copyList(BusinessEntity parentCopyFrom, BusinessEntity parentCopyTo, Map<String, Object> copyParameterMap,
            ListDefinition listDefinition, String listName) {

        if ("TNDR_DEP_LIST".equals(listName))
            copyList_TNDR_DEP_LIST(parentCopyFrom, parentCopyTo, copyParameterMap, listDefinition);
        else
            invalidList(listName);
    }

    /**
     * The default copy hands the same arguments to privateCopyList; override it to change how rows
     * move from parentCopyFrom to parentCopyTo.
     */
    protected void copyList_TNDR_DEP_LIST(BusinessEntity parentCopyFrom, BusinessEntity parentCopyTo,
            Map<String, Object> copyParameterMap, ListDefinition listDefinition) {
        privateCopyList(parentCopyFrom, parentCopyTo, copyParameterMap, listDefinition);
    }
    
    @Override
    protected final <E extends BusinessEntity> E copyEntity(E entityCopyFrom, Map<String, Object> copyParameterMap,
            EntityId<E> newEntityId, DataElementDefinition entityDef, String listName) {

        // For TNDR_DEP_LIST the hook's result is returned; for any other name invalidList runs
        // and, if it returns normally, the method ends with null.
        if ("TNDR_DEP_LIST".equals(listName))
            return copyEntity_TNDR_DEP_LIST(entityCopyFrom, copyParameterMap, newEntityId, entityDef);
        else
            invalidList(listName);
        return null;
    }

    protected <E extends BusinessEntity> E copyEntity_TNDR_DEP_LIST(E entityCopyFrom, Map<String, Object> copyParameterMap, EntityId<E> newEntityId,
            DataElementDefinition entityDef) {
        // The cast to E is unchecked under type erasure, so a result of another type from
        // privateCopyEntity would surface as a ClassCastException where the caller uses it, not on
        // this line.
        return (E) privateCopyEntity(entityCopyFrom, copyParameterMap, newEntityId, entityDef);
    }
}
