package com.norritec.cm.domain.br.maintenanceObj;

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
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Ties the CmBillRev root and its five lists (ADJUSMENTS, BILS, METER_READS, MTRS, UNTS) to typed
 * hooks. The framework-facing methods are final and only cast and dispatch. Behaviour is changed
 * by overriding the protected typed hooks, which are empty by default apart from the copy methods.
 */
abstract class CmBillRevisionHrMaintenance_Gen extends com.norritec.base.support.pagemaintenance.EntityPageMaintenance<CmBillRev> {

	/*Default Constructor*/
	public CmBillRevisionHrMaintenance_Gen() {
	}

	/**
		*	Holds the defaults. Cannot be edited.
		*/

	public interface DEFAULTS {
	}
	/**
		*	A data structure map.  Cannot be edited
		*/

	public interface STRUCTURE {
		/** Account Id
		 * <p>
 		*	Parent Account Id
 		*	</p>
		 */
		static StringRowField ACCT_ID = new StringRowField("ACCT_ID");

		/** User Id
		 * 
		 */
		static StringRowField APPROVED_BY = new StringRowField("APPROVED_BY");

		/** Bill End Date
		 */
		static DateRowField BILL_END_DT_BR5 = new DateRowField("BILL_END_DT_BR5");

		/** Bill Start Date
		 */
		static DateRowField BILL_ST_DT_BR5 = new DateRowField("BILL_ST_DT_BR5");

		/** BR Extended Flag1
		 */
		static BooleanRowField BREV_EX1 = new BooleanRowField("BREV_EX1");

		/** BR Ex Flag 2
		 */
		static BooleanRowField BREV_EX2 = new BooleanRowField("BREV_EX2");

		/** Billing Revision ID
		 */
		static StringRowField BR_ID = new StringRowField("BR_ID");

		/** BR Narration
		 * <p>
 		*	Narration.
 		*	</p>
		 */
		static StringRowField BR_NARRATION = new StringRowField("BR_NARRATION");

		/** BR Status Flag
		 */
		static LookupRowField<BrStatusLookup> BR_STATUS_FLG = new LookupRowField("BR_STATUS_FLG");

		/** Transition State
		 */
		static StringRowField BR_TRAN_ST = new StringRowField("BR_TRAN_ST");

		/** BR Type Flag
		 * <p>
 		*	Identifies the type of revision.
 		*	</p>
		 */
		static LookupRowField<BrTypeFlagLookup> BR_TYPE_FLG = new LookupRowField("BR_TYPE_FLG");

		/** Business Object
		 */
		static StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

		/** Date Time
		 */
		static DateRowField COMPLETION_DTTM = new DateRowField("COMPLETION_DTTM");

		/** User Id
		 */
		static StringRowField CREATED_BY = new StringRowField("CREATED_BY");

		/** Date Time
		 */
		static DateRowField CREATION_DTTM = new DateRowField("CREATION_DTTM");

		/** Manual Billing Revision ID
		 */
		static StringRowField MANUAL_BR_ID = new StringRowField("MANUAL_BR_ID");

		/** Manual Creation Date Time
		 */
		static DateRowField MANUAL_CREATION_DTTM = new DateRowField("MANUAL_CREATION_DTTM");

		/** Bill ID
		 */
		static StringRowField NEW_BILL_ID = new StringRowField("NEW_BILL_ID");

		/** Notice Number
		 */
		static StringRowField NOTICE_NO = new StringRowField("NOTICE_NO");

		/** Reject Reason
		 * <p>
 		*	Reject Reason
 		*	</p>
		 */
		static StringRowField REJECT_REASON = new StringRowField("REJECT_REASON");

		/** Revised Bill Amount
		 */
		static MoneyRowField REVISED_BILL_AMT = new MoneyRowField("REVISED_BILL_AMT");

		/** Start Bill ID
		 * <p>
 		*	Start Bill ID
 		*	</p>
		 */
		static StringRowField START_BILL_ID = new StringRowField("START_BILL_ID");

		/** Use Bill End Read Flag
		 */
		static StringRowField USE_BILL_END_READ_FLG = new StringRowField("USE_BILL_END_READ_FLG");

		/** Version
		 */
		static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

		/**
		* A data row structure contained in this structure when row type is HEADER
		*/

		public interface HEADER {
			/** Billing Revision ID
			 */
			static StringHeaderField BR_ID = new StringHeaderField("BR_ID");
		}
		/**
		* A data row structure contained in this structure when row type is list
		*/

		public interface list_ADJUSMENTS {
			/** Name of list
			 */
			static ServiceListConstant name = new ServiceListConstant( "ADJUSMENTS");
			/** Amount
			 */
			static MoneyRowField ADJ_AMT = new MoneyRowField("ADJ_AMT");

			/** Adjustment ID
			 */
			static StringRowField ADJ_ID = new StringRowField("ADJ_ID");

			/** Adjustment Type
			 */
			static StringRowField ADJ_TYPE_CD = new StringRowField("ADJ_TYPE_CD");

			/** BREV Adjustment Ex 1
			 */
			static StringRowField BREV_ADJ_EX1 = new StringRowField("BREV_ADJ_EX1");

			/** Billing Revision ID
			 */
			static StringRowField BR_ID = new StringRowField("BR_ID");

			/** Sequence Number
			 */
			static BigIntegerRowField SEQ_NO = new BigIntegerRowField("SEQ_NO");

			/** Version
			 */
			static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

		}

		/**
		* A data row structure contained in this structure when row type is list
		*/

		public interface list_BILS {
			/** Name of list
			 */
			static ServiceListConstant name = new ServiceListConstant( "BILS");
			/** Bill ID
			 */
			static StringRowField BILL_ID = new StringRowField("BILL_ID");

			/** Bill Type
			 */
			static StringRowField BILL_TYPE = new StringRowField("BILL_TYPE");

			/** Brev Bills Ex 1
			 */
			static StringRowField BREV_BILLS_EX1 = new StringRowField("BREV_BILLS_EX1");

			/** Billing Revision ID
			 */
			static StringRowField BR_ID = new StringRowField("BR_ID");

