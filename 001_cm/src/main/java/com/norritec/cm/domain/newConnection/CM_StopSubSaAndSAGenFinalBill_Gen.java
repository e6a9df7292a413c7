/*
 * Declares the field constants for a query page (header fields, body fields and two lists named
 * "results" and "userCharTypeList") and routes each per-list lifecycle callback from the
 * QueryPageMaintenance base to a hook for that list. Each final dispatcher compares the list name
 * against the two literal names, calls the matching _results or _userCharTypeList hook, and sends
 * any other name to invalidList. Every hook does nothing by default except copyList_* and
 * copyEntity_*, which delegate to privateCopyList and privateCopyEntity. A subclass therefore
 * overrides only the hooks it needs, while the routing itself stays fixed.
 */
package com.norritec.cm.domain.newConnection;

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
import com.norritec.base.support.service.constants.DateTimeHeaderField;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract, so it is used only through a subclass; the dispatchers are final, so a subclass cannot
 * change which hook a list name reaches, only what each hook does.
 */
abstract class CM_StopSubSaAndSAGenFinalBill_Gen extends QueryPageMaintenance {
	/**
	 * Groups constants by where they sit on the page: HEADER for header fields, the top-level
	 * StringFields for body fields, and one nested interface per list whose name constant matches
	 * the literal the dispatchers test.
	 */
	public interface STRUCTURE {

		/**
		 * Header fields use the header field types; PROCESS_DTTM is the only date-time field here,
		 * and all the others are strings.
		 */
		public interface HEADER {

			public static final StringHeaderField FA_ID = new StringHeaderField("FA_ID");

			public static final StringHeaderField BOOK_NO = new StringHeaderField("BOOK_NO");

			public static final StringHeaderField MR_CYC_CD = new StringHeaderField("MR_CYC_CD");

			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

			public static final StringHeaderField SA_ID = new StringHeaderField("SA_ID");

			public static final StringHeaderField ACTION = new StringHeaderField("ACTION");

			public static final StringHeaderField SP_ID = new StringHeaderField("SP_ID");

			public static final StringHeaderField SP_TYPE_CD = new StringHeaderField("SP_TYPE_CD");

			public static final StringHeaderField USER_ID = new StringHeaderField("USER_ID");

			public static final StringHeaderField CHAR_TYPE_CD = new StringHeaderField("CHAR_TYPE_CD");

			public static final DateTimeHeaderField PROCESS_DTTM = new DateTimeHeaderField("PROCESS_DTTM");

		}

		/**
		 * ACCT_ID, ACTION and BOOK_NO repeat names from HEADER but are separate StringField
		 * constants, so STRUCTURE.ACCT_ID and STRUCTURE.HEADER.ACCT_ID address different fields.
		 */
		public static final StringField ACCT_ID = new StringField("ACCT_ID");

		public static final StringField ACTION = new StringField("ACTION");

		public static final StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");

		public static final StringField BOOK_NO = new StringField("BOOK_NO");

		public static final StringField CHAR_VAL = new StringField("CHAR_VAL");

		public static final StringField MR_RTE_CD = new StringField("MR_RTE_CD");

		public static final StringField SRCH_CHAR_VAL = new StringField("SRCH_CHAR_VAL");

		/**
		 * The name constant "results" must stay equal to the literal used in every dispatcher
		 * below; if only one is renamed, calls for this list fall through to invalidList.
		 */
		public interface list_results {

			public static final ServiceListConstant name = new ServiceListConstant("results");

			public static final StringField ACCESS_GRP_CD = new StringField("ACCESS_GRP_CD");

			public static final StringField CHAR_TYPE_CD = new StringField("CHAR_TYPE_CD");

			public static final StringField CIS_DIVISION = new StringField("CIS_DIVISION");

			/**
			 * CONT_QTY is the only numeric field in either list; it is typed BigDecimalField,
			 * while every other list field is a string or a lookup.
			 */
			public static final BigDecimalField CONT_QTY = new BigDecimalField("CONT_QTY");

			public static final StringField CONT_QTY_TYPE_CD = new StringField("CONT_QTY_TYPE_CD");

			public static final StringField CUST_CL_CD = new StringField("CUST_CL_CD");

			public static final StringField ENTITY_NAME = new StringField("ENTITY_NAME");

