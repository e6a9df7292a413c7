/*
 * Declares the header key STK_LOC_CD and the STK_LOC_SRCH_LIST row fields that CmStockLocSearch
 * reads and fills, and routes the page framework's per-list callbacks to list-specific hooks.
 * Apart from afterSaveList, each final dispatcher matches the received list name against
 * "STK_LOC_SRCH_LIST". On a match it calls the matching hook; any other name goes to invalidList.
 * The hooks are empty except the two copy hooks, which delegate to the inherited privateCopyList
 * and privateCopyEntity.
 */
package com.norritec.cm.domain.meterReplacement;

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

/**
 * CmStockLocSearch extends this class and overrides only read, so every list hook keeps its
 * default there.
 */
abstract class CmStockLocSearch_Gen extends
		QueryPageMaintenance { 

	/**
	 * Declares no default values.
	 */
	public interface DEFAULTS { 
	}

	public interface STRUCTURE { 

		/**
		 * CmStockLocSearch reads STK_LOC_CD from the input header as the code to search for.
		 */
		public interface HEADER { 
			public static final StringHeaderField STK_LOC_CD = new StringHeaderField(
					"STK_LOC_CD");
		}

		/**
		 * CmStockLocSearch creates the result list from name and fills DESCR and STK_LOC_CD for
		 * each matching row.
		 */
		public interface list_STK_LOC_SRCH_LIST { 
			/**
			 * name is implicitly public, like every interface member. Its string must match the
			 * literal used in the dispatchers below.
			 */
			static final ServiceListConstant name = new ServiceListConstant(
					"STK_LOC_SRCH_LIST");

			StringField DESCR = new StringField("DESCR");

			StringField STK_LOC_CD = new StringField("STK_LOC_CD");

		}

	}

	/**
	 * Putting the literal first keeps a null listName from throwing here; a null or any unmatched
	 * name reaches invalidList.
	 */
	protected final void afterPopulateElement(final DataElement targetElement,
			final String listName, final BusinessEntity sourceEntity) {
		if ("STK_LOC_SRCH_LIST".equals(listName)) { 
			this.afterPopulateElement_STK_LOC_SRCH_LIST(targetElement,
					sourceEntity);
		} else
			invalidList(listName);
	}

	protected final void beforeChangeElement(final DataElement element,
			final String listName, final DataTransferObject sourceDto,
			final BusinessEntity originalEntity) {
		if ("STK_LOC_SRCH_LIST".equals(listName)) { 
			this.beforeChangeElement_STK_LOC_SRCH_LIST(element, sourceDto,
					originalEntity);
		} else
			invalidList(listName);
	}

	protected final void beforeAddElement(final DataElement sourceElement,
			final String listName, final DataTransferObject newDto) {
		if ("STK_LOC_SRCH_LIST".equals(listName)) { 
			this.beforeAddElement_STK_LOC_SRCH_LIST(sourceElement, newDto);
		} else
			invalidList(listName);
	}

	protected final void afterChangeElement(final DataElement element,
			final String listName, final BusinessEntity entity) {
		if ("STK_LOC_SRCH_LIST".equals(listName)) { 
			this.afterChangeElement_STK_LOC_SRCH_LIST(element, entity);
		} else
			invalidList(listName);
	}

	protected final void afterAddElement(final DataElement sourceElement,
			final String listName, final BusinessEntity targetEntity) {
		if ("STK_LOC_SRCH_LIST".equals(listName)) { 
			this.afterAddElement_STK_LOC_SRCH_LIST(sourceElement, targetEntity);
		} else
			invalidList(listName);
	}

	/**
	 * Deleting a row runs only the empty hook unless aboutToDeleteElement_STK_LOC_SRCH_LIST is
	 * overridden.
	 */
	protected final void aboutToDeleteElement(final DataElement sourceElement,
			final String listName, final EntityId targetId) {
		if ("STK_LOC_SRCH_LIST".equals(listName)) { 
			this.aboutToDeleteElement_STK_LOC_SRCH_LIST(sourceElement, targetId);
		} else
			invalidList(listName);
	}

	protected final void afterPopulateList(final String listName,
			final ItemList<DataElement> targetList,
			final SimpleEntityList sourceList,
			final BusinessEntity sourceListParent) {
		if ("STK_LOC_SRCH_LIST".equals(listName)) { 
			this.afterPopulateList_STK_LOC_SRCH_LIST(targetList, sourceList,
					sourceListParent);
		} else
			invalidList(listName);
	}

	/**
	 * With the default empty hook, the query passed in is left as received.
	 */
	protected final void bindListQuery(final String listName,
			final BindableQuery query, final BusinessEntity parentEntity) {
		if ("STK_LOC_SRCH_LIST".equals(listName)) { 
			this.bindListQuery_STK_LOC_SRCH_LIST(query, parentEntity);
		} else
			invalidList(listName);
	}

	/**
	 * Copying this list defaults to the base class's privateCopyList, reached through
	 * copyList_STK_LOC_SRCH_LIST.
	 */
	protected final void copyList(final BusinessEntity originalOwner,
			final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields,
			final ListDefinition listDef, final String listName) {
		if ("STK_LOC_SRCH_LIST".equals(listName)) { 
			this.copyList_STK_LOC_SRCH_LIST(originalOwner, newOwner,
					parentIdFields, listDef);
		} else
			invalidList(listName);
	}

	/**
	 * If invalidList returns for an unmatched name, the method falls through to return null.
	 */
	protected final <E extends BusinessEntity> E copyEntity(final E original,
			final Map<String, Object> newIdFields, final EntityId<E> newId,
			final DataElementDefinition childDefinition, final String listName) {
		if ("STK_LOC_SRCH_LIST".equals(listName)) { 
			return this.copyEntity_STK_LOC_SRCH_LIST(original, newIdFields,
					newId, childDefinition);
		} else
			invalidList(listName);
		return null;
	}

	/**
	 * There is no per-list hook here: STK_LOC_SRCH_LIST and every other name go to invalidList.
	 */
	protected final void afterSaveList(final String listName,
			final ItemList<DataElement> sourceList,
			final SimpleEntityList entityList,
			final BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * The name comes from itemList itself, so an item list named anything other than
	 * STK_LOC_SRCH_LIST is passed to invalidList.
	 */
	protected final void createList(final ItemList<DataElement> itemList,
			final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity,
			final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
		final String listName = itemList.getName();
		if ("STK_LOC_SRCH_LIST".equals(listName)) { 
			this.createList_STK_LOC_SRCH_LIST(itemList, sourceParentElement,
					sourceParentEntity, elementDef, lastInfo);
		} else
			invalidList(listName);
	}

	/**
	 * Saving does nothing specific to this list unless saveList_STK_LOC_SRCH_LIST is overridden,
	 * since that hook is empty.
	 */
	protected final void saveList(final String listName,
			final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity,
			final DataElementDefinition childElementDef,
			final ItemList<DataElement> theList) {
		if ("STK_LOC_SRCH_LIST".equals(listName)) { 
			this.saveList_STK_LOC_SRCH_LIST(sourceParentElement,
					sourceParentEntity, childElementDef, theList);
		} else
			invalidList(listName);
	}

	/**
	 * Default no-op hooks follow; CmStockLocSearch builds its list inside read instead of
	 * overriding any of them.
	 */
	protected void afterPopulateList_STK_LOC_SRCH_LIST(
			final ItemList<DataElement> targetList,
			final SimpleEntityList sourceList,
			final BusinessEntity sourceListParent) {
	}

	protected void copyList_STK_LOC_SRCH_LIST(final BusinessEntity originalOwner,
			final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields,
			final ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_STK_LOC_SRCH_LIST(
			final DataElement targetElement, final BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_STK_LOC_SRCH_LIST(
			final DataElement sourceElement, final DataTransferObject changedDto,
			final BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_STK_LOC_SRCH_LIST(
			final DataElement sourceElement, final DataTransferObject newDto) {
	}

	protected void afterChangeElement_STK_LOC_SRCH_LIST(
			final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

	protected void afterAddElement_STK_LOC_SRCH_LIST(final DataElement sourceElement,
			final BusinessEntity targetEntity) {
	}

	protected <E extends BusinessEntity> E copyEntity_STK_LOC_SRCH_LIST(
			final E original, final Map<String, Object> newIdFields,
			final EntityId<E> newId, final DataElementDefinition childDefinition) {
		// The result of privateCopyEntity is cast to the caller's entity type E without a check at
		// this point.
		return (E) privateCopyEntity(original, newIdFields, newId,
				childDefinition);
	}

	protected void aboutToDeleteElement_STK_LOC_SRCH_LIST(
			final DataElement sourceElement, final EntityId targetId) {
	}

	protected void bindListQuery_STK_LOC_SRCH_LIST(final BindableQuery query,
			final BusinessEntity parentEntity) {
	}

	/**
	 * createList calls this five-argument overload. The final four-argument overload below cannot
	 * be overridden and is not called from createList.
	 */
	protected void createList_STK_LOC_SRCH_LIST(final ItemList<DataElement> itemList,
			final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity,
			final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	protected final void createList_STK_LOC_SRCH_LIST(
			final ItemList<DataElement> itemList,
			final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity,
			final DataElementDefinition elementDef) {
	}

	/**
	 * Empty hook, so this class saves nothing for this search list.
	 */
	protected void saveList_STK_LOC_SRCH_LIST(final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity,
			final DataElementDefinition childElementDef,
			final ItemList<DataElement> theList) {
	}
}
