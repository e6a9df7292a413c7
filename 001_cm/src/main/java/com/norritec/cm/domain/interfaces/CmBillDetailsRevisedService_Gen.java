/*
 * Describes the data layout of a bill-details query page and routes per-list processing events to
 * per-list hook methods. STRUCTURE holds typed field constants that name each root value, the two
 * header keys and the fields of three child lists: current reads, previous reads and billed units.
 * Each final dispatcher compares the incoming list name with the three list-name literals and
 * calls the hook with the same suffix. Names that match none of them are passed to invalidList.
 * Most hooks are empty overridable no-ops; the copyList and copyEntity hooks delegate to inherited
 * private copy helpers.
 */
package com.norritec.cm.domain.interfaces;

/**
 * The class has no access modifier, so only code in this package can extend it, and it is
 * abstract, so a concrete subclass supplies the real page behaviour by overriding the suffixed
 * hooks below.
 */
abstract class CmBillDetailsRevisedService_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance
{
    /**
     * Holds no constants; interface fields are implicitly public static final, so any default
     * added here is shared by every user of the type.
     */
    public interface DEFAULTS 
    {
    }

    /**
     * Every constant in this interface and its nested interfaces is implicitly public static
     * final. Each one pairs a field name string with a typed field object, and the string must
     * match the service field name exactly, including case, or reads and writes by that constant
     * address a different field.
     */
    public interface STRUCTURE
    {
        // Simple fields at the root level
        com.norritec.base.support.service.constants.StringField ACCT_ID = new com.norritec.base.support.service.constants.StringField("ACCT_ID");
        com.norritec.base.support.service.constants.StringField ADDRESS = new com.norritec.base.support.service.constants.StringField("ADDRESS");
        com.norritec.base.support.service.constants.StringField ADHOC_CHAR_VAL = new com.norritec.base.support.service.constants.StringField("ADHOC_CHAR_VAL");
        com.norritec.base.support.service.constants.StringField AGENT_ID = new com.norritec.base.support.service.constants.StringField("AGENT_ID");
        /**
         * Declared as a BigDecimalField, so this value is handled as a decimal number rather than
         * as a date, whatever its name suggests.
         */
        com.norritec.base.support.service.constants.BigDecimalField AMTDUEDT = new com.norritec.base.support.service.constants.BigDecimalField("AMTDUEDT");
        com.norritec.base.support.service.constants.StringField ARREARS_AMOUNT_LBL = new com.norritec.base.support.service.constants.StringField("ARREARS_AMOUNT_LBL");
        /**
         * MoneyField, unlike the BigDecimalField entries, types the value as a money amount;
         * BILL_AMT, CHARGE_AMT, PAY_AMT and the other amount fields use the same wrapper.
         */
        com.norritec.base.support.service.constants.MoneyField ARREAR_LAST_BILL = new com.norritec.base.support.service.constants.MoneyField("ARREAR_LAST_BILL");
        com.norritec.base.support.service.constants.BigDecimalField ASSESSED_UNITS = new com.norritec.base.support.service.constants.BigDecimalField("ASSESSED_UNITS");
        com.norritec.base.support.service.constants.BigDecimalField ASSESSED_UNITS_KVAH = new com.norritec.base.support.service.constants.BigDecimalField("ASSESSED_UNITS_KVAH");
        com.norritec.base.support.service.constants.BigDecimalField BILLED_UNITS = new com.norritec.base.support.service.constants.BigDecimalField("BILLED_UNITS");
        com.norritec.base.support.service.constants.MoneyField BILL_AMT = new com.norritec.base.support.service.constants.MoneyField("BILL_AMT");
        com.norritec.base.support.service.constants.StringField BILL_ID = new com.norritec.base.support.service.constants.StringField("BILL_ID");
        /**
         * A LookupField takes two type parameters naming lookup classes; here both are
         * BillStatusLookup, so the stored flag is read as a value of that lookup.
         */
        com.norritec.base.support.service.constants.layout001.LookupField<com.norritec.ccb.api.lookup.BillStatusLookup, com.norritec.ccb.api.lookup.BillStatusLookup> BILL_STAT_FLG = new com.norritec.base.support.service.constants.layout001.LookupField<com.norritec.ccb.api.lookup.BillStatusLookup, com.norritec.ccb.api.lookup.BillStatusLookup>("BILL_STAT_FLG");
        com.norritec.base.support.service.constants.StringField BOOKNO = new com.norritec.base.support.service.constants.StringField("BOOKNO");
        com.norritec.base.support.service.constants.MoneyField CHARGE_AMT = new com.norritec.base.support.service.constants.MoneyField("CHARGE_AMT");
        com.norritec.base.support.service.constants.StringField CHAR_FLD1 = new com.norritec.base.support.service.constants.StringField("CHAR_FLD1");
        com.norritec.base.support.service.constants.StringField CHAR_FLD2 = new com.norritec.base.support.service.constants.StringField("CHAR_FLD2");
        com.norritec.base.support.service.constants.StringField CHAR_FLD3 = new com.norritec.base.support.service.constants.StringField("CHAR_FLD3");
        com.norritec.base.support.service.constants.StringField CHAR_FLD4 = new com.norritec.base.support.service.constants.StringField("CHAR_FLD4");
        com.norritec.base.support.service.constants.StringField CHAR_VAL = new com.norritec.base.support.service.constants.StringField("CHAR_VAL");
        com.norritec.base.support.service.constants.StringField CHAR_VALUE = new com.norritec.base.support.service.constants.StringField("CHAR_VALUE");
        com.norritec.base.support.service.constants.BigDecimalField CHEK_AMT = new com.norritec.base.support.service.constants.BigDecimalField("CHEK_AMT");
        com.norritec.base.support.service.constants.MoneyField CMLAST_PAY_AMT = new com.norritec.base.support.service.constants.MoneyField("CMLAST_PAY_AMT");
        /**
         * Both type parameters are the ServiceStatusFlagLookup from the cm lookup package, unlike
         * BILL_STAT_FLG, which uses a lookup from the ccb package.
         */
        com.norritec.base.support.service.constants.layout001.LookupField<com.norritec.cm.api.lookup.ServiceStatusFlagLookup, com.norritec.cm.api.lookup.ServiceStatusFlagLookup> CM_SER_STAT_FLG = new com.norritec.base.support.service.constants.layout001.LookupField<com.norritec.cm.api.lookup.ServiceStatusFlagLookup, com.norritec.cm.api.lookup.ServiceStatusFlagLookup>("CM_SER_STAT_FLG");
        /**
         * DateTimeField carries a date with a time part, while DUE_DT, PAY_DT and STOP_DT below
         * are DateFields that carry a date only.
         */
        com.norritec.base.support.service.constants.DateTimeField COMPLETE_DTTM = new com.norritec.base.support.service.constants.DateTimeField("COMPLETE_DTTM");
        com.norritec.base.support.service.constants.MoneyField CR_THR_AMT = new com.norritec.base.support.service.constants.MoneyField("CR_THR_AMT");
        com.norritec.base.support.service.constants.MoneyField DEMAND_CHG_AMT = new com.norritec.base.support.service.constants.MoneyField("DEMAND_CHG_AMT");
        com.norritec.base.support.service.constants.StringField DESCR = new com.norritec.base.support.service.constants.StringField("DESCR");
        com.norritec.base.support.service.constants.MoneyField DFLT_AMT = new com.norritec.base.support.service.constants.MoneyField("DFLT_AMT");
        com.norritec.base.support.service.constants.StringField DISCOM = new com.norritec.base.support.service.constants.StringField("DISCOM");
        com.norritec.base.support.service.constants.StringField DIVCODE = new com.norritec.base.support.service.constants.StringField("DIVCODE");
        com.norritec.base.support.service.constants.StringField DIVNAME = new com.norritec.base.support.service.constants.StringField("DIVNAME");
        /**
         * Typed as a plain StringField, so any value placed here is handled as text, not as a
         * date.
         */
        com.norritec.base.support.service.constants.StringField DT = new com.norritec.base.support.service.constants.StringField("DT");
        com.norritec.base.support.service.constants.DateField DUE_DT = new com.norritec.base.support.service.constants.DateField("DUE_DT");
        com.norritec.base.support.service.constants.MoneyField ENERGY_CHG_AMT = new com.norritec.base.support.service.constants.MoneyField("ENERGY_CHG_AMT");
        com.norritec.base.support.service.constants.StringField ENTITY_NAME = new com.norritec.base.support.service.constants.StringField("ENTITY_NAME");
        /**
         * LPC_AMOUNT and LPC_AMT are two distinct fields with different names and types, a
         * BigDecimalField and a MoneyField, so code that reads one does not see a value written to
         * the other.
         */
        com.norritec.base.support.service.constants.BigDecimalField LPC_AMOUNT = new com.norritec.base.support.service.constants.BigDecimalField("LPC_AMOUNT");
        com.norritec.base.support.service.constants.MoneyField LPC_AMT = new com.norritec.base.support.service.constants.MoneyField("LPC_AMT");
        com.norritec.base.support.service.constants.StringField MAX_DEMAND = new com.norritec.base.support.service.constants.StringField("MAX_DEMAND");
        com.norritec.base.support.service.constants.StringField MR_REM = new com.norritec.base.support.service.constants.StringField("MR_REM");
        /**
         * The two lookup type parameters come from different packages: the first is the ccb
         * MeterStatusLookup and the second the cm MeterStatusLookup.
         */
        com.norritec.base.support.service.constants.layout001.LookupField<com.norritec.ccb.api.lookup.MeterStatusLookup, com.norritec.cm.api.lookup.MeterStatusLookup> MTR_STATUS_FLG = new com.norritec.base.support.service.constants.layout001.LookupField<com.norritec.ccb.api.lookup.MeterStatusLookup, com.norritec.cm.api.lookup.MeterStatusLookup>("MTR_STATUS_FLG");
        /**
         * BigIntegerField types the value as an integer count with no fractional part, unlike the
         * BigDecimalField unit values.
         */
        com.norritec.base.support.service.constants.BigIntegerField NO_OF_MONTHS = new com.norritec.base.support.service.constants.BigIntegerField("NO_OF_MONTHS");
        com.norritec.base.support.service.constants.MoneyField OTHER_AMT = new com.norritec.base.support.service.constants.MoneyField("OTHER_AMT");
        com.norritec.base.support.service.constants.MoneyField OTHER_BSEG_AMT = new com.norritec.base.support.service.constants.MoneyField("OTHER_BSEG_AMT");
        com.norritec.base.support.service.constants.MoneyField OTH_CR_AMT = new com.norritec.base.support.service.constants.MoneyField("OTH_CR_AMT");
        com.norritec.base.support.service.constants.MoneyField PAY_AMT = new com.norritec.base.support.service.constants.MoneyField("PAY_AMT");
        com.norritec.base.support.service.constants.DateField PAY_DT = new com.norritec.base.support.service.constants.DateField("PAY_DT");
        com.norritec.base.support.service.constants.MoneyField PENALTY_AMT = new com.norritec.base.support.service.constants.MoneyField("PENALTY_AMT");
        com.norritec.base.support.service.constants.MoneyField PENALTY_PF_AMT = new com.norritec.base.support.service.constants.MoneyField("PENALTY_PF_AMT");
        com.norritec.base.support.service.constants.StringField PERIOD_DESCR = new com.norritec.base.support.service.constants.StringField("PERIOD_DESCR");
        com.norritec.base.support.service.constants.StringField PER_ID_NBR = new com.norritec.base.support.service.constants.StringField("PER_ID_NBR");
        com.norritec.base.support.service.constants.MoneyField REBATE_AMT = new com.norritec.base.support.service.constants.MoneyField("REBATE_AMT");
        /**
         * Held as a StringField, so this value is text and not a number; arithmetic on it needs an
         * explicit conversion.
         */
        com.norritec.base.support.service.constants.StringField SANCLOAD = new com.norritec.base.support.service.constants.StringField("SANCLOAD");
        com.norritec.base.support.service.constants.StringField SDO = new com.norritec.base.support.service.constants.StringField("SDO");
        com.norritec.base.support.service.constants.StringField SERIAL_NBR = new com.norritec.base.support.service.constants.StringField("SERIAL_NBR");
        com.norritec.base.support.service.constants.DateField STOP_DT = new com.norritec.base.support.service.constants.DateField("STOP_DT");
        
