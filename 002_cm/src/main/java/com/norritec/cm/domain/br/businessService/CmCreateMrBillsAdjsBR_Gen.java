package com.norritec.cm.domain.br.businessService;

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
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Routes each page-maintenance callback to a per-list hook by matching the list name against
 * CM_BREV_ADJ, CM_BREV_BILLS, CM_BREV_MR, CM_BREV_MTR and CM_BREV_UNITS. The match uses
 * case-sensitive String.equals, so these names must stay identical to the ServiceListConstant
 * names in STRUCTURE. A list that is renamed, or added without a branch in every dispatcher below,
 * falls through to invalidList. Apart from the copy hooks, which delegate to the shared copy
 * routines, every per-list hook is empty, so any behaviour comes only from overrides in a
 * subclass.
 */
abstract class CmCreateMrBillsAdjsBR_Gen extends QueryPageMaintenance {
    /** Defines the structure interfaces for the service data. */
    public interface STRUCTURE {
        /**
         * Each constructor argument is the service field name the framework binds to. Renaming a
         * constant is harmless, but changing its string breaks the binding unless the service data
         * changes with it.
         */
        public StringField ACCT_ID = new StringField("ACCT_ID");
        public StringField APPROVED_BY = new StringField("APPROVED_BY");
        public DateField BILL_END_DT_BR5 = new DateField("BILL_END_DT_BR5");
        public DateField BILL_ST_DT_BR5 = new DateField("BILL_ST_DT_BR5");
        public BooleanField BREV_EX1 = new BooleanField("BREV_EX1");
        public BooleanField BREV_EX2 = new BooleanField("BREV_EX2");
        public StringField BR_ID = new StringField("BR_ID");
        public StringField BR_NARRATION = new StringField("BR_NARRATION");
        /**
         * Typed with a lookup, so the value is a BrStatusLookup. BR_TYPE_FLG below works the same
         * way with BrTypeFlagLookup.
         */
        public LookupField<BrStatusLookup> BR_STATUS_FLG = new LookupField<BrStatusLookup>("BR_STATUS_FLG");
        public StringField BR_TRAN_ST = new StringField("BR_TRAN_ST");
        public LookupField<BrTypeFlagLookup> BR_TYPE_FLG = new LookupField<BrTypeFlagLookup>("BR_TYPE_FLG");
        public StringField BUS_OBJ_CD = new StringField("BUS_OBJ_CD");
        public DateField COMPLETION_DTTM = new DateField("COMPLETION_DTTM");
        public StringField CREATED_BY = new StringField("CREATED_BY");
        public DateField CREATION_DTTM = new DateField("CREATION_DTTM");
        public StringField MANUAL_BR_ID = new StringField("MANUAL_BR_ID");
        public DateField MANUAL_CREATION_DTTM = new DateField("MANUAL_CREATION_DTTM");
        public StringField NEW_BILL_ID = new StringField("NEW_BILL_ID");
        public StringField NOTICE_NO = new StringField("NOTICE_NO");
        public StringField READER_REM_CD = new StringField("READER_REM_CD");
        public DateField READ_DT = new DateField("READ_DT");
        public StringField REJECT_REASON = new StringField("REJECT_REASON");
        public MoneyField REVISED_BILL_AMT = new MoneyField("REVISED_BILL_AMT");
        public StringField START_BILL_ID = new StringField("START_BILL_ID");
        /**
         * Declared as a plain StringField rather than a LookupField like the two flags above, so
         * no lookup types its values here.
         */
        public StringField USE_BILL_END_READ_FLG = new StringField("USE_BILL_END_READ_FLG");
        /**
         * Version of the header. Each list below declares its own VERSION for its rows.
         */
        public BigIntegerField VERSION = new BigIntegerField("VERSION");

        /**
         * Defines the HEADER group.
         */
        public interface HEADER {
        }

        /**
         * Defines the CM_BREV_ADJ group.
         */
        public interface list_CM_BREV_ADJ {
            /**
             * Name of the list is CM_BREV_ADJ
             */
            public ServiceListConstant name = new ServiceListConstant("CM_BREV_ADJ");
            /**
             * ADJ_AMT is a MoneyField like the header's REVISED_BILL_AMT. The unit amounts in
             * CM_BREV_UNITS and the readings in CM_BREV_MR are plain BigDecimalFields instead.
             */
            public MoneyField ADJ_AMT = new MoneyField("ADJ_AMT");
            public StringField ADJ_ID = new StringField("ADJ_ID");
            public StringField ADJ_TYPE_CD = new StringField("ADJ_TYPE_CD");
            public StringField BREV_ADJ_EX1 = new StringField("BREV_ADJ_EX1");
            /**
             * Every list repeats BR_ID under the same field name as the header's BR_ID.
             */
            public StringField BR_ID = new StringField("BR_ID");
            /**
             * SEQ_NO appears in this list only, among the five.
             */
            public BigIntegerField SEQ_NO = new BigIntegerField("SEQ_NO");
            public BigIntegerField VERSION = new BigIntegerField("VERSION");
        }

        /**
         * Defines the CM_BREV_BILLS group.
         */
        public interface list_CM_BREV_BILLS {
            /**
             * Name of the list is CM_BREV_BILLS
             */
            public ServiceListConstant name = new ServiceListConstant("CM_BREV_BILLS");
            public BigDecimalField BILL_AVG_CONS = new BigDecimalField("BILL_AVG_CONS");
            public StringField BILL_ID = new StringField("BILL_ID");
            public StringField BILL_TYPE = new StringField("BILL_TYPE");
            public StringField BREV_BILLS_EX1 = new StringField("BREV_BILLS_EX1");
            public StringField BR_ID = new StringField("BR_ID");
            public BigIntegerField VERSION = new BigIntegerField("VERSION");
        }

