package com.norritec.cm.domain.sbm.extractParam;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.cm.api.lookup.ExtrPrmFlgLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Generated base class for the single list SBM_EXT_BAT_PRM_LIST. Each framework hook forwards that
 * list to its own _SBM_EXT_BAT_PRM_LIST method and hands any other list name to invalidList.
 */
abstract class CmRetrieveExtractBatchParameterBusinessService_Gen extends QueryPageMaintenance {

	/**
	 *
	 * Container for defaultable constants
	 *
	 */
	public static interface DEFAULTS {
	}

	/**
	 *
	 * Container for element and list/view definitions for the root entity of the maintenance object
	 *
	 */
	public static interface STRUCTURE {

		/**
		 *
		 * Container for elements, lists, and view definitions for the header view
		 *
		 */
		public static interface HEADER {
		}

		/**
		 *
		 * Elements and definitions for the list 'SBM_EXT_BAT_PRM_LIST'
		 *
		 */
		public static interface list_SBM_EXT_BAT_PRM_LIST {
			/**
			 * This string must equal the literal compared in every dispatcher below. If the two
			 * differ, every hook call falls through to invalidList.
			 */
			public static final ServiceListConstant name = new ServiceListConstant("SBM_EXT_BAT_PRM_LIST");
			public static final StringField BATCH_CD = new StringField("BATCH_CD");
			public static final StringField BATCH_JOB_ID = new StringField("BATCH_JOB_ID");
			public static final BigIntegerField BATCH_NBR = new BigIntegerField("BATCH_NBR");
			public static final StringField EXTRACT_BATCH_TRIG = new StringField("EXTRACT_BATCH_TRIG");
			public static final DateField EXTR_DT = new DateField("EXTR_DT");
			/**
			 * Values stored under this key are ExtrPrmFlgLookup values, not free strings.
			 */
			public static final LookupField<ExtrPrmFlgLookup, ExtrPrmFlgLookup> EXTR_PRM_FLG = new LookupField("EXTR_PRM_FLG");
			public static final StringField EXTR_PRM_ID = new StringField("EXTR_PRM_ID");
			public static final StringField EXT_BATCH_CD = new StringField("EXT_BATCH_CD");
		}

	}

