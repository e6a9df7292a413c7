/*
 * Describes a Bill Revision page: its header key, its row fields and two child lists, METER_READS
 * and UNITES, as typed field constants. It also turns the untyped page-maintenance callbacks of
 * EntityPageMaintenance into typed hooks. Each final root callback casts its BusinessEntity or
 * DataTransferObject arguments to BillRevision types and calls a protected overload that is empty
 * unless a subclass overrides it. Each final list callback picks a branch by list name, passes
 * control to a private bridge that casts to that list's entity, DTO, id or collection type, and
 * then calls the protected hook. Copy hooks default to privateCopyEntity and privateCopyList, and
 * list names other than the two known ones go to invalidList.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.layout001.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Bill Revision Maintenance
 * 
 * Base page maintenance class. It dispatches the root and list callbacks to overridable hooks,
 * which do nothing by default.
 */
abstract class BillRevisionMaintenance_Gen extends EntityPageMaintenance<BillRevision> {

	/**
	 * Field constants for the page, grouped by where they live: HEADER holds the header key, the
	 * top-level constants are the root row fields, and each list_ interface holds one child list's
	 * name and columns. Each constant is keyed by the string given to its constructor, and that
	 * string is the same as the constant's own name.
	 */
	public interface STRUCTURE {

		/**
		 * HEADER.BR_ID and the row-level BR_ID below share the string "BR_ID" but are different
		 * constants of different field types, so the nesting chosen when referring to BR_ID
		 * decides which one is used.
		 */
		public interface HEADER {

			/**
			 * Bill Revision ID
			 */
			public static final StringHeaderField BR_ID = new StringHeaderField("BR_ID");
		}

		/**
		 * Account
		 */
		public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");

		/**
		 * Approved Date Time
		 */
		public static final DateTimeRowField APPROVED_DTTM = new DateTimeRowField("APPROVED_DTTM");

		/**
		 * Arrears Adjustment Amount
		 */
		public static final BigDecimalRowField ARR_ADJ_AMT = new BigDecimalRowField("ARR_ADJ_AMT");

		/**
		 * Arrears Adjustment
		 */
		public static final StringRowField ARR_ADJ_ID = new StringRowField("ARR_ADJ_ID");

		/**
		 * Arrears Amount
		 */
		public static final BigDecimalRowField ARR_AMT_BR = new BigDecimalRowField("ARR_AMT_BR");

		/**
		 * Bill Due Date
		 */
		public static final DateRowField BILLDUE_DT = new DateRowField("BILLDUE_DT");

		/**
		 * Bill Revision ID
		 */
		public static final StringRowField BR_ID = new StringRowField("BR_ID");

		/**
		 * Bill Revision Months
		 */
		public static final BigIntegerRowField BR_MNTHS = new BigIntegerRowField("BR_MNTHS");

		/**
		 * Narration
		 */
		public static final StringRowField BR_NARRATION = new StringRowField("BR_NARRATION");

		/**
		 * BR Status
		 */
		public static final LookupRowField<BrStatusLookup, BrStatusLookup> BR_STATUS_FLG = new LookupRowField(
				"BR_STATUS_FLG");

		/**
		 * Temp1
		 */
		public static final StringRowField BR_TEMP1 = new StringRowField("BR_TEMP1");

		/**
		 * Case ID
		 */
		public static final StringRowField CASE_ID = new StringRowField("CASE_ID");

		/**
		 * Case Status
		 */
		public static final StringRowField CASE_STATUS_CD = new StringRowField("CASE_STATUS_CD");

		/**
		 * CIS Division
		 */
		public static final StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");

		/**
		 * Created On
		 */
		public static final DateTimeRowField CREATED_DTTM = new DateTimeRowField("CREATED_DTTM");

		/**
		 * Current Meter Read Date Time
		 */
		public static final DateTimeRowField CURR_MR_DTTM = new DateTimeRowField("CURR_MR_DTTM");

		/**
		 * For Approval Date Time
		 */
		public static final DateTimeRowField FORAPPROVAL_DTTM = new DateTimeRowField("FORAPPROVAL_DTTM");