        /**
         * Defines the CM_BREV_MR group.
         */
        public interface list_CM_BREV_MR {
            /**
             * Name of the list is CM_BREV_MR
             */
            public ServiceListConstant name = new ServiceListConstant("CM_BREV_MR");
            public StringField BADGE_NBR = new StringField("BADGE_NBR");
            public StringField BREV_MR_EX1 = new StringField("BREV_MR_EX1");
            public StringField BR_ID = new StringField("BR_ID");
            public StringField MR_ID = new StringField("MR_ID");
            public StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");
            public StringField MTR_ID = new StringField("MTR_ID");
            /**
             * READER_REM_CD and READ_DT reuse the field names of the header fields of those names.
             * The constants are separate, so each one is bound within its own group.
             */
            public StringField READER_REM_CD = new StringField("READER_REM_CD");
            public DateField READ_DT = new DateField("READ_DT");
            /**
             * Tied to ReadTypeLookup, unlike the string-typed codes around it.
             */
            public LookupField<ReadTypeLookup> READ_TYPE_FLG = new LookupField<ReadTypeLookup>("READ_TYPE_FLG");
            public StringField REG_ID = new StringField("REG_ID");
            public BigDecimalField REG_READING = new BigDecimalField("REG_READING");
            public StringField REG_READ_ID = new StringField("REG_READ_ID");
            public StringField TOU_CD = new StringField("TOU_CD");
            public StringField UOM_CD = new StringField("UOM_CD");
            public BigIntegerField VERSION = new BigIntegerField("VERSION");
        }

        /**
         * Defines the CM_BREV_MTR group.
         */
        public interface list_CM_BREV_MTR {
            /**
             * Name of the list is CM_BREV_MTR
             */
            public ServiceListConstant name = new ServiceListConstant("CM_BREV_MTR");
            public StringField BADGE_NBR = new StringField("BADGE_NBR");
            public StringField BREV_MTR_EX1 = new StringField("BREV_MTR_EX1");
            public StringField BR_ID = new StringField("BR_ID");
            public StringField MTR_ID = new StringField("MTR_ID");
            /**
             * Uses MeterStatusLookup, while NEW_MTR_STATUS beside it is a plain StringField.
             */
            public LookupField<MeterStatusLookup> MTR_STATUS_FLG = new LookupField<MeterStatusLookup>("MTR_STATUS_FLG");
            public StringField NEW_MTR_STATUS = new StringField("NEW_MTR_STATUS");
            public StringField SP_ID = new StringField("SP_ID");
            public BigIntegerField VERSION = new BigIntegerField("VERSION");
        }

        /**
         * Defines the CM_BREV_UNITS group.
         */
        public interface list_CM_BREV_UNITS {
            /**
             * Name of the list is CM_BREV_UNITS
             */
            public ServiceListConstant name = new ServiceListConstant("CM_BREV_UNITS");
            public StringField BADGE_NBR = new StringField("BADGE_NBR");
            public StringField BREV_UNITS_EX1 = new StringField("BREV_UNITS_EX1");
            public StringField BR_ID = new StringField("BR_ID");
            public BigDecimalField CR_UNITS = new BigDecimalField("CR_UNITS");
            public BigDecimalField DEBIT_UNITS = new BigDecimalField("DEBIT_UNITS");
            public StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");
            public StringField REG_ID = new StringField("REG_ID");
            public StringField TOU_CD = new StringField("TOU_CD");
            public StringField UOM_CD = new StringField("UOM_CD");
            public BigIntegerField VERSION = new BigIntegerField("VERSION");
        }
    }

    /**
     * Empty, so no default values are declared for this service.
     */
    public interface DEFAULTS {
    }

    /**
     * This method is called to perform any required actions
     * after a DTO has been populated.
     *
     * @param element The populated DataElement object.
     * @param listName The name of the list that created the DTO.
     * @param entity The business entity from which the DTO was populated.
     */
    protected final void afterPopulateElement(
        DataElement element,
        String listName,
        BusinessEntity entity) {
        // The literal is the receiver of equals, so a null list name compares false in every
        // branch and reaches invalidList instead of throwing a NullPointerException. The branch
        // order has no effect because the five names are distinct.
        if ("CM_BREV_ADJ".equals(listName)) {
            this.afterPopulateElement_CM_BREV_ADJ(element, entity);
        }
        else if ("CM_BREV_BILLS".equals(listName)) {
            this.afterPopulateElement_CM_BREV_BILLS(element, entity);
        }
        else if ("CM_BREV_MR".equals(listName)) {
            this.afterPopulateElement_CM_BREV_MR(element, entity);
        }
        else if ("CM_BREV_MTR".equals(listName)) {
            this.afterPopulateElement_CM_BREV_MTR(element, entity);
        }
        else if ("CM_BREV_UNITS".equals(listName)) {
            this.afterPopulateElement_CM_BREV_UNITS(element, entity);
        }
        else {
            // Any name outside the five lists ends here, including a null name or a name that
            // differs only in case.
            this.invalidList(listName);
        }
    }

