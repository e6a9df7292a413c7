/*
 * Describes the data layout of a query page maintenance service for bills, with ACCT_ID and
 * BILL_ID as header keys, a flat set of bill-level fields, and three child lists named billed,
 * chargeType and registers. Every per-list lifecycle callback inherited from QueryPageMaintenance
 * is overridden as a final method that compares the list name with the three literal names and
 * forwards to the matching suffixed hook. Any other name goes to invalidList. afterSaveList is the
 * exception: it calls invalidList for every name. The default hooks do nothing, except copyList_*
 * and copyEntity_*, which delegate to privateCopyList and privateCopyEntity, so a subclass
 * overrides only the hooks it needs.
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
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The class is package-private and abstract, so the concrete service must extend it from this same
 * package. The dispatchers are final, which fixes the routing. Behaviour can be changed only by
 * overriding the non-final suffixed hooks further down.
 */
abstract class CmSendBillGenInfo_Gen extends QueryPageMaintenance {

    /**
     * Field constants for the service's data area. The string passed to each constructor is the
     * element name the field refers to. Renaming a Java constant leaves the data untouched, but
     * editing the string points the field at a different element. The field class (String,
     * BigDecimal, Money, Date, DateTime, Lookup) fixes the value type that callers read and write
     * through it.
     */
    public interface STRUCTURE {
        /**
         * Header keys that identify which bill is being queried. ACCT_ID and BILL_ID also exist as
         * body StringFields further down with the same strings. Those are separate constants of a
         * different class, so use the HEADER ones for header access.
         */
        interface HEADER {
            public final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
            public final StringHeaderField BILL_ID = new StringHeaderField("BILL_ID");
        }

