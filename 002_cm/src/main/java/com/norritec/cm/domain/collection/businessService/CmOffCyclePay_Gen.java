/*
 * Defines the data layout and list-callback routing for a page built on QueryPageMaintenance. The
 * layout has single fields for account, check, tender and payment amounts, payment event, tender
 * type, MICR, bank and report server and folder, plus one row list, OFFBILL_DETAILS, and a header
 * keyed by PAY_EVENT_ID. Each list lifecycle callback is overridden as final and routes on the
 * list name. "OFFBILL_DETAILS" goes to a matching overridable _OFFBILL_DETAILS hook, and any other
 * name goes to invalidList. The hooks do nothing by default, except the two copy hooks, which
 * delegate to the base privateCopyList and privateCopyEntity, so a subclass customizes the list by
 * overriding hooks rather than the routers.
 */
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
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmOffCyclePay_Gen extends QueryPageMaintenance {
/**
 * Each constant wraps the element's name string, so the string here must match the element name
 * the page exchanges; the Java constant name is only how code refers to it.
 */
public static interface STRUCTURE{
		
		public static final StringField ACCT_ID = new StringField(
				"ACCT_ID");

		public static final StringField CHECK_NBR = new StringField(
				"CHECK_NBR");

		public static final MoneyField AMT_TENDERED = new MoneyField(
				"AMT_TENDERED");

		public static final StringField PAY_EVENT_ID = new StringField(
				"PAY_EVENT_ID");

		public static final MoneyField PAY_AMT = new MoneyField("PAY_AMT");
		
		public static final StringField TENDER_TYPE_CD = new StringField("TENDER_TYPE_CD");
			
		public static final StringField MICR_ID = new StringField("MICR_ID");
		
		public static final StringField BANK_CD = new StringField("BANK_CD");
		
		public static final StringField RPRT_SRVR = new StringField("RPRT_SRVR");
		
		public static final StringField RPRT_FLDR = new StringField("RPRT_FLDR");
	
		/**
		 * The name constant holds the same "OFFBILL_DETAILS" string that every router below
		 * compares against, so renaming the list means changing both places.
		 */
		interface list_OFFBILL_DETAILS {
		
			/**
			 * Offcycle Bill Details
			 */
			public static final ServiceListConstant name = new ServiceListConstant("OFFBILL_DETAILS");
			
			public static final StringField BILL_ID = new StringField(
					"BILL_ID");
			
			/**
			 * List Field
			 */
			public static final StringField BILL_DESC = new StringField(
					"BILL_DESC");
			
			/**
			 * List Field
			 */
			public static final StringField DUE_AMT = new StringField(
					"DUE_AMT");
			
			/**
			 * List Field
			 */
			public static final BooleanField PAY_SW = new BooleanField(
					"PAY_SW");
		}
		
		/**
		 * The header key PAY_EVENT_ID is a StringHeaderField, separate from the body field
		 * STRUCTURE.PAY_EVENT_ID, which has the same name string.
		 */
		public static interface HEADER {
			public static final StringHeaderField PAY_EVENT_ID = new StringHeaderField("PAY_EVENT_ID");
		}
	}

public static interface DEFAULTS {
		
	}

/**
 * The literal is the receiver of equals, so a null listName is not dereferenced; it simply fails
 * the match and is passed on to invalidList.
 */
protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		
		String theListName = listName;
		if("OFFBILL_DETAILS".equals(theListName)){
			afterPopulateElement_OFFBILL_DETAILS(targetElement, sourceEntity);
			
		} else{
			
			invalidList(theListName);
		}
		
	}

	/**
	 * Runs before a changed row is applied: the hook receives the incoming DTO together with the
	 * entity as it was before the change.
	 */
	protected final void beforeChangeElement( DataElement element, String listName,
		DataTransferObject sourceDto, BusinessEntity originalEntity)
		 {
		
		String theListName = listName;
		if("OFFBILL_DETAILS".equals(theListName)){
			beforeChangeElement_OFFBILL_DETAILS(element, sourceDto, originalEntity);
			
		} else{
			
			invalidList(theListName);
		}
		
	}

	/**
	 * Runs before a new row's entity is created from the DTO, so the hook can still adjust newDto.
	 */
	protected final void beforeAddElement(DataElement sourceElement,
		String listName, DataTransferObject newDto)  {
		
		String theListName = listName;
		if ("OFFBILL_DETAILS".equals(theListName)) {
			beforeAddElement_OFFBILL_DETAILS(sourceElement, newDto);
									
		} else {		
		
			invalidList(theListName);
			
		}
		
	}
	protected final void afterChangeElement(DataElement element,
		String listName, BusinessEntity entity)  {
		
		String theListName = listName;
		if("OFFBILL_DETAILS".equals(theListName)){
			afterChangeElement_OFFBILL_DETAILS(element, entity);
			
		} else{
			
			invalidList(theListName);
		}
		
	}

	protected final void afterAddElement(DataElement sourceElement,
		String listName, BusinessEntity targetEntity) {
		String theListName = listName;
		if ("OFFBILL_DETAILS".equals(theListName)) {
			afterAddElement_OFFBILL_DETAILS(sourceElement, targetEntity);
			
		} else {		
		
			invalidList(theListName);
			
		}
		
	}
	
	/**
	 * Only the target entity id is passed here, so a delete hook works from the id rather than
	 * from a loaded entity.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement,
		String listName, EntityId targetId)  {
		String theListName = listName;
		
		if ("OFFBILL_DETAILS".equals(theListName)) {
			aboutToDeleteElement_OFFBILL_DETAILS(sourceElement, targetId);
			
		} else {		
			
			invalidList(theListName);
		}
		
	}
	protected final void afterPopulateList(String listName,
		ItemList<DataElement> targetList, SimpleEntityList sourceList,
		BusinessEntity sourceListParent)  {
		String theListName = listName;
		
		if ("OFFBILL_DETAILS".equals(theListName)) {
		
			afterPopulateList_OFFBILL_DETAILS(targetList, sourceList, sourceListParent);
		
		} else {		
		
			invalidList(theListName);
		}
		
	}

	/**
	 * Lets the hook bind parameters of the list's query against the parent entity before the query
	 * runs.
	 */
	protected final void bindListQuery(String listName,
		BindableQuery query, BusinessEntity parentEntity)  {
			
		String theListName = listName;
		if ("OFFBILL_DETAILS".equals(theListName)) {
			
			bindListQuery_OFFBILL_DETAILS(query, parentEntity);
			
		} else {		
		
			invalidList(theListName);
		}
		
	}

	protected final void copyList(BusinessEntity originalOwner,
		BusinessEntity newOwner, Map<String, Object> parentIdFields,
		ListDefinition listDef, String listName)  {
		
		String theListName = listName;
		if ("OFFBILL_DETAILS".equals(theListName)) {
			
			copyList_OFFBILL_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
			
		} else {		
		
			invalidList(theListName);
			
		}
		
	}

	/**
	 * copy stays null unless the name matches; for any other name the method returns null after
	 * invalidList, so a caller gets null if invalidList returns normally.
	 */
	protected final <E extends BusinessEntity> E copyEntity(
		E original, Map<String, Object> newIdFields, EntityId<E> newId,
		DataElementDefinition childDefinition, String listName)  {
			
		String theListName = listName;
		E copy = null;
		if ("OFFBILL_DETAILS".equals(theListName)) {
			
			copy = copyEntity_OFFBILL_DETAILS(original, newIdFields, newId, childDefinition);
			
		} else {		
				
			invalidList(theListName);
			return null;
		}
		return copy;
	}

	/**
	 * There is no OFFBILL_DETAILS branch here, so every call, including one for that list, reaches
	 * invalidList.
	 */
	protected final void afterSaveList(String listName,
		ItemList<DataElement> sourceList, SimpleEntityList entityList,
		BusinessEntity parentEntity)  {
		String theListName = listName;
	
		invalidList(theListName);
	}

	protected final void createList(ItemList<DataElement> itemList,
		DataElement sourceParentElement, BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef, ListLastInfo lastInfo) {
		
		// Unlike the other routers, the list name is read from the item list itself rather than
		// from a parameter.
		String theListName = itemList.getName();
		
		if ("OFFBILL_DETAILS".equals(theListName)) {
		
			// The return after the hook keeps a matched list from falling through to invalidList,
			// which plays the role of the else branch the other routers use.
			createList_OFFBILL_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		}
		
			invalidList(theListName);
		
	}

	protected final void saveList(String listName, DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition childElementDef,
		ItemList<DataElement> theList)  {
		
		String theListName = listName;
	
		if ("OFFBILL_DETAILS".equals(theListName)) {
		
			saveList_OFFBILL_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
			
		} else {		
		
			invalidList(theListName);
			
		}
		
	}

	protected void afterPopulateList_OFFBILL_DETAILS(
		ItemList<DataElement> targetList, SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		//default implementation does nothing
	}

	/**
	 * Default copy delegates the whole list to the base class; an override that does not call
	 * privateCopyList leaves the new owner without copied rows.
	 */
	protected void copyList_OFFBILL_DETAILS(BusinessEntity originalOwner,
		BusinessEntity newOwner, Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
		
	}

	protected void afterPopulateElement_OFFBILL_DETAILS(DataElement targetElement,
		BusinessEntity sourceEntity) {
		//default implementation does nothing
	}

	protected void beforeChangeElement_OFFBILL_DETAILS( DataElement sourceElement,
		DataTransferObject changedDto, BusinessEntity originalEntity)
		 {
		//default implementation does nothing
	}

	protected void beforeAddElement_OFFBILL_DETAILS(DataElement sourceElement,
		DataTransferObject newDto) {
		//default implementation does nothing
	}
	
	protected void afterChangeElement_OFFBILL_DETAILS( DataElement sourceElement,
		BusinessEntity targetEntity) {
		//default implementation does nothing
	}

	protected void afterAddElement_OFFBILL_DETAILS( DataElement sourceElement,
		BusinessEntity targetEntity) {
		//default implementation does nothing
	}
	
	/**
	 * The cast to E is unchecked, so if privateCopyEntity returned another entity type, the
	 * ClassCastException would surface where the caller uses the result.
	 */
	protected <E extends BusinessEntity> E copyEntity_OFFBILL_DETAILS(
		E original, Map<String, Object> newIdFields, EntityId<E> newId,
		DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
		
	}

	protected void aboutToDeleteElement_OFFBILL_DETAILS(DataElement sourceElement,
		EntityId targetId) {
		//default implementation does nothing
	}

	/**
	 * The default binds nothing; if the list query declares parameters, a subclass override must
	 * bind them here.
	 */
	protected void bindListQuery_OFFBILL_DETAILS(BindableQuery query,
		BusinessEntity parentEntity) {
		//default implementation does nothing
	}

	
	/**
	 * createList calls this five-argument form, which also receives lastInfo.
	 */
	protected void createList_OFFBILL_DETAILS(ItemList<DataElement> itemList,
		DataElement sourceParentElement, BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef, ListLastInfo lastInfo) {
		//default implementation does nothing
	}

	/**
	 * This final four-argument overload does nothing, cannot be overridden, and is not called by
	 * createList, which uses the five-argument hook.
	 */
	@Deprecated
	protected final void createList_OFFBILL_DETAILS(ItemList<DataElement> itemList,
		DataElement sourceParentElement, BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef) {
		//default implementation does nothing
	}

	/**
	 * The default does nothing with the submitted rows; saving OFFBILL_DETAILS rows from theList
	 * requires an override.
	 */
	protected void saveList_OFFBILL_DETAILS(DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition childElementDef,
		ItemList<DataElement> theList) {
		//default implementation does nothing
	}

}
