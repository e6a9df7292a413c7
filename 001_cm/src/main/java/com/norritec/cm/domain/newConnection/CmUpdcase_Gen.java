/*
 * Defines the field and list names for a case-update query page and routes each list-level
 * maintenance hook to a hook specific to one list. The structure holds CASE_ID and STATUS, plus a
 * single list, CaseList, whose rows carry CHAR_TYPE_CD and CHAR_VAL. Each final dispatcher
 * compares the list name with "CaseList" and calls the matching overridable _CaseList method; any
 * other name goes to invalidList. Most _CaseList hooks are empty by default, so a subclass
 * overrides only the steps it needs. Copying is the exception: it delegates to the inherited
 * private copy helpers.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.service.DataElement;

abstract class CmUpdcase_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {
	/**
	 * Each StringField wraps the literal field name it is built from, so these strings must match
	 * the field names the page exchanges.
	 */
	public interface STRUCTURE {
		com.norritec.base.support.service.constants.StringField CASE_ID =
			new com.norritec.base.support.service.constants.StringField("CASE_ID");
		com.norritec.base.support.service.constants.StringField STATUS =
			new com.norritec.base.support.service.constants.StringField("STATUS");

		/**
		 * The header declares no fields, so this page has no header-level values.
		 */
		public interface HEADER {
		}

		/**
		 * The name constant "CaseList" must stay equal to the literal that every dispatcher below
		 * compares against; renaming one without the other sends the list to invalidList.
		 */
		public interface list_CaseList {
			com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant(
				"CaseList");
			com.norritec.base.support.service.constants.StringField CHAR_TYPE_CD =
				new com.norritec.base.support.service.constants.StringField("CHAR_TYPE_CD");
			com.norritec.base.support.service.constants.StringField CHAR_VAL =
				new com.norritec.base.support.service.constants.StringField("CHAR_VAL");
		}
	}

	/**
	 * Empty, so this structure supplies no default values.
	 */
	public interface DEFAULTS {
	}

	/**
	 * The dispatchers call "CaseList".equals(listName) rather than listName.equals, so a null name
	 * is treated as unknown and reaches invalidList instead of throwing NullPointerException.
	 */
	protected final void afterPopulateElement(com.norritec.base.api.service.DataElement targetElement, String listName,
		com.norritec.base.api.BusinessEntity sourceEntity) {
		if ("CaseList".equals(listName))
			afterPopulateElement_CaseList(targetElement, sourceEntity);
		else
			invalidList(listName);
	}

	protected final void beforeChangeElement(com.norritec.base.api.service.DataElement element, String listName,
		com.norritec.base.api.DataTransferObject sourceDto, com.norritec.base.api.BusinessEntity originalEntity) {
		if ("CaseList".equals(listName))
			beforeChangeElement_CaseList(element, sourceDto, originalEntity);
		else
			invalidList(listName);
	}

	protected final void beforeAddElement(com.norritec.base.api.service.DataElement sourceElement, String listName,
		com.norritec.base.api.DataTransferObject newDto) {
		if ("CaseList".equals(listName))
			beforeAddElement_CaseList(sourceElement, newDto);
		else
			invalidList(listName);
	}

	protected final void afterChangeElement(com.norritec.base.api.service.DataElement element, String listName,
		com.norritec.base.api.BusinessEntity entity) {
		if ("CaseList".equals(listName))
			afterChangeElement_CaseList(element, entity);
		else
			invalidList(listName);
	}

	protected final void afterAddElement(com.norritec.base.api.service.DataElement sourceElement, String listName,
		com.norritec.base.api.BusinessEntity targetEntity) {
		if ("CaseList".equals(listName))
			afterAddElement_CaseList(sourceElement, targetEntity);
		else
			invalidList(listName);
	}

	protected final void aboutToDeleteElement(com.norritec.base.api.service.DataElement sourceElement, String listName,
		com.norritec.base.api.datatypes.EntityId targetId) {
		if ("CaseList".equals(listName))
			aboutToDeleteElement_CaseList(sourceElement, targetId);
		else
			invalidList(listName);
	}

	protected final void afterPopulateList(String listName, com.norritec.base.api.service.ItemList<DataElement> targetList,
		com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
		if ("CaseList".equals(listName))
			afterPopulateList_CaseList(targetList, sourceList, sourceListParent);
		else
			invalidList(listName);
	}

	/**
	 * The default CaseList binding adds nothing to the query; a subclass that needs bind values
	 * overrides bindListQuery_CaseList.
	 */
	protected final void bindListQuery(String listName, com.norritec.base.api.BindableQuery query,
		com.norritec.base.api.BusinessEntity parentEntity) {
		if ("CaseList".equals(listName))
			bindListQuery_CaseList(query, parentEntity);
		else
			invalidList(listName);
	}

	/**
	 * Copying CaseList falls through to copyList_CaseList, whose default hands the work to
	 * privateCopyList with the same owners, id fields and list definition.
	 */
	protected final void copyList(com.norritec.base.api.BusinessEntity originalOwner,
		com.norritec.base.api.BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields,
		com.norritec.shared.environ.ListDefinition listDef, String listName) {
		if ("CaseList".equals(listName))
			copyList_CaseList(originalOwner, newOwner, parentIdFields, listDef);
		else
			invalidList(listName);
	}

	/**
	 * Generic in E, so the copy comes back typed like the original without a cast at the call
	 * site.
	 */
	protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(E original,
		java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
		com.norritec.shared.environ.DataElementDefinition childDefinition, String listName) {
		if ("CaseList".equals(listName))
			return copyEntity_CaseList(original, newIdFields, newId, childDefinition);
		else {
			invalidList(listName);

			// This null is returned only if invalidList returns normally for an unknown list.
			return null;
		}
	}

	/**
	 * This method never checks the list name, so every name, CaseList included, goes to
	 * invalidList.
	 */
	protected final void afterSaveList(String listName, com.norritec.base.api.service.ItemList<DataElement> sourceList,
		com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity) {
		invalidList(listName);
	}

	protected final void createList(com.norritec.base.api.service.ItemList<DataElement> itemList,
		com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity,
		com.norritec.shared.environ.DataElementDefinition elementDef,
		com.norritec.base.api.service.ListLastInfo lastInfo) {
		// Unlike the other dispatchers, this one takes the list name from the item list itself
		// rather than from a parameter.
		String listName = itemList.getName();
		if ("CaseList".equals(listName))
			createList_CaseList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		else
			invalidList(listName);
	}

	/**
	 * Saving CaseList reaches saveList_CaseList, which does nothing by default, so rows are not
	 * written unless a subclass overrides it.
	 */
	protected final void saveList(String listName, com.norritec.base.api.service.DataElement sourceParentElement,
		com.norritec.base.api.BusinessEntity sourceParentEntity,
		com.norritec.shared.environ.DataElementDefinition childElementDef,
		com.norritec.base.api.service.ItemList<DataElement> theList) {
		if ("CaseList".equals(listName))
			saveList_CaseList(sourceParentElement, sourceParentEntity, childElementDef, theList);
		else
			invalidList(listName);
	}

	/**
	 * The empty hooks from here on are extension points: each one is reached only through its
	 * dispatcher above, and only for CaseList.
	 */
	protected void afterPopulateList_CaseList(com.norritec.base.api.service.ItemList<DataElement> targetList,
		com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
	}

	/**
	 * Default copy: it passes every argument unchanged to privateCopyList.
	 */
	protected void copyList_CaseList(com.norritec.base.api.BusinessEntity originalOwner,
		com.norritec.base.api.BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields,
		com.norritec.shared.environ.ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_CaseList(com.norritec.base.api.service.DataElement targetElement,
		com.norritec.base.api.BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_CaseList(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.DataTransferObject changedDto, com.norritec.base.api.BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_CaseList(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.DataTransferObject newDto) {
	}

	protected void afterChangeElement_CaseList(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.BusinessEntity targetEntity) {
	}

	protected void afterAddElement_CaseList(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.BusinessEntity targetEntity) {
	}

	/**
	 * Default entity copy: it returns whatever privateCopyEntity builds from the original, the new
	 * id fields and the new id.
	 */
	protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_CaseList(E original,
		java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
		com.norritec.shared.environ.DataElementDefinition childDefinition) {
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_CaseList(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.datatypes.EntityId targetId) {
	}

	protected void bindListQuery_CaseList(com.norritec.base.api.BindableQuery query,
		com.norritec.base.api.BusinessEntity parentEntity) {
	}

	/**
	 * This five-argument form is the one createList calls, and it receives lastInfo as well.
	 */
	protected void createList_CaseList(com.norritec.base.api.service.ItemList<DataElement> itemList,
		com.norritec.base.api.service.DataElement sourceParentElement,
		com.norritec.base.api.BusinessEntity sourceParentEntity,
		com.norritec.shared.environ.DataElementDefinition elementDef,
		com.norritec.base.api.service.ListLastInfo lastInfo) {
	}

	/**
	 * This four-argument form is final and empty, and no dispatcher here calls it. Override the
	 * five-argument form instead.
	 */
	@Deprecated
	protected final void createList_CaseList(com.norritec.base.api.service.ItemList<DataElement> itemList,
		com.norritec.base.api.service.DataElement sourceParentElement,
		com.norritec.base.api.BusinessEntity sourceParentEntity,
		com.norritec.shared.environ.DataElementDefinition elementDef) {
	}

	protected void saveList_CaseList(com.norritec.base.api.service.DataElement sourceParentElement,
		com.norritec.base.api.BusinessEntity sourceParentEntity,
		com.norritec.shared.environ.DataElementDefinition childElementDef,
		com.norritec.base.api.service.ItemList<DataElement> theList) {
	}
}