        /**
         * Amount-like fields do not share one type. TOTAL_CURR_CHGS, TOTAL_CORRECTIONS,
         * PAYMENT_AMT, ENDING_BAL, ARREARS and NET_SUNDRY are StringFields, so their values arrive
         * as text and must be parsed before any arithmetic. Others are BigDecimalField or
         * MoneyField.
         */
        public final StringField TOTAL_CURR_CHGS = new StringField("TOTAL_CURR_CHGS");
        public final BigDecimalField MUNICIPAL_TAX = new BigDecimalField("MUNICIPAL_TAX");
        public final BigDecimalField REBATE_WMN_AMT = new BigDecimalField("REBATE_WMN_AMT");
        public final BigDecimalField REBATE_SOLR_AMT = new BigDecimalField("REBATE_SOLR_AMT");
        public final BigDecimalField FUEL_SRCHRG_ADJ = new BigDecimalField("FUEL_SRCHRG_ADJ");
        public final BigDecimalField SURCHARGE = new BigDecimalField("SURCHARGE");
        public final BigDecimalField EXCESS_LD_SURCHRG = new BigDecimalField("EXCESS_LD_SURCHRG");
        /**
         * TOTAL_AMT is one of the MoneyFields, together with DEP_AMT, ADJ_AMT, TDS_TCS_AMT,
         * TDSS_AMT and ENERGY_CHRG_AMT. A maintainer combining these with the BigDecimalField
         * amounts has to convert between the two types.
         */
        public final MoneyField TOTAL_AMT = new MoneyField("TOTAL_AMT");
        public final StringField READER_REM_CD = new StringField("READER_REM_CD");
        public final StringField BF_CD = new StringField("BF_CD");
        public final StringField GRP_CD = new StringField("GRP_CD");
        public final StringField TOTAL_CORRECTIONS = new StringField("TOTAL_CORRECTIONS");
        public final BigDecimalField TOT_CUR_CYC_CHRG = new BigDecimalField("TOT_CUR_CYC_CHRG");
        public final MoneyField DEP_AMT = new MoneyField("DEP_AMT");
        public final StringField CM_PANCH = new StringField("CM_PANCH");
        public final StringField CM_VILL = new StringField("CM_VILL");
        public final StringField CIRCLE = new StringField("CIRCLE");
        public final StringField DIVISION = new StringField("DIVISION");
        public final StringField SDO = new StringField("SDO");
        public final StringField CIS_DIVISION = new StringField("CIS_DIVISION");
        public final StringField EMAILID = new StringField("EMAILID");
        public final StringField BILL_MNT_YR = new StringField("BILL_MNT_YR");
        /**
         * PAYMENT_DT, DUE_DT and ISSUE_DATE are DateFields, which carry a date only. BILL_DTTM is
         * a DateTimeField, so comparing it with these dates needs a conversion.
         */
        public final DateField PAYMENT_DT = new DateField("PAYMENT_DT");
        public final StringField PAYMENT_AMT = new StringField("PAYMENT_AMT");
        public final StringField SUBDIVISION = new StringField("SUBDIVISION");
        public final StringField SERIAL_NBR = new StringField("SERIAL_NBR");
        public final StringField UOM_CD = new StringField("UOM_CD");
        public final StringField ADDRESS1 = new StringField("ADDRESS1");
        public final StringField KNO = new StringField("KNO");
        public final BigDecimalField MMC = new BigDecimalField("MMC");
        public final BigDecimalField MSD_AMT = new BigDecimalField("MSD_AMT");
        public final BigDecimalField ACD_AMT = new BigDecimalField("ACD_AMT");
        public final StringField ACD_TYPE = new StringField("ACD_TYPE");
        public final StringField PHONE = new StringField("PHONE");
        public final BigDecimalField MTR_SVC_CHRG = new BigDecimalField("MTR_SVC_CHRG");
        public final MoneyField ADJ_AMT = new MoneyField("ADJ_AMT");
        public final StringField VOLTAGE = new StringField("VOLTAGE");
        public final StringField MTR_BDG_NO = new StringField("MTR_BDG_NO");
        public final BigDecimalField MF = new BigDecimalField("MF");
        public final BigDecimalField BILLED_DAYS = new BigDecimalField("BILLED_DAYS");
        public final StringField CATEGORY = new StringField("CATEGORY");
        public final StringField LOCTYPE = new StringField("LOCTYPE");
        public final StringField FACT_ID = new StringField("FACT_ID");
        public final StringField MFG_CD = new StringField("MFG_CD");
        public final BigDecimalField SAN_LOAD = new BigDecimalField("SAN_LOAD");
        public final DateTimeField BILL_DTTM = new DateTimeField("BILL_DTTM");
        public final BigDecimalField ELECTRICITY_DUTY = new BigDecimalField("ELECTRICITY_DUTY");
        public final MoneyField TDS_TCS_AMT = new MoneyField("TDS_TCS_AMT");
        /**
         * This body-level BILL_ID is distinct from HEADER.BILL_ID, even though both use the name
         * "BILL_ID".
         */
        public final StringField BILL_ID = new StringField("BILL_ID");
        public final StringField CAPACITOR_SURCHRG = new StringField("CAPACITOR_SURCHRG");
        public final BigDecimalField AMT_COVR_MMC = new BigDecimalField("AMT_COVR_MMC");
        public final DateField DUE_DT = new DateField("DUE_DT");
        public final BigDecimalField BILLED_UNITS = new BigDecimalField("BILLED_UNITS");
        public final BigDecimalField PAYABLE_AFTR_DUEDT = new BigDecimalField("PAYABLE_AFTR_DUEDT");
        public final BigDecimalField NETPAYAMTBEFRDUEDT = new BigDecimalField("NETPAYAMTBEFRDUEDT");
        public final BigDecimalField SBMLPC_AMT = new BigDecimalField("SBMLPC_AMT");
        public final BigDecimalField LINE_SVC_CHRG = new BigDecimalField("LINE_SVC_CHRG");
        public final DateField ISSUE_DATE = new DateField("ISSUE_DATE");
        public final BigDecimalField GAU_REB = new BigDecimalField("GAU_REB");
        public final StringField METER_TYPE = new StringField("METER_TYPE");
        public final MoneyField TDSS_AMT = new MoneyField("TDSS_AMT");
        /**
         * This body-level ACCT_ID is distinct from HEADER.ACCT_ID, even though both use the name
         * "ACCT_ID".
         */
        public final StringField ACCT_ID = new StringField("ACCT_ID");
        public final StringField BILL_CYC_CD = new StringField("BILL_CYC_CD");
        public final StringField BILL_TYPE = new StringField("BILL_TYPE");
        public final StringField ERROR = new StringField("ERROR");
        /**
         * The field is typed by MeterStatusLookup, so its value is exchanged as that lookup type
         * and not as a plain string. READ_TYPE_FLG in the registers list follows the same pattern
         * with ReadTypeLookup.
         */
        public final LookupField<MeterStatusLookup> MTR_STATUS_FLG = new LookupField("MTR_STATUS_FLG");
        /**
         * BILLED_UNITS1 is a separate element from BILLED_UNITS on the bill and from BILLED_UNITS
         * inside list_billed. Each of the three is addressed only by its own constant.
         */
        public final BigDecimalField BILLED_UNITS1 = new BigDecimalField("BILLED_UNITS1");
        public final MoneyField ENERGY_CHRG_AMT = new MoneyField("ENERGY_CHRG_AMT");
        public final BigDecimalField NON_E_CHRG = new BigDecimalField("NON_E_CHRG");
        public final StringField ENDING_BAL = new StringField("ENDING_BAL");
        public final StringField ARREARS = new StringField("ARREARS");
        public final BigDecimalField ACD_REVIEW_AMT = new BigDecimalField("ACD_REVIEW_AMT");
        public final StringField ENTITY_NAME = new StringField("ENTITY_NAME");
        public final StringField MR_SOURCE_CD = new StringField("MR_SOURCE_CD");
        public final BigDecimalField FIXED_CHG_AMT = new BigDecimalField("FIXED_CHG_AMT");
        public final StringField MR_ID = new StringField("MR_ID");
        public final BigDecimalField GOVT_SUB_AMT = new BigDecimalField("GOVT_SUB_AMT");
        public final StringField NET_SUNDRY = new StringField("NET_SUNDRY");

