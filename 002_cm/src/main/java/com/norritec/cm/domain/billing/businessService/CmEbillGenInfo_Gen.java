/*
 * Declares the element names of one query page, which has a two-field header, a flat set of
 * page-level fields and four child lists, and routes each per-list callback from
 * QueryPageMaintenance to a hook for the list it names. Each routing method compares the list
 * name, case-sensitively, with the literals "MtrReadCurList", "MtrReadPrevList", "billed" and
 * "chargeType", and passes any other name to invalidList. The copy hooks delegate to
 * privateCopyList and privateCopyEntity. The other hooks have empty bodies, so the page's
 * behaviour comes from the base class and from any subclass that overrides a hook.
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
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract and package-private, so it is used through a subclass in this package. The routing
 * methods are final, so a subclass changes list handling only by overriding the protected hooks
 * named after each list.
 */
abstract class CmEbillGenInfo_Gen extends QueryPageMaintenance {

    /**
     * Holds one constant per page element. The string given to each constructor is the element's
     * name, and the constant's class (StringField, BigDecimalField, MoneyField, DateField,
     * DateTimeField or BigIntegerField) differs from element to element.
     */
    public static interface STRUCTURE {

        /**
         * Header elements are built as StringHeaderField rather than StringField, and BILL_ID and
         * DWNLD_ID are the only two declared.
         */
        public static interface HEADER {

            public static final StringHeaderField BILL_ID = new StringHeaderField(
                    "BILL_ID");

            public static final StringHeaderField DWNLD_ID = new StringHeaderField(
                    "DWNLD_ID");

        }

        /**
         * Each nested list_ interface pairs a ServiceListConstant name with the fields of one
         * child list. The name string must equal the literal tested in the routing methods, or
         * every callback for that list goes to invalidList instead of its hooks.
         */
        public static interface list_MtrReadCurList {
            public static final ServiceListConstant name = new ServiceListConstant(
                    "MtrReadCurList");

            /**
             * SEQNO and UOM are declared again, with the same strings, in list_MtrReadPrevList.
             * The two lists share element names, so callers pick the right one only through the
             * enclosing interface.
             */
            public static final BigIntegerField SEQNO = new BigIntegerField(
                    "SEQNO");

            public static final StringField UOM = new StringField("UOM");

        }

        /**
         * Mirrors list_MtrReadCurList field for field; only the list name differs, and so do the
         * hooks that the routers pick for it.
         */
        public static interface list_MtrReadPrevList {
            public static final ServiceListConstant name = new ServiceListConstant(
                    "MtrReadPrevList");

            public static final BigIntegerField SEQNO = new BigIntegerField(
                    "SEQNO");

            public static final StringField UOM = new StringField("UOM");

        }

        /**
         * BILLED_UNITS here uses the same element name as the page-level STRUCTURE.BILLED_UNITS,
         * so a row of this list must be read with list_billed.BILLED_UNITS. The reading pairs,
         * START/END_READ_DTTM and START/END_REG_READING, are DateTimeField and BigDecimalField
         * respectively.
         */
        public static interface list_billed {
            public static final ServiceListConstant name = new ServiceListConstant(
                    "billed");

            public static final BigDecimalField BILLED_UNITS = new BigDecimalField(
                    "BILLED_UNITS");

            public static final StringField BILLED_UOM = new StringField(
                    "BILLED_UOM");

            public static final DateTimeField END_READ_DTTM = new DateTimeField(
                    "END_READ_DTTM");

            public static final BigDecimalField END_REG_READING = new BigDecimalField(
                    "END_REG_READING");

            public static final StringField MTR_FLG = new StringField("MTR_FLG");

            public static final DateTimeField REMOVAL_DTTM = new DateTimeField(
                    "REMOVAL_DTTM");

            public static final DateTimeField START_READ_DTTM = new DateTimeField(
                    "START_READ_DTTM");

            public static final BigDecimalField START_REG_READING = new BigDecimalField(
                    "START_REG_READING");

        }

        /**
         * Each row pairs a MoneyField amount with a string description and a BigIntegerField
         * sequence, RC_SEQ.
         */
        public static interface list_chargeType {
            public static final ServiceListConstant name = new ServiceListConstant(
                    "chargeType");