        /**
         * Header fields are declared with StringHeaderField rather than StringField, which keeps
         * them apart from the root-level values of the same name.
         */
        interface HEADER
        {
            // Simple fields
            com.norritec.base.support.service.constants.StringHeaderField BILL_ID = new com.norritec.base.support.service.constants.StringHeaderField("BILL_ID");
            /**
             * MTR_CONFIG_ID exists only in the header; no root or list constant carries this name.
             */
            com.norritec.base.support.service.constants.StringHeaderField MTR_CONFIG_ID = new com.norritec.base.support.service.constants.StringHeaderField("MTR_CONFIG_ID");
        }

        /**
         * Each list_ interface bundles a name constant with the scalar fields of one row of that
         * list. The string passed to its ServiceListConstant must equal the literal tested in
         * every dispatcher below, or the dispatchers send that list to invalidList.
         */
        interface list_CURR_READ_DETAILS
        {
            // List name
            com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("CURR_READ_DETAILS");
            // Scalar fields
            com.norritec.base.support.service.constants.DateTimeField READING_DTTM = new com.norritec.base.support.service.constants.DateTimeField("READING_DTTM");
            /**
             * BigIntegerField, so the sequence is a whole number.
             */
            com.norritec.base.support.service.constants.BigIntegerField READ_SEQ = new com.norritec.base.support.service.constants.BigIntegerField("READ_SEQ");
            /**
             * Both lookup type parameters are ReadTypeLookup from the ccb package, so the flag is
             * read against that lookup.
             */
            com.norritec.base.support.service.constants.layout001.LookupField<com.norritec.ccb.api.lookup.ReadTypeLookup, com.norritec.ccb.api.lookup.ReadTypeLookup> READ_TYPE_FLG = new com.norritec.base.support.service.constants.layout001.LookupField<com.norritec.ccb.api.lookup.ReadTypeLookup, com.norritec.ccb.api.lookup.ReadTypeLookup>("READ_TYPE_FLG");
            com.norritec.base.support.service.constants.StringField REG_ID = new com.norritec.base.support.service.constants.StringField("REG_ID");
            /**
             * The reading is a BigDecimalField, so fractional register values keep their decimal
             * places.
             */
            com.norritec.base.support.service.constants.BigDecimalField REG_READING = new com.norritec.base.support.service.constants.BigDecimalField("REG_READING");
            com.norritec.base.support.service.constants.StringField TOU_CD = new com.norritec.base.support.service.constants.StringField("TOU_CD");
            /**
             * Current-read rows and billed-unit rows name their unit field UOM_CD, while
             * previous-read rows use UOM; code shared across lists must use the constant of the
             * list it reads.
             */
            com.norritec.base.support.service.constants.StringField UOM_CD = new com.norritec.base.support.service.constants.StringField("UOM_CD");
        }
        /**
         * This list declares only three row fields, so a previous-read row has no REG_READING,
         * READ_SEQ or READ_TYPE_FLG constant.
         */
        interface list_PREV_READ_DETAILS
        {
            // List name
            com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("PREV_READ_DETAILS");
            // Scalar fields
            com.norritec.base.support.service.constants.DateTimeField READING_DTTM = new com.norritec.base.support.service.constants.DateTimeField("READING_DTTM");
            /**
             * The label is a StringField, so a previous-read row carries its reading value as text
             * here.
             */
            com.norritec.base.support.service.constants.StringField READING_LBL = new com.norritec.base.support.service.constants.StringField("READING_LBL");
            /**
             * Named UOM, not UOM_CD as in the other two lists, so the field name written into the
             * row differs.
             */
            com.norritec.base.support.service.constants.StringField UOM = new com.norritec.base.support.service.constants.StringField("UOM");
        }
        /**
         * Unlike the two upper-case list names, this name is camelCase; the dispatchers compare it
         * case-sensitively, so "BILLEDUNITSDETAILS" would not match and would reach invalidList.
         */
        interface list_billedUnitsDetails
        {
            // List name
            com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("billedUnitsDetails");
            // Scalar fields
            com.norritec.base.support.service.constants.BigDecimalField BILLED_UNITS = new com.norritec.base.support.service.constants.BigDecimalField("BILLED_UNITS");
            /**
             * Same field name as in the current-read list, but declared separately; the two
             * constants are distinct objects.
             */
            com.norritec.base.support.service.constants.StringField UOM_CD = new com.norritec.base.support.service.constants.StringField("UOM_CD");
        }
    }
    
