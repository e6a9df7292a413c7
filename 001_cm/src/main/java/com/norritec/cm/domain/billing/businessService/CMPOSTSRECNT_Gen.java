/*
 * Routes each list callback of a query page maintenance to a hook for its one list,
 * reconnectionList, and declares the page's field constants: the ACCOUNT_NBR header and the list's
 * CASE_ID column. Every final dispatcher compares the list name with the literal
 * "reconnectionList". A match calls the _reconnectionList hook, and anything else, null included,
 * goes to invalidList. The hooks are protected and mostly empty, so a subclass overrides only the
 * ones it needs, while the copy hooks forward to the base class's private copy helpers.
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
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CMPOSTSRECNT_Gen extends QueryPageMaintenance {

	public static abstract interface DEFAULTS {
	}

	/**
	 * Names the header field and the list column that CMPOSTSRECNT reads and writes; the list
	 * constant's name must stay equal to the literal the dispatchers compare against.
	 */
	public static abstract interface STRUCTURE {

		public static abstract interface HEADER {
			/**
			 * Header input that CMPOSTSRECNT reads as the account id, trimming it before use.
			 */
			public static final StringHeaderField ACCOUNT_NBR = new StringHeaderField(
					"ACCOUNT_NBR");
		}

		public static abstract interface list_reconnectionList {
			public static final ServiceListConstant name = new ServiceListConstant(
					"reconnectionList");
			/**
			 * The only list column; CMPOSTSRECNT fills it with the new to-do case id.
			 */
			public static final StringField CASE_ID = new StringField("CASE_ID");
		}
	}

	/**
	 * Called after an element is filled from its source entity; the literal on the left keeps a
	 * null list name from throwing here.
	 */
	protected final void afterPopulateElement(DataElement targetElement,
			String listName, BusinessEntity sourceEntity) {
		if ("reconnectionList".equals(listName)) {
			afterPopulateElement_reconnectionList(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Forwards both the incoming DTO and the original entity, so the hook can compare old and new
	 * values.
	 */
	protected final void beforeChangeElement(DataElement element,
			String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("reconnectionList".equals(listName)) {
			beforeChangeElement_reconnectionList(element, sourceDto,
					originalEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void beforeAddElement(DataElement sourceElement,
			String listName, DataTransferObject newDto) {
		if ("reconnectionList".equals(listName)) {
			beforeAddElement_reconnectionList(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterChangeElement(DataElement element,
			String listName, BusinessEntity entity) {
		if ("reconnectionList".equals(listName)) {
			afterChangeElement_reconnectionList(element, entity);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterAddElement(DataElement sourceElement,
			String listName, BusinessEntity targetEntity) {
		if ("reconnectionList".equals(listName)) {
			afterAddElement_reconnectionList(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void aboutToDeleteElement(DataElement sourceElement,
			String listName, EntityId targetId) {
		if ("reconnectionList".equals(listName)) {
			aboutToDeleteElement_reconnectionList(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterPopulateList(String listName,
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		if ("reconnectionList".equals(listName)) {
			afterPopulateList_reconnectionList(targetList, sourceList,
					sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	protected final void bindListQuery(String listName, BindableQuery query,
			BusinessEntity parentEntity) {
		if ("reconnectionList".equals(listName)) {
			bindListQuery_reconnectionList(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Copies the list from originalOwner to newOwner through the hook, whose default calls
	 * privateCopyList.
	 */
	protected final void copyList(BusinessEntity originalOwner,
			BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef,
			String listName) {
		if ("reconnectionList".equals(listName)) {
			copyList_reconnectionList(originalOwner, newOwner,
					parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Returns null for an unknown list name if invalidList returns rather than throws; callers get
	 * a typed copy only for reconnectionList.
	 */
	protected final  <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		if ("reconnectionList".equals(listName)) {
			return copyEntity_reconnectionList(original, newIdFields,
					newId, childDefinition);
		}
		invalidList(listName);

		return null;
	}

	/**
	 * Has no list check at all: every name, reconnectionList included, goes straight to
	 * invalidList.
	 */
	protected final void afterSaveList(String listName,
			ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * Takes the list name from itemList rather than from a parameter, then forwards lastInfo to
	 * the five-argument hook.
	 */
	protected final void createList(ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		if ("reconnectionList".equals(listName)) {
			createList_reconnectionList(itemList,
					sourceParentElement, sourceParentEntity, elementDef,
					lastInfo);
		} else {
			invalidList(listName);
		}
	}

	protected final void saveList(String listName,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
		if ("reconnectionList".equals(listName)) {
			saveList_reconnectionList(sourceParentElement,
					sourceParentEntity, childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}

	protected void afterPopulateList_reconnectionList(
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
	}

	/**
	 * An override that does not call privateCopyList replaces the default copy of the list.
	 */
	protected void copyList_reconnectionList(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_reconnectionList(
			DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_reconnectionList(
			DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_reconnectionList(
			DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_reconnectionList(
			DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_reconnectionList(
			DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * The cast is unchecked; it returns privateCopyEntity's copy as the caller's type E.
	 */
	protected <E extends BusinessEntity> E copyEntity_reconnectionList(
			E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId,
				childDefinition);
	}

	protected void aboutToDeleteElement_reconnectionList(
			DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_reconnectionList(BindableQuery query,
			BusinessEntity parentEntity) {
	}

	/**
	 * Creates nothing by default; CMPOSTSRECNT builds its list itself in read through
	 * root.newList.
	 */
	protected void createList_reconnectionList(
			ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * Final and empty; createList never calls this four-argument form, only the overridable one
	 * above that also takes lastInfo.
	 */
	@Deprecated
	protected final void createList_reconnectionList(
			ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef) {
	}

	/**
	 * Does nothing by default, and CMPOSTSRECNT does not override it, so nothing is saved for its
	 * list.
	 */
	protected void saveList_reconnectionList(
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
	}
}
