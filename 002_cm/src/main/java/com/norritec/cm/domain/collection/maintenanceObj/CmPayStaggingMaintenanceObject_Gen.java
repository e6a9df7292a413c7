/*
 * Adapts the framework's untyped page-maintenance callbacks into typed hooks for a CmPayStagHdr
 * root and its one child list, CM_PAYMENT_STAGINGS. Each final override casts its BusinessEntity,
 * DataTransferObject or EntityId arguments to the concrete header, staging, DTO or id type and
 * forwards them to an overload that a subclass may override. Those overloads do nothing by
 * default. The copy hooks are the exception: they delegate to privateCopyEntity and
 * privateCopyList. List-level callbacks match the list name against "CM_PAYMENT_STAGINGS" and pass
 * any other name to invalidList. The nested STRUCTURE interface holds the field constants for
 * header rows, the header key and the list columns.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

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
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Subclasses add behaviour only by overriding the non-final protected overloads; the final methods
 * keep the cast-and-forward routing fixed, so a typed hook cannot be skipped by overriding the
 * untyped entry point.
 */
abstract class CmPayStaggingMaintenanceObject_Gen extends
		EntityPageMaintenance<CmPayStagHdr> {

	/**
	 * The cast assumes the framework only ever hands this maintenance CmPayStagHdr roots; any
	 * other entity type fails here with a ClassCastException before a hook runs.
	 */
	protected final void afterReadRoot(DataElement targetElement,
			BusinessEntity sourceEntity) {

		afterReadRoot(targetElement, (CmPayStagHdr) sourceEntity);
	}

	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {

		beforeChangeRoot(sourceElement, (CmPayStagHdr_DTO) newDTO,
				(CmPayStagHdr) originalEntity);
	}

	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {

		afterChangeRoot(sourceElement, (CmPayStagHdr) targetEntity);
	}

	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {

		beforeAddRoot(sourceElement, (CmPayStagHdr_DTO) newDTO);
	}

	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {

		afterAddRoot(sourceElement, (CmPayStagHdr) newEntity);
	}

	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {

		aboutToDeleteRoot(sourceElement, (CmPayStagHdr) targetEntity);
	}

	/**
	 * Narrows the wildcard EntityId<? super CmPayStagHdr> to CmPayStagHdr_Id so the overridable
	 * overload below gets the concrete key type.
	 */
	protected final CmPayStagHdr copyEntityRoot(CmPayStagHdr original,
			Map<String, Object> newIdFields,
			EntityId<? super CmPayStagHdr> newId,
			DataElementDefinition childDefinition) {

		return copyEntityRoot(original, newIdFields,
				(CmPayStagHdr_Id) newId, childDefinition);
	}

	/**
	 * The root hooks from here down are empty, so a subclass overrides only the stages it needs
	 * and the rest pass through with no effect.
	 */
	protected void afterReadRoot(DataElement targetElement,
			CmPayStagHdr sourceCmPayStagHdr) {
	}

	protected void beforeChangeRoot(DataElement sourceElement,
			CmPayStagHdr_DTO newDTO, CmPayStagHdr originalCmPayStagHdr) {

	}

	protected void afterChangeRoot(DataElement sourceElement,
			CmPayStagHdr targetCmPayStagHdr) {
	}

	protected void beforeAddRoot(DataElement sourceElement,
			CmPayStagHdr_DTO newDTO) {
	}

	protected void afterAddRoot(DataElement sourceElement,
			CmPayStagHdr newCmPayStagHdr) {
	}

	protected void aboutToDeleteRoot(DataElement sourceElement,
			CmPayStagHdr targetCmPayStagHdr) {
	}

	/**
	 * The default copy hands everything to privateCopyEntity and casts the result back; an
	 * override that builds its own copy must still return a CmPayStagHdr keyed by newId.
	 */
	protected CmPayStagHdr copyEntityRoot(
			CmPayStagHdr originalCmPayStagHdr,
			Map<String, Object> newIdFields, CmPayStagHdr_Id newId,
			DataElementDefinition childDefinition) {

		return (CmPayStagHdr) privateCopyEntity(originalCmPayStagHdr,
				newIdFields, newId, childDefinition);
	}

	/**
	 * The literal is placed first in equals, so a null listName yields false instead of a
	 * NullPointerException and is passed on to invalidList like any unknown name.
	 */
	protected final void afterPopulateElement(DataElement targetElement,
			String listName, BusinessEntity sourceEntity) {

		if ("CM_PAYMENT_STAGINGS".equals(listName)) {

			afterPopulateElement_CM_PAYMENT_STAGINGS(targetElement,
					sourceEntity);
			// Returning here keeps the matched list from also reaching invalidList below; the
			// other list dispatchers follow the same match, forward, return pattern.
			return;
		}
		invalidList(listName);
	}

	protected final void beforeChangeElement(DataElement element,
			String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {

		if ("CM_PAYMENT_STAGINGS".equals(listName)) {

			beforeChangeElement_CM_PAYMENT_STAGINGS(element, sourceDto,
					originalEntity);
			return;
		}
		invalidList(listName);
	}

	protected final void beforeAddElement(DataElement sourceElement,
			String listName, DataTransferObject newDto) {

		if ("CM_PAYMENT_STAGINGS".equals(listName)) {

			beforeAddElement_CM_PAYMENT_STAGINGS(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	protected final void afterChangeElement(DataElement element,
			String listName, BusinessEntity entity) {

		if ("CM_PAYMENT_STAGINGS".equals(listName)) {

			afterChangeElement_CM_PAYMENT_STAGINGS(element, entity);
			return;
		}
		invalidList(listName);
	}

	protected final void afterAddElement(DataElement sourceElement,
			String listName, BusinessEntity targetEntity) {

		if ("CM_PAYMENT_STAGINGS".equals(listName)) {

			afterAddElement_CM_PAYMENT_STAGINGS(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Deletion gets only the child's id, not the entity, so the typed hook below receives a
	 * CmPaymentStaging_Id and must load the row itself if it needs field values.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement,
			String listName, EntityId targetId) {

		if ("CM_PAYMENT_STAGINGS".equals(listName)) {

			aboutToDeleteElement_CM_PAYMENT_STAGINGS(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	protected final void afterPopulateList(String listName,
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {

		if ("CM_PAYMENT_STAGINGS".equals(listName)) {

			afterPopulateList_CM_PAYMENT_STAGINGS(targetList, sourceList,
					sourceListParent);
			return;
		}
		invalidList(listName);
	}

	protected final void bindListQuery(String listName, BindableQuery query,
			BusinessEntity parentEntity) {

		if ("CM_PAYMENT_STAGINGS".equals(listName)) {

			bindListQuery_CM_PAYMENT_STAGINGS(query, parentEntity);
			return;
		}
		invalidList(listName);
	}

	protected final void copyList(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {

		if ("CM_PAYMENT_STAGINGS".equals(listName)) {

			copyList_CM_PAYMENT_STAGINGS(originalOwner, newOwner,
					parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}

	/**
	 * E is bound by the caller; the private bridge casts to CmPaymentStaging and back to E
	 * unchecked, so a mismatched E only fails where the caller uses the result.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {

		if ("CM_PAYMENT_STAGINGS".equals(listName)) {

			return copyEntity_CM_PAYMENT_STAGINGS(original, newIdFields, newId,
					childDefinition);
		}
		invalidList(listName);
		// Reached only if invalidList returns normally; the caller then gets null instead of a
		// copy.
		return null;
	}

	protected final void afterSaveList(String listName,
			ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {

		if ("CM_PAYMENT_STAGINGS".equals(listName)) {

			afterSaveList_CM_PAYMENT_STAGINGS(sourceList, entityList,
					parentEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Unlike the other list callbacks there is no CM_PAYMENT_STAGINGS branch here; every name read
	 * from the item list is passed to invalidList.
	 */
	protected final void createList(ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {

		String listName = itemList.getName();

		invalidList(listName);
	}

	/**
	 * Same as createList: no list name is accepted on this path, so each call ends in invalidList.
	 */
	protected final void saveList(String listName,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {

		invalidList(listName);
	}

	/**
	 * Declares no default values for this maintenance.
	 */
	public interface DEFAULTS {
	}

	/**
	 * Top-level constants name the header's row fields, HEADER holds the header key, and
	 * list_CM_PAYMENT_STAGINGS holds the list name and its columns. BATCH_NO appears at all three
	 * levels as separate constants of different field classes, so use the one that matches where
	 * the value is read or written.
	 */
	public interface STRUCTURE {

		/**
		 * The field class fixes the value type: money amounts use MoneyRowField, while counts such
		 * as ACTUAL_PAY_CNT and NUM_PAY_IN_BATCH use BigDecimalRowField.
		 */
		public static final MoneyRowField ACTUAL_PAY_AMT = new MoneyRowField(
				"ACTUAL_PAY_AMT");
		public static final BigDecimalRowField ACTUAL_PAY_CNT = new BigDecimalRowField(
				"ACTUAL_PAY_CNT");
		public static final StringRowField AGENCY_NAME = new StringRowField(
				"AGENCY_NAME");
		public static final StringRowField BATCH_NO = new StringRowField(
				"BATCH_NO");
		public static final StringRowField BATCH_STATUS = new StringRowField(
				"BATCH_STATUS");
		public static final StringRowField CHECKER_REMARK = new StringRowField(
				"CHECKER_REMARK");
		public static final StringRowField MAKER_REMARK = new StringRowField(
				"MAKER_REMARK");
		public static final BigDecimalRowField NUM_PAY_IN_BATCH = new BigDecimalRowField(
				"NUM_PAY_IN_BATCH");
		public static final DateRowField PAY_COLLECTION_DT = new DateRowField(
				"PAY_COLLECTION_DT");
		public static final DateRowField RIB_DT = new DateRowField("RIB_DT");
		public static final MoneyRowField TOTAL_PAY_AMT_IN_BATCH = new MoneyRowField(
				"TOTAL_PAY_AMT_IN_BATCH");
		public static final StringRowField USER_ID = new StringRowField(
				"USER_ID");

		/**
		 * BATCH_NO is a StringHeaderField here, separate from the row field of the same name
		 * above.
		 */
		public interface HEADER {

			public static final StringHeaderField BATCH_NO = new StringHeaderField(
					"BATCH_NO");
		}

		public interface list_CM_PAYMENT_STAGINGS {

			/**
			 * This string must stay equal to the "CM_PAYMENT_STAGINGS" literal tested in every
			 * dispatcher above; renaming only one of them sends the list to invalidList.
			 */
			public static final ServiceListConstant name = new ServiceListConstant(
					"CM_PAYMENT_STAGINGS");

			public static final StringRowField ACCT_ID = new StringRowField(
					"ACCT_ID");
			public static final StringRowField BANK_NAME = new StringRowField(
					"BANK_NAME");
			public static final StringRowField BATCH_NO = new StringRowField(
					"BATCH_NO");
			/**
			 * BOOK_NO and ITEM_NO are BigIntegerRowField, while PAGE_NO below is a StringRowField,
			 * so the three are read with different typed accessors.
			 */
			public static final BigIntegerRowField BOOK_NO = new BigIntegerRowField(
					"BOOK_NO");
			public static final DateRowField CHECK_DT = new DateRowField(
					"CHECK_DT");
			public static final StringRowField CHECK_NO = new StringRowField(
					"CHECK_NO");
			public static final BigIntegerRowField ITEM_NO = new BigIntegerRowField(
					"ITEM_NO");
			public static final StringRowField MICR_ID = new StringRowField(
					"MICR_ID");
			public static final StringRowField PAGE_NO = new StringRowField(
					"PAGE_NO");
			public static final MoneyRowField PAY_AMT = new MoneyRowField(
					"PAY_AMT");
			public static final DateRowField PAY_DT = new DateRowField("PAY_DT");
			public static final StringRowField REFERENCE_ID = new StringRowField(
					"REFERENCE_ID");
			public static final StringRowField STATUS = new StringRowField(
					"STATUS");
			public static final StringRowField STUB_ID = new StringRowField(
					"STUB_ID");
			public static final StringRowField TENDER_TYPE_CD = new StringRowField(
					"TENDER_TYPE_CD");
		}
	}

	/**
	 * Bridge that casts the untyped list to CmPayStagHdrCmPaymentStagings and its parent to the
	 * header before calling the empty overridable hook.
	 */
	private void afterPopulateList_CM_PAYMENT_STAGINGS(
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {

		afterPopulateList_CM_PAYMENT_STAGINGS(targetList,
				(CmPayStagHdrCmPaymentStagings) sourceList,
				(CmPayStagHdr) sourceListParent);
	}

	protected void afterPopulateList_CM_PAYMENT_STAGINGS(
			ItemList<DataElement> targetList,
			CmPayStagHdrCmPaymentStagings cmPaymentStagings,
			CmPayStagHdr sourceCmPayStagHdr) {
	}

	private void copyList_CM_PAYMENT_STAGINGS(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {

		copyList_CM_PAYMENT_STAGINGS((CmPayStagHdr) originalOwner,
				(CmPayStagHdr) newOwner, parentIdFields, listDef);
	}

	/**
	 * By default privateCopyList carries the staging rows from originalOwner to newOwner, using
	 * parentIdFields for the copied rows' parent key; overriding without calling it drops that
	 * copy.
	 */
	protected void copyList_CM_PAYMENT_STAGINGS(CmPayStagHdr originalOwner,
			CmPayStagHdr newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {

		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	private void afterPopulateElement_CM_PAYMENT_STAGINGS(
			DataElement targetElement, BusinessEntity sourceEntity) {

		afterPopulateElement_CM_PAYMENT_STAGINGS(targetElement,
				(CmPaymentStaging) sourceEntity);
	}

	private void beforeChangeElement_CM_PAYMENT_STAGINGS(
			DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {

		beforeChangeElement_CM_PAYMENT_STAGINGS(sourceElement,
				(CmPaymentStaging_DTO) changedDto,
				(CmPaymentStaging) originalEntity);
	}

	private void beforeAddElement_CM_PAYMENT_STAGINGS(
			DataElement sourceElement, DataTransferObject newDto) {

		beforeAddElement_CM_PAYMENT_STAGINGS(sourceElement,
				(CmPaymentStaging_DTO) newDto);
	}

	private void afterChangeElement_CM_PAYMENT_STAGINGS(
			DataElement sourceElement, BusinessEntity targetEntity) {

		afterChangeElement_CM_PAYMENT_STAGINGS(sourceElement,
				(CmPaymentStaging) targetEntity);
	}

	private void afterAddElement_CM_PAYMENT_STAGINGS(
			DataElement sourceElement, BusinessEntity targetEntity) {

		afterAddElement_CM_PAYMENT_STAGINGS(sourceElement,
				(CmPaymentStaging) targetEntity);
	}

	/**
	 * Casts the generic arguments to the staging types for the typed hook, then casts the result
	 * back to E unchecked.
	 */
	private <E extends BusinessEntity> E copyEntity_CM_PAYMENT_STAGINGS(
			E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {

		return (E) copyEntity_CM_PAYMENT_STAGINGS(
				(CmPaymentStaging) original, newIdFields,
				(CmPaymentStaging_Id) newId, childDefinition);
	}

	protected void afterPopulateElement_CM_PAYMENT_STAGINGS(
			DataElement targetDataElement,
			CmPaymentStaging sourceCmPaymentStaging) {
	}

	protected void beforeChangeElement_CM_PAYMENT_STAGINGS(
			DataElement sourceDataElement, CmPaymentStaging_DTO changedDTO,
			CmPaymentStaging originalCmPaymentStaging) {
	}

	protected void beforeAddElement_CM_PAYMENT_STAGINGS(
			DataElement sourceDataElement,
			CmPaymentStaging_DTO newCmPaymentStagingDTO) {
	}

	protected void afterChangeElement_CM_PAYMENT_STAGINGS(
			DataElement sourceDataElement,
			CmPaymentStaging targetCmPaymentStaging) {
	}

	protected void afterAddElement_CM_PAYMENT_STAGINGS(
			DataElement sourceDataElement,
			CmPaymentStaging targetCmPaymentStaging) {
	}

	/**
	 * Default child copy mirrors copyEntityRoot: it delegates to privateCopyEntity and casts the
	 * result to CmPaymentStaging.
	 */
	protected CmPaymentStaging copyEntity_CM_PAYMENT_STAGINGS(
			CmPaymentStaging originalCmPaymentStaging,
			Map<String, Object> newIdFields, CmPaymentStaging_Id newId,
			DataElementDefinition childDefinition) {

		return (CmPaymentStaging) privateCopyEntity(originalCmPaymentStaging,
				newIdFields, newId, childDefinition);
	}

	/**
	 * Narrows the raw EntityId to CmPaymentStaging_Id; an id of another entity type fails with a
	 * ClassCastException.
	 */
	private void aboutToDeleteElement_CM_PAYMENT_STAGINGS(
			DataElement sourceElement, EntityId targetId) {

		aboutToDeleteElement_CM_PAYMENT_STAGINGS(sourceElement,
				(CmPaymentStaging_Id) targetId);
	}

	protected void aboutToDeleteElement_CM_PAYMENT_STAGINGS(
			DataElement sourceElement,
			CmPaymentStaging_Id targetCmPaymentStagingId) {
	}

	private void bindListQuery_CM_PAYMENT_STAGINGS(BindableQuery query,
			BusinessEntity parentEntity) {

		bindListQuery_CM_PAYMENT_STAGINGS(query, (CmPayStagHdr) parentEntity);
	}

	/**
	 * The default leaves the list query unbound; any parameters the query needs from the parent
	 * header have to be set in an override.
	 */
	protected void bindListQuery_CM_PAYMENT_STAGINGS(BindableQuery query,
			CmPayStagHdr parentCmPayStagHdr) {

	}

	/**
	 * Bridge for the post-save hook, casting the saved entity list and parent header the same way
	 * as afterPopulateList.
	 */
	private void afterSaveList_CM_PAYMENT_STAGINGS(
			ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {

		afterSaveList_CM_PAYMENT_STAGINGS(sourceList,
				(CmPayStagHdrCmPaymentStagings) entityList,
				(CmPayStagHdr) parentEntity);
	}

	protected void afterSaveList_CM_PAYMENT_STAGINGS(
			ItemList<DataElement> sourceList,
			CmPayStagHdrCmPaymentStagings cmPaymentStagings,
			CmPayStagHdr parentCmPayStagHdr) {
	}
}