    /**
     * Every dispatcher below uses the same pattern: the literal is the receiver of equals, so a
     * null listName gives false in each test and reaches invalidList instead of throwing
     * NullPointerException. The early return after each matched hook keeps a matched list from
     * also reaching invalidList.
     */
    protected final void afterPopulateElement(com.norritec.base.api.service.DataElement targetElement, String listName, com.norritec.base.api.BusinessEntity sourceEntity)
    {
        // The literals repeat the list name strings given in STRUCTURE; a rename must change both,
        // and all the dispatchers, or the list falls through.
        if ("CURR_READ_DETAILS".equals(listName))
        {
            afterPopulateElement_CURR_READ_DETAILS(targetElement, sourceEntity);
            return;
        }
        if ("PREV_READ_DETAILS".equals(listName))
        {
            afterPopulateElement_PREV_READ_DETAILS(targetElement, sourceEntity);
            return;
        }
        if ("billedUnitsDetails".equals(listName))
        {
            afterPopulateElement_billedUnitsDetails(targetElement, sourceEntity);
            return;
        }
        // Reached for null or any name other than the three listed, including a known name spelled
        // in a different case.
        invalidList(listName);
    }
    
    /**
     * Passes changedDto and originalEntity to the hook unchanged, in that order; the list name is
     * consumed here and is not passed to the suffixed hook.
     */
    protected final void beforeChangeElement(com.norritec.base.api.service.DataElement sourceElement, String listName, com.norritec.base.api.DataTransferObject changedDto, com.norritec.base.api.BusinessEntity originalEntity)
    {
        if ("CURR_READ_DETAILS".equals(listName))
        {
            beforeChangeElement_CURR_READ_DETAILS(sourceElement, changedDto, originalEntity);
            return;
        }
        if ("PREV_READ_DETAILS".equals(listName))
        {
            beforeChangeElement_PREV_READ_DETAILS(sourceElement, changedDto, originalEntity);
            return;
        }
        if ("billedUnitsDetails".equals(listName))
        {
            beforeChangeElement_billedUnitsDetails(sourceElement, changedDto, originalEntity);
            return;
        }
        invalidList(listName);
    }
    
