/*
 * Defines the constants for the case-characteristics lookup and routes every list callback of
 * QueryPageMaintenance to a per-list hook. Each overridden dispatcher is final, compares the
 * incoming list name with "CASE_CHARS", calls the matching _CASE_CHARS method and passes any other
 * name to invalidList. The hooks are either empty or delegate to the private copy helpers, so a
 * subclass such as CmFetchCaseCharsBs overrides only the hooks it needs. The "CASE_CHARS" literal
 * in each dispatcher must stay equal to the name in list_CASE_CHARS.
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

///////////////////////////////////////////////////////////////////////////////////////////////////////Generated Warning - Do Not Manually Edit this Class.///////////////////////////////////////////////////////////////////////////////////////////////////
abstract class CmFetchCaseCharsBs_Gen extends QueryPageMaintenance{
	public interface DEFAULTS {

	}

	/**
	 * ERROR_DESCR and STATUS_LBL sit at the top of the response: CmFetchCaseCharsBs sets
	 * STATUS_LBL to S or F and sets ERROR_DESCR only with F.
	 */
	public interface STRUCTURE{


		StringField 			ERROR_DESCR = new StringField("ERROR_DESCR");
		StringField 			STATUS_LBL = new StringField("STATUS_LBL");


		interface HEADER{

			StringHeaderField 			    CASE_ID = new StringHeaderField("CASE_ID");




		}
		
		/**
		 * Describes the repeating CASE_CHARS list through its ServiceListConstant name and the
		 * three string columns of each entry, which CmFetchCaseCharsBs fills.
		 */
		interface list_CASE_CHARS{

		

		ServiceListConstant name = new ServiceListConstant("CASE_CHARS");
		StringField CHAR_TYPE = new StringField("CHAR_TYPE");
		StringField CHAR_TYPE_LBL = new StringField("CHAR_TYPE_LBL");
		StringField CHAR_VAL = new StringField("CHAR_VAL");
	}

	}
	

	/**
	 * Final, so subclasses cannot change the routing and customise per-element population by
	 * overriding afterPopulateElement_CASE_CHARS instead.
	 */
	@Override
	protected final void afterPopulateElement(DataElement targetElement, 
			String listName, 
			BusinessEntity sourceEntity) {

		if("CASE_CHARS".equals(listName)){
			afterPopulateElement_CASE_CHARS(targetElement, sourceEntity);
		}

		else
			invalidList(listName);
	}

	/**
	 * Empty by default, which leaves populated elements unchanged.
	 */
	protected void afterPopulateElement_CASE_CHARS(DataElement targetElement, 
			BusinessEntity sourceEntity) {}

	/**
	 * beforeChangeElement_CASE_CHARS receives the element, the changed DTO and the original
	 * entity, with the list name dropped.
	 */
	@Override
	protected final void beforeChangeElement(DataElement element, 
			String listName, DataTransferObject sourceDto, 
			BusinessEntity originalEntity) {

		if("CASE_CHARS".equals(listName)){
			beforeChangeElement_CASE_CHARS(element, sourceDto, originalEntity);
		}

		else
			invalidList(listName);
	}

	protected void beforeChangeElement_CASE_CHARS(DataElement sourceElement, 
			DataTransferObject changedDto, BusinessEntity originalEntity) {}

	@Override
	protected final void beforeAddElement(DataElement sourceElement, 
			String listName, DataTransferObject newDto) {

		if("CASE_CHARS".equals(listName)){
			beforeAddElement_CASE_CHARS(sourceElement, newDto);
		}

		else
			invalidList(listName);
	}

	protected void beforeAddElement_CASE_CHARS(DataElement sourceElement,
			DataTransferObject newDto) {}

	@Override
	protected final void afterChangeElement(DataElement element, 
			String listName, BusinessEntity entity) {

		if("CASE_CHARS".equals(listName)){
			afterChangeElement_CASE_CHARS(element, entity);
		}

		else
			invalidList(listName);
	}

	protected void afterChangeElement_CASE_CHARS(DataElement sourceElement,
			BusinessEntity targetEntity) {}

	@Override
	protected final void afterAddElement(DataElement sourceElement, 
			String listName, BusinessEntity targetEntity) {

		if("CASE_CHARS".equals(listName)){
			afterAddElement_CASE_CHARS(sourceElement, targetEntity);
		}

		else
			invalidList(listName);
	}

	protected void afterAddElement_CASE_CHARS(DataElement sourceElement,
			BusinessEntity targetEntity) {}

	/**
	 * Deletion is routed with only the target entity id, not the entity itself.
	 */
	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement,
			String listName, EntityId targetId) {

		if("CASE_CHARS".equals(listName)){
			aboutToDeleteElement_CASE_CHARS(sourceElement, targetId);
		}

		else
			invalidList(listName);
	}

	protected void aboutToDeleteElement_CASE_CHARS(DataElement sourceElement,
			EntityId targetId) {}

	@Override
	protected final void afterPopulateList(String listName, 
			ItemList<DataElement> targetList, 
			SimpleEntityList sourceList, 
			BusinessEntity sourceListParent) {

		if("CASE_CHARS".equals(listName)){
			afterPopulateList_CASE_CHARS(targetList, sourceList, sourceListParent);
		}

		else
			invalidList(listName);
	}

	protected void afterPopulateList_CASE_CHARS(ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {}

	/**
	 * bindListQuery_CASE_CHARS receives the query and the parent entity, and its empty default
	 * binds nothing.
	 */
	@Override
	protected final void bindListQuery(String listName,
			BindableQuery query, BusinessEntity parentEntity) {

		if("CASE_CHARS".equals(listName)){
			bindListQuery_CASE_CHARS(query, parentEntity);
		}

		else
			invalidList(listName);
	}

	protected void bindListQuery_CASE_CHARS(BindableQuery query,
			BusinessEntity parentEntity) {}

	/**
	 * Copying the CASE_CHARS list defaults to privateCopyList unless copyList_CASE_CHARS is
	 * overridden.
	 */
	@Override
	protected final void copyList(BusinessEntity originalOwner, 
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {

		if("CASE_CHARS".equals(listName)){
			copyList_CASE_CHARS(originalOwner, newOwner, parentIdFields, listDef);
		}

		else
			invalidList(listName);
	}

	protected void copyList_CASE_CHARS(BusinessEntity originalOwner, 
			BusinessEntity newOwner, Map<String, Object> parentIdFields, 
			ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * If invalidList returns instead of throwing, an unknown list name yields null.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original,
			final Map<String, Object> newIdFields,
			final EntityId<E> newId,
			DataElementDefinition childDefinition,
			String listName) {

		if("CASE_CHARS".equals(listName)){
			return copyEntity_CASE_CHARS(original, newIdFields, newId, childDefinition);
		}

		else
			invalidList(listName);
		return null;
	}

	protected <E extends BusinessEntity> E copyEntity_CASE_CHARS(E original,
			final Map<String, Object> newIdFields, 
			final EntityId<E> newId,
			DataElementDefinition childDefinition) {
		// The unchecked cast assumes privateCopyEntity returns an entity of the same type as
		// original.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * Unlike the other dispatchers, this one has no CASE_CHARS branch, so every list name,
	 * CASE_CHARS included, goes to invalidList.
	 */
	@Override
	protected final void afterSaveList(String listName, 
			ItemList<DataElement> sourceList, 
			SimpleEntityList entityList, 
			BusinessEntity parentEntity) {

		invalidList(listName);
	}

	@Override
	protected final void createList(ItemList<DataElement> itemList, 
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef,
			ListLastInfo lastInfo) {

		// The list name is read from the ItemList itself rather than passed in.
		String listName = itemList.getName();

		if("CASE_CHARS".equals(listName)){
			createList_CASE_CHARS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		}

		else
			invalidList(listName);
	}

	/**
	 * This four-argument overload is final and empty, and the dispatcher never calls it.
	 * Subclasses must override the five-argument form that also receives ListLastInfo.
	 */
	@Deprecated
	protected final void createList_CASE_CHARS(ItemList<DataElement> itemList, 
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef) {}

	protected void createList_CASE_CHARS(ItemList<DataElement> itemList, 
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef,
			ListLastInfo lastInfo) {}

	/**
	 * Saves for CASE_CHARS are routed to saveList_CASE_CHARS, whose default body does nothing
	 * unless a subclass overrides it.
	 */
	@Override
	protected final void saveList(String listName,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {

		if("CASE_CHARS".equals(listName)){
			saveList_CASE_CHARS(sourceParentElement, sourceParentEntity, childElementDef, theList);
		}

		else
			invalidList(listName);
	}

	protected void saveList_CASE_CHARS(DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {}

}
