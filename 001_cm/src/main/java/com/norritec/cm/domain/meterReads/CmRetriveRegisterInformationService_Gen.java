/*
 * Declares the typed field constants of a query page and routes the base page-maintenance list
 * callbacks to per-list hooks. The header holds an account id, a service number label, a second
 * number label and a phone. The body holds bill, balance, meter read and report fields, plus one
 * repeating list, METER_LST, whose rows carry badge, register, reading and unit fields. Each
 * callback that receives a list name compares it with "METER_LST" and forwards it to the matching
 * hook, and sends any other name to invalidList. The hooks are either empty or delegate to the
 * base class copy helpers, so a subclass overrides only the events it must handle.
 */
package com.norritec.cm.domain.meterReads;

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
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Abstract and package-private, so it takes effect only through a subclass in this package, and
 * any hook the subclass does not override keeps the default behaviour defined at the end of this
 * class.
 */
abstract class CmRetriveRegisterInformationService_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {

    /**
     * Declares no constants, so no field on this page gets a preset value from here.
     */
    public interface DEFAULTS {
    }

    /**
     * Each constant wraps a field's wire name, and its class fixes the Java type used when the
     * field is read or put; for example BILL_DT is handled as a date, CURRENT_BAL as money and
     * USE_ON_BILL_SW as a boolean.
     */
    public interface STRUCTURE {

        // Page Header
        interface HEADER {

            /**
             * ACCT_ID is declared both here as a header field and below as a body field with the
             * same name; header reads must use this constant, as the search page does with its own
             * HEADER.ACCT_ID.
             */
            com.norritec.base.support.service.constants.StringHeaderField ACCT_ID = new com.norritec.base.support.service.constants.StringHeaderField("ACCT_ID");

            com.norritec.base.support.service.constants.StringHeaderField CM_KNUMBER_LBL = new com.norritec.base.support.service.constants.StringHeaderField("CM_KNUMBER_LBL");

            com.norritec.base.support.service.constants.StringHeaderField CM_SERVICE_NBR_LBL = new com.norritec.base.support.service.constants.StringHeaderField("CM_SERVICE_NBR_LBL");

            com.norritec.base.support.service.constants.StringHeaderField PHONE = new com.norritec.base.support.service.constants.StringHeaderField("PHONE");

        }

        com.norritec.base.support.service.constants.StringField ACCT_ID = new com.norritec.base.support.service.constants.StringField("ACCT_ID");

        com.norritec.base.support.service.constants.StringField ADDRESS = new com.norritec.base.support.service.constants.StringField("ADDRESS");

        com.norritec.base.support.service.constants.DateField BILLDUE_DT = new com.norritec.base.support.service.constants.DateField("BILLDUE_DT");

        com.norritec.base.support.service.constants.DateField BILL_DT = new com.norritec.base.support.service.constants.DateField("BILL_DT");

        com.norritec.base.support.service.constants.StringField BILL_ID = new com.norritec.base.support.service.constants.StringField("BILL_ID");

        com.norritec.base.support.service.constants.StringField BILL_STATUS = new com.norritec.base.support.service.constants.StringField("BILL_STATUS");

        com.norritec.base.support.service.constants.StringField CM_READER_REM_CD = new com.norritec.base.support.service.constants.StringField("CM_READER_REM_CD");

        com.norritec.base.support.service.constants.MoneyField CURRENT_BAL = new com.norritec.base.support.service.constants.MoneyField("CURRENT_BAL");

        com.norritec.base.support.service.constants.StringField ENTITY_NAME = new com.norritec.base.support.service.constants.StringField("ENTITY_NAME");

        com.norritec.base.support.service.constants.StringField MR_SOURCE_CD = new com.norritec.base.support.service.constants.StringField("MR_SOURCE_CD");

        com.norritec.base.support.service.constants.DateTimeField READ_DTTM = new com.norritec.base.support.service.constants.DateTimeField("READ_DTTM");

        /**
         * The lookup field is parameterised with ReadTypeLookup in both positions, whereas
         * NAME_TYPE_FLG on the search page pairs two different NameTypeLookup classes.
         */
        com.norritec.base.support.service.constants.layout001.LookupField<com.norritec.ccb.api.lookup.ReadTypeLookup, com.norritec.ccb.api.lookup.ReadTypeLookup> READ_TYPE_FLG = new com.norritec.base.support.service.constants.layout001.LookupField<com.norritec.ccb.api.lookup.ReadTypeLookup, com.norritec.ccb.api.lookup.ReadTypeLookup>("READ_TYPE_FLG");

