package com.norritec.cm.domain.collection.businessService;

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
 * Base class for the tenders page. Every list hook below checks the list name, and TNDR_DEP_LIST
 * is the only list handled. Any other name is passed to invalidList.
 */
abstract class CmGetTendersInfo_Gen extends QueryPageMaintenance {
	
public interface STRUCTURE {
		
		StringField	DEP_CTL_ID = new StringField("DEP_CTL_ID");
		
		interface HEADER {
			
			StringHeaderField	DEP_CTL_ID = new StringHeaderField("DEP_CTL_ID");
		}
		
		/**
		 * Row fields of the tender list. REMIT_AMT is a BigDecimal field, so a summed cash total
		 * can be put into it directly.
		 */
		interface list_TNDR_DEP_LIST {
			
			ServiceListConstant				name = new ServiceListConstant("TNDR_DEP_LIST");
			
			StringField						CHECK_NBR = new StringField("CHECK_NBR");
			
			StringField						PAY_TENDER_ID = new StringField("PAY_TENDER_ID");
			
			BigDecimalField					REMIT_AMT = new BigDecimalField("REMIT_AMT");
			
			BooleanField					REMIT_SW = new BooleanField("REMIT_SW");
			
			StringField						TNDR_DESCR = new StringField("TNDR_DESCR");
		}
	}
	
	public interface DEFAULTS {
	}

