/*
 * Defines the response layout for the binder lookup and the list-maintenance hooks for its single
 * list, binderList, on top of QueryPageMaintenance. Most final dispatch methods compare the list
 * name with "binderList" and call a matching protected hook that a subclass may override. Any
 * other name goes to invalidList. Most hooks do nothing by default; copying falls back to the base
 * class's private copy helpers.
 */
package com.norritec.cm.domain.interfaces.mdas.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmAmrGetBinderListBs_Gen extends
		QueryPageMaintenance {

	/**
	 * Field constants for the service: the binderList list with its five fields, the two request
	 * header fields, and top-level fields with the same names as the list fields.
	 */
	public interface STRUCTURE {
		/**
		 * The name constant "binderList" must match the string literal tested in every dispatch
		 * method below, or those hooks would fall through to invalidList.
		 */
		interface list_binderList {
			ServiceListConstant	name = new ServiceListConstant("binderList");
			StringField	BILL_CYC_CD = new StringField("BILL_CYC_CD");
			DateField	BINDER_INIT_DTTM = new DateField("BINDER_INIT_DTTM");
			StringField	DWNLD_ID = new StringField("DWNLD_ID");
			StringField	ERROR_MSG = new StringField("ERROR_MSG");
			StringField	MESSAGE_TEXT = new StringField("MESSAGE_TEXT");
		}

		/**
		 * Request inputs. The subclass reads and trims both of them before querying.
		 */
		interface HEADER {
			StringHeaderField	BINDER_TYPE = new StringHeaderField("BINDER_TYPE");
			StringHeaderField	SDO_ID = new StringHeaderField("SDO_ID");
		}

		/**
		 * These top-level constants repeat the list field names. The subclass's populateStatus
		 * writes through these rather than through the list_binderList ones.
		 */
		StringField	BILL_CYC_CD = new StringField("BILL_CYC_CD");
		DateField	BINDER_INIT_DTTM = new DateField("BINDER_INIT_DTTM");
		StringField	DWNLD_ID = new StringField("DWNLD_ID");
		StringField	ERROR_MSG = new StringField("ERROR_MSG");
		StringField	MESSAGE_TEXT = new StringField("MESSAGE_TEXT");
	}

	/**
	 * No default values are defined for this service.
	 */
	public interface DEFAULTS {
	}

	/**
	 * Called after an element is filled from an entity; routes to the binderList hook by name.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("binderList".equals(listName)) {
			afterPopulateElement_binderList(targetElement, sourceEntity);
		}
		else {
			invalidList(listName);
		}
	}

	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("binderList".equals(listName)) {
			beforeChangeElement_binderList(element, sourceDto, originalEntity);
		}
		else {
			invalidList(listName);
		}
	}

	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("binderList".equals(listName)) {
			beforeAddElement_binderList(sourceElement, newDto);
		}
		else {
			invalidList(listName);
		}
	}

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("binderList".equals(listName)) {
			afterChangeElement_binderList(element, entity);
		}
		else {
			invalidList(listName);
		}
	}

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("binderList".equals(listName)) {
			afterAddElement_binderList(sourceElement, targetEntity);
		}
		else {
			invalidList(listName);
		}
	}

	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("binderList".equals(listName)) {
			aboutToDeleteElement_binderList(sourceElement, targetId);
		}
		else {
			invalidList(listName);
		}
	}

	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("binderList".equals(listName)) {
			afterPopulateList_binderList(targetList, sourceList, sourceListParent);
		}
		else {
			invalidList(listName);
		}
	}

	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("binderList".equals(listName)) {
			bindListQuery_binderList(query, parentEntity);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Copying of binderList children goes to copyList_binderList, which by default uses
	 * privateCopyList.
	 */
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, 
			ListDefinition listDef, String listName) {
		if ("binderList".equals(listName)) {
			copyList_binderList(originalOwner, newOwner, parentIdFields, listDef);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Returns the copied entity for binderList. For any other name, invalidList is called and null
	 * is returned, so callers must handle null when the name is unknown.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, 
			EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("binderList".equals(listName)) {
			return copyEntity_binderList(original, newIdFields, newId, childDefinition);
		}
		else {
			invalidList(listName);
			return null;
		}
	}

	/**
	 * Unlike the other dispatchers, this checks no name and hands every list name, including
	 * binderList, to invalidList.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * Here the list name comes from the item list itself, not from a parameter.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		if ("binderList".equals(listName)) {
			createList_binderList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		}
		else {
			invalidList(listName);
		}
	}

	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, 
			ItemList<DataElement> theList) {
		if ("binderList".equals(listName)) {
			saveList_binderList(sourceParentElement, sourceParentEntity, childElementDef, theList);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Empty by default. A subclass can override it to adjust the populated list.
	 */
	protected void afterPopulateList_binderList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	/**
	 * Default copy delegates to the base helper; override it to change how binderList children are
	 * copied.
	 */
	protected void copyList_binderList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_binderList(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_binderList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_binderList(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_binderList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_binderList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * The unchecked cast returns the helper's result as the caller's entity type E.
	 */
	protected <E extends BusinessEntity> E copyEntity_binderList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_binderList(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_binderList(BindableQuery query, BusinessEntity parentEntity) {
	}

	/**
	 * Empty by default, so the framework adds no binderList rows itself. The subclass's read
	 * builds the rows instead.
	 */
	protected void createList_binderList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * This final four-argument overload does nothing and cannot be overridden. The five-argument
	 * version, which also takes ListLastInfo, is the one createList calls.
	 */
	@Deprecated
	protected final void createList_binderList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
			DataElementDefinition elementDef) {
	}

	/**
	 * Empty by default, so saving binderList writes nothing unless a subclass overrides it.
	 */
	protected void saveList_binderList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, 
			ItemList<DataElement> theList) {
	}
}