    /**
     * Routes a new row to its hook together with newDto; with the empty default hooks nothing in
     * newDto is changed before the add goes on.
     */
    protected final void beforeAddElement(com.norritec.base.api.service.DataElement sourceElement, String listName, com.norritec.base.api.DataTransferObject newDto)
    {
        if ("CURR_READ_DETAILS".equals(listName))
        {
            beforeAddElement_CURR_READ_DETAILS(sourceElement, newDto);
            return;
        }
        if ("PREV_READ_DETAILS".equals(listName))
        {
            beforeAddElement_PREV_READ_DETAILS(sourceElement, newDto);
            return;
        }
        if ("billedUnitsDetails".equals(listName))
        {
            beforeAddElement_billedUnitsDetails(sourceElement, newDto);
            return;
        }
        invalidList(listName);
    }
    
    /**
     * The after-change hooks receive the target entity; the default hooks for all three lists
     * leave it untouched.
     */
    protected final void afterChangeElement(com.norritec.base.api.service.DataElement sourceElement, String listName, com.norritec.base.api.BusinessEntity targetEntity)
    {
        if ("CURR_READ_DETAILS".equals(listName))
        {
            afterChangeElement_CURR_READ_DETAILS(sourceElement, targetEntity);
            return;
        }
        if ("PREV_READ_DETAILS".equals(listName))
        {
            afterChangeElement_PREV_READ_DETAILS(sourceElement, targetEntity);
            return;
        }
        if ("billedUnitsDetails".equals(listName))
        {
            afterChangeElement_billedUnitsDetails(sourceElement, targetEntity);
            return;
        }
        invalidList(listName);
    }
    