			/** End Date
			 */
			static DateRowField END_DT = new DateRowField("END_DT");

			/** Start Date
			 */
			static DateRowField START_DT = new DateRowField("START_DT");

			/** Version
			 */
			static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

		}

		/**
		* A data row structure contained in this structure when row type is list
		*/

		public interface list_METER_READS {
			/** Name of list
			 */
			static ServiceListConstant name = new ServiceListConstant( "METER_READS");
			/** Badge Number
			 */
			static StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");

			/** Brev Mtr Rd Ex1
			 */
			static StringRowField BREV_MR_EX1 = new StringRowField("BREV_MR_EX1");

			/** Billing Revision ID
			 */
			static StringRowField BR_ID = new StringRowField("BR_ID");

			/** ID
			 */
			static StringRowField MR_ID = new StringRowField("MR_ID");

			/** ID
			 */
			static StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");

			/** ID
			 */
			static StringRowField MTR_ID = new StringRowField("MTR_ID");

			/** Code
			 */
			static StringRowField READER_REM_CD = new StringRowField("READER_REM_CD");

			/** Date
			 */
			static DateRowField READ_DT = new DateRowField("READ_DT");

			/** Read Type Flag
			 */
			static LookupRowField<ReadTypeLookup> READ_TYPE_FLG = new LookupRowField("READ_TYPE_FLG");

			/** Register ID
			 */
			static StringRowField REG_ID = new StringRowField("REG_ID");

			/** Decimal Number
			 */
			static BigDecimalRowField REG_READING = new BigDecimalRowField("REG_READING");

			/** ID
			 */
			static StringRowField REG_READ_ID = new StringRowField("REG_READ_ID");

			/** Code
			 */
			static StringRowField TOU_CD = new StringRowField("TOU_CD");

			/** Code
			 */
			static StringRowField UOM_CD = new StringRowField("UOM_CD");

			/** Version
			 */
			static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

		}

		/**
		* A data row structure contained in this structure when row type is list
		*/

		public interface list_MTRS {
			/** Name of list
			 */
			static ServiceListConstant name = new ServiceListConstant( "MTRS");
			/** Badge Number
			 */
			static StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");

			/** BREV Meter Ex 1
			 */
			static StringRowField BREV_MTR_EX1 = new StringRowField("BREV_MTR_EX1");

			/** Billing Revision ID
			 */
			static StringRowField BR_ID = new StringRowField("BR_ID");

			/** ID
			 */
			static StringRowField MTR_ID = new StringRowField("MTR_ID");

			/** Meter Status Flag
			 */
			static LookupRowField<MeterStatusLookup> MTR_STATUS_FLG = new LookupRowField("MTR_STATUS_FLG");

			/** New Meter Status
			 * <p>
 		*	Enter new status for the Meter.
 		*	</p>
			 */
			static StringRowField NEW_MTR_STATUS = new StringRowField("NEW_MTR_STATUS");

			/** Service Point ID
			 */
			static StringRowField SP_ID = new StringRowField("SP_ID");

			/** Version
			 */
			static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

		}

		/**
		* A data row structure contained in this structure when row type is list
		*/

		public interface list_UNTS {
			/** Name of list
			 */
			static ServiceListConstant name = new ServiceListConstant( "UNTS");
			/** Badge Number
			 */
			static StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");

			/** Brev Units Ex1
			 */
			static StringRowField BREV_UNITS_EX1 = new StringRowField("BREV_UNITS_EX1");

			/** Billing Revision ID
			 */
			static StringRowField BR_ID = new StringRowField("BR_ID");

			/** Decimal Number
			 */
			static BigDecimalRowField CR_UNITS = new BigDecimalRowField("CR_UNITS");

			/** Decimal Number
			 */
			static BigDecimalRowField DEBIT_UNITS = new BigDecimalRowField("DEBIT_UNITS");

			/** ID
			 */
			static StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");

			/** ID
			 */
			static StringRowField REG_ID = new StringRowField("REG_ID");

			/** Code
			 */
			static StringRowField TOU_CD = new StringRowField("TOU_CD");

			/** Code
			 */
			static StringRowField UOM_CD = new StringRowField("UOM_CD");

			/** Version
			 */
			static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

		}

	}
	/**
		*	Root hooks: cast the generic arguments and pass them to the typed overloads.
		*/

	protected final void afterReadRoot(DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity) {
		// The cast is what routes this call to the typed overload below. Without it the argument
		// stays a BusinessEntity, so the call resolves back to this same method and recurses until
		// the stack overflows. A source entity that is not a CmBillRev fails here with a
		// ClassCastException before any subclass code runs.
		afterReadRoot(targetElement, (CmBillRev)sourceEntity );
	}

	protected final void beforeChangeRoot(DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO, com.norritec.base.api.BusinessEntity originalEntity) {
		// Both casts are needed to pick the typed overload; dropping either leaves this method
		// calling itself. Because this method is final, a subclass customises change handling only
		// through the typed beforeChangeRoot. That hook sees the incoming DTO alongside the entity
		// as it was before the change.
		beforeChangeRoot(sourceElement, (CmBillRev_DTO)newDTO, (CmBillRev)originalEntity );
	}