            public static final MoneyField CALC_AMT = new MoneyField("CALC_AMT");

            public static final StringField DESCR_ON_BILL = new StringField(
                    "DESCR_ON_BILL");

            public static final BigIntegerField RC_SEQ = new BigIntegerField(
                    "RC_SEQ");

        }

        /**
         * Page-level fields follow, sorted by name in character-code order, which puts BILLED_DAYS
         * before BILL_CYC_CD and TOTAL_AMT before TOT_CUR_CYC_CHRG.
         */
        public static final StringField ACCT_ID = new StringField("ACCT_ID");

        public static final BigDecimalField ACD_AMT = new BigDecimalField(
                "ACD_AMT");

        public static final BigDecimalField ACD_REVIEW_AMT = new BigDecimalField(
                "ACD_REVIEW_AMT");

        public static final StringField ACD_TYPE = new StringField("ACD_TYPE");

        public static final StringField ADDRESS1 = new StringField("ADDRESS1");

        /**
         * ADJ_AMT is a MoneyField, as are DEP_AMT, ENERGY_CHRG_AMT, TDSS_AMT, TDS_TCS_AMT and
         * TOTAL_AMT. Other amounts, such as ACD_AMT and FIXED_CHG_AMT, use BigDecimalField, so the
         * two groups are read through different field types.
         */
        public static final MoneyField ADJ_AMT = new MoneyField("ADJ_AMT");

        public static final BigDecimalField AMT_COVR_MMC = new BigDecimalField(
                "AMT_COVR_MMC");

        /**
         * ARREARS is a StringField, unlike the numeric amounts around it. The same holds for
         * ENDING_BAL, NET_SUNDRY, PAYMENT_AMT, TOTAL_CORRECTIONS and TOTAL_CURR_CHGS, so code
         * reading any of these goes through the string field type.
         */
        public static final StringField ARREARS = new StringField("ARREARS");

        public static final StringField BF_CD = new StringField("BF_CD");

        public static final BigDecimalField BILLED_DAYS = new BigDecimalField(
                "BILLED_DAYS");

        public static final BigDecimalField BILLED_UNITS = new BigDecimalField(
                "BILLED_UNITS");

        /**
         * A separate element from BILLED_UNITS, with its own name string. Nothing in this class
         * links the values of the two.
         */
        public static final BigDecimalField BILLED_UNITS1 = new BigDecimalField(
                "BILLED_UNITS1");

        public static final StringField BILL_CYC_CD = new StringField(
                "BILL_CYC_CD");

        /**
         * BILL_DTTM is a DateTimeField, while DUE_DT and PAYMENT_DT are DateField, so the bill
         * moment and the due and payment dates are held as different kinds of value.
         */
        public static final DateTimeField BILL_DTTM = new DateTimeField(
                "BILL_DTTM");

        public static final StringField BILL_MNT_YR = new StringField(
                "BILL_MNT_YR");

        public static final StringField BILL_TYPE = new StringField("BILL_TYPE");

        public static final StringField CAPACITOR_SURCHRG = new StringField(
                "CAPACITOR_SURCHRG");

        public static final StringField CATEGORY = new StringField("CATEGORY");

        public static final StringField CIS_DIVISION = new StringField(
                "CIS_DIVISION");

        public static final StringField CM_PANCH = new StringField("CM_PANCH");

        public static final StringField CM_VILL = new StringField("CM_VILL");

        public static final MoneyField DEP_AMT = new MoneyField("DEP_AMT");

        public static final DateField DUE_DT = new DateField("DUE_DT");

        public static final BigDecimalField ELECTRICITY_DUTY = new BigDecimalField(
                "ELECTRICITY_DUTY");

        public static final StringField EMAILID = new StringField("EMAILID");

        public static final StringField ENDING_BAL = new StringField(
                "ENDING_BAL");

        public static final MoneyField ENERGY_CHRG_AMT = new MoneyField(
                "ENERGY_CHRG_AMT");

        public static final StringField ENTITY_NAME = new StringField(
                "ENTITY_NAME");

        /**
         * An ordinary page-level StringField. Nothing in this class reads or writes it.
         */
        public static final StringField ERROR = new StringField("ERROR");