    /**
     * Same routing as afterChangeElement, used for rows that were added rather than changed.
     */
    protected final void afterAddElement(com.norritec.base.api.service.DataElement sourceElement, String listName, com.norritec.base.api.BusinessEntity targetEntity)
    {
        if ("CURR_READ_DETAILS".equals(listName))
        {
            afterAddElement_CURR_READ_DETAILS(sourceElement, targetEntity);
            return;
        }
        if ("PREV_READ_DETAILS".equals(listName))
        {
            afterAddElement_PREV_READ_DETAILS(sourceElement, targetEntity);
            return;
        }
        if ("billedUnitsDetails".equals(listName))
        {
            afterAddElement_billedUnitsDetails(sourceElement, targetEntity);
            return;
        }
        invalidList(listName);
    }
    
    /**
     * The delete hook receives only the row and the target id, not an entity, so an override that
     * needs the entity must obtain it from the id.
     */
    protected final void aboutToDeleteElement(com.norritec.base.api.service.DataElement sourceElement, String listName, com.norritec.base.api.datatypes.EntityId targetId)
    {
        if ("CURR_READ_DETAILS".equals(listName))
        {
            aboutToDeleteElement_CURR_READ_DETAILS(sourceElement, targetId);
            return;
        }
        if ("PREV_READ_DETAILS".equals(listName))
        {
            aboutToDeleteElement_PREV_READ_DETAILS(sourceElement, targetId);
            return;
        }
        if ("billedUnitsDetails".equals(listName))
        {
            aboutToDeleteElement_billedUnitsDetails(sourceElement, targetId);
            return;
        }
        invalidList(listName);
    }
    
