/*
 * Defines the field and list names for the previous-bill page service and routes every list
 * callback to per-list hooks. STRUCTURE names the top-level DATA_TYPE and METER_READ_TLBL fields,
 * their header forms, and the SA_LIST list with its SA_ID field. Each protected final callback
 * checks the list name, calls the matching _SA_LIST hook for SA_LIST and otherwise calls
 * invalidList. The hooks are empty except the two copy hooks, which delegate to privateCopyList
 * and privateCopyEntity, so a subclass overrides only the hooks it needs.
 */
package com.norritec.cm.domain.billing.billCalcService;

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

abstract class CmGetPreviousBill_Gen extends QueryPageMaintenance{
	/**
	 * These constants are the keys that change and read use to get and put values on a
	 * DataElement.
	 */
	public interface STRUCTURE{
		public static final StringField DATA_TYPE = new StringField("DATA_TYPE");
		public static final StringField METER_READ_TLBL = new StringField("METER_READ_TLBL");

		public interface HEADER{
			public static final StringHeaderField DATA_TYPE = new StringHeaderField("DATA_TYPE");
			public static final StringHeaderField METER_READ_TLBL = new StringHeaderField("METER_READ_TLBL");
			public static final StringHeaderField SA_LIST = new StringHeaderField("SA_LIST");
		}

		/**
		 * SA_LIST is the only list name the dispatchers below accept.
		 */
		public interface list_SA_LIST {
			public static final ServiceListConstant name = new ServiceListConstant("SA_LIST");
			public static final StringField SA_ID = new StringField("SA_ID");
		}
	}
	public interface DEFAULTS{}
	/**
	 * Every dispatcher follows this pattern: an exact, case-sensitive match on SA_LIST, so a name
	 * such as sa_list goes to invalidList.
	 */
	protected final void afterPopulateElement(DataElement element,
		String listName, BusinessEntity entity){
		if ("SA_LIST".equals(listName)) {
			afterPopulateElement_SA_LIST(element, entity);
		}
		else {invalidList(listName);
		}
	}
	protected final void beforeChangeElement(DataElement element,
		String listName, DataTransferObject dto, BusinessEntity entity){
		if ("SA_LIST".equals(listName)) {
			beforeChangeElement_SA_LIST(element, dto, entity);
		}
		else {invalidList(listName);
		}
	}
	protected final void beforeAddElement(DataElement element, String listName,
		DataTransferObject dto){
		if ("SA_LIST".equals(listName)) {
			beforeAddElement_SA_LIST(element, dto);
		}
		else {invalidList(listName);
		}
	}
	protected final void afterChangeElement(DataElement element, String listName,
		BusinessEntity entity){
		if ("SA_LIST".equals(listName)) {
			afterChangeElement_SA_LIST(element, entity);
		}
		else {invalidList(listName);
		}
	}
	protected final void afterAddElement(DataElement element, String listName,
		BusinessEntity entity){
		if ("SA_LIST".equals(listName)) {
			afterAddElement_SA_LIST(element, entity);
		}
		else {invalidList(listName);
		}
	}
	protected final void aboutToDeleteElement(DataElement element,
		String listName, EntityId entityId){
		if ("SA_LIST".equals(listName)) {
			aboutToDeleteElement_SA_LIST(element, entityId);
		}
		else {invalidList(listName);
		}
	}
	protected final void afterPopulateList(String listName,
		ItemList<DataElement> elementList, SimpleEntityList entityList,
		BusinessEntity parentBean){
		if ("SA_LIST".equals(listName)) {
			afterPopulateList_SA_LIST(elementList, entityList, parentBean);
		}
		else {invalidList(listName);
		}
	}
	/**
	 * bindListQuery_SA_LIST binds nothing unless a subclass overrides it.
	 */
	protected final void bindListQuery(String listName, BindableQuery query,
		BusinessEntity parentBean){
		if ("SA_LIST".equals(listName)) {
			bindListQuery_SA_LIST(query, parentBean);
		}
		else {invalidList(listName);
		}
	}
	protected final void copyList(BusinessEntity existingParent,
		BusinessEntity newParent, Map<String, Object> changedFields,
		ListDefinition listDefinition, String listName){
		if ("SA_LIST".equals(listName)) {
			copyList_SA_LIST(existingParent, newParent, changedFields, listDefinition);
		}
		else {invalidList(listName);
		}
	}
	protected final <E extends BusinessEntity> E copyEntity(E existingEntity,
		Map<String, Object> changedFields, EntityId<E> newEntityId,
		DataElementDefinition childElementDef, String listName){
		if ("SA_LIST".equals(listName)) {
			return copyEntity_SA_LIST(existingEntity, changedFields, newEntityId, childElementDef);
		}
		else {invalidList(listName);
		// A value is needed on this branch for the method to compile; if invalidList returns, the
		// caller receives null.
		return null;
		}
	}