    /**
     * This method is called to perform any required action before we change a DTO.
     *
     * @param element The populated DataElement object.
     * @param listName The name of the list that created the DTO.
     * @param dto The raw DTO object created from the input population element.
     * @param entity The business entity identified by the element's ID information.
     */
    protected final void beforeChangeElement(
        DataElement element,
        String listName,
        DataTransferObject dto,
        BusinessEntity entity) {
        if ("CM_BREV_ADJ".equals(listName)) {
            this.beforeChangeElement_CM_BREV_ADJ(element, dto, entity);
        }
        else if ("CM_BREV_BILLS".equals(listName)) {
            this.beforeChangeElement_CM_BREV_BILLS(element, dto, entity);
        }
        else if ("CM_BREV_MR".equals(listName)) {
            this.beforeChangeElement_CM_BREV_MR(element, dto, entity);
        }
        else if ("CM_BREV_MTR".equals(listName)) {
            this.beforeChangeElement_CM_BREV_MTR(element, dto, entity);
        }
        else if ("CM_BREV_UNITS".equals(listName)) {
            this.beforeChangeElement_CM_BREV_UNITS(element, dto, entity);
        }
        else {
            this.invalidList(listName);
        }
    }

    /**
     * This method is called to perform any required action before we add a DTO.
     *
     * @param element The populated DataElement object.
     * @param listName The name of the list that created the DTO.
     * @param dto The raw DTO object created from the input population element.
     */
    protected final void beforeAddElement(DataElement element, String listName, DataTransferObject dto) {
        // The add path gets the incoming DTO but no entity, because none exists yet. The change
        // path above gets both the DTO and the existing entity.
        if ("CM_BREV_ADJ".equals(listName)) {
            this.beforeAddElement_CM_BREV_ADJ(element, dto);
        }
        else if ("CM_BREV_BILLS".equals(listName)) {
            this.beforeAddElement_CM_BREV_BILLS(element, dto);
        }
        else if ("CM_BREV_MR".equals(listName)) {
            this.beforeAddElement_CM_BREV_MR(element, dto);
        }
        else if ("CM_BREV_MTR".equals(listName)) {
            this.beforeAddElement_CM_BREV_MTR(element, dto);
        }
        else if ("CM_BREV_UNITS".equals(listName)) {
            this.beforeAddElement_CM_BREV_UNITS(element, dto);
        }
        else {
            this.invalidList(listName);
        }
    }

