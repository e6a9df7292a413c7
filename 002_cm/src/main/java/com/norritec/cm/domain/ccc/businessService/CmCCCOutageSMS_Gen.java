/*
 * Defines the field and list layout of a page that works with outage SMS data, and routes the
 * framework's per-list callbacks to hooks for each of its two child lists, USERACCTIDLIST and
 * USERPHONEIDLIST. Most callbacks that carry a list name compare it with those two literals,
 * forward to the matching `_USERACCTIDLIST` or `_USERPHONEIDLIST` hook, and pass any other name to
 * invalidList. afterSaveList is the exception and sends every name to invalidList. The hooks do
 * nothing by default, apart from the copy hooks, which delegate to the inherited privateCopyList
 * and privateCopyEntity.
 */
package com.norritec.cm.domain.ccc.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The dispatchers are final, so a subclass changes behaviour only by overriding the per-list
 * hooks.
 */
abstract class CmCCCOutageSMS_Gen extends QueryPageMaintenance {

	/**
	 * The string passed to each constant's constructor is the name under which that field or list
	 * is looked up, so it must match the page's definition exactly.
	 */
	public static interface STRUCTURE {

		public static interface HEADER {
			public static final StringHeaderField GISID = new StringHeaderField("GISID");

			public static final StringHeaderField ASSETTYPE = new StringHeaderField("ASSETTYPE");

			public static final StringHeaderField DISCOMID = new StringHeaderField("DISCOMID");

			public static final StringHeaderField SMSCONTENT = new StringHeaderField("SMSCONTENT");

			/**
			 * STARTDATE and FINISHDATE are the only date-typed header fields. Every other header
			 * field is a StringHeaderField, so any number held in them is read and written as
			 * text.
			 */
			public static final DateHeaderField STARTDATE = new DateHeaderField("STARTDATE");

			public static final StringHeaderField STIMEHOUR = new StringHeaderField("STIMEHOUR");

			public static final StringHeaderField STIMEMINS = new StringHeaderField("STIMEMINS");

			public static final DateHeaderField FINISHDATE = new DateHeaderField("FINISHDATE");

			public static final StringHeaderField FTIMEHOUR = new StringHeaderField("FTIMEHOUR");

			public static final StringHeaderField FTIMEMINS = new StringHeaderField("FTIMEMINS");

			public static final StringHeaderField SERVERNAME = new StringHeaderField("SERVERNAME");

			public static final StringHeaderField PORTNUMBER = new StringHeaderField("PORTNUMBER");

			public static final StringHeaderField SID = new StringHeaderField("SID");

			public static final StringHeaderField GISPASSWORD = new StringHeaderField("GISPASSWORD");

			public static final StringHeaderField GISUSERNAME = new StringHeaderField("GISUSERNAME");
		}

		/**
		 * The string in `name` is the same literal the dispatchers compare against. Renaming the
		 * list means changing it here and in every dispatcher, or its callbacks will reach
		 * invalidList.
		 */
		public static interface list_USERACCTIDLIST {
			public static final ServiceListConstant name = new ServiceListConstant("USERACCTIDLIST");

			public static final StringField ACCT_ID = new StringField("ACCT_ID");
		}

		/**
		 * Each row of this list carries two string fields, NOOFACCTS and PHONE, while
		 * USERACCTIDLIST rows carry only ACCT_ID.
		 */
		public static interface list_USERPHONEIDLIST {
			public static final ServiceListConstant name = new ServiceListConstant("USERPHONEIDLIST");

			public static final StringField NOOFACCTS = new StringField("NOOFACCTS");

			public static final StringField PHONE = new StringField("PHONE");
		}
	}

