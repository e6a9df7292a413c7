/*
 * Declares the request header and the single output list used by CmCCCOutageSMS, and routes the
 * page framework's per-list callbacks to list-specific hooks. Each dispatcher except afterSaveList
 * compares the list name with "USERPHONEIDLIST": a match calls the matching _USERPHONEIDLIST hook,
 * and any other name goes to invalidList. The dispatchers are final, so a subclass changes
 * behaviour by overriding a hook. The hooks are empty except the copy pair, which delegate to the
 * framework's private copy helpers.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmCCCOutageSMS_Gen extends QueryPageMaintenance {
    public interface STRUCTURE {
        /**
         * Input keys: the asset to search (GISID, ASSETTYPE, DISCOMID), the message and its outage
         * window, and the GIS connection settings that CmCCCOutageSMS.read passes to CmGetGISConn.
         */
        public static interface HEADER {
            public static final StringHeaderField GISID
                = new StringHeaderField("GISID");

            public static final StringHeaderField ASSETTYPE
                = new StringHeaderField("ASSETTYPE");

            public static final StringHeaderField DISCOMID
                = new StringHeaderField("DISCOMID");

            public static final StringHeaderField SMSCONTENT
                = new StringHeaderField("SMSCONTENT");

            /**
             * Start and finish dates are date-typed fields, while the time of day for each is
             * split into separate hour and minute string fields.
             */
            public static final DateHeaderField STARTDATE
                = new DateHeaderField("STARTDATE");

            public static final StringHeaderField STIMEHOUR
                = new StringHeaderField("STIMEHOUR");

            public static final StringHeaderField STIMEMINS
                = new StringHeaderField("STIMEMINS");

            public static final DateHeaderField FINISHDATE
                = new DateHeaderField("FINISHDATE");

            public static final StringHeaderField FTIMEHOUR
                = new StringHeaderField("FTIMEHOUR");

            public static final StringHeaderField FTIMEMINS
                = new StringHeaderField("FTIMEMINS");

            public static final StringHeaderField SERVERNAME
                = new StringHeaderField("SERVERNAME");

            public static final StringHeaderField PORTNUMBER
                = new StringHeaderField("PORTNUMBER");

            public static final StringHeaderField SID
                = new StringHeaderField("SID");

            public static final StringHeaderField GISPASSWORD
                = new StringHeaderField("GISPASSWORD");

            public static final StringHeaderField GISUSERNAME
                = new StringHeaderField("GISUSERNAME");
        }

        /**
         * Output list: read puts the account count in NOOFACCTS of its first element and one
         * mobile number in PHONE of each later element, so read never sets both fields on one
         * element.
         */
        public static interface list_USERPHONEIDLIST {
            /**
             * The dispatchers below compare list names with this same literal, so the two must
             * stay equal for callbacks to reach the _USERPHONEIDLIST hooks.
             */
            public static final ServiceListConstant name
                = new ServiceListConstant("USERPHONEIDLIST");

            public static final StringField NOOFACCTS
                = new StringField("NOOFACCTS");

            public static final StringField PHONE
                = new StringField("PHONE");
        }
    }

    public static interface DEFAULTS {
    }

    /**
     * Empty hook methods for the single list; a subclass overrides the ones it needs.
     * CmCCCOutageSMS overrides none of them and fills the list directly in read.
     */
    protected void afterPopulateElement_USERPHONEIDLIST(
        DataElement targetElement, BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_USERPHONEIDLIST(
        DataElement sourceElement, DataTransferObject changedDto,
        BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_USERPHONEIDLIST(DataElement sourceElement,
        DataTransferObject newDto) {
    }

    protected void afterChangeElement_USERPHONEIDLIST(
        DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected void afterAddElement_USERPHONEIDLIST(DataElement sourceElement,
        BusinessEntity targetEntity) {
    }

    protected void aboutToDeleteElement_USERPHONEIDLIST(
        DataElement sourceElement, EntityId targetId) {
    }

    protected void afterPopulateList_USERPHONEIDLIST(
        ItemList<DataElement> targetList, SimpleEntityList sourceList,
        BusinessEntity sourceListParent) {
    }

    protected void copyList_USERPHONEIDLIST(BusinessEntity originalOwner,
        BusinessEntity newOwner, Map<String, Object> parentIdFields,
        ListDefinition listDef) {
        // Default list copy delegates to the framework's privateCopyList with the same arguments.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected <E extends BusinessEntity> E copyEntity_USERPHONEIDLIST(
        E original, Map<String, Object> newIdFields, EntityId<E> newId,
        DataElementDefinition childDefinition) {
        // The helper's result is cast unchecked to the caller's entity type, so a type mismatch
        // would only show as a ClassCastException where the caller uses the returned value.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void bindListQuery_USERPHONEIDLIST(BindableQuery query,
        BusinessEntity parentEntity) {
    }

    /**
     * This overload is final and empty, so it cannot be overridden; the createList dispatcher
     * calls the five-argument version that also takes ListLastInfo.
     */
    @Deprecated
    protected final void createList_USERPHONEIDLIST(
        ItemList<DataElement> itemList, DataElement sourceParentElement,
        BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
    }

    /**
     * Overridable list builder; the default adds no elements to itemList.
     */
    protected void createList_USERPHONEIDLIST(ItemList<DataElement> itemList,
        DataElement sourceParentElement, BusinessEntity sourceParentEntity,
        DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    protected void saveList_USERPHONEIDLIST(DataElement sourceParentElement,
        BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
        ItemList<DataElement> theList) {
    }

    /**
     * Routes by name: a match calls the list's hook, and any other name goes to invalidList, whose
     * handling of the unknown name decides what the caller sees.
     */
    protected final void afterPopulateElement(DataElement targetElement,
        String listName, BusinessEntity sourceEntity) {
        // The literal is written first in the comparison, so a null listName goes to invalidList
        // instead of throwing here.
        if ("USERPHONEIDLIST".equals(listName)) {
            afterPopulateElement_USERPHONEIDLIST(targetElement, sourceEntity);
        } else {
            invalidList(listName);
        }
    }

    protected final void beforeChangeElement(DataElement element,
        String listName, DataTransferObject sourceDto,
        BusinessEntity originalEntity) {
        if ("USERPHONEIDLIST".equals(listName)) {
            beforeChangeElement_USERPHONEIDLIST(element, sourceDto,
                originalEntity);
        } else {
            invalidList(listName);
        }
    }

    protected final void beforeAddElement(DataElement sourceElement,
        String listName, DataTransferObject newDto) {
        if ("USERPHONEIDLIST".equals(listName)) {
            beforeAddElement_USERPHONEIDLIST(sourceElement, newDto);
        } else {
            invalidList(listName);
        }
    }

    protected final void afterChangeElement(DataElement element,
        String listName, BusinessEntity entity) {
        if ("USERPHONEIDLIST".equals(listName)) {
            afterChangeElement_USERPHONEIDLIST(element, entity);
        } else {
            invalidList(listName);
        }
    }

    protected final void afterAddElement(DataElement sourceElement,
        String listName, BusinessEntity targetEntity) {
        if ("USERPHONEIDLIST".equals(listName)) {
            afterAddElement_USERPHONEIDLIST(sourceElement, targetEntity);
        } else {
            invalidList(listName);
        }
    }

    protected final void aboutToDeleteElement(DataElement sourceElement,
        String listName, EntityId targetId) {
        if ("USERPHONEIDLIST".equals(listName)) {
            aboutToDeleteElement_USERPHONEIDLIST(sourceElement, targetId);
        } else {
            invalidList(listName);
        }
    }

    /**
     * There is no save-completion hook for any list, so every name, USERPHONEIDLIST included, goes
     * to invalidList.
     */
    protected final void afterSaveList(String listName,
        ItemList<DataElement> sourceList, SimpleEntityList entityList,
        BusinessEntity parentEntity) {
        invalidList(listName);
    }

    protected final void afterPopulateList(String listName,
        ItemList<DataElement> targetList, SimpleEntityList sourceList,
        BusinessEntity sourceListParent) {
        if ("USERPHONEIDLIST".equals(listName)) {
            afterPopulateList_USERPHONEIDLIST(targetList, sourceList,
                sourceListParent);
        } else {
            invalidList(listName);
        }
    }

    protected final void copyList(BusinessEntity originalOwner,
        BusinessEntity newOwner, Map<String, Object> parentIdFields,
        ListDefinition listDef, String listName) {
        if ("USERPHONEIDLIST".equals(listName)) {
            copyList_USERPHONEIDLIST(originalOwner, newOwner, parentIdFields,
                listDef);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Same routing as the other dispatchers, but here the matched hook's copied entity is returned
     * to the caller.
     */
    protected final <E extends BusinessEntity> E copyEntity(E original,
        Map<String, Object> newIdFields, EntityId<E> newId,
        DataElementDefinition childDefinition, String listName) {
        if ("USERPHONEIDLIST".equals(listName)) {
            return copyEntity_USERPHONEIDLIST(original, newIdFields, newId,
                childDefinition);
        } else {
            invalidList(listName);
        }

        // Reached only when the name did not match and invalidList returned normally; the caller
        // then gets null instead of a copied entity.
        return null;
    }

    protected final void bindListQuery(String listName, BindableQuery query,
        BusinessEntity parentEntity) {
        if ("USERPHONEIDLIST".equals(listName)) {
            bindListQuery_USERPHONEIDLIST(query, parentEntity);
        } else {
            invalidList(listName);
        }
    }

    protected final void createList(ItemList<DataElement> itemList,
        DataElement sourceParentElement, BusinessEntity sourceParentEntity,
        DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // Unlike the other dispatchers, this one reads the list name from the item list itself
        // rather than taking it as a parameter.
        String listName = itemList.getName();

        if ("USERPHONEIDLIST".equals(listName)) {
            createList_USERPHONEIDLIST(itemList, sourceParentElement,
                sourceParentEntity, elementDef, lastInfo);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Routes saves by name; the default saveList_USERPHONEIDLIST ignores theList, so saving does
     * nothing for this list unless a subclass overrides that hook.
     */
    protected final void saveList(String listName,
        DataElement sourceParentElement, BusinessEntity sourceParentEntity,
        DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        if ("USERPHONEIDLIST".equals(listName)) {
            saveList_USERPHONEIDLIST(sourceParentElement, sourceParentEntity,
                childElementDef, theList);
        } else {
            invalidList(listName);
        }
    }
}
