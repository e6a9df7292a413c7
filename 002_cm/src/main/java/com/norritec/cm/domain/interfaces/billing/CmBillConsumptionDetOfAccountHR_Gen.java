/*
 * Defines the field constants for a query page with a header of three fields and two child lists,
 * billDetails and registerDetails, and routes each list-level callback from QueryPageMaintenance
 * to a hook for the named list. Each final dispatcher compares the list name with the two literals
 * in turn and passes any other name, null included, to invalidList. The hooks are empty by default
 * except the copyList and copyEntity ones, which delegate to privateCopyList and
 * privateCopyEntity. A concrete subclass changes behaviour per list by overriding only the hooks
 * it needs.
 */
package com.norritec.cm.domain.interfaces.billing;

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
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract so that a subclass supplies the behaviour. The dispatchers are final, so the routing by
 * list name is fixed and only the per-list hooks can be overridden.
 */
abstract class CmBillConsumptionDetOfAccountHR_Gen extends QueryPageMaintenance {

	/**
	 * Groups the field constants by section. Each constant carries the exact field name string it
	 * was built with.
	 */
	public interface STRUCTURE {

		/**
		 * Fields of the single header, as distinct from the repeating list rows below.
		 */
		public interface HEADER {

			public static final DateHeaderField END_DATE = new DateHeaderField("END_DATE");

			public static final DateHeaderField START_DT = new DateHeaderField("START_DT");

			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

		}

		/**
		 * Fields of each bill row. The name constant holds the same "billDetails" literal that
		 * every dispatcher compares against, so changing one without the other sends that list's
		 * callbacks to invalidList.
		 */
		public interface list_billDetails {

			public static final ServiceListConstant name = new ServiceListConstant("billDetails");

			public static final StringField BILLED_UOM = new StringField("BILLED_UOM");

			public static final MoneyField BILL_AMT = new MoneyField("BILL_AMT");

			public static final DateField BILL_DT = new DateField("BILL_DT");

			public static final StringField BILL_ID = new StringField("BILL_ID");

			/**
			 * Typed with BinderMonthLookup, so code reading this field through the constant works
			 * with that lookup type.
			 */
			public static final LookupField<BinderMonthLookup> BINDER_MTH = new LookupField("BINDER_MTH");

			public static final StringField BS_END_DT = new StringField("BS_END_DT");

			public static final DateField DUE_DT = new DateField("DUE_DT");

			/**
			 * A separate constant from HEADER.END_DATE, of list type DateField, so each must be
			 * referred to through its own interface.
			 */
			public static final DateField END_DATE = new DateField("END_DATE");

			public static final DateField FROM_DT = new DateField("FROM_DT");

			public static final BigDecimalField KVAH_BILLED_UNITS = new BigDecimalField("KVAH_BILLED_UNITS");

			public static final BigDecimalField KWH_BILLED_UNITS = new BigDecimalField("KWH_BILLED_UNITS");

			public static final BigDecimalField MF = new BigDecimalField("MF");

		}

		/**
		 * Fields of each register row. The name constant must match the "registerDetails" literal
		 * used by the dispatchers.
		 */
		public interface list_registerDetails {

			public static final ServiceListConstant name = new ServiceListConstant("registerDetails");

			public static final BigDecimalField END_REG_READING = new BigDecimalField("END_REG_READING");

			public static final BigDecimalField NBR_OF_UNIT = new BigDecimalField("NBR_OF_UNIT");

			public static final DateField READ_DT = new DateField("READ_DT");

			public static final StringField SP_ID = new StringField("SP_ID");

			public static final BigDecimalField START_REG_READING = new BigDecimalField("START_REG_READING");

			public static final StringField TOU_CD = new StringField("TOU_CD");

			/**
			 * A field distinct from TOU_CD, with its own name string.
			 */
			public static final StringField TOU_CD_1 = new StringField("TOU_CD_1");

			public static final StringField UOM = new StringField("UOM");

		}

	}

