/*
 * Supplies the field-name constants and the list routing for a query page-maintenance service. Its
 * main element carries badge, meter and transaction fields under an account and billing-type
 * header, and it has one child list, "registerList", of register readings. Each final framework
 * callback compares the list name it gets with the literal "registerList" and forwards its
 * arguments to the matching overridable hook; any other name goes to invalidList. All hooks are
 * empty except the two copy hooks, which delegate to the inherited privateCopyList and
 * privateCopyEntity, so a subclass overrides only the steps it needs.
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
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so the constants and routing are reached through a subclass in
 * this package; DEFAULTS below is empty, so no header field gets a default here.
 */
@SuppressWarnings({"unused"})
abstract class CM_VirtualMeterData_Gen extends QueryPageMaintenance {

    /**
     * Default values for the input header fields
     */
    public static interface DEFAULTS {
    }
    
    /**
     * Element/field name constants.
     */
    public static interface STRUCTURE {

        /**
         * Badge Nbr.
         *
         * Type: String. 
         */
        public final static StringField BADGE_NBR = new StringField("BADGE_NBR");

        /**
         * Txn Date.
         *
         * Type: String. 
         */
        public final static StringField CHAR_FLD3 = new StringField("CHAR_FLD3");

        /**
         * Txn time.
         *
         * Type: String. 
         */
        public final static StringField CHAR_FLD4 = new StringField("CHAR_FLD4");

        /**
         * Consecutive Nbr.
         *
         * Type: String. 
         */
        public final static StringField CHAR_FLD5 = new StringField("CHAR_FLD5");

        /**
         * Meter Id.
         *
         * Type: String. 
         */
        public final static StringField MR_ID = new StringField("MR_ID");

        /**
         * Meter Source.
         *
         * Type: String. 
         */
        public final static StringField MR_SOURCE_CD = new StringField("MR_SOURCE_CD");

        /**
         * Header constants use StringHeaderField rather than StringField, the type passed to
         * getInputHeader().getString as CmAcctFeederBs does for its own header.
         */
        public static interface HEADER {

            /**
             * Billing Type.
             *
             * Type: String. 
             */
            public final static StringHeaderField CHAR_FLD1 = new StringHeaderField("CHAR_FLD1");

            /**
             * Account.
             *
             * Type: String. 
             */
            public final static StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

        }

        /**
         * Each row of registerList is a DataElement with these six fields: REG_READING is the one
         * decimal, SEQ_NO the one integer, and the other four are strings.
         */
        public static interface list_registerList {

            /**
             * The routing methods below match the literal "registerList", not this constant, so
             * renaming the list here without changing those literals would send every callback for
             * it to invalidList.
             */
            public ServiceListConstant name = new ServiceListConstant("registerList");

            /**
             * RegisterGroup.
             *
             * Type: String. 
             */
            public final static StringField CHAR_FLD2 = new StringField("CHAR_FLD2");

            /**
             * Register.
             *
             * Type: String. 
             */
            public final static StringField REG_ID = new StringField("REG_ID");

            /**
             * Reading.
             *
             * Type: Decimal.
             */
            public final static BigDecimalField REG_READING = new BigDecimalField("REG_READING");

            /**
             * Sequence Nbr.
             *
             * Type: Number. 
             */
            public final static BigIntegerField SEQ_NO = new BigIntegerField("SEQ_NO");

            /**
             * TOU Code.
             *
             * Type: String. 
             */
            public final static StringField TOU_CD = new StringField("TOU_CD");

            /**
             * UOM.
             *
             * Type: String. 
             */
            public final static StringField UOM = new StringField("UOM");

        }

    }
    
    // Final, so subclasses customise through afterPopulateElement_registerList instead of
    // overriding this; targetElement and sourceEntity are passed on unchanged.
    protected final void afterPopulateElement(DataElement targetElement, String listName,
        BusinessEntity sourceEntity) {
        if("registerList".equals(listName)){
            afterPopulateElement_registerList(targetElement, sourceEntity);
        }
        else{
            invalidList(listName);
        }
    }

    // Passes element, incoming DTO and original entity in that order; the hook names its first
    // parameter sourceElement, but it receives this same element.
    protected final void beforeChangeElement(DataElement element, String listName,
        DataTransferObject sourceDto, BusinessEntity originalEntity) {
        if("registerList".equals(listName)){
            beforeChangeElement_registerList(element, sourceDto, originalEntity);
        }
        else{
            invalidList(listName);
        }
    }

