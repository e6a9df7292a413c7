package com.norritec.cm.domain.interfaces;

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
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.cm.api.lookup.ServiceStatusFlagLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Concrete pages extend this class and change behaviour only through the protected per-list hooks
 * below. The dispatch methods are final, so the mapping from a list name to its hooks cannot be
 * overridden.
 */
abstract class CmBillInfoForMOBServiceRevised_Gen extends QueryPageMaintenance {

	/**
	 * This is internal interface, lists all the fields available in the QUERY PAGE MAINTENANCE Object.
	 */
	public static interface STRUCTURE {

		/**
		 * This is internal interface, lists all the list code of Information available in the QUERY PAGE MAINTENANCE Object.
		 */
		public static interface list_billedUnitsDetails {
			/**
			 * This list name is in mixed case while the other two lists use upper case. Every
			 * dispatcher below compares against this exact spelling.
			 */
			public static final ServiceListConstant name         = new ServiceListConstant("billedUnitsDetails");
			/**
			 * The same element name, BILLED_UNITS, also exists at the top level of STRUCTURE. The
			 * two are separate constants, one for the list row and one for the page, and are told
			 * apart only by the interface that holds them.
			 */
			public static final BigDecimalField     BILLED_UNITS = new BigDecimalField("BILLED_UNITS");
			/**
			 * UOM_CD is declared again in list_CURR_READ_DETAILS. Each list interface scopes its
			 * own constants, so the two do not clash.
			 */
			public static final StringField         UOM_CD       = new StringField("UOM_CD");
		}

		/**
		 * This is internal interface, lists all the list code of Information available in the QUERY PAGE MAINTENANCE Object.
		 */
		public static interface list_CURR_READ_DETAILS {
			/**
			 * The name here is the key that the dispatch methods compare against when routing list
			 * hooks.
			 */
			public static final ServiceListConstant     name          = new ServiceListConstant("CURR_READ_DETAILS");
			public static final DateTimeField           READING_DTTM  = new DateTimeField("READING_DTTM");
			/**
			 * The read sequence is a whole number held as a BigIntegerField, so it has no
			 * fractional part, unlike REG_READING.
			 */
			public static final BigIntegerField         READ_SEQ      = new BigIntegerField("READ_SEQ");
			/**
			 * The LookupField is built with a raw constructor and assigned to a parameterised
			 * type. This is an unchecked assignment, and the type arguments are not enforced at
			 * construction.
			 */
			public static final LookupField<ReadTypeLookup, ReadTypeLookup>     READ_TYPE_FLG = new LookupField("READ_TYPE_FLG");
			public static final StringField             REG_ID        = new StringField("REG_ID");
			/**
			 * Register readings are decimal values, whereas READ_SEQ is a whole number.
			 */
			public static final BigDecimalField         REG_READING   = new BigDecimalField("REG_READING");
			public static final StringField             TOU_CD        = new StringField("TOU_CD");
			public static final StringField             UOM_CD        = new StringField("UOM_CD");
		}

		/**
		 * This is internal interface, lists all the list code of Information available in the QUERY PAGE MAINTENANCE Object.
		 */
		public static interface list_PREV_READ_DETAILS {
			/**
			 * The previous-read list has its own, smaller field set: a label and a plain UOM
			 * string instead of the register, type and sequence fields of the current-read list.
			 */
			public static final ServiceListConstant     name          = new ServiceListConstant("PREV_READ_DETAILS");
			public static final DateTimeField           READING_DTTM  = new DateTimeField("READING_DTTM");
			/**
			 * This is a text field rather than a number, so any reading shown for previous reads
			 * reaches the page as a string.
			 */
			public static final StringField             READING_LBL   = new StringField("READING_LBL");
			/**
			 * Here the element is named UOM, not UOM_CD as in the other two lists. Code that reads
			 * a unit of measure must use the name that belongs to the list it is handling.
			 */
			public static final StringField             UOM           = new StringField("UOM");
		}

		/**
		 * Top-level page fields are kept in ASCII order of their element names. For that reason
		 * HEADER sits between FC_ARREAR and LPC_AMOUNT, and UDDD_FLD_10 comes before UDDD_FLD_2.
		 */
		public static final StringField          ACCT_ID                   = new StringField("ACCT_ID");
		public static final StringField          ADDRESS                   = new StringField("ADDRESS");

