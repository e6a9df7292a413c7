package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CMSaToInoperativePs_Gen extends QueryPageMaintenance {
	public interface DEFAULTS {
	}

	public interface STRUCTURE {
		public interface HEADER {
		}

		public interface list_SA_TRNS_LIST {
			public static final ServiceListConstant name = new ServiceListConstant("SA_TRNS_LIST");

			// no parent
			public static final StringField INFO_DESCR = new StringField("INFO_DESCR");
			// no parent
			public static final BooleanField SATRANSFER_SW = new BooleanField("SATRANSFER_SW");
			// no parent
			public static final StringField SA_ID = new StringField("SA_ID");
			// no parent
			public static final StringField SA_STATUS = new StringField("SA_STATUS");
			// no parent
			public static final StringField SA_TYPE_CD = new StringField("SA_TYPE_CD");
			// no parent
			public static final StringField SVC_TYPE_CD = new StringField("SVC_TYPE_CD");
			// no parent
			public static final MoneyField TOT_AMT = new MoneyField("TOT_AMT");
		}
	}


	/**
	 * 
	 * @param targetElement
	 * @param listName
	 * @param sourceEntity
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {

		if ("SA_TRNS_LIST".equals(listName)) {
			afterPopulateElement_SA_TRNS_LIST(targetElement, sourceEntity);
			return;
		} else {
			invalidList(listName);
			return;
		}

	}

	/**
	 * 
	 * @param element
	 * @param listName
	 * @param sourceDto
	 * @param originalEntity
	 * 
	 * Implement this method if you want to add or update the dto with extra
	 * fields before this dto is modified by the shell
	 * 
	 */
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {

		if ("SA_TRNS_LIST".equals(listName)) {
			beforeChangeElement_SA_TRNS_LIST(element, sourceDto, originalEntity);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	/**
	 * 
	 * @param sourceElement
	 * @param listName
	 * @param newDto
	 * 
	 * Implement this method if you want to modify or set values in the dto
	 * before a new instance is created
	 * 
	 */
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {

		if ("SA_TRNS_LIST".equals(listName)) {
			beforeAddElement_SA_TRNS_LIST(sourceElement, newDto);
			return;
		} else {
			invalidList(listName);
			return;
		}

	}


	/**
	 * 
	 * @param element
	 * @param listName
	 * @param entity
	 * 
	 * Implement this method if you want to do additional processing after the
	 * element has been changed
	 * 
	 */
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {

		if ("SA_TRNS_LIST".equals(listName)) {
			afterChangeElement_SA_TRNS_LIST(element, entity);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	/**
	 * 
	 * @param sourceElement
	 * @param listName
	 * @param targetEntity
	 * 
	 * Implement this method if you want to do additional processing after the
	 * element has been added
	 * 
	 */
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {

		if ("SA_TRNS_LIST".equals(listName)) {
			afterAddElement_SA_TRNS_LIST(sourceElement, targetEntity);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	/**
	 * 
	 * @param sourceElement
	 * @param listName
	 * @param targetId
	 * 
	 * Implement this method if you want to do additional validation or
	 * processing before the element is deleted
	 * 
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {

		if ("SA_TRNS_LIST".equals(listName)) {
			aboutToDeleteElement_SA_TRNS_LIST(sourceElement, targetId);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	/**
	 * 
	 * Implement this method if you want to add additional logic after the list
	 * has been populated.
	 * 
	 */
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {

		if ("SA_TRNS_LIST".equals(listName)) {
			afterPopulateList_SA_TRNS_LIST(targetList, sourceList, sourceListParent);
			return;
		} else {
			invalidList(listName);
			return;
		}

	}

	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {

		if ("SA_TRNS_LIST".equals(listName)) {
			bindListQuery_SA_TRNS_LIST(query, parentEntity);
			return;
		} else {
			invalidList(listName);
			return;
		}

	}

	/**
	 * 
	 * @param originalOwner
	 * @param newOwner
	 * @param parentIdFields
	 * @param listDefinition
	 * @param listName
	 * 
	 */
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDefinition, String listName) {

		if ("SA_TRNS_LIST".equals(listName)) {
			copyList_SA_TRNS_LIST(originalOwner, newOwner, parentIdFields, listDefinition);
			return;
		} else {
			invalidList(listName);
			return;
		}

	}

	/**
	 * 
	 * @param original
	 * @param newIdFields
	 * @param newId
	 * @param childDefinition
	 * @param listName
	 * @return the copied entity, or null for an unknown list
	 * 
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition, String listName) {

		if ("SA_TRNS_LIST".equals(listName)) {
			return copyEntity_SA_TRNS_LIST(original, newIdFields, newId, childDefinition);
		} else {
			invalidList(listName);
			return null;
		}

	}

	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * 
	 * @param itemList
	 * @param sourceParentElement
	 * @param sourceParentEntity
	 * @param elementDef
	 * @param lastInfo
	 * 
	 * This method is called to handle custom processing on a list.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		if ("SA_TRNS_LIST".equals(listName)) {
			createList_SA_TRNS_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	/**
	 * 
	 * @param listName
	 * @param sourceParentElement
	 * @param sourceParentEntity
	 * @param childElementDef
	 * @param theList
	 * 
	 */
	protected final void saveList(String listName, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {

		if ("SA_TRNS_LIST".equals(listName)) {
			saveList_SA_TRNS_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	protected void afterPopulateList_SA_TRNS_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {

	}

	protected void copyList_SA_TRNS_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDefinition) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDefinition);
	}

	protected void afterPopulateElement_SA_TRNS_LIST(DataElement targetElement, BusinessEntity sourceEntity) {

	}

	protected void beforeChangeElement_SA_TRNS_LIST(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {

	}

	protected void beforeAddElement_SA_TRNS_LIST(DataElement sourceElement, DataTransferObject newDto) {

	}

	protected void afterChangeElement_SA_TRNS_LIST(DataElement sourceElement, BusinessEntity targetEntity) {

	}

	protected void afterAddElement_SA_TRNS_LIST(DataElement sourceElement, BusinessEntity targetEntity) {

	}

	protected <E extends BusinessEntity> E copyEntity_SA_TRNS_LIST(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_SA_TRNS_LIST(DataElement sourceElement, EntityId targetId) {

	}

	protected void bindListQuery_SA_TRNS_LIST(BindableQuery query, BusinessEntity parentEntity) {

	}

	protected void createList_SA_TRNS_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

	}

	/**
	 *
	 * @deprecated You should implement/override the createList function with
	 *             the lastInfo parameter
	 * @param itemList
	 * @param sourceParentElement
	 * @param sourceParentEntity
	 * @param elementDef
	 */
	@Deprecated
	protected final void createList_SA_TRNS_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {

	}

	protected void saveList_SA_TRNS_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {

	}
}
