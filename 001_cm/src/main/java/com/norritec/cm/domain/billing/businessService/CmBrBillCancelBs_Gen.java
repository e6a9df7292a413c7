/*
 * Declares the element and list-name constants for a page-maintenance service whose header has
 * four string fields and whose one child list, billIdList, holds a single BILL_ID per row. Every
 * list hook from QueryPageMaintenance is implemented as a final method that checks the list name.
 * A match on "billIdList" forwards to the method with the _billIdList suffix, and any other name
 * goes to invalidList. Subclasses change list behaviour only through those suffixed methods. All
 * of them default to empty bodies except the two copy methods, which call privateCopyList and
 * privateCopyEntity.
 */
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
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract and package-private, so the hooks take effect only through a subclass in this package.
 */
abstract class CmBrBillCancelBs_Gen extends QueryPageMaintenance {

	/**
	 * Each constant's string is the element name and matches its Java identifier, including the
	 * mixed-case list name "billIdList".
	 */
	public interface STRUCTURE {
		public interface HEADER {
		}

		/**
		 * The list name here is camel-case, and the dispatchers test the separate literal
		 * "billIdList" with case-sensitive equals, so both must change together.
		 */
		public interface list_billIdList{
			public static final ServiceListConstant name = new ServiceListConstant("billIdList");
			public static final StringField BILL_ID = new StringField("BILL_ID");
		}

		/**
		 * Every header field is a StringField, so MR_ID and the two FLD_VAL fields are handled as
		 * text like COMMENT1.
		 */
		public static final StringField COMMENT1 = new StringField("COMMENT1");
		public static final StringField FLD_VAL1 = new StringField("FLD_VAL1");
		public static final StringField FLD_VAL2 = new StringField("FLD_VAL2");
		public static final StringField MR_ID = new StringField("MR_ID");

	}

	public interface DEFAULTS {
	}

	/**
	 * Because the literal is on the left of equals, a null listName reaches invalidList instead of
	 * throwing, and names differing only in case such as "BillIdList" are rejected.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("billIdList".equals(listName))
			afterPopulateElement_billIdList(targetElement, sourceEntity);
		else
			invalidList(listName);
	}

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("billIdList".equals(listName))
			afterAddElement_billIdList(sourceElement, targetEntity);
		else
			invalidList(listName);
	}

	/**
	 * Deletion passes the EntityId alone, so an override that needs the entity must obtain it
	 * itself.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("billIdList".equals(listName))
			aboutToDeleteElement_billIdList(sourceElement, targetId);
		else
			invalidList(listName);
	}

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("billIdList".equals(listName))
			afterChangeElement_billIdList(element, entity);
		else
			invalidList(listName);
	}

	/**
	 * An override receives the changed DTO next to the original entity and can compare them.
	 */
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("billIdList".equals(listName))
			beforeChangeElement_billIdList(element, sourceDto, originalEntity);
		else
			invalidList(listName);
	}

	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("billIdList".equals(listName))
			beforeAddElement_billIdList(sourceElement, newDto);
		else
			invalidList(listName);
	}

	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("billIdList".equals(listName))
			afterPopulateList_billIdList(targetList, sourceList, sourceListParent);
		else
			invalidList(listName);
	}

	/**
	 * The default adds no criteria, so the list query stays as the base class bound it.
	 */
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("billIdList".equals(listName))
			bindListQuery_billIdList(query, parentEntity);
		else
			invalidList(listName);
	}

	/**
	 * The only dispatcher with a return value; for billIdList it is the result of
	 * copyEntity_billIdList.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("billIdList".equals(listName))
			return copyEntity_billIdList(original, newIdFields, newId, childDefinition);
		else
			invalidList(listName);
		// Runs only for an unknown name and only if invalidList returns normally, giving the
		// caller null.
		return null;
	}

	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("billIdList".equals(listName))
			copyList_billIdList(originalOwner, newOwner, parentIdFields, listDef);
		else
			invalidList(listName);
	}

	/**
	 * Rejects every name, billIdList included, since this class has no after-save hook for any
	 * list.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * Takes the list name from itemList rather than from a parameter.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		if ("billIdList".equals(listName)) {
			createList_billIdList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			// Returning here keeps a matched name from falling through to invalidList.
			return;
		}
		invalidList(listName);
	}

	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("billIdList".equals(listName))
			saveList_billIdList(sourceParentElement, sourceParentEntity, childElementDef, theList);
		else
			invalidList(listName);
	}

	/**
	 * The default ignores targetList and sourceList.
	 */
	protected void afterPopulateList_billIdList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		/* Override this method to populate the list. */
	}

	protected void copyList_billIdList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);/*Override to completely ignore all child entities for billIdList.*/
	}

	protected void afterPopulateElement_billIdList(DataElement targetElement, BusinessEntity sourceEntity) {
		/* Override this method to populate the element. */
	}

	protected void beforeChangeElement_billIdList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
		/* Override this method before changing the element. */
	}

	protected void beforeAddElement_billIdList(DataElement sourceElement, DataTransferObject newDto) {
		/* Override this method before adding the element. */
	}

	protected void afterChangeElement_billIdList(DataElement sourceElement, BusinessEntity targetEntity) {
		/* Override this method to update the entity for changes in the element. */
	}

	protected void afterAddElement_billIdList(DataElement sourceElement, BusinessEntity targetEntity) {
		/* Override this method to update the entity for adding the element. */
	}

	/**
	 * The default returns the entity that privateCopyEntity builds with the new ID fields.
	 */
	protected <E extends BusinessEntity> E copyEntity_billIdList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(original, newIdFields, newId, childDefinition);/* Override if you need to copy the entity for billIdList.*/
	}

	protected void aboutToDeleteElement_billIdList(DataElement sourceElement, EntityId targetId) {
		/* Override this method to take action before deleting the element. */
	}

	protected void bindListQuery_billIdList(BindableQuery query, BusinessEntity parentEntity) {
		/* Add criteria to your query. */
	}

	/**
	 * The dispatcher calls this five-parameter form; the final, empty four-parameter overload
	 * below can never be overridden.
	 */
	protected void createList_billIdList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo){
		/* To replace a list save, override this method */
	}

	/**
	 * @deprecated use the version with all parameters. 
	 */
	@SuppressWarnings("unused")
	@Deprecated
	protected final void createList_billIdList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef){
	}

	/**
	 * The default body is empty, so saving billIdList does nothing here unless a subclass
	 * overrides it.
	 */
	protected void saveList_billIdList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		/* To replace a list save, override this method */
	}


}
