/*
 * Adapts a query-and-maintenance page to one header and three named lists (ACCOUNTINFLIST,
 * BILLCYCCDLIST, GROUPCDLIST) by exposing their fields as typed constants and routing each
 * per-list framework callback to a hook for that list. Each final dispatcher compares the incoming
 * list name with the three literals in a fixed order, calls the matching hook, and hands any other
 * name to invalidList. Most hooks are empty protected methods for a subclass to override, while
 * the copyList and copyEntity hooks fall back to privateCopyList and privateCopyEntity. No
 * instance state is kept here, so the order of calls is whatever the QueryPageMaintenance base
 * imposes.
 */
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
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract and package-private, so only a subclass in this package can be the concrete page; the
 * dispatchers are final, which keeps routing fixed while the per-list hooks stay open to override.
 */
abstract class CmCACSevTDCOCheck_Gen extends QueryPageMaintenance {

    /**
     * Declares no constants, so it supplies no default values to a subclass that refers to it.
     */
    public interface DEFAULTS {

    }

    /**
     * Groups the field constants: HEADER holds the single-valued header fields, and each list_
     * interface holds a name constant plus the element fields of that list.
     */
    public interface STRUCTURE {

        /**
         * Every constant is built from a string key spelled the same as its Java name, so renaming
         * one side without the other breaks the link to the page data.
         */
        public interface HEADER {

            static StringHeaderField BILL_CYC_CD = new StringHeaderField(
                    "BILL_CYC_CD");

            static StringHeaderField GRP_CD = new StringHeaderField("GRP_CD");

            static StringHeaderField CUST_CLASS = new StringHeaderField(
                    "CUST_CLASS");

            /**
             * Typed as BigIntegerHeaderField rather than StringHeaderField, so this value and the
             * next two are carried as whole numbers, not text.
             */
            static BigIntegerHeaderField OUTSTANDAMOUNTGT = new BigIntegerHeaderField(
                    "OUTSTANDAMOUNTGT");

            static BigIntegerHeaderField OUTSTANDAMOUNTLT = new BigIntegerHeaderField(
                    "OUTSTANDAMOUNTLT");

            static BigIntegerHeaderField NOOFDEBTDAYS = new BigIntegerHeaderField(
                    "NOOFDEBTDAYS");

            static StringHeaderField CASE_TYPE_CD = new StringHeaderField(
                    "CASE_TYPE_CD");

            /**
             * CASE_TYPE_CD and CASE_TYPE_CODE are two separate keys; each is looked up under its
             * own string.
             */
            static StringHeaderField CASE_TYPE_CODE = new StringHeaderField(
                    "CASE_TYPE_CODE");

        }

        /**
         * The name constant holds "ACCOUNTINFLIST", the same literal the dispatchers test, so the
         * two must be changed together.
         */
        public interface list_ACCOUNTINFLIST {

            static ServiceListConstant name = new ServiceListConstant(
                    "ACCOUNTINFLIST");

            static StringField COURT_CASE_FLG = new StringField(
                    "COURT_CASE_FLG");

            static StringField OUTACCOUNTID = new StringField("OUTACCOUNTID");

            static StringField OUTCUSTOMERCLASS = new StringField(
                    "OUTCUSTOMERCLASS");

            static StringField OUTDAYSELAPSED = new StringField("OUTDAYSELAPSED");

            static StringField OUTDUEAMOUNT = new StringField("OUTDUEAMOUNT");

            /**
             * OUTDUEDATE is the only DateField in this list; every other element field is a
             * StringField, including amounts and day counts.
             */
            static DateField OUTDUEDATE = new DateField("OUTDUEDATE");

            static StringField OUTPERSONNAME = new StringField("OUTPERSONNAME");

            static StringField OUTPHONE = new StringField("OUTPHONE");

            static StringField STATUS_FLG = new StringField("STATUS_FLG");

        }

        /**
         * The name string "BILLCYCCDLIST" must match the literal used in every dispatcher below.
         */
        public interface list_BILLCYCCDLIST {