			public static final StringField MAILING_PREM_ID = new StringField("MAILING_PREM_ID");

			public static final StringField SA_ID = new StringField("SA_ID");

			/**
			 * The LookupField is built without type arguments, so its generic types come only from
			 * this declaration and the assignment is unchecked.
			 */
			public static final LookupField<ServiceAgreementStatusLookup, ServiceAgreementStatusLookup> SA_STATUS_FLG = new LookupField(
					"SA_STATUS_FLG");

			public static final StringField SP_ID = new StringField("SP_ID");

			/**
			 * The two type arguments come from different packages: the first is the ccb
			 * ServicePointStatusLookup imported above, the second the one under
			 * com.norritec.cm.api.lookup.
			 */
			public static final LookupField<ServicePointStatusLookup, com.norritec.cm.api.lookup.ServicePointStatusLookup> SP_STATUS_FLG = new LookupField(
					"SP_STATUS_FLG");

			public static final StringField SP_TYPE_CD = new StringField("SP_TYPE_CD");

			public static final StringField SRCH_CHAR_VAL = new StringField("SRCH_CHAR_VAL");

		}

		/**
		 * Holds pairs of characteristic type code and value; unlike results, it has no key or
		 * status fields.
		 */
		public interface list_userCharTypeList {

			public static final ServiceListConstant name = new ServiceListConstant("userCharTypeList");

			public static final StringField CHAR_TYPE_CD = new StringField("CHAR_TYPE_CD");

			public static final StringField CHAR_VAL = new StringField("CHAR_VAL");

		}
	}

	/**
	 * Empty, so the page declares no default values.
	 */
	public interface DEFAULTS {
	}

	/**
	 * Runs once per element after it is filled from its entity; putting the literal first in
	 * equals means a null list name reaches invalidList instead of throwing a
	 * NullPointerException.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String theListName,
			BusinessEntity sourceEntity) {
		if ("results".equals(theListName)) {
			afterPopulateElement_results(targetElement, sourceEntity);
		} else if ("userCharTypeList".equals(theListName)) {
			afterPopulateElement_userCharTypeList(targetElement, sourceEntity);
		} else {
			invalidList(theListName);
		}
	}

	/**
	 * Called with the changed DTO and the entity as it was, before the change is applied; neither
	 * default hook changes anything.
	 */
	protected final void beforeChangeElement(DataElement sourceElement, String theListName,
			DataTransferObject changedDto, BusinessEntity originalBusinessEntity) {
		if ("results".equals(theListName)) {
			beforeChangeElement_results(sourceElement, changedDto, originalBusinessEntity);
		} else if ("userCharTypeList".equals(theListName)) {
			beforeChangeElement_userCharTypeList(sourceElement, changedDto, originalBusinessEntity);
		} else {
			invalidList(theListName);
		}
	}

	/**
	 * Add counterpart of beforeChangeElement; no original entity exists yet, so none is passed.
	 */
	protected final void beforeAddElement(DataElement sourceElement, String theListName,
			DataTransferObject changedDto) {
		if ("results".equals(theListName)) {
			beforeAddElement_results(sourceElement, changedDto);
		} else if ("userCharTypeList".equals(theListName)) {
			beforeAddElement_userCharTypeList(sourceElement, changedDto);
		} else {
			invalidList(theListName);
		}
	}

	protected final void afterChangeElement(DataElement sourceElement, String theListName, BusinessEntity targetEntity) {
		if ("results".equals(theListName)) {
			afterChangeElement_results(sourceElement, targetEntity);
		} else if ("userCharTypeList".equals(theListName)) {
			afterChangeElement_userCharTypeList(sourceElement, targetEntity);
		} else {
			invalidList(theListName);
		}
	}

	protected final void afterAddElement(DataElement sourceElement, String theListName, BusinessEntity targetEntity) {
		if ("results".equals(theListName)) {
			afterAddElement_results(sourceElement, targetEntity);
		} else if ("userCharTypeList".equals(theListName)) {
			afterAddElement_userCharTypeList(sourceElement, targetEntity);
		} else {
			invalidList(theListName);
		}
	}