        /**
         * Rows of the billed list. The name constant's string "billed" must stay identical to the
         * literal tested in every dispatcher below. If only one of them is changed, calls for this
         * list fall through to invalidList.
         */
        public interface list_billed {
            public final ServiceListConstant name = new ServiceListConstant("billed");

            public final DateTimeField END_READ_DTTM = new DateTimeField("END_READ_DTTM");
            public final BigDecimalField END_REG_READING = new BigDecimalField("END_REG_READING");
            public final StringField BILLED_UOM = new StringField("BILLED_UOM");
            public final StringField MTR_FLG = new StringField("MTR_FLG");
            public final DateTimeField REMOVAL_DTTM = new DateTimeField("REMOVAL_DTTM");
            /**
             * This is the per-row BILLED_UNITS of the billed list, not the bill-level BILLED_UNITS
             * in STRUCTURE.
             */
            public final BigDecimalField BILLED_UNITS = new BigDecimalField("BILLED_UNITS");
            public final DateTimeField START_READ_DTTM = new DateTimeField("START_READ_DTTM");
            public final BigDecimalField START_REG_READING = new BigDecimalField("START_REG_READING");
        }

        /**
         * Rows of the chargeType list. Its name "chargeType" is matched case-sensitively by the
         * dispatchers, so "chargetype" would go to invalidList. RC_SEQ is a BigIntegerField, which
         * gives each row an integer sequence.
         */
        public interface list_chargeType {
            public final ServiceListConstant name = new ServiceListConstant("chargeType");

            public final StringField DESCR_ON_BILL = new StringField("DESCR_ON_BILL");
            public final MoneyField CALC_AMT = new MoneyField("CALC_AMT");
            public final BigIntegerField RC_SEQ = new BigIntegerField("RC_SEQ");
        }