		public static final StringField          ADHOC_CHAR_VAL            = new StringField("ADHOC_CHAR_VAL");
		public static final StringField          AGENT_ID                  = new StringField("AGENT_ID");
		public static final BigDecimalField      AMTDUEDT                  = new BigDecimalField("AMTDUEDT");
		public static final StringField          ARREARS_AMOUNT_LBL        = new StringField("ARREARS_AMOUNT_LBL");
		/**
		 * This is a MoneyField, while ED_ARREAR and FC_ARREAR are BigDecimalFields. The arrear
		 * values therefore reach the page with different types.
		 */
		public static final MoneyField           ARREAR_LAST_BILL          = new MoneyField("ARREAR_LAST_BILL");
		public static final BigDecimalField      ASSESSED_UNITS            = new BigDecimalField("ASSESSED_UNITS");
		public static final BigDecimalField      ASSESSED_UNITS_KVAH       = new BigDecimalField("ASSESSED_UNITS_KVAH");
		/**
		 * This page-level element shares its name with the field in list_billedUnitsDetails but is
		 * a separate constant.
		 */
		public static final BigDecimalField      BILLED_UNITS              = new BigDecimalField("BILLED_UNITS");
		public static final MoneyField           BILL_AMT                  = new MoneyField("BILL_AMT");
		/**
		 * A header field named BILL_ID also exists in STRUCTURE.HEADER. This constant is the body
		 * element, and HEADER.BILL_ID is the header element of the same name.
		 */
		public static final StringField          BILL_ID                   = new StringField("BILL_ID");
		public static final LookupField<BillStatusLookup, BillStatusLookup>         BILL_STAT_FLG             = new LookupField("BILL_STAT_FLG");
		public static final StringField          BOOKNO                    = new StringField("BOOKNO");
		public static final MoneyField           CHARGE_AMT                = new MoneyField("CHARGE_AMT");
		public static final StringField          CHAR_FLD1                 = new StringField("CHAR_FLD1");
		public static final StringField          CHAR_FLD2                 = new StringField("CHAR_FLD2");
		public static final StringField          CHAR_FLD3                 = new StringField("CHAR_FLD3");
		public static final StringField          CHAR_FLD4                 = new StringField("CHAR_FLD4");
		public static final StringField          CHAR_FLD5                 = new StringField("CHAR_FLD5");
		public static final StringField          CHAR_FLD6                 = new StringField("CHAR_FLD6");
		public static final StringField          CHAR_FLD7                 = new StringField("CHAR_FLD7");
		public static final StringField          CHAR_FLD8                 = new StringField("CHAR_FLD8");
		public static final StringField          CHAR_FLD9                 = new StringField("CHAR_FLD9");
		/**
		 * CHAR_VAL and the next field, CHAR_VALUE, are two distinct element names and must not be
		 * merged.
		 */
		public static final StringField          CHAR_VAL                  = new StringField("CHAR_VAL");
		public static final StringField          CHAR_VALUE                = new StringField("CHAR_VALUE");
		public static final BigDecimalField      CHEK_AMT                  = new BigDecimalField("CHEK_AMT");
		public static final MoneyField           CMLAST_PAY_AMT            = new MoneyField("CMLAST_PAY_AMT");
		/**
		 * This lookup type comes from the cm lookup package, while the bill, read-type and first
		 * meter-status lookups come from the ccb package.
		 */
		public static final LookupField<ServiceStatusFlagLookup, ServiceStatusFlagLookup>         CM_SER_STAT_FLG           = new LookupField("CM_SER_STAT_FLG");
		public static final DateTimeField        COMPLETE_DTTM             = new DateTimeField("COMPLETE_DTTM");
		public static final MoneyField           CR_THR_AMT                = new MoneyField("CR_THR_AMT");
		public static final MoneyField           DEMAND_CHG_AMT            = new MoneyField("DEMAND_CHG_AMT");
		public static final StringField          DESCR                     = new StringField("DESCR");
		public static final MoneyField           DFLT_AMT                  = new MoneyField("DFLT_AMT");
		public static final StringField          DISCOM                    = new StringField("DISCOM");
		public static final StringField          DIVCODE                   = new StringField("DIVCODE");
		public static final StringField          DIVNAME                   = new StringField("DIVNAME");
		public static final StringField          DT                        = new StringField("DT");
		public static final DateField            DUE_DT                    = new DateField("DUE_DT");
		public static final BigDecimalField      ED_ARREAR                 = new BigDecimalField("ED_ARREAR");
		public static final MoneyField           ENERGY_CHG_AMT            = new MoneyField("ENERGY_CHG_AMT");
		public static final StringField          ENTITY_NAME               = new StringField("ENTITY_NAME");
		public static final BigDecimalField      FC_ARREAR                 = new BigDecimalField("FC_ARREAR");
		/**
		 * Header fields are StringHeaderFields kept apart from the body fields. Because BILL_ID
		 * and MTR_CONFIG_ID exist both here and at the top level, each reference must say which of
		 * the two it means.
		 */
		public static interface HEADER {
			/**
			 * ACCT_ID_SRCH exists only as a header field, while the body carries ACCT_ID.
			 */
			public static final StringHeaderField ACCT_ID_SRCH              = new StringHeaderField("ACCT_ID_SRCH");
			public static final StringHeaderField BILL_ID                   = new StringHeaderField("BILL_ID");
			public static final StringHeaderField MTR_CONFIG_ID             = new StringHeaderField("MTR_CONFIG_ID");
			/**
			 * PER_ID_NBR2 is header-only; the body carries PER_ID_NBR.
			 */
			public static final StringHeaderField PER_ID_NBR2               = new StringHeaderField("PER_ID_NBR2");
			/**
			 * SERIALNUMBER is the header spelling, while the body element is SERIAL_NBR. The names
			 * differ, so they do not map onto each other by name.
			 */
			public static final StringHeaderField SERIALNUMBER              = new StringHeaderField("SERIALNUMBER");
		}
		/**
		 * LPC_AMOUNT is a BigDecimalField and the next field, LPC_AMT, is a MoneyField. They are
		 * two elements with different types, not aliases.
		 */
		public static final BigDecimalField      LPC_AMOUNT                = new BigDecimalField("LPC_AMOUNT");
		public static final MoneyField           LPC_AMT                   = new MoneyField("LPC_AMT");
		public static final StringField          MAX_DEMAND                = new StringField("MAX_DEMAND");
		public static final StringField          MR_REM                    = new StringField("MR_REM");
		/**
		 * This is the body counterpart of HEADER.MTR_CONFIG_ID.
		 */
		public static final StringField          MTR_CONFIG_ID             = new StringField("MTR_CONFIG_ID");
		/**
		 * The first type argument is the imported com.norritec.ccb.api.lookup.MeterStatusLookup,
		 * while the second is the fully qualified com.norritec.cm.api.lookup class of the same simple
		 * name. Changing the import changes only the first argument.
		 */
		public static final LookupField<MeterStatusLookup, com.norritec.cm.api.lookup.MeterStatusLookup>         MTR_STATUS_FLG            = new LookupField("MTR_STATUS_FLG");
		/**
		 * This is a whole-number count held as a BigIntegerField.
		 */
		public static final BigIntegerField      NO_OF_MONTHS              = new BigIntegerField("NO_OF_MONTHS");
		public static final MoneyField           OTHER_AMT                 = new MoneyField("OTHER_AMT");
		public static final MoneyField           OTHER_BSEG_AMT            = new MoneyField("OTHER_BSEG_AMT");
		public static final MoneyField           OTH_CR_AMT                = new MoneyField("OTH_CR_AMT");
		public static final MoneyField           PAY_AMT                   = new MoneyField("PAY_AMT");
		public static final DateField            PAY_DT                    = new DateField("PAY_DT");
		public static final MoneyField           PENALTY_AMT               = new MoneyField("PENALTY_AMT");
		public static final MoneyField           PENALTY_PF_AMT            = new MoneyField("PENALTY_PF_AMT");
		public static final StringField          PERIOD_DESCR              = new StringField("PERIOD_DESCR");
		public static final StringField          PER_ID_NBR                = new StringField("PER_ID_NBR");
		public static final MoneyField           REBATE_AMT                = new MoneyField("REBATE_AMT");
		public static final StringField          SANCLOAD                  = new StringField("SANCLOAD");
		public static final StringField          SDO                       = new StringField("SDO");
		public static final StringField          SERIAL_NBR                = new StringField("SERIAL_NBR");
		public static final DateField            STOP_DT                   = new DateField("STOP_DT");
		/**
		 * The UDDD fields run 1 to 6 and then 10. Their ASCII order places UDDD_FLD_10 right after
		 * UDDD_FLD_1.
		 */
		public static final StringField          UDDD_FLD_1                = new StringField("UDDD_FLD_1");
		public static final StringField          UDDD_FLD_10               = new StringField("UDDD_FLD_10");
		public static final StringField          UDDD_FLD_2                = new StringField("UDDD_FLD_2");
		public static final StringField          UDDD_FLD_3                = new StringField("UDDD_FLD_3");
		public static final StringField          UDDD_FLD_4                = new StringField("UDDD_FLD_4");
		public static final StringField          UDDD_FLD_5                = new StringField("UDDD_FLD_5");
		public static final StringField          UDDD_FLD_6                = new StringField("UDDD_FLD_6");
	}