    /**
     * Takes the list name as the first argument, unlike the element dispatchers, and passes the
     * target list, the source list and the source parent on to the hook.
     */
    protected final void afterPopulateList(String listName, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList, com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent)
    {
        if ("CURR_READ_DETAILS".equals(listName))
        {
            afterPopulateList_CURR_READ_DETAILS(targetList, sourceList, sourceListParent);
            return;
        }
        if ("PREV_READ_DETAILS".equals(listName))
        {
            afterPopulateList_PREV_READ_DETAILS(targetList, sourceList, sourceListParent);
            return;
        }
        if ("billedUnitsDetails".equals(listName))
        {
            afterPopulateList_billedUnitsDetails(targetList, sourceList, sourceListParent);
            return;
        }
        invalidList(listName);
    }
    
    /**
     * An override of a bindListQuery hook can bind values on the query using the parent entity;
     * the empty defaults bind nothing.
     */
    protected final void bindListQuery(String listName, com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity)
    {
        if ("CURR_READ_DETAILS".equals(listName))
        {
            bindListQuery_CURR_READ_DETAILS(query, parentEntity);
            return;
        }
        if ("PREV_READ_DETAILS".equals(listName))
        {
            bindListQuery_PREV_READ_DETAILS(query, parentEntity);
            return;
        }
        if ("billedUnitsDetails".equals(listName))
        {
            bindListQuery_billedUnitsDetails(query, parentEntity);
            return;
        }
        invalidList(listName);
    }
    