	/**
	 * Receives only the id of the entity to be deleted, not the entity itself.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String theListName, EntityId targetId) {
		if ("results".equals(theListName)) {
			aboutToDeleteElement_results(sourceElement, targetId);
		} else if ("userCharTypeList".equals(theListName)) {
			aboutToDeleteElement_userCharTypeList(sourceElement, targetId);
		} else {
			invalidList(theListName);
		}
	}

	/**
	 * Runs after a whole list is filled, with both the element list and the entity list it came
	 * from, which allows adjustments that span the whole list.
	 */
	protected final void afterPopulateList(String theListName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceOwner) {
		if ("results".equals(theListName)) {
			afterPopulateList_results(targetList, sourceList, sourceOwner);
		} else if ("userCharTypeList".equals(theListName)) {
			afterPopulateList_userCharTypeList(targetList, sourceList, sourceOwner);
		} else {
			invalidList(theListName);
		}
	}

	/**
	 * Neither default hook binds anything to the query, so each list query runs with no added
	 * bindings unless a subclass overrides its hook.
	 */
	protected final void bindListQuery(String theListName, BindableQuery targetQuery, BusinessEntity sourceParent) {
		if ("results".equals(theListName)) {
			bindListQuery_results(targetQuery, sourceParent);
		} else if ("userCharTypeList".equals(theListName)) {
			bindListQuery_userCharTypeList(targetQuery, sourceParent);
		} else {
			invalidList(theListName);
		}
	}

	/**
	 * The list name comes last here, unlike most dispatchers, where it comes first.
	 */
	protected final void copyList(BusinessEntity sourceParent, BusinessEntity copiedParent,
			Map<String, Object> currentParentKeys, ListDefinition listDefinition, String theListName) {
		if ("results".equals(theListName)) {
			copyList_results(sourceParent, copiedParent, currentParentKeys, listDefinition);
		} else if ("userCharTypeList".equals(theListName)) {
			copyList_userCharTypeList(sourceParent, copiedParent, currentParentKeys, listDefinition);
		} else {
			invalidList(theListName);
		}
	}

	/**
	 * The return null is reached only if invalidList returns normally; valid names return whatever
	 * the copyEntity hook returns.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E originalChild, Map<String, Object> currentParentKeys,
			EntityId<E> currentChildId, DataElementDefinition childElementDef, String theListName) {
		if ("results".equals(theListName)) {
			return copyEntity_results(originalChild, currentParentKeys, currentChildId, childElementDef);
		} else if ("userCharTypeList".equals(theListName)) {
			return copyEntity_userCharTypeList(originalChild, currentParentKeys, currentChildId, childElementDef);
		} else {
			invalidList(theListName);
			return null;
		}
	}

	/**
	 * Passes every list name to invalidList, "results" and "userCharTypeList" included, and routes
	 * nothing to a hook.
	 */
	protected final void afterSaveList(String theListName, ItemList<DataElement> savedList, SimpleEntityList theList,
			BusinessEntity targetOwner) {
		invalidList(theListName);
	}

	/**
	 * Reads the list name from itemList.getName() rather than taking it as a parameter, and calls
	 * only the five-argument hook variants that take ListLastInfo.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement dataElement,
			BusinessEntity owningEntity, DataElementDefinition definition, ListLastInfo lastItem) {
		String listName = itemList.getName();
		if ("results".equals(listName)) {
			createList_results(itemList, dataElement, owningEntity, definition, lastItem);
		} else if ("userCharTypeList".equals(listName)) {
			createList_userCharTypeList(itemList, dataElement, owningEntity, definition, lastItem);
		} else {
			invalidList(listName);
		}
	}

	protected final void saveList(String theListName, DataElement masterElement, BusinessEntity targetOwner,
			DataElementDefinition childDefinition, ItemList<DataElement> savedList) {
		if ("results".equals(theListName)) {
			saveList_results(masterElement, targetOwner, childDefinition, savedList);
		} else if ("userCharTypeList".equals(theListName)) {
			saveList_userCharTypeList(masterElement, targetOwner, childDefinition, savedList);
		} else {
			invalidList(theListName);
		}
	}

	/**
	 * Default does nothing, so elements stay exactly as populated.
	 */
	protected void afterPopulateList_results(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceOwner) {

	}

	/**
	 * Overriding this without calling privateCopyList drops the default copy of the list.
	 */
	protected void copyList_results(BusinessEntity sourceParent, BusinessEntity copiedParent,
			Map<String, Object> currentParentKeys, ListDefinition listDefinition) {
		privateCopyList(sourceParent, copiedParent, currentParentKeys, listDefinition);
	}

