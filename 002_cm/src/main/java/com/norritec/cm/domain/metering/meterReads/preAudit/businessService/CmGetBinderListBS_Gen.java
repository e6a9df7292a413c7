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
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * This is a general class that is passed off when CmGetBinderListBS is deployed to keep continuity when developers customize the class.
 * Never directly customize this class; instead customize in CmGetBinderListBS.
 */
abstract class CmGetBinderListBS_Gen extends QueryPageMaintenance {

	/**
	 * Each constant carries the element name the framework uses to read or write this service's
	 * data, so its string must match the field name exactly.
	 */
	public static interface STRUCTURE {
		public static interface HEADER {
			public static StringHeaderField BINDERIDFLGVAL = new StringHeaderField("BINDERIDFLGVAL");
			public static StringHeaderField BINDERVAL = new StringHeaderField("BINDERVAL");
			public static StringHeaderField SP_ID = new StringHeaderField("SP_ID");
		}
		/**
		 * BINDER_LIST is the only list this service knows. The name here must equal the literal
		 * that every dispatcher below compares against.
		 */
		public static interface list_BINDER_LIST {
		public static ServiceListConstant name = new ServiceListConstant("BINDER_LIST");
			public static StringField BINDER_ID = new StringField("BINDER_ID");
			public static StringField BINDER_DESC2 = new StringField("BINDER_DESC2");
			public static LookupField<BinderStatusLookup> BINDER_STATUS = new LookupField<BinderStatusLookup>("BINDER_STATUS");
		}
		/**
		 * This root-level SP_ID is a separate field from HEADER.SP_ID, even though both use the
		 * same element name.
		 */
		public static StringField SP_ID = new StringField("SP_ID");
	
	}