	/**
	* A placeholder invoked after a list element is populated by the framework.
	*/
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		// These dispatchers are final. To change behaviour, override the matching _TNDR_DEP_LIST
		// hook, not the dispatcher.
		if ("TNDR_DEP_LIST".equals(listName)) {
			afterPopulateElement_TNDR_DEP_LIST(targetElement, sourceEntity);
			return;
		}
		invalidList(listName);
	}
	
	/**
	* A placeholder invoked before a list element is changed by the framework.
	*/
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			beforeChangeElement_TNDR_DEP_LIST(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}
	
	/**
	* A placeholder invoked before a list element is added by the framework.
	*/
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			beforeAddElement_TNDR_DEP_LIST(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}
	
	/**
	* A placeholder invoked after a list element is changed by the framework.
	*/
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			afterChangeElement_TNDR_DEP_LIST(element, entity);
			return;
		}
		invalidList(listName);
	}
	
	/**
	* A placeholder invoked after a list element is added by the framework.
	*
	* @param sourceElement
	* @param listName name of the list being processed.
	* @param targetEntity the instance being added.
	*/
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			afterAddElement_TNDR_DEP_LIST(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}
	
	/**
	* A placeholder invoked before a list element is deleted by the framework.
	*/
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			aboutToDeleteElement_TNDR_DEP_LIST(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}
	
	/**
	* A placeholder invoked after a list is populated by the framework.
	*/
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		// The default afterPopulateList hook is empty, so a populated list is returned unchanged.
		if ("TNDR_DEP_LIST".equals(listName)) {
			afterPopulateList_TNDR_DEP_LIST(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}
	
	/**
	* A placeholder invoked before a list query instance is executed by the framework.
	*/
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		// The default bind hook binds nothing. Override bindListQuery_TNDR_DEP_LIST if the list
		// query takes parameters.
		if ("TNDR_DEP_LIST".equals(listName)) {
			bindListQuery_TNDR_DEP_LIST(query, parentEntity);
			return;
		}
		invalidList(listName);
	}
	
	/**
	* A placeholder invoked when a list is copied by the framework.
	*/
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			copyList_TNDR_DEP_LIST(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}
	
	/**
	* A placeholder invoked when a list entity is copied by the framework.
	*/
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			// For TNDR_DEP_LIST, returns the copied entity. The null return below is reached only
			// after invalidList has been called for an unknown name.
			return copyEntity_TNDR_DEP_LIST(original, newIdFields, newId, childDefinition);
		}
		invalidList(listName);
		return null;
	}
	
	/**
	* A placeholder invoked after the list is saved by the framework.
	*/
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		// There is no TNDR_DEP_LIST branch here, so every list name, this one included, goes to
		// invalidList.
		invalidList(listName);
	}
	
	/**
	* A placeholder invoked before creating a list.
	*
	* @param itemList
	* @param sourceParentElement
	* @param sourceParentEntity
	* @param elementDef
	* @param lastInfo
	*/
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
	DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// Unlike the other dispatchers, this one reads the list name from the ItemList itself
		// rather than from a parameter.
		String listName = itemList.getName();
		if ("TNDR_DEP_LIST".equals(listName)) {
			// Calls the five-argument hook. The deprecated four-argument overload is final and
			// empty and is never called from here.
			createList_TNDR_DEP_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		}
		invalidList(listName);
	}
	
	/**
	* A placeholder invoked before saving a list.
	*
	* @param listName
	* @param sourceParentElement
	* @param sourceParentEntity
	* @param childElementDef
	* @param theList
	*/
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("TNDR_DEP_LIST".equals(listName)) {
			// The default save hook is empty, so saving this list writes nothing unless
			// saveList_TNDR_DEP_LIST is overridden.
			saveList_TNDR_DEP_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		}
		invalidList(listName);
	}
	
	/**
	* A placeholder invoked after a list is populated by the framework.
	*/
	protected void afterPopulateList_TNDR_DEP_LIST(ItemList<DataElement>  targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}
	
	/**
	* A placeholder invoked when a list is copied by the framework.
	*/
	protected void copyList_TNDR_DEP_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		// The default list copy delegates to privateCopyList. Override this hook to change how
		// tender rows are copied.
		this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	
	/**
	* A placeholder invoked after a list element is populated by the framework.
	*/
	protected void afterPopulateElement_TNDR_DEP_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
	}
	
	/**
	* A placeholder invoked before a list element is changed by the framework.
	*/
	protected void beforeChangeElement_TNDR_DEP_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}
	
	/**
	* A placeholder invoked before a list element is added by the framework.
	*/
	protected void beforeAddElement_TNDR_DEP_LIST(DataElement sourceElement, DataTransferObject newDto) {
	}
	
	/**
	* A placeholder invoked after a list element is changed by the framework.
	*/
	protected void afterChangeElement_TNDR_DEP_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
	}
	
	/**
	* A placeholder invoked after a list element is added by the framework.
	*
	* @param sourceElement
	* @param targetEntity the instance being added.
	*/
	protected void afterAddElement_TNDR_DEP_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
	}
	
	/**
	* A placeholder invoked when a list entity is copied by the framework.
	*/
	protected <E extends BusinessEntity> E copyEntity_TNDR_DEP_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// The cast is unchecked: the copy is assumed to have the same entity type E as the
		// original.
		return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	
	/**
	* A placeholder invoked before a list element is deleted by the framework.
	*/
	protected void aboutToDeleteElement_TNDR_DEP_LIST(DataElement sourceElement, EntityId targetId) {
	}
	
	/**
	* A placeholder invoked before a list query instance is executed by the framework.
	*/
	protected void bindListQuery_TNDR_DEP_LIST(BindableQuery query, BusinessEntity parentEntity) {
	}
	
	/**
	* A placeholder invoked before creating a list.
	*
	* @param itemList
	* @param sourceParentElement
	* @param sourceParentEntity
	* @param elementDef
	* @param lastInfo
	*/
	protected void createList_TNDR_DEP_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}
	
	/**
	* A placeholder invoked before creating a list.
	*
	* @param itemList
	* @param sourceParentElement
	* @param sourceParentEntity
	* @param elementDef
	*/
	@Deprecated
	protected final void createList_TNDR_DEP_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
		BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}
	
	/**
	* A placeholder invoked before saving a list.
	*
	* @param sourceParentElement
	* @param sourceParentEntity
	* @param childElementDef
	* @param theList
	*/
	protected void saveList_TNDR_DEP_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}
}
