/*
 * Holds the element and list-name constants for a page-maintenance service, and routes every list
 * hook that QueryPageMaintenance declares to a method for the single child list SA_ID_LIST. The
 * header carries decimal amounts, string IDs and free-text comment fields. Each SA_ID_LIST row
 * carries SA_ID and SA_TYPES_LBL. Each final dispatcher compares the list name with the literal
 * "SA_ID_LIST" and either forwards to the matching _SA_ID_LIST method or passes the name to
 * invalidList. A concrete subclass customises list handling by overriding those per-list methods.
 * The defaults do nothing, except the copy methods, which delegate to the base class's private
 * copy helpers.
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
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so it is used only through a concrete subclass declared in this
 * same package.
 */
abstract class CmBrAdjustmentCreateBs_Gen extends QueryPageMaintenance {

	/**
	 * The string given to each field constructor is the element's name, and in every case here it
	 * equals the Java constant's name.
	 */
	public interface STRUCTURE {
		/**
		 * Empty: the header needs no constants beyond the fields declared directly in STRUCTURE.
		 */
		public interface HEADER {
		}

		/**
		 * The name string here and the literal "SA_ID_LIST" tested in each dispatcher below are
		 * separate copies of the same text, so renaming the list means changing both.
		 */
		public interface list_SA_ID_LIST{
			public static final ServiceListConstant name = new ServiceListConstant("SA_ID_LIST");
			public static final StringField SA_ID = new StringField("SA_ID");
			public static final StringField SA_TYPES_LBL = new StringField("SA_TYPES_LBL");
		}

		/**
		 * Amounts are BigDecimalFields and each pairs by prefix with a StringField ending in _ID,
		 * for example ARR_ADJ_AMT with ARR_ADJ_ID and ED_ARREAR with ED_ARREAR_ID.
		 */
		public static final BigDecimalField ARR_ADJ_AMT = new BigDecimalField("ARR_ADJ_AMT");
		public static final StringField ARR_ADJ_ID = new StringField("ARR_ADJ_ID");
		/**
		 * COMMENTS is the only comment field without a prefix; ED, FC, MCC and TCS each have their
		 * own comment field, while ARR, LPSC and MISC have none.
		 */
		public static final StringField COMMENTS = new StringField("COMMENTS");
		public static final StringField EDCOMMENT = new StringField("EDCOMMENT");
		public static final BigDecimalField ED_ARREAR = new BigDecimalField("ED_ARREAR");
		public static final StringField ED_ARREAR_ID = new StringField("ED_ARREAR_ID");
		public static final StringField FCCOMMENT = new StringField("FCCOMMENT");
		public static final BigDecimalField FC_ARREAR = new BigDecimalField("FC_ARREAR");
		public static final StringField FC_ARREAR_ID = new StringField("FC_ARREAR_ID");
		public static final BigDecimalField LPSC_ADJ_AMT = new BigDecimalField("LPSC_ADJ_AMT");
		public static final StringField LPSC_ADJ_ID = new StringField("LPSC_ADJ_ID");
		public static final StringField MCCCOMMENT = new StringField("MCCCOMMENT");
		public static final BigDecimalField MCC_ARREAR = new BigDecimalField("MCC_ARREAR");
		public static final StringField MCC_ARREAR_ID = new StringField("MCC_ARREAR_ID");
		public static final BigDecimalField MISC_ADJ_AMT = new BigDecimalField("MISC_ADJ_AMT");
		public static final StringField MISC_ADJ_ID = new StringField("MISC_ADJ_ID");
		public static final StringField TCSCOMMENT = new StringField("TCSCOMMENT");
		public static final BigDecimalField TCS_ADJ_AMT = new BigDecimalField("TCS_ADJ_AMT");
		public static final StringField TCS_ADJ_ID = new StringField("TCS_ADJ_ID");
	}

	public interface DEFAULTS {
	}

