/*
 * Declares the field names of a query page and routes its list callbacks to per-list hooks.
 * STRUCTURE names the top-level fields, the rows of the TNDR_TYPE list and the ACCT_ID header
 * field, each as a typed constant built from its field-name string. Each final callback compares
 * the list name with "TNDR_TYPE" and forwards to the matching _TNDR_TYPE method; any other name is
 * passed to invalidList, and afterSaveList does that for every name. A subclass changes behaviour
 * only by overriding the _TNDR_TYPE hooks. These do nothing by default, except the two copy hooks,
 * which delegate to privateCopyList and privateCopyEntity.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.DistributeActionLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Because the dispatchers are final, no subclass can change the list-name routing, only the hooks
 * it leads to.
 */
abstract class CMPayEventDetails_Gen extends QueryPageMaintenance
{

    /**
     * The string given to each field constructor is the key the field is addressed by, so that
     * string, not the Java constant name, is what has to match.
     */
    public static interface STRUCTURE
    {

        public static final StringField RPRT_SRVR = new StringField("RPRT_SRVR");
        public static final StringField RPRT_FLDR = new StringField("RPRT_FLDR");
        public static final StringField PHONE = new StringField("PHONE");
        public static final LookupField<DistributeActionLookup, DistributeActionLookup> PEVT_SPCL_ACTN_FLG = new LookupField("PEVT_SPCL_ACTN_FLG");
        public static final StringField PAY_EVENT_ID = new StringField("PAY_EVENT_ID");
        public static final StringField PAYMENT_AMT = new StringField("PAYMENT_AMT");
        public static final StringField MATCH_VAL = new StringField("MATCH_VAL");
        public static final StringField MATCH_TYPE_CD = new StringField("MATCH_TYPE_CD");
        public static final StringField BILL_ID = new StringField("BILL_ID");
        public static final StringField ACCT_ID = new StringField("ACCT_ID");

        /**
         * Row fields of the TNDR_TYPE list; the name constant carries the same "TNDR_TYPE" string
         * that every dispatcher below compares against, so the two must change together.
         */
        public static interface list_TNDR_TYPE
        {

            public static final StringField EXT_REFERENCE_ID = new StringField("EXT_REFERENCE_ID");
            public static final MoneyField AMT_TENDERED = new MoneyField("AMT_TENDERED");
            public static final StringField TENDER_TYPE_CD = new StringField("TENDER_TYPE_CD");
            public static final ServiceListConstant name = new ServiceListConstant("TNDR_TYPE");
            public static final StringField CHECK_NBR = new StringField("CHECK_NBR");
            public static final StringField BANK_NAME = new StringField("BANK_NAME");
            public static final StringField MICR_ID = new StringField("MICR_ID");
        }


        /**
         * This ACCT_ID is a StringHeaderField and is separate from the top-level STRUCTURE.ACCT_ID
         * StringField of the same name.
         */
        public static interface HEADER
        {

            public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
        }

    }

    public static interface DEFAULTS
    {

    }


    public CMPayEventDetails_Gen()
    {
    }

