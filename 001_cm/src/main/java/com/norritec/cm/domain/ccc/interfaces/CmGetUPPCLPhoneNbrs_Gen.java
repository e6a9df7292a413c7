/*
 * An abstract base for a query page with one list, USERPHONELIST, whose rows carry a single string
 * field, USERPHNR, plus header fields for a case id and five user group levels. Each final
 * framework hook checks the list name against "USERPHONELIST". On a match it forwards to the
 * matching overridable hook with the _USERPHONELIST suffix; otherwise it calls invalidList. Most
 * per-list hooks are empty, so a subclass overrides only the ones it needs. The two copy hooks
 * fall back to the superclass's privateCopyList and privateCopyEntity.
 */
package com.norritec.cm.domain.ccc.interfaces;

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

// /c1-generated
abstract class CmGetUPPCLPhoneNbrs_Gen extends QueryPageMaintenance {
	/**
	 * Declares no members, so the page supplies no default values.
	 */
	public static interface DEFAULTS {
	}

	// &c1-generated
	public static interface STRUCTURE {
		/**
		 * The string passed to each header field constructor is the field name the page reads the
		 * value under.
		 */
		public static interface HEADER {
			StringHeaderField CASE_ID = new StringHeaderField("CASE_ID");

			StringHeaderField USER_GROUP_LVL1 = new StringHeaderField("USER_GROUP_LVL1");

			StringHeaderField USER_GROUP_LVL2 = new StringHeaderField("USER_GROUP_LVL2");

			StringHeaderField USER_GROUP_LVL3 = new StringHeaderField("USER_GROUP_LVL3");

			StringHeaderField USER_GROUP_LVL4 = new StringHeaderField("USER_GROUP_LVL4");

			StringHeaderField USER_GROUP_LVL5 = new StringHeaderField("USER_GROUP_LVL5");

		}

		// &c1-generated

		public static interface list_USERPHONELIST {
			/**
			 * This name must stay equal to the "USERPHONELIST" literal that every dispatcher below
			 * compares against; if the two differ, each hook call falls through to invalidList.
			 */
			ServiceListConstant name = new ServiceListConstant("USERPHONELIST");

			/**
			 * The only per-row field of the list.
			 */
			StringField USERPHNR = new StringField("USERPHNR");
		}

	}

	// &c1-generated

	protected final void afterPopulateElement(DataElement targetElement, String listName,
			BusinessEntity sourceEntity) {
		// The comparison calls equals on the literal, so a null listName falls through to
		// invalidList rather than throwing a NullPointerException here.
		if ("USERPHONELIST".equals(listName)) {
			afterPopulateElement_USERPHONELIST(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	// &c1-generated

	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("USERPHONELIST".equals(listName)) {
			beforeChangeElement_USERPHONELIST(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	// &c1-generated

	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("USERPHONELIST".equals(listName)) {
			beforeAddElement_USERPHONELIST(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	// &c1-generated

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("USERPHONELIST".equals(listName)) {
			afterChangeElement_USERPHONELIST(element, entity);
		} else {
			invalidList(listName);
		}
	}

	// &c1-generated

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("USERPHONELIST".equals(listName)) {
			afterAddElement_USERPHONELIST(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	// &c1-generated

	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("USERPHONELIST".equals(listName)) {
			aboutToDeleteElement_USERPHONELIST(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	// &c1-generated

	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("USERPHONELIST".equals(listName)) {
			afterPopulateList_USERPHONELIST(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	// &c1-generated

	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("USERPHONELIST".equals(listName)) {
			bindListQuery_USERPHONELIST(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	// &c1-generated

	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("USERPHONELIST".equals(listName)) {
			copyList_USERPHONELIST(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	// &c1-generated

	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		// A matching name returns the subclass hook's copy.
		if ("USERPHONELIST".equals(listName)) {
			return copyEntity_USERPHONELIST(original, newIdFields, newId, childDefinition);
		}
		// If invalidList returns normally, the caller receives null, so callers must not assume a
		// copied entity comes back.
		invalidList(listName);
		return null;
	}

	// &c1-generated

	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// No list is dispatched here, so every call, including one for USERPHONELIST, reaches
		// invalidList with the given name.
		invalidList(listName);
	}

	// &c1-generated

	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// Unlike the other dispatchers, this one takes the list name from the item list itself
		// rather than from a parameter.
		String listName = itemList.getName();

		if ("USERPHONELIST".equals(listName)) {
			// The five-argument hook, which takes lastInfo, is the one dispatched; the
			// four-argument deprecated overload below is final and empty and is not reached from
			// here.
			createList_USERPHONELIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else {
			invalidList(listName);
		}
	}

	// &c1-generated

	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("USERPHONELIST".equals(listName)) {
			saveList_USERPHONELIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}

	// &c1-generated

	protected void afterPopulateList_USERPHONELIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
	}

	// &c1-generated

	protected void copyList_USERPHONELIST(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		// The default copies the list through the superclass's privateCopyList; an override that
		// skips this call leaves the new owner without the copied rows.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	// &c1-generated

	protected void afterPopulateElement_USERPHONELIST(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	// &c1-generated

	protected void beforeChangeElement_USERPHONELIST(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
	}

	// &c1-generated

	protected void beforeAddElement_USERPHONELIST(DataElement sourceElement, DataTransferObject newDto) {
	}

	// &c1-generated

	protected void afterChangeElement_USERPHONELIST(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	// &c1-generated

	protected void afterAddElement_USERPHONELIST(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	// &c1-generated

	protected <E extends BusinessEntity> E copyEntity_USERPHONELIST(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		// The unchecked cast makes privateCopyEntity's result the caller's type E, so an override
		// must return an entity of the same type as original.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	// &c1-generated

	protected void aboutToDeleteElement_USERPHONELIST(DataElement sourceElement, EntityId targetId) {
	}

	// &c1-generated

	protected void bindListQuery_USERPHONELIST(BindableQuery query, BusinessEntity parentEntity) {
	}

	// &c1-generated

	protected void createList_USERPHONELIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	// &c1-generated

	@Deprecated
	protected final void createList_USERPHONELIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	// &c1-generated

	protected void saveList_USERPHONELIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	// /c1-generated

}