	/**
	 * This is internal interface, lists all the element codes of Defaults available in the QUERY PAGE MAINTENANCE object.
	 */
	public static interface DEFAULTS {
	}

    /**
     * Each hook is dispatched by list name to the matching per-list method. Any name other than
     * the three lists goes to invalidList.
     */
    @Override
    protected final void bindListQuery(final String listName, final BindableQuery query, final BusinessEntity parentEntity) {
    	// These literals must stay identical to the name constants in
    	// STRUCTURE.list_CURR_READ_DETAILS, list_PREV_READ_DETAILS and list_billedUnitsDetails.
    	// The comparison is case-sensitive, so "billedUnitsDetails" must keep its mixed case. A
    	// renamed constant without a matching literal here sends that list to invalidList. Calling
    	// equals on the literal means a null listName falls through to invalidList instead of
    	// throwing a NullPointerException.
    	if ("CURR_READ_DETAILS".equals(listName)) { bindListQuery_CURR_READ_DETAILS(query, parentEntity); } 
    	else if ("PREV_READ_DETAILS".equals(listName)) { bindListQuery_PREV_READ_DETAILS(query, parentEntity); } 
    	else if ("billedUnitsDetails".equals(listName)) { bindListQuery_billedUnitsDetails(query, parentEntity); } 
    	else { invalidList(listName); }
    }

