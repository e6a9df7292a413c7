/*
 * Base for the tender list service: declares the field and list names the service exchanges and
 * routes each list-level callback of QueryPageMaintenance to a hook for TNDR_DEP_LIST. Each router
 * is final and compares the list name with TNDR_DEP_LIST; on a match it calls the matching
 * _TNDR_DEP_LIST hook, and otherwise it passes the name to invalidList. The hooks are empty by
 * default, except the two copy hooks, which delegate to inherited copy helpers. A subclass
 * therefore changes behavior by overriding a hook, never a router.
 */
package com.norritec.cm.domain.payment.depositControl;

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
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract; CMGetTendersInfo extends it and overrides only read, so every hook
 * here keeps its default behavior for that service.
 */
abstract class CMGetTendersInfo_Gen extends QueryPageMaintenance {
	/**
	 * Declares no constants, so there are no default field values to take from here.
	 */
	public interface DEFAULTS {
	}

	/**
	 * Key constants for reading and writing data elements; each wraps the exact field name used in
	 * the request and response.
	 */
	public interface STRUCTURE {
		/**
		 * DEP_CTL_ID is declared twice: once here as a header field, which CMGetTendersInfo reads
		 * from the page header, and once below as an ordinary body field.
		 */
		public interface HEADER {

			static public final StringHeaderField DEP_CTL_ID = new StringHeaderField(
					"DEP_CTL_ID");
		}

		static public final StringField DEP_CTL_ID = new StringField(
				"DEP_CTL_ID");

		/**
		 * name identifies the list itself and the other constants identify its columns. REMIT_AMT
		 * is a BigDecimal field and REMIT_SW a boolean one, so the values put into a row must be
		 * of those kinds.
		 */
		public static interface list_TNDR_DEP_LIST {
			static public final ServiceListConstant name = new ServiceListConstant(
					"TNDR_DEP_LIST");
			static public final StringField CHECK_NBR = new StringField(
					"CHECK_NBR");
			static public final StringField PAY_TENDER_ID = new StringField(
					"PAY_TENDER_ID");
			static public final BigDecimalField REMIT_AMT = new BigDecimalField(
					"REMIT_AMT");
			static public final BooleanField REMIT_SW = new BooleanField(
					"REMIT_SW");
			static public final StringField TNDR_DESCR = new StringField(
					"TNDR_DESCR");
		}

	}

	/**
	 * This method is called after the list TNDR_DEP_LIST is populated.
	 */
	protected void afterPopulateList_TNDR_DEP_LIST(
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
	}

	/**
	 * This method is called to copy the list TNDR_DEP_LIST.
	 */
	protected void copyList_TNDR_DEP_LIST(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Delegates to the inherited helper; overriding this method replaces the copy of the whole
		// list, not of single entries.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * This method is called after the element is populated (in the list for
	 * TNDR_DEP_LIST).
	 */
	protected void afterPopulateElement_TNDR_DEP_LIST(
			DataElement targetElement, BusinessEntity sourceEntity) {
	}