	protected final void afterChangeRoot(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		// Final, so the typed afterChangeRoot is the only override point. The entity passed on is
		// the one already changed.
		afterChangeRoot(sourceElement, (CmBillRev)targetEntity );
	}

	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		// Only the DTO exists at this point, so the typed hook receives a CmBillRev_DTO and no
		// CmBillRev.
		beforeAddRoot(sourceElement, (CmBillRev_DTO)newDTO );
	}

	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		// The cast to CmBillRev picks the typed overload. The entity handed over is the one just
		// created from the DTO.
		afterAddRoot(sourceElement, (CmBillRev)newEntity );
	}

	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		// Runs before deletion, so the typed hook still receives the CmBillRev itself, not just
		// its id.
		aboutToDeleteRoot(sourceElement, (CmBillRev)targetEntity );
	}

	protected final CmBillRev copyEntityRoot(CmBillRev original, Map<String, Object> newIdFields, EntityId<? super CmBillRev> newId, DataElementDefinition childDefinition) {
		// The incoming id is typed only as an EntityId of CmBillRev or a supertype. It is narrowed
		// to CmBillRev_Id here, so any other id type fails with a ClassCastException. newIdFields
		// and childDefinition pass through unchanged.
		return copyEntityRoot(original, newIdFields, (CmBillRev_Id)newId, childDefinition );
	}


	/**
		*	Called directly after a readRoot is performed.
		*/

	protected void afterReadRoot(DataElement targetElement, CmBillRev sourceCmBillRev) {
	}

	/**
		*	Called directly before the BusinessEntity sourceBusinessEntity is changed with
		*	the DataTransferObject newDTO.
		*/

	protected void beforeChangeRoot(DataElement sourceElement, CmBillRev_DTO newDTO, CmBillRev originalCmBillRev) {
	}

	/**
		*	Called directly after the BusinessEntity sourceBusinessEntity is changed with
		*	the DataTransferObject.
		*/

	protected void afterChangeRoot(DataElement sourceElement, CmBillRev targetCmBillRev) {
	}

	/**
		*	Called directly before the DataTransferObject is added to the BusinessEntity.
		*/

	protected void beforeAddRoot(DataElement sourceElement, CmBillRev_DTO newDTO) {
	}

	/**
		*	Called directly after the BusinessEntity is added with created BusinessEntity.
		*/

	protected void afterAddRoot(DataElement sourceElement, CmBillRev newCmBillRev) {
	}

	/**
		*	Called directly before the Root is deleted.
		*/

	protected void aboutToDeleteRoot(DataElement sourceElement, CmBillRev targetCmBillRev) {
	}

	/**
		*	Copies the root entity under the new id.
		*/

	protected CmBillRev copyEntityRoot(CmBillRev originalCmBillRev, Map<String, Object> newIdFields, CmBillRev_Id newId, DataElementDefinition childDefinition) {
		// This is the default copy of the root. An override that returns without calling
		// privateCopyEntity produces no copy through this path. The cast assumes privateCopyEntity
		// hands back a CmBillRev for a CmBillRev original.
		return (CmBillRev)privateCopyEntity(originalCmBillRev, newIdFields, newId, childDefinition);
	}



	/**
		*	After loading each element of this list or a related list the custom overload of this method
		*	will be called so the sub-class can load additional data as needed into the list.
		*/

	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		// Each dispatcher compares the constant to listName, not the other way round. A null
		// listName therefore falls through to invalidList instead of throwing a
		// NullPointerException. Matching is exact and case-sensitive, and the five strings must
		// equal the names in the STRUCTURE list constants, for example list_ADJUSMENTS.name
		// "ADJUSMENTS". Any other name, including "adjusments", reaches invalidList.
		if ("ADJUSMENTS".equals(listName)) {
			afterPopulateElement_ADJUSMENTS(targetElement, sourceEntity);
		} else if ("BILS".equals(listName)) {
			afterPopulateElement_BILS(targetElement, sourceEntity);
		} else if ("METER_READS".equals(listName)) {
			afterPopulateElement_METER_READS(targetElement, sourceEntity);
		} else if ("MTRS".equals(listName)) {
			afterPopulateElement_MTRS(targetElement, sourceEntity);
		} else if ("UNTS".equals(listName)) {
			afterPopulateElement_UNTS(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}			
	/**
		*	Before an element of the named list is changed, pass it to the list's hook.
		*/

	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
		// The same five names are tested in the same order in every dispatcher. A new list needs a
		// branch in all eleven dispatchers: afterPopulateElement, beforeChangeElement,
		// beforeAddElement, afterChangeElement, afterAddElement, aboutToDeleteElement,
		// afterPopulateList, bindListQuery, copyList, copyEntity and afterSaveList. Missing one
		// sends that event for the new list to invalidList.
		if ("ADJUSMENTS".equals(listName)) {
			beforeChangeElement_ADJUSMENTS(element, sourceDto, originalEntity);
		} else if ("BILS".equals(listName)) {
			beforeChangeElement_BILS(element, sourceDto, originalEntity);
		} else if ("METER_READS".equals(listName)) {
			beforeChangeElement_METER_READS(element, sourceDto, originalEntity);
		} else if ("MTRS".equals(listName)) {
			beforeChangeElement_MTRS(element, sourceDto, originalEntity);
		} else if ("UNTS".equals(listName)) {
			beforeChangeElement_UNTS(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}			
	/**
		*	Before a DataTransferObject is added to the named list, pass it to the list's hook.
		*/

	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		// Only the DTO is passed on, because the list's entity does not exist yet when this runs.
		if ("ADJUSMENTS".equals(listName)) {
			beforeAddElement_ADJUSMENTS(sourceElement, newDto);
		} else if ("BILS".equals(listName)) {
			beforeAddElement_BILS(sourceElement, newDto);
		} else if ("METER_READS".equals(listName)) {
			beforeAddElement_METER_READS(sourceElement, newDto);
		} else if ("MTRS".equals(listName)) {
			beforeAddElement_MTRS(sourceElement, newDto);
		} else if ("UNTS".equals(listName)) {
			beforeAddElement_UNTS(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}			
	/**
		*	After the data Transfer Object is changed on the object then update the elements view
		*	with the changed values.
		*/

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		// The entity passed on has already received the changed values.
		if ("ADJUSMENTS".equals(listName)) {
			afterChangeElement_ADJUSMENTS(element, entity);
		} else if ("BILS".equals(listName)) {
			afterChangeElement_BILS(element, entity);
		} else if ("METER_READS".equals(listName)) {
			afterChangeElement_METER_READS(element, entity);
		} else if ("MTRS".equals(listName)) {
			afterChangeElement_MTRS(element, entity);
		} else if ("UNTS".equals(listName)) {
			afterChangeElement_UNTS(element, entity);
		} else {
			invalidList(listName);
		}
	}			
	/**
		*	After the data Transfer Object is added to the list add it to the
		*	BusinessEntity parameter.
		*/

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("ADJUSMENTS".equals(listName)) {
			afterAddElement_ADJUSMENTS(sourceElement, targetEntity);
		} else if ("BILS".equals(listName)) {
			afterAddElement_BILS(sourceElement, targetEntity);
		} else if ("METER_READS".equals(listName)) {
			afterAddElement_METER_READS(sourceElement, targetEntity);
		} else if ("MTRS".equals(listName)) {
			afterAddElement_MTRS(sourceElement, targetEntity);
		} else if ("UNTS".equals(listName)) {
			afterAddElement_UNTS(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}			
	/**
		*	Before an element of the named list is deleted, pass its id to the list's hook.
		*/

	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		// Deletion hooks get only the element's id, never its entity.
		if ("ADJUSMENTS".equals(listName)) {
			aboutToDeleteElement_ADJUSMENTS(sourceElement, targetId);
		} else if ("BILS".equals(listName)) {
			aboutToDeleteElement_BILS(sourceElement, targetId);
		} else if ("METER_READS".equals(listName)) {
			aboutToDeleteElement_METER_READS(sourceElement, targetId);
		} else if ("MTRS".equals(listName)) {
			aboutToDeleteElement_MTRS(sourceElement, targetId);
		} else if ("UNTS".equals(listName)) {
			aboutToDeleteElement_UNTS(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}			
	/**
		*	After each element of the list is complete, store its element in the targetList.
		*/
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		// Called once per list with the whole populated item list, unlike afterPopulateElement,
		// which runs for each element.
		if ("ADJUSMENTS".equals(listName)) {
			afterPopulateList_ADJUSMENTS(targetList, sourceList, sourceListParent);
		} else if ("BILS".equals(listName)) {
			afterPopulateList_BILS(targetList, sourceList, sourceListParent);
		} else if ("METER_READS".equals(listName)) {
			afterPopulateList_METER_READS(targetList, sourceList, sourceListParent);
		} else if ("MTRS".equals(listName)) {
			afterPopulateList_MTRS(targetList, sourceList, sourceListParent);
		} else if ("UNTS".equals(listName)) {
			afterPopulateList_UNTS(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}			
	/**
		*	Binds the query of the named list to its parent entity.
		*/

	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		// Every typed bindListQuery hook below is empty. The query is therefore passed on with no
		// further binding from this class unless a subclass overrides the hook for that list.
		if ("ADJUSMENTS".equals(listName)) {
			bindListQuery_ADJUSMENTS(query, parentEntity);
		} else if ("BILS".equals(listName)) {
			bindListQuery_BILS(query, parentEntity);
		} else if ("METER_READS".equals(listName)) {
			bindListQuery_METER_READS(query, parentEntity);
		} else if ("MTRS".equals(listName)) {
			bindListQuery_MTRS(query, parentEntity);
		} else if ("UNTS".equals(listName)) {
			bindListQuery_UNTS(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}			
	/**
		*	Given a list name and the ListDefinition exported from a parent business entity
		*	copy the list from the exported list definition.
		*/

	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		// Each branch reaches privateCopyList only through the typed copyList hook, so overriding
		// that hook decides whether the list's rows are copied.
		if ("ADJUSMENTS".equals(listName)) {
			copyList_ADJUSMENTS(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("BILS".equals(listName)) {
			copyList_BILS(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("METER_READS".equals(listName)) {
			copyList_METER_READS(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("MTRS".equals(listName)) {
			copyList_MTRS(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("UNTS".equals(listName)) {
			copyList_UNTS(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}			
	/**
		*	Copies an entity of the named list under the new id.
		*/

	protected final <E extends com.norritec.base.api.BusinessEntity>E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		// Returns the copy from the matching list, and the type parameter E is carried through
		// unchanged.
		if ("ADJUSMENTS".equals(listName)) {
			 return copyEntity_ADJUSMENTS(original, newIdFields, newId, childDefinition);
		} else if ("BILS".equals(listName)) {
			 return copyEntity_BILS(original, newIdFields, newId, childDefinition);
		} else if ("METER_READS".equals(listName)) {
			 return copyEntity_METER_READS(original, newIdFields, newId, childDefinition);
		} else if ("MTRS".equals(listName)) {
			 return copyEntity_MTRS(original, newIdFields, newId, childDefinition);
		} else if ("UNTS".equals(listName)) {
			 return copyEntity_UNTS(original, newIdFields, newId, childDefinition);
		} else {
			invalidList(listName);
		}
		// Reached only if invalidList returns normally. The caller then receives null rather than
		// a copy and must handle that case.
		return null;
	}			
	/**
		*	After all the objects are created and the elements are added to them then have the object save the list.
		*/

	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		// Runs after the list's entities have been saved. The default typed hooks do nothing.
		if ("ADJUSMENTS".equals(listName)) {
			afterSaveList_ADJUSMENTS(sourceList, entityList, parentEntity);
		} else if ("BILS".equals(listName)) {
			afterSaveList_BILS(sourceList, entityList, parentEntity);
		} else if ("METER_READS".equals(listName)) {
			afterSaveList_METER_READS(sourceList, entityList, parentEntity);
		} else if ("MTRS".equals(listName)) {
			afterSaveList_MTRS(sourceList, entityList, parentEntity);
		} else if ("UNTS".equals(listName)) {
			afterSaveList_UNTS(sourceList, entityList, parentEntity);
		} else {
			invalidList(listName);
		}
	}			
	/**
		*	No list is created here; any list name reaching this method is reported as invalid.
		*/
	protected final void createList(com.norritec.base.api.service.ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// The name is read only so it can be reported. itemList must not be null, since getName is
		// called on it first.
		String listName = itemList.getName();
	
		// Every list name ends in invalidList, including the five that the other dispatchers
		// accept. No list is ever built by this method.
		invalidList(listName);
	}			

	/**
		*	No list is saved here; any list name reaching this method is reported as invalid.
		*/

	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {

		// As in createList, every name, known or not, goes to invalidList and nothing is saved
		// here.
		invalidList(listName);
	}			

	//=======================================================================
	// After Populate processing for node 'ADJUSMENTS'
	//=======================================================================
	private void afterPopulateList_ADJUSMENTS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		// The ADJUSMENTS list is typed CmBillRevAdjusments while its elements are
		// CmBillRevAdjusment. The casts here must use the list type, and the element hooks below
		// must use the element type.
		afterPopulateList_ADJUSMENTS(targetList, (CmBillRevAdjusments)sourceList, (CmBillRev)sourceListParent );
	}

	/**
	 * Empty by default. A subclass can adjust targetList here once every ADJUSMENTS element has
	 * been loaded.
	 */
	protected void afterPopulateList_ADJUSMENTS(ItemList<DataElement> targetList, CmBillRevAdjusments adjusments, CmBillRev sourceCmBillRev) {
	}

	private void copyList_ADJUSMENTS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		copyList_ADJUSMENTS((CmBillRev)originalOwner, (CmBillRev)newOwner, parentIdFields, listDef );
	}

	protected void copyList_ADJUSMENTS(CmBillRev originalOwner, CmBillRev newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		// The default copy delegates the rows to privateCopyList. An override that skips this call
		// leaves the new owner without ADJUSMENTS rows copied through this path.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	//=======================================================================
	// After Populate processing for node 'ADJUSMENTS'
	//=======================================================================
	private void afterPopulateElement_ADJUSMENTS(DataElement targetElement, BusinessEntity sourceEntity) {
		// Element-level hooks cast to CmBillRevAdjusment, the singular type, not the list type
		// used for afterPopulateList and afterSaveList.
		afterPopulateElement_ADJUSMENTS(targetElement, (CmBillRevAdjusment)sourceEntity );
	}

	private void beforeChangeElement_ADJUSMENTS(DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO, com.norritec.base.api.BusinessEntity originalEntity) {
		beforeChangeElement_ADJUSMENTS(sourceElement, (CmBillRevAdjusment_DTO)newDTO, (CmBillRevAdjusment)originalEntity );
	}

	private void beforeAddElement_ADJUSMENTS(DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO) {
		beforeAddElement_ADJUSMENTS(sourceElement, (CmBillRevAdjusment_DTO)newDTO );
	}

	private void afterChangeElement_ADJUSMENTS(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		afterChangeElement_ADJUSMENTS(sourceElement, (CmBillRevAdjusment)targetEntity );
	}

	private void afterAddElement_ADJUSMENTS(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		afterAddElement_ADJUSMENTS(sourceElement, (CmBillRevAdjusment)targetEntity );
	}

	private <E extends com.norritec.base.api.BusinessEntity>E copyEntity_ADJUSMENTS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// The cast to E is unchecked and erased, so a mismatch is not caught here. It surfaces as
		// a ClassCastException where the caller uses the result. The inner casts narrow the entity
		// to CmBillRevAdjusment and the id to CmBillRevAdjusment_Id.
		return (E)copyEntity_ADJUSMENTS((CmBillRevAdjusment)original, newIdFields, (CmBillRevAdjusment_Id)newId, childDefinition );
	}


	/**
		*	copies the information from the sourceBusinessEntity into the targetDataElement.
		*/

	protected void afterPopulateElement_ADJUSMENTS(DataElement targetDataElement, CmBillRevAdjusment sourceCmBillRevAdjusment) {
	}

	/**
		*	Called directly before the changeDTO is saved to the originalBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void beforeChangeElement_ADJUSMENTS(DataElement sourceDataElement, CmBillRevAdjusment_DTO changedDTO, CmBillRevAdjusment originalCmBillRevAdjusment) {
	}

	/**
		*	Called directly before the new DTO is added.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void beforeAddElement_ADJUSMENTS(DataElement sourceDataElement, CmBillRevAdjusment_DTO newCmBillRevAdjusmentDTO) {
	}

	/**
		*	Called directly after the savedElement is saved to the targetBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void afterChangeElement_ADJUSMENTS(DataElement sourceDataElement, CmBillRevAdjusment targetCmBillRevAdjusment) {
	}

	/**
		*	Called directly after the savedElement is saved to the targetBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void afterAddElement_ADJUSMENTS(DataElement sourceDataElement, CmBillRevAdjusment targetCmBillRevAdjusment) {
	}

	/**
		*	Copies the entity under the new id.
		*/

	protected CmBillRevAdjusment copyEntity_ADJUSMENTS(CmBillRevAdjusment originalCmBillRevAdjusment, Map<String, Object> newIdFields, CmBillRevAdjusment_Id newId, DataElementDefinition childDefinition) {
		// Same default as the root copy: privateCopyEntity does the work and the result is cast to
		// CmBillRevAdjusment.
		return (CmBillRevAdjusment)privateCopyEntity(originalCmBillRevAdjusment, newIdFields, newId, childDefinition);
	}

	private void aboutToDeleteElement_ADJUSMENTS(DataElement sourceElement, EntityId targetId) {
		// Only the id is available on deletion, and it must be a CmBillRevAdjusment_Id or the cast
		// throws.
		aboutToDeleteElement_ADJUSMENTS(sourceElement, (CmBillRevAdjusment_Id)targetId );
	}

	protected void aboutToDeleteElement_ADJUSMENTS(DataElement sourceElement, CmBillRevAdjusment_Id targetCmBillRevAdjusmentId) {
	}


	private void bindListQuery_ADJUSMENTS(BindableQuery query, BusinessEntity parentEntity) {
		// The parent passed to every list query is the CmBillRev root, and the cast throws for any
		// other entity.
		bindListQuery_ADJUSMENTS(query, (CmBillRev)parentEntity );
	}

	protected void bindListQuery_ADJUSMENTS(BindableQuery query, CmBillRev parentCmBillRev) {
	}

	private void afterSaveList_ADJUSMENTS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		// entityList must be a CmBillRevAdjusments and parentEntity a CmBillRev, or the cast
		// throws before the typed hook runs.
		afterSaveList_ADJUSMENTS(sourceList, (CmBillRevAdjusments)entityList, (CmBillRev)parentEntity );
	}

	protected void afterSaveList_ADJUSMENTS(ItemList<DataElement> sourceList, CmBillRevAdjusments adjusments, CmBillRev parentCmBillRev) {
	}

	//=======================================================================
	// After Populate processing for node 'BILS'
	//=======================================================================
	private void afterPopulateList_BILS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		// BILS lists are typed CmBillRevBils, while their elements are CmBillRevBills, as the
		// element casts below show. The two types are not interchangeable in these casts.
		afterPopulateList_BILS(targetList, (CmBillRevBils)sourceList, (CmBillRev)sourceListParent );
	}

	protected void afterPopulateList_BILS(ItemList<DataElement> targetList, CmBillRevBils bils, CmBillRev sourceCmBillRev) {
	}

	private void copyList_BILS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		copyList_BILS((CmBillRev)originalOwner, (CmBillRev)newOwner, parentIdFields, listDef );
	}

	protected void copyList_BILS(CmBillRev originalOwner, CmBillRev newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		// The default copies BILS rows through privateCopyList. An override that omits the call
		// copies none through this path.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	//=======================================================================
	// After Populate processing for node 'BILS'
	//=======================================================================
	private void afterPopulateElement_BILS(DataElement targetElement, BusinessEntity sourceEntity) {
		// BILS elements are cast to CmBillRevBills, not to the list type CmBillRevBils.
		afterPopulateElement_BILS(targetElement, (CmBillRevBills)sourceEntity );
	}

	private void beforeChangeElement_BILS(DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO, com.norritec.base.api.BusinessEntity originalEntity) {
		beforeChangeElement_BILS(sourceElement, (CmBillRevBills_DTO)newDTO, (CmBillRevBills)originalEntity );
	}

	private void beforeAddElement_BILS(DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO) {
		beforeAddElement_BILS(sourceElement, (CmBillRevBills_DTO)newDTO );
	}

	private void afterChangeElement_BILS(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		afterChangeElement_BILS(sourceElement, (CmBillRevBills)targetEntity );
	}

	private void afterAddElement_BILS(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		afterAddElement_BILS(sourceElement, (CmBillRevBills)targetEntity );
	}

	private <E extends com.norritec.base.api.BusinessEntity>E copyEntity_BILS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// This is the same unchecked cast to E as for ADJUSMENTS. Entities must be CmBillRevBills
		// and ids CmBillRevBills_Id.
		return (E)copyEntity_BILS((CmBillRevBills)original, newIdFields, (CmBillRevBills_Id)newId, childDefinition );
	}


	/**
		*	copies the information from the sourceBusinessEntity into the targetDataElement.
		*/

	protected void afterPopulateElement_BILS(DataElement targetDataElement, CmBillRevBills sourceCmBillRevBills) {
	}

	/**
		*	Called directly before the changeDTO is saved to the originalBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void beforeChangeElement_BILS(DataElement sourceDataElement, CmBillRevBills_DTO changedDTO, CmBillRevBills originalCmBillRevBills) {
	}

	/**
		*	Called directly before the new DTO is added.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void beforeAddElement_BILS(DataElement sourceDataElement, CmBillRevBills_DTO newCmBillRevBillsDTO) {
	}

	/**
		*	Called directly after the savedElement is saved to the targetBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void afterChangeElement_BILS(DataElement sourceDataElement, CmBillRevBills targetCmBillRevBills) {
	}

	/**
		*	Called directly after the savedElement is saved to the targetBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void afterAddElement_BILS(DataElement sourceDataElement, CmBillRevBills targetCmBillRevBills) {
	}

	/**
		*	Copies the entity under the new id.
		*/

	protected CmBillRevBills copyEntity_BILS(CmBillRevBills originalCmBillRevBills, Map<String, Object> newIdFields, CmBillRevBills_Id newId, DataElementDefinition childDefinition) {
		return (CmBillRevBills)privateCopyEntity(originalCmBillRevBills, newIdFields, newId, childDefinition);
	}

	private void aboutToDeleteElement_BILS(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_BILS(sourceElement, (CmBillRevBills_Id)targetId );
	}

	protected void aboutToDeleteElement_BILS(DataElement sourceElement, CmBillRevBills_Id targetCmBillRevBillsId) {
	}


	private void bindListQuery_BILS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_BILS(query, (CmBillRev)parentEntity );
	}

	protected void bindListQuery_BILS(BindableQuery query, CmBillRev parentCmBillRev) {
	}

	private void afterSaveList_BILS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		afterSaveList_BILS(sourceList, (CmBillRevBils)entityList, (CmBillRev)parentEntity );
	}

	protected void afterSaveList_BILS(ItemList<DataElement> sourceList, CmBillRevBils bils, CmBillRev parentCmBillRev) {
	}

	//=======================================================================
	// After Populate processing for node 'METER_READS'
	//=======================================================================
	private void afterPopulateList_METER_READS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		// The METER_READS list is typed CmBillRevMeterReads, while its elements are
		// CmBillRevMeterRead.
		afterPopulateList_METER_READS(targetList, (CmBillRevMeterReads)sourceList, (CmBillRev)sourceListParent );
	}

	protected void afterPopulateList_METER_READS(ItemList<DataElement> targetList, CmBillRevMeterReads meterReads, CmBillRev sourceCmBillRev) {
	}

	private void copyList_METER_READS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		copyList_METER_READS((CmBillRev)originalOwner, (CmBillRev)newOwner, parentIdFields, listDef );
	}

	protected void copyList_METER_READS(CmBillRev originalOwner, CmBillRev newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		// The default copies METER_READS rows through privateCopyList. An override that omits the
		// call copies none through this path.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	//=======================================================================
	// After Populate processing for node 'METER_READS'
	//=======================================================================
	private void afterPopulateElement_METER_READS(DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_METER_READS(targetElement, (CmBillRevMeterRead)sourceEntity );
	}

	private void beforeChangeElement_METER_READS(DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO, com.norritec.base.api.BusinessEntity originalEntity) {
		beforeChangeElement_METER_READS(sourceElement, (CmBillRevMeterRead_DTO)newDTO, (CmBillRevMeterRead)originalEntity );
	}

	private void beforeAddElement_METER_READS(DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO) {
		beforeAddElement_METER_READS(sourceElement, (CmBillRevMeterRead_DTO)newDTO );
	}

	private void afterChangeElement_METER_READS(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		afterChangeElement_METER_READS(sourceElement, (CmBillRevMeterRead)targetEntity );
	}

	private void afterAddElement_METER_READS(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		afterAddElement_METER_READS(sourceElement, (CmBillRevMeterRead)targetEntity );
	}

	private <E extends com.norritec.base.api.BusinessEntity>E copyEntity_METER_READS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// Unchecked cast to E. Entities must be CmBillRevMeterRead and ids CmBillRevMeterRead_Id.
		return (E)copyEntity_METER_READS((CmBillRevMeterRead)original, newIdFields, (CmBillRevMeterRead_Id)newId, childDefinition );
	}


	/**
		*	copies the information from the sourceBusinessEntity into the targetDataElement.
		*/

	protected void afterPopulateElement_METER_READS(DataElement targetDataElement, CmBillRevMeterRead sourceCmBillRevMeterRead) {
	}

	/**
		*	Called directly before the changeDTO is saved to the originalBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void beforeChangeElement_METER_READS(DataElement sourceDataElement, CmBillRevMeterRead_DTO changedDTO, CmBillRevMeterRead originalCmBillRevMeterRead) {
	}

	/**
		*	Called directly before the new DTO is added.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void beforeAddElement_METER_READS(DataElement sourceDataElement, CmBillRevMeterRead_DTO newCmBillRevMeterReadDTO) {
	}

	/**
		*	Called directly after the savedElement is saved to the targetBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void afterChangeElement_METER_READS(DataElement sourceDataElement, CmBillRevMeterRead targetCmBillRevMeterRead) {
	}

	/**
		*	Called directly after the savedElement is saved to the targetBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void afterAddElement_METER_READS(DataElement sourceDataElement, CmBillRevMeterRead targetCmBillRevMeterRead) {
	}

	/**
		*	Copies the entity under the new id.
		*/

	protected CmBillRevMeterRead copyEntity_METER_READS(CmBillRevMeterRead originalCmBillRevMeterRead, Map<String, Object> newIdFields, CmBillRevMeterRead_Id newId, DataElementDefinition childDefinition) {
		return (CmBillRevMeterRead)privateCopyEntity(originalCmBillRevMeterRead, newIdFields, newId, childDefinition);
	}

	private void aboutToDeleteElement_METER_READS(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_METER_READS(sourceElement, (CmBillRevMeterRead_Id)targetId );
	}

	protected void aboutToDeleteElement_METER_READS(DataElement sourceElement, CmBillRevMeterRead_Id targetCmBillRevMeterReadId) {
	}


	private void bindListQuery_METER_READS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_METER_READS(query, (CmBillRev)parentEntity );
	}

	protected void bindListQuery_METER_READS(BindableQuery query, CmBillRev parentCmBillRev) {
	}

	private void afterSaveList_METER_READS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		afterSaveList_METER_READS(sourceList, (CmBillRevMeterReads)entityList, (CmBillRev)parentEntity );
	}

	protected void afterSaveList_METER_READS(ItemList<DataElement> sourceList, CmBillRevMeterReads meterReads, CmBillRev parentCmBillRev) {
	}

	//=======================================================================
	// After Populate processing for node 'MTRS'
	//=======================================================================
	private void afterPopulateList_MTRS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		// The MTRS list is typed CmBillRevMtrs, while its elements are CmBillRevMtr.
		afterPopulateList_MTRS(targetList, (CmBillRevMtrs)sourceList, (CmBillRev)sourceListParent );
	}

	protected void afterPopulateList_MTRS(ItemList<DataElement> targetList, CmBillRevMtrs mtrs, CmBillRev sourceCmBillRev) {
	}

	private void copyList_MTRS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		copyList_MTRS((CmBillRev)originalOwner, (CmBillRev)newOwner, parentIdFields, listDef );
	}

	protected void copyList_MTRS(CmBillRev originalOwner, CmBillRev newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		// The default copies MTRS rows through privateCopyList. An override that omits the call
		// copies none through this path.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	//=======================================================================
	// After Populate processing for node 'MTRS'
	//=======================================================================
	private void afterPopulateElement_MTRS(DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_MTRS(targetElement, (CmBillRevMtr)sourceEntity );
	}

	private void beforeChangeElement_MTRS(DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO, com.norritec.base.api.BusinessEntity originalEntity) {
		beforeChangeElement_MTRS(sourceElement, (CmBillRevMtr_DTO)newDTO, (CmBillRevMtr)originalEntity );
	}

	private void beforeAddElement_MTRS(DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO) {
		beforeAddElement_MTRS(sourceElement, (CmBillRevMtr_DTO)newDTO );
	}

	private void afterChangeElement_MTRS(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		afterChangeElement_MTRS(sourceElement, (CmBillRevMtr)targetEntity );
	}

	private void afterAddElement_MTRS(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		afterAddElement_MTRS(sourceElement, (CmBillRevMtr)targetEntity );
	}

	private <E extends com.norritec.base.api.BusinessEntity>E copyEntity_MTRS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// Unchecked cast to E. Entities must be CmBillRevMtr and ids CmBillRevMtr_Id.
		return (E)copyEntity_MTRS((CmBillRevMtr)original, newIdFields, (CmBillRevMtr_Id)newId, childDefinition );
	}


	/**
		*	copies the information from the sourceBusinessEntity into the targetDataElement.
		*/

	protected void afterPopulateElement_MTRS(DataElement targetDataElement, CmBillRevMtr sourceCmBillRevMtr) {
	}

	/**
		*	Called directly before the changeDTO is saved to the originalBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void beforeChangeElement_MTRS(DataElement sourceDataElement, CmBillRevMtr_DTO changedDTO, CmBillRevMtr originalCmBillRevMtr) {
	}

	/**
		*	Called directly before the new DTO is added.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void beforeAddElement_MTRS(DataElement sourceDataElement, CmBillRevMtr_DTO newCmBillRevMtrDTO) {
	}

	/**
		*	Called directly after the savedElement is saved to the targetBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void afterChangeElement_MTRS(DataElement sourceDataElement, CmBillRevMtr targetCmBillRevMtr) {
	}

	/**
		*	Called directly after the savedElement is saved to the targetBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void afterAddElement_MTRS(DataElement sourceDataElement, CmBillRevMtr targetCmBillRevMtr) {
	}

	/**
		*	Copies the entity under the new id.
		*/

	protected CmBillRevMtr copyEntity_MTRS(CmBillRevMtr originalCmBillRevMtr, Map<String, Object> newIdFields, CmBillRevMtr_Id newId, DataElementDefinition childDefinition) {
		return (CmBillRevMtr)privateCopyEntity(originalCmBillRevMtr, newIdFields, newId, childDefinition);
	}

	private void aboutToDeleteElement_MTRS(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_MTRS(sourceElement, (CmBillRevMtr_Id)targetId );
	}

	protected void aboutToDeleteElement_MTRS(DataElement sourceElement, CmBillRevMtr_Id targetCmBillRevMtrId) {
	}


	private void bindListQuery_MTRS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_MTRS(query, (CmBillRev)parentEntity );
	}

	protected void bindListQuery_MTRS(BindableQuery query, CmBillRev parentCmBillRev) {
	}

	private void afterSaveList_MTRS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		afterSaveList_MTRS(sourceList, (CmBillRevMtrs)entityList, (CmBillRev)parentEntity );
	}

	protected void afterSaveList_MTRS(ItemList<DataElement> sourceList, CmBillRevMtrs mtrs, CmBillRev parentCmBillRev) {
	}

	//=======================================================================
	// After Populate processing for node 'UNTS'
	//=======================================================================
	private void afterPopulateList_UNTS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		// The UNTS list is typed CmBillRevUnts, while its elements, cast below, are
		// CmBillRevUnits.
		afterPopulateList_UNTS(targetList, (CmBillRevUnts)sourceList, (CmBillRev)sourceListParent );
	}

	protected void afterPopulateList_UNTS(ItemList<DataElement> targetList, CmBillRevUnts unts, CmBillRev sourceCmBillRev) {
	}

	private void copyList_UNTS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		copyList_UNTS((CmBillRev)originalOwner, (CmBillRev)newOwner, parentIdFields, listDef );
	}

	protected void copyList_UNTS(CmBillRev originalOwner, CmBillRev newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		// The default copies UNTS rows through privateCopyList. An override that omits the call
		// copies none through this path.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	//=======================================================================
	// After Populate processing for node 'UNTS'
	//=======================================================================
	private void afterPopulateElement_UNTS(DataElement targetElement, BusinessEntity sourceEntity) {
		// UNTS elements are cast to CmBillRevUnits, not to the list type CmBillRevUnts.
		afterPopulateElement_UNTS(targetElement, (CmBillRevUnits)sourceEntity );
	}

	private void beforeChangeElement_UNTS(DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO, com.norritec.base.api.BusinessEntity originalEntity) {
		beforeChangeElement_UNTS(sourceElement, (CmBillRevUnits_DTO)newDTO, (CmBillRevUnits)originalEntity );
	}

	private void beforeAddElement_UNTS(DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO) {
		beforeAddElement_UNTS(sourceElement, (CmBillRevUnits_DTO)newDTO );
	}

	private void afterChangeElement_UNTS(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		afterChangeElement_UNTS(sourceElement, (CmBillRevUnits)targetEntity );
	}

	private void afterAddElement_UNTS(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		afterAddElement_UNTS(sourceElement, (CmBillRevUnits)targetEntity );
	}

	private <E extends com.norritec.base.api.BusinessEntity>E copyEntity_UNTS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// Unchecked cast to E. Entities must be CmBillRevUnits and ids CmBillRevUnits_Id.
		return (E)copyEntity_UNTS((CmBillRevUnits)original, newIdFields, (CmBillRevUnits_Id)newId, childDefinition );
	}


	/**
		*	copies the information from the sourceBusinessEntity into the targetDataElement.
		*/

	protected void afterPopulateElement_UNTS(DataElement targetDataElement, CmBillRevUnits sourceCmBillRevUnits) {
	}

	/**
		*	Called directly before the changeDTO is saved to the originalBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void beforeChangeElement_UNTS(DataElement sourceDataElement, CmBillRevUnits_DTO changedDTO, CmBillRevUnits originalCmBillRevUnits) {
	}

	/**
		*	Called directly before the new DTO is added.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void beforeAddElement_UNTS(DataElement sourceDataElement, CmBillRevUnits_DTO newCmBillRevUnitsDTO) {
	}

	/**
		*	Called directly after the savedElement is saved to the targetBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void afterChangeElement_UNTS(DataElement sourceDataElement, CmBillRevUnits targetCmBillRevUnits) {
	}

	/**
		*	Called directly after the savedElement is saved to the targetBusinessEntity.  This method allows
		*	for additional access to the business object for validation or creating additional information.
		*/

	protected void afterAddElement_UNTS(DataElement sourceDataElement, CmBillRevUnits targetCmBillRevUnits) {
	}

	/**
		*	Copies the entity under the new id.
		*/

	protected CmBillRevUnits copyEntity_UNTS(CmBillRevUnits originalCmBillRevUnits, Map<String, Object> newIdFields, CmBillRevUnits_Id newId, DataElementDefinition childDefinition) {
		return (CmBillRevUnits)privateCopyEntity(originalCmBillRevUnits, newIdFields, newId, childDefinition);
	}

	private void aboutToDeleteElement_UNTS(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_UNTS(sourceElement, (CmBillRevUnits_Id)targetId );
	}

	protected void aboutToDeleteElement_UNTS(DataElement sourceElement, CmBillRevUnits_Id targetCmBillRevUnitsId) {
	}


	private void bindListQuery_UNTS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_UNTS(query, (CmBillRev)parentEntity );
	}

	protected void bindListQuery_UNTS(BindableQuery query, CmBillRev parentCmBillRev) {
	}

	private void afterSaveList_UNTS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		afterSaveList_UNTS(sourceList, (CmBillRevUnts)entityList, (CmBillRev)parentEntity );
	}

	protected void afterSaveList_UNTS(ItemList<DataElement> sourceList, CmBillRevUnts unts, CmBillRev parentCmBillRev) {
	}

}