    /**
     * This runs after a new list element has been added, with the new entity, and is routed by
     * list name like the other hooks.
     */
    @Override
    protected final void afterAddElement(final DataElement sourceElement, final String listName, final BusinessEntity targetEntity) {
    	if ("CURR_READ_DETAILS".equals(listName)) { afterAddElement_CURR_READ_DETAILS(sourceElement, targetEntity); } 
    	else if ("PREV_READ_DETAILS".equals(listName)) { afterAddElement_PREV_READ_DETAILS(sourceElement, targetEntity); } 
    	else if ("billedUnitsDetails".equals(listName)) { afterAddElement_billedUnitsDetails(sourceElement, targetEntity); } 
    	else { invalidList(listName); }
    }

    /**
     * This runs before an add, while newDto can still be changed. It is routed only for the three
     * known lists.
     */
    @Override
    protected final void beforeAddElement(final DataElement sourceElement, final String listName, final DataTransferObject newDto) {
    	if ("CURR_READ_DETAILS".equals(listName)) { beforeAddElement_CURR_READ_DETAILS(sourceElement, newDto); } 
    	else if ("PREV_READ_DETAILS".equals(listName)) { beforeAddElement_PREV_READ_DETAILS(sourceElement, newDto); } 
    	else if ("billedUnitsDetails".equals(listName)) { beforeAddElement_billedUnitsDetails(sourceElement, newDto); } 
    	else { invalidList(listName); }
    }

    /**
     * This runs after an element change has been applied to the entity, and is routed by list
     * name.
     */
    @Override
    protected final void afterChangeElement(final DataElement sourceElement, final String listName, final BusinessEntity targetEntity) {
    	if ("CURR_READ_DETAILS".equals(listName)) { afterChangeElement_CURR_READ_DETAILS(sourceElement, targetEntity); } 
    	else if ("PREV_READ_DETAILS".equals(listName)) { afterChangeElement_PREV_READ_DETAILS(sourceElement, targetEntity); } 
    	else if ("billedUnitsDetails".equals(listName)) { afterChangeElement_billedUnitsDetails(sourceElement, targetEntity); } 
    	else { invalidList(listName); }
    }

    /**
     * This runs before a change is applied. originalEntity is passed on unchanged, including when
     * it is null for a new element.
     */
    @Override
    protected final void beforeChangeElement(final DataElement sourceElement, final String listName, final DataTransferObject changedDto, final BusinessEntity originalEntity) {
    	if ("CURR_READ_DETAILS".equals(listName)) { beforeChangeElement_CURR_READ_DETAILS(sourceElement, changedDto, originalEntity); } 
    	else if ("PREV_READ_DETAILS".equals(listName)) { beforeChangeElement_PREV_READ_DETAILS(sourceElement, changedDto, originalEntity); } 
    	else if ("billedUnitsDetails".equals(listName)) { beforeChangeElement_billedUnitsDetails(sourceElement, changedDto, originalEntity); } 
    	else { invalidList(listName); }
    }