	/**
	 * Every dispatcher puts the literal on the left of equals, so a null listName does not throw
	 * here and takes the invalidList branch; matching is exact and case-sensitive, so "sa_id_list"
	 * is rejected.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("SA_ID_LIST".equals(listName))
			afterPopulateElement_SA_ID_LIST(targetElement, sourceEntity);
		else
			invalidList(listName);
	}

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("SA_ID_LIST".equals(listName))
			afterAddElement_SA_ID_LIST(sourceElement, targetEntity);
		else
			invalidList(listName);
	}

	/**
	 * The per-list hook receives only the target's EntityId, not a loaded entity.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("SA_ID_LIST".equals(listName))
			aboutToDeleteElement_SA_ID_LIST(sourceElement, targetId);
		else
			invalidList(listName);
	}

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("SA_ID_LIST".equals(listName))
			afterChangeElement_SA_ID_LIST(element, entity);
		else
			invalidList(listName);
	}

	/**
	 * Both the incoming DTO and the original entity are passed, so an override can compare the
	 * two.
	 */
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("SA_ID_LIST".equals(listName))
			beforeChangeElement_SA_ID_LIST(element, sourceDto, originalEntity);
		else
			invalidList(listName);
	}

	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("SA_ID_LIST".equals(listName))
			beforeAddElement_SA_ID_LIST(sourceElement, newDto);
		else
			invalidList(listName);
	}

	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("SA_ID_LIST".equals(listName))
			afterPopulateList_SA_ID_LIST(targetList, sourceList, sourceListParent);
		else
			invalidList(listName);
	}

	/**
	 * The default hook adds no criteria, so the list query is bound with nothing from
	 * parentEntity.
	 */
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("SA_ID_LIST".equals(listName))
			bindListQuery_SA_ID_LIST(query, parentEntity);
		else
			invalidList(listName);
	}

	/**
	 * This is the only dispatcher that returns a value; for SA_ID_LIST it returns whatever
	 * copyEntity_SA_ID_LIST produces.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("SA_ID_LIST".equals(listName))
			return copyEntity_SA_ID_LIST(original, newIdFields, newId, childDefinition);
		else
			invalidList(listName);
		// Reached only for an unknown list name, and only if invalidList returns normally; the
		// caller then gets null instead of a copy.
		return null;
	}

	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("SA_ID_LIST".equals(listName))
			copyList_SA_ID_LIST(originalOwner, newOwner, parentIdFields, listDef);
		else
			invalidList(listName);
	}

	/**
	 * No name is accepted here, not even SA_ID_LIST: every call goes to invalidList because no
	 * afterSaveList_SA_ID_LIST hook exists.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * Unlike the other dispatchers, this one reads the list name from itemList.getName() rather
	 * than from a parameter.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		if ("SA_ID_LIST".equals(listName)) {
			createList_SA_ID_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			// The early return stands in for an else branch, so a matched name never reaches
			// invalidList.
			return;
		}
		invalidList(listName);
	}

	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("SA_ID_LIST".equals(listName))
			saveList_SA_ID_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
		else
			invalidList(listName);
	}

	/**
	 * The default leaves targetList untouched.
	 */
	protected void afterPopulateList_SA_ID_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		/* Override this method to populate the list. */
	}

	protected void copyList_SA_ID_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);/*Override to completely ignore all child entities for SA_ID_LIST.*/
	}

	protected void afterPopulateElement_SA_ID_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
		/* Override this method to populate the element. */
	}

	protected void beforeChangeElement_SA_ID_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
		/* Override this method before changing the element. */
	}

	protected void beforeAddElement_SA_ID_LIST(DataElement sourceElement, DataTransferObject newDto) {
		/* Override this method before adding the element. */
	}

	protected void afterChangeElement_SA_ID_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
		/* Override this method to update the entity for changes in the element. */
	}

	protected void afterAddElement_SA_ID_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
		/* Override this method to update the entity for adding the element. */
	}

	/**
	 * The default builds the copy with privateCopyEntity from newIdFields and newId.
	 */
	protected <E extends BusinessEntity> E copyEntity_SA_ID_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(original, newIdFields, newId, childDefinition);/* Override if you need to copy the entity for SA_ID_LIST.*/
	}

	protected void aboutToDeleteElement_SA_ID_LIST(DataElement sourceElement, EntityId targetId) {
		/* Override this method to take action before deleting the element. */
	}

	protected void bindListQuery_SA_ID_LIST(BindableQuery query, BusinessEntity parentEntity) {
		/* Add criteria to your query. */
	}

	/**
	 * The createList dispatcher calls this five-parameter form; the four-parameter overload below
	 * is final and empty, so only this one can carry custom behaviour.
	 */
	protected void createList_SA_ID_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo){
		/* To replace a list save, override this method */
	}

	/**
	 * @deprecated use the version with all parameters. 
	 */
	@SuppressWarnings("unused")
	@Deprecated
	protected final void createList_SA_ID_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef){
	}

	/**
	 * With the default empty body, a save request for SA_ID_LIST changes nothing in this class.
	 */
	protected void saveList_SA_ID_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		/* To replace a list save, override this method */
	}


}