        public static final BigDecimalField EXCESS_LD_SURCHRG = new BigDecimalField(
                "EXCESS_LD_SURCHRG");

        public static final StringField FACT_ID = new StringField("FACT_ID");

        public static final BigDecimalField FIXED_CHG_AMT = new BigDecimalField(
                "FIXED_CHG_AMT");

        public static final BigDecimalField FUEL_SRCHRG_ADJ = new BigDecimalField(
                "FUEL_SRCHRG_ADJ");

        public static final BigDecimalField GAU_REB = new BigDecimalField(
                "GAU_REB");

        public static final BigDecimalField GOVT_SUB_AMT = new BigDecimalField(
                "GOVT_SUB_AMT");

        public static final StringField GRP_CD = new StringField("GRP_CD");

        public static final StringField KNO = new StringField("KNO");

        public static final BigDecimalField LINE_SVC_CHRG = new BigDecimalField(
                "LINE_SVC_CHRG");

        public static final StringField LOCTYPE = new StringField("LOCTYPE");

        public static final BigDecimalField MF = new BigDecimalField("MF");

        public static final StringField MFG_CD = new StringField("MFG_CD");

        public static final BigDecimalField MSD_AMT = new BigDecimalField(
                "MSD_AMT");

        public static final BigDecimalField MTR_SVC_CHRG = new BigDecimalField(
                "MTR_SVC_CHRG");

        public static final BigDecimalField MUNICIPAL_TAX = new BigDecimalField(
                "MUNICIPAL_TAX");

        public static final BigDecimalField NETPAYAMTBEFRDUEDT = new BigDecimalField(
                "NETPAYAMTBEFRDUEDT");

        public static final StringField NET_SUNDRY = new StringField(
                "NET_SUNDRY");

        public static final BigDecimalField NON_E_CHRG = new BigDecimalField(
                "NON_E_CHRG");

        public static final BigDecimalField PAYABLE_AFTR_DUEDT = new BigDecimalField(
                "PAYABLE_AFTR_DUEDT");

        public static final StringField PAYMENT_AMT = new StringField(
                "PAYMENT_AMT");

        public static final DateField PAYMENT_DT = new DateField("PAYMENT_DT");

        public static final StringField PHONE = new StringField("PHONE");

        public static final StringField PRE_CHK_ID = new StringField(
                "PRE_CHK_ID");

        public static final BigDecimalField REBATE_SOLR_AMT = new BigDecimalField(
                "REBATE_SOLR_AMT");

        public static final BigDecimalField REBATE_WMN_AMT = new BigDecimalField(
                "REBATE_WMN_AMT");

        public static final BigDecimalField SAN_LOAD = new BigDecimalField(
                "SAN_LOAD");

        public static final BigDecimalField SBMLPC_AMT = new BigDecimalField(
                "SBMLPC_AMT");

        public static final StringField SDO = new StringField("SDO");

        public static final BigDecimalField SURCHARGE = new BigDecimalField(
                "SURCHARGE");

        public static final MoneyField TDSS_AMT = new MoneyField("TDSS_AMT");

        public static final MoneyField TDS_TCS_AMT = new MoneyField(
                "TDS_TCS_AMT");

        public static final MoneyField TOTAL_AMT = new MoneyField("TOTAL_AMT");

        public static final StringField TOTAL_CORRECTIONS = new StringField(
                "TOTAL_CORRECTIONS");

        public static final StringField TOTAL_CURR_CHGS = new StringField(
                "TOTAL_CURR_CHGS");

        public static final BigDecimalField TOT_CUR_CYC_CHRG = new BigDecimalField(
                "TOT_CUR_CYC_CHRG");

        public static final StringField UOM_CD = new StringField("UOM_CD");

        public static final StringField VOLTAGE = new StringField("VOLTAGE");

    }

    /**
     * Empty, so this class declares no default value for any element.
     */
    public static interface DEFAULTS {

    }

