package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Query page maintenance for the meter replacement search. Every list hook serves only
 * MTR_REP_SRCH_LIST; any other list name is passed to invalidList.
 */
abstract class CmMeterRepSearch_Gen extends
		QueryPageMaintenance {
	// Service types and constants that define the name of the schema part.
	public interface DEFAULTS {
	}

	/**
	 * The string passed to each field constant is the schema element name. Changing it breaks the
	 * mapping between this class and the page metadata.
	 */
	public interface STRUCTURE {
		public interface HEADER {
			/**
			 * Header inputs of the search; ACCT_ID and MTR_REP_ID share their names with columns
			 * of the result list.
			 */
			StringHeaderField MTR_REP_ID = new StringHeaderField("MTR_REP_ID");
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
			StringHeaderField SEARCHBY_LBL = new StringHeaderField(
					"SEARCHBY_LBL");
		}

		/**
		 * Columns of one search result row. MTR_REP_DTTM is the only date-time column; the rest
		 * are strings.
		 */
		public interface list_MTR_REP_SRCH_LIST {
			static ServiceListConstant name = new ServiceListConstant(
					"MTR_REP_SRCH_LIST");

			StringField ACCT_ID = new StringField("ACCT_ID");
			StringField IS_NEW_MTR = new StringField("IS_NEW_MTR");
			DateTimeField MTR_REP_DTTM = new DateTimeField("MTR_REP_DTTM");
			StringField MTR_REP_ID = new StringField("MTR_REP_ID");
			StringField MTR_REP_STATUS = new StringField(
					"MTR_REP_STATUS");
		}
	}

	/**
	 * Routes the populated element to the typed hook for the result list; a subclass overrides the
	 * typed hook, not this final method.
	 */
	protected final void afterPopulateElement(DataElement targetElement,
			String listName, BusinessEntity sourceEntity) {
		if (("MTR_REP_SRCH_LIST".equals(listName))) {
			afterPopulateElement_MTR_REP_SRCH_LIST(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void beforeChangeElement(DataElement element,
			String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if (("MTR_REP_SRCH_LIST".equals(listName))) {
			beforeChangeElement_MTR_REP_SRCH_LIST(element, sourceDto,
					originalEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void beforeAddElement(DataElement sourceElement,
			String listName, DataTransferObject newDto) {
		if (("MTR_REP_SRCH_LIST".equals(listName))) {
			beforeAddElement_MTR_REP_SRCH_LIST(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterChangeElement(DataElement element,
			String listName, BusinessEntity entity) {
		if (("MTR_REP_SRCH_LIST".equals(listName))) {
			afterChangeElement_MTR_REP_SRCH_LIST(element, entity);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterAddElement(DataElement sourceElement,
			String listName, BusinessEntity targetEntity) {
		if (("MTR_REP_SRCH_LIST".equals(listName))) {
			afterAddElement_MTR_REP_SRCH_LIST(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void aboutToDeleteElement(DataElement sourceElement,
			String listName, EntityId targetId) {
		if (("MTR_REP_SRCH_LIST".equals(listName))) {
			aboutToDeleteElement_MTR_REP_SRCH_LIST(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterPopulateList(String listName,
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		if (("MTR_REP_SRCH_LIST".equals(listName))) {
			afterPopulateList_MTR_REP_SRCH_LIST(targetList, sourceList,
					sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	protected final void bindListQuery(String listName, BindableQuery query,
			BusinessEntity parentEntity) {
		if (("MTR_REP_SRCH_LIST".equals(listName))) {
			bindListQuery_MTR_REP_SRCH_LIST(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void copyList(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {
		// Exact, case-sensitive match on the list name, as in every dispatcher of this class.
		if ("MTR_REP_SRCH_LIST".equals(listName)) {
			copyList_MTR_REP_SRCH_LIST(originalOwner, newOwner,
					parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The null return exists only to satisfy the return type. It is reached only if invalidList
	 * returns normally for an unknown list name.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		if ("MTR_REP_SRCH_LIST".equals(listName)) {
			return copyEntity_MTR_REP_SRCH_LIST(original, newIdFields,
					newId, childDefinition);
		} else {
			invalidList(listName);
			return null;
		}
	}

	/**
	 * This hook has no branch for MTR_REP_SRCH_LIST, so every call reaches invalidList, whatever
	 * list name is passed.
	 */
	protected final void afterSaveList(String listName,
			ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * Unlike the other hooks, the list name is read from the item list itself rather than passed
	 * in.
	 */
	protected final void createList(ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo listLastInfo) {

		String listName = itemList.getName();
		if ("MTR_REP_SRCH_LIST".equals(listName)) {
			createList_MTR_REP_SRCH_LIST(itemList, sourceParentElement,
					sourceParentEntity, elementDef, listLastInfo);
		} else {
			invalidList(listName);
		}
	}

	protected final void saveList(String listName,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
		if ("MTR_REP_SRCH_LIST".equals(listName)) {
			saveList_MTR_REP_SRCH_LIST(sourceParentElement,
					sourceParentEntity, childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Handles performing the processing right after populating the list
	 * programmatically, if required. Override the method to do any extra work
	 * required to populate the list correctly.
	 */
	protected void afterPopulateList_MTR_REP_SRCH_LIST(
			ItemList<DataElement> mtrRepSrchList, SimpleEntityList simpleList,
			BusinessEntity sourceListParent) {
	}

	/**
	 * Handles copying the list in the context of this page maintenance. Override the method to do any work required to
	 * populate the list correctly.
	 */
	protected void copyList_MTR_REP_SRCH_LIST(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// The default copy delegates to privateCopyList; override this method to copy rows
		// differently.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Handles performing the processing right after populating the data
	 * element, if required. Override the method to do any extra work required
	 * to populate the data element correctly.
	 */
	protected void afterPopulateElement_MTR_REP_SRCH_LIST(
			DataElement mtrRepSrchList, BusinessEntity sourceEntity) {
	}

	/**
	 * Handles performing the necessary processing before changing the given
	 * element in the list, if required. Override the method to do any extra
	 * work required before changing the data element.
	 */
	protected void beforeChangeElement_MTR_REP_SRCH_LIST(
			DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
	}

	/**
	 * Handles performing the necessary processing before adding the given
	 * element to the list, if required. Override the method to do any extra
	 * work required before adding the data element.
	 */
	protected void beforeAddElement_MTR_REP_SRCH_LIST(
			DataElement sourceElement, DataTransferObject newDto) {
	}

	/**
	 * Handles performing the necessary processing after changing the given
	 * element in the list, if required. Override the method to do any extra
	 * work required after changing the data element.
	 */
	protected void afterChangeElement_MTR_REP_SRCH_LIST(
			DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * Handles performing the necessary processing after adding the given
	 * element to the list, if required. Override the method to do any extra
	 * work required after adding the data element.
	 */
	protected void afterAddElement_MTR_REP_SRCH_LIST(
			DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * Handles copying the entity in the context of this list. Override the method to do any work required to populate
	 * the entity correctly, or return a separate implementation of its Impl class if you do not want to use the entity
	 * relied upon by this PM.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected <E extends BusinessEntity> E copyEntity_MTR_REP_SRCH_LIST(
			E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		// The unchecked cast to E assumes privateCopyEntity returns an entity of the same type as
		// original.
		return (E) privateCopyEntity(original, newIdFields, newId,
				(DataElementDefinition) childDefinition);
	}

	/**
	 * Handles performing the necessary processing before deleting the given
	 * element from the list, if required. Override the method to do any extra
	 * work required before deleting the data element.
	 */
	protected void aboutToDeleteElement_MTR_REP_SRCH_LIST(
			DataElement sourceElement, EntityId targetId) {
	}

	/**
	 * Override this method to provide bindings for query referenced in the
	 * metadata definition.
	 */
	protected void bindListQuery_MTR_REP_SRCH_LIST(BindableQuery query,
			BusinessEntity parentEntity) {
	}

	/**
	 * Perform the logic to initialize a new list, if required. Override the
	 * method to do any work required to create the new list correctly.
	 */
	protected void createList_MTR_REP_SRCH_LIST(
			ItemList<DataElement> itemList,
			DataElement sourceParentDataElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo listLastInfo) {
	}

	/**
	 * @deprecated Use the version of this method that also takes a
	 *             ListLastInfo.
	 */
	@Deprecated
	protected final void createList_MTR_REP_SRCH_LIST(
			ItemList<DataElement> itemList,
			DataElement sourceParentDataElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef) {
	}

	/**
	 * Handles processing the data element list, if required. Override the
	 * method to do any extra work required to populate the data element
	 * correctly.
	 */
	protected void saveList_MTR_REP_SRCH_LIST(
			DataElement sourceParentDataElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childDefinition,
			ItemList<DataElement> mtrRepSrchList) {
	}
}