	protected final void afterSaveList(String listName,
		ItemList<DataElement> elementList, SimpleEntityList entityList,
		BusinessEntity parentBean){
		// No list name is accepted here, SA_LIST included, so every call goes to invalidList.
		invalidList(listName);
	}

	/**
	 * Unlike the other dispatchers, this one takes the list name from the list itself rather than
	 * from a parameter.
	 */
	protected final void createList(ItemList<DataElement> deList, 
		DataElement parentDataElement, BusinessEntity parentBo, 
		DataElementDefinition listDefinition,ListLastInfo listLastInfo){
		String	listName=deList.getName();
		if("SA_LIST".equals(listName)){
			createList_SA_LIST(deList, parentDataElement, parentBo, listDefinition, listLastInfo);
		}
		else {invalidList(listName);}
	}

	protected final void saveList(String listName,
		DataElement parentElement, BusinessEntity parentBean,
		DataElementDefinition elementDefinition,
		ItemList<DataElement> elementList){
		if ("SA_LIST".equals(listName)) {
			saveList_SA_LIST(parentElement, parentBean, elementDefinition, elementList);
		}
		else {invalidList(listName);
		}
	}

	protected void afterPopulateList_SA_LIST(ItemList<DataElement> elementList,
		SimpleEntityList entityList, BusinessEntity parentBean){}
	/**
	 * The default copies the list with privateCopyList; an override replaces that copy.
	 */
	protected void copyList_SA_LIST(BusinessEntity existingParent,
		BusinessEntity newParent, Map<String, Object> changedFields,
		ListDefinition listDefinition){
		privateCopyList(existingParent, newParent, changedFields, listDefinition);
	}
	protected void afterPopulateElement_SA_LIST(DataElement element,
		BusinessEntity entity){}
	protected void beforeChangeElement_SA_LIST(DataElement element,
		DataTransferObject dto, BusinessEntity entity){}
	protected void beforeAddElement_SA_LIST(DataElement element,
		DataTransferObject dto){}
	protected void afterChangeElement_SA_LIST(DataElement element,
		BusinessEntity entity){}
	protected void afterAddElement_SA_LIST(DataElement element,
		BusinessEntity entity){}
	protected <E extends BusinessEntity> E copyEntity_SA_LIST(
		E existingEntity, Map<String, Object> changedFields,
		EntityId<E> newEntityId, DataElementDefinition childElementDef){
		// The unchecked cast relies on privateCopyEntity returning an entity of the same type as
		// existingEntity.
		return (E) privateCopyEntity(existingEntity, changedFields, newEntityId, childElementDef);
	}
	protected void aboutToDeleteElement_SA_LIST(DataElement element,
		EntityId entityId){}
	protected void bindListQuery_SA_LIST(BindableQuery query,
		BusinessEntity parentBean){}
	protected void createList_SA_LIST(
		 ItemList<DataElement> deList, DataElement parentDataElement, 
		BusinessEntity parentBo, DataElementDefinition listDefinition,
		ListLastInfo listLastInfo){}
	/**
	 * This four-argument form is final and empty, and no dispatcher here calls it; createList
	 * calls the five-argument hook above.
	 */
	@Deprecated
	protected final void createList_SA_LIST(
		 ItemList<DataElement> deList, DataElement parentDataElement, 
		BusinessEntity parentBo, DataElementDefinition listDefinition){}
	/**
	 * saveList_SA_LIST does nothing by default, so SA_LIST elements are not saved unless a
	 * subclass overrides it.
	 */
	protected void saveList_SA_LIST(
		DataElement parentElement, BusinessEntity parentBean,
		DataElementDefinition elementDefinition,
		ItemList<DataElement> elementList){}
}
