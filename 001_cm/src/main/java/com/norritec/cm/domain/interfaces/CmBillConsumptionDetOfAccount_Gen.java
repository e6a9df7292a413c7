/*
 * Abstract base of the bill consumption query page. It declares the header fields the page reads
 * and the billDetails list fields it writes, and routes each list-level framework callback by list
 * name. Each final dispatcher compares the name with "billDetails" and calls the matching
 * _billDetails hook; any other name goes to invalidList. The hooks can be overridden: most do
 * nothing by default, while the copy hooks delegate to privateCopyList and privateCopyEntity.
 */
package com.norritec.cm.domain.interfaces;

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
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmBillConsumptionDetOfAccount_Gen extends QueryPageMaintenance {

	/**
	 * Place in the following structure interface the default values you desire.
	 * The fields here can be used when
	 * creating DataElements/HeaderElements
	 * within the _Gen subclass methods.
	 */
	public static interface DEFAULTS {

	}

	/**
	 * Field constants are keyed by their string names; the subclass passes them to PageHeader.get
	 * and DataElement.put.
	 */
	public static interface STRUCTURE {

		/**
		 * These are the page's inputs: the account id as a string, and START_DT and END_DATE as
		 * dates that bound the bill date.
		 */
		public static interface HEADER {

			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

			DateHeaderField START_DT = new DateHeaderField("START_DT");

			DateHeaderField END_DATE = new DateHeaderField("END_DATE");

		}

		public static interface list_billDetails {

			/**
			 * "billDetails" must equal the literal tested in every dispatcher below; if one is
			 * renamed without the others, callbacks for the list end up in invalidList.
			 */
			static ServiceListConstant name = new ServiceListConstant(
					"billDetails");

			BigDecimalField BILLED_UNITS = new BigDecimalField("BILLED_UNITS");

			StringField BILLED_UOM = new StringField("BILLED_UOM");

			MoneyField BILL_AMT = new MoneyField("BILL_AMT");

			DateField BILL_DT = new DateField("BILL_DT");

			StringField BILL_ID = new StringField("BILL_ID");

			DateField DUE_DT = new DateField("DUE_DT");

			DateField END_DATE = new DateField("END_DATE");

			BigDecimalField END_REG_READING = new BigDecimalField(
					"END_REG_READING");

			DateField FROM_DT = new DateField("FROM_DT");

			BigDecimalField NBR_OF_UNITS_VAL = new BigDecimalField(
					"NBR_OF_UNITS_VAL");

			DateField READ_DT = new DateField("READ_DT");

			StringField SP_ID = new StringField("SP_ID");

			BigDecimalField START_REG_READING = new BigDecimalField(
					"START_REG_READING");

			StringField TOU_CD = new StringField("TOU_CD");

			/**
			 * The subclass fills TOU_CD with the read's time-of-use code and TOU_CD_1 with its
			 * final time-of-use code.
			 */
			StringField TOU_CD_1 = new StringField("TOU_CD_1");

			StringField UOM = new StringField("UOM");

		}

	}

	/**
	 * Every dispatcher follows this pattern: it returns right after the hook, so invalidList runs
	 * only for a name other than billDetails.
	 */
	protected final void afterPopulateElement(DataElement targetElement,
			String listName, BusinessEntity sourceEntity) {

		if ("billDetails".equals(listName)) {
			afterPopulateElement_billDetails(targetElement, sourceEntity);
			return;
		}

		invalidList(listName);
	}

	protected final void beforeChangeElement(DataElement element,
			String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {

		if ("billDetails".equals(listName)) {
			beforeChangeElement_billDetails(element, sourceDto, originalEntity);
			return;
		}

		invalidList(listName);
	}

	protected final void beforeAddElement(DataElement sourceElement,
			String listName, DataTransferObject newDto) {

		if ("billDetails".equals(listName)) {
			beforeAddElement_billDetails(sourceElement, newDto);
			return;
		}

		invalidList(listName);
	}

	protected final void afterChangeElement(DataElement element,
			String listName, BusinessEntity entity) {

		if ("billDetails".equals(listName)) {
			afterChangeElement_billDetails(element, entity);
			return;
		}

		invalidList(listName);
	}

	protected final void afterAddElement(DataElement sourceElement,
			String listName, BusinessEntity targetEntity) {

		if ("billDetails".equals(listName)) {
			afterAddElement_billDetails(sourceElement, targetEntity);
			return;
		}

		invalidList(listName);
	}

	protected final void aboutToDeleteElement(DataElement sourceElement,
			String listName, EntityId targetId) {

		if ("billDetails".equals(listName)) {
			aboutToDeleteElement_billDetails(sourceElement, targetId);
			return;
		}

		invalidList(listName);
	}

	/**
	 * The list callbacks pass through the target item list, the source entity list and its parent
	 * unchanged.
	 */
	protected final void afterPopulateList(String listName,
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {

		if ("billDetails".equals(listName)) {
			afterPopulateList_billDetails(targetList, sourceList,
					sourceListParent);
			return;
		}

		invalidList(listName);
	}

	/**
	 * The query handed to the hook comes from the framework; the default hook binds nothing to it.
	 */
	protected final void bindListQuery(String listName,
			BindableQuery query,
			BusinessEntity parentEntity) {

		if ("billDetails".equals(listName)) {
			bindListQuery_billDetails(query, parentEntity);
			return;
		}

		invalidList(listName);
	}

	protected final void copyList(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {

		if ("billDetails".equals(listName)) {
			copyList_billDetails(originalOwner, newOwner, parentIdFields,
					listDef);
			return;
		}

		invalidList(listName);
	}

	/**
	 * For billDetails it returns whatever copyEntity_billDetails returns, typed as the caller's
	 * entity type.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {

		if ("billDetails".equals(listName)) {
			return copyEntity_billDetails(original, newIdFields, newId,
					childDefinition);
		}

		// This is reached only for an unknown list name; null is returned if invalidList comes
		// back normally.
		invalidList(listName);
		return null;
	}

	/**
	 * No list is saved through this callback, so every name, billDetails included, goes to
	 * invalidList.
	 */
	protected final void afterSaveList(String listName,
			ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {

		invalidList(listName);
	}

	protected final void createList(ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// Unlike the other dispatchers, this one takes the list name from the item list instead of
		// a parameter.
		String listName = itemList.getName();

		if ("billDetails".equals(listName)) {
			createList_billDetails(itemList, sourceParentElement,
					sourceParentEntity, elementDef, lastInfo);
			return;
		}

		invalidList(listName);
	}

	protected final void saveList(String listName,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {

		if ("billDetails".equals(listName)) {
			saveList_billDetails(sourceParentElement, sourceParentEntity,
					childElementDef, theList);

			return;
		}

		invalidList(listName);
	}

	/**
	 * Empty default hooks: a subclass overrides only the callbacks where billDetails needs extra
	 * behavior.
	 */
	protected void afterPopulateList_billDetails(
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
	}

	protected void copyList_billDetails(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// The default copy hands the whole list to privateCopyList along with the parent id fields
		// and list definition.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_billDetails(
			DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_billDetails(
			DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_billDetails(
			DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_billDetails(
			DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_billDetails(
			DataElement sourceElement, BusinessEntity targetEntity) {
	}

	@SuppressWarnings("unchecked")
	protected <E extends BusinessEntity> E copyEntity_billDetails(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		// The unchecked cast returns privateCopyEntity's result as the caller's entity type E.
		return (E) privateCopyEntity(original, newIdFields, newId,
				childDefinition);
	}

	protected void aboutToDeleteElement_billDetails(
			DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_billDetails(
			BindableQuery q,
			BusinessEntity parentEntity) {
	}

	/**
	 * createList calls this five-argument form; left empty, it adds no elements to the item list.
	 */
	protected void createList_billDetails(ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * The deprecated four-argument form is final and empty, so it cannot be overridden, and
	 * createList does not call it.
	 */
	@Deprecated
	protected final void createList_billDetails(
			ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	/**
	 * Empty by default, so saveList for billDetails stores nothing unless a subclass overrides
	 * this hook.
	 */
	protected void saveList_billDetails(
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {

	}

}
