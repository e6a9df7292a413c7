/*
 * Declares what the bill revision check builds on: field constants for the header input, the
 * result fields and the METER_DTLS list, plus the list callbacks of the query page base. Each
 * final callback compares the list name with "METER_DTLS" and forwards to a matching protected
 * hook, and any other name goes to invalidList. The hooks do nothing by default except the copy
 * hooks, which delegate to the base's private copy methods. A subclass changes list handling by
 * overriding a hook, since the dispatchers themselves are final.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Raw types are needed for the LookupField constructor and for the untyped BindableQuery and
 * EntityId parameters below.
 */
@SuppressWarnings({"rawtypes"})
abstract class CMValidateBillRevision_Gen extends QueryPageMaintenance {

	public CMValidateBillRevision_Gen() {
	}

	// Constants keyed by element name; the subclass reads HEADER.ACCT_ID from the input header and
	// writes ARR_AMT_BR, LPSC_AMT_BR, REVISION_BILL_ID and the METER_DTLS lines into its result.
	public interface STRUCTURE {
		BigDecimalField ARR_AMT_BR = new BigDecimalField("ARR_AMT_BR");
		DateField CURR_MR_DT = new DateField("CURR_MR_DT");
		BigDecimalField LPSC_AMT_BR = new BigDecimalField("LPSC_AMT_BR");
		LookupField<ReadTypeLookup, ReadTypeLookup> READ_TYPE_FLG = new LookupField("READ_TYPE_FLG");
		StringField REVISION_BILL_ID = new StringField("REVISION_BILL_ID");

		static interface HEADER {
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
		}

		/**
		 * The name constant "METER_DTLS" has to match the literal compared in every dispatcher
		 * below, or that list's callbacks would reach invalidList; the other constants are the
		 * columns of one meter detail line.
		 */
		static interface list_METER_DTLS {
			ServiceListConstant name = new ServiceListConstant("METER_DTLS");
			BigDecimalField FULL_SCALE = new BigDecimalField("FULL_SCALE");
			StringField MTR_BDG_NBR = new StringField("MTR_BDG_NBR");
			StringField REG_ID = new StringField("REG_ID");
			StringField TOU_CD = new StringField("TOU_CD");
			StringField UOM_CD = new StringField("UOM_CD");
		}
	}

	public interface DEFAULTS {
	}

	// Called per populated element; only METER_DTLS elements reach their hook, and any other list
	// name is handed to invalidList.
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("METER_DTLS".equals(listName)) {
			afterPopulateElement_METER_DTLS(targetElement, sourceEntity);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	// Passes the element, the changed DTO and the entity as it stood before the change to the
	// METER_DTLS hook.
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("METER_DTLS".equals(listName)) {
			beforeChangeElement_METER_DTLS(element, sourceDto, originalEntity);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("METER_DTLS".equals(listName)) {
			beforeAddElement_METER_DTLS(sourceElement, newDto);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("METER_DTLS".equals(listName)) {
			afterChangeElement_METER_DTLS(element, entity);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("METER_DTLS".equals(listName)) {
			afterAddElement_METER_DTLS(sourceElement, targetEntity);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("METER_DTLS".equals(listName)) {
			aboutToDeleteElement_METER_DTLS(sourceElement, targetId);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		if ("METER_DTLS".equals(listName)) {
			afterPopulateList_METER_DTLS(targetList, sourceList, sourceListParent);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	// Lets a subclass bind parameters of the METER_DTLS list query from the parent entity; the
	// default hook binds nothing.
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("METER_DTLS".equals(listName)) {
			bindListQuery_METER_DTLS(query, parentEntity);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	// Copies the METER_DTLS list from one owner to another through its hook, passing the parent id
	// fields along.
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {
		if ("METER_DTLS".equals(listName)) {
			copyList_METER_DTLS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	// Returns the hook's copy for METER_DTLS; for any other name it calls invalidList and then
	// returns null.
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		if ("METER_DTLS".equals(listName))
			return copyEntity_METER_DTLS(original, newIdFields, newId, childDefinition);
		else {
			invalidList(listName);
			return null;
		}
	}

	// Unlike the other dispatchers this one has no METER_DTLS branch, so every list name,
	// METER_DTLS included, goes to invalidList.
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		invalidList(listName);
	}

	// Takes the list name from the item list itself rather than from a parameter.
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		if ("METER_DTLS".equals(listName)) {
			createList_METER_DTLS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("METER_DTLS".equals(listName)) {
			saveList_METER_DTLS(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		} else {
			invalidList(listName);
			return;
		}
	}

	// Default hooks with empty bodies, so the METER_DTLS callbacks do nothing unless a subclass
	// overrides them.
	protected void afterPopulateList_METER_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
	}

	// Copies the list through the base's privateCopyList with the same arguments.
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

	// The result of privateCopyEntity is cast to E without a runtime check.
	@SuppressWarnings("unchecked")
	protected <E extends BusinessEntity> E copyEntity_METER_DTLS(E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_METER_DTLS(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_METER_DTLS(BindableQuery query, BusinessEntity parentEntity) {
	}

	protected void createList_METER_DTLS(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	// The older four-argument form is final and empty, so subclasses cannot override it;
	// createList calls only the five-argument hook.
	@Deprecated
	protected final void createList_METER_DTLS(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	// Saving the METER_DTLS list does nothing by default.
	protected void saveList_METER_DTLS(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}
}