	protected void afterPopulateElement_results(DataElement targetElement, BusinessEntity sourceEntity) {

	}

	protected void beforeChangeElement_results(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalBusinessEntity) {

	}

	protected void beforeAddElement_results(DataElement sourceElement, DataTransferObject changedDto) {

	}

	protected void afterChangeElement_results(DataElement sourceElement, BusinessEntity targetEntity) {

	}

	protected void afterAddElement_results(DataElement sourceElement, BusinessEntity targetEntity) {

	}

	protected <E extends BusinessEntity> E copyEntity_results(E originalChild,
			Map<String, Object> currentParentKeys, EntityId<E> currentChildId,
			DataElementDefinition childElementDef) {
		// The cast to E is unchecked; it returns privateCopyEntity's result as the caller's entity
		// type.
		return (E) privateCopyEntity(originalChild, currentParentKeys, currentChildId, childElementDef);
	}

	protected void aboutToDeleteElement_results(DataElement sourceElement, EntityId targetId) {

	}

	protected void bindListQuery_results(BindableQuery targetQuery, BusinessEntity sourceParent) {

	}

	protected void createList_results(ItemList<DataElement> itemList, DataElement dataElement,
			BusinessEntity owningEntity, DataElementDefinition definition, ListLastInfo lastItem) {

	}

	/**
	 * Final and empty, and no dispatcher here calls it; overrides belong on the five-argument
	 * version.
	 */
	@Deprecated
	protected final void createList_results(ItemList<DataElement> itemList, DataElement dataElement,
			BusinessEntity owningEntity, DataElementDefinition definition) {
	}

	protected void saveList_results(DataElement masterElement, BusinessEntity targetOwner,
			DataElementDefinition childDefinition, ItemList<DataElement> savedList) {

	}

	/**
	 * The userCharTypeList hooks below mirror the results hooks one for one, with the same
	 * defaults.
	 */
	protected void afterPopulateList_userCharTypeList(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceOwner) {

	}

	protected void copyList_userCharTypeList(BusinessEntity sourceParent, BusinessEntity copiedParent,
			Map<String, Object> currentParentKeys, ListDefinition listDefinition) {
		// Same default as copyList_results: delegates to privateCopyList.
		privateCopyList(sourceParent, copiedParent, currentParentKeys, listDefinition);
	}

	protected void afterPopulateElement_userCharTypeList(DataElement targetElement, BusinessEntity sourceEntity) {

	}

	protected void beforeChangeElement_userCharTypeList(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalBusinessEntity) {

	}

	protected void beforeAddElement_userCharTypeList(DataElement sourceElement, DataTransferObject changedDto) {

	}

	protected void afterChangeElement_userCharTypeList(DataElement sourceElement, BusinessEntity targetEntity) {

	}

	protected void afterAddElement_userCharTypeList(DataElement sourceElement, BusinessEntity targetEntity) {

	}

	protected <E extends BusinessEntity> E copyEntity_userCharTypeList(E originalChild,
			Map<String, Object> currentParentKeys, EntityId<E> currentChildId,
			DataElementDefinition childElementDef) {
		// Same unchecked cast as copyEntity_results.
		return (E) privateCopyEntity(originalChild, currentParentKeys, currentChildId, childElementDef);
	}

	protected void aboutToDeleteElement_userCharTypeList(DataElement sourceElement, EntityId targetId) {

	}

	protected void bindListQuery_userCharTypeList(BindableQuery targetQuery, BusinessEntity sourceParent) {

	}

	protected void createList_userCharTypeList(ItemList<DataElement> itemList, DataElement dataElement,
			BusinessEntity owningEntity, DataElementDefinition definition, ListLastInfo lastItem) {

	}

	/**
	 * Final, empty and never called by createList, which uses the five-argument overload instead.
	 */
	@Deprecated
	protected final void createList_userCharTypeList(ItemList<DataElement> itemList, DataElement dataElement,
			BusinessEntity owningEntity, DataElementDefinition definition) {
	}

	/**
	 * Default saves nothing extra for this list.
	 */
	protected void saveList_userCharTypeList(DataElement masterElement, BusinessEntity targetOwner,
			DataElementDefinition childDefinition, ItemList<DataElement> savedList) {

	}
}
