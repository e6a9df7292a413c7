/*
 * Declares the request and response fields of the account search and routes the framework's list
 * callbacks to per-list hooks. STRUCTURE holds the header inputs, the status and error outputs,
 * and the Account_Dtls list that the subclass fills. Each final dispatcher compares the list name
 * with "Account_Dtls" and forwards to the matching hook, or hands any other name to invalidList.
 * The hooks do nothing by default except the two copy hooks, which delegate to the framework's
 * private copy methods, so a subclass overrides only what it needs.
 */
package com.norritec.cm.domain.billing.mobileBilling;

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

abstract class CmSearchAcctDtlBySerialNbr_Gen extends QueryPageMaintenance {

	/**
	 * Empty: no default values are declared.
	 */
	public interface DEFAULTS {
	}

	public interface STRUCTURE {
		/**
		 * Response-level fields; the subclass sets them to "F" and a message only when a search
		 * fails.
		 */
		public static final StringField STATUS_LBL = new StringField(new String("STATUS_LBL"));
		public static final StringField ERROR_DESCR = new StringField(new String("ERROR_DESCR"));

		public static interface list_Account_Dtls {
			/**
			 * Name of the only list; its value "Account_Dtls" must equal the literal each
			 * dispatcher compares against, otherwise callbacks for this list go to invalidList.
			 */
			public static final ServiceListConstant name = new ServiceListConstant(new String("Account_Dtls"));
			/**
			 * Per-account output fields, written once for each account the search keeps.
			 */
			public static final StringField EMAILID = new StringField(new String("EMAILID"));
			public static final StringField ADDRESS = new StringField(new String("ADDRESS"));
			public static final StringField PER_NAME = new StringField(new String("PER_NAME"));
			public static final StringField ACCT_ID = new StringField(new String("ACCT_ID"));
			public static final StringField MOB_NUM = new StringField(new String("MOB_NUM"));
		}
		public static interface HEADER {
			/**
			 * Request header inputs; DIVISION_LBL set to "T" makes DIVCODE required and adds it to
			 * the query filter.
			 */
			public static final StringHeaderField MTRSRLNO = new StringHeaderField(new String("MTRSRLNO"));
			public static final StringHeaderField SCNO = new StringHeaderField(new String("SCNO"));
			public static final StringHeaderField DIVCODE = new StringHeaderField(new String("DIVCODE"));
			public static final StringHeaderField KNO = new StringHeaderField(new String("KNO"));
			public static final StringHeaderField DIVISION_LBL = new StringHeaderField(new String("DIVISION_LBL"));
		}
	}

	/**
	 * Dispatchers are final so a subclass cannot change the routing; it overrides the
	 * _Account_Dtls hooks instead.
	 */
	final protected void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {

		if ("Account_Dtls".equals(listName))
			this.afterPopulateElement_Account_Dtls(targetElement, sourceEntity);
		else
			invalidList(listName);
	}

	final protected void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {

		if ("Account_Dtls".equals(listName))
			this.beforeChangeElement_Account_Dtls(element, sourceDto, originalEntity);
		else
			invalidList(listName);
	}

	final protected void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {

		if ("Account_Dtls".equals(listName))
			this.beforeAddElement_Account_Dtls(sourceElement, newDto);
		else
			invalidList(listName);
	}

	final protected void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {

		if ("Account_Dtls".equals(listName))
			this.afterChangeElement_Account_Dtls(element, entity);
		else
			invalidList(listName);
	}

	final protected void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {

		if ("Account_Dtls".equals(listName))
			this.afterAddElement_Account_Dtls(sourceElement, targetEntity);
		else
			invalidList(listName);
	}

	final protected void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {

		if ("Account_Dtls".equals(listName))
			this.aboutToDeleteElement_Account_Dtls(sourceElement, targetId);
		else
			invalidList(listName);
	}

	final protected void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {

		if ("Account_Dtls".equals(listName))
			this.afterPopulateList_Account_Dtls(targetList, sourceList, sourceListParent);
		else
			invalidList(listName);
	}

	final protected void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {

		if ("Account_Dtls".equals(listName))
			this.bindListQuery_Account_Dtls(query, parentEntity);
		else
			invalidList(listName);
	}

	final protected void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {

		if ("Account_Dtls".equals(listName))
			this.copyList_Account_Dtls(originalOwner, newOwner, parentIdFields, listDef);
		else
			invalidList(listName);
	}

	final protected <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition, String listName) {

		// For any other list name, null is returned after invalidList if that call returns
		// normally.
		if ("Account_Dtls".equals(listName))
			return this.copyEntity_Account_Dtls(original, newIdFields, newId, childDefinition);
		invalidList(listName);
		return null;
	}

	/**
	 * Unlike the other dispatchers this checks no name: every call goes to invalidList,
	 * Account_Dtls included.
	 */
	final protected void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		invalidList(listName);
	}

	final protected void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// The list name is read from the item list itself rather than passed in as a parameter.
		String listName = itemList.getName();

		if ("Account_Dtls".equals(listName))
			this.createList_Account_Dtls(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		else
			invalidList(listName);
	}

	final protected void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {

		if ("Account_Dtls".equals(listName))
			this.saveList_Account_Dtls(sourceParentElement, sourceParentEntity, childElementDef, theList);
		else
			invalidList(listName);
	}

	/**
	 * Empty default hooks; the search subclass overrides none of them and fills the list itself in
	 * read.
	 */
	protected void afterPopulateList_Account_Dtls(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
	}

	/**
	 * One of the two hooks with behavior: it copies the list through privateCopyList.
	 */
	protected void copyList_Account_Dtls(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_Account_Dtls(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_Account_Dtls(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_Account_Dtls(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_Account_Dtls(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_Account_Dtls(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected <E extends BusinessEntity> E copyEntity_Account_Dtls(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		// Unchecked cast of the framework's copy result to the caller's entity type E.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_Account_Dtls(DataElement sourceElement, EntityId targetId) {
	}

	/**
	 * The default hook binds nothing to the list query.
	 */
	protected void bindListQuery_Account_Dtls(BindableQuery query, BusinessEntity parentEntity) {
	}

	protected void createList_Account_Dtls(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * Final and empty: this four-argument variant cannot be overridden and does nothing;
	 * createList calls the five-argument one above.
	 */
	@Deprecated
	protected final void createList_Account_Dtls(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	/**
	 * Empty default: saving the list writes nothing unless a subclass overrides this.
	 */
	protected void saveList_Account_Dtls(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

}
