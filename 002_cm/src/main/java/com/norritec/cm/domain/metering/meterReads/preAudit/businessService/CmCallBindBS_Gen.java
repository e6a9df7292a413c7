/*
 * Provides the abstract page-maintenance base for CmCallBindBS. It names the service's fields and
 * the one list, binderInfoList, and routes every list callback by name. Each final dispatcher
 * compares the incoming list name with "binderInfoList" and forwards to the matching protected
 * hook. Any other name goes to invalidList. Nearly all hooks are empty, so a subclass changes list
 * behaviour by overriding them. The copy hooks instead delegate to the base class's private copy
 * helpers.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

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
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmCallBindBS_Gen extends QueryPageMaintenance {

	/**
	 * Holds the field constants that the subclass uses to read and write DataElement values.
	 */
	public interface STRUCTURE {
		
		public interface HEADER {
		}

		/**
		 * Gives each binderInfoList row three string fields: BINDER_ID, OUTMSG_ID and PRECHKID.
		 * The list itself is addressed through name.
		 */
		public interface list_binderInfoList {
			static ServiceListConstant name = new ServiceListConstant("binderInfoList");

			StringField BINDER_ID = new StringField("BINDER_ID");
		
			StringField OUTMSG_ID = new StringField("OUTMSG_ID");
			StringField PRECHKID = new StringField("PRECHKID");	
		}
		
		StringField STATUS_FLG = new StringField("STATUS_FLG");
	}

	/**
	 * Declares no default values for this service.
	 */
	public interface DEFAULTS {
	}

	// methods for list:binderInfoList
	protected void afterPopulateList_binderInfoList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	/**
	 * Delegates to the base class helper, so binderInfoList rows are copied with the base class's
	 * standard behaviour unless this is overridden.
	 */
	protected void copyList_binderInfoList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_binderInfoList(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_binderInfoList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_binderInfoList(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_binderInfoList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_binderInfoList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * The cast restores the caller's entity type from the helper's result.
	 */
	protected <E extends BusinessEntity> E copyEntity_binderInfoList(E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_binderInfoList(DataElement sourceElement, EntityId targetId) {
	}

	/**
	 * Left empty, so the list query runs with no extra bound parameters.
	 */
	protected void bindListQuery_binderInfoList(BindableQuery query, BusinessEntity parentEntity) {
	}

	protected void createList_binderInfoList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * Marked final and empty, so overriding this older signature is impossible. The five-argument
	 * overload is the one the dispatcher calls.
	 */
	@Deprecated
	protected final void createList_binderInfoList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef) {
	}

	protected void saveList_binderInfoList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
	}

	/**
	 * The list name is case-sensitive: "BinderInfoList" would be treated as invalid.
	 */
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		if ("binderInfoList".equals(listName)) {
			afterPopulateList_binderInfoList(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef,
			String listName) {
		if ("binderInfoList".equals(listName)) {
			copyList_binderInfoList(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("binderInfoList".equals(listName)) {
			afterPopulateElement_binderInfoList(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("binderInfoList".equals(listName)) {
			beforeChangeElement_binderInfoList(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("binderInfoList".equals(listName)) {
			beforeAddElement_binderInfoList(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("binderInfoList".equals(listName)) {
			afterChangeElement_binderInfoList(element, entity);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("binderInfoList".equals(listName)) {
			afterAddElement_binderInfoList(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("binderInfoList".equals(listName)) {
			aboutToDeleteElement_binderInfoList(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("binderInfoList".equals(listName)) {
			bindListQuery_binderInfoList(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Unlike the other dispatchers, this one takes the list name from the ItemList itself rather
	 * than from a parameter.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo listLastInfo) {
		String listName = itemList.getName();
		if ("binderInfoList".equals(listName)) {
			createList_binderInfoList(itemList, sourceParentElement, sourceParentEntity, elementDef, listLastInfo);
		} else {
			invalidList(listName);
		}

	}

	/**
	 * Has no binderInfoList branch, so every name, including "binderInfoList", goes to
	 * invalidList.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * For an unknown name, null is returned after invalidList.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		if ("binderInfoList".equals(listName)) {
			return copyEntity_binderInfoList(original, newIdFields, newId, childDefinition);
		}
		invalidList(listName);
		return null;
	}

	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("binderInfoList".equals(listName)) {
			saveList_binderInfoList(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}

}
