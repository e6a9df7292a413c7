/*
 * Defines the field layout of the bill information service and routes the base page-maintenance
 * list callbacks to per-list hooks. STRUCTURE holds the field constants that
 * CmDisplayBillInformationService reads from its request and puts into its result, including the
 * nested meterReadRegisterList list. Each final callback compares the list name with
 * meterReadRegisterList and calls the matching hook, passing any other name to invalidList. The
 * hooks are overridable defaults: most are empty, and the two copy hooks delegate to the base
 * class's private copy methods.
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
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.cm.api.lookup.ServiceStatusFlagLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The class is package-private and abstract, so only subclasses in this package, such as
 * CmDisplayBillInformationService, can extend and instantiate it.
 */
abstract class CmDisplayBillInformationService_Gen extends QueryPageMaintenance {

	/**
	 * Empty, so the service declares no default values.
	 */
	public interface DEFAULTS {
	}

	/**
	 * Fields declared in an interface are implicitly public, static and final, so each STRUCTURE
	 * constant is one shared key used with DataElement get and put.
	 */
	public interface STRUCTURE {
		/**
		 * change passes the name constant to getList, and CmDisplayBillInformationService reads
		 * UOM_CD, REG_READING and READ_SEQ from each register entry.
		 */
		public interface list_meterReadRegisterList {
			ServiceListConstant name = new ServiceListConstant("meterReadRegisterList");
			/**
			 * READ_SEQ is a BigInteger field and REG_READING a BigDecimal field; the service turns
			 * both into text with toString before putting them into XML.
			 */
			BigIntegerField READ_SEQ = new BigIntegerField("READ_SEQ");
			LookupField<ReadTypeLookup, ReadTypeLookup> READ_TYPE_FLG = new LookupField<ReadTypeLookup, ReadTypeLookup>(
					"READ_TYPE_FLG");
			StringField REG_ID = new StringField("REG_ID");
			BigDecimalField REG_READING = new BigDecimalField("REG_READING");
			StringField TOU_CD = new StringField("TOU_CD");
			StringField UOM_CD = new StringField("UOM_CD");
		}

		StringField ACCT_ID = new StringField("ACCT_ID");
		StringField BILL_ID = new StringField("BILL_ID");
		StringField CHAR_VAL = new StringField("CHAR_VAL");
		StringField CHAR_VALUE = new StringField("CHAR_VALUE");
		/**
		 * Typed as a lookup, so it takes ServiceStatusFlagLookup constants such as SUCCESS and
		 * FAILURE rather than plain strings.
		 */
		LookupField<ServiceStatusFlagLookup, ServiceStatusFlagLookup> CM_SER_STAT_FLG = new LookupField<ServiceStatusFlagLookup, ServiceStatusFlagLookup>(
				"CM_SER_STAT_FLG");
		StringField DESCR = new StringField("DESCR"); 
		StringField EXCEPTION = new StringField("EXCEPTION");
		StringField GIS_POLE_ID = new StringField("GIS_POLE_ID");
		StringField MOB_NUM = new StringField("MOB_NUM");
		StringField MR_ID = new StringField("MR_ID");
		StringField MR_SOURCE_CD = new StringField("MR_SOURCE_CD");
		StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");
		StringField NEW_MTRSRLNO = new StringField("NEW_MTRSRLNO");
		StringField READER_REM_CD = new StringField("READER_REM_CD");
		DateTimeField READ_DTTM = new DateTimeField("READ_DTTM");
		BooleanField USE_ON_BILL_SW = new BooleanField("USE_ON_BILL_SW");

		/**
		 * Empty, so no header fields are defined.
		 */
		public interface HEADER {
		}
	}

	/**
	 * Every dispatcher below follows the same rule. Only the exact, case-sensitive name
	 * meterReadRegisterList selects the hook; any other name, including null, goes to invalidList.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("meterReadRegisterList".equals(listName))
			afterPopulateElement_meterReadRegisterList(targetElement, sourceEntity);
		else
			invalidList(listName);
	}

	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("meterReadRegisterList".equals(listName))
			beforeChangeElement_meterReadRegisterList(element, sourceDto, originalEntity);
		else
			invalidList(listName);
	}

	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("meterReadRegisterList".equals(listName))
			beforeAddElement_meterReadRegisterList(sourceElement, newDto);
		else
			invalidList(listName);
	}

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("meterReadRegisterList".equals(listName))
			afterChangeElement_meterReadRegisterList(element, entity);
		else
			invalidList(listName);
	}

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("meterReadRegisterList".equals(listName))
			afterAddElement_meterReadRegisterList(sourceElement, targetEntity);
		else
			invalidList(listName);
	}

	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("meterReadRegisterList".equals(listName))
			aboutToDeleteElement_meterReadRegisterList(sourceElement, targetId);
		else
			invalidList(listName);
	}

	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("meterReadRegisterList".equals(listName))
			afterPopulateList_meterReadRegisterList(targetList, sourceList, sourceListParent);
		else
			invalidList(listName);
	}

	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("meterReadRegisterList".equals(listName))
			bindListQuery_meterReadRegisterList(query, parentEntity);
		else
			invalidList(listName);
	}

	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("meterReadRegisterList".equals(listName))
			copyList_meterReadRegisterList(originalOwner, newOwner, parentIdFields, listDef);
		else
			invalidList(listName);
	}

	/**
	 * If invalidList returns instead of throwing, any name other than meterReadRegisterList makes
	 * this method return null.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("meterReadRegisterList".equals(listName))
			return copyEntity_meterReadRegisterList(original, newIdFields, newId, childDefinition);
		else
			invalidList(listName);
		return null;
	}

	/**
	 * Unlike the other dispatchers, this one matches no list name, so every name goes to
	 * invalidList, meterReadRegisterList included.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		{
			invalidList(listName);
		}
	}

	/**
	 * Here the list name is taken from itemList itself rather than passed in as a parameter.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		if ("meterReadRegisterList".equals(listName))
			createList_meterReadRegisterList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		else
			invalidList(listName);
	}

	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("meterReadRegisterList".equals(listName))
			saveList_meterReadRegisterList(sourceParentElement, sourceParentEntity, childElementDef, theList);
		else
			invalidList(listName);
	}

	/**
	 * Empty hooks such as this one make the matching callback a no-op until a subclass overrides
	 * it.
	 */
	protected void afterPopulateList_meterReadRegisterList(ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	/**
	 * The default delegates to the base class's privateCopyList with the same arguments; an
	 * override replaces that copy.
	 */
	protected void copyList_meterReadRegisterList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		super.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_meterReadRegisterList(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_meterReadRegisterList(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_meterReadRegisterList(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_meterReadRegisterList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_meterReadRegisterList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * The base result is cast to E without a check, so the cast holds only if privateCopyEntity
	 * returns an entity of the original's type.
	 */
	protected <E extends BusinessEntity> E copyEntity_meterReadRegisterList(E original,
			Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) super.privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_meterReadRegisterList(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_meterReadRegisterList(BindableQuery query, BusinessEntity parentEntity) {
	}

	/**
	 * The default adds nothing to itemList; the createList dispatcher calls this five-argument
	 * form.
	 */
	protected void createList_meterReadRegisterList(ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
			ListLastInfo lastInfo) {
	}

	/**
	 * This four-argument form is final and empty, so subclasses cannot override it and calling it
	 * does nothing.
	 */
	@Deprecated
	protected final void createList_meterReadRegisterList(ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	protected void saveList_meterReadRegisterList(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

}