		/**
		 * Bill Revision Adjustment Only
		 */
		public static final StringRowField IS_BR_ADJ_ONLY = new StringRowField("IS_BR_ADJ_ONLY");

		/**
		 * Dial Over
		 */
		public static final StringRowField IS_DIAL_OVER = new StringRowField("IS_DIAL_OVER");

		/**
		 * LPSC Adjustment Amount
		 */
		public static final BigDecimalRowField LPSC_ADJ_AMT = new BigDecimalRowField("LPSC_ADJ_AMT");

		/**
		 * LPSC Adjustment
		 */
		public static final StringRowField LPSC_ADJ_ID = new StringRowField("LPSC_ADJ_ID");

		/**
		 * LPSC Amount
		 */
		public static final BigDecimalRowField LPSC_AMT_BR = new BigDecimalRowField("LPSC_AMT_BR");

		/**
		 * Other Adjustment Amount
		 */
		public static final BigDecimalRowField MISC_ADJ_AMT = new BigDecimalRowField("MISC_ADJ_AMT");

		/**
		 * Other Adjustment
		 */
		public static final StringRowField MISC_ADJ_ID = new StringRowField("MISC_ADJ_ID");

		/**
		 * Read Type
		 */
		public static final LookupRowField<ReadTypeLookup, ReadTypeLookup> READ_TYPE_FLG = new LookupRowField(
				"READ_TYPE_FLG");

		/**
		 * Revised Bill ID
		 */
		public static final StringRowField REVISED_BILL_ID = new StringRowField("REVISED_BILL_ID");

		/**
		 * Revision Bill ID
		 */
		public static final StringRowField REVISION_BILL_ID = new StringRowField("REVISION_BILL_ID");

		/**
		 * User
		 */
		public static final StringRowField USER_ID = new StringRowField("USER_ID");

		/**
		 * Version
		 */
		public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

		/**
		 * Columns of the METER_READS child list. Its BR_ID column repeats the root's key column,
		 * and it carries meter, register, reading and unit-of-measure columns.
		 */
		public interface list_METER_READS {

			/**
			 * This list name must match the literal "METER_READS" that the dispatch methods below
			 * compare against; renaming one without the other sends the list to invalidList.
			 */
			public static final ServiceListConstant name = new ServiceListConstant("METER_READS");

			/**
			 * Bill Revision ID
			 */
			public static final StringRowField BR_ID = new StringRowField("BR_ID");

			/**
			 * Full Scale
			 */
			public static final BigDecimalRowField FULL_SCALE = new BigDecimalRowField("FULL_SCALE");

			/**
			 * Meter Read ID
			 */
			public static final StringRowField MR_ID = new StringRowField("MR_ID");

			/**
			 * Meter/Badge Number
			 */
			public static final StringRowField MTR_BDG_NBR = new StringRowField("MTR_BDG_NBR");

			/**
			 * Register ID
			 */
			public static final StringRowField REG_ID = new StringRowField("REG_ID");

			/**
			 * Register Read
			 */
			public static final StringRowField REG_READ = new StringRowField("REG_READ");

			/**
			 * Reg Reading ID
			 */
			public static final StringRowField REG_READ_ID = new StringRowField("REG_READ_ID");

			/**
			 * TOU
			 */
			public static final StringRowField TOU_CD = new StringRowField("TOU_CD");

			/**
			 * Unit of Measure
			 */
			public static final StringRowField UOM_CD = new StringRowField("UOM_CD");

			/**
			 * Version
			 */
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}

		/**
		 * Columns of the UNITES child list. It shares most columns with METER_READS but has
		 * ASSESSED_UNITS where METER_READS has the reading columns MR_ID, REG_READ and
		 * REG_READ_ID.
		 */
		public interface list_UNITES {

			/**
			 * Must match the literal "UNITES" tested in every dispatch method below.
			 */
			public static final ServiceListConstant name = new ServiceListConstant("UNITES");

			/**
			 * Assessed Units
			 */
			public static final BigDecimalRowField ASSESSED_UNITS = new BigDecimalRowField("ASSESSED_UNITS");