	/**
	 *
	 * Generated method hook
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	@Override
	protected final void afterPopulateElement(final DataElement targetElement, final String listName,
			final BusinessEntity sourceEntity) {
		// This dispatch pattern repeats in each hook. The matching list is forwarded and the
		// method returns at once, so invalidList is reached only for another name.
		if ("SBM_EXT_BAT_PRM_LIST".equals(listName)) {
			afterPopulateElement_SBM_EXT_BAT_PRM_LIST(targetElement, sourceEntity);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 *
	 * Generated method hook
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	@Override
	protected final void beforeChangeElement(final DataElement element, final String listName,
			final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
		// Forwards to beforeChangeElement_SBM_EXT_BAT_PRM_LIST, which is empty unless a subclass
		// overrides it.
		if ("SBM_EXT_BAT_PRM_LIST".equals(listName)) {
			beforeChangeElement_SBM_EXT_BAT_PRM_LIST(element, sourceDto, originalEntity);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 *
	 * Generated method hook
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	@Override
	protected final void beforeAddElement(final DataElement sourceElement, final String listName,
			final DataTransferObject newDto) {
		if ("SBM_EXT_BAT_PRM_LIST".equals(listName)) {
			beforeAddElement_SBM_EXT_BAT_PRM_LIST(sourceElement, newDto);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 *
	 * Generated method hook
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	@Override
	protected final void afterChangeElement(final DataElement element, final String listName,
			final BusinessEntity entity) {
		if ("SBM_EXT_BAT_PRM_LIST".equals(listName)) {
			afterChangeElement_SBM_EXT_BAT_PRM_LIST(element, entity);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 *
	 * Generated method hook
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	@Override
	protected final void afterAddElement(final DataElement sourceElement, final String listName,
			final BusinessEntity targetEntity) {
		if ("SBM_EXT_BAT_PRM_LIST".equals(listName)) {
			afterAddElement_SBM_EXT_BAT_PRM_LIST(sourceElement, targetEntity);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 *
	 * Generated method hook
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	@Override
	protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName,
			final EntityId targetId) {
		if ("SBM_EXT_BAT_PRM_LIST".equals(listName)) {
			aboutToDeleteElement_SBM_EXT_BAT_PRM_LIST(sourceElement, targetId);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 *
	 * Generated method hook
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	@Override
	protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList,
			final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
		// The default per-list hook is empty, so the populated list is left as the framework built
		// it.
		if ("SBM_EXT_BAT_PRM_LIST".equals(listName)) {
			afterPopulateList_SBM_EXT_BAT_PRM_LIST(targetList, sourceList, sourceListParent);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 *
	 * Generated method hook
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	@Override
	protected final void bindListQuery(final String listName, final BindableQuery query,
			final BusinessEntity parentEntity) {
		// The default per-list hook binds nothing extra. Any query parameters must be added in an
		// override of bindListQuery_SBM_EXT_BAT_PRM_LIST.
		if ("SBM_EXT_BAT_PRM_LIST".equals(listName)) {
			bindListQuery_SBM_EXT_BAT_PRM_LIST(query, parentEntity);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 *
	 * Generated method hook
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	@Override
	protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName) {
		if ("SBM_EXT_BAT_PRM_LIST".equals(listName)) {
			copyList_SBM_EXT_BAT_PRM_LIST(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 *
	 * Generated method hook
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields,
			final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName) {
		// This hook returns a value, so it has no separate return after forwarding. The null below
		// is reached only when invalidList returns normally.
		if ("SBM_EXT_BAT_PRM_LIST".equals(listName)) {
			return copyEntity_SBM_EXT_BAT_PRM_LIST(original, newIdFields, newId, childDefinition);
		}
		this.invalidList(listName);
		return null;
	}

	/**
	 *
	 * Generated method hook
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	@Override
	protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList,
			final SimpleEntityList entityList, final BusinessEntity parentEntity) {
		// This hook does no name check. Every call, including one for SBM_EXT_BAT_PRM_LIST, goes
		// straight to invalidList.
		this.invalidList(listName);
	}

	/**
	 *
	 * Generated method hook
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	@Override
	protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef,
			final ListLastInfo lastInfo) {
		// The name is taken from the item list itself because this hook gets no separate list name
		// argument.
		String listName = itemList.getName();
		if ("SBM_EXT_BAT_PRM_LIST".equals(listName)) {
			// Only the five-argument overload is called here. The deprecated four-argument form is
			// final and empty.
			createList_SBM_EXT_BAT_PRM_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 *
	 * Generated method hook
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	@Override
	protected final void saveList(final String listName, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
			final ItemList<DataElement> theList) {
		if ("SBM_EXT_BAT_PRM_LIST".equals(listName)) {
			// The default per-list save hook is empty. Any persistence for this list must be added
			// in an override.
			saveList_SBM_EXT_BAT_PRM_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 *
	 * Hook method for customers.
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	protected void afterPopulateList_SBM_EXT_BAT_PRM_LIST(final ItemList<DataElement> targetList,
			final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
	}

	/**
	 *
	 * Hook method for customers.
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	protected void copyList_SBM_EXT_BAT_PRM_LIST(final BusinessEntity originalOwner, final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields, final ListDefinition listDef) {
		// The default copy delegates to privateCopyList. Override this method to change how list
		// rows are copied to the new owner.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 *
	 * Hook method for customers.
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	protected void afterPopulateElement_SBM_EXT_BAT_PRM_LIST(final DataElement targetElement,
			final BusinessEntity sourceEntity) {
	}

	/**
	 *
	 * Hook method for customers.
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	protected void beforeChangeElement_SBM_EXT_BAT_PRM_LIST(final DataElement sourceElement,
			final DataTransferObject changedDto, final BusinessEntity originalEntity) {
	}

	/**
	 *
	 * Hook method for customers.
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	protected void beforeAddElement_SBM_EXT_BAT_PRM_LIST(final DataElement sourceElement, final DataTransferObject newDto) {
	}

	/**
	 *
	 * Hook method for customers.
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	protected void afterChangeElement_SBM_EXT_BAT_PRM_LIST(final DataElement sourceElement,
			final BusinessEntity targetEntity) {
	}

	/**
	 *
	 * Hook method for customers.
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	protected void afterAddElement_SBM_EXT_BAT_PRM_LIST(final DataElement sourceElement,
			final BusinessEntity targetEntity) {
	}

	/**
	 *
	 * Hook method for customers.
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	protected <E extends BusinessEntity> E copyEntity_SBM_EXT_BAT_PRM_LIST(final E original,
			final Map<String, Object> newIdFields, final EntityId<E> newId,
			final DataElementDefinition childDefinition) {
		// Unchecked cast of the framework's copy back to the caller's entity type E.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 *
	 * Hook method for customers.
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	protected void aboutToDeleteElement_SBM_EXT_BAT_PRM_LIST(final DataElement sourceElement,
			final EntityId targetId) {
	}

	/**
	 *
	 * Hook method for customers.
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	protected void bindListQuery_SBM_EXT_BAT_PRM_LIST(final BindableQuery query, final BusinessEntity parentEntity) {
	}

	/**
	 *
	 * Hook method for customers.
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	protected void createList_SBM_EXT_BAT_PRM_LIST(final ItemList<DataElement> itemList,
			final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
			final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
	}

	/**
	 *
	 * Method is deprecated with new signature.
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	@Deprecated
	protected final void createList_SBM_EXT_BAT_PRM_LIST(final ItemList<DataElement> itemList,
			final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
			final DataElementDefinition elementDef) {
	}

	/**
	 *
	 * Hook method for customers.
	 *   ~~~  Generated for list: SBM_EXT_BAT_PRM_LIST  ~~~
	 *
	 */
	protected void saveList_SBM_EXT_BAT_PRM_LIST(final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
			final ItemList<DataElement> theList) {
	}
}