        com.norritec.base.support.service.constants.StringField RPRT_FLDR = new com.norritec.base.support.service.constants.StringField("RPRT_FLDR");

        com.norritec.base.support.service.constants.StringField RPRT_SRVR = new com.norritec.base.support.service.constants.StringField("RPRT_SRVR");

        com.norritec.base.support.service.constants.StringField RPT_ENGINE_URL = new com.norritec.base.support.service.constants.StringField("RPT_ENGINE_URL");

        com.norritec.base.support.service.constants.StringField SA_ID = new com.norritec.base.support.service.constants.StringField("SA_ID");

        /**
         * Unlike CURRENT_BAL, this total is a plain string field, so any arithmetic on it needs an
         * explicit conversion first.
         */
        com.norritec.base.support.service.constants.StringField TOTALAMOUNT = new com.norritec.base.support.service.constants.StringField("TOTALAMOUNT");

        com.norritec.base.support.service.constants.BooleanField USE_ON_BILL_SW = new com.norritec.base.support.service.constants.BooleanField("USE_ON_BILL_SW");

        /**
         * The name constant holds the same text that every dispatcher below compares as a string
         * literal, so renaming the list means changing both the constant and each literal.
         */
        interface list_METER_LST {
            ServiceListConstant name = new ServiceListConstant("METER_LST");

            com.norritec.base.support.service.constants.StringField BADGE_NBR = new com.norritec.base.support.service.constants.StringField("BADGE_NBR");

            com.norritec.base.support.service.constants.StringField MR_ID = new com.norritec.base.support.service.constants.StringField("MR_ID");

            com.norritec.base.support.service.constants.StringField MTR_CONFIG_ID = new com.norritec.base.support.service.constants.StringField("MTR_CONFIG_ID");

            com.norritec.base.support.service.constants.BigIntegerField READ_SEQ = new com.norritec.base.support.service.constants.BigIntegerField("READ_SEQ");

            com.norritec.base.support.service.constants.StringField REGISTER_INFOR_LBL = new com.norritec.base.support.service.constants.StringField("REGISTER_INFOR_LBL");

            com.norritec.base.support.service.constants.StringField REG_ID = new com.norritec.base.support.service.constants.StringField("REG_ID");

            /**
             * The reading is a BigDecimal field, which keeps fractional register values exact,
             * while READ_SEQ above is a whole-number BigInteger.
             */
            com.norritec.base.support.service.constants.BigDecimalField REG_READING = new com.norritec.base.support.service.constants.BigDecimalField("REG_READING");

            com.norritec.base.support.service.constants.StringField REG_READ_ID = new com.norritec.base.support.service.constants.StringField("REG_READ_ID");

            com.norritec.base.support.service.constants.StringField UOM_CD = new com.norritec.base.support.service.constants.StringField("UOM_CD");

        }
    }