			/**
			 * Bill Revision ID
			 */
			public static final StringRowField BR_ID = new StringRowField("BR_ID");

			/**
			 * Full Scale
			 */
			public static final BigDecimalRowField FULL_SCALE = new BigDecimalRowField("FULL_SCALE");

			/**
			 * Meter/Badge Number
			 */
			public static final StringRowField MTR_BDG_NBR = new StringRowField("MTR_BDG_NBR");

			/**
			 * Register ID
			 */
			public static final StringRowField REG_ID = new StringRowField("REG_ID");

			/**
			 * TOU
			 */
			public static final StringRowField TOU_CD = new StringRowField("TOU_CD");

			/**
			 * Unit of Measure
			 */
			public static final StringRowField UOM_CD = new StringRowField("UOM_CD");

			/**
			 * Version
			 */
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}
	}

	/**
	 * Holds no default values, so the page takes all its defaults from elsewhere.
	 */
	public interface DEFAULTS {
	}

	/**
	 * Final, so subclasses cannot replace the cast step; they override the BillRevision overload
	 * instead. A source entity that is not a BillRevision fails here with ClassCastException
	 * before any hook runs.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (BillRevision) sourceEntity);
	}

	/**
	 * Both the DTO and the original entity are cast, so an override sees the proposed new values
	 * (BillRevision_DTO) beside the entity as it stood before the change.
	 */
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (BillRevision_DTO) newDTO, (BillRevision) originalEntity);
	}

	/**
	 * Runs after the change has been applied; the typed hook receives the resulting BillRevision.
	 */
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (BillRevision) targetEntity);
	}

	/**
	 * Only a DTO exists at this point and no entity yet, so the typed hook receives
	 * BillRevision_DTO alone.
	 */
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (BillRevision_DTO) newDTO);
	}

	/**
	 * Receives the entity after the add, so an override can read values that are only set once the
	 * entity exists.
	 */
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (BillRevision) newEntity);
	}

	/**
	 * Bridges the delete callback to the typed aboutToDeleteRoot; the root delete hook gets the
	 * entity itself, while the element delete hooks further down get only an id.
	 */
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (BillRevision) targetEntity);
	}

	/**
	 * Overrides the framework's copy entry point with a final method so the untyped EntityId is
	 * always narrowed to BillRevision_Id before a subclass sees it.
	 */
	@Override
	protected final BillRevision copyEntityRoot(BillRevision original, Map<String, Object> newIdFields,
			EntityId<? super BillRevision> newId, DataElementDefinition childDefinition) {
		// The cast to BillRevision_Id throws ClassCastException if a different id type is
		// supplied.
		return copyEntityRoot(original, newIdFields, (BillRevision_Id) newId, childDefinition);
	}

	/**
	 * Base method, may be overridden by a subclass.
	 */
	protected void afterReadRoot(DataElement targetElement, BillRevision sourceBillRevision) {
	}

	/**
	 * Base changeRoot method, may be overridden by a subclass.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, BillRevision_DTO newDTO,
			BillRevision originalBillRevision) {
	}

	/**
	 * Base method, may be overridden by a subclass.
	 */
	protected void afterChangeRoot(DataElement sourceElement, BillRevision targetBillRevision) {
	}

	/**
	 * Base beforeAddRoot method, may be overridden by a subclass.
	 */
	protected void beforeAddRoot(DataElement sourceElement, BillRevision_DTO newDTO) {
	}

	/**
	 * Base afterAddRoot method, may be overridden by a subclass.
	 */
	protected void afterAddRoot(DataElement sourceElement, BillRevision newBillRevision) {
	}

	/**
	 * Base method
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, BillRevision targetBillRevision) {
	}

	/**
	 * Base copyEntityRoot method, may be overridden by a subclass.
	 */
	protected BillRevision copyEntityRoot(BillRevision originalBillRevision, Map<String, Object> newIdFields,
			BillRevision_Id newId, DataElementDefinition childDefinition) {
		// With no override, the copy is delegated entirely to privateCopyEntity, using the
		// supplied new id fields and the child element definition.
		return privateCopyEntity(originalBillRevision, newIdFields, newId, childDefinition);
	}

	/**
	 * Each list dispatcher compares list names by calling equals on the constant literal, so a
	 * null listName cannot throw here; it fails both tests and goes to invalidList. For example,
	 * "UNITES" goes to afterPopulateElement_UNITES, which casts the entity to BillRevisionUnits
	 * and calls the protected hook of that name.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName,
			BusinessEntity sourceEntity) {
		if ("METER_READS".equals(listName)) {
			afterPopulateElement_METER_READS(targetElement, sourceEntity);
		} else if ("UNITES".equals(listName)) {
			afterPopulateElement_UNITES(targetElement, sourceEntity);
		} else {
			// Reached for any name other than the two lists declared in STRUCTURE, including
			// differences in case such as "meter_reads".
			invalidList(listName);
		}
	}

	/**
	 * Hands on the changed DTO and the original entity still untyped; the per-list bridge casts
	 * them to the list's own DTO and entity types.
	 */
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("METER_READS".equals(listName)) {
			beforeChangeElement_METER_READS(element, sourceDto, originalEntity);
		} else if ("UNITES".equals(listName)) {
			beforeChangeElement_UNITES(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Before an element is added only its DTO exists, so just the DTO goes on to the per-list
	 * bridge.
	 */
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("METER_READS".equals(listName)) {
			beforeAddElement_METER_READS(sourceElement, newDto);
		} else if ("UNITES".equals(listName)) {
			beforeAddElement_UNITES(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Called after an element change has been applied; the entity is cast to the list's element
	 * type in the bridge.
	 */
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("METER_READS".equals(listName)) {
			afterChangeElement_METER_READS(element, entity);
		} else if ("UNITES".equals(listName)) {
			afterChangeElement_UNITES(element, entity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Called after an element has been added; routing follows the same two-way name test as the
	 * other dispatchers.
	 */
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("METER_READS".equals(listName)) {
			afterAddElement_METER_READS(sourceElement, targetEntity);
		} else if ("UNITES".equals(listName)) {
			afterAddElement_UNITES(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The element delete path passes only the target's EntityId, which the bridge casts to
	 * BillRevisionMeterRead_Id or BillRevisionUnits_Id, so delete hooks cannot assume a loaded
	 * entity.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("METER_READS".equals(listName)) {
			aboutToDeleteElement_METER_READS(sourceElement, targetId);
		} else if ("UNITES".equals(listName)) {
			aboutToDeleteElement_UNITES(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The source list and its parent are cast in the bridge: to BillRevisionMeterReads or
	 * BillRevisionUnites for the list, and to BillRevision for the parent.
	 */
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("METER_READS".equals(listName)) {
			afterPopulateList_METER_READS(targetList, sourceList, sourceListParent);
		} else if ("UNITES".equals(listName)) {
			afterPopulateList_UNITES(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Lets a subclass bind parameters on the query that loads a child list, with the owning
	 * BillRevision available; the default hooks bind nothing.
	 */
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("METER_READS".equals(listName)) {
			bindListQuery_METER_READS(query, parentEntity);
		} else if ("UNITES".equals(listName)) {
			bindListQuery_UNITES(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Routes copying of a whole child list from the original owner to the new owner; the per-list
	 * defaults call privateCopyList.
	 */
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("METER_READS".equals(listName)) {
			copyList_METER_READS(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("UNITES".equals(listName)) {
			copyList_UNITES(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Copies one child entity; the generic E ties the returned entity's type to the type of the
	 * new id.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("METER_READS".equals(listName)) {
			return copyEntity_METER_READS(original, newIdFields, newId, childDefinition);
		} else if ("UNITES".equals(listName)) {
			return copyEntity_UNITES(original, newIdFields, newId, childDefinition);
		} else {
			invalidList(listName);
			// Java needs a value on this branch after invalidList returns, so a caller reaching it
			// with an unknown name gets null from this method.
			return null;
		}
	}

	/**
	 * Called after a child list has been saved, with both the item list from the page and the
	 * entity list.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		if ("METER_READS".equals(listName)) {
			afterSaveList_METER_READS(sourceList, entityList, parentEntity);
		} else if ("UNITES".equals(listName)) {
			afterSaveList_UNITES(sourceList, entityList, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * For every list name, including METER_READS and UNITES, the name read from the item list is
	 * handed to invalidList, so this class supplies no list creation of its own.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		invalidList(listName);
	}

	/**
	 * Same as createList: any name is passed to invalidList, with no per-list branch.
	 */
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		invalidList(listName);
	}

	/**
	 * Private bridges such as this one exist so the public-facing dispatch can stay untyped while
	 * the overridable hook takes the list's concrete types; a source list of another class causes
	 * ClassCastException here.
	 */
	private void afterPopulateList_METER_READS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		afterPopulateList_METER_READS(targetList, (BillRevisionMeterReads) sourceList, (BillRevision) sourceListParent);
	}

	/**
	 * Base populating method for list METER_READS
	 * May be overridden by a subclass.
	 */
	protected void afterPopulateList_METER_READS(ItemList<DataElement> targetList, BillRevisionMeterReads meterReads,
			BillRevision sourceBillRevision) {
	}

	/**
	 * Both owners must be BillRevision instances for the casts to succeed.
	 */
	private void copyList_METER_READS(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		copyList_METER_READS((BillRevision) originalOwner, (BillRevision) newOwner, parentIdFields, listDef);
	}

	/**
	 * Base copyList method for list METER_READS. May be overridden by a subclass.
	 */
	protected void copyList_METER_READS(BillRevision originalOwner, BillRevision newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		// The default copies the list through privateCopyList with the parent id fields, so the
		// copy of a Bill Revision includes its meter reads unless a subclass overrides this.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * METER_READS elements are BillRevisionMeterRead entities; this cast is where a wrong entity
	 * type would surface.
	 */
	private void afterPopulateElement_METER_READS(DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_METER_READS(targetElement, (BillRevisionMeterRead) sourceEntity);
	}

	/**
	 * Casts the changed DTO to BillRevisionMeterRead_DTO and the original to
	 * BillRevisionMeterRead, in the same order the typed hook expects.
	 */
	private void beforeChangeElement_METER_READS(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
		beforeChangeElement_METER_READS(sourceElement, (BillRevisionMeterRead_DTO) changedDto,
				(BillRevisionMeterRead) originalEntity);
	}

	private void beforeAddElement_METER_READS(DataElement sourceElement, DataTransferObject newDto) {
		beforeAddElement_METER_READS(sourceElement, (BillRevisionMeterRead_DTO) newDto);
	}

	private void afterChangeElement_METER_READS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeElement_METER_READS(sourceElement, (BillRevisionMeterRead) targetEntity);
	}

	private void afterAddElement_METER_READS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_METER_READS(sourceElement, (BillRevisionMeterRead) targetEntity);
	}

	/**
	 * The unchecked cast back to E works because the typed hook returns a BillRevisionMeterRead,
	 * which is the E implied by a BillRevisionMeterRead_Id.
	 */
	private <E extends BusinessEntity> E copyEntity_METER_READS(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) copyEntity_METER_READS((BillRevisionMeterRead) original, newIdFields,
				(BillRevisionMeterRead_Id) newId, childDefinition);
	}

	/**
	 * Base populating method for element METER_READS. May be overridden by a subclass.
	 */
	protected void afterPopulateElement_METER_READS(DataElement targetDataElement,
			BillRevisionMeterRead sourceBillRevisionMeterRead) {
	}

	/**
	 * Base changeElement method for element METER_READS. May be overridden by a subclass.
	 */
	protected void beforeChangeElement_METER_READS(DataElement sourceDataElement, BillRevisionMeterRead_DTO changedDTO,
			BillRevisionMeterRead originalBillRevisionMeterRead) {
	}

	/**
	 * Base beforeAddElement method for element METER_READS. May be overridden by a subclass.
	 */
	protected void beforeAddElement_METER_READS(DataElement sourceDataElement,
			BillRevisionMeterRead_DTO newBillRevisionMeterReadDTO) {
	}

	/**
	 * Base afterChangeElement method for element METER_READS. May be overridden by a subclass.
	 */
	protected void afterChangeElement_METER_READS(DataElement sourceDataElement,
			BillRevisionMeterRead targetBillRevisionMeterRead) {
	}

	/**
	 * Base afterAddElement method for element METER_READS. May be overridden by a subclass.
	 */
	protected void afterAddElement_METER_READS(DataElement sourceDataElement,
			BillRevisionMeterRead targetBillRevisionMeterRead) {
	}

	/**
	 * Base copyEntity method for element METER_READS. May be overridden by a subclass.
	 */
	protected BillRevisionMeterRead copyEntity_METER_READS(BillRevisionMeterRead originalBillRevisionMeterRead,
			Map<String, Object> newIdFields, BillRevisionMeterRead_Id newId,
			DataElementDefinition childDefinition) {
		// With no override, a meter read is copied through privateCopyEntity with the new id and
		// id fields given by copyEntity.
		return privateCopyEntity(originalBillRevisionMeterRead, newIdFields, newId, childDefinition);
	}

	/**
	 * Only the id reaches the delete hook, cast to BillRevisionMeterRead_Id.
	 */
	private void aboutToDeleteElement_METER_READS(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_METER_READS(sourceElement, (BillRevisionMeterRead_Id) targetId);
	}

	/**
	 * Base method
	 */
	protected void aboutToDeleteElement_METER_READS(DataElement sourceElement,
			BillRevisionMeterRead_Id targetBillRevisionMeterReadId) {
	}

	/**
	 * The parent passed to the query hook is the owning BillRevision, so an override can bind
	 * values from it.
	 */
	private void bindListQuery_METER_READS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_METER_READS(query, (BillRevision) parentEntity);
	}

	/**
	 * Base bindListQuery
	 */
	protected void bindListQuery_METER_READS(BindableQuery query, BillRevision parentBillRevision) {
	}

	/**
	 * The entity list is cast to BillRevisionMeterReads, the same collection type used by
	 * afterPopulateList_METER_READS.
	 */
	private void afterSaveList_METER_READS(ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		afterSaveList_METER_READS(sourceList, (BillRevisionMeterReads) entityList, (BillRevision) parentEntity);
	}

	/**
	 * Base afterSaveList method
	 */
	protected void afterSaveList_METER_READS(ItemList<DataElement> sourceList, BillRevisionMeterReads meterReads,
			BillRevision parentBillRevision) {
	}

	/**
	 * UNITES uses BillRevisionUnites for the whole collection but BillRevisionUnits, with its own
	 * DTO and id types, for each element; the bridges below rely on that pairing.
	 */
	private void afterPopulateList_UNITES(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		afterPopulateList_UNITES(targetList, (BillRevisionUnites) sourceList, (BillRevision) sourceListParent);
	}

	/**
	 * Base populating method for list UNITES
	 * May be overridden by a subclass.
	 */
	protected void afterPopulateList_UNITES(ItemList<DataElement> targetList, BillRevisionUnites unites,
			BillRevision sourceBillRevision) {
	}

	/**
	 * Both owners are cast to BillRevision, as for METER_READS.
	 */
	private void copyList_UNITES(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		copyList_UNITES((BillRevision) originalOwner, (BillRevision) newOwner, parentIdFields, listDef);
	}

	/**
	 * Base copyList method for list UNITES. May be overridden by a subclass.
	 */
	protected void copyList_UNITES(BillRevision originalOwner, BillRevision newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		// The default copies the UNITES list through privateCopyList, so a copied Bill Revision
		// also carries its unit rows unless this is overridden.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Each UNITES element is a BillRevisionUnits; any other entity type throws ClassCastException
	 * here.
	 */
	private void afterPopulateElement_UNITES(DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_UNITES(targetElement, (BillRevisionUnits) sourceEntity);
	}

	/**
	 * The DTO is cast to BillRevisionUnits_DTO and the original to BillRevisionUnits before the
	 * typed hook runs.
	 */
	private void beforeChangeElement_UNITES(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
		beforeChangeElement_UNITES(sourceElement, (BillRevisionUnits_DTO) changedDto,
				(BillRevisionUnits) originalEntity);
	}

	private void beforeAddElement_UNITES(DataElement sourceElement, DataTransferObject newDto) {
		beforeAddElement_UNITES(sourceElement, (BillRevisionUnits_DTO) newDto);
	}

	/**
	 * Runs after the change has been applied to the BillRevisionUnits element.
	 */
	private void afterChangeElement_UNITES(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeElement_UNITES(sourceElement, (BillRevisionUnits) targetEntity);
	}

	private void afterAddElement_UNITES(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_UNITES(sourceElement, (BillRevisionUnits) targetEntity);
	}

	/**
	 * The unchecked cast back to E holds because a BillRevisionUnits_Id identifies a
	 * BillRevisionUnits.
	 */
	private <E extends BusinessEntity> E copyEntity_UNITES(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) copyEntity_UNITES((BillRevisionUnits) original, newIdFields, (BillRevisionUnits_Id) newId,
				childDefinition);
	}

	/**
	 * Base populating method for element UNITES. May be overridden by a subclass.
	 */
	protected void afterPopulateElement_UNITES(DataElement targetDataElement,
			BillRevisionUnits sourceBillRevisionUnits) {
	}

	/**
	 * Base changeElement method for element UNITES. May be overridden by a subclass.
	 */
	protected void beforeChangeElement_UNITES(DataElement sourceDataElement, BillRevisionUnits_DTO changedDTO,
			BillRevisionUnits originalBillRevisionUnits) {
	}

	/**
	 * Base beforeAddElement method for element UNITES. May be overridden by a subclass.
	 */
	protected void beforeAddElement_UNITES(DataElement sourceDataElement, BillRevisionUnits_DTO newBillRevisionUnitsDTO) {
	}

	/**
	 * Base afterChangeElement method for element UNITES. May be overridden by a subclass.
	 */
	protected void afterChangeElement_UNITES(DataElement sourceDataElement,
			BillRevisionUnits targetBillRevisionUnits) {
	}

	/**
	 * Base afterAddElement method for element UNITES. May be overridden by a subclass.
	 */
	protected void afterAddElement_UNITES(DataElement sourceDataElement,
			BillRevisionUnits targetBillRevisionUnits) {
	}

	/**
	 * Base copyEntity method for element UNITES. May be overridden by a subclass.
	 */
	protected BillRevisionUnits copyEntity_UNITES(BillRevisionUnits originalBillRevisionUnits,
			Map<String, Object> newIdFields, BillRevisionUnits_Id newId, DataElementDefinition childDefinition) {
		// With no override, each unit row is copied through privateCopyEntity with the id values
		// given by copyEntity.
		return privateCopyEntity(originalBillRevisionUnits, newIdFields, newId, childDefinition);
	}

	/**
	 * Delete hooks for UNITES get only a BillRevisionUnits_Id, not the entity.
	 */
	private void aboutToDeleteElement_UNITES(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_UNITES(sourceElement, (BillRevisionUnits_Id) targetId);
	}

	/**
	 * Base method
	 */
	protected void aboutToDeleteElement_UNITES(DataElement sourceElement,
			BillRevisionUnits_Id targetBillRevisionUnitsId) {
	}

	/**
	 * The parent is cast to BillRevision so the hook can bind query values from the owning record.
	 */
	private void bindListQuery_UNITES(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_UNITES(query, (BillRevision) parentEntity);
	}

	/**
	 * Base bindListQuery
	 */
	protected void bindListQuery_UNITES(BindableQuery query, BillRevision parentBillRevision) {
	}

	/**
	 * The entity list is cast to BillRevisionUnites, matching the type used by
	 * afterPopulateList_UNITES, before the typed hook runs.
	 */
	private void afterSaveList_UNITES(ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		afterSaveList_UNITES(sourceList, (BillRevisionUnites) entityList, (BillRevision) parentEntity);
	}

	/**
	 * Base afterSaveList method
	 */
	protected void afterSaveList_UNITES(ItemList<DataElement> sourceList, BillRevisionUnites unites,
			BillRevision parentBillRevision) {
	}
}
