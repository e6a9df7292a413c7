package com.norritec.cm.domain.newConnection.businessService;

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

/**
 * For inbound Geo Code information
 */
abstract class CmUpdGeo_Gen extends QueryPageMaintenance {
  // ========================================================
  // Structure Definition
  // ========================================================
	static public interface STRUCTURE {
		/**
		 * Empty header group; this service defines no header fields.
		 */
		static public interface HEADER {

		}

		/**
		 * Service List: Geo List
		 */
		static public interface list_GeoList {
    	  
      		/**
      		 * Name of the service list
             */
      		static public ServiceListConstant name =new ServiceListConstant("GeoList");

			/**
			 * Keys for one GeoList row; each row is read and written through these field names.
			 */
			static public StringField	GEO_TYPE_CD = new StringField ("GEO_TYPE_CD");
			static public StringField	GEO_VAL = new StringField ("GEO_VAL");
		}

		/**
		 * Top-level fields of the service structure, outside the GeoList list.
		 */
		static public StringField	CASE_ID = new StringField ("CASE_ID");
		static public StringField	CHAR_VAL = new StringField ("CHAR_VAL");
		static public StringField	SP_ID = new StringField ("SP_ID");
		static public StringField	STATUS = new StringField ("STATUS");
	}

	// ========================================================
	// Default Definition
	// ========================================================
	static public interface DEFAULTS {

	}

