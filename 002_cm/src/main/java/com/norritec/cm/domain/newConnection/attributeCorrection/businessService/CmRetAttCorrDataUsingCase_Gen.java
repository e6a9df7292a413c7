/*
 * Routes the lifecycle hooks of a query page service to handlers for its one list,
 * CM_ATT_CORR_LIST. Each final hook compares the list name with that literal. On a match it calls
 * the like-named overridable handler with the same arguments minus the name; any other name goes
 * to invalidList. The handlers do nothing by default, except the two copy handlers, which delegate
 * to privateCopyList and privateCopyEntity. A subclass changes behaviour by overriding those
 * handlers, and it must sit in this package because the class is package-private; it uses the
 * STRUCTURE constants to name the list columns, page fields and the CASE_ID header.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.businessService;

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
 * 
 * Retrieve the attribute correction data using case
 */
abstract class CmRetAttCorrDataUsingCase_Gen extends QueryPageMaintenance {

	/**
	 * Putting the literal first in equals means a null list name does not throw here; it falls
	 * through to invalidList like any unknown name. The return after the handler call keeps a
	 * matched list from also reaching invalidList, and every dispatcher below follows the same
	 * shape.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("CM_ATT_CORR_LIST".equals(listName)) {
			afterPopulateElement_CM_ATT_CORR_LIST(targetElement, sourceEntity);
			return;
		}
		invalidList(listName);
	}

	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("CM_ATT_CORR_LIST".equals(listName)) {
			beforeChangeElement_CM_ATT_CORR_LIST(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}

	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("CM_ATT_CORR_LIST".equals(listName)) {
			beforeAddElement_CM_ATT_CORR_LIST(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("CM_ATT_CORR_LIST".equals(listName)) {
			afterChangeElement_CM_ATT_CORR_LIST(element, entity);
			return;
		}
		invalidList(listName);
	}

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("CM_ATT_CORR_LIST".equals(listName)) {
			afterAddElement_CM_ATT_CORR_LIST(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("CM_ATT_CORR_LIST".equals(listName)) {
			aboutToDeleteElement_CM_ATT_CORR_LIST(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("CM_ATT_CORR_LIST".equals(listName)) {
			afterPopulateList_CM_ATT_CORR_LIST(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}

	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("CM_ATT_CORR_LIST".equals(listName)) {
			bindListQuery_CM_ATT_CORR_LIST(query, parentEntity);
			return;
		}
		invalidList(listName);
	}

	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("CM_ATT_CORR_LIST".equals(listName)) {
			copyList_CM_ATT_CORR_LIST(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}

	/**
	 * This is the only dispatcher that yields a value. For CM_ATT_CORR_LIST it returns the
	 * handler's copy; for any other name, null comes back if invalidList returns normally.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("CM_ATT_CORR_LIST".equals(listName)) {
			return copyEntity_CM_ATT_CORR_LIST(original, newIdFields, newId, childDefinition);
		}
		invalidList(listName);
		return null;
	}

	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * Unlike the other dispatchers, this one reads the list name from the item list itself rather
	 * than taking it as a parameter, so the item list must already carry its name.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		if ("CM_ATT_CORR_LIST".equals(listName)) {
			createList_CM_ATT_CORR_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		}
		invalidList(listName);
	}

	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("CM_ATT_CORR_LIST".equals(listName)) {
			saveList_CM_ATT_CORR_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Empty default handlers start here. Overriding one is how a subclass adds work for
	 * CM_ATT_CORR_LIST; leaving one alone makes that lifecycle step do nothing for the list.
	 */
	protected void afterPopulateList_CM_ATT_CORR_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	/**
	 * The default copy hands all four arguments to privateCopyList. An override that skips this
	 * call stops the list rows from being copied to the new owner.
	 */
	protected void copyList_CM_ATT_CORR_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_CM_ATT_CORR_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_CM_ATT_CORR_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_CM_ATT_CORR_LIST(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_CM_ATT_CORR_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_CM_ATT_CORR_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * The result of privateCopyEntity is cast to E without a check, so the caller receives it as
	 * the same type as original.
	 */
	protected <E extends BusinessEntity> E copyEntity_CM_ATT_CORR_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_CM_ATT_CORR_LIST(DataElement sourceElement, EntityId targetId) {
	}

	/**
	 * Receives the list query and its parent entity. By default it binds nothing, so any value the
	 * query needs from parentEntity has to be bound in an override.
	 */
	protected void bindListQuery_CM_ATT_CORR_LIST(BindableQuery query, BusinessEntity parentEntity) {
	}

	protected void createList_CM_ATT_CORR_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	protected void saveList_CM_ATT_CORR_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	/**
	 * This four-argument overload is final and empty, and the createList dispatcher calls only the
	 * five-argument form that takes lastInfo. Subclasses therefore override the five-argument one.
	 */
	@Deprecated
	protected final void createList_CM_ATT_CORR_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	/**
	 * Holds the field name constants for this service. The nested interface names CM_ATT_CORR_LIST
	 * and its columns, the top-level constants name page-level fields, and HEADER holds the
	 * CASE_ID header field.
	 */
	public interface STRUCTURE {

		interface list_CM_ATT_CORR_LIST {
			/**
			 * This name string equals the literal every dispatcher compares against, so renaming
			 * one without the other sends the list to invalidList.
			 */
			public static final ServiceListConstant name = new ServiceListConstant("CM_ATT_CORR_LIST");
			public static final StringField CM_ATTR_NAME = new StringField("CM_ATTR_NAME");
			public static final StringField CM_ATTR_TYPE = new StringField("CM_ATTR_TYPE");
			public static final StringField CM_EFFDT_NEW = new StringField("CM_EFFDT_NEW");
			public static final StringField CM_EFFDT_OLD = new StringField("CM_EFFDT_OLD");
			public static final StringField CM_NEW_VAL = new StringField("CM_NEW_VAL");
			public static final StringField CM_OLD_VAL = new StringField("CM_OLD_VAL");
			public static final StringField DESCR = new StringField("DESCR");
			public static final StringField REG_ID = new StringField("REG_ID");
		}

		/**
		 * These are page-level fields outside the list. CM_ATTR_NAME, CM_ATTR_TYPE and DESCR share
		 * names with list columns but are separate constants, while NEWVALUE, OLDVALUE and
		 * ONLOADFLG exist only here.
		 */
		public static final StringField CM_ATTR_NAME = new StringField("CM_ATTR_NAME");
		public static final StringField CM_ATTR_TYPE = new StringField("CM_ATTR_TYPE");
		public static final StringField DESCR = new StringField("DESCR");
		public static final StringField NEWVALUE = new StringField("NEWVALUE");
		public static final StringField OLDVALUE = new StringField("OLDVALUE");
		public static final StringField ONLOADFLG = new StringField("ONLOADFLG");

		/**
		 * CASE_ID is the only header field, declared as a StringHeaderField rather than a
		 * StringField.
		 */
		interface HEADER {
			public static final StringHeaderField CASE_ID = new StringHeaderField("CASE_ID");
		}

	}

	/**
	 * Empty; declares no default values for this service.
	 */
	public interface DEFAULTS {
	}

}
