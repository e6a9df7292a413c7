package com.norritec.cm.domain.newConnection.BusniessSerivce;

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

/**
 * Every dispatcher is final, so subclasses change behaviour only through the _toDoList hooks and
 * cannot add handling for other list names.
 */
abstract class CmCreateToDoBSForNC_Impl_Gen extends QueryPageMaintenance {
	public interface DEFAULTS {
	}

	/**
	 * These constants give the field names the service reads from its header and writes to its
	 * output, so code that reads or writes these fields should use them rather than literal
	 * strings.
	 */
	public interface STRUCTURE {

		/**
		 * Header inputs are all strings: load unit, sanctioned load, case, account, DISCOM and
		 * SDO.
		 */
		public static interface HEADER {
			public static final StringHeaderField LOADUNIT = new StringHeaderField("LOADUNIT");
			public static final StringHeaderField SANCLOAD = new StringHeaderField("SANCLOAD");
			public static final StringHeaderField CASE_ID = new StringHeaderField("CASE_ID");

			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

			public static final StringHeaderField DISCOM = new StringHeaderField("DISCOM");
			public static final StringHeaderField SDO = new StringHeaderField("SDO");
		}

		public static final StringField ERROR_DESCR = new StringField("ERROR_DESCR");

		public static interface list_toDoList {
			public static final ServiceListConstant name =
					new ServiceListConstant("toDoList");

			public static final StringField TODOTYPES_TLBL =
					new StringField("TODOTYPES_TLBL");
		}
	}

	@Override
	protected final void afterPopulateElement(DataElement targetElement,
			String listName, BusinessEntity sourceEntity) {
		if ("toDoList".equals(listName)) {
			afterPopulateElement_toDoList(targetElement, sourceEntity);
		} else
			invalidList(listName);

	}

	@Override
	protected final void beforeChangeElement(DataElement element, String listName,
			DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("toDoList".equals(listName)) {
			beforeChangeElement_toDoList(element, sourceDto, originalEntity);
		} else
			invalidList(listName);

	}

	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName,
			DataTransferObject newDto) {
		if ("toDoList".equals(listName)) {
			beforeAddElement_toDoList(sourceElement, newDto);
		} else
			invalidList(listName);
	}

	@Override
	protected final void afterChangeElement(DataElement element, String listName,
			BusinessEntity entity) {
		if ("toDoList".equals(listName)) {
			afterChangeElement_toDoList(element, entity);
		} else
			invalidList(listName);

	}

	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName,
			BusinessEntity targetEntity) {
		if ("toDoList".equals(listName)) {
			afterAddElement_toDoList(sourceElement, targetEntity);
		} else
			invalidList(listName);

	}

	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement,
			String listName, EntityId targetId) {
		if ("toDoList".equals(listName)) {
			aboutToDeleteElement_toDoList(sourceElement, targetId);
		} else
			invalidList(listName);
	}

	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("toDoList".equals(listName)) {
			afterPopulateList_toDoList(targetList, sourceList, sourceListParent);
		} else
			invalidList(listName);
	}

	@Override
	protected final void bindListQuery(String listName, BindableQuery query,
			BusinessEntity parentEntity) {
		if ("toDoList".equals(listName)) {
			bindListQuery_toDoList(query, parentEntity);
		} else
			invalidList(listName);
	}

	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("toDoList".equals(listName)) {
			copyList_toDoList(originalOwner, newOwner, parentIdFields, listDef);
		} else
			invalidList(listName);
	}

	/**
	 * The null return is reached only when the name does not match and invalidList returns
	 * normally; a matching name returns the hook's copy.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		if ("toDoList".equals(listName)) {
			return copyEntity_toDoList(original, newIdFields, newId, childDefinition);
		} else
			invalidList(listName);
		return null;

	}

	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
			SimpleEntityList entityList, BusinessEntity parentEntity) {
		invalidList(listName);

	}

	/**
	 * Unlike the other dispatchers, this one takes the list name from the item list itself instead
	 * of from a parameter.
	 */
	@Override
	protected final void createList(ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo overridableInfo) {
		String listName = itemList.getName();
		if ("toDoList".equals(listName)) {
			createList_toDoList(itemList, sourceParentElement, sourceParentEntity,
					elementDef, overridableInfo);
		} else
			invalidList(listName);
	}

	@Override
	protected final void saveList(String listName, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
		if ("toDoList".equals(listName)) {
			saveList_toDoList(sourceParentElement, sourceParentEntity, childElementDef,
					theList);
		} else
			invalidList(listName);
	}

	protected void afterPopulateList_toDoList(ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	protected void copyList_toDoList(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_toDoList(DataElement targetElement,
			BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_toDoList(DataElement sourceElement,
			DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_toDoList(DataElement sourceElement,
			DataTransferObject newDto) {
	}

	protected void afterChangeElement_toDoList(DataElement sourceElement,
			BusinessEntity targetEntity) {
	}

	protected void afterAddElement_toDoList(DataElement sourceElement,
			BusinessEntity targetEntity) {
	}

	/**
	 * The result of privateCopyEntity is cast unchecked to the caller's entity type E.
	 */
	protected <E extends BusinessEntity> E copyEntity_toDoList(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_toDoList(DataElement sourceElement,
			EntityId targetId) {
	}

	protected void bindListQuery_toDoList(BindableQuery query, BusinessEntity parentEntity) {
	}

	/**
	 * The dispatcher above calls this five-argument form, so subclasses should override this form
	 * to build the list.
	 */
	protected void createList_toDoList(ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo overridableInfo) {
	}

	/**
	 * Final and empty, and the createList dispatcher never calls this four-argument form, so
	 * overriding logic cannot be placed here.
	 */
	@Deprecated
	protected final void createList_toDoList(ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef) {
	}

	protected void saveList_toDoList(DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
	}
}