    // The default beforeAddElement_registerList is empty, so the new DTO is left exactly as the
    // framework built it.
    protected final void beforeAddElement(DataElement sourceElement, String listName,
        DataTransferObject newDto) {
        if("registerList".equals(listName)){
            beforeAddElement_registerList(sourceElement, newDto);
        }
        else{
            invalidList(listName);
        }
    }

    // Routes the changed element and its entity to afterChangeElement_registerList; by default
    // nothing else happens after a change.
    protected final void afterChangeElement(DataElement element, String listName,
        BusinessEntity entity) {
        if("registerList".equals(listName)){
            afterChangeElement_registerList(element, entity);
        }
        else{
            invalidList(listName);
        }
    }

    // Routes the added element and the new entity to afterAddElement_registerList, which is empty
    // by default.
    protected final void afterAddElement(DataElement sourceElement, String listName,
        BusinessEntity targetEntity) {
        if("registerList".equals(listName)){
            afterAddElement_registerList(sourceElement, targetEntity);
        }
        else{
            invalidList(listName);
        }
    }

    // The hook receives only the target's EntityId, not a loaded entity; the default hook does
    // nothing with it.
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
        EntityId targetId) {
        if("registerList".equals(listName)){
            aboutToDeleteElement_registerList(sourceElement, targetId);
        }
        else{
            invalidList(listName);
        }
    }

    // Hands the built item list, the source entity list and their parent to
    // afterPopulateList_registerList, which is empty by default.
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
        SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if("registerList".equals(listName)){
            afterPopulateList_registerList(targetList, sourceList, sourceListParent);
        }
        else{
            invalidList(listName);
        }
    }

    // The default bindListQuery_registerList binds nothing to the query it receives.
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if("registerList".equals(listName)){
            bindListQuery_registerList(query, parentEntity);
        }
        else{
            invalidList(listName);
        }
    }

    // Unlike most routes, the default hook here does real work: it hands all four arguments to the
    // inherited privateCopyList.
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
        ListDefinition listDef, String listName) {
        if("registerList".equals(listName)){
            copyList_registerList(originalOwner, newOwner, parentIdFields, listDef);
        }
        else{
            invalidList(listName);
        }
    }

    // For "registerList" the hook's copy is returned; for any other name invalidList is called
    // and, if it returns, control falls through to the null below.
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
        DataElementDefinition childDefinition, String listName) {
        if("registerList".equals(listName)){
            return copyEntity_registerList(original, newIdFields, newId, childDefinition);
        }
        else{
            //not expected
            invalidList(listName);
        }

        // Reached only when listName is not "registerList" and invalidList returned normally.
        return null;
    }

    // Has no registerList branch: every list name, "registerList" included, goes straight to
    // invalidList.
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
        BusinessEntity parentEntity) {
            invalidList(listName);
    }

    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // The list name comes from the ItemList itself rather than from a parameter, and lastInfo
        // is passed on so the five-argument hook is the one called.
        String listName = itemList.getName();
        if("registerList".equals(listName)){
            createList_registerList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        }
        else{
            invalidList(listName);
        }
    }

    // The default saveList_registerList is empty, so this class itself writes nothing for the
    // list's rows.
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {
        if("registerList".equals(listName)){
            saveList_registerList(sourceParentElement, sourceParentEntity, childElementDef, theList);
        }
        else{
            invalidList(listName);
        }
    }

    // Hook methods for child entity lists
    
    protected void afterPopulateList_registerList(ItemList<DataElement> targetList, SimpleEntityList sourceList,
        BusinessEntity sourceListParent) {
    }

    protected void copyList_registerList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        // Override this to copy rows differently; calling super keeps the default copy.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_registerList(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_registerList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_registerList(DataElement sourceElement, DataTransferObject newDto) {
    }

    protected void afterChangeElement_registerList(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected void afterAddElement_registerList(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected <E extends BusinessEntity> E copyEntity_registerList(E original, Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition) {
        // The cast narrows privateCopyEntity's result to the caller's entity type E; because E is
        // erased, it is not checked when this line runs.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_registerList(DataElement sourceElement, EntityId targetId) {
    }

    protected void bindListQuery_registerList(BindableQuery query, BusinessEntity parentEntity) {
    }

    // The overload createList calls; it adds lastInfo to the four arguments of the deprecated form
    // below.
    protected void createList_registerList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    // Final and empty, and createList never calls it, so it can be neither overridden nor used to
    // do any work.
    @Deprecated
    protected final void createList_registerList(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
    }

    // Receives the parent element, parent entity, child definition and the item list, in an order
    // that differs from saveList's own parameters.
    protected void saveList_registerList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {
    }

}