    /**
     * Unlike most dispatchers, the default hooks here do work: each one delegates to the inherited
     * privateCopyList, so overriding a hook replaces that default copy for that list.
     */
    protected final void copyList(com.norritec.base.api.BusinessEntity originalOwner, com.norritec.base.api.BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef, String listName)
    {
        if ("CURR_READ_DETAILS".equals(listName))
        {
            copyList_CURR_READ_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        if ("PREV_READ_DETAILS".equals(listName))
        {
            copyList_PREV_READ_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        if ("billedUnitsDetails".equals(listName))
        {
            copyList_billedUnitsDetails(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        invalidList(listName);
    }
    
    /**
     * Generic in E, so the returned copy has the same static type as the original that was passed
     * in.
     */
    protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(E original, java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition, String listName)
    {
        if ("CURR_READ_DETAILS".equals(listName))
        {
            // Each branch returns directly, so the if chain needs no else; the first matching
            // literal decides which hook runs.
            return copyEntity_CURR_READ_DETAILS(original, newIdFields, newId, childDefinition);
        }
        if ("PREV_READ_DETAILS".equals(listName))
        {
            return copyEntity_PREV_READ_DETAILS(original, newIdFields, newId, childDefinition);
        }
        if ("billedUnitsDetails".equals(listName))
        {
            return copyEntity_billedUnitsDetails(original, newIdFields, newId, childDefinition);
        }
        // Unknown or null list names end here.
        invalidList(listName);
        // Only reached if invalidList returns normally; the method must still return a value of
        // type E, and null is returned in that case.
        return null;
    }
    
    protected final void afterSaveList(String listName, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList, com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity)
    {
        invalidList(listName);
    }
    
    /**
     * Reads the list name from itemList instead of taking it as a parameter, so itemList must not
     * be null. The five-argument hooks it calls receive lastInfo; the four-argument createList
     * overloads are final and empty, so subclasses override the five-argument form.
     */
    protected final void createList(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo)
    {
        // getName is called once and the result reused across all three comparisons.
        String listName = itemList.getName();
        if ("CURR_READ_DETAILS".equals(listName))
        {
            createList_CURR_READ_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
            return;
        }
        if ("PREV_READ_DETAILS".equals(listName))
        {
            createList_PREV_READ_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
            return;
        }
        if ("billedUnitsDetails".equals(listName))
        {
            createList_billedUnitsDetails(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
            return;
        }
        invalidList(listName);
    }
    
    /**
     * Saves route by the listName argument, not by theList's own name, so the two must agree for
     * the matching hook to receive its own list.
     */
    protected final void saveList(String listName, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition childElementDef, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList)
    {
        if ("CURR_READ_DETAILS".equals(listName))
        {
            saveList_CURR_READ_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
            return;
        }
        if ("PREV_READ_DETAILS".equals(listName))
        {
            saveList_PREV_READ_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
            return;
        }
        if ("billedUnitsDetails".equals(listName))
        {
            saveList_billedUnitsDetails(sourceParentElement, sourceParentEntity, childElementDef, theList);
            return;
        }
        invalidList(listName);
    }
    
    
    /**
     * Runs per list after the page fills it; override to adjust the filled rows, for example to
     * reorder them or add derived values. The default leaves targetList as filled.
     */
    protected void afterPopulateList_CURR_READ_DETAILS(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList, com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent)
    {
    }
    
    
    /**
     * Default copy for current-read rows; it hands all four arguments unchanged to
     * privateCopyList.
     */
    protected void copyList_CURR_READ_DETAILS(com.norritec.base.api.BusinessEntity originalOwner, com.norritec.base.api.BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef)
    {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    
    /**
     * Per-row hook after a current-read row is filled from sourceEntity; override to set derived
     * fields on targetElement.
     */
    protected void afterPopulateElement_CURR_READ_DETAILS(com.norritec.base.api.service.DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity)
    {
    }
    
    /**
     * Empty by default, so a change to a current-read row proceeds with changedDto as received.
     */
    protected void beforeChangeElement_CURR_READ_DETAILS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject changedDto, com.norritec.base.api.BusinessEntity originalEntity)
    {
    }
    
    /**
     * Empty by default; an override can set values on newDto before a current-read row is added.
     */
    protected void beforeAddElement_CURR_READ_DETAILS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject newDto)
    {
    }
    
    /**
     * Default does nothing after a current-read row is changed.
     */
    protected void afterChangeElement_CURR_READ_DETAILS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity)
    {
    }
    
    /**
     * Default does nothing after a current-read row is added.
     */
    protected void afterAddElement_CURR_READ_DETAILS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity)
    {
    }
    
    /**
     * Delegates to privateCopyEntity; the cast to E is unchecked because of erasure, so a
     * mismatched type would only surface where the caller uses the result.
     */
    protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_CURR_READ_DETAILS(E original, java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition)
    {
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    /**
     * Empty by default, so deleting a current-read row runs no extra step.
     */
    protected void aboutToDeleteElement_CURR_READ_DETAILS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.datatypes.EntityId targetId)
    {
    }
    
    /**
     * No values are bound by default for the current-read query.
     */
    protected void bindListQuery_CURR_READ_DETAILS(com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity)
    {
    }
    
    
    // This method is no longer used
    @Deprecated
    protected final void createList_CURR_READ_DETAILS(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef)
    {
    }

    /**
     * Five-argument form that createList calls; empty, so by default no current-read items are
     * built here.
     */
    protected void createList_CURR_READ_DETAILS(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo)
    {
    }
    
    /**
     * Empty by default, so saveList does nothing further for current-read rows.
     */
    protected void saveList_CURR_READ_DETAILS(com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition childElementDef, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList)
    {
    }
    
    
    /**
     * Previous-read counterpart of the list-level populate hook; empty, so rows stay as filled.
     */
    protected void afterPopulateList_PREV_READ_DETAILS(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList, com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent)
    {
    }
    
    
    /**
     * Default copy for previous-read rows, delegating unchanged to privateCopyList like the other
     * two lists.
     */
    protected void copyList_PREV_READ_DETAILS(com.norritec.base.api.BusinessEntity originalOwner, com.norritec.base.api.BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef)
    {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    
    /**
     * Empty by default; override to set derived values on each previous-read element after it is
     * filled.
     */
    protected void afterPopulateElement_PREV_READ_DETAILS(com.norritec.base.api.service.DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity)
    {
    }
    
    /**
     * No default checks or changes before a previous-read row is changed.
     */
    protected void beforeChangeElement_PREV_READ_DETAILS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject changedDto, com.norritec.base.api.BusinessEntity originalEntity)
    {
    }
    
    /**
     * Empty by default, so newDto for a previous-read row passes through unchanged.
     */
    protected void beforeAddElement_PREV_READ_DETAILS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject newDto)
    {
    }
    
    /**
     * Default does nothing after a previous-read row is changed.
     */
    protected void afterChangeElement_PREV_READ_DETAILS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity)
    {
    }
    