            static ServiceListConstant name = new ServiceListConstant(
                    "BILLCYCCDLIST");

            static StringField NOOFACCTS = new StringField("NOOFACCTS");

            static StringField OUTBILLCYCLECD = new StringField("OUTBILLCYCLECD");

        }

        /**
         * A one-field list whose name "GROUPCDLIST" must match the dispatchers' third branch.
         */
        public interface list_GROUPCDLIST {

            static ServiceListConstant name = new ServiceListConstant(
                    "GROUPCDLIST");

            static StringField OUTGROUPCD = new StringField("OUTGROUPCD");

        }

    }

    /**
     * Calls equals on the literal rather than on listName, so a null name falls through all three
     * tests to invalidList instead of raising a NullPointerException; for example "GROUPCDLIST"
     * fails the first two tests and reaches the third.
     */
    protected final void afterPopulateElement(DataElement targetElement,
            String listName, BusinessEntity sourceEntity) {
        if ("ACCOUNTINFLIST".equals(listName))
            afterPopulateElement_ACCOUNTINFLIST(targetElement, sourceEntity);
        else if ("BILLCYCCDLIST".equals(listName))
            afterPopulateElement_BILLCYCCDLIST(targetElement, sourceEntity);
        else if ("GROUPCDLIST".equals(listName))
            afterPopulateElement_GROUPCDLIST(targetElement, sourceEntity);
        else
            invalidList(listName);
    }

    /**
     * Passes sourceDto on unchanged as the hook's changedDto argument, along with the entity as it
     * stood before the change.
     */
    protected final void beforeChangeElement(DataElement element,
            String listName, DataTransferObject sourceDto,
            BusinessEntity originalEntity) {
        if ("ACCOUNTINFLIST".equals(listName))
            beforeChangeElement_ACCOUNTINFLIST(element, sourceDto,
                    originalEntity);
        else if ("BILLCYCCDLIST".equals(listName))
            beforeChangeElement_BILLCYCCDLIST(element, sourceDto,
                    originalEntity);
        else if ("GROUPCDLIST".equals(listName))
            beforeChangeElement_GROUPCDLIST(element, sourceDto, originalEntity);
        else
            invalidList(listName);
    }

    /**
     * Routes the add-before-save callback; the DTO passed is the one about to be added for the
     * element.
     */
    protected final void beforeAddElement(DataElement sourceElement,
            String listName, DataTransferObject newDto) {
        if ("ACCOUNTINFLIST".equals(listName))
            beforeAddElement_ACCOUNTINFLIST(sourceElement, newDto);
        else if ("BILLCYCCDLIST".equals(listName))
            beforeAddElement_BILLCYCCDLIST(sourceElement, newDto);
        else if ("GROUPCDLIST".equals(listName))
            beforeAddElement_GROUPCDLIST(sourceElement, newDto);
        else
            invalidList(listName);
    }

    /**
     * Same three-way test as the other dispatchers, run after the changed entity is available.
     */
    protected final void afterChangeElement(DataElement element,
            String listName, BusinessEntity entity) {
        if ("ACCOUNTINFLIST".equals(listName))
            afterChangeElement_ACCOUNTINFLIST(element, entity);
        else if ("BILLCYCCDLIST".equals(listName))
            afterChangeElement_BILLCYCCDLIST(element, entity);
        else if ("GROUPCDLIST".equals(listName))
            afterChangeElement_GROUPCDLIST(element, entity);
        else
            invalidList(listName);
    }

    /**
     * Routes the after-add callback with the entity built from the new element.
     */
    protected final void afterAddElement(DataElement sourceElement,
            String listName, BusinessEntity targetEntity) {
        if ("ACCOUNTINFLIST".equals(listName))
            afterAddElement_ACCOUNTINFLIST(sourceElement, targetEntity);
        else if ("BILLCYCCDLIST".equals(listName))
            afterAddElement_BILLCYCCDLIST(sourceElement, targetEntity);
        else if ("GROUPCDLIST".equals(listName))
            afterAddElement_GROUPCDLIST(sourceElement, targetEntity);
        else
            invalidList(listName);
    }