	/**
	 * Called after the element is populated from the entity data.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, 
		BusinessEntity sourceEntity) {
		// GeoList is the only list this class serves. The literal must equal list_GeoList.name, or
		// every call falls through to invalidList. Each dispatcher below follows the same pattern
		// and hands any other name to invalidList.
		if ("GeoList".equals(listName)) {
			afterPopulateElement_GeoList(targetElement, sourceEntity);
			return;
		}
		// Reached for any name other than GeoList, including null, because equals is called on the
		// constant.
		invalidList(listName);
	}

	/**
	 * Called before an element of an element is populated from the dto data.
	 */
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
		BusinessEntity originalEntity) {
		if ("GeoList".equals(listName)) {
			beforeChangeElement_GeoList(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Called before adding a new element to the business entity.
	 */
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("GeoList".equals(listName)) {
			beforeAddElement_GeoList(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Called after the element's dto is populated onto the business entity.
	 */
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("GeoList".equals(listName)) {
			afterChangeElement_GeoList(element, entity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Called after a new element has been added to the business entity.
	 */
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("GeoList".equals(listName)) {
			afterAddElement_GeoList(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Called right before the element's associated entity is deleted.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("GeoList".equals(listName)) {
			aboutToDeleteElement_GeoList(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Called after all the elements have been populated from the list query.
	 */
	protected final void afterPopulateList(String listName,
		ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("GeoList".equals(listName)) {
			afterPopulateList_GeoList(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Called when binding the list query to the bindable query.
	 */
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("GeoList".equals(listName)) {
			bindListQuery_GeoList(query, parentEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Copies the list from the original business entity owner to the new owner if it was NOT
	 * copied as part of the entity.
	 */
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String,Object> parentIdFields, ListDefinition listDef,
		String listName) {
		if ("GeoList".equals(listName)) {
			copyList_GeoList(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Allows various properties of the copied entity to be changed.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String,Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		// The only dispatcher here that returns a value, so callers receive the copied entity from
		// the GeoList hook.
		if ("GeoList".equals(listName)) {
			return copyEntity_GeoList(original, newIdFields, newId, childDefinition);
		}
		invalidList(listName);
		// Reached only if invalidList returns; the caller then gets no copied entity.
		return null;
	}

	/**
	 * No list has an after-save hook here, so every name, GeoList included, goes to invalidList.
	 */
	protected final void afterSaveList(String listName,
			ItemList<DataElement> sourceList, SimpleEntityList entityList, 
			BusinessEntity parentEntity){
		invalidList(listName);
	}

	/**
	 * Creates a new entity list for the specified data element definition
	 */
	@SuppressWarnings("deprecation")
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
		BusinessEntity sourceParentEntity, DataElementDefinition elementDef,ListLastInfo lastInfo) {
		// The name is taken from the item list itself rather than passed in, so the list must
		// already be named when this runs.
		String listName = itemList.getName();
		if ("GeoList".equals(listName)) {
			// Dispatches to the five-argument overload; the deprecated four-argument version is
			// never called from here.
			createList_GeoList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Saves the specified list from the source to the entity.
	 */
	protected final void saveList(String listName, DataElement sourceParentElement,
		BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("GeoList".equals(listName)) {
			saveList_GeoList(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		}
		invalidList(listName);
	}




	/**
	 * Called after all the elements have been populated from the list query.
	 */
	protected void afterPopulateList_GeoList(ItemList<DataElement> targetList, SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {

	}

	/**
	 * Copies the related list from the original business object to the new owner.
	 * @param originalOwner The business entity from which the list is being copied.
	 * @param newOwner The business entity to which the list is being copied.
	 * @param parentIdFields PlaceHolderId fields and values that identify the parent business entity to which the copied list will be associated.
	 * @param listDef the List definition to be copied.
	 */
	protected void copyList_GeoList(BusinessEntity originalOwner, BusinessEntity newOwner, 
		Map<String,Object> parentIdFields, ListDefinition listDef) {
		// The default copies the whole list through privateCopyList. An override that skips this
		// call leaves the new owner without GeoList rows.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	  * Called after the provided element is populated with data from the entity
	  */
	protected void afterPopulateElement_GeoList(DataElement targetElement,
		BusinessEntity sourceEntity) {
		 
	}

	/**
	 * Called before an element is populated from the dto data.
	 */
	protected void beforeChangeElement_GeoList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
		 
	}

	/**
	 * Called before adding a new element to the business entity.
	 */
	protected void beforeAddElement_GeoList(DataElement sourceElement, DataTransferObject newDto) {
		 
	}

	/**
	 * Called after the element's dto is populated onto the business entity.
	 */
	protected void afterChangeElement_GeoList(DataElement sourceElement, BusinessEntity targetEntity) {
		 
	}

	/**
	 * Does nothing by default, like the other GeoList hooks; a subclass overrides only the hooks
	 * it needs.
	 */
	protected void afterAddElement_GeoList(DataElement sourceElement, BusinessEntity targetEntity) {

	}

	/**
	 * Copies the entity from the original business entity owner to the new owner.
	 * This allows implementation of exit points to handle additional business logic.
	 */
	protected <E extends BusinessEntity> E copyEntity_GeoList(E original, Map<String,Object> newIdFields, EntityId<E> newId, 
	DataElementDefinition childDefinition) {
		// The cast is unchecked, so the type returned by privateCopyEntity is not verified against
		// E here.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * Called right before the element's associated child is deleted.
	 */
	protected void aboutToDeleteElement_GeoList(DataElement sourceElement, EntityId targetId) {
		 
	}

	/**
	 * Called when binding the list query to the bindable query.  
	 */
	protected void bindListQuery_GeoList(BindableQuery query, BusinessEntity parentEntity) {
		 
	}

	/**
	 * Creates a new entity list for the specified data element definition.
	 *
	 * This is maintained for backward compatability.
	 * createList_GeoList(...,ListLastInfo) is called instead.
	 */
	@Deprecated
	protected final void createList_GeoList(ItemList<DataElement> itemList,
		DataElement sourceParentElement, BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef) {
		 
	}

	/**
	 * Creates a new entity list for the specified data element definition.
	 * Does nothing by default; override this method to supply the behavior.
	 */
	protected void createList_GeoList(ItemList<DataElement> itemList,
		DataElement sourceParentElement, BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef, ListLastInfo lastInfo) {
		 
	}


	/**
	 * Save this entity list.
	 */
	protected void saveList_GeoList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
		   ItemList<DataElement> theList) {
		 
	}

}