	/**
	 * This method is called before the element is changed (in the list for
	 * TNDR_DEP_LIST).
	 */
	protected void beforeChangeElement_TNDR_DEP_LIST(DataElement sourceElement,
			DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	/**
	 * This method is called before the element is added (in the list for
	 * TNDR_DEP_LIST).
	 */
	protected void beforeAddElement_TNDR_DEP_LIST(DataElement sourceElement,
			DataTransferObject newDto) {
	}

	/**
	 * This method is called after the element is changed (in the list for
	 * TNDR_DEP_LIST).
	 */
	protected void afterChangeElement_TNDR_DEP_LIST(DataElement sourceElement,
			BusinessEntity targetEntity) {
	}

	/**
	 * This method is called after the element is added (in the list for
	 * TNDR_DEP_LIST).
	 */
	protected void afterAddElement_TNDR_DEP_LIST(DataElement sourceElement,
			BusinessEntity targetEntity) {
	}

	/**
	 * This method is called to copy the entity (for TNDR_DEP_LIST).
	 */
	protected <E extends BusinessEntity> E copyEntity_TNDR_DEP_LIST(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		// The helper's result is cast back to the caller's entity type E without a check.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * This method is called before the element is deleted (in list
	 * TNDR_DEP_LIST).
	 */
	protected void aboutToDeleteElement_TNDR_DEP_LIST(DataElement targetElement,
			EntityId targetId) {
	}

	/**
	 * This method is called to bind the query ordering for the list
	 * TNDR_DEP_LIST.
	 */
	protected void bindListQuery_TNDR_DEP_LIST(BindableQuery query,
			BusinessEntity parentEntity) {
	}

	/**
	 * This method should be overridden to change the standard behavior of
	 * creating entities.
	 */
	protected void createList_TNDR_DEP_LIST(ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo listLast) {
	}

	/**
	 * Deprecated method invoked from overridden methods.
	 */
	@Deprecated
	protected final void createList_TNDR_DEP_LIST(
			ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef) {
	}

	/**
	 * This method is invoked to save the list items (in list TNDR_DEP_LIST).
	 */
	protected void saveList_TNDR_DEP_LIST(DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> list) {
	}

	/**
	 * Routers are final so that a subclass cannot skip the name check; the hook runs only for
	 * TNDR_DEP_LIST.
	 */
	protected final void afterPopulateList(String listName,
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		// The constant is on the left of equals, so a null list name does not match and goes to
		// invalidList instead of throwing here.
		if ("TNDR_DEP_LIST".equals(listName)) {
			afterPopulateList_TNDR_DEP_LIST(targetList, sourceList,
					sourceListParent);
			// Returning right after the hook means invalidList is reached only for other list
			// names; the routers below follow the same pattern.
			return;
		}
		invalidList(listName);
	}

	protected final void copyList(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			copyList_TNDR_DEP_LIST(originalOwner, newOwner, parentIdFields,
					listDef);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Runs after each element is populated; the default hook leaves the element as it is.
	 */
	protected final void afterPopulateElement(DataElement targetElement,
			String listName, BusinessEntity sourceEntity) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			afterPopulateElement_TNDR_DEP_LIST(targetElement, sourceEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Both element-change hooks are empty by default, so changed rows get no extra handling before
	 * or after the change.
	 */
	protected final void beforeChangeElement(DataElement element,
			String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			beforeChangeElement_TNDR_DEP_LIST(element, sourceDto,
					originalEntity);
			return;
		}
		invalidList(listName);
	}

	protected final void beforeAddElement(DataElement sourceElement,
			String listName, DataTransferObject newDto) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			beforeAddElement_TNDR_DEP_LIST(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	protected final void afterChangeElement(DataElement element,
			String listName, BusinessEntity entity) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			afterChangeElement_TNDR_DEP_LIST(element, entity);
			return;
		}
		invalidList(listName);
	}

	protected final void afterAddElement(DataElement sourceElement,
			String listName, BusinessEntity targetEntity) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			afterAddElement_TNDR_DEP_LIST(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Unlike the void routers, this one returns the hook's copied entity.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			return copyEntity_TNDR_DEP_LIST(original, newIdFields, newId,
					childDefinition);
		}
		invalidList(listName);
		// If invalidList returns normally, the caller receives null instead of a copied entity.
		return null;
	}

	protected final void aboutToDeleteElement(DataElement targetElement,
			String listName, EntityId targetId) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			aboutToDeleteElement_TNDR_DEP_LIST(targetElement, targetId);
			return;
		}
		invalidList(listName);
	}

	protected final void bindListQuery(String listName, BindableQuery query,
			BusinessEntity parentEntity) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			// The default hook binds nothing, so the list query keeps its standard ordering.
			bindListQuery_TNDR_DEP_LIST(query, parentEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * This router has no TNDR_DEP_LIST branch; every list name, including TNDR_DEP_LIST, goes to
	 * invalidList.
	 */
	protected final void afterSaveList(String listName,
			ItemList<DataElement> theList, SimpleEntityList sourceList,
			BusinessEntity parentEntity) {
		invalidList(listName);
	}

	protected final void createList(ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo listLast) {
		// Unlike the other routers, this one takes the list name from the item list itself rather
		// than from a parameter.
		String listName = itemList.getName();

		if ("TNDR_DEP_LIST".equals(listName)) {
			// Calls the five-argument hook; the deprecated four-argument overload is final and
			// empty and is not called here.
			createList_TNDR_DEP_LIST(itemList, sourceParentElement,
					sourceParentEntity, elementDef, listLast);
			return;
		}
		invalidList(listName);
	}

	protected final void saveList(String listName,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
		// The default save hook is empty, so list rows are not written unless a subclass overrides
		// it.
		if ("TNDR_DEP_LIST".equals(listName)) {
			saveList_TNDR_DEP_LIST(sourceParentElement, sourceParentEntity,
					childElementDef, theList);
			return;
		}
		invalidList(listName);
	}

}