	/**
	 * No default values are defined for this service.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Entry point to allow service to perform processing after the entity has been populated. This is an extension
	 * point, and must be overridden to implement.
	 */
	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		// The dispatchers are final, so customisation happens only through the _BINDER_LIST hooks.
		// Any other list name goes to invalidList.
		if (("BINDER_LIST".equals(listName))) {
			afterPopulateElement_BINDER_LIST(targetElement, sourceEntity);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Entry point to allow service to perform processing during loading of an element before it is updated with changed
	 * data.This is an extension point, and must be overridden to implement.
	 */
	@Override
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if (("BINDER_LIST".equals(listName))) {
			beforeChangeElement_BINDER_LIST(element, sourceDto, originalEntity);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Entry point to allow service to perform processing during loading of an element before it is added. This is an
	 * extension point, and must be overridden to implement.
	 */
	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if (("BINDER_LIST".equals(listName))) {
			beforeAddElement_BINDER_LIST(sourceElement, newDto);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Entry point to allow service to create or copy existing entity after it has been populated with changed data.This
	 * is an extension point, and must be overridden to implement.
	 */
	@Override
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if (("BINDER_LIST".equals(listName))) {
			afterChangeElement_BINDER_LIST(element, entity);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Entry point to allow service to create or copy existing entity after it has been populated with changed data.This
	 * is an extension point, and must be overridden to implement.
	 */
	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if (("BINDER_LIST".equals(listName))) {
			afterAddElement_BINDER_LIST(sourceElement, targetEntity);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Entry point to allow service to perform processing while loading an element before it is deleted.This is an
	 * extension point, and must be overridden to implement.
	 */
	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if (("BINDER_LIST".equals(listName))) {
			aboutToDeleteElement_BINDER_LIST(sourceElement, targetId);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Entry point to allow service to perform processing after a list has been populated. This is an extension point,
	 * and must be overridden to implement.
	 */
	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if (("BINDER_LIST".equals(listName))) {
			afterPopulateList_BINDER_LIST(targetList, sourceList, sourceListParent);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Entry point to allow service to modify a query before it is executed. This is an extension point, and must be
	 * overridden to implement.
	 */
	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if (("BINDER_LIST".equals(listName))) {
			bindListQuery_BINDER_LIST(query, parentEntity);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Entry point to allow service to perform processing while copying a list from copyFrom business object into copyTo
	 * object. This is an extension point, and must be overridden to implement.
	 */
	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if (("BINDER_LIST".equals(listName))) {
			copyList_BINDER_LIST(originalOwner, newOwner, parentIdFields, listDef);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Entry point to allow service to perform processing while copying entity from copyFrom business object into
	 * copyTo.This is an extension point, and must be overridden to implement.
	 */
	@Override
	protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		if (("BINDER_LIST".equals(listName))) {
			return copyEntity_BINDER_LIST(original, newIdFields, newId, childDefinition);
		}
		else {
			// The method must still return a value on this path. Callers get null only if
			// invalidList returns normally.
			invalidList(listName);
			return null;
		}
	}

	/**
	 * Entry point to allow service to perform processing after save of a list.This is an extension point, and must be
	 * overridden to implement.
	 */
	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// There is no BINDER_LIST branch here, so every list name, BINDER_LIST included, goes to
		// invalidList.
		invalidList(listName);
	}

	/**
	 * Entry point to allow service to modify list data before populating.Throw ApplicationException with appropriate
	 * message to handle paging. This is an extension point, and must be overridden to implement.
	 */
	@Override
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// Unlike the other dispatchers, the list name comes from the item list itself rather than
		// from a parameter.
		String listName = itemList.getName();
		if (("BINDER_LIST".equals(listName))) {
			createList_BINDER_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Entry point to allow service to perform processing while saving a list. This is an extension point, and must be
	 * overridden to implement.
	 */
	@Override
	protected final void saveList(String listName, DataElement sourceParentElement,	BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if (("BINDER_LIST".equals(listName))) {
			saveList_BINDER_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Override this method for afterPopulateList on list BINDER_LIST. This is an extension point, and must be overridden to
	 *  implement.
	 */
	protected void afterPopulateList_BINDER_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent){
	}

	/**
	 * Override this method for copyList on list BINDER_LIST. This is an extension point, and must be overridden to
	 * implement.
	 */
	protected void copyList_BINDER_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		// The default delegates to the base copy. An override that does not call it leaves the
		// list uncopied.
		privateCopyList(originalOwner,newOwner,parentIdFields,listDef);
	}

	/**
	 * Override this method for afterPopulateElement on element BINDER_LIST. This is an extension point, and must be
	 * overridden to implement.
	 */
	protected void afterPopulateElement_BINDER_LIST(DataElement targetElement, BusinessEntity sourceEntity){
	}

	/** 
	 * Override this method for beforeChangeElement on element BINDER_LIST. This is an extension point, and
	 * must be overridden to implement.
	 */
	protected void beforeChangeElement_BINDER_LIST(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity){
	}

	/**
	 * Override this method for beforeAddElement on element BINDER_LIST. This is an extension point, and
	 * must be overridden to implement.
	 */
	protected void beforeAddElement_BINDER_LIST(DataElement sourceElement, DataTransferObject newDto){
	}

	/**
	 * Override this method for afterChangeElement on element BINDER_LIST. This is an extension point, and
	 * must be overridden to implement.
	 */
	protected void afterChangeElement_BINDER_LIST(DataElement sourceElement, BusinessEntity targetEntity){
	}

	/**
	 * Override this method for afterAddElement on element BINDER_LIST. This is an extension point, and
	 * must be overridden to implement.
	 */
	protected void afterAddElement_BINDER_LIST(DataElement sourceElement, BusinessEntity targetEntity){
	}

	/**
	 * Override this method for copyEntity on element BINDER_LIST. This is an extension point, and must be overridden to
	 * implement.
	 */
	protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_BINDER_LIST(E original,
			Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
			DataElementDefinition childDefinition) {
		// The cast to E is unchecked. It relies on the copy having the same entity type as the
		// original.
		return (E) privateCopyEntity(original,newIdFields,newId,childDefinition);
	}

	/**
	 * Override this method for aboutToDeleteElement on element BINDER_LIST. This is an extension point, and must be overridden
	 * to implement.
	 */
	protected void aboutToDeleteElement_BINDER_LIST(DataElement sourceElement, EntityId targetId){
	}

	/**
	 * Override this method for bindListQuery on list BINDER_LIST. This is an extension point, and must be overridden to
	 * implement.
	 */
	protected void bindListQuery_BINDER_LIST(BindableQuery query, BusinessEntity parentEntity){
	}

	/**
	 * Override this method for createList on element BINDER_LIST. This is an extension point, and must be overridden to
	 * implement.
	 */
	protected void createList_BINDER_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef, ListLastInfo lastInfo){
	}

	/**
	 * This older overload is final and empty, so it cannot be customised. The dispatcher only
	 * calls the overload that takes lastInfo.
	 */
	@Deprecated
	protected final void createList_BINDER_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef) {
		}

	/**
	 * Override this method for saveList on list BINDER_LIST. This is an extension point, and must be overridden to
	 * implement.
	 */
	protected void saveList_BINDER_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

}