    /**
     * Default does nothing after a previous-read row is added.
     */
    protected void afterAddElement_PREV_READ_DETAILS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity)
    {
    }
    
    /**
     * Same delegation and unchecked cast as the current-read version.
     */
    protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_PREV_READ_DETAILS(E original, java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition)
    {
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    /**
     * Empty by default, so deleting a previous-read row runs no extra step.
     */
    protected void aboutToDeleteElement_PREV_READ_DETAILS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.datatypes.EntityId targetId)
    {
    }
    
    /**
     * No values are bound by default for the previous-read query.
     */
    protected void bindListQuery_PREV_READ_DETAILS(com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity)
    {
    }
    
    
    // This method is no longer used
    @Deprecated
    protected final void createList_PREV_READ_DETAILS(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef)
    {
    }

    /**
     * Empty five-argument create hook for previous-read rows; this is the overload createList
     * calls.
     */
    protected void createList_PREV_READ_DETAILS(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo)
    {
    }
    
    /**
     * Empty by default, so saveList does nothing further for previous-read rows.
     */
    protected void saveList_PREV_READ_DETAILS(com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition childElementDef, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList)
    {
    }
    
    
    /**
     * Billed-units counterpart of the list-level populate hook; the default leaves the list as
     * filled.
     */
    protected void afterPopulateList_billedUnitsDetails(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList, com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent)
    {
    }
    
    
    /**
     * Default copy for billed-units rows, delegating unchanged to privateCopyList.
     */
    protected void copyList_billedUnitsDetails(com.norritec.base.api.BusinessEntity originalOwner, com.norritec.base.api.BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef)
    {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    
    /**
     * Empty by default; override to fill derived values such as a unit code on each billed-units
     * element.
     */
    protected void afterPopulateElement_billedUnitsDetails(com.norritec.base.api.service.DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity)
    {
    }
    
    /**
     * No default checks or changes before a billed-units row is changed.
     */
    protected void beforeChangeElement_billedUnitsDetails(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject changedDto, com.norritec.base.api.BusinessEntity originalEntity)
    {
    }
    
    /**
     * Empty by default, so newDto for a billed-units row passes through unchanged.
     */
    protected void beforeAddElement_billedUnitsDetails(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject newDto)
    {
    }
    
    /**
     * Default does nothing after a billed-units row is changed.
     */
    protected void afterChangeElement_billedUnitsDetails(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity)
    {
    }
    
    /**
     * Default does nothing after a billed-units row is added.
     */
    protected void afterAddElement_billedUnitsDetails(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity)
    {
    }
    
    /**
     * Same delegation to privateCopyEntity and unchecked cast to E as the other two lists.
     */
    protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_billedUnitsDetails(E original, java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition)
    {
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    /**
     * Empty by default, so deleting a billed-units row runs no extra step.
     */
    protected void aboutToDeleteElement_billedUnitsDetails(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.datatypes.EntityId targetId)
    {
    }
    
    /**
     * No values are bound by default for the billed-units query.
     */
    protected void bindListQuery_billedUnitsDetails(com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity)
    {
    }
    
    
    // This method is no longer used
    @Deprecated
    protected final void createList_billedUnitsDetails(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef)
    {
    }

    /**
     * The five-argument create hook for billed units, which createList calls; empty by default, so
     * it builds no items here.
     */
    protected void createList_billedUnitsDetails(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo)
    {
    }
    
    /**
     * Empty by default, so saveList does nothing further for billed-units rows.
     */
    protected void saveList_billedUnitsDetails(com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition childElementDef, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList)
    {
    }
    
}