    /**
     * This runs before an element is deleted. The id passed on is the entity id, not the element's
     * own id.
     */
    @Override
    protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName, final EntityId targetId) {
    	if ("CURR_READ_DETAILS".equals(listName)) { aboutToDeleteElement_CURR_READ_DETAILS(sourceElement, targetId); } 
    	else if ("PREV_READ_DETAILS".equals(listName)) { aboutToDeleteElement_PREV_READ_DETAILS(sourceElement, targetId); } 
    	else if ("billedUnitsDetails".equals(listName)) { aboutToDeleteElement_billedUnitsDetails(sourceElement, targetId); } 
    	else { invalidList(listName); }
    }

    /**
     * This is routed once for each populated element, after its fields are mapped from the entity.
     */
    @Override
    protected final void afterPopulateElement(final DataElement targetElement, final String listName, final BusinessEntity sourceEntity) {
    	if ("CURR_READ_DETAILS".equals(listName)) { afterPopulateElement_CURR_READ_DETAILS(targetElement, sourceEntity); } 
    	else if ("PREV_READ_DETAILS".equals(listName)) { afterPopulateElement_PREV_READ_DETAILS(targetElement, sourceEntity); } 
    	else if ("billedUnitsDetails".equals(listName)) { afterPopulateElement_billedUnitsDetails(targetElement, sourceEntity); } 
    	else { invalidList(listName); }
    }

    /**
     * This is routed once for each list, after all of that list's elements have been populated.
     */
    @Override
    protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
    	if ("CURR_READ_DETAILS".equals(listName)) { afterPopulateList_CURR_READ_DETAILS(targetList, sourceList, sourceListParent); } 
    	else if ("PREV_READ_DETAILS".equals(listName)) { afterPopulateList_PREV_READ_DETAILS(targetList, sourceList, sourceListParent); } 
    	else if ("billedUnitsDetails".equals(listName)) { afterPopulateList_billedUnitsDetails(targetList, sourceList, sourceListParent); } 
    	else { invalidList(listName); }
    }

    @Override
    protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList, final SimpleEntityList entityList, final BusinessEntity parentEntity) {
    	// Unlike the other dispatchers, this sends every list name, including the three known
    	// ones, to invalidList. No per-list after-save hook is reached from here, so adding one
    	// means adding a branch in this method.
    	invalidList(listName);
    }

    /**
     * The result of the per-list copy is returned directly. For an unknown name the method falls
     * through to the null return below.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName) {
    	if ("CURR_READ_DETAILS".equals(listName)) { return copyEntity_CURR_READ_DETAILS(original, newIdFields, newId, childDefinition); } 
    	else if ("PREV_READ_DETAILS".equals(listName)) { return copyEntity_PREV_READ_DETAILS(original, newIdFields, newId, childDefinition); } 
    	else if ("billedUnitsDetails".equals(listName)) { return copyEntity_billedUnitsDetails(original, newIdFields, newId, childDefinition); } 
    	else { invalidList(listName); }
    	// Java requires a value on every path, and invalidList is an ordinary call. A caller gets
    	// this null only when the list name matches none of the three lists and invalidList
    	// returns normally.
    	return null;
    }

    /**
     * Each list copy is routed to its per-list method. By default these all delegate to
     * privateCopyList.
     */
    @Override
    protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName) {
    	if ("CURR_READ_DETAILS".equals(listName)) { copyList_CURR_READ_DETAILS(originalOwner, newOwner, parentIdFields, listDef); } 
    	else if ("PREV_READ_DETAILS".equals(listName)) { copyList_PREV_READ_DETAILS(originalOwner, newOwner, parentIdFields, listDef); } 
    	else if ("billedUnitsDetails".equals(listName)) { copyList_billedUnitsDetails(originalOwner, newOwner, parentIdFields, listDef); } 
    	else { invalidList(listName); }
    }

    /**
     * Each list save is routed to its per-list method. By default those methods are empty, so
     * nothing is saved per list unless a subclass overrides them.
     */
    @Override
    protected final void saveList(final String listName, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
    	if ("CURR_READ_DETAILS".equals(listName)) { saveList_CURR_READ_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList); } 
    	else if ("PREV_READ_DETAILS".equals(listName)) { saveList_PREV_READ_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList); } 
    	else if ("billedUnitsDetails".equals(listName)) { saveList_billedUnitsDetails(sourceParentElement, sourceParentEntity, childElementDef, theList); } 
    	else { invalidList(listName); }
    }

    /**
     * List creation is routed by the item list's own name. Only the 5-argument overload that takes
     * lastInfo is called.
     */
    @Override
    protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    	// This dispatcher takes its key from itemList.getName() rather than from a listName
    	// argument. The item list's own name must therefore equal one of the three literals
    	// exactly. The 5-argument overloads are the ones called; the deprecated 4-argument forms
    	// are final and never reached from here.
    	if ("CURR_READ_DETAILS".equals(itemList.getName())) { createList_CURR_READ_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo); }
    	else if ("PREV_READ_DETAILS".equals(itemList.getName())) { createList_PREV_READ_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo); }
    	else if ("billedUnitsDetails".equals(itemList.getName())) { createList_billedUnitsDetails(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo); } else { invalidList(itemList.getName());
    	}
    }
    
    /**
     * Override this method to change the default behaviour of the list copy of QUERY PAGE MAINTENANCE.
     *
     * @param originalOwner This is the original business Entity from which the copy must be done.
     * @param newOwner This is the new parent business Entity for the list.
     * @param parentIdFields This is the map of fields from the immediate parent that make up the rest of the key.
     * @param listDef This is the list definition being copied.
     */
    protected void copyList_CURR_READ_DETAILS(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String, Object> parentIdFields, final ListDefinition listDef) {
    	// This is the default list copy. An override that does not call privateCopyList replaces
    	// the default copy for this list entirely.
    	privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Override this method if any action is required after population of list of QUERY PAGE MAINTENANCE.
     *
     * @param targetList This is the data transfer object list which is to be populated.
     * @param sourceList This is the entity list from which the elements are available.
     * @param sourceListParent This is the parent of the list being populated.
     */
    protected void afterPopulateList_CURR_READ_DETAILS(final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
	}

    /**
     * Override this method if any action is required after each element of QUERY PAGE MAINTENANCE is populated.
     *
     * @param targetElement The data transfer object whose fields are to be mapped.
     * @param sourceEntity The business Entity from which the variable values must be obtained.
     */
    protected void afterPopulateElement_CURR_READ_DETAILS(final DataElement targetElement, final BusinessEntity sourceEntity) {
	}

    /**
     * Override this method if any action is required on any element change of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields have changed.
     * @param changedDto This is the changed temp DTO in which the changes are set
     * @param originalEntity This is the original entity. Note this may be null for list elements that are new in the list.
     */
    protected void beforeChangeElement_CURR_READ_DETAILS(final DataElement sourceElement, final DataTransferObject changedDto, final BusinessEntity originalEntity) {
	}

    /**
     * Override this method if any action is required on any element add of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields have changed.
     * @param newDto This the DTO for the new element to be added. Values can be changed at this time.
     */
    protected void beforeAddElement_CURR_READ_DETAILS(final DataElement sourceElement, final DataTransferObject newDto) {
	}

    /**
     * Override this method if any action is required after each element change of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields have changed.
     * @param targetEntity The business Entity in which the variable values must be changed.
     */
    protected void afterChangeElement_CURR_READ_DETAILS(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

    /**
     * Override this method if any action is required after each element add of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields are for the new element.
     * @param targetEntity The new business Entity in which the variable values must be set.
     */
    protected void afterAddElement_CURR_READ_DETAILS(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

    /**
     * Override this method if any action is required on any entity copy of QUERY PAGE MAINTENANCE.
     *
     * @param original This is the original business Entity from which the copy must be done.
     * @param newIdFields This is the Id Fields of the parent for this level.
     * @param newId This is complete new Id of the entity.
     * @param childDefinition This is the definition of child element from which the copy has to be done
     */
    protected <E extends BusinessEntity> E copyEntity_CURR_READ_DETAILS(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition) {
    	// The result of privateCopyEntity is cast to E without a check. The copy must be of the
    	// same entity type as the original, or the failure appears only where the caller uses the
    	// result.
    	return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    /**
     * Override this method if any action is required on any element delete of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields have changed.
     * @param targetId This is the id of the entity being deleted. This is not the id in the element.
     */
    protected void aboutToDeleteElement_CURR_READ_DETAILS(final DataElement sourceElement, final EntityId targetId) {
	}

    /**
     * Override this method if any conditions are required while reading data of QUERY PAGE MAINTENANCE.
     *
     * @param query This is the query that needs to be read.
     * @param parentEntity This is the parent entity for which this query is executed.
     */
    protected void bindListQuery_CURR_READ_DETAILS(final BindableQuery query, final BusinessEntity parentEntity) {
	}

    /**
     * Deprecated form of the list creation without the last element information; does nothing.
     *
     * @param itemList This is the object holding all the elements of list of Query Page Maintenance.
     * @param sourceParentElement This is the parent element holding list of query page maintenance.
     * @param sourceParentEntity This is the parent entity.
     * @param elementDef This is the query element definition.
     */
    @Deprecated
    protected final void createList_CURR_READ_DETAILS(final ItemList<DataElement> itemList,final DataElement sourceParentElement,final BusinessEntity sourceParentEntity,final DataElementDefinition elementDef ) {
    }

    /**
     * Override this method to change the default population of each element of query list. Replace generated code for each field of element maintenance.
     *
     * @param itemList This is the object holding all the elements of list of Query Page Maintenance.
     * @param sourceParentElement This is the parent element holding list of query page maintenance.
     * @param sourceParentEntity This is the parent entity.
     * @param elementDef This is the query element definition.
     * @param lastInfo This is the query element that indicates last element encountered.
     */
    protected void createList_CURR_READ_DETAILS(final ItemList<DataElement> itemList,final DataElement sourceParentElement,final BusinessEntity sourceParentEntity,final DataElementDefinition elementDef, final ListLastInfo lastInfo ) {
    }

    /**
     * Override this method if any action is required on saveList of listCURR_READ_DETAILS QUERY PAGE MAINTENANCE.
     *
     * @param sourceParentElement This is the parent data transfer object of the list.
     * @param sourceParentEntity This is the parent entity.
     * @param childElementDef This is the definition of child element of the list.
     * @param theList This is the list of data transfer objects for each element of query list.
     */
    protected void saveList_CURR_READ_DETAILS(final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
	}
    /**
     * Override this method if any action is required after population of list of QUERY PAGE MAINTENANCE.
     *
     * @param targetList This is the data transfer object list which is to be populated.
     * @param sourceList This is the entity list from which the elements are available.
     * @param sourceListParent This is the parent of the list being populated.
     */
    protected void afterPopulateList_PREV_READ_DETAILS(final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
	}

    /**
     * Override this method to change the default behaviour of the list copy of QUERY PAGE MAINTENANCE.
     *
     * @param originalOwner This is the original business Entity from which the copy must be done.
     * @param newOwner This is the new parent business Entity for the list.
     * @param parentIdFields This is the map of fields from the immediate parent that make up the rest of the key.
     * @param listDef This is the list definition being copied.
     */
    protected void copyList_PREV_READ_DETAILS(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String, Object> parentIdFields, final ListDefinition listDef) {
    	// This is the default copy for the previous-read list. An override must call
    	// privateCopyList itself to keep that behaviour.
    	privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Override this method if any action is required after each element of QUERY PAGE MAINTENANCE is populated.
     *
     * @param targetElement The data transfer object whose fields are to be mapped.
     * @param sourceEntity The business Entity from which the variable values must be obtained.
     */
    protected void afterPopulateElement_PREV_READ_DETAILS(final DataElement targetElement, final BusinessEntity sourceEntity) {
	}

    /**
     * Override this method if any action is required on any element change of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields have changed.
     * @param changedDto This is the changed temp DTO in which the changes are set
     * @param originalEntity This is the original entity. Note this may be null for list elements that are new in the list.
     */
    protected void beforeChangeElement_PREV_READ_DETAILS(final DataElement sourceElement, final DataTransferObject changedDto, final BusinessEntity originalEntity) {
	}

    /**
     * Override this method if any action is required on any element add of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields have changed.
     * @param newDto This the DTO for the new element to be added. Values can be changed at this time.
     */
    protected void beforeAddElement_PREV_READ_DETAILS(final DataElement sourceElement, final DataTransferObject newDto) {
	}

    /**
     * Override this method if any action is required after each element change of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields have changed.
     * @param targetEntity The business Entity in which the variable values must be changed.
     */
    protected void afterChangeElement_PREV_READ_DETAILS(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

    /**
     * Override this method if any action is required after each element add of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields are for the new element.
     * @param targetEntity The new business Entity in which the variable values must be set.
     */
    protected void afterAddElement_PREV_READ_DETAILS(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

    /**
     * Override this method if any action is required on any entity copy of QUERY PAGE MAINTENANCE.
     *
     * @param original This is the original business Entity from which the copy must be done.
     * @param newIdFields This is the Id Fields of the parent for this level.
     * @param newId This is the new complete Id of the entity.
     * @param childDefinition This is the definition of child element from which the copy has to be done
     */
    protected <E extends BusinessEntity> E copyEntity_PREV_READ_DETAILS(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition) {
    	// This is an unchecked cast, as in the current-read list. The returned entity must be of
    	// the original's type.
    	return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    /**
     * Override this method if any action is required on any element delete of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields have changed.
     * @param targetId This is the id of the entity being deleted. This is not the id in the element.
     */
    protected void aboutToDeleteElement_PREV_READ_DETAILS(final DataElement sourceElement, final EntityId targetId) {
	}

    /**
     * Override this method if any conditions are required while reading data of QUERY PAGE MAINTENANCE.
     *
     * @param query This is the query that needs to be read.
     * @param parentEntity This is the parent entity for which this query is executed.
     */
    protected void bindListQuery_PREV_READ_DETAILS(final BindableQuery query, final BusinessEntity parentEntity) {
	}

    /**
     * Deprecated form of the list creation without the last element information; does nothing.
     *
     * @param itemList This is the object holding all the elements of list of Query Page Maintenance.
     * @param sourceParentElement This is the parent element holding list of query page maintenance.
     * @param sourceParentEntity This is the parent entity.
     * @param elementDef This is the query element definition.
     */
    @Deprecated
    protected final void createList_PREV_READ_DETAILS(final ItemList<DataElement> itemList,final DataElement sourceParentElement,final BusinessEntity sourceParentEntity,final DataElementDefinition elementDef ) {
    }

    /**
     * Override this method to change the default population of each element of query list. Replace generated code for each field of element maintenance.
     *
     * @param itemList This is the object holding all the elements of list of Query Page Maintenance.
     * @param sourceParentElement This is the parent element holding list of query page maintenance.
     * @param sourceParentEntity This is the parent entity.
     * @param elementDef This is the query element definition.
     * @param lastInfo This is the query element that indicates last element encountered.
     */
    protected void createList_PREV_READ_DETAILS(final ItemList<DataElement> itemList,final DataElement sourceParentElement,final BusinessEntity sourceParentEntity,final DataElementDefinition elementDef, final ListLastInfo lastInfo ) {
    }

    /**
     * Override this method if any action is required on saveList of listPREV_READ_DETAILS QUERY PAGE MAINTENANCE.
     *
     * @param sourceParentElement This is the parent data transfer object of the list.
     * @param sourceParentEntity This is the parent entity.
     * @param childElementDef This is the definition of child element of the list.
     * @param theList This is the list of data transfer objects for each element of query list.
     */
    protected void saveList_PREV_READ_DETAILS(final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
	}
    /**
     * Override this method if any action is required after population of list of QUERY PAGE MAINTENANCE.
     *
     * @param targetList This is the data transfer object list which is to be populated.
     * @param sourceList This is the entity list from which the elements are available.
     * @param sourceListParent This is the parent of the list being populated.
     */
    protected void afterPopulateList_billedUnitsDetails(final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
	}

    /**
     * Override this method to change the default behaviour of the list copy of QUERY PAGE MAINTENANCE.
     *
     * @param originalOwner This is the original business Entity from which the copy must be done.
     * @param newOwner This is the new parent business Entity for the list.
     * @param parentIdFields This is the map of fields from the immediate parent that make up the rest of the key.
     * @param listDef This is the list definition being copied.
     */
    protected void copyList_billedUnitsDetails(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String, Object> parentIdFields, final ListDefinition listDef) {
    	// This is the default copy for billedUnitsDetails. Leaving out this call in an override
    	// leaves the list uncopied.
    	privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Override this method if any action is required after each element of QUERY PAGE MAINTENANCE is populated.
     *
     * @param targetElement The data transfer object whose fields are to be mapped.
     * @param sourceEntity The business Entity from which the variable values must be obtained.
     */
    protected void afterPopulateElement_billedUnitsDetails(final DataElement targetElement, final BusinessEntity sourceEntity) {
	}

    /**
     * Override this method if any action is required on any element change of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields have changed.
     * @param changedDto This is the changed temp DTO in which the changes are set
     * @param originalEntity This is the original entity. Note this may be null for list elements that are new in the list.
     */
    protected void beforeChangeElement_billedUnitsDetails(final DataElement sourceElement, final DataTransferObject changedDto, final BusinessEntity originalEntity) {
	}

    /**
     * Override this method if any action is required on any element add of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields have changed.
     * @param newDto This the DTO for the new element to be added. Values can be changed at this time.
     */
    protected void beforeAddElement_billedUnitsDetails(final DataElement sourceElement, final DataTransferObject newDto) {
	}

    /**
     * Override this method if any action is required after each element change of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields have changed.
     * @param targetEntity The business Entity in which the variable values must be changed.
     */
    protected void afterChangeElement_billedUnitsDetails(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

    /**
     * Override this method if any action is required after each element add of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields are for the new element.
     * @param targetEntity The new business Entity in which the variable values must be set.
     */
    protected void afterAddElement_billedUnitsDetails(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

    /**
     * Override this method if any action is required on any entity copy of QUERY PAGE MAINTENANCE.
     *
     * @param original This is the original business Entity from which the copy must be done.
     * @param newIdFields This is the Id Fields of the parent for this level.
     * @param newId This is the new complete Id of the entity.
     * @param childDefinition This is the definition of child element from which the copy has to be done
     */
    protected <E extends BusinessEntity> E copyEntity_billedUnitsDetails(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition) {
    	// This is an unchecked cast to E. A subclass that returns a different entity type fails
    	// only when the caller uses the result.
    	return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    /**
     * Override this method if any action is required on any element delete of QUERY PAGE MAINTENANCE.
     *
     * @param sourceElement The data transfer object whose fields have changed.
     * @param targetId This is the id of the entity being deleted. This is not the id in the element.
     */
    protected void aboutToDeleteElement_billedUnitsDetails(final DataElement sourceElement, final EntityId targetId) {
	}

    /**
     * Override this method if any conditions are required while reading data of QUERY PAGE MAINTENANCE.
     *
     * @param query This is the query that needs to be read.
     * @param parentEntity This is the parent entity for which this query is executed.
     */
    protected void bindListQuery_billedUnitsDetails(final BindableQuery query, final BusinessEntity parentEntity) {
	}

    /**
     * Deprecated form of the list creation without the last element information; does nothing.
     *
     * @param itemList This is the object holding all the elements of list of Query Page Maintenance.
     * @param sourceParentElement This is the parent element holding list of query page maintenance.
     * @param sourceParentEntity This is the parent entity.
     * @param elementDef This is the query element definition.
     */
    @Deprecated
    protected final void createList_billedUnitsDetails(final ItemList<DataElement> itemList,final DataElement sourceParentElement,final BusinessEntity sourceParentEntity,final DataElementDefinition elementDef ) {
    }

    /**
     * Override this method to change the default population of each element of query list. Replace generated code for each field of element maintenance.
     *
     * @param itemList This is the object holding all the elements of list of Query Page Maintenance.
     * @param sourceParentElement This is the parent element holding list of query page maintenance.
     * @param sourceParentEntity This is the parent entity.
     * @param elementDef This is the query element definition.
     * @param lastInfo This is the query element that indicates last element encountered.
     */
    protected void createList_billedUnitsDetails(final ItemList<DataElement> itemList,final DataElement sourceParentElement,final BusinessEntity sourceParentEntity,final DataElementDefinition elementDef, final ListLastInfo lastInfo ) {
    }

    /**
     * Override this method if any action is required on saveList of listbilledUnitsDetails QUERY PAGE MAINTENANCE.
     *
     * @param sourceParentElement This is the parent data transfer object of the list.
     * @param sourceParentEntity This is the parent entity.
     * @param childElementDef This is the definition of child element of the list.
     * @param theList This is the list of data transfer objects for each element of query list.
     */
    protected void saveList_billedUnitsDetails(final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
	}
}
