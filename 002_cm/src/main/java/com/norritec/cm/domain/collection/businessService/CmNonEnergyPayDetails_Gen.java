/*
 * Base class for a query page maintenance that has one child list, CHEQUE_DETAILS. It declares the
 * page's field constants and routes each list-level framework callback to a hook for that list.
 * Each final dispatcher compares the list name with "CHEQUE_DETAILS", calls the matching protected
 * hook and returns. Any other name falls through to invalidList. The hooks are empty or delegate
 * to the inherited privateCopyList and privateCopyEntity, so a subclass changes behaviour by
 * overriding the _CHEQUE_DETAILS methods, because the dispatchers are final.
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
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmNonEnergyPayDetails_Gen extends QueryPageMaintenance {

	/**
	 * Field constants through which the page reads and writes data elements. The string passed to
	 * each constructor is the element key, so renaming a constant keeps the data key, but editing
	 * the string changes it.
	 */
	public interface STRUCTURE {
		
		/**
		 * Header variants of the key fields, read from the PageHeader. The same names declared
		 * directly under STRUCTURE are the body fields.
		 */
		interface HEADER {
			StringHeaderField	ACCT_ID								= new StringHeaderField("ACCT_ID");
			StringHeaderField	CHECK_NBR							= new StringHeaderField("CHECK_NBR");
			StringHeaderField	MICR_ID     						= new StringHeaderField("MICR_ID");
			StringHeaderField	BANK_NAME							= new StringHeaderField("BANK_NAME");
			DateHeaderField	CHEQUE_DATE						= new DateHeaderField("CHEQUE_DATE");
		}
		
		StringField				ACCT_ID							= new StringField("ACCT_ID");
		StringField				CHECK_NBR							= new StringField("CHECK_NBR");
		StringField				MICR_ID     					= new StringField("MICR_ID");
		StringField				BANK_NAME							= new StringField("BANK_NAME");
		DateField				CHEQUE_DATE							= new DateField("CHEQUE_DATE");
		/**
		 * PAY_EVENT_ID exists only in the body and has no header counterpart.
		 */
		StringField				PAY_EVENT_ID					= new StringField("PAY_EVENT_ID");
		/**
		 * Row layout of the CHEQUE_DETAILS list. The name string must equal the literal that every
		 * dispatcher below compares against, or every callback for this list ends in invalidList.
		 */
		interface list_CHEQUE_DETAILS {
			ServiceListConstant	name								= new ServiceListConstant("CHEQUE_DETAILS");

			StringField			ACCT_ID							= new StringField("ACCT_ID");
			StringField			CHECK_NBR							= new StringField("CHECK_NBR");
			/**
			 * The payment amount is held as a string field, so any arithmetic on it needs a
			 * conversion first.
			 */
			StringField			PAYMENT_AMT						= new StringField("PAYMENT_AMT");
			StringField			PAY_ID								= new StringField("PAY_ID");
			/**
			 * SELECT_PAY is the only boolean field in the row and acts as a flag for each row.
			 */
			BooleanField			SELECT_PAY							= new BooleanField("SELECT_PAY");
		}

		
	}

	/**
	 * Holds no default values.
	 */
	public interface DEFAULTS {

	}

	/**
	 * Every dispatcher follows the same pattern: an exact, case-sensitive match on the list name,
	 * a call to the hook, then an early return, so invalidList is reached only for names that
	 * match no list.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("CHEQUE_DETAILS".equals(listName)) {
			afterPopulateElement_CHEQUE_DETAILS(targetElement, sourceEntity);
			return;
		}

		invalidList(listName);
	}

	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("CHEQUE_DETAILS".equals(listName)) {
			beforeChangeElement_CHEQUE_DETAILS(element, sourceDto, originalEntity);
			return;
		}

		invalidList(listName);
	}

	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("CHEQUE_DETAILS".equals(listName)) {
			beforeAddElement_CHEQUE_DETAILS(sourceElement, newDto);
			return;
		}

		invalidList(listName);
	}

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("CHEQUE_DETAILS".equals(listName)) {
			afterChangeElement_CHEQUE_DETAILS(element, entity);
			return;
		}

		invalidList(listName);
	}

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("CHEQUE_DETAILS".equals(listName)) {
			afterAddElement_CHEQUE_DETAILS(sourceElement, targetEntity);
			return;
		}

		invalidList(listName);
	}

	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("CHEQUE_DETAILS".equals(listName)) {
			aboutToDeleteElement_CHEQUE_DETAILS(sourceElement, targetId);
			return;
		}

		invalidList(listName);
	}

	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		if ("CHEQUE_DETAILS".equals(listName)) {
			afterPopulateList_CHEQUE_DETAILS(targetList, sourceList, sourceListParent);
			return;
		}

		invalidList(listName);
	}

	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("CHEQUE_DETAILS".equals(listName)) {
			bindListQuery_CHEQUE_DETAILS(query, parentEntity);
			return;
		}

		invalidList(listName);
	}

	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {
		if ("CHEQUE_DETAILS".equals(listName)) {
			copyList_CHEQUE_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}

		invalidList(listName);
	}

	/**
	 * Unlike the void dispatchers, this one must return a value, so after invalidList for an
	 * unknown name it returns null; that null can only arise if invalidList returns normally.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		if ("CHEQUE_DETAILS".equals(listName)) {
			return copyEntity_CHEQUE_DETAILS(original, newIdFields, newId, childDefinition);
		}

		this.invalidList(listName);
		return null;
	}

	/**
	 * No list name is matched here, so every name, CHEQUE_DETAILS included, goes to invalidList,
	 * and CHEQUE_DETAILS has no after-save hook.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {

		invalidList(listName);
	}

	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {

		// The name is taken from the item list itself rather than passed in, so the list must
		// already carry its name when this is called.
		String listName = itemList.getName();
		if ("CHEQUE_DETAILS".equals(listName)) {
			createList_CHEQUE_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		}

		invalidList(listName);
	}

	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("CHEQUE_DETAILS".equals(listName)) {
			saveList_CHEQUE_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);

			return;
		}

		invalidList(listName);
	}

	/**
	 * Default hooks are empty; overriding one in the subclass is the way to add behaviour for this
	 * list.
	 */
	protected void afterPopulateList_CHEQUE_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {

	}

	/**
	 * The default copy delegates to the inherited generic list copy, so an override that does not
	 * call privateCopyList replaces that copy entirely.
	 */
	protected void copyList_CHEQUE_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_CHEQUE_DETAILS(DataElement targetElement, BusinessEntity sourceEntity) {

	}

	protected void beforeChangeElement_CHEQUE_DETAILS(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {

	}

	protected void beforeAddElement_CHEQUE_DETAILS(DataElement sourceElement, DataTransferObject newDto) {

	}

	protected void afterChangeElement_CHEQUE_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {

	}

	protected void afterAddElement_CHEQUE_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {

	}

	/**
	 * The unchecked cast gives back the caller's entity type and relies on privateCopyEntity
	 * returning an entity of the same type as original.
	 */
	protected <E extends BusinessEntity> E copyEntity_CHEQUE_DETAILS(E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_CHEQUE_DETAILS(DataElement sourceElement, EntityId targetId) {

	}

	protected void bindListQuery_CHEQUE_DETAILS(BindableQuery query, BusinessEntity parentEntity) {

	}

	protected void createList_CHEQUE_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

	}

	/**
	 * Final, empty overload without ListLastInfo. createList dispatches only to the five-argument
	 * version, so this one is not reached from the dispatcher and cannot be overridden.
	 */
	@Deprecated
	protected final void createList_CHEQUE_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {

	}

	/**
	 * Empty by default, so unless a subclass overrides it, saveList does nothing for
	 * CHEQUE_DETAILS.
	 */
	protected void saveList_CHEQUE_DETAILS(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {

	}

}
