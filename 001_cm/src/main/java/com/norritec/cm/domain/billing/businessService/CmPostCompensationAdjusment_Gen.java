/*
 * Supplies the request structure and list plumbing for CmPostCompensationAdjusment. STRUCTURE
 * names the CHAR_FLD5 field and the adjustMentCharType list with its CHAR_FLD1 and CHAR_FLD2
 * columns. Each final callback receives a list name from the QueryPageMaintenance base. When the
 * name is adjustMentCharType it forwards the call to the matching per-list hook; otherwise it
 * passes the name to invalidList. The hooks are overridable: most have empty bodies, while the
 * copy hooks delegate to privateCopyList and privateCopyEntity.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;

abstract class CmPostCompensationAdjusment_Gen extends QueryPageMaintenance {

	public interface DEFAULTS {

	}

	public interface STRUCTURE {

		public interface HEADER {

		}

		/**
		 * name is the key change uses to fetch the rows; CHAR_FLD1 and CHAR_FLD2 hold each row's
		 * characteristic type code and value.
		 */
		public interface list_adjustMentCharType {

			com.norritec.shared.environ.ServiceListConstant name = 
				new com.norritec.shared.environ.ServiceListConstant("adjustMentCharType");

			com.norritec.base.support.service.constants.StringField CHAR_FLD1 = 
				new com.norritec.base.support.service.constants.StringField("CHAR_FLD1");

			com.norritec.base.support.service.constants.StringField CHAR_FLD2 = 
				new com.norritec.base.support.service.constants.StringField("CHAR_FLD2");

		}

		/**
		 * Top-level field holding the adjustment ID that change trims and looks up.
		 */
		com.norritec.base.support.service.constants.StringField CHAR_FLD5 = 
			new com.norritec.base.support.service.constants.StringField("CHAR_FLD5");

	}

	/**
	 * Package-private, so only classes in this package, such as CmPostCompensationAdjusment, can
	 * extend this base.
	 */
	CmPostCompensationAdjusment_Gen() {

	}

	/**
	 * Dispatch uses an exact, case-sensitive equals on the list name, so a name such as
	 * adjustmentCharType falls through to invalidList.
	 */
	protected final void afterPopulateElement(
			final com.norritec.base.api.service.DataElement targetElement, 
			final String listName, 
			final com.norritec.base.api.BusinessEntity sourceEntity) {
		if ("adjustMentCharType".equals(listName)) {
			afterPopulateElement_adjustMentCharType(targetElement, 
					sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void beforeChangeElement(
			final com.norritec.base.api.service.DataElement element, 
			final String listName, 
			final com.norritec.base.api.DataTransferObject sourceDto, 
			final com.norritec.base.api.BusinessEntity originalEntity) {
		if ("adjustMentCharType".equals(listName)) {
			beforeChangeElement_adjustMentCharType(element, 
					sourceDto, 
					originalEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void beforeAddElement(
			final com.norritec.base.api.service.DataElement sourceElement, 
			final String listName, 
			final com.norritec.base.api.DataTransferObject newDto) {
		if ("adjustMentCharType".equals(listName)) {
			beforeAddElement_adjustMentCharType(sourceElement, 
					newDto);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterChangeElement(
			final com.norritec.base.api.service.DataElement element, 
			final String listName, 
			final com.norritec.base.api.BusinessEntity entity) {
		if ("adjustMentCharType".equals(listName)) {
			afterChangeElement_adjustMentCharType(element, 
					entity);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterAddElement(
			final com.norritec.base.api.service.DataElement sourceElement, 
			final String listName, 
			final com.norritec.base.api.BusinessEntity targetEntity) {
		if ("adjustMentCharType".equals(listName)) {
			afterAddElement_adjustMentCharType(sourceElement, 
					targetEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void aboutToDeleteElement(
			final com.norritec.base.api.service.DataElement sourceElement, 
			final String listName, 
			final com.norritec.base.api.datatypes.EntityId targetId) {
		if ("adjustMentCharType".equals(listName)) {
			aboutToDeleteElement_adjustMentCharType(sourceElement, 
					targetId);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterPopulateList(
			final String listName, 
			final com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList, 
			final com.norritec.base.api.SimpleEntityList sourceList, 
			final com.norritec.base.api.BusinessEntity sourceListParent) {
		if ("adjustMentCharType".equals(listName)) {
			afterPopulateList_adjustMentCharType(targetList, 
					sourceList, 
					sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Lets a hook bind values into the list's query against the parent entity; the
	 * adjustMentCharType hook binds nothing.
	 */
	protected final void bindListQuery(
			final String listName, 
			final com.norritec.base.api.BindableQuery query, 
			final com.norritec.base.api.BusinessEntity parentEntity) {
		if ("adjustMentCharType".equals(listName)) {
			bindListQuery_adjustMentCharType(query, 
					parentEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void copyList(
			final com.norritec.base.api.BusinessEntity originalOwner, 
			final com.norritec.base.api.BusinessEntity newOwner, 
			final java.util.Map<String, Object> parentIdFields, 
			final com.norritec.shared.environ.ListDefinition listDef, 
			final String listName) {
		if ("adjustMentCharType".equals(listName)) {
			copyList_adjustMentCharType(originalOwner, 
					newOwner, 
					parentIdFields, 
					listDef);
		} else {
			invalidList(listName);
		}
	}

	protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(
			final E original, 
			final java.util.Map<String, Object> newIdFields, 
			final com.norritec.base.api.datatypes.EntityId<E> newId, 
			final com.norritec.shared.environ.DataElementDefinition childDefinition, 
			final String listName) {
		if ("adjustMentCharType".equals(listName)) {
			return copyEntity_adjustMentCharType(original, 
					newIdFields, 
					newId, 
					childDefinition);
		} else {
			invalidList(listName);
			// Reached only if invalidList returns normally; a value is still needed because the
			// method must return an E.
			return null;
		}
	}

	/**
	 * Unlike the other callbacks, this one has no adjustMentCharType branch and passes every list
	 * name, including adjustMentCharType, to invalidList.
	 */
	protected final void afterSaveList(
			final String listName, 
			final com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList, 
			final com.norritec.base.api.SimpleEntityList entityList, 
			final com.norritec.base.api.BusinessEntity parentEntity) {
		invalidList(listName);
	}

	protected final void createList(
			final com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, 
			final com.norritec.base.api.service.DataElement sourceParentElement, 
			final com.norritec.base.api.BusinessEntity sourceParentEntity, 
			final com.norritec.shared.environ.DataElementDefinition elementDef, 
			final com.norritec.base.api.service.ListLastInfo lastInfo) {
		// The only dispatcher that takes the list name from the item list itself rather than from
		// a parameter.
		final String listName = itemList.getName();
		if ("adjustMentCharType".equals(listName)) {
			createList_adjustMentCharType(itemList, 
					sourceParentElement, 
					sourceParentEntity, 
					elementDef, 
					lastInfo);
		} else {
			invalidList(listName);
		}
	}

	protected final void saveList(
			final String listName, 
			final com.norritec.base.api.service.DataElement sourceParentElement, 
			final com.norritec.base.api.BusinessEntity sourceParentEntity, 
			final com.norritec.shared.environ.DataElementDefinition childElementDef, 
			final com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList) {
		if ("adjustMentCharType".equals(listName)) {
			saveList_adjustMentCharType(sourceParentElement, 
					sourceParentEntity, 
					childElementDef, 
					theList);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The empty hooks from here on are extension points: a subclass overrides one to act on that
	 * event for adjustMentCharType rows. CmPostCompensationAdjusment overrides none of them.
	 */
	protected void afterPopulateElement_adjustMentCharType(
			final com.norritec.base.api.service.DataElement targetElement, 
			final com.norritec.base.api.BusinessEntity sourceEntity) {

	}

	protected void beforeChangeElement_adjustMentCharType(
			final com.norritec.base.api.service.DataElement sourceElement, 
			final com.norritec.base.api.DataTransferObject changedDto, 
			final com.norritec.base.api.BusinessEntity originalEntity) {

	}

	protected void beforeAddElement_adjustMentCharType(
			final com.norritec.base.api.service.DataElement sourceElement, 
			final com.norritec.base.api.DataTransferObject newDto) {

	}

	protected void afterChangeElement_adjustMentCharType(
			final com.norritec.base.api.service.DataElement sourceElement, 
			final com.norritec.base.api.BusinessEntity targetEntity) {

	}

	protected void afterAddElement_adjustMentCharType(
			final com.norritec.base.api.service.DataElement sourceElement, 
			final com.norritec.base.api.BusinessEntity targetEntity) {

	}

	protected void afterPopulateList_adjustMentCharType(
			final com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList, 
			final com.norritec.base.api.SimpleEntityList sourceList, 
			final com.norritec.base.api.BusinessEntity sourceListParent) {

	}

	/**
	 * Copying the list passes the owners, parent ID fields and list definition unchanged to the
	 * base class's privateCopyList.
	 */
	protected void copyList_adjustMentCharType(
			final com.norritec.base.api.BusinessEntity originalOwner, 
			final com.norritec.base.api.BusinessEntity newOwner, 
			final java.util.Map<String, Object> parentIdFields, 
			final com.norritec.shared.environ.ListDefinition listDef) {
		privateCopyList(originalOwner, 
				newOwner, 
				parentIdFields, 
				listDef);
	}

	protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_adjustMentCharType(
			final E original, 
			final java.util.Map<String, Object> newIdFields, 
			final com.norritec.base.api.datatypes.EntityId<E> newId, 
			final com.norritec.shared.environ.DataElementDefinition childDefinition) {
		// The cast to E is unchecked; the result of privateCopyEntity is taken to be the same
		// entity type as original.
		return (E) privateCopyEntity(original, 
				newIdFields, 
				newId, 
				childDefinition);
	}

	protected void aboutToDeleteElement_adjustMentCharType(
			final com.norritec.base.api.service.DataElement sourceElement, 
			final com.norritec.base.api.datatypes.EntityId targetId) {

	}

	protected void bindListQuery_adjustMentCharType(
			final com.norritec.base.api.BindableQuery query, 
			final com.norritec.base.api.BusinessEntity parentEntity) {

	}

	protected void createList_adjustMentCharType(
			final com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, 
			final com.norritec.base.api.service.DataElement sourceParentElement, 
			final com.norritec.base.api.BusinessEntity sourceParentEntity, 
			final com.norritec.shared.environ.DataElementDefinition elementDef, 
			final com.norritec.base.api.service.ListLastInfo lastInfo) {

	}

	/**
	 * This four-argument overload is final, deprecated and empty. The createList dispatcher calls
	 * the five-argument form with lastInfo, so that is the one to override to build the list.
	 */
	@Deprecated
	protected final void createList_adjustMentCharType(
			final com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, 
			final com.norritec.base.api.service.DataElement sourceParentElement, 
			final com.norritec.base.api.BusinessEntity sourceParentEntity, 
			final com.norritec.shared.environ.DataElementDefinition elementDef) {

	}

	/**
	 * Empty by default, so saveList does nothing for adjustMentCharType rows unless a subclass
	 * overrides this hook.
	 */
	protected void saveList_adjustMentCharType(
			final com.norritec.base.api.service.DataElement sourceParentElement, 
			final com.norritec.base.api.BusinessEntity sourceParentEntity, 
			final com.norritec.shared.environ.DataElementDefinition childElementDef, 
			final com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList) {

	}

}
