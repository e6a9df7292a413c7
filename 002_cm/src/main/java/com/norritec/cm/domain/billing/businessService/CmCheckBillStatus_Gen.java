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

/**
 * Check Bill Status
 */
abstract class CmCheckBillStatus_Gen extends QueryPageMaintenance
{
	/**
	 * Definition of the Header Structure.
	 */
	public static interface STRUCTURE
	{
		/**
		 * Header-level fields of the query page; both are plain string fields.
		 */
		static public interface HEADER
		{
	         static public final StringHeaderField STATUS_LIST = 
	        		 new StringHeaderField( "STATUS_LIST" );
	         
	         static public final StringHeaderField BILL_LIST = new StringHeaderField(
	        		 "BILL_LIST");
		}
		/**
		 * Bill List
		 */
		static public interface list_BillList
		{
			/**
			 * List name used by every dispatcher below to select the BillList hooks.
			 */
			static public final ServiceListConstant name = new ServiceListConstant(
			        "BillList");
			
			/**
			 * Same field name as the list's header BILL_ID; keep the two in step.
			 */
			static public final StringField BILL_ID =  new StringField("BILL_ID");
			
			static public interface HEADER {
				static public final StringHeaderField BILL_ID = 
						new StringHeaderField("BILL_ID");
			}
		}
	}	

	
	
	/**
	 * No default values are defined for this page.
	 */
	public static interface DEFAULTS{
		
	}

