package com.norritec.cm.domain.br.businessService;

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
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * This class is "belongs to" CmSbSearchForBrFour business service.
 * All interactions with the list BRFOUR_BILL_ID_LIST should go through this class.
 * ******* THIS IS A GENERATED CLASS -- USE SUBCLASS (CmSbSearchForBrFour) FOR HAND-MODIFYIED CODE! *******
 */
abstract class CmSbSearchForBrFour_Gen extends QueryPageMaintenance {

	/**
	 * No default values are defined for this service.
	 */
	public interface DEFAULTS {

	}

	/**
	 * Field names here must match the element names of the service schema. The header carries the
	 * inputs the subclass reads, and the list carries the rows it returns.
	 */
	public interface STRUCTURE {
		public interface HEADER {
			/**
			 * The account id is read as a plain string and bound as the acctId parameter in every
			 * query of the subclass.
			 */
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
			/**
			 * The field is typed with BrTypeFlagLookup so the subclass can cast the header value
			 * to that lookup and call trimmedValue on it.
			 */
			LookupHeaderField<BrTypeFlagLookup> BR_TYPE_FLG = new LookupHeaderField("BR_TYPE_FLG");
		}
		public interface list_BRFOUR_BILL_ID_LIST {
			/**
			 * The literal "BRFOUR_BILL_ID_LIST" in each dispatcher below must equal this name, or
			 * this list is treated as unknown and sent to invalidList.
			 */
			ServiceListConstant name = new ServiceListConstant("BRFOUR_BILL_ID_LIST");
			StringField ACCT_ID = new StringField("ACCT_ID");
			DateField BILL_DT = new DateField("BILL_DT");
			StringField BILL_ID = new StringField("BILL_ID");
			/**
			 * Holds the bill completion timestamp as a DateTimeField, unlike BILL_DT, which holds
			 * only a date.
			 */
			DateTimeField COMPLETE_DTTM = new DateTimeField("COMPLETE_DTTM");
		}
 
	}
 

	/**
	 * Dispatches methods to appropriate sub-method for element processing
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		// This is the only list the service knows. Every other name goes to invalidList, and the
		// same rule holds in each dispatcher below.
		if ("BRFOUR_BILL_ID_LIST".equals(listName)) {
			afterPopulateElement_BRFOUR_BILL_ID_LIST(targetElement, sourceEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Dispatches methods to appropriate sub-method for element processing
	 */
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("BRFOUR_BILL_ID_LIST".equals(listName)) {
			beforeChangeElement_BRFOUR_BILL_ID_LIST(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Dispatches methods to appropriate sub-method for element processing
	 */
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("BRFOUR_BILL_ID_LIST".equals(listName)) {
			beforeAddElement_BRFOUR_BILL_ID_LIST(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Dispatches methods to appropriate sub-method for element processing
	 */
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("BRFOUR_BILL_ID_LIST".equals(listName)) {
			afterChangeElement_BRFOUR_BILL_ID_LIST(element, entity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Dispatches methods to appropriate sub-method for element processing
	 */
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("BRFOUR_BILL_ID_LIST".equals(listName)) {
			afterAddElement_BRFOUR_BILL_ID_LIST(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Dispatches methods to appropriate sub-method for element processing
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("BRFOUR_BILL_ID_LIST".equals(listName)) {
			aboutToDeleteElement_BRFOUR_BILL_ID_LIST(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Dispatches methods to appropriate sub-method for list processing
	 */
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("BRFOUR_BILL_ID_LIST".equals(listName)) {
			afterPopulateList_BRFOUR_BILL_ID_LIST(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Dispatches methods to appropriate sub-method for list processing
	 */
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("BRFOUR_BILL_ID_LIST".equals(listName)) {
			bindListQuery_BRFOUR_BILL_ID_LIST(query, parentEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Dispatches methods to appropriate sub-method for list processing
	 */
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("BRFOUR_BILL_ID_LIST".equals(listName)) {
			copyList_BRFOUR_BILL_ID_LIST(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Dispatches methods to appropriate sub-method for list processing
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("BRFOUR_BILL_ID_LIST".equals(listName)) {
			return copyEntity_BRFOUR_BILL_ID_LIST(original, newIdFields, newId, childDefinition);
		}
		invalidList(listName);
		// Reached only if invalidList returns normally, and the caller then gets null instead of a
		// copied entity.
		return null;
	}

	/**
	 * No list is saved here; every list name is rejected.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * Dispatches methods to appropriate sub-method for list processing
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// This dispatcher takes the list name from the item list itself, not from a parameter as
		// the others do.
		String listName = itemList.getName();
		if ("BRFOUR_BILL_ID_LIST".equals(listName)) {
			createList_BRFOUR_BILL_ID_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Dispatches methods to appropriate sub-method for list processing
	 */
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("BRFOUR_BILL_ID_LIST".equals(listName)) {
			saveList_BRFOUR_BILL_ID_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Empty method
	 */
	protected void afterPopulateList_BRFOUR_BILL_ID_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		
	}

	/**
	 * SLA template method for those using lists.
	 */
	protected void copyList_BRFOUR_BILL_ID_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		/**
		 *
		 * IMPORTANT NOTE: This default implementation is sufficient for most cases,
		 * remove this method from your subclass if you do not need to override
		 * its default behavior.
		 * 
		 */
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Empty method - generated for documentation purposes.
	 */
	protected void afterPopulateElement_BRFOUR_BILL_ID_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
		
	}	

	/**
	 * Empty method - generated for documentation purposes.
	 */
	protected void beforeChangeElement_BRFOUR_BILL_ID_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
		
	}	

	/**
	 * Empty method - generated for documentation purposes.
	 */
	protected void beforeAddElement_BRFOUR_BILL_ID_LIST(DataElement sourceElement, DataTransferObject newDto) {
		
	}	

	/**
	 * Empty method - generated for documentation purposes.
	 */
	protected void afterChangeElement_BRFOUR_BILL_ID_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
		
	}	

	/**
	 * Empty method - generated for documentation purposes.
	 */
	protected void afterAddElement_BRFOUR_BILL_ID_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
		
	}	

	/**
	 * SLA template method for those using lists.
	 */
	protected <E extends BusinessEntity> E copyEntity_BRFOUR_BILL_ID_LIST(
			E original, 
			Map<String, Object> newIdFields, 
			EntityId<E> newId, DataElementDefinition childDefinition) {
		
		/**
		 *
		 * IMPORTANT NOTE: This default implementation is sufficient for most cases,
		 * remove this method from your subclass if you do not need to override
		 * its default behavior.
		 * 
		 *
		 * Refer to the base class method for javadoc:
		 * @see com.norritec.base.support.pagemaintenance.QueryPageMaintenance#copyEntity(BusinessEntity, Map, EntityId, DataElementDefinition)
		 */
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * Empty method - generated for documentation purposes.
	 */
	protected void aboutToDeleteElement_BRFOUR_BILL_ID_LIST(DataElement sourceElement, EntityId targetId) {
		
	}	

	/**
	 * Empty method - generated for documentation purposes.
	 */
	protected void bindListQuery_BRFOUR_BILL_ID_LIST(BindableQuery query, BusinessEntity parentEntity) {
		
	}

	/**
	 * Empty method - generated for documentation purposes.
	 */
	protected void createList_BRFOUR_BILL_ID_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * Deprecated overload without list info; does nothing.
	 */
	@Deprecated
	protected final void createList_BRFOUR_BILL_ID_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	/**
	 * Empty method - generated for documentation purposes.
	 */
	protected void saveList_BRFOUR_BILL_ID_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}
}
