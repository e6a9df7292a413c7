/*
 * Declares the field and list names of the service's data layout and routes the page-maintenance
 * list callbacks to per-list hooks. STRUCTURE holds the top-level string fields, the ACCT_ID
 * header field and the GEOINFO list with its two columns, which the subclass reads and writes.
 * Each dispatcher compares the list name with "GEOINFO" and calls the matching _GEOINFO hook,
 * passing any other name to invalidList; afterSaveList has no matching name and always calls
 * invalidList. The hooks do nothing by default except the two copy hooks, which delegate to the
 * base class's private copy routines.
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
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmDmsReq_Gen extends QueryPageMaintenance {

	/**
	 * The string given to each constructor is the name under which that value is stored in, or
	 * read from, the element.
	 */
	public interface STRUCTURE {
		public static final StringField CIRCLE_CD = new StringField("CIRCLE_CD");
		public static final StringField ZONE_CD = new StringField("ZONE_CD");
		public static final StringField DIVISION_CD = new StringField("DIVISION_CD");
		public static final StringField SUBDIVISION_CD = new StringField("SUBDIVISION_CD");
		public static final StringField CIS_DIVISION = new StringField("CIS_DIVISION");
		/**
		 * HEADER fields are read from the page header rather than from the element body, as the
		 * subclass does with ACCT_ID.
		 */
		public interface HEADER {
			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
		}
		/**
		 * name gives the list name "GEOINFO", the same literal each dispatcher below tests;
		 * GEO_TYPE_CD and GEO_TYP_VAL_LBL are the columns of each row.
		 */
		public interface list_GEOINFO {
			public static final ServiceListConstant name = new ServiceListConstant("GEOINFO");
			public static final StringField GEO_TYPE_CD = new StringField("GEO_TYPE_CD");
			public static final StringField GEO_TYP_VAL_LBL = new StringField("GEO_TYP_VAL_LBL");
		}
	}

	public interface DEFAULTS {
	}

	/**
	 * The dispatchers are final, so a subclass changes list behaviour only by overriding the
	 * _GEOINFO hooks. The name test is case-sensitive, so "geoinfo" goes to invalidList.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("GEOINFO".equals(listName)) {
			afterPopulateElement_GEOINFO(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
		BusinessEntity originalEntity) {
		if ("GEOINFO".equals(listName)) {
			beforeChangeElement_GEOINFO(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("GEOINFO".equals(listName)) {
			beforeAddElement_GEOINFO(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("GEOINFO".equals(listName)) {
			afterChangeElement_GEOINFO(element, entity);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("GEOINFO".equals(listName)) {
			afterAddElement_GEOINFO(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("GEOINFO".equals(listName)) {
			aboutToDeleteElement_GEOINFO(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Receives the list name as a parameter and passes the target list, source entities and parent
	 * entity through unchanged.
	 */
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
		SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("GEOINFO".equals(listName)) {
			afterPopulateList_GEOINFO(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("GEOINFO".equals(listName)) {
			bindListQuery_GEOINFO(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
		Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("GEOINFO".equals(listName)) {
			copyList_GEOINFO(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Returns the hook's copy for GEOINFO; for any other name it returns null if invalidList
	 * returns normally.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
		EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("GEOINFO".equals(listName)) {
			return copyEntity_GEOINFO(original, newIdFields, newId, childDefinition);
		} else {
			invalidList(listName);
		}
		return null;
	}

	/**
	 * No list name is routed here; every call goes to invalidList whatever its arguments.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
		SimpleEntityList entityList, BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * Unlike the other dispatchers, this one takes the list name from the item list itself rather
	 * than from a parameter.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
		BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		if ("GEOINFO".equals(listName)) {
			createList_GEOINFO(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else {
			invalidList(listName);
		}
	}

	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
		DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("GEOINFO".equals(listName)) {
			saveList_GEOINFO(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The hooks from here down do nothing unless overridden, so a GEOINFO callback has no effect
	 * by default.
	 */
	protected void afterPopulateList_GEOINFO(ItemList<DataElement> targetList, SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
	}

	/**
	 * The default copy passes its arguments unchanged to the inherited privateCopyList.
	 */
	protected void copyList_GEOINFO(BusinessEntity originalOwner, BusinessEntity newOwner,
		Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_GEOINFO(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_GEOINFO(DataElement sourceElement, DataTransferObject changedDto,
		BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_GEOINFO(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_GEOINFO(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_GEOINFO(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * The result of privateCopyEntity is cast, unchecked, to the caller's entity type E.
	 */
	protected <E extends BusinessEntity> E copyEntity_GEOINFO(E original, Map<String, Object> newIdFields,
		EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_GEOINFO(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_GEOINFO(BindableQuery query, BusinessEntity parentEntity) {
	}

	protected void createList_GEOINFO(ItemList<DataElement> itemList, DataElement sourceParentElement,
		BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * This four-argument overload is final and empty; the createList dispatcher above calls only
	 * the five-argument version.
	 */
	@Deprecated
	protected final void createList_GEOINFO(ItemList<DataElement> itemList, DataElement sourceParentElement,
		BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	/**
	 * Empty by default, so saving GEOINFO rows changes nothing unless a subclass overrides it.
	 */
	protected void saveList_GEOINFO(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
		DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

}
