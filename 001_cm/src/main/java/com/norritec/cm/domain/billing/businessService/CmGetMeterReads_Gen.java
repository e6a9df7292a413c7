/*
 * Base class for the meter read query service: it declares the header and list constants the
 * subclass uses and routes each list-level callback from QueryPageMaintenance to a per-list hook.
 * Every routing override is final and compares the list name with MR_LIST; a match calls the
 * matching _MR_LIST hook, and any other name goes to invalidList. Subclasses change behaviour only
 * by overriding hooks. Most hooks are empty, while the copy hooks fall through to the framework's
 * private copy helpers. afterSaveList is the exception, sending every name, MR_LIST included, to
 * invalidList.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmGetMeterReads_Gen extends QueryPageMaintenance {

    /**
     * Holds no default values.
     */
    public interface DEFAULTS {
    }

    /**
     * Constants that CmGetMeterReads uses to read the header and build MR_LIST; the string given
     * to each constant is the element name.
     */
    public interface STRUCTURE {
        interface HEADER {
            /**
             * Account id input, trimmed by CmGetMeterReads before use.
             */
            StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
        }

        /**
         * One entry per meter read, holding MR_ID as text and READ_DTTM as a date-time, under the
         * list name MR_LIST.
         */
        interface list_MR_LIST {
            ServiceListConstant name = new ServiceListConstant("MR_LIST");

            StringField MR_ID = new StringField("MR_ID");

            DateTimeField READ_DTTM = new DateTimeField("READ_DTTM");
        }
    }

    /**
     * The source entity passes unchanged to the hook; names other than MR_LIST go to invalidList.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName,
            BusinessEntity sourceEntity) {

        if ("MR_LIST".equals(listName)) {
            afterPopulateElement_MR_LIST(targetElement, sourceEntity);
        } else {
            invalidList(listName);
        }

    }

    /**
     * The DTO and original entity are handed to the hook as received.
     */
    @Override
    protected final void beforeChangeElement(DataElement element, String listName,
            DataTransferObject sourceDto, BusinessEntity originalEntity) {

        if ("MR_LIST".equals(listName)) {
            beforeChangeElement_MR_LIST(element, sourceDto, originalEntity);
        } else {
            invalidList(listName);
        }

    }

    /**
     * Routes only MR_LIST to beforeAddElement_MR_LIST, whose default body is empty.
     */
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName,
            DataTransferObject newDto) {

        if ("MR_LIST".equals(listName)) {
            beforeAddElement_MR_LIST(sourceElement, newDto);
        } else {
            invalidList(listName);
        }

    }

    @Override
    protected final void afterChangeElement(DataElement element, String listName,
            BusinessEntity entity) {

        if ("MR_LIST".equals(listName)) {
            afterChangeElement_MR_LIST(element, entity);
        } else {
            invalidList(listName);
        }

    }

    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName,
            BusinessEntity targetEntity) {

        if ("MR_LIST".equals(listName)) {
            afterAddElement_MR_LIST(sourceElement, targetEntity);
        } else {
            invalidList(listName);
        }

    }

    /**
     * The element and the target id go to the hook as received; the default hook does nothing with
     * them.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
            EntityId targetId) {

        if ("MR_LIST".equals(listName)) {
            aboutToDeleteElement_MR_LIST(sourceElement, targetId);
        } else {
            invalidList(listName);
        }

    }

    /**
     * afterPopulateList_MR_LIST is empty, so the populated list is left as the framework built it.
     */
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {

        if ("MR_LIST".equals(listName)) {
            afterPopulateList_MR_LIST(targetList, sourceList, sourceListParent);
        } else {
            invalidList(listName);
        }

    }

    /**
     * bindListQuery_MR_LIST is empty, so MR_LIST queries get no extra binds unless a subclass
     * overrides it.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query,
            BusinessEntity parentEntity) {

        if ("MR_LIST".equals(listName)) {
            bindListQuery_MR_LIST(query, parentEntity);
        } else {
            invalidList(listName);
        }

    }

    /**
     * copyList_MR_LIST defaults to privateCopyList, so copying MR_LIST uses the framework's own
     * routine.
     */
    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {

        if ("MR_LIST".equals(listName)) {
            copyList_MR_LIST(originalOwner, newOwner, parentIdFields, listDef);
        } else {
            invalidList(listName);
        }

    }

    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original,
            Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition, String listName) {

        if ("MR_LIST".equals(listName)) {
            return copyEntity_MR_LIST(original, newIdFields, newId, childDefinition);
        } else {
            // The null return is reached only if invalidList returns normally.
            invalidList(listName);
            return null;
        }

    }

    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
            SimpleEntityList entityList, BusinessEntity parentEntity) {

        // No list name is accepted here, so MR_LIST also reaches invalidList.
        invalidList(listName);

    }

    @Override
    protected final void createList(ItemList<DataElement> itemList,
            DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {

        // The signature has no listName parameter, so the name is taken from itemList itself.
        String listName = itemList.getName();
        if ("MR_LIST".equals(listName)) {
            createList_MR_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef,
                    lastInfo);
        } else {
            invalidList(listName);
        }

    }

    @Override
    protected final void saveList(String listName, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {

        // Of the hooks, only the save hook also receives the child element definition.
        if ("MR_LIST".equals(listName)) {
            saveList_MR_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else {
            invalidList(listName);
        }

    }

    /**
     * These default hooks are empty; CmGetMeterReads overrides none of them and relies only on
     * read.
     */
    protected void afterPopulateList_MR_LIST(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }

    protected void copyList_MR_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        // The default copy delegates straight to the framework helper with the same arguments.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_MR_LIST(DataElement targetElement,
            BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_MR_LIST(DataElement sourceElement,
            DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_MR_LIST(DataElement sourceElement,
            DataTransferObject newDto) {
    }

    protected void afterChangeElement_MR_LIST(DataElement sourceElement,
            BusinessEntity targetEntity) {
    }

    protected void afterAddElement_MR_LIST(DataElement sourceElement,
            BusinessEntity targetEntity) {
    }

    protected <E extends BusinessEntity> E copyEntity_MR_LIST(E original,
            Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition) {
        // Unchecked cast back to E, assuming privateCopyEntity returns an entity of the original's
        // type.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_MR_LIST(DataElement sourceElement, EntityId targetId) {
    }

    protected void bindListQuery_MR_LIST(BindableQuery query, BusinessEntity parentEntity) {
    }

    /**
     * Overridable createList hook. The overload without ListLastInfo below is final and empty, so
     * subclasses cannot override it.
     */
    protected void createList_MR_LIST(ItemList<DataElement> itemList,
            DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * @deprecated Use the version of this method that takes a ListLastInfo.
     */
    @Deprecated
    protected final void createList_MR_LIST(ItemList<DataElement> itemList,
            DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef) {
    }

    /**
     * Empty save hook: saveList routes MR_LIST here, so by default it adds no save logic.
     */
    protected void saveList_MR_LIST(DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {
    }
}