	/**
	 * Declares no default values.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Calling equals on the literal means a null listName fails both tests and reaches invalidList
	 * instead of throwing NullPointerException. For example, "registerDetails" fails the first
	 * test, matches the second and calls afterPopulateElement_registerDetails.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {

		if ("billDetails".equals(listName)) {
			this.afterPopulateElement_billDetails(targetElement, sourceEntity);
		} else if ("registerDetails".equals(listName)) {
			this.afterPopulateElement_registerDetails(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Passes the incoming DTO and the entity as it stood before the change on to the hook for the
	 * named list.
	 */
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {

		if ("billDetails".equals(listName)) {
			this.beforeChangeElement_billDetails(element, sourceDto, originalEntity);
		} else if ("registerDetails".equals(listName)) {
			this.beforeChangeElement_registerDetails(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Gives the hook the new DTO for the named list.
	 */
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {

		if ("billDetails".equals(listName)) {
			this.beforeAddElement_billDetails(sourceElement, newDto);
		} else if ("registerDetails".equals(listName)) {
			this.beforeAddElement_registerDetails(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {

		if ("billDetails".equals(listName)) {
			this.afterChangeElement_billDetails(element, entity);
		} else if ("registerDetails".equals(listName)) {
			this.afterChangeElement_registerDetails(element, entity);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {

		if ("billDetails".equals(listName)) {
			this.afterAddElement_billDetails(sourceElement, targetEntity);
		} else if ("registerDetails".equals(listName)) {
			this.afterAddElement_registerDetails(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Gives the hook only the id of the entity to be deleted, not the entity itself.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {

		if ("billDetails".equals(listName)) {
			this.aboutToDeleteElement_billDetails(sourceElement, targetId);
		} else if ("registerDetails".equals(listName)) {
			this.aboutToDeleteElement_registerDetails(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Routes by name to the hook, which receives both the built item list and the source entity
	 * list together with their parent.
	 */
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {

		if ("billDetails".equals(listName)) {
			this.afterPopulateList_billDetails(targetList, sourceList, sourceListParent);
		} else if ("registerDetails".equals(listName)) {
			this.afterPopulateList_registerDetails(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Lets the hook for the named list bind parameters on the query. Both default hooks bind
	 * nothing.
	 */
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {

		if ("billDetails".equals(listName)) {
			this.bindListQuery_billDetails(query, parentEntity);
		} else if ("registerDetails".equals(listName)) {
			this.bindListQuery_registerDetails(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The listName comes last here, after the ListDefinition, unlike most dispatchers, where it
	 * comes first or second.
	 */
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {

		if ("billDetails".equals(listName)) {
			this.copyList_billDetails(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("registerDetails".equals(listName)) {
			this.copyList_registerDetails(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The hook's result is returned unchanged, so the copy handed back is the one the hook builds.
	 */
	protected final <E extends BusinessEntity>E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {

		if ("billDetails".equals(listName)) {
			return this.copyEntity_billDetails(original, newIdFields, newId, childDefinition);
		} else if ("registerDetails".equals(listName)) {
			return this.copyEntity_registerDetails(original, newIdFields, newId, childDefinition);
		} else {
			invalidList(listName);
			// Reached only for an unmatched name. If invalidList returns, the caller gets null.
			return null;
		}
	}

	/**
	 * Has no per-list hook. Every call, the two known list names included, goes to invalidList.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		invalidList(listName);
	}

	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

		// The name is read from the item list itself and not passed in, so the routing depends on
		// how that list was named.
		String listName = itemList.getName();

		if ("billDetails".equals(listName)) {
			this.createList_billDetails(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("registerDetails".equals(listName)) {
			this.createList_registerDetails(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else {
			invalidList(listName);
		}
	}

	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {

		if ("billDetails".equals(listName)) {
			this.saveList_billDetails(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("registerDetails".equals(listName)) {
			this.saveList_registerDetails(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Does nothing by default, so populated bill rows stay as the base class built them.
	 */
	protected void afterPopulateList_billDetails(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	protected void copyList_billDetails(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		// An override that does not call privateCopyList replaces the default copy of the bill
		// rows.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_billDetails(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_billDetails(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_billDetails(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_billDetails(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_billDetails(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected <E extends BusinessEntity>E copyEntity_billDetails(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// The cast gives the caller back the same entity type E that it passed in.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_billDetails(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_billDetails(BindableQuery query, BusinessEntity parentEntity) {
	}

	/**
	 * The five-argument form that the dispatcher calls. Override this one to build bill rows.
	 */
	protected void createList_billDetails(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * Final and empty and never called by the dispatcher, so it cannot be overridden and has no
	 * effect.
	 */
	@Deprecated
	protected final void createList_billDetails(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	/**
	 * Empty by default, so no bill rows are written unless a subclass overrides it.
	 */
	protected void saveList_billDetails(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	/**
	 * Does nothing by default, so populated register rows stay as the base class built them.
	 */
	protected void afterPopulateList_registerDetails(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	protected void copyList_registerDetails(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Copies register rows through privateCopyList, the same default as for bill rows.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_registerDetails(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_registerDetails(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_registerDetails(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_registerDetails(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_registerDetails(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected <E extends BusinessEntity>E copyEntity_registerDetails(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// The cast gives the caller back the same entity type E that it passed in.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_registerDetails(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_registerDetails(BindableQuery query, BusinessEntity parentEntity) {
	}

	/**
	 * The form with ListLastInfo is the one that createList dispatches to for register rows.
	 */
	protected void createList_registerDetails(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * Final and empty, like the deprecated bill form. The dispatcher never calls it.
	 */
	@Deprecated
	protected final void createList_registerDetails(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	/**
	 * Empty by default, so register rows are not written unless a subclass overrides this hook.
	 */
	protected void saveList_registerDetails(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}



}