    /**
     * All dispatchers share one pattern, an exact and case-sensitive match, so "meter_lst" or a
     * null name goes to invalidList; calling equals on the literal keeps a null name from raising
     * a NullPointerException at this test.
     */
    protected final void afterPopulateElement(DataElement targetElement,
            String listName, BusinessEntity sourceEntity) {

        if ("METER_LST".equals(listName)) { afterPopulateElement_METER_LST(targetElement, sourceEntity);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Passes both the incoming DTO and the entity as it stood before the change, so an override
     * can compare old and new values.
     */
    protected final void beforeChangeElement(DataElement element, String listName,
            DataTransferObject sourceDto, BusinessEntity originalEntity) {

        if ("METER_LST".equals(listName)) { beforeChangeElement_METER_LST(element, sourceDto, originalEntity);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * A new row has no entity yet, so only the source element and the new DTO reach the hook.
     */
    protected final void beforeAddElement(DataElement sourceElement, String listName,
            DataTransferObject newDto) {

        if ("METER_LST".equals(listName)) { beforeAddElement_METER_LST(sourceElement, newDto);
        }
        else {
            invalidList(listName);
        }
    }

    protected final void afterChangeElement(DataElement element, String listName,
            BusinessEntity entity) {

        if ("METER_LST".equals(listName)) { afterChangeElement_METER_LST(element, entity);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * After adding, the hook receives the created entity rather than a DTO.
     */
    protected final void afterAddElement(DataElement sourceElement, String listName,
            BusinessEntity targetEntity) {

        if ("METER_LST".equals(listName)) { afterAddElement_METER_LST(sourceElement, targetEntity);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Deletion passes only the target id, so an override that needs the entity must load it from
     * that id.
     */
    protected final void aboutToDeleteElement(DataElement sourceElement,
            String listName, EntityId targetId) {

        if ("METER_LST".equals(listName)) { aboutToDeleteElement_METER_LST(sourceElement, targetId);
        }
        else {
            invalidList(listName);
        }
    }

    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {

        if ("METER_LST".equals(listName)) { afterPopulateList_METER_LST(targetList, sourceList, sourceListParent);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Lets an override bind parameters on the list's query from the parent entity; the default
     * hook binds nothing.
     */
    protected final void bindListQuery(String listName, BindableQuery query,
            BusinessEntity parentEntity) {

        if ("METER_LST".equals(listName)) { bindListQuery_METER_LST(query, parentEntity);
        }
        else {
            invalidList(listName);
        }
    }

    protected final void copyList(BusinessEntity originalOwner,
            BusinessEntity newOwner, java.util.Map<String,Object> parentIdFields,
            ListDefinition listDef, String listName) {

        if ("METER_LST".equals(listName)) { copyList_METER_LST(originalOwner, newOwner, parentIdFields, listDef);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Returns the hook's copy for METER_LST; for any other name invalidList runs first and, if it
     * returns normally, the caller receives null.
     */
    @SuppressWarnings("unchecked")
    protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(E original,
            java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
            com.norritec.shared.environ.DataElementDefinition childDefinition, String listName) {

        if ("METER_LST".equals(listName)) { return copyEntity_METER_LST(original, newIdFields, newId, childDefinition);
        }
        else {
            invalidList(listName);
            return null;
        }
    }

    /**
     * Has no METER_LST branch: every name, METER_LST included, goes straight to invalidList.
     */
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
            SimpleEntityList entityList, BusinessEntity parentEntity) {

        invalidList(listName);
    }

    /**
     * Reads the list name from the item list itself rather than from a parameter, then forwards
     * all arguments, lastInfo included, to the five-argument hook.
     */
    protected final void createList(ItemList<DataElement> itemList,
            DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {

        String listName = itemList.getName();
        if ("METER_LST".equals(listName)) { createList_METER_LST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        }
        else {
            invalidList(listName);
        }
    }

    protected final void saveList(String listName, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {

        // Forwards the list's items together with the parent element and entity they belong to.
        if ("METER_LST".equals(listName)) { saveList_METER_LST(sourceParentElement, sourceParentEntity, childElementDef, theList);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * The default hooks start here; an empty body means the event needs no extra work unless a
     * subclass overrides it.
     */
    protected void afterPopulateList_METER_LST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) { }

    /**
     * By default the base class privateCopyList does the copy with the same arguments, so an
     * override that skips this call replaces that copy entirely.
     */
    protected void copyList_METER_LST(BusinessEntity originalOwner, BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, ListDefinition listDef) { privateCopyList(originalOwner, newOwner, parentIdFields,listDef);}

    protected void afterPopulateElement_METER_LST(DataElement targetElement, BusinessEntity sourceEntity) { }

    protected void beforeChangeElement_METER_LST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) { }

    protected void beforeAddElement_METER_LST(DataElement sourceElement, DataTransferObject newDto) { }

    protected void afterChangeElement_METER_LST(DataElement sourceElement, BusinessEntity targetEntity) { }

    protected void afterAddElement_METER_LST(DataElement sourceElement, BusinessEntity targetEntity) { }

    @SuppressWarnings("unchecked") // IDs know their entity type despite what compiler thinks
    protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_METER_LST(E original, java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
        // The result of privateCopyEntity is cast to E without a runtime check, so a wrong type
        // would fail only where the caller uses the returned value.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_METER_LST(DataElement sourceElement, EntityId targetId) { }

    protected void bindListQuery_METER_LST(BindableQuery query, BusinessEntity parentEntity) { }

    /**
     * createList calls this five-argument hook; the deprecated four-argument overload below is
     * final and empty, so it cannot be overridden.
     */
    protected void createList_METER_LST(
            ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) { }


    /**
     * @deprecated Override {@link createList_METER_LST(ItemList<DataElement>, DataElement,
     * BusinessEntity, DataElementDefinition, ListLastInfo)} instead.
     */
    @Deprecated
    protected final void createList_METER_LST(
            ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef) { }

    /**
     * The default leaves theList untouched; saveList calls this only for METER_LST.
     */
    protected void saveList_METER_LST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) { }

}
