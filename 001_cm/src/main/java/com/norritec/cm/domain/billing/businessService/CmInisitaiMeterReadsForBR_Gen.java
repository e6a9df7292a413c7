/*
 * Routes each list-maintenance callback of a query page to hooks for its only list, METER_DTLS, a
 * list of meter-register rows under an account id header. Each overridden framework method is
 * final. It compares the incoming list name with "METER_DTLS" and calls the matching protected
 * _METER_DTLS hook. Any other name goes to invalidList. Subclasses change behaviour only by
 * overriding those hooks. Most hooks are empty by default. The copy hooks instead fall back to the
 * base class's privateCopyList and privateCopyEntity.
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
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

@SuppressWarnings({ "rawtypes", "unchecked" })
abstract class CmInisitaiMeterReadsForBR_Gen extends QueryPageMaintenance {

	// Field constants for the page. The string in each must match the framework element name. The
	// list's name constant must equal the literal "METER_DTLS" that every dispatcher below
	// compares against, or no callback would reach the list's hooks.
	public static interface STRUCTURE {
		public static interface HEADER {
			public final static StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
		}

		public static interface list_METER_DTLS {
			public final static ServiceListConstant name = new ServiceListConstant("METER_DTLS");
			public final static StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
			public final static StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
			public final static StringField REG_ID = new StringField("REG_ID");
			public final static StringField REG_READ = new StringField("REG_READ");
			public final static StringField TOU_CD = new StringField("TOU_CD");
			public final static StringField UOM_CD = new StringField("UOM_CD");
		}
	}

	public static interface DEFAULTS {
	}

	// Every void dispatcher has this shape. Calling equals on the literal makes a null list name
	// fail the match rather than throw, so null also goes to invalidList.
	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("METER_DTLS".equals(listName)) {
			afterPopulateElement_METER_DTLS(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("METER_DTLS".equals(listName)) {
			beforeChangeElement_METER_DTLS(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("METER_DTLS".equals(listName)) {
			beforeAddElement_METER_DTLS(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("METER_DTLS".equals(listName)) {
			afterChangeElement_METER_DTLS(element, entity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("METER_DTLS".equals(listName)) {
			afterAddElement_METER_DTLS(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("METER_DTLS".equals(listName)) {
			aboutToDeleteElement_METER_DTLS(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("METER_DTLS".equals(listName)) {
			afterPopulateList_METER_DTLS(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("METER_DTLS".equals(listName)) {
			bindListQuery_METER_DTLS(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("METER_DTLS".equals(listName)) {
			copyList_METER_DTLS(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	// This dispatcher must return a value. An unknown list name therefore falls through to
	// invalidList and then returns null if invalidList returns normally.
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("METER_DTLS".equals(listName)) {
			return copyEntity_METER_DTLS(original, newIdFields, newId, childDefinition);
		}
		invalidList(listName);
		return null;
	}

	// No list name is routed here, METER_DTLS included. Every call is passed straight to
	// invalidList, so overriding the list's save behaviour has to go through saveList_METER_DTLS.
	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		invalidList(listName);
	}

	@Override
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// This callback has no name parameter, so the list name comes from the item list being
		// built.
		String listName = itemList.getName();
		if ("METER_DTLS".equals(listName)) {
			createList_METER_DTLS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("METER_DTLS".equals(listName)) {
			saveList_METER_DTLS(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}

	// The hooks from here down are what a subclass overrides. An empty default means the
	// framework's own processing for that step runs with nothing added.
	protected void afterPopulateList_METER_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
	}

	// By default the list is copied by privateCopyList. An override that does not call it leaves
	// the list uncopied when the owner is copied.
	protected void copyList_METER_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_METER_DTLS(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_METER_DTLS(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_METER_DTLS(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_METER_DTLS(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_METER_DTLS(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	// This is an unchecked cast, suppressed at class level. It relies on privateCopyEntity
	// returning an entity of the same type as original.
	protected <E extends BusinessEntity> E copyEntity_METER_DTLS(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_METER_DTLS(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_METER_DTLS(BindableQuery query, BusinessEntity parentEntity) {
	}

	// This five-argument form is the one the final createList dispatcher calls. Custom list
	// building belongs here.
	protected void createList_METER_DTLS(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	// It is final and empty, and no dispatcher calls it. Code placed in it could never run, and
	// subclasses cannot override it.
	@Deprecated
	protected final void createList_METER_DTLS(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
		// this method has been deprecated in favor of
		// createList(ItemList, DataElement, BusinessEntity,
		// DataElementDefinition, ListLastInfo)
	}

	protected void saveList_METER_DTLS(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

}