        /**
         * Rows of the registers list. SEQNO is an integer sequence, and READ_TYPE_FLG carries a
         * ReadTypeLookup value alongside the reading and its unit.
         */
        public interface list_registers {
            public final ServiceListConstant name = new ServiceListConstant("registers");

            public final BigIntegerField SEQNO = new BigIntegerField("SEQNO");
            public final LookupField<ReadTypeLookup> READ_TYPE_FLG = new LookupField("READ_TYPE_FLG");
            public final BigDecimalField REG_READING = new BigDecimalField("REG_READING");
            public final StringField UOM = new StringField("UOM");
        }
    }

    /**
     * No default values are declared for this service.
     */
    public interface DEFAULTS {
    }

    /**
     * Routes population of one element to the list's hook. The literal-first equals makes a null
     * listName fail every test and reach invalidList instead of throwing NullPointerException. For
     * example, listName "registers" misses "billed" and "chargeType" and calls
     * afterPopulateElement_registers.
     */
    @Override
    protected final void afterPopulateElement(final DataElement targetElement, final String listName, final BusinessEntity sourceEntity) {
        if ("billed".equals(listName)) {
            afterPopulateElement_billed(targetElement, sourceEntity);
        } else if ("chargeType".equals(listName)) {
            afterPopulateElement_chargeType(targetElement, sourceEntity);
        } else if ("registers".equals(listName)) {
            afterPopulateElement_registers(targetElement, sourceEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * The dispatcher's element and sourceDto are passed as the hook's sourceElement and
     * changedDto, in the same positions, with originalEntity unchanged.
     */
    @Override
    protected final void beforeChangeElement(final DataElement element, final String listName, final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
        if ("billed".equals(listName)) {
            beforeChangeElement_billed(element, sourceDto, originalEntity);
        } else if ("chargeType".equals(listName)) {
            beforeChangeElement_chargeType(element, sourceDto, originalEntity);
        } else if ("registers".equals(listName)) {
            beforeChangeElement_registers(element, sourceDto, originalEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Routes work done before a new element's DTO is added. Only the element and the new DTO are
     * forwarded, and there is no entity yet at this step.
     */
    @Override
    protected final void beforeAddElement(final DataElement sourceElement, final String listName, final DataTransferObject newDto) {
        if ("billed".equals(listName)) {
            beforeAddElement_billed(sourceElement, newDto);
        } else if ("chargeType".equals(listName)) {
            beforeAddElement_chargeType(sourceElement, newDto);
        } else if ("registers".equals(listName)) {
            beforeAddElement_registers(sourceElement, newDto);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Routes work done after an existing element's entity has been changed, forwarding that entity
     * to the list's afterChangeElement hook.
     */
    @Override
    protected final void afterChangeElement(final DataElement element, final String listName, final BusinessEntity entity) {
        if ("billed".equals(listName)) {
            afterChangeElement_billed(element, entity);
        } else if ("chargeType".equals(listName)) {
            afterChangeElement_chargeType(element, entity);
        } else if ("registers".equals(listName)) {
            afterChangeElement_registers(element, entity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Routes work done after a new entity is added. The hook receives the source element together
     * with the created entity.
     */
    @Override
    protected final void afterAddElement(final DataElement sourceElement, final String listName, final BusinessEntity targetEntity) {
        if ("billed".equals(listName)) {
            afterAddElement_billed(sourceElement, targetEntity);
        } else if ("chargeType".equals(listName)) {
            afterAddElement_chargeType(sourceElement, targetEntity);
        } else if ("registers".equals(listName)) {
            afterAddElement_registers(sourceElement, targetEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Routes the callback that runs before an element is deleted. The hook receives only the
     * target's EntityId, not the entity.
     */
    @Override
    protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName, final EntityId targetId) {
        if ("billed".equals(listName)) {
            aboutToDeleteElement_billed(sourceElement, targetId);
        } else if ("chargeType".equals(listName)) {
            aboutToDeleteElement_chargeType(sourceElement, targetId);
        } else if ("registers".equals(listName)) {
            aboutToDeleteElement_registers(sourceElement, targetId);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Routes work done after a whole list is populated, with the item list, the source entity list
     * and their parent entity.
     */
    @Override
    protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
        if ("billed".equals(listName)) {
            afterPopulateList_billed(targetList, sourceList, sourceListParent);
        } else if ("chargeType".equals(listName)) {
            afterPopulateList_chargeType(targetList, sourceList, sourceListParent);
        } else if ("registers".equals(listName)) {
            afterPopulateList_registers(targetList, sourceList, sourceListParent);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Routes query binding for a list. Every default bindListQuery_* hook is empty, so no extra
     * bind values are set on the query unless a subclass overrides the hook.
     */
    @Override
    protected final void bindListQuery(final String listName, final BindableQuery query, final BusinessEntity parentEntity) {
        if ("billed".equals(listName)) {
            bindListQuery_billed(query, parentEntity);
        } else if ("chargeType".equals(listName)) {
            bindListQuery_chargeType(query, parentEntity);
        } else if ("registers".equals(listName)) {
            bindListQuery_registers(query, parentEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Routes copying of a child list from one owner to another. The listName is dropped when
     * forwarding, because each hook already belongs to one list.
     */
    @Override
    protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String,Object> parentIdFields, final ListDefinition listDef, final String listName) {
        if ("billed".equals(listName)) {
            copyList_billed(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("chargeType".equals(listName)) {
            copyList_chargeType(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("registers".equals(listName)) {
            copyList_registers(originalOwner, newOwner, parentIdFields, listDef);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Routes copying of one child entity and returns the hook's result. For an unknown name, null
     * is what the caller receives if invalidList returns normally. The return statement is needed
     * because every path of a non-void method must return a value.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String,Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName) {
        if ("billed".equals(listName)) {
            return copyEntity_billed(original, newIdFields, newId, childDefinition);
        } else if ("chargeType".equals(listName)) {
            return copyEntity_chargeType(original, newIdFields, newId, childDefinition);
        } else if ("registers".equals(listName)) {
            return copyEntity_registers(original, newIdFields, newId, childDefinition);
        } else {
            invalidList(listName);
            return null;
        }
    }

    /**
     * Does not look at the list name, so every list, including billed, chargeType and registers,
     * reaches invalidList here.
     */
    @Override
    protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList, final SimpleEntityList entityList, final BusinessEntity parentEntity) {
        invalidList(listName);
    }

    /**
     * Unlike the other dispatchers, the list name here comes from itemList.getName() and not from
     * a parameter. Each branch calls the five-argument createList_* overload, so the deprecated
     * four-argument overloads are never called from this class.
     */
    @Override
    protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
        final String listName = itemList.getName();
        if ("billed".equals(listName)) {
            createList_billed(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("chargeType".equals(listName)) {
            createList_chargeType(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("registers".equals(listName)) {
            createList_registers(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Routes saving of a list. The hooks are empty by default, so without an override nothing is
     * saved for any of the three lists.
     */
    @Override
    protected final void saveList(final String listName, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
        if ("billed".equals(listName)) {
            saveList_billed(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("chargeType".equals(listName)) {
            saveList_chargeType(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("registers".equals(listName)) {
            saveList_registers(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else {
            invalidList(listName);
        }
    }

    /**
     * The billed-list hooks start here. Each one is a no-op by default except copyList_billed and
     * copyEntity_billed.
     */
    protected void afterPopulateList_billed(final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
    }

    /**
     * Default list copy hands the work to the base class's privateCopyList with unchanged
     * arguments.
     */
    protected void copyList_billed(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String,Object> parentIdFields, final ListDefinition listDef) {
            privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_billed(final DataElement targetElement, final BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_billed(final DataElement sourceElement, final DataTransferObject changedDto, final BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_billed(final DataElement sourceElement, final DataTransferObject newDto) {
    }

    protected void afterChangeElement_billed(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }

    protected void afterAddElement_billed(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }

    /**
     * The unchecked cast to E lets copyEntity return privateCopyEntity's result as the same entity
     * type it was given.
     */
    protected <E extends BusinessEntity> E copyEntity_billed(final E original, final Map<String,Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition) {
            return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_billed(final DataElement sourceElement, final EntityId targetId) {
    }

    /**
     * An empty default, so queries for the billed list get no additional bindings.
     */
    protected void bindListQuery_billed(final BindableQuery query, final BusinessEntity parentEntity) {
    }

    /**
     * This five-argument overload, which takes the ListLastInfo, is the one the createList
     * dispatcher calls.
     */
    protected void createList_billed(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    }

    /**
     * Final and empty, so subclasses cannot override this overload, and no code in this class
     * calls it.
     */
    @Deprecated
    protected final void createList_billed(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef) {
    }

    /**
     * An empty default, so saveList does nothing for billed rows unless a subclass overrides this
     * hook.
     */
    protected void saveList_billed(final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
    }

    /**
     * The chargeType-list hooks start here and follow the same defaults as the billed ones. Only
     * copyList_chargeType and copyEntity_chargeType do work.
     */
    protected void afterPopulateList_chargeType(final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
    }

    /**
     * Delegates to privateCopyList exactly as the billed list does.
     */
    protected void copyList_chargeType(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String,Object> parentIdFields, final ListDefinition listDef) {
            privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_chargeType(final DataElement targetElement, final BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_chargeType(final DataElement sourceElement, final DataTransferObject changedDto, final BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_chargeType(final DataElement sourceElement, final DataTransferObject newDto) {
    }

    protected void afterChangeElement_chargeType(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }

    protected void afterAddElement_chargeType(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }

    /**
     * Casts privateCopyEntity's result back to the caller's type E.
     */
    protected <E extends BusinessEntity> E copyEntity_chargeType(final E original, final Map<String,Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition) {
            return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_chargeType(final DataElement sourceElement, final EntityId targetId) {
    }

    protected void bindListQuery_chargeType(final BindableQuery query, final BusinessEntity parentEntity) {
    }

    /**
     * This is the overload that the createList dispatcher reaches for chargeType.
     */
    protected void createList_chargeType(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    }

    /**
     * Final and empty, and never called from the dispatcher.
     */
    @Deprecated
    protected final void createList_chargeType(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef) {
    }

    /**
     * An empty default, so saveList does nothing for chargeType rows unless a subclass overrides
     * this hook.
     */
    protected void saveList_chargeType(final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
    }

    /**
     * The registers-list hooks start here, with the same defaults as the other two lists.
     */
    protected void afterPopulateList_registers(final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
    }

    /**
     * Delegates to privateCopyList exactly as the billed list does.
     */
    protected void copyList_registers(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String,Object> parentIdFields, final ListDefinition listDef) {
            privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_registers(final DataElement targetElement, final BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_registers(final DataElement sourceElement, final DataTransferObject changedDto, final BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_registers(final DataElement sourceElement, final DataTransferObject newDto) {
    }

    protected void afterChangeElement_registers(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }

    protected void afterAddElement_registers(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }

    /**
     * Casts privateCopyEntity's result back to the caller's type E.
     */
    protected <E extends BusinessEntity> E copyEntity_registers(final E original, final Map<String,Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition) {
            return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_registers(final DataElement sourceElement, final EntityId targetId) {
    }

    protected void bindListQuery_registers(final BindableQuery query, final BusinessEntity parentEntity) {
    }

    /**
     * This is the overload that the createList dispatcher reaches for registers.
     */
    protected void createList_registers(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    }

    /**
     * Final and empty, and never called from the dispatcher.
     */
    @Deprecated
    protected final void createList_registers(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef) {
    }

    /**
     * An empty default, so saveList does nothing for registers rows unless a subclass overrides
     * this hook.
     */
    protected void saveList_registers(final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
    }

}