    /**
     * Routes the pre-delete callback with only the target id, not an entity.
     */
    protected final void aboutToDeleteElement(DataElement sourceElement,
            String listName, EntityId targetId) {
        if ("ACCOUNTINFLIST".equals(listName))
            aboutToDeleteElement_ACCOUNTINFLIST(sourceElement, targetId);
        else if ("BILLCYCCDLIST".equals(listName))
            aboutToDeleteElement_BILLCYCCDLIST(sourceElement, targetId);
        else if ("GROUPCDLIST".equals(listName))
            aboutToDeleteElement_GROUPCDLIST(sourceElement, targetId);
        else
            invalidList(listName);
    }

    /**
     * Routes once per populated list, passing both the page-side list and the source entity list
     * with their parent.
     */
    protected final void afterPopulateList(String listName,
            ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {
        if ("ACCOUNTINFLIST".equals(listName))
            afterPopulateList_ACCOUNTINFLIST(targetList, sourceList,
                    sourceListParent);
        else if ("BILLCYCCDLIST".equals(listName))
            afterPopulateList_BILLCYCCDLIST(targetList, sourceList,
                    sourceListParent);
        else if ("GROUPCDLIST".equals(listName))
            afterPopulateList_GROUPCDLIST(targetList, sourceList,
                    sourceListParent);
        else
            invalidList(listName);
    }

    /**
     * Lets a subclass bind parameters on the query for the named list before it runs; every
     * default hook here binds nothing.
     */
    protected final void bindListQuery(String listName, BindableQuery query,
            BusinessEntity parentEntity) {
        if ("ACCOUNTINFLIST".equals(listName))
            bindListQuery_ACCOUNTINFLIST(query, parentEntity);
        else if ("BILLCYCCDLIST".equals(listName))
            bindListQuery_BILLCYCCDLIST(query, parentEntity);
        else if ("GROUPCDLIST".equals(listName))
            bindListQuery_GROUPCDLIST(query, parentEntity);
        else
            invalidList(listName);
    }

    /**
     * Any unmatched name reaches invalidList and nothing is copied.
     */
    protected final void copyList(BusinessEntity originalOwner,
            BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef, String listName) {
        if ("ACCOUNTINFLIST".equals(listName))
            copyList_ACCOUNTINFLIST(originalOwner, newOwner, parentIdFields,
                    listDef);
        else if ("BILLCYCCDLIST".equals(listName))
            copyList_BILLCYCCDLIST(originalOwner, newOwner, parentIdFields,
                    listDef);
        else if ("GROUPCDLIST".equals(listName))
            copyList_GROUPCDLIST(originalOwner, newOwner, parentIdFields,
                    listDef);
        else
            invalidList(listName);
    }

    /**
     * For an unmatched name, invalidList is called and, if it returns normally, the method returns
     * null, so a caller must allow for a null result.
     */
    protected final <E extends BusinessEntity> E copyEntity(E original,
            Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition, String listName) {
        if ("ACCOUNTINFLIST".equals(listName))
            return copyEntity_ACCOUNTINFLIST(original, newIdFields, newId,
                    childDefinition);
        else if ("BILLCYCCDLIST".equals(listName))
            return copyEntity_BILLCYCCDLIST(original, newIdFields, newId,
                    childDefinition);
        else if ("GROUPCDLIST".equals(listName))
            return copyEntity_GROUPCDLIST(original, newIdFields, newId,
                    childDefinition);
        else
            invalidList(listName);
        return null;
    }

    /**
     * Unlike the other dispatchers, there is no per-list branch: every list name, including the
     * three known ones, goes straight to invalidList.
     */
    protected final void afterSaveList(String listName,
            ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        invalidList(listName);
    }

    /**
     * Takes the list name from the item list rather than from a parameter and always calls the
     * five-argument hooks that receive lastInfo, never the deprecated four-argument overloads.
     */
    protected final void createList(ItemList<DataElement> itemList,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // itemList must be non-null here, because getName is called on it before any test.
        String listName = itemList.getName();
        if ("ACCOUNTINFLIST".equals(listName))
            createList_ACCOUNTINFLIST(itemList, sourceParentElement,
                    sourceParentEntity, elementDef, lastInfo);
        else if ("BILLCYCCDLIST".equals(listName))
            createList_BILLCYCCDLIST(itemList, sourceParentElement,
                    sourceParentEntity, elementDef, lastInfo);
        else if ("GROUPCDLIST".equals(listName))
            createList_GROUPCDLIST(itemList, sourceParentElement,
                    sourceParentEntity, elementDef, lastInfo);
        else
            invalidList(listName);
    }

    /**
     * Routes the save of one list under its parent element and entity; every default hook is
     * empty, so nothing is saved until a subclass overrides one.
     */
    protected final void saveList(String listName,
            DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {
        if ("ACCOUNTINFLIST".equals(listName))
            saveList_ACCOUNTINFLIST(sourceParentElement, sourceParentEntity,
                    childElementDef, theList);
        else if ("BILLCYCCDLIST".equals(listName))
            saveList_BILLCYCCDLIST(sourceParentElement, sourceParentEntity,
                    childElementDef, theList);
        else if ("GROUPCDLIST".equals(listName))
            saveList_GROUPCDLIST(sourceParentElement, sourceParentEntity,
                    childElementDef, theList);
        else
            invalidList(listName);
    }

    /**
     * Empty hook: populating ACCOUNTINFLIST adds no extra work unless a subclass overrides it.
     */
    protected void afterPopulateList_ACCOUNTINFLIST(
            ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {
    }

    /**
     * Default copy keeps the shared behaviour by delegating straight to privateCopyList with the
     * same four arguments.
     */
    protected void copyList_ACCOUNTINFLIST(BusinessEntity originalOwner,
            BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * The empty element hooks that follow run per element for ACCOUNTINFLIST and do nothing by
     * default.
     */
    protected void afterPopulateElement_ACCOUNTINFLIST(
            DataElement targetElement, BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_ACCOUNTINFLIST(DataElement sourceElement,
            DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_ACCOUNTINFLIST(DataElement sourceElement,
            DataTransferObject newDto) {
    }

    protected void afterChangeElement_ACCOUNTINFLIST(
            DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected void afterAddElement_ACCOUNTINFLIST(DataElement sourceElement,
            BusinessEntity targetEntity) {
    }

    /**
     * Returns the copy from privateCopyEntity cast to E; the cast is unchecked, so a result of
     * another type would only fail where the caller uses it as E.
     */
    protected <E extends BusinessEntity> E copyEntity_ACCOUNTINFLIST(
            E original, Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition) {
        return (E)privateCopyEntity(original, newIdFields, newId,
                childDefinition);
    }

    /**
     * Empty, so deleting an ACCOUNTINFLIST element gets no extra check or action by default.
     */
    protected void aboutToDeleteElement_ACCOUNTINFLIST(
            DataElement sourceElement, EntityId targetId) {
    }

    /**
     * Adds no bindings, so the query runs with whatever the base class bound.
     */
    protected void bindListQuery_ACCOUNTINFLIST(BindableQuery query,
            BusinessEntity parentEntity) {
    }

    /**
     * Empty by default; this five-argument form is the one createList calls.
     */
    protected void createList_ACCOUNTINFLIST(ItemList<DataElement> itemList,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * Final and empty, so it cannot be overridden and does nothing; no dispatcher in this class
     * calls it.
     */
    @Deprecated
    protected final void createList_ACCOUNTINFLIST(
            ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef) {
    }

    /**
     * Empty, so saving ACCOUNTINFLIST writes nothing unless a subclass overrides it.
     */
    protected void saveList_ACCOUNTINFLIST(DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {
    }

    /**
     * The BILLCYCCDLIST hooks mirror the ACCOUNTINFLIST set: empty except the two copy hooks.
     */
    protected void afterPopulateList_BILLCYCCDLIST(
            ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {
    }

    /**
     * Falls back to privateCopyList, as the other lists' copy hooks do.
     */
    protected void copyList_BILLCYCCDLIST(BusinessEntity originalOwner,
            BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_BILLCYCCDLIST(
            DataElement targetElement, BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_BILLCYCCDLIST(DataElement sourceElement,
            DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_BILLCYCCDLIST(DataElement sourceElement,
            DataTransferObject newDto) {
    }

    protected void afterChangeElement_BILLCYCCDLIST(
            DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected void afterAddElement_BILLCYCCDLIST(DataElement sourceElement,
            BusinessEntity targetEntity) {
    }

    /**
     * Same unchecked cast of the privateCopyEntity result as the other lists.
     */
    protected <E extends BusinessEntity> E copyEntity_BILLCYCCDLIST(E original,
            Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition) {
        return (E)privateCopyEntity(original, newIdFields, newId,
                childDefinition);
    }

    protected void aboutToDeleteElement_BILLCYCCDLIST(
            DataElement sourceElement, EntityId targetId) {
    }

    /**
     * No parameters are bound for BILLCYCCDLIST by default.
     */
    protected void bindListQuery_BILLCYCCDLIST(BindableQuery query,
            BusinessEntity parentEntity) {
    }

    /**
     * Receives lastInfo from createList; empty by default.
     */
    protected void createList_BILLCYCCDLIST(ItemList<DataElement> itemList,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * Final, empty and never reached from createList, which calls the five-argument form.
     */
    @Deprecated
    protected final void createList_BILLCYCCDLIST(
            ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef) {
    }

    /**
     * Empty default save for BILLCYCCDLIST.
     */
    protected void saveList_BILLCYCCDLIST(DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {
    }

    /**
     * The GROUPCDLIST hooks follow the same pattern: empty, with copying delegated to the private
     * helpers.
     */
    protected void afterPopulateList_GROUPCDLIST(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }

    /**
     * Delegates to privateCopyList with its arguments unchanged.
     */
    protected void copyList_GROUPCDLIST(BusinessEntity originalOwner,
            BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_GROUPCDLIST(DataElement targetElement,
            BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_GROUPCDLIST(DataElement sourceElement,
            DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_GROUPCDLIST(DataElement sourceElement,
            DataTransferObject newDto) {
    }

    protected void afterChangeElement_GROUPCDLIST(DataElement sourceElement,
            BusinessEntity targetEntity) {
    }

    protected void afterAddElement_GROUPCDLIST(DataElement sourceElement,
            BusinessEntity targetEntity) {
    }

    /**
     * Returns the privateCopyEntity result cast to E without a runtime check.
     */
    protected <E extends BusinessEntity> E copyEntity_GROUPCDLIST(E original,
            Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition) {
        return (E)privateCopyEntity(original, newIdFields, newId,
                childDefinition);
    }

    protected void aboutToDeleteElement_GROUPCDLIST(DataElement sourceElement,
            EntityId targetId) {
    }

    /**
     * Leaves the GROUPCDLIST query unbound by default.
     */
    protected void bindListQuery_GROUPCDLIST(BindableQuery query,
            BusinessEntity parentEntity) {
    }

    /**
     * Receives lastInfo from createList; empty by default.
     */
    protected void createList_GROUPCDLIST(ItemList<DataElement> itemList,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * Final, empty and not called by createList, which uses the overload that takes lastInfo.
     */
    @Deprecated
    protected final void createList_GROUPCDLIST(ItemList<DataElement> itemList,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef) {
    }

    /**
     * Empty default save for GROUPCDLIST; the last hook the saveList dispatcher can reach.
     */
    protected void saveList_GROUPCDLIST(DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {
    }

}