    /**
     * This method is called to perform any required actions after a DTO is changed.
     *
     * @param element The populated DataElement object.
     * @param listName The name of the list that created the DTO.
     * @param entity The business entity identified by the element's ID information.
     */
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("CM_BREV_ADJ".equals(listName)) {
            this.afterChangeElement_CM_BREV_ADJ(element, entity);
        }
        else if ("CM_BREV_BILLS".equals(listName)) {
            this.afterChangeElement_CM_BREV_BILLS(element, entity);
        }
        else if ("CM_BREV_MR".equals(listName)) {
            this.afterChangeElement_CM_BREV_MR(element, entity);
        }
        else if ("CM_BREV_MTR".equals(listName)) {
            this.afterChangeElement_CM_BREV_MTR(element, entity);
        }
        else if ("CM_BREV_UNITS".equals(listName)) {
            this.afterChangeElement_CM_BREV_UNITS(element, entity);
        }
        else {
            this.invalidList(listName);
        }
    }

    /**
     * This method is called to perform any required actions after a DTO is added.
     *
     * @param element The populated DataElement object.
     * @param listName The name of the list that created the DTO.
     * @param entity The business entity identified by the element's ID information.
     */
    protected final void afterAddElement(DataElement element, String listName, BusinessEntity entity) {
        if ("CM_BREV_ADJ".equals(listName)) {
            this.afterAddElement_CM_BREV_ADJ(element, entity);
        }
        else if ("CM_BREV_BILLS".equals(listName)) {
            this.afterAddElement_CM_BREV_BILLS(element, entity);
        }
        else if ("CM_BREV_MR".equals(listName)) {
            this.afterAddElement_CM_BREV_MR(element, entity);
        }
        else if ("CM_BREV_MTR".equals(listName)) {
            this.afterAddElement_CM_BREV_MTR(element, entity);
        }
        else if ("CM_BREV_UNITS".equals(listName)) {
            this.afterAddElement_CM_BREV_UNITS(element, entity);
        }
        else {
            this.invalidList(listName);
        }
    }

    /**
     * This method is called right before BusinessEntity is deleted.
     *
     * @param element The populated DataElement object.
     * @param listName The name of the list that created the DTO.
     * @param entityId The ID of the business entity to be deleted.
     */
    protected final void aboutToDeleteElement(DataElement element, String listName, EntityId entityId) {
        if ("CM_BREV_ADJ".equals(listName)) {
            this.aboutToDeleteElement_CM_BREV_ADJ(element, entityId);
        }
        else if ("CM_BREV_BILLS".equals(listName)) {
            this.aboutToDeleteElement_CM_BREV_BILLS(element, entityId);
        }
        else if ("CM_BREV_MR".equals(listName)) {
            this.aboutToDeleteElement_CM_BREV_MR(element, entityId);
        }
        else if ("CM_BREV_MTR".equals(listName)) {
            this.aboutToDeleteElement_CM_BREV_MTR(element, entityId);
        }
        else if ("CM_BREV_UNITS".equals(listName)) {
            this.aboutToDeleteElement_CM_BREV_UNITS(element, entityId);
        }
        else {
            this.invalidList(listName);
        }
    }

    /**
     * This method is called to perform actions after the list has been populated.
     *
     * @param listName The name of the list.
     * @param list The list.
     * @param result The entity list created by the list definition.
     * @param entity The business entity from which the list was populated.
     */
    protected final void afterPopulateList(
        String listName,
        ItemList<DataElement> list,
        SimpleEntityList result,
        BusinessEntity entity) {
        // Passes the element list and the entity list built from the list definition, so a hook
        // can compare or adjust one against the other.
        if ("CM_BREV_ADJ".equals(listName)) {
            this.afterPopulateList_CM_BREV_ADJ(list, result, entity);
        }
        else if ("CM_BREV_BILLS".equals(listName)) {
            this.afterPopulateList_CM_BREV_BILLS(list, result, entity);
        }
        else if ("CM_BREV_MR".equals(listName)) {
            this.afterPopulateList_CM_BREV_MR(list, result, entity);
        }
        else if ("CM_BREV_MTR".equals(listName)) {
            this.afterPopulateList_CM_BREV_MTR(list, result, entity);
        }
        else if ("CM_BREV_UNITS".equals(listName)) {
            this.afterPopulateList_CM_BREV_UNITS(list, result, entity);
        }
        else {
            this.invalidList(listName);
        }
    }

    /**
     * This method is called to bind parameters to the query.
     *
     * @param listName The name of the list.
     * @param query The query.
     * @param entity The business entity from which the list will be built.
     */
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity entity) {
        if ("CM_BREV_ADJ".equals(listName)) {
            this.bindListQuery_CM_BREV_ADJ(query, entity);
        }
        else if ("CM_BREV_BILLS".equals(listName)) {
            this.bindListQuery_CM_BREV_BILLS(query, entity);
        }
        else if ("CM_BREV_MR".equals(listName)) {
            this.bindListQuery_CM_BREV_MR(query, entity);
        }
        else if ("CM_BREV_MTR".equals(listName)) {
            this.bindListQuery_CM_BREV_MTR(query, entity);
        }
        else if ("CM_BREV_UNITS".equals(listName)) {
            this.bindListQuery_CM_BREV_UNITS(query, entity);
        }
        else {
            this.invalidList(listName);
        }
    }

    /**
     * This method is called to copy a list owned by the given business objects.
     *
     * @param originalOwner The business object that is being copied.
     * @param newOwner The business object owner of the copied object.
     * @param idFieldValues The values of the ID fields that are available.
     * @param listDef The data list definition for the copy list.
     * @param listName The name of the list.
     */
    protected final void copyList(
        BusinessEntity originalOwner,
        BusinessEntity newOwner,
        Map<String, Object> idFieldValues,
        ListDefinition listDef,
        String listName) {
        if ("CM_BREV_ADJ".equals(listName)) {
            // The id field values and list definition are passed through unchanged to the per-list
            // hook.
            this.copyList_CM_BREV_ADJ(originalOwner, newOwner, idFieldValues, listDef);
        }
        else if ("CM_BREV_BILLS".equals(listName)) {
            this.copyList_CM_BREV_BILLS(originalOwner, newOwner, idFieldValues, listDef);
        }
        else if ("CM_BREV_MR".equals(listName)) {
            this.copyList_CM_BREV_MR(originalOwner, newOwner, idFieldValues, listDef);
        }
        else if ("CM_BREV_MTR".equals(listName)) {
            this.copyList_CM_BREV_MTR(originalOwner, newOwner, idFieldValues, listDef);
        }
        else if ("CM_BREV_UNITS".equals(listName)) {
            this.copyList_CM_BREV_UNITS(originalOwner, newOwner, idFieldValues, listDef);
        }
        else {
            this.invalidList(listName);
        }
    }

    /**
     * This method is called to copy an entity owned by the given business objects.
     *
     * @param original The business object that is being copied.
     * @param idFieldValues The values of the ID fields that are available.
     * @param newId The id for the copied entity.
     * @param childDef The data definition for the copied element.
     * @param listName The name of the list.
     */
    protected final <E extends BusinessEntity> E copyEntity(
        E original,
        Map<String, Object> idFieldValues,
        EntityId<E> newId,
        DataElementDefinition childDef,
        String listName) {
        if ("CM_BREV_ADJ".equals(listName)) {
            // Each branch returns directly, so once a name matches, no later branch and no
            // trailing return runs.
            return this.copyEntity_CM_BREV_ADJ(original, idFieldValues, newId, childDef);
        }
        else if ("CM_BREV_BILLS".equals(listName)) {
            return this.copyEntity_CM_BREV_BILLS(original, idFieldValues, newId, childDef);
        }
        else if ("CM_BREV_MR".equals(listName)) {
            return this.copyEntity_CM_BREV_MR(original, idFieldValues, newId, childDef);
        }
        else if ("CM_BREV_MTR".equals(listName)) {
            return this.copyEntity_CM_BREV_MTR(original, idFieldValues, newId, childDef);
        }
        else if ("CM_BREV_UNITS".equals(listName)) {
            return this.copyEntity_CM_BREV_UNITS(original, idFieldValues, newId, childDef);
        }
        else {
            this.invalidList(listName);
        }
        // Reached only when the list name matched none of the five lists, since every known name
        // returns from its own branch. Null therefore comes back only for an unknown name, and
        // only if invalidList returns rather than ending the call.
        return null;
    }

    /**
     * This method is called after the list has been saved.
     * None of the lists here is handled this way, so every call is reported as an invalid list.
     *
     * @param listName The name of the list.
     * @param list The list.
     * @param result The entity list constructed during the list save processor.
     * @param rootEntity The root business entity.
     */
    protected final void afterSaveList(
        String listName,
        ItemList<DataElement> list,
        SimpleEntityList result,
        BusinessEntity rootEntity) {
        // No list in this service is handled here. Every name goes straight to invalidList,
        // including the five known ones. A list that needs after-save handling must first be given
        // its own branch here.
        this.invalidList(listName);
    }

    /**
     * This method is called to create a list if it could not be created using the list name and id.
     *
     * @param list The list to populate.
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     * @param lastInfo Information about the last key.
     */
    protected final void createList(
        ItemList<DataElement> list,
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef,
        ListLastInfo lastInfo) {
        // Unlike the other dispatchers, this one reads the name from the list itself, so the list
        // object must carry one of the five names exactly.
        String listName = list.getName();
        if ("CM_BREV_ADJ".equals(listName)) {
            this.createList_CM_BREV_ADJ(list, element, entity, listDef, lastInfo);
        }
        else if ("CM_BREV_BILLS".equals(listName)) {
            this.createList_CM_BREV_BILLS(list, element, entity, listDef, lastInfo);
        }
        else if ("CM_BREV_MR".equals(listName)) {
            this.createList_CM_BREV_MR(list, element, entity, listDef, lastInfo);
        }
        else if ("CM_BREV_MTR".equals(listName)) {
            this.createList_CM_BREV_MTR(list, element, entity, listDef, lastInfo);
        }
        else if ("CM_BREV_UNITS".equals(listName)) {
            this.createList_CM_BREV_UNITS(list, element, entity, listDef, lastInfo);
        }
        else {
            this.invalidList(listName);
        }
    }

    /**
     * This method is called to save a list.
     *
     * @param listName The name of the list.
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     * @param list the list.
     */
    protected final void saveList(
        String listName,
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef,
        ItemList<DataElement> list) {
        if ("CM_BREV_ADJ".equals(listName)) {
            this.saveList_CM_BREV_ADJ(element, entity, listDef, list);
        }
        else if ("CM_BREV_BILLS".equals(listName)) {
            this.saveList_CM_BREV_BILLS(element, entity, listDef, list);
        }
        else if ("CM_BREV_MR".equals(listName)) {
            this.saveList_CM_BREV_MR(element, entity, listDef, list);
        }
        else if ("CM_BREV_MTR".equals(listName)) {
            this.saveList_CM_BREV_MTR(element, entity, listDef, list);
        }
        else if ("CM_BREV_UNITS".equals(listName)) {
            this.saveList_CM_BREV_UNITS(element, entity, listDef, list);
        }
        else {
            this.invalidList(listName);
        }
    }

    /**
     * This method is called to perform actions after the list has been populated.
     *
     * @param list The list.
     * @param result The entity list created by the list definition.
     * @param entity The business entity from which the list was populated.
     */
    protected void afterPopulateList_CM_BREV_ADJ(ItemList<DataElement> list, SimpleEntityList result, BusinessEntity entity)
        {
    }

    /**
     * This method is called to copy a list owned by the given business objects.
     *
     * @param originalOwner The business object that is being copied.
     * @param newOwner The business object owner of the copied object.
     * @param idFieldValues The values of the ID fields that are available.
     * @param listDef The data list definition for the copy list.
     */
    protected void copyList_CM_BREV_ADJ(
        BusinessEntity originalOwner,
        BusinessEntity newOwner,
        Map<String, Object> idFieldValues,
        ListDefinition listDef) {
        // The default copy of this list comes only from this call. An override that skips
        // privateCopyList leaves the standard copy of the list out.
        privateCopyList(originalOwner, newOwner, idFieldValues, listDef);
    }

    /**
     * This method is called to perform any required actions after a DTO has been populated.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity from which the DTO was populated.
     */
    protected void afterPopulateElement_CM_BREV_ADJ(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required action before we change a DTO.
     *
     * @param element The populated DataElement object.
     * @param dto The raw DTO object created from the input population element.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void beforeChangeElement_CM_BREV_ADJ(
        DataElement element,
        DataTransferObject dto,
        BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required action before we add a DTO.
     *
     * @param element The populated DataElement object.
     * @param dto The raw DTO object created from the input population element.
     */
    protected void beforeAddElement_CM_BREV_ADJ(DataElement element, DataTransferObject dto) {
    }

    /**
     * This method is called to perform any required actions after a DTO is changed.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void afterChangeElement_CM_BREV_ADJ(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required actions after a DTO is added.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void afterAddElement_CM_BREV_ADJ(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to copy an entity owned by the given business objects.
     *
     * @param original The business object that is being copied.
     * @param idFieldValues The values of the ID fields that are available.
     * @param newId The id for the copied entity.
     * @param elementDef The data definition for the copied element.
     */
    protected <E extends BusinessEntity> E copyEntity_CM_BREV_ADJ(
        E original,
        Map<String, Object> idFieldValues,
        EntityId<E> newId,
        DataElementDefinition elementDef) {
        // The cast to E is unchecked because of erasure. A result of another entity type is not
        // caught here and fails only where the caller uses it as E. An override should keep
        // returning an entity of the type named by newId.
        return (E) privateCopyEntity(original, idFieldValues, newId, elementDef);
    }

    /**
     * This method is called right before BusinessEntity is deleted.
     *
     * @param element The populated DataElement object.
     * @param entityId The ID of the business entity to be deleted.
     */
    protected void aboutToDeleteElement_CM_BREV_ADJ(DataElement element, EntityId entityId) {
    }

    /**
     * This method is called to bind parameters to the query.
     *
     * @param query The query.
     * @param entity The business entity from which the list will be built.
     */
    protected void bindListQuery_CM_BREV_ADJ(BindableQuery query, BusinessEntity entity) {
    }

    /**
     * Deprecated variant without last-key information; does nothing.
     * <p>Use {@link CmCreateMrBillsAdjsBR_Gen#createList_CM_BREV_ADJ(ItemList, DataElement, BusinessEntity, DataElementDefinition, ListLastInfo)} instead.
     *
     * @param list The list to populate.
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     */
    @Deprecated
    protected final void createList_CM_BREV_ADJ(
        ItemList<DataElement> list,
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef) {
        // Final and empty, so subclasses cannot give this form any behaviour. The createList
        // dispatcher only calls the five-argument overload, which is the one to override.
        return;
    }

    /**
     * This method is called to create a list if it could not be created using the list name and id.
     *
     * @param list The list to populate.
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     * @param lastInfo Information about the last key.
     */
    protected void createList_CM_BREV_ADJ(
        ItemList<DataElement> list,
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef,
        ListLastInfo lastInfo) {
    }

    /**
     * This method is called to save a list.
     *
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     * @param list the list.
     */
    protected void saveList_CM_BREV_ADJ(
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef,
        ItemList<DataElement> list) {
    }

    /**
     * This method is called to perform actions after the list has been populated.
     *
     * @param list The list.
     * @param result The entity list created by the list definition.
     * @param entity The business entity from which the list was populated.
     */
    protected void afterPopulateList_CM_BREV_BILLS(ItemList<DataElement> list, SimpleEntityList result, BusinessEntity entity)
        {
    }

    /**
     * This method is called to copy a list owned by the given business objects.
     *
     * @param originalOwner The business object that is being copied.
     * @param newOwner The business object owner of the copied object.
     * @param idFieldValues The values of the ID fields that are available.
     * @param listDef The data list definition for the copy list.
     */
    protected void copyList_CM_BREV_BILLS(
        BusinessEntity originalOwner,
        BusinessEntity newOwner,
        Map<String, Object> idFieldValues,
        ListDefinition listDef) {
        // As for CM_BREV_ADJ, the default copy of this list comes only from this call.
        privateCopyList(originalOwner, newOwner, idFieldValues, listDef);
    }

    /**
     * This method is called to perform any required actions after a DTO has been populated.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity from which the DTO was populated.
     */
    protected void afterPopulateElement_CM_BREV_BILLS(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required action before we change a DTO.
     *
     * @param element The populated DataElement object.
     * @param dto The raw DTO object created from the input population element.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void beforeChangeElement_CM_BREV_BILLS(
        DataElement element,
        DataTransferObject dto,
        BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required action before we add a DTO.
     *
     * @param element The populated DataElement object.
     * @param dto The raw DTO object created from the input population element.
     */
    protected void beforeAddElement_CM_BREV_BILLS(DataElement element, DataTransferObject dto) {
    }

    /**
     * This method is called to perform any required actions after a DTO is changed.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void afterChangeElement_CM_BREV_BILLS(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required actions after a DTO is added.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void afterAddElement_CM_BREV_BILLS(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to copy an entity owned by the given business objects.
     *
     * @param original The business object that is being copied.
     * @param idFieldValues The values of the ID fields that are available.
     * @param newId The id for the copied entity.
     * @param elementDef The data definition for the copied element.
     */
    protected <E extends BusinessEntity> E copyEntity_CM_BREV_BILLS(
        E original,
        Map<String, Object> idFieldValues,
        EntityId<E> newId,
        DataElementDefinition elementDef) {
        // Unchecked cast to E, as in copyEntity_CM_BREV_ADJ. A wrong entity type surfaces only at
        // the caller.
        return (E) privateCopyEntity(original, idFieldValues, newId, elementDef);
    }

    /**
     * This method is called right before BusinessEntity is deleted.
     *
     * @param element The populated DataElement object.
     * @param entityId The ID of the business entity to be deleted.
     */
    protected void aboutToDeleteElement_CM_BREV_BILLS(DataElement element, EntityId entityId) {
    }

    /**
     * This method is called to bind parameters to the query.
     *
     * @param query The query.
     * @param entity The business entity from which the list will be built.
     */
    protected void bindListQuery_CM_BREV_BILLS(BindableQuery query, BusinessEntity entity) {
    }

    /**
     * Deprecated variant without last-key information; does nothing.
     * <p>Use {@link CmCreateMrBillsAdjsBR_Gen#createList_CM_BREV_BILLS(ItemList, DataElement, BusinessEntity, DataElementDefinition, ListLastInfo)} instead.
     *
     * @param list The list to populate.
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     */
    @Deprecated
    protected final void createList_CM_BREV_BILLS(
        ItemList<DataElement> list,
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef) {
        // Final no-op. The dispatcher calls only the five-argument overload.
        return;
    }

    /**
     * This method is called to create a list if it could not be created using the list name and id.
     *
     * @param list The list to populate.
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     * @param lastInfo Information about the last key.
     */
    protected void createList_CM_BREV_BILLS(
        ItemList<DataElement> list,
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef,
        ListLastInfo lastInfo) {
    }

    /**
     * This method is called to save a list.
     *
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     * @param list the list.
     */
    protected void saveList_CM_BREV_BILLS(
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef,
        ItemList<DataElement> list) {
    }

    /**
     * This method is called to perform actions after the list has been populated.
     *
     * @param list The list.
     * @param result The entity list created by the list definition.
     * @param entity The business entity from which the list was populated.
     */
    protected void afterPopulateList_CM_BREV_MR(ItemList<DataElement> list, SimpleEntityList result, BusinessEntity entity)
        {
    }

    /**
     * This method is called to copy a list owned by the given business objects.
     *
     * @param originalOwner The business object that is being copied.
     * @param newOwner The business object owner of the copied object.
     * @param idFieldValues The values of the ID fields that are available.
     * @param listDef The data list definition for the copy list.
     */
    protected void copyList_CM_BREV_MR(
        BusinessEntity originalOwner,
        BusinessEntity newOwner,
        Map<String, Object> idFieldValues,
        ListDefinition listDef) {
        // As for CM_BREV_ADJ, the default copy of this list comes only from this call.
        privateCopyList(originalOwner, newOwner, idFieldValues, listDef);
    }

    /**
     * This method is called to perform any required actions after a DTO has been populated.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity from which the DTO was populated.
     */
    protected void afterPopulateElement_CM_BREV_MR(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required action before we change a DTO.
     *
     * @param element The populated DataElement object.
     * @param dto The raw DTO object created from the input population element.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void beforeChangeElement_CM_BREV_MR(
        DataElement element,
        DataTransferObject dto,
        BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required action before we add a DTO.
     *
     * @param element The populated DataElement object.
     * @param dto The raw DTO object created from the input population element.
     */
    protected void beforeAddElement_CM_BREV_MR(DataElement element, DataTransferObject dto) {
    }

    /**
     * This method is called to perform any required actions after a DTO is changed.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void afterChangeElement_CM_BREV_MR(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required actions after a DTO is added.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void afterAddElement_CM_BREV_MR(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to copy an entity owned by the given business objects.
     *
     * @param original The business object that is being copied.
     * @param idFieldValues The values of the ID fields that are available.
     * @param newId The id for the copied entity.
     * @param elementDef The data definition for the copied element.
     */
    protected <E extends BusinessEntity> E copyEntity_CM_BREV_MR(
        E original,
        Map<String, Object> idFieldValues,
        EntityId<E> newId,
        DataElementDefinition elementDef) {
        // Unchecked cast to E, as in copyEntity_CM_BREV_ADJ. A wrong entity type surfaces only at
        // the caller.
        return (E) privateCopyEntity(original, idFieldValues, newId, elementDef);
    }

    /**
     * This method is called right before BusinessEntity is deleted.
     *
     * @param element The populated DataElement object.
     * @param entityId The ID of the business entity to be deleted.
     */
    protected void aboutToDeleteElement_CM_BREV_MR(DataElement element, EntityId entityId) {
    }

    /**
     * This method is called to bind parameters to the query.
     *
     * @param query The query.
     * @param entity The business entity from which the list will be built.
     */
    protected void bindListQuery_CM_BREV_MR(BindableQuery query, BusinessEntity entity) {
    }

    /**
     * Deprecated variant without last-key information; does nothing.
     * <p>Use {@link CmCreateMrBillsAdjsBR_Gen#createList_CM_BREV_MR(ItemList, DataElement, BusinessEntity, DataElementDefinition, ListLastInfo)} instead.
     *
     * @param list The list to populate.
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     */
    @Deprecated
    protected final void createList_CM_BREV_MR(
        ItemList<DataElement> list,
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef) {
        // Final no-op. The dispatcher calls only the five-argument overload.
        return;
    }

    /**
     * This method is called to create a list if it could not be created using the list name and id.
     *
     * @param list The list to populate.
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     * @param lastInfo Information about the last key.
     */
    protected void createList_CM_BREV_MR(
        ItemList<DataElement> list,
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef,
        ListLastInfo lastInfo) {
    }

    /**
     * This method is called to save a list.
     *
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     * @param list the list.
     */
    protected void saveList_CM_BREV_MR(
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef,
        ItemList<DataElement> list) {
    }

    /**
     * This method is called to perform actions after the list has been populated.
     *
     * @param list The list.
     * @param result The entity list created by the list definition.
     * @param entity The business entity from which the list was populated.
     */
    protected void afterPopulateList_CM_BREV_MTR(ItemList<DataElement> list, SimpleEntityList result, BusinessEntity entity)
        {
    }

    /**
     * This method is called to copy a list owned by the given business objects.
     *
     * @param originalOwner The business object that is being copied.
     * @param newOwner The business object owner of the copied object.
     * @param idFieldValues The values of the ID fields that are available.
     * @param listDef The data list definition for the copy list.
     */
    protected void copyList_CM_BREV_MTR(
        BusinessEntity originalOwner,
        BusinessEntity newOwner,
        Map<String, Object> idFieldValues,
        ListDefinition listDef) {
        // As for CM_BREV_ADJ, the default copy of this list comes only from this call.
        privateCopyList(originalOwner, newOwner, idFieldValues, listDef);
    }

    /**
     * This method is called to perform any required actions after a DTO has been populated.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity from which the DTO was populated.
     */
    protected void afterPopulateElement_CM_BREV_MTR(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required action before we change a DTO.
     *
     * @param element The populated DataElement object.
     * @param dto The raw DTO object created from the input population element.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void beforeChangeElement_CM_BREV_MTR(
        DataElement element,
        DataTransferObject dto,
        BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required action before we add a DTO.
     *
     * @param element The populated DataElement object.
     * @param dto The raw DTO object created from the input population element.
     */
    protected void beforeAddElement_CM_BREV_MTR(DataElement element, DataTransferObject dto) {
    }

    /**
     * This method is called to perform any required actions after a DTO is changed.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void afterChangeElement_CM_BREV_MTR(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required actions after a DTO is added.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void afterAddElement_CM_BREV_MTR(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to copy an entity owned by the given business objects.
     *
     * @param original The business object that is being copied.
     * @param idFieldValues The values of the ID fields that are available.
     * @param newId The id for the copied entity.
     * @param elementDef The data definition for the copied element.
     */
    protected <E extends BusinessEntity> E copyEntity_CM_BREV_MTR(
        E original,
        Map<String, Object> idFieldValues,
        EntityId<E> newId,
        DataElementDefinition elementDef) {
        // Unchecked cast to E, as in copyEntity_CM_BREV_ADJ. A wrong entity type surfaces only at
        // the caller.
        return (E) privateCopyEntity(original, idFieldValues, newId, elementDef);
    }

    /**
     * This method is called right before BusinessEntity is deleted.
     *
     * @param element The populated DataElement object.
     * @param entityId The ID of the business entity to be deleted.
     */
    protected void aboutToDeleteElement_CM_BREV_MTR(DataElement element, EntityId entityId) {
    }

    /**
     * This method is called to bind parameters to the query.
     *
     * @param query The query.
     * @param entity The business entity from which the list will be built.
     */
    protected void bindListQuery_CM_BREV_MTR(BindableQuery query, BusinessEntity entity) {
    }

    /**
     * Deprecated variant without last-key information; does nothing.
     * <p>Use {@link CmCreateMrBillsAdjsBR_Gen#createList_CM_BREV_MTR(ItemList, DataElement, BusinessEntity, DataElementDefinition, ListLastInfo)} instead.
     *
     * @param list The list to populate.
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     */
    @Deprecated
    protected final void createList_CM_BREV_MTR(
        ItemList<DataElement> list,
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef) {
        // Final no-op. The dispatcher calls only the five-argument overload.
        return;
    }

    /**
     * This method is called to create a list if it could not be created using the list name and id.
     *
     * @param list The list to populate.
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     * @param lastInfo Information about the last key.
     */
    protected void createList_CM_BREV_MTR(
        ItemList<DataElement> list,
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef,
        ListLastInfo lastInfo) {
    }

    /**
     * This method is called to save a list.
     *
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     * @param list the list.
     */
    protected void saveList_CM_BREV_MTR(
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef,
        ItemList<DataElement> list) {
    }

    /**
     * This method is called to perform actions after the list has been populated.
     *
     * @param list The list.
     * @param result The entity list created by the list definition.
     * @param entity The business entity from which the list was populated.
     */
    protected void afterPopulateList_CM_BREV_UNITS(ItemList<DataElement> list, SimpleEntityList result, BusinessEntity entity)
        {
    }

    /**
     * This method is called to copy a list owned by the given business objects.
     *
     * @param originalOwner The business object that is being copied.
     * @param newOwner The business object owner of the copied object.
     * @param idFieldValues The values of the ID fields that are available.
     * @param listDef The data list definition for the copy list.
     */
    protected void copyList_CM_BREV_UNITS(
        BusinessEntity originalOwner,
        BusinessEntity newOwner,
        Map<String, Object> idFieldValues,
        ListDefinition listDef) {
        // As for CM_BREV_ADJ, the default copy of this list comes only from this call.
        privateCopyList(originalOwner, newOwner, idFieldValues, listDef);
    }

    /**
     * This method is called to perform any required actions after a DTO has been populated.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity from which the DTO was populated.
     */
    protected void afterPopulateElement_CM_BREV_UNITS(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required action before we change a DTO.
     *
     * @param element The populated DataElement object.
     * @param dto The raw DTO object created from the input population element.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void beforeChangeElement_CM_BREV_UNITS(
        DataElement element,
        DataTransferObject dto,
        BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required action before we add a DTO.
     *
     * @param element The populated DataElement object.
     * @param dto The raw DTO object created from the input population element.
     */
    protected void beforeAddElement_CM_BREV_UNITS(DataElement element, DataTransferObject dto) {
    }

    /**
     * This method is called to perform any required actions after a DTO is changed.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void afterChangeElement_CM_BREV_UNITS(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to perform any required actions after a DTO is added.
     *
     * @param element The populated DataElement object.
     * @param entity The business entity identified by the element's ID information.
     */
    protected void afterAddElement_CM_BREV_UNITS(DataElement element, BusinessEntity entity) {
    }

    /**
     * This method is called to copy an entity owned by the given business objects.
     *
     * @param original The business object that is being copied.
     * @param idFieldValues The values of the ID fields that are available.
     * @param newId The id for the copied entity.
     * @param elementDef The data definition for the copied element.
     */
    protected <E extends BusinessEntity> E copyEntity_CM_BREV_UNITS(
        E original,
        Map<String, Object> idFieldValues,
        EntityId<E> newId,
        DataElementDefinition elementDef) {
        // Unchecked cast to E, as in copyEntity_CM_BREV_ADJ. A wrong entity type surfaces only at
        // the caller.
        return (E) privateCopyEntity(original, idFieldValues, newId, elementDef);
    }

    /**
     * This method is called right before BusinessEntity is deleted.
     *
     * @param element The populated DataElement object.
     * @param entityId The ID of the business entity to be deleted.
     */
    protected void aboutToDeleteElement_CM_BREV_UNITS(DataElement element, EntityId entityId) {
    }

    /**
     * This method is called to bind parameters to the query.
     *
     * @param query The query.
     * @param entity The business entity from which the list will be built.
     */
    protected void bindListQuery_CM_BREV_UNITS(BindableQuery query, BusinessEntity entity) {
    }

    /**
     * Deprecated variant without last-key information; does nothing.
     * <p>Use {@link CmCreateMrBillsAdjsBR_Gen#createList_CM_BREV_UNITS(ItemList, DataElement, BusinessEntity, DataElementDefinition, ListLastInfo)} instead.
     *
     * @param list The list to populate.
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     */
    @Deprecated
    protected final void createList_CM_BREV_UNITS(
        ItemList<DataElement> list,
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef) {
        // Final no-op. The dispatcher calls only the five-argument overload.
        return;
    }

    /**
     * This method is called to create a list if it could not be created using the list name and id.
     *
     * @param list The list to populate.
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     * @param lastInfo Information about the last key.
     */
    protected void createList_CM_BREV_UNITS(
        ItemList<DataElement> list,
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef,
        ListLastInfo lastInfo) {
    }

    /**
     * This method is called to save a list.
     *
     * @param element The populating element.
     * @param entity The populating entity.
     * @param listDef List definition
     * @param list the list.
     */
    protected void saveList_CM_BREV_UNITS(
        DataElement element,
        BusinessEntity entity,
        DataElementDefinition listDef,
        ItemList<DataElement> list) {
    }
}