    /**
     * The match on "TNDR_TYPE" is exact and case-sensitive; any other name, including null, since
     * the constant is the receiver of equals, is handed to invalidList.
     */
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity)
    {
        if ("TNDR_TYPE".equals(listName))
            afterPopulateElement_TNDR_TYPE(targetElement, sourceEntity);
        else
            invalidList(listName);
    }

    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity)
    {
        if ("TNDR_TYPE".equals(listName))
            beforeChangeElement_TNDR_TYPE(element, sourceDto, originalEntity);
        else
            invalidList(listName);
    }

    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto)
    {
        if ("TNDR_TYPE".equals(listName))
            beforeAddElement_TNDR_TYPE(sourceElement, newDto);
        else
            invalidList(listName);
    }

    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity)
    {
        if ("TNDR_TYPE".equals(listName))
            afterChangeElement_TNDR_TYPE(element, entity);
        else
            invalidList(listName);
    }

    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity)
    {
        if ("TNDR_TYPE".equals(listName))
            afterAddElement_TNDR_TYPE(sourceElement, targetEntity);
        else
            invalidList(listName);
    }

    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId)
    {
        if ("TNDR_TYPE".equals(listName))
            aboutToDeleteElement_TNDR_TYPE(sourceElement, targetId);
        else
            invalidList(listName);
    }

    /**
     * Empty by default, so per-row logic for this list exists only if a subclass overrides this
     * hook or its siblings below.
     */
    protected void afterPopulateElement_TNDR_TYPE(DataElement targetElement, BusinessEntity sourceEntity)
    {
    }

    protected void beforeChangeElement_TNDR_TYPE(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
    {
    }

    protected void beforeAddElement_TNDR_TYPE(DataElement sourceElement, DataTransferObject newDto)
    {
    }

    protected void afterChangeElement_TNDR_TYPE(DataElement sourceElement, BusinessEntity targetEntity)
    {
    }

    protected void afterAddElement_TNDR_TYPE(DataElement sourceElement, BusinessEntity targetEntity)
    {
    }

    protected void aboutToDeleteElement_TNDR_TYPE(DataElement sourceElement, EntityId targetId)
    {
    }

    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
    {
        if ("TNDR_TYPE".equals(listName))
            afterPopulateList_TNDR_TYPE(targetList, sourceList, sourceListParent);
        else
            invalidList(listName);
    }

    protected void afterPopulateList_TNDR_TYPE(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
    {
    }

    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity)
    {
        if ("TNDR_TYPE".equals(listName))
            bindListQuery_TNDR_TYPE(query, parentEntity);
        else
            invalidList(listName);
    }

    protected void bindListQuery_TNDR_TYPE(BindableQuery query, BusinessEntity parentEntity)
    {
    }

    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName)
    {
        if ("TNDR_TYPE".equals(listName))
            copyList_TNDR_TYPE(originalOwner, newOwner, parentIdFields, listDef);
        else
            invalidList(listName);
    }

    /**
     * Unlike the other hooks, this one has a working default; an override that does not call
     * privateCopyList replaces that copy.
     */
    protected void copyList_TNDR_TYPE(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
    {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName)
    {
        if ("TNDR_TYPE".equals(listName))
            return copyEntity_TNDR_TYPE(original, newIdFields, newId, childDefinition);
        else
            invalidList(listName);
        // Reached only when the name is not TNDR_TYPE and invalidList returns normally, in which
        // case the caller gets null instead of a copy.
        return null;
    }

    protected <E extends BusinessEntity> E copyEntity_TNDR_TYPE(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
    {
        // Unchecked cast of the helper's result back to E; the type of newId fixes E, so the
        // helper must return an entity of that type.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    /**
     * Ignores the list name, so every call, including one for TNDR_TYPE, reaches invalidList, and
     * there is no afterSaveList_TNDR_TYPE hook to override.
     */
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity)
    {
        invalidList(listName);
    }

    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
    {
        // The list name comes from the item list itself rather than from a parameter, as it does
        // in the other dispatchers.
        String listName = itemList.getName();
        if ("TNDR_TYPE".equals(listName))
            createList_TNDR_TYPE(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        else
            invalidList(listName);
    }

    protected void createList_TNDR_TYPE(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
    {
    }

    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
    {
        if ("TNDR_TYPE".equals(listName))
            saveList_TNDR_TYPE(sourceParentElement, sourceParentEntity, childElementDef, theList);
        else
            invalidList(listName);
    }

    protected void saveList_TNDR_TYPE(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
    {
    }

    /**
     * Four-argument form without ListLastInfo; it is final and empty, and the createList
     * dispatcher calls only the five-argument hook.
     */
    @Deprecated
    protected final void createList_TNDR_TYPE(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
    {
    }
}
