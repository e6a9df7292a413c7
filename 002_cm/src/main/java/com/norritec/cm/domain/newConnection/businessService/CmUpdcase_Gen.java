/*
 * Names the fields CmUpdcase reads and writes (CASE_ID, STATUS and the CaseList rows of
 * CHAR_TYPE_CD and CHAR_VAL) and routes the framework's list callbacks for CaseList to overridable
 * hooks. Each final dispatcher matches the list name exactly against "CaseList" and forwards to
 * the corresponding _CaseList method. It sends any other name to invalidList. CmUpdcase overrides
 * none of the hooks, so they keep their defaults: empty bodies, except the copy hooks, which call
 * privateCopyList and privateCopyEntity.
 */
package com.norritec.cm.domain.newConnection.businessService;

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
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmUpdcase_Gen extends QueryPageMaintenance {

	public static interface DEFAULTS {
	}

	/**
	 * CmUpdcase reads CASE_ID in change() and writes STATUS in read(); the key text inside each
	 * StringField is what is looked up in the data element.
	 */
	public static interface STRUCTURE {
		public static StringField CASE_ID = new StringField("CASE_ID");

		public static StringField STATUS = new StringField("STATUS");

		public static interface HEADER {
		}

		/**
		 * The "CaseList" text here must equal the literal each dispatcher compares with, or calls
		 * for this list end in invalidList.
		 */
		public static interface list_CaseList {
			public static ServiceListConstant name = new ServiceListConstant(
					"CaseList");

			/**
			 * CmUpdcase skips, with an error, any row where either of these fields is empty or
			 * missing.
			 */
			public static StringField CHAR_TYPE_CD = new StringField(
					"CHAR_TYPE_CD");

			public static StringField CHAR_VAL = new StringField("CHAR_VAL");
		}

	}

	/**
	 * Matching uses String.equals with the literal first, so a null list name does not throw here;
	 * it goes to invalidList, as does a differently cased "caselist".
	 */
	protected final void afterPopulateElement(DataElement targetElement,
			String listName, BusinessEntity sourceEntity) {
		if ("CaseList".equals(listName)) {
			afterPopulateElement_CaseList(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void beforeChangeElement(DataElement element,
			String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("CaseList".equals(listName)) {
			beforeChangeElement_CaseList(element,
					sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void beforeAddElement(DataElement sourceElement,
			String listName, DataTransferObject newDto) {
		if ("CaseList".equals(listName)) {
			beforeAddElement_CaseList(sourceElement,
					newDto);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterChangeElement(DataElement element,
			String listName, BusinessEntity entity) {
		if ("CaseList".equals(listName)) {
			afterChangeElement_CaseList(element, entity);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterAddElement(DataElement sourceElement,
			String listName, BusinessEntity targetEntity) {
		if ("CaseList".equals(listName)) {
			afterAddElement_CaseList(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void aboutToDeleteElement(DataElement sourceElement,
			String listName, EntityId targetId) {
		if ("CaseList".equals(listName)) {
			aboutToDeleteElement_CaseList(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterPopulateList(String listName,
			ItemList<DataElement> targetList,
			SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		if ("CaseList".equals(listName)) {
			afterPopulateList_CaseList(targetList, sourceList,
					sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	protected final void bindListQuery(String listName,
			BindableQuery query,
			BusinessEntity parentEntity) {
		if ("CaseList".equals(listName)) {
			bindListQuery_CaseList(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void copyList(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {
		if ("CaseList".equals(listName)) {
			copyList_CaseList(originalOwner, newOwner,
					parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * For any name but CaseList, invalidList is called and null is returned; that return is
	 * reached only if invalidList comes back normally.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition,
			String listName) {
		if ("CaseList".equals(listName)) {
			return copyEntity_CaseList(original, newIdFields, newId,
					childDefinition);
		}
		invalidList(listName);
		return (E) null;
	}

	/**
	 * Every list name, CaseList included, is routed to invalidList; there is no CaseList hook for
	 * this step.
	 */
	protected final void afterSaveList(String listName,
			ItemList<DataElement> sourceList,
			SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * The name is read from itemList, so itemList must not be null; the call goes to the
	 * five-argument hook together with lastInfo.
	 */
	protected final void createList(ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef,
			ListLastInfo lastInfo) {
		String listName = itemList.getName();
		if ("CaseList".equals(listName)) {
			createList_CaseList(itemList, sourceParentElement,
					sourceParentEntity, elementDef,
					lastInfo);
		} else {
			invalidList(listName);
		}
	}

	protected final void saveList(String listName,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
		if ("CaseList".equals(listName)) {
			saveList_CaseList(sourceParentElement, sourceParentEntity,
					childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The hooks from here down are what a subclass overrides; the empty ones make their step a
	 * no-op.
	 */
	protected void afterPopulateList_CaseList(
			ItemList<DataElement> targetList,
			SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
	}

	/**
	 * The default copy hands the same arguments to privateCopyList.
	 */
	protected void copyList_CaseList(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields,
				listDef);
	}

	protected void afterPopulateElement_CaseList(DataElement targetElement,
			BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_CaseList(DataElement sourceElement,
			DataTransferObject changedDto,
			BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_CaseList(DataElement sourceElement,
			DataTransferObject newDto) {
	}

	protected void afterChangeElement_CaseList(DataElement sourceElement,
			BusinessEntity targetEntity) {
	}

	protected void afterAddElement_CaseList(DataElement sourceElement,
			BusinessEntity targetEntity) {
	}

	/**
	 * The result of privateCopyEntity is cast to E without a check.
	 */
	protected <E extends BusinessEntity> E copyEntity_CaseList(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId,
				childDefinition);
	}

	protected void aboutToDeleteElement_CaseList(DataElement sourceElement,
			EntityId targetId) {
	}

	protected void bindListQuery_CaseList(BindableQuery query,
			BusinessEntity parentEntity) {
	}

	protected void createList_CaseList(ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef,
			ListLastInfo lastInfo) {
	}

	/**
	 * Final and empty, and no dispatcher calls it; createList uses the five-argument overload.
	 */
	@Deprecated
	protected final void createList_CaseList(
			ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef) {
	}

	/**
	 * Empty, so saving CaseList rows does no work here unless a subclass overrides it.
	 */
	protected void saveList_CaseList(DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
	}

}