	/**
	 * Allow each child list element to be changed after it is populated.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity parentEntity) {
		// The literal must match list_BillList.name; renaming one without the other sends BillList
		// calls to invalidList. Each dispatcher is final, so subclasses change behaviour only
		// through the _BillList hooks.
		if ("BillList".equals(listName)) {
			afterPopulateElement_BillList(targetElement, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Allow each child list element to be changed before the entity is updated.
	 */
	protected final void beforeChangeElement(DataElement listElement, String listName, DataTransferObject elementDto, BusinessEntity targetEntity) {
		if ("BillList".equals(listName)) {
			beforeChangeElement_BillList(listElement, elementDto, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Allow each child list element to be changed before the child entity is created.
	 */
	protected final void beforeAddElement(DataElement listElement, String listName, DataTransferObject elementDto) {
		if ("BillList".equals(listName)) {
			beforeAddElement_BillList(listElement, elementDto);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Allow each child list element to be changed after the entity is updated.
	 */
	protected final void afterChangeElement(DataElement listElement, String listName, BusinessEntity targetEntity) {
		if ("BillList".equals(listName)) {
			afterChangeElement_BillList(listElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Allow each child-list element to be changed after the child entity is created.
	 */
	protected final void afterAddElement(DataElement listElement, String listName, BusinessEntity targetEntity) {
		if ("BillList".equals(listName)) {
			afterAddElement_BillList(listElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Allow each child delete to be stopped before the delete for each child; each
	 * child entity in the ItemList has not been deleted yet.
	 */
	protected final void aboutToDeleteElement(DataElement element, String listName, EntityId entityId) {
		if ("BillList".equals(listName)) {
			aboutToDeleteElement_BillList(element, entityId);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Allow each managed list to be populated from the entity list and the 
	 * parent entity.
	 */
	protected final void afterPopulateList(String listName, ItemList<DataElement> list, SimpleEntityList entityList, BusinessEntity parentEntity) {
		if ("BillList".equals(listName)) {
			afterPopulateList_BillList(list, entityList, parentEntity);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Allow the list query to change allowing the user to do things
	 * like add custom selection criteria to the list.
	 */
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("BillList".equals(listName)) {
			bindListQuery_BillList(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Allow each managed list to put additional logic after the list is cloned.
	 */
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> extraIdFields, ListDefinition list, String listName) {
		if ("BillList".equals(listName)) {
			copyList_BillList(originalOwner, newOwner, extraIdFields, list);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Allow the source entity to define additional logic after the entity is cloned.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E source, Map<String, Object> extraSourceFkMap, EntityId<E> targetId, DataElementDefinition element, String listName) {
		if ("BillList".equals(listName)) {
			return copyEntity_BillList(source, extraSourceFkMap, targetId, element);
		} else {
			invalidList(listName);
			// Reached only when invalidList returns normally for an unknown name; callers then get
			// null rather than a copy.
			return null;
		}
	}
	protected final void afterSaveList(String listName, ItemList<DataElement> theList, SimpleEntityList theEntityList, BusinessEntity parent){
		// Every list name, including "BillList", goes to invalidList here, and there is no
		// afterSaveList_BillList hook to override.
		invalidList(listName);
	}

	protected final void createList(ItemList<DataElement> theList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition listLine, ListLastInfo listLastInfo){
		
		// Unlike the other dispatchers, the name comes from the list itself, so it must equal
		// "BillList" for the hook to run.
		String listName = theList.getName();
		
		if ("BillList".equals(listName)){
			createList_BillList(theList, sourceParentElement, sourceParentEntity, listLine, listLastInfo);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Allow all of the work to save a list to be defined by the user.
	 */
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition listLine, ItemList<DataElement> theList){
		if ("BillList".equals(listName)) {
			saveList_BillList(sourceParentElement, sourceParentEntity, listLine, theList);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Allow the BillList list to be adjusted after it is populated.
	 */
	protected void afterPopulateList_BillList(ItemList<DataElement> list, SimpleEntityList entityList, BusinessEntity parentEntity) {
		// Default hooks do nothing; subclasses override only the ones they need.
		return;
	}

	/**
	 * Allow each managed list to put additional logic after the list is cloned.
	 */
	protected void copyList_BillList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> extraIdFields, ListDefinition list) {
		// Default cloning; an override that does not call super or privateCopyList itself leaves
		// the list uncopied.
		privateCopyList(originalOwner, newOwner, extraIdFields, list);
	}

	/**
	 * Allow each BillList element to be changed after the data element is populated.
	 */
	protected void afterPopulateElement_BillList(DataElement listElement, BusinessEntity targetEntity) {
		return;
	}

	/**
	 * Allow list element to be changed before the entity is updated.
	 */
	protected void beforeChangeElement_BillList(DataElement listElement, DataTransferObject targetDto, BusinessEntity targetEntity) {
		return;
	}

	/**
	 * Allow list element to be changed before the entity is created.
	 */
	protected void beforeAddElement_BillList(DataElement listElement, DataTransferObject targetDto) {
		return;
	}

	/**
	 * Allow list element to be changed after the entity is updated.
	 */
	protected void afterChangeElement_BillList(DataElement listElement, BusinessEntity targetEntity) {
		return;
	}

	/**
	 * Allow list element to be changed after the entity is created.
	 */
	protected void afterAddElement_BillList(DataElement listElement, BusinessEntity targetEntity) {
		return;
	}

	/**
	 * Allow the source entity to define additional logic after the entity is cloned.
	 */
	protected <E extends BusinessEntity> E copyEntity_BillList(E source, Map<String, Object>extraSourceFkMap, EntityId<E> targetId, DataElementDefinition element) {
		// Unchecked cast of privateCopyEntity's result to the caller's entity type; it holds only
		// if that copy is of the same type as source.
		return (E) privateCopyEntity(source, extraSourceFkMap, targetId, element);
	}

	/**
	 * Allow the deletion of the list element to stop.
	 */
	protected void aboutToDeleteElement_BillList(DataElement listElement, EntityId targetId) {
		return;
	}
	
	/**
	 * Default adds no selection criteria, so the query runs as the framework builds it.
	 */
	protected void bindListQuery_BillList(BindableQuery query, BusinessEntity parentEntity){
		return;
	}
	/**
	 * Allow all the definition of how to populate the list to occur.
	 */
	protected void createList_BillList(ItemList<DataElement> newList, DataElement parentElement, BusinessEntity parentEntity,
			DataElementDefinition listElement, ListLastInfo listLastInfo) {
		// Default leaves the new list empty; a subclass must fill it for the page to return any
		// bills.
		return;
	}
	
	/**
	 * Final and empty, so overriding it has no effect; createList calls only the overload that
	 * takes ListLastInfo.
	 */
	@Deprecated
	protected final void createList_BillList(ItemList<DataElement> newList, DataElement parentElement, BusinessEntity parentEntity,
			DataElementDefinition listElement) {
		return;
	}
	/**
	 * Allow all of the work to save a list to be defined by the user.
	 */
	protected void saveList_BillList(DataElement parentElement, BusinessEntity parentEntity,
			DataElementDefinition listElement, ItemList<DataElement> theChildList){
			// Default saves nothing for this list.
			return;
	}
}
