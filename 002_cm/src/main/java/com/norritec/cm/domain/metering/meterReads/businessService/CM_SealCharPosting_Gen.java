/*
 * Routes the list callbacks of the query-page base class to per-list hooks for the one list this
 * page defines, LIST_METER_PHASE. Each final override compares the list name with that literal,
 * calls the matching _LIST_METER_PHASE method, and passes any other name to invalidList;
 * afterSaveList has no branch and passes every name there. The hooks do nothing by default except
 * the copy pair, which delegate to the base class's private copy routines, so a subclass overrides
 * only those it needs. STRUCTURE holds the field keys read and written on the header, root element
 * and list rows.
 */
package com.norritec.cm.domain.metering.meterReads.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so only a subclass in this package, such as CM_SealCharPosting,
 * can be instantiated.
 */
abstract class CM_SealCharPosting_Gen extends
		QueryPageMaintenance {
	/**
	 * The dispatchers are final, so subclasses change list behaviour only through the hooks
	 * further down; this one runs for each row after it is filled from an entity.
	 */
	@Override
	protected final void afterPopulateElement(DataElement targetElement,
			String listName, BusinessEntity sourceEntity) {
		if ("LIST_METER_PHASE".equals(listName)) {
			afterPopulateElement_LIST_METER_PHASE(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Runs before a changed row is applied; the original entity is forwarded as the hook's third
	 * argument.
	 */
	@Override
	protected final void beforeChangeElement(DataElement element,
			String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("LIST_METER_PHASE".equals(listName)) {
			beforeChangeElement_LIST_METER_PHASE(element, sourceDto,
					originalEntity);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Runs before a new row is added, with the source DTO passed through.
	 */
	@Override
	protected final void beforeAddElement(DataElement element, String listName,
			DataTransferObject sourceDto) {
		if ("LIST_METER_PHASE".equals(listName)) {
			beforeAddElement_LIST_METER_PHASE(element, sourceDto);
		} else {
			invalidList(listName);
		}
	}
	@Override
	protected final void afterChangeElement(DataElement element,
			String listName, BusinessEntity enityInDatabase) {
		if ("LIST_METER_PHASE".equals(listName)) {
			afterChangeElement_LIST_METER_PHASE(element, enityInDatabase);
		} else {
			invalidList(listName);
		}
	}
	@Override
	protected final void afterAddElement(DataElement element, String listName,
			BusinessEntity newEntity) {
		if ("LIST_METER_PHASE".equals(listName)) {
			afterAddElement_LIST_METER_PHASE(element, newEntity);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Runs before a row is deleted, passing the row and the id of the entity in the database.
	 */
	@Override
	protected final void aboutToDeleteElement(DataElement targetedForDeletion,
			String listName, EntityId entityInDatabase) {
		if ("LIST_METER_PHASE".equals(listName)) {
			aboutToDeleteElement_LIST_METER_PHASE(targetedForDeletion,
					entityInDatabase);
		} else {
			invalidList(listName);
		}
	}
	@Override
	protected final void afterPopulateList(String listName,
			ItemList<DataElement> targetList, SimpleEntityList results,
			BusinessEntity parentEntity) {
		if ("LIST_METER_PHASE".equals(listName)) {
			afterPopulateList_LIST_METER_PHASE(targetList, results,
					parentEntity);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Lets the hook bind values into the list's query, with the parent entity available.
	 */
	@Override
	protected final void bindListQuery(String listName, BindableQuery query,
			BusinessEntity parentEntity) {
		if ("LIST_METER_PHASE".equals(listName)) {
			bindListQuery_LIST_METER_PHASE(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Copies the list from one owner to another using the new id fields and the list definition.
	 */
	@Override
	protected final void copyList(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> newIdFields,
			ListDefinition listDef, String listName) {
		if ("LIST_METER_PHASE".equals(listName)) {
			copyList_LIST_METER_PHASE(originalOwner, newOwner, newIdFields,
					listDef);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * For an unknown list invalidList is called, and null is returned only if that call comes back
	 * without throwing.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		if ("LIST_METER_PHASE".equals(listName)) {
			return copyEntity_LIST_METER_PHASE(original, newIdFields, newId,
					childDefinition);
		}
		invalidList(listName);
		return null;
	}
	/**
	 * No list of this page is handled after save; every name, LIST_METER_PHASE included, goes to
	 * invalidList.
	 */
	@Override
	protected final void afterSaveList(String listName,
			ItemList<DataElement> listInfo, SimpleEntityList list,
			BusinessEntity parent) {
		invalidList(listName);
	}
	/**
	 * Unlike the other dispatchers this one reads the list name from the item list itself, and it
	 * forwards to the five-argument hook, not the deprecated four-argument form.
	 */
	@Override
	protected final void createList(ItemList<DataElement> itemList,
			DataElement lastInfo, BusinessEntity parentRef,
			DataElementDefinition elementDef, ListLastInfo lastInfoImpl) {
		String listName = itemList.getName();
		if ("LIST_METER_PHASE".equals(listName)) {
			createList_LIST_METER_PHASE(itemList, lastInfo, parentRef,
					elementDef, lastInfoImpl);
		} else {
			invalidList(listName);
		}
	}
	@Override
	protected final void saveList(String listName, DataElement lastInfo,
			BusinessEntity parentEntity, DataElementDefinition def,
			ItemList<DataElement> listToSave) {
		if ("LIST_METER_PHASE".equals(listName)) {
			saveList_LIST_METER_PHASE(lastInfo, parentEntity, def, listToSave);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Field keys used by CM_SealCharPosting: HEADER.CASE_ID is read by read, the root CASE_ID by
	 * change, and the list fields are written by setMeterDataToList and read back by change.
	 */
	public interface STRUCTURE {
		interface HEADER {
			static final StringHeaderField CASE_ID = new StringHeaderField(
					"CASE_ID");
		}
		static final StringField ONLOADFLG = new StringField("ONLOADFLG");
		static final StringField CASE_ID = new StringField("CASE_ID");
		/**
		 * Row layout of LIST_METER_PHASE; name is the list constant passed to newList and getList.
		 */
		static interface list_LIST_METER_PHASE {
			ServiceListConstant name = new ServiceListConstant("LIST_METER_PHASE");
			static final StringField MTR_TYPE_CD = new StringField(
					"MTR_TYPE_CD");
			static final StringField CHAR_TYPE_CD = new StringField(
					"CHAR_TYPE_CD");
			static final StringField DESCR = new StringField("DESCR");
			static final StringField SEAL_TYPE_CD = new StringField(
					"SEAL_TYPE_CD");
			static final BigIntegerField NUMBER_CHAR_VAL = new BigIntegerField(
					"NUMBER_CHAR_VAL");
			/**
			 * Holds Y or N as written by setMeterDataToList.
			 */
			static final StringField MANDATORY_OPTIONAL = new StringField(
					"MANDATORY_OPTIONAL");
			/**
			 * Entered badge number; change skips rows where it is null or empty.
			 */
			static final StringField CHAR_VAL = new StringField("CHAR_VAL");
		}
	}
	/**
	 * Declares no default values.
	 */
	public interface DEFAULTS {
	}
	/**
	 * Empty default hooks; overriding one is the way to add list behaviour, since the dispatchers
	 * above are final.
	 */
	protected void createList_LIST_METER_PHASE(
			ItemList<DataElement> itemList, DataElement lastInfo,
			BusinessEntity parentRef, DataElementDefinition elementDef,
			ListLastInfo lastInfoImpl) {
	}
	protected void afterPopulateList_LIST_METER_PHASE(
			ItemList<DataElement> targetList, SimpleEntityList results,
			BusinessEntity parentEntity) {
	}
	protected void afterPopulateElement_LIST_METER_PHASE(
			DataElement targetElement, BusinessEntity sourceEntity) {
	}
	protected void beforeChangeElement_LIST_METER_PHASE(
			DataElement targetElement, DataTransferObject sourceDto,
			BusinessEntity sourceEntity) {
	}
	protected void beforeAddElement_LIST_METER_PHASE(DataElement targetElement,
			DataTransferObject sourceDto) {
	}
	protected void afterChangeElement_LIST_METER_PHASE(
			DataElement targetElement, BusinessEntity sourceDto) {
	}
	protected void afterAddElement_LIST_METER_PHASE(DataElement targetElement,
			BusinessEntity entityInDatabase) {
	}
	/**
	 * Delegates to privateCopyEntity and casts the result back to the caller's entity type.
	 */
	protected <E extends BusinessEntity> E copyEntity_LIST_METER_PHASE(
			E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	protected void aboutToDeleteElement_LIST_METER_PHASE(
			DataElement targetElement, EntityId targetId) {
	}
	protected void saveList_LIST_METER_PHASE(DataElement entryDef,
			BusinessEntity parentEntity, DataElementDefinition def,
			ItemList<DataElement> listToSave) {
	}
	/**
	 * Delegates to privateCopyList with the same owners, id fields and list definition.
	 */
	protected void copyList_LIST_METER_PHASE(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> newIdFields,
			ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, newIdFields, listDef);
	}
	protected void bindListQuery_LIST_METER_PHASE(BindableQuery query,
			BusinessEntity parentEntity) {
	}
	/**
	 * This four-argument form is final and empty, so it cannot be overridden, and the createList
	 * dispatcher above never calls it.
	 */
	@Deprecated
	protected final void createList_LIST_METER_PHASE(
			ItemList<DataElement> itemList, DataElement lastInfo,
			BusinessEntity parentRef, DataElementDefinition elementDef) {
	}
}