    /**
     * Passes the populated element and its source entity to the hook for listName. The literal
     * sits on the left of equals, so a null listName matches no branch and reaches invalidList
     * instead of throwing NullPointerException. Example: "billed" goes to
     * afterPopulateElement_billed, but "Billed" goes to invalidList because matching is
     * case-sensitive.
     */
    protected final void afterPopulateElement(DataElement targetElement,
            String listName, BusinessEntity sourceEntity) {

        if ("MtrReadCurList".equals(listName))
            this.afterPopulateElement_MtrReadCurList(targetElement,
                    sourceEntity);
        else if ("MtrReadPrevList".equals(listName))
            this.afterPopulateElement_MtrReadPrevList(targetElement,
                    sourceEntity);
        else if ("billed".equals(listName))
            this.afterPopulateElement_billed(targetElement, sourceEntity);
        else if ("chargeType".equals(listName))
            this.afterPopulateElement_chargeType(targetElement, sourceEntity);
        else
            invalidList(listName);

    }

    /**
     * Forwards the element, the incoming DTO and the entity as it was before the change, in that
     * order. The hooks receive the DTO under the name changedDto. With every hook empty, nothing
     * here touches the DTO or the entity.
     */
    protected final void beforeChangeElement(DataElement element,
            String listName, DataTransferObject sourceDto,
            BusinessEntity originalEntity) {

        if ("MtrReadCurList".equals(listName))
            this.beforeChangeElement_MtrReadCurList(element, sourceDto,
                    originalEntity);
        else if ("MtrReadPrevList".equals(listName))
            this.beforeChangeElement_MtrReadPrevList(element, sourceDto,
                    originalEntity);
        else if ("billed".equals(listName))
            this.beforeChangeElement_billed(element, sourceDto, originalEntity);
        else if ("chargeType".equals(listName))
            this.beforeChangeElement_chargeType(element, sourceDto,
                    originalEntity);
        else
            invalidList(listName);

    }

    /**
     * The hook gets the source element and the DTO prepared for the new row. None of the four
     * default hooks alters that DTO, so any change to it before the add must come from a subclass
     * override.
     */
    protected final void beforeAddElement(DataElement sourceElement,
            String listName, DataTransferObject newDto) {

        if ("MtrReadCurList".equals(listName))
            this.beforeAddElement_MtrReadCurList(sourceElement, newDto);
        else if ("MtrReadPrevList".equals(listName))
            this.beforeAddElement_MtrReadPrevList(sourceElement, newDto);
        else if ("billed".equals(listName))
            this.beforeAddElement_billed(sourceElement, newDto);
        else if ("chargeType".equals(listName))
            this.beforeAddElement_chargeType(sourceElement, newDto);
        else
            invalidList(listName);

    }

    /**
     * Runs once the entity behind an element has been changed. The hook receives the updated
     * entity, not a DTO.
     */
    protected final void afterChangeElement(DataElement element,
            String listName, BusinessEntity entity) {

        if ("MtrReadCurList".equals(listName))
            this.afterChangeElement_MtrReadCurList(element, entity);
        else if ("MtrReadPrevList".equals(listName))
            this.afterChangeElement_MtrReadPrevList(element, entity);
        else if ("billed".equals(listName))
            this.afterChangeElement_billed(element, entity);
        else if ("chargeType".equals(listName))
            this.afterChangeElement_chargeType(element, entity);
        else
            invalidList(listName);

    }

    /**
     * Gives the hook the entity just created from sourceElement. The four default hooks leave it
     * as it is.
     */
    protected final void afterAddElement(DataElement sourceElement,
            String listName, BusinessEntity targetEntity) {

        if ("MtrReadCurList".equals(listName))
            this.afterAddElement_MtrReadCurList(sourceElement, targetEntity);
        else if ("MtrReadPrevList".equals(listName))
            this.afterAddElement_MtrReadPrevList(sourceElement, targetEntity);
        else if ("billed".equals(listName))
            this.afterAddElement_billed(sourceElement, targetEntity);
        else if ("chargeType".equals(listName))
            this.afterAddElement_chargeType(sourceElement, targetEntity);
        else
            invalidList(listName);

    }

