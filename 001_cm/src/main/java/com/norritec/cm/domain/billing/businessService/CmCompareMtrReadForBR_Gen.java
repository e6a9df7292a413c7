/*
 * Declares the business service's request header fields and the REGISTER_DTLS output list. It also
 * routes each list-maintenance callback from QueryPageMaintenance to a REGISTER_DTLS-specific
 * hook. Every dispatcher compares the list name with "REGISTER_DTLS" and hands any other name to
 * invalidList. afterSaveList has no such branch, so every name goes to invalidList. The
 * dispatchers are final, so a subclass changes behaviour only by overriding the hooks. All of the
 * hooks do nothing except the two copy hooks, which delegate to privateCopyList and
 * privateCopyEntity. The field constants are what the subclass uses to read the header and fill
 * list rows.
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
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * This class is for internal use only. Please do not place any code here.  Any code
 * placed in this class will be lost on upgrade.  If you need to add business logic, you should
 * put the code in the CmCompareMtrReadForBR
 */
abstract class CmCompareMtrReadForBR_Gen extends
		QueryPageMaintenance {
	/**
	 * @BusinessServiceConstants(
	 *     header={
	 *         @StringHeaderFieldConstant(name="MTR_ID")
	 *         @StringHeaderFieldConstant(name="FACT_ID")
	 *         @StringHeaderFieldConstant(name="BILL_ID")
	 *     }
	 *     businessComponents={
	 *     }
	 *     simpleList={
	 *         @SimpleListConstant(
	 *             name="REGISTER_DTLS"
	 *             simpleListFields = {
	 *                 @BigIntegerFieldConstant(name="SEQ_NO")
	 *                 @StringFieldConstant(name="REG_ID")
	 *                 @BigDecimalFieldConstant(name="REG_READING")
	 *                 @StringFieldConstant(name="UOM_CD")
	 *                 @StringFieldConstant(name="TOU_CD")
	 *             }
	 *         )
	 *     }
	 *     searchResults={
	 *     }
	 * )
	 */
	public static interface STRUCTURE {
		/**
		 * Names of the three string header fields; the subclass reads them through getInputHeader,
		 * trimming FACT_ID and BILL_ID and using MTR_ID as given.
		 */
		public static interface HEADER {
			public static final StringHeaderField MTR_ID = new StringHeaderField(
					"MTR_ID");
			public static final StringHeaderField FACT_ID = new StringHeaderField(
					"FACT_ID");
			public static final StringHeaderField BILL_ID = new StringHeaderField(
					"BILL_ID");
		}

		/**
		 * Field constants for each REGISTER_DTLS row; values put into them must match their types,
		 * BigInteger for SEQ_NO, BigDecimal for REG_READING and String for the rest.
		 */
		public static interface list_REGISTER_DTLS {
			/**
			 * List name constant passed to newList to create the output list; its text must equal
			 * the "REGISTER_DTLS" literal the dispatchers compare against.
			 */
			public static final ServiceListConstant name = new ServiceListConstant(
					"REGISTER_DTLS");
			public static final StringField REG_ID = new StringField(
					"REG_ID");
			public static final BigDecimalField REG_READING = new BigDecimalField(
					"REG_READING");
			public static final BigIntegerField SEQ_NO = new BigIntegerField(
					"SEQ_NO");
			public static final StringField TOU_CD = new StringField(
					"TOU_CD");
			public static final StringField UOM_CD = new StringField(
					"UOM_CD");
		}

	}

	/**
	 * @BusinessServiceDataTypeConstants(
	 *     header={
	 *     }
	 *     businessComponents={
	 *     }
	 * )
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Routes by exact, case-sensitive list name; this service defines only the one list, so this
	 * single branch covers every valid name.
	 */
	protected final void afterPopulateElement(DataElement targetElement,
			String listName, BusinessEntity sourceEntity) {
		if ("REGISTER_DTLS".equals(listName)) {
			afterPopulateElement_REGISTER_DTLS(targetElement, sourceEntity);
			return;
		}
		// Any unrecognized list name goes to invalidList instead of being ignored.
		this.invalidList(listName);
	}

	/**
	 * Same dispatch rule as above, for changes to an existing element before they are applied.
	 */
	protected final void beforeChangeElement(DataElement element,
			String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("REGISTER_DTLS".equals(listName)) {
			beforeChangeElement_REGISTER_DTLS(element, sourceDto, originalEntity);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 * Same dispatch, for an element about to be added from a new data transfer object.
	 */
	protected final void beforeAddElement(DataElement sourceElement,
			String listName, DataTransferObject newDto) {
		if ("REGISTER_DTLS".equals(listName)) {
			beforeAddElement_REGISTER_DTLS(sourceElement, newDto);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 * Dispatches the after-change callback; the default hook leaves the entity unchanged.
	 */
	protected final void afterChangeElement(DataElement element, String listName,
			BusinessEntity entity) {
		if ("REGISTER_DTLS".equals(listName)) {
			afterChangeElement_REGISTER_DTLS(element, entity);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 * Dispatches the after-add callback; the default hook does nothing.
	 */
	protected final void afterAddElement(DataElement sourceElement,
			String listName, BusinessEntity targetEntity) {
		if ("REGISTER_DTLS".equals(listName)) {
			afterAddElement_REGISTER_DTLS(sourceElement, targetEntity);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 * Dispatches the pre-delete callback with the target entity id.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement,
			String listName, EntityId targetId) {
		if ("REGISTER_DTLS".equals(listName)) {
			aboutToDeleteElement_REGISTER_DTLS(sourceElement, targetId);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 * Dispatches list population callbacks; the default hook leaves the populated list as built.
	 */
	protected final void afterPopulateList(String listName,
			ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("REGISTER_DTLS".equals(listName)) {
			afterPopulateList_REGISTER_DTLS(targetList, sourceList, sourceListParent);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 * Lets the subclass bind parameters on the list's query; nothing is bound by default.
	 */
	protected final void bindListQuery(String listName, BindableQuery query,
			BusinessEntity parentEntity) {
		if ("REGISTER_DTLS".equals(listName)) {
			bindListQuery_REGISTER_DTLS(query, parentEntity);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 * Copy of a whole list from one owner to another, routed to the hook that delegates to
	 * privateCopyList.
	 */
	protected final void copyList(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {
		if ("REGISTER_DTLS".equals(listName)) {
			copyList_REGISTER_DTLS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		this.invalidList(listName);
	}

	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		// Returns whatever the hook produces; by default that is privateCopyEntity's result.
		if ("REGISTER_DTLS".equals(listName)) {
			return copyEntity_REGISTER_DTLS(original, newIdFields, newId, childDefinition);
		}
		this.invalidList(listName);
		// Reached only when invalidList returns normally for an unknown name, and then the caller
		// receives null.
		return null;
	}

	protected final void afterSaveList(String listName,
			ItemList<DataElement> sourceList,
			SimpleEntityList entityList, BusinessEntity parentEntity) {
		// Unlike the other dispatchers there is no REGISTER_DTLS branch here, so every call
		// reaches invalidList.
		this.invalidList(listName);
	}

	protected final void createList(
			ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// The list name comes from the item list itself rather than from a parameter.
		String listName = itemList.getName();
		if ("REGISTER_DTLS".equals(listName)) {
			createList_REGISTER_DTLS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		}
		this.invalidList(listName);
	}

	protected final void saveList(String listName,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("REGISTER_DTLS".equals(listName)) {
			saveList_REGISTER_DTLS(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		}
		this.invalidList(listName);
	}


	/** Automatic business service handling methods. */
	protected void afterPopulateList_REGISTER_DTLS(
			ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	/**
	 * Default copy behaviour; override to change how the list moves between owners.
	 */
	protected void copyList_REGISTER_DTLS(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Empty hook called after each element is populated from a source entity.
	 */
	protected void afterPopulateElement_REGISTER_DTLS(DataElement targetElement,
			BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_REGISTER_DTLS(DataElement sourceElement,
			DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_REGISTER_DTLS(DataElement sourceElement,
			DataTransferObject newDto) {
	}

	protected void afterChangeElement_REGISTER_DTLS(DataElement sourceElement,
			BusinessEntity targetEntity) {
	}

	protected void afterAddElement_REGISTER_DTLS(DataElement sourceElement,
			BusinessEntity targetEntity) {
	}

	/**
	 * Default entity copy; the copied entity comes back from privateCopyEntity unchanged.
	 */
	protected <E extends BusinessEntity> E copyEntity_REGISTER_DTLS(E original,
			Map<String, Object> newIdFields,
			EntityId<E> newId,
			DataElementDefinition childDefinition) {
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_REGISTER_DTLS(DataElement sourceElement,
			EntityId targetId) {
	}

	protected void bindListQuery_REGISTER_DTLS(BindableQuery query,
			BusinessEntity parentEntity) {
	}


	/**
	 * Empty hook that createList calls with the last-item information; overriding it is how list
	 * rows could be built here.
	 */
	protected void createList_REGISTER_DTLS(
			ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef,
			ListLastInfo lastInfo) {
	}

	/**
	 * Four-argument overload kept final and empty; createList never calls it and passes lastInfo
	 * to the five-argument hook instead.
	 */
	@Deprecated
	protected final void createList_REGISTER_DTLS(
			ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef) {
	}

	/**
	 * Empty hook called by saveList for REGISTER_DTLS; nothing is persisted unless a subclass
	 * overrides it.
	 */
	protected void saveList_REGISTER_DTLS(DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
	}

}
