/*
 * Declares the data shape of the case-details page service and routes the framework's list
 * callbacks to per-list hooks. STRUCTURE names the USER_ID header field, the CASEDTLS list with
 * its ACCT_ID, CASE_ID and NAME fields, and the top-level REMARK field. Each final dispatcher
 * compares the list name with CASEDTLS, calls the matching _CASEDTLS hook, and passes any other
 * name to invalidList. The hooks do nothing by default, except the copy hooks, which delegate to
 * privateCopyList and privateCopyEntity; a subclass overrides only the hooks it needs.
 */
package com.norritec.cm.domain.fieldwork.businessService;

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
 * Package-private and abstract, so it takes effect only through a subclass in this package such as
 * CmCaseDetails.
 */
abstract class CmCaseDetails_Gen extends QueryPageMaintenance {
	
	/**
	 * These constants are the keys that the subclass uses to read the header and to write list
	 * rows and the remark.
	 */
	public interface STRUCTURE {
		
		public interface HEADER {
			
			public static final StringHeaderField USER_ID = new StringHeaderField(
					"USER_ID");
		}
		
		public interface list_CASEDTLS {
			
			/**
			 * This is the key that CmCaseDetails passes to newList, and every dispatcher below
			 * matches the same CASEDTLS literal, so the two must be renamed together.
			 */
			public static final ServiceListConstant name = new ServiceListConstant(
					"CASEDTLS");
			
			public static final StringField ACCT_ID = new StringField("ACCT_ID");
			
			public static final StringField CASE_ID = new StringField("CASE_ID");
			
			public static final StringField NAME = new StringField("NAME");
		}
		
		public static final StringField REMARK = new StringField("REMARK");
	}
	
	/**
	 * There are no default values for this service.
	 */
	public interface DEFAULTS {
	}
	
	/**
	 * Each dispatcher returns right after its hook call, so only a name other than CASEDTLS
	 * reaches invalidList.
	 */
	protected final void afterPopulateElement(DataElement targetElement,
			String listName, BusinessEntity sourceEntity) {
		if ("CASEDTLS".equals(listName)) {
			afterPopulateElement_CASEDTLS(targetElement, sourceEntity);
			return;
		}
		invalidList(listName);
	}
	
	protected final void beforeChangeElement(DataElement element,
			String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("CASEDTLS".equals(listName)) {
			beforeChangeElement_CASEDTLS(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}
	
	protected final void beforeAddElement(DataElement sourceElement,
			String listName, DataTransferObject newDto) {
		if ("CASEDTLS".equals(listName)) {
			beforeAddElement_CASEDTLS(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}
	
	protected final void afterChangeElement(DataElement element,
			String listName, BusinessEntity entity) {
		if ("CASEDTLS".equals(listName)) {
			afterChangeElement_CASEDTLS(element, entity);
			return;
		}
		invalidList(listName);
	}
	
	protected final void afterAddElement(DataElement sourceElement,
			String listName, BusinessEntity targetEntity) {
		if ("CASEDTLS".equals(listName)) {
			afterAddElement_CASEDTLS(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}
	
	protected final void aboutToDeleteElement(DataElement sourceElement,
			String listName, EntityId targetId) {
		if ("CASEDTLS".equals(listName)) {
			aboutToDeleteElement_CASEDTLS(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}
	
	protected final void afterPopulateList(String listName,
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		if ("CASEDTLS".equals(listName)) {
			afterPopulateList_CASEDTLS(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}
	
	protected final void bindListQuery(String listName, BindableQuery query,
			BusinessEntity parentEntity) {
		if ("CASEDTLS".equals(listName)) {
			bindListQuery_CASEDTLS(query, parentEntity);
			return;
		}
		invalidList(listName);
	}
	
	protected final void copyList(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {
		if ("CASEDTLS".equals(listName)) {
			copyList_CASEDTLS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}
	
	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		if ("CASEDTLS".equals(listName)) {
			return (E) copyEntity_CASEDTLS(original, newIdFields, newId,
					childDefinition);
		}
		invalidList(listName);
		// This is reached only if invalidList returns normally, and the caller then gets null
		// instead of a copy.
		return null;
	}
	
	protected final void afterSaveList(String listName,
			ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// There is no CASEDTLS branch here, so every list name, CASEDTLS included, goes to
		// invalidList.
		invalidList(listName);
	}
	
	protected final void createList(ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// This dispatcher takes the list name from the item list itself rather than from a
		// parameter.
		String listName = itemList.getName();
		if ("CASEDTLS".equals(listName)) {
			createList_CASEDTLS(itemList, sourceParentElement,
					sourceParentEntity, elementDef, lastInfo);
			return;
		}
		invalidList(listName);
	}
	
	protected final void saveList(String listName,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
		if ("CASEDTLS".equals(listName)) {
			saveList_CASEDTLS(sourceParentElement, sourceParentEntity,
					childElementDef, theList);
			return;
		}
		invalidList(listName);
	}
	
	/*
	 * Hook methods for notable CASEDTLS service list events
	 */
	protected void afterPopulateList_CASEDTLS(ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}
	
	protected void copyList_CASEDTLS(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// By default the framework's own copy handles the list, and an override replaces that copy
		// entirely.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	
	protected void afterPopulateElement_CASEDTLS(DataElement targetElement,
			BusinessEntity sourceEntity) {
	}
	
	protected void beforeChangeElement_CASEDTLS(DataElement sourceElement,
			DataTransferObject changedDto, BusinessEntity originalEntity) {
	}
	
	protected void beforeAddElement_CASEDTLS(DataElement sourceElement,
			DataTransferObject newDto) {
	}
	
	protected void afterChangeElement_CASEDTLS(DataElement sourceElement,
			BusinessEntity targetEntity) {
	}
	
	protected void afterAddElement_CASEDTLS(DataElement sourceElement,
			BusinessEntity targetEntity) {
	}
	
	protected <E extends BusinessEntity> E copyEntity_CASEDTLS(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		// The cast is unchecked and relies on privateCopyEntity returning an entity of the same
		// type as original.
		return (E) privateCopyEntity(original, newIdFields, newId,
				childDefinition);
	}
	
	protected void aboutToDeleteElement_CASEDTLS(DataElement sourceElement,
			EntityId targetId) {
	}
	
	protected void bindListQuery_CASEDTLS(BindableQuery query,
			BusinessEntity parentEntity) {
	}
	
	protected void createList_CASEDTLS(ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}
	
	/**
	 * This four-argument variant is final and empty, and createList dispatches only to the
	 * five-argument hook, so behaviour can be added only by overriding that one.
	 */
	@Deprecated
	protected final void createList_CASEDTLS(ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef) {
	}
	
	protected void saveList_CASEDTLS(DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}
}
