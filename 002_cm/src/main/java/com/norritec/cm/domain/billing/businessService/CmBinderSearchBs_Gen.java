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
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

// Generated class - do not change

abstract class CmBinderSearchBs_Gen extends QueryPageMaintenance {
	/**
	 * Input Schema Definition
	 */
	public interface STRUCTURE {

		final static StringField BINDER_ID = new StringField("BINDER_ID");

		final static DateField OLD_DUE_DT = new DateField("OLD_DUE_DT");

		interface HEADER {

			final static StringHeaderField BINDER_ID = new StringHeaderField("BINDER_ID");

			final static StringHeaderField HIDDEN_BINDER_ID = new StringHeaderField("HIDDEN_BINDER_ID");

		}

		/**
		 * Object which represents list IND_BINDER
		 */
		interface list_IND_BINDER {
			static final ServiceListConstant name = new ServiceListConstant("IND_BINDER");

			static final StringField BINDER_ID = new StringField("BINDER_ID");

			static final DateField CURRENT_DUE_DT = new DateField("CURRENT_DUE_DT");

		}
	}

	/**
	 * Default constants
	 */
	public interface DEFAULTS {

	}


	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {

		if ("IND_BINDER".equals(listName)) {
			afterPopulateElement_IND_BINDER(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {

		if ("IND_BINDER".equals(listName)) {
			beforeChangeElement_IND_BINDER(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {

		if ("IND_BINDER".equals(listName)) {
			beforeAddElement_IND_BINDER(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {

		if ("IND_BINDER".equals(listName)) {
			afterChangeElement_IND_BINDER(element, entity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {

		if ("IND_BINDER".equals(listName)) {
			afterAddElement_IND_BINDER(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {

		if ("IND_BINDER".equals(listName)) {
			aboutToDeleteElement_IND_BINDER(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {

		if ("IND_BINDER".equals(listName)) {
			afterPopulateList_IND_BINDER(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {

		if ("IND_BINDER".equals(listName)) {
			bindListQuery_IND_BINDER(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {

		if ("IND_BINDER".equals(listName)) {
			copyList_IND_BINDER(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition, String listName) {

		if ("IND_BINDER".equals(listName)) {
			return copyEntity_IND_BINDER(original, newIdFields, newId, childDefinition);
		} else {
			invalidList(listName);
		}
		return null;
	}

	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {

		// There are no lists with AftersaveList option.

		// A service program definition supplied a list name which is
		// not defined for the current maintenance object.
		invalidList(listName);
	}

	@Override
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

		String listName = itemList.getName();

		if ("IND_BINDER".equals(listName)) {
			createList_IND_BINDER(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {

		if ("IND_BINDER".equals(listName)) {
			saveList_IND_BINDER(sourceParentElement, sourceParentEntity, childElementDef, theList);
		}

		else {
			invalidList(listName);
		}

	}

	/**
	 * Override this method to post-process domain records as they are copied in
	 * to this list.
	 * 
	 * @param targetList
	 *            the list of elements being loaded
	 * @param sourceList
	 *            the list of entities the elements are loaded from
	 */
	protected void afterPopulateList_IND_BINDER(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {

	}

	
	protected void copyList_IND_BINDER(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Override this method to post-process domain records as they are copied in
	 * to an entity.
	 * 
	 * @param targetElement
	 *            the element being loaded
	 * @param sourceEntity
	 *            the entity the element is loaded from
	 */
	protected void afterPopulateElement_IND_BINDER(DataElement targetElement, BusinessEntity sourceEntity) {

	}

	/**
	 * Use this method to specially process modifications.
	 * 
	 * @param sourceElement
	 *            the element being saved
	 * @param changedDto
	 *            the data transfer object containing the changed fields
	 * @param originalEntity
	 *            the current version of the associated entity
	 */
	protected void beforeChangeElement_IND_BINDER(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {

	}

	/**
	 * Use this method to override standard add processing.
	 * 
	 * @param sourceElement
	 *            the element being added
	 * @param newDto
	 *            the new entity to be added
	 */
	protected void beforeAddElement_IND_BINDER(DataElement sourceElement, DataTransferObject newDto) {

	}

	/**
	 * Use this method if you need to process right after the element is
	 * changed. After change and before save the entity may still be
	 * unpersisted.
	 * 
	 * @param sourceElement
	 *            the element being saved
	 * @param targetEntity
	 *            the changed entity
	 */
	protected void afterChangeElement_IND_BINDER(DataElement sourceElement, BusinessEntity targetEntity) {

	}

	/**
	 * Use this method if you need to process right after the element is added.
	 * After add and before save the entity will still be unpersisted.
	 * 
	 * @param sourceElement
	 *            the element being added
	 * @param targetEntity
	 *            the brand-spanking new entity
	 */
	protected void afterAddElement_IND_BINDER(DataElement sourceElement, BusinessEntity targetEntity) {

	}

	
	@SuppressWarnings("unchecked")
	protected <E extends BusinessEntity> E copyEntity_IND_BINDER(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {

		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * Use this method to modify the list query before binding parameters and
	 * examining the result set.
	 * 
	 * @param query
	 *            a query for all the records that are going to be added into
	 *            this list
	 * @param parentEntity
	 *            the entity the list is being loaded from
	 */
	protected void bindListQuery_IND_BINDER(BindableQuery query, BusinessEntity parentEntity) {

	}

	/**
	 * Use this method to do arbitrary processing before deleting the element.
	 * It is called before the processing described in the sysdoc.
	 * 
	 * @param sourceElement
	 *            the element containing the ID for the maintenance object
	 * @param targetId
	 *            the id of the selected maintenance object instance
	 */
	protected void aboutToDeleteElement_IND_BINDER(DataElement sourceElement, EntityId targetId) {

	}

	/**
	 * Use this method to change previous behavior, give an error, or to provide
	 * additional defaulting for the new object.
	 * 
	 * @param itemList
	 *            object representing a list segment
	 * @param sourceParentElement
	 *            data element representing the parent maintenance object
	 * @param sourceParentEntity
	 *            entity for the parent maintenance object
	 * @param elementDef
	 *            data elements definition for a given context
	 * @param lastInfo
	 *            object representing the last point in the list previously
	 *            retrieved
	 */
	protected void createList_IND_BINDER(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

	}

	/**
	 * Older form without the last-point information; does nothing.
	 */
	@Deprecated
	protected final void createList_IND_BINDER(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {

	}

	/**
	 * Use this method before saving the list. It is called before the saves
	 * implied by the sysdoc. This method cannot be used to prevent any of the
	 * saves, but data copied to the entity will be saved by the sysdoc
	 * processing.
	 * 
	 * @param sourceParentElement
	 *            data element container representing the parent maintenance
	 *            object
	 * @param sourceParentEntity
	 *            entity for the parent maintenance object
	 * @param childElementDef
	 *            data elements definition for a given context
	 * @param theList
	 *            object representing a list segment
	 */
	protected void saveList_IND_BINDER(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {

	}
}