	/**
	 * No defaults are declared, so the page supplies no preset header values from this class.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * The constant string is the receiver of equals, so a null listName fails both tests and
	 * reaches invalidList instead of throwing a NullPointerException here. The same order is used
	 * in every dispatcher below.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("USERACCTIDLIST".equals(listName)) {
			afterPopulateElement_USERACCTIDLIST(targetElement, sourceEntity);
		} else if ("USERPHONEIDLIST".equals(listName)) {
			afterPopulateElement_USERPHONEIDLIST(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The incoming sourceDto becomes the hook's changedDto parameter, so an override sees the
	 * submitted values alongside the entity as it was before the change.
	 */
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("USERACCTIDLIST".equals(listName)) {
			beforeChangeElement_USERACCTIDLIST(element, sourceDto, originalEntity);
		} else if ("USERPHONEIDLIST".equals(listName)) {
			beforeChangeElement_USERPHONEIDLIST(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Runs before an element is added. The hook gets the new DTO and can adjust it before it is
	 * stored.
	 */
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("USERACCTIDLIST".equals(listName)) {
			beforeAddElement_USERACCTIDLIST(sourceElement, newDto);
		} else if ("USERPHONEIDLIST".equals(listName)) {
			beforeAddElement_USERPHONEIDLIST(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("USERACCTIDLIST".equals(listName)) {
			afterChangeElement_USERACCTIDLIST(element, entity);
		} else if ("USERPHONEIDLIST".equals(listName)) {
			afterChangeElement_USERPHONEIDLIST(element, entity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Runs after an add has produced targetEntity. The hook can read or update that entity.
	 */
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("USERACCTIDLIST".equals(listName)) {
			afterAddElement_USERACCTIDLIST(sourceElement, targetEntity);
		} else if ("USERPHONEIDLIST".equals(listName)) {
			afterAddElement_USERPHONEIDLIST(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Only the target's EntityId is passed, not the entity, so a hook that needs the stored record
	 * must load it itself.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("USERACCTIDLIST".equals(listName)) {
			aboutToDeleteElement_USERACCTIDLIST(sourceElement, targetId);
		} else if ("USERPHONEIDLIST".equals(listName)) {
			aboutToDeleteElement_USERPHONEIDLIST(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The hook receives the filled DataElement list together with the entity list and parent it
	 * came from, so it can post-process rows as a whole.
	 */
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		if ("USERACCTIDLIST".equals(listName)) {
			afterPopulateList_USERACCTIDLIST(targetList, sourceList, sourceListParent);
		} else if ("USERPHONEIDLIST".equals(listName)) {
			afterPopulateList_USERPHONEIDLIST(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Forwards the query and parent entity so a hook can bind values before the list is read. The
	 * default hooks bind nothing, so the query runs as supplied.
	 */
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("USERACCTIDLIST".equals(listName)) {
			bindListQuery_USERACCTIDLIST(query, parentEntity);
		} else if ("USERPHONEIDLIST".equals(listName)) {
			bindListQuery_USERPHONEIDLIST(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Called when a parent is copied, so that each child list moves from originalOwner to newOwner
	 * using parentIdFields for the new keys.
	 */
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {
		if ("USERACCTIDLIST".equals(listName)) {
			copyList_USERACCTIDLIST(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("USERPHONEIDLIST".equals(listName)) {
			copyList_USERPHONEIDLIST(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Unlike the void dispatchers, this one must return a value. When the name is unknown it
	 * returns null once invalidList has returned, so a caller can get null if invalidList does not
	 * throw.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		if ("USERACCTIDLIST".equals(listName)) {
			return copyEntity_USERACCTIDLIST(original, newIdFields, newId, childDefinition);
		} else if ("USERPHONEIDLIST".equals(listName)) {
			return copyEntity_USERPHONEIDLIST(original, newIdFields, newId, childDefinition);
		} else {
			invalidList(listName);
			return null;
		}
	}

	/**
	 * Unlike the other dispatchers, this compares against neither list name and passes every name,
	 * including USERACCTIDLIST and USERPHONEIDLIST, straight to invalidList.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * The list name comes from itemList.getName(), not from a separate argument, so an ItemList
	 * with a null or different name ends up in invalidList.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String name = itemList.getName();
		if ("USERACCTIDLIST".equals(name)) {
			createList_USERACCTIDLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("USERPHONEIDLIST".equals(name)) {
			createList_USERPHONEIDLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else {
			invalidList(name);
		}
	}

	/**
	 * Hands the whole ItemList to the matching hook. The default hooks are empty, so nothing in
	 * the list is saved unless a subclass overrides them.
	 */
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {

		if ("USERACCTIDLIST".equals(listName)) {
			saveList_USERACCTIDLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("USERPHONEIDLIST".equals(listName)) {
			saveList_USERPHONEIDLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Empty by default, like most of the hooks below, so the rows are left as the framework
	 * produced them.
	 */
	protected void afterPopulateList_USERACCTIDLIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
	}

	/**
	 * By default the copy is left entirely to the inherited privateCopyList. An override that
	 * skips this call leaves the copied owner without these rows unless it copies them itself.
	 */
	protected void copyList_USERACCTIDLIST(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_USERACCTIDLIST(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_USERACCTIDLIST(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_USERACCTIDLIST(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_USERACCTIDLIST(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_USERACCTIDLIST(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected <E extends BusinessEntity> E copyEntity_USERACCTIDLIST(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		// The result of privateCopyEntity is cast to E without a check. The cast is unchecked
		// because of erasure, so a wrong type would surface only later, at the caller.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_USERACCTIDLIST(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_USERACCTIDLIST(BindableQuery query, BusinessEntity parentEntity) {
	}

	protected void createList_USERACCTIDLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * This four-argument overload is final and empty, and no dispatcher in this class calls it. A
	 * subclass must override the five-argument version that takes ListLastInfo to take part in
	 * list creation.
	 */
	@Deprecated
	protected final void createList_USERACCTIDLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	/**
	 * The default ignores theList entirely, so changes to USERACCTIDLIST rows are not persisted by
	 * this class.
	 */
	protected void saveList_USERACCTIDLIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	protected void afterPopulateList_USERPHONEIDLIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
	}

	/**
	 * Same default as the account list: delegates to privateCopyList with the owners, key fields
	 * and list definition unchanged.
	 */
	protected void copyList_USERPHONEIDLIST(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_USERPHONEIDLIST(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_USERPHONEIDLIST(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_USERPHONEIDLIST(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_USERPHONEIDLIST(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_USERPHONEIDLIST(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected <E extends BusinessEntity> E copyEntity_USERPHONEIDLIST(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		// Same unchecked cast as the account list's copy hook, with the new id and id fields
		// passed straight through.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_USERPHONEIDLIST(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_USERPHONEIDLIST(BindableQuery query, BusinessEntity parentEntity) {
	}

	protected void createList_USERPHONEIDLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * Final and empty, and never reached from createList above. The ListLastInfo overload is the
	 * one a subclass should override.
	 */
	@Deprecated
	protected final void createList_USERPHONEIDLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	/**
	 * Empty by default, so changes to the phone list are only stored if a subclass implements this
	 * hook.
	 */
	protected void saveList_USERPHONEIDLIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}
}