    /**
     * The hook gets only the target's EntityId, not the entity, so an override that needs the
     * entity has to load it from the id.
     */
    protected final void aboutToDeleteElement(DataElement sourceElement,
            String listName, EntityId targetId) {

        if ("MtrReadCurList".equals(listName))
            this.aboutToDeleteElement_MtrReadCurList(sourceElement, targetId);
        else if ("MtrReadPrevList".equals(listName))
            this.aboutToDeleteElement_MtrReadPrevList(sourceElement, targetId);
        else if ("billed".equals(listName))
            this.aboutToDeleteElement_billed(sourceElement, targetId);
        else if ("chargeType".equals(listName))
            this.aboutToDeleteElement_chargeType(sourceElement, targetId);
        else
            invalidList(listName);

    }

    /**
     * Hands the hook both the built ItemList and the SimpleEntityList it came from, plus the
     * entity that owns that list. The default hooks leave targetList as populated.
     */
    protected final void afterPopulateList(String listName,
            ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {

        if ("MtrReadCurList".equals(listName))
            this.afterPopulateList_MtrReadCurList(targetList, sourceList,
                    sourceListParent);
        else if ("MtrReadPrevList".equals(listName))
            this.afterPopulateList_MtrReadPrevList(targetList, sourceList,
                    sourceListParent);
        else if ("billed".equals(listName))
            this.afterPopulateList_billed(targetList, sourceList,
                    sourceListParent);
        else if ("chargeType".equals(listName))
            this.afterPopulateList_chargeType(targetList, sourceList,
                    sourceListParent);
        else
            invalidList(listName);

    }

    /**
     * The four bind hooks are empty, so this class adds no bindings to any list's query and the
     * query keeps whatever the base class set.
     */
    protected final void bindListQuery(String listName, BindableQuery query,
            BusinessEntity parentEntity) {

        if ("MtrReadCurList".equals(listName))
            this.bindListQuery_MtrReadCurList(query, parentEntity);
        else if ("MtrReadPrevList".equals(listName))
            this.bindListQuery_MtrReadPrevList(query, parentEntity);
        else if ("billed".equals(listName))
            this.bindListQuery_billed(query, parentEntity);
        else if ("chargeType".equals(listName))
            this.bindListQuery_chargeType(query, parentEntity);
        else
            invalidList(listName);

    }

    /**
     * Drops listName, since each hook stands for one list, and passes listDef through. The default
     * hooks send every list to privateCopyList, so all four lists are copied the same way unless a
     * hook is overridden.
     */
    protected final void copyList(BusinessEntity originalOwner,
            BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef, String listName) {

        if ("MtrReadCurList".equals(listName))
            this.copyList_MtrReadCurList(originalOwner, newOwner,
                    parentIdFields, listDef);
        else if ("MtrReadPrevList".equals(listName))
            this.copyList_MtrReadPrevList(originalOwner, newOwner,
                    parentIdFields, listDef);
        else if ("billed".equals(listName))
            this.copyList_billed(originalOwner, newOwner, parentIdFields,
                    listDef);
        else if ("chargeType".equals(listName))
            this.copyList_chargeType(originalOwner, newOwner, parentIdFields,
                    listDef);
        else
            invalidList(listName);

    }

    /**
     * Returns the copy built by the list's hook. For an unknown name it calls invalidList and, if
     * that call returns normally, reaches the return of null below, so null is a possible result
     * only for a name outside the four.
     */
    protected final <E extends BusinessEntity> E copyEntity(E original,
            Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition, String listName) {

        if ("MtrReadCurList".equals(listName))
            return this.copyEntity_MtrReadCurList(original, newIdFields,
                    newId, childDefinition);
        else if ("MtrReadPrevList".equals(listName))
            return this.copyEntity_MtrReadPrevList(original, newIdFields,
                    newId, childDefinition);
        else if ("billed".equals(listName))
            return this.copyEntity_billed(original, newIdFields, newId,
                    childDefinition);
        else if ("chargeType".equals(listName))
            return this.copyEntity_chargeType(original, newIdFields, newId,
                    childDefinition);
        else
            invalidList(listName);

        // Reached only after invalidList for an unmatched name, because every matched branch has
        // already returned.
        return null;
    }

    /**
     * Has no per-list branch: every name, the four known ones included, is passed straight to
     * invalidList.
     */
    protected final void afterSaveList(String listName,
            ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {

        invalidList(listName);

    }

    /**
     * Unlike the other routers, it takes the list name from itemList.getName() rather than from a
     * parameter, so the ItemList must already carry one of the four names. Only the five-argument
     * hooks, which take lastInfo, are called from here.
     */
    protected final void createList(ItemList<DataElement> itemList,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {

        // A null name here also falls through to invalidList, because each comparison calls equals
        // on the literal.
        String listName = itemList.getName();

        if ("MtrReadCurList".equals(listName))
            this.createList_MtrReadCurList(itemList, sourceParentElement,
                    sourceParentEntity, elementDef, lastInfo);
        else if ("MtrReadPrevList".equals(listName))
            this.createList_MtrReadPrevList(itemList, sourceParentElement,
                    sourceParentEntity, elementDef, lastInfo);
        else if ("billed".equals(listName))
            this.createList_billed(itemList, sourceParentElement,
                    sourceParentEntity, elementDef, lastInfo);
        else if ("chargeType".equals(listName))
            this.createList_chargeType(itemList, sourceParentElement,
                    sourceParentEntity, elementDef, lastInfo);
        else
            invalidList(listName);

    }

    /**
     * Routes on the listName parameter, not on theList's own name, so the two are not checked
     * against each other here.
     */
    protected final void saveList(String listName,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {

        if ("MtrReadCurList".equals(listName))
            this.saveList_MtrReadCurList(sourceParentElement,
                    sourceParentEntity, childElementDef, theList);
        else if ("MtrReadPrevList".equals(listName))
            this.saveList_MtrReadPrevList(sourceParentElement,
                    sourceParentEntity, childElementDef, theList);
        else if ("billed".equals(listName))
            this.saveList_billed(sourceParentElement, sourceParentEntity,
                    childElementDef, theList);
        else if ("chargeType".equals(listName))
            this.saveList_chargeType(sourceParentElement, sourceParentEntity,
                    childElementDef, theList);
        else
            invalidList(listName);

    }

    /**
     * Each hook below that is not a copy hook has an empty body, so overriding one is the only way
     * to attach behaviour to the MtrReadCurList list.
     */
    protected void afterPopulateList_MtrReadCurList(
            ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {

    }

    /**
     * Default copy for this list. An override replaces the privateCopyList call completely unless
     * it calls super.
     */
    protected void copyList_MtrReadCurList(BusinessEntity originalOwner,
            BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Receives one element at a time, after its values have been filled from sourceEntity.
     */
    protected void afterPopulateElement_MtrReadCurList(
            DataElement targetElement, BusinessEntity sourceEntity) {

    }

    /**
     * Gets the element, the changed DTO and the entity in its prior state, so an override can
     * compare old and new values before the change is applied.
     */
    protected void beforeChangeElement_MtrReadCurList(DataElement sourceElement,
            DataTransferObject changedDto, BusinessEntity originalEntity) {

    }

    /**
     * Called with the element and the DTO that will create the new entity. The default leaves the
     * DTO untouched.
     */
    protected void beforeAddElement_MtrReadCurList(DataElement sourceElement,
            DataTransferObject newDto) {

    }

    /**
     * Called with the entity after the change has been applied.
     */
    protected void afterChangeElement_MtrReadCurList(DataElement sourceElement,
            BusinessEntity targetEntity) {

    }

    /**
     * Receives the newly created entity for this list.
     */
    protected void afterAddElement_MtrReadCurList(DataElement sourceElement,
            BusinessEntity targetEntity) {

    }

    /**
     * Copies one child entity of this list with the new id fields and id.
     */
    protected <E extends BusinessEntity> E copyEntity_MtrReadCurList(
            E original, Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition) {
        // The cast to E is unchecked: if privateCopyEntity returns another BusinessEntity subtype,
        // no error arises here, and a ClassCastException appears only where the caller uses the
        // result as E.
        return (E) this.privateCopyEntity(original, newIdFields, newId,
                childDefinition);
    }

    /**
     * Gets only the EntityId of the row about to be deleted.
     */
    protected void aboutToDeleteElement_MtrReadCurList(
            DataElement sourceElement, EntityId targetId) {

    }

    /**
     * Leaves the list query unbound beyond what the caller has already done.
     */
    protected void bindListQuery_MtrReadCurList(BindableQuery query,
            BusinessEntity parentEntity) {

    }

    /**
     * This five-argument form is the one createList calls. The four-argument overload below is
     * final and empty, so it cannot be overridden.
     */
    protected void createList_MtrReadCurList(ItemList<DataElement> itemList,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {

    }

    /**
     * @deprecated {@link #createList_MtrReadCurList(ItemList, DataElement, BusinessEntity, DataElementDefinition, ListLastInfo)}
     */
    @Deprecated
    protected final void createList_MtrReadCurList(ItemList<DataElement> itemList,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {

    }

    /**
     * Receives the parent element, the parent entity, the child definition and the list to save.
     * The default saves nothing extra.
     */
    protected void saveList_MtrReadCurList(DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {

    }

    /**
     * Hooks for the previous-reading list, with the same signatures and defaults as the
     * current-reading set above.
     */
    protected void afterPopulateList_MtrReadPrevList(
            ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {

    }

    /**
     * Same delegation to privateCopyList as the other lists, so current and previous readings are
     * copied identically by default.
     */
    protected void copyList_MtrReadPrevList(BusinessEntity originalOwner,
            BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Receives each populated element of this list.
     */
    protected void afterPopulateElement_MtrReadPrevList(
            DataElement targetElement, BusinessEntity sourceEntity) {

    }

    /**
     * Gets the changed DTO and the entity as it was before the change.
     */
    protected void beforeChangeElement_MtrReadPrevList(DataElement sourceElement,
            DataTransferObject changedDto, BusinessEntity originalEntity) {

    }

    /**
     * Gets the element and the new DTO. Nothing is set on the DTO here.
     */
    protected void beforeAddElement_MtrReadPrevList(DataElement sourceElement,
            DataTransferObject newDto) {

    }

    /**
     * Called with the entity after the change.
     */
    protected void afterChangeElement_MtrReadPrevList(DataElement sourceElement,
            BusinessEntity targetEntity) {

    }

    /**
     * Called with the entity created for the added element.
     */
    protected void afterAddElement_MtrReadPrevList(DataElement sourceElement,
            BusinessEntity targetEntity) {

    }

    /**
     * Copies one entity of this list. The cast to E below carries the same unchecked-cast caveat
     * as copyEntity_MtrReadCurList.
     */
    protected <E extends BusinessEntity> E copyEntity_MtrReadPrevList(
            E original, Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition) {
        return (E) this.privateCopyEntity(original, newIdFields, newId,
                childDefinition);
    }

    /**
     * Gets only the id of the row that is about to go.
     */
    protected void aboutToDeleteElement_MtrReadPrevList(
            DataElement sourceElement, EntityId targetId) {

    }

    /**
     * Binds nothing to this list's query.
     */
    protected void bindListQuery_MtrReadPrevList(BindableQuery query,
            BusinessEntity parentEntity) {

    }

    /**
     * The form createList dispatches to. The four-argument overload below is final and empty.
     */
    protected void createList_MtrReadPrevList(ItemList<DataElement> itemList,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {

    }

    /**
     * @deprecated {@link #createList_MtrReadPrevList(ItemList, DataElement, BusinessEntity, DataElementDefinition, ListLastInfo)}
     */
    @Deprecated
    protected final void createList_MtrReadPrevList(ItemList<DataElement> itemList,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {

    }

    /**
     * Adds nothing to the save of this list.
     */
    protected void saveList_MtrReadPrevList(DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {

    }

    /**
     * Hooks for the billed list. Only copyList_billed and copyEntity_billed contain code.
     */
    protected void afterPopulateList_billed(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {

    }

    /**
     * Copies the billed rows through privateCopyList, with the owners and parent id fields passed
     * in unchanged.
     */
    protected void copyList_billed(BusinessEntity originalOwner,
            BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Receives each billed element after it has been populated.
     */
    protected void afterPopulateElement_billed(DataElement targetElement,
            BusinessEntity sourceEntity) {

    }

    /**
     * Receives the changed DTO and the original entity for a billed row.
     */
    protected void beforeChangeElement_billed(DataElement sourceElement,
            DataTransferObject changedDto, BusinessEntity originalEntity) {

    }

    /**
     * Receives the DTO for a new billed row and leaves it unchanged.
     */
    protected void beforeAddElement_billed(DataElement sourceElement,
            DataTransferObject newDto) {

    }

    /**
     * Called once a billed entity has been updated.
     */
    protected void afterChangeElement_billed(DataElement sourceElement,
            BusinessEntity targetEntity) {

    }

    /**
     * Called once a billed entity has been created.
     */
    protected void afterAddElement_billed(DataElement sourceElement,
            BusinessEntity targetEntity) {

    }

    /**
     * Copies one billed entity. The result of privateCopyEntity is cast to E without a runtime
     * check.
     */
    protected <E extends BusinessEntity> E copyEntity_billed(E original,
            Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition) {
        return (E) this.privateCopyEntity(original, newIdFields, newId,
                childDefinition);
    }

    /**
     * Receives the id of the billed row to be deleted.
     */
    protected void aboutToDeleteElement_billed(DataElement sourceElement,
            EntityId targetId) {

    }

    /**
     * Adds no bindings to the billed list's query.
     */
    protected void bindListQuery_billed(BindableQuery query,
            BusinessEntity parentEntity) {

    }

    /**
     * The five-argument form that createList calls for "billed".
     */
    protected void createList_billed(ItemList<DataElement> itemList,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {

    }

    /**
     * @deprecated {@link #createList_billed(ItemList, DataElement, BusinessEntity, DataElementDefinition, ListLastInfo)}
     */
    @Deprecated
    protected final void createList_billed(ItemList<DataElement> itemList,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {

    }

    /**
     * Does nothing further when the billed list is saved.
     */
    protected void saveList_billed(DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {

    }

    /**
     * Hooks for the chargeType list, empty apart from the two copy hooks.
     */
    protected void afterPopulateList_chargeType(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {

    }

    /**
     * Copies the chargeType rows through privateCopyList, as the other three lists do.
     */
    protected void copyList_chargeType(BusinessEntity originalOwner,
            BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Receives each chargeType element after it has been populated.
     */
    protected void afterPopulateElement_chargeType(DataElement targetElement,
            BusinessEntity sourceEntity) {

    }

    /**
     * Receives the changed DTO and the prior entity for a chargeType row.
     */
    protected void beforeChangeElement_chargeType(DataElement sourceElement,
            DataTransferObject changedDto, BusinessEntity originalEntity) {

    }

    /**
     * Receives the DTO for a new chargeType row and leaves it unchanged.
     */
    protected void beforeAddElement_chargeType(DataElement sourceElement,
            DataTransferObject newDto) {

    }

    /**
     * Called once a chargeType entity has been updated.
     */
    protected void afterChangeElement_chargeType(DataElement sourceElement,
            BusinessEntity targetEntity) {

    }

    /**
     * Called once a chargeType entity has been created.
     */
    protected void afterAddElement_chargeType(DataElement sourceElement,
            BusinessEntity targetEntity) {

    }

    /**
     * Copies one chargeType entity through privateCopyEntity.
     */
    protected <E extends BusinessEntity> E copyEntity_chargeType(E original,
            Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition) {
        // Unchecked cast to E: a wrong runtime type shows up only in the caller, as a
        // ClassCastException.
        return (E) this.privateCopyEntity(original, newIdFields, newId,
                childDefinition);
    }

    /**
     * Receives only the id of the chargeType row to be deleted.
     */
    protected void aboutToDeleteElement_chargeType(DataElement sourceElement,
            EntityId targetId) {

    }

    /**
     * Adds no bindings to the chargeType list's query.
     */
    protected void bindListQuery_chargeType(BindableQuery query,
            BusinessEntity parentEntity) {

    }

    /**
     * The five-argument form that createList calls for "chargeType". The four-argument overload
     * below is final and empty.
     */
    protected void createList_chargeType(ItemList<DataElement> itemList,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {

    }

    /**
     * @deprecated {@link #createList_chargeType(ItemList, DataElement, BusinessEntity, DataElementDefinition, ListLastInfo)}
     */
    @Deprecated
    protected final void createList_chargeType(ItemList<DataElement> itemList,
            DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {

    }

    /**
     * Adds nothing to the save of the chargeType list.
     */
    protected void saveList_chargeType(DataElement sourceParentElement,
            BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {

    }
}
