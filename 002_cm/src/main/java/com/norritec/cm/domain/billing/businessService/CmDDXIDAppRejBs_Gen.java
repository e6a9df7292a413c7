/*
 * Routes each list callback from QueryPageMaintenance to a per-list hook for one of two lists,
 * IND_ACCT and IND_BINDER, and declares field constants for the service's top-level fields and for
 * the rows of those lists. Each final override compares the incoming list name with the two
 * literal names and calls the matching _IND_ACCT or _IND_BINDER method. Any other name, including
 * null, goes to invalidList. Except for the copy hooks, the per-list hooks are empty. The copy
 * hooks delegate to privateCopyList and privateCopyEntity, so a subclass changes behaviour by
 * overriding the hooks it needs.
 */
package com.norritec.cm.domain.billing.businessService;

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
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.cm.api.lookup.DueDateExtentionFlagLookup;
import com.norritec.cm.api.lookup.DueDateExtentionStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Being abstract and package-private, this class is used only through a subclass in the same
 * package. That subclass may override the non-final per-list hooks but not the dispatching
 * methods, which are final.
 */
abstract class CmDDXIDAppRejBs_Gen extends
		QueryPageMaintenance {

	/**
	 * Declares no constants, so no field of this service gets a default value from here.
	 */
	public interface DEFAULTS{
	}

	/**
	 * Each constant is built from its field's name string. Each nested list_ interface groups one
	 * list's row fields together with a ServiceListConstant naming that list.
	 */
	public interface STRUCTURE{
		BigIntegerField CNT = new BigIntegerField("CNT");
		/**
		 * DDEX_TYPE_FLG is declared separately here, in HEADER and in each list. All four are
		 * distinct constants built from the same name string.
		 */
		LookupField<DueDateExtentionFlagLookup> DDEX_TYPE_FLG = new LookupField("DDEX_TYPE_FLG");
		StringField FINALSTR = new StringField("FINALSTR");
		StringField REJECT_REASON = new StringField("REJECT_REASON");
		/**
		 * Holds the header-field form of DDEX_TYPE_FLG, typed as LookupHeaderField rather than
		 * LookupField.
		 */
		interface HEADER{
			LookupHeaderField<DueDateExtentionFlagLookup> DDEX_TYPE_FLG = new LookupHeaderField("DDEX_TYPE_FLG");
		}
		/**
		 * Rows of this list carry ACCT_ID and BILL_ID, where IND_BINDER rows carry BINDER_ID
		 * instead. The other six fields match between the two lists.
		 */
		interface list_IND_ACCT{
			/**
			 * This string must stay equal to the "IND_ACCT" literal tested in every dispatcher
			 * below. If it is renamed alone, that list falls through to invalidList.
			 */
			ServiceListConstant name = new ServiceListConstant("IND_ACCT");
			StringField ACCT_ID = new StringField("ACCT_ID");
			StringField BILL_ID = new StringField("BILL_ID");
			DateField CURRENT_DUE_DT = new DateField("CURRENT_DUE_DT");
			StringField DDEX_ID = new StringField("DDEX_ID");
			LookupField<DueDateExtentionStatusLookup> DDEX_STATUS_FLG = new LookupField("DDEX_STATUS_FLG");
			LookupField<DueDateExtentionFlagLookup> DDEX_TYPE_FLG = new LookupField("DDEX_TYPE_FLG");
			DateField NEW_DUE_DT = new DateField("NEW_DUE_DT");
			StringField REJECT_REASON = new StringField("REJECT_REASON");
		}
		/**
		 * Same shape as list_IND_ACCT, except that a single BINDER_ID replaces ACCT_ID and
		 * BILL_ID.
		 */
		interface list_IND_BINDER{
			/**
			 * Must match the "IND_BINDER" literal used by the dispatchers, for the same reason as
			 * IND_ACCT.
			 */
			ServiceListConstant name = new ServiceListConstant("IND_BINDER");
			StringField BINDER_ID = new StringField("BINDER_ID");
			DateField CURRENT_DUE_DT = new DateField("CURRENT_DUE_DT");
			StringField DDEX_ID = new StringField("DDEX_ID");
			LookupField<DueDateExtentionStatusLookup> DDEX_STATUS_FLG = new LookupField("DDEX_STATUS_FLG");
			LookupField<DueDateExtentionFlagLookup> DDEX_TYPE_FLG = new LookupField("DDEX_TYPE_FLG");
			DateField NEW_DUE_DT = new DateField("NEW_DUE_DT");
			StringField REJECT_REASON = new StringField("REJECT_REASON");
		}
	}

	/**
	 * Each cast in these dispatchers is to the parameter's own declared type, so arguments reach
	 * the hook unchanged. The return after each branch keeps a handled list from also reaching
	 * invalidList.
	 */
	@Override
	protected final void afterPopulateElement(
		DataElement targetElement,
		String listName,
		BusinessEntity sourceEntity) {
		// Calling equals on the literal rather than on listName means a null name does not throw
		// here. It fails both tests and ends at invalidList.
		if("IND_ACCT".equals(listName)) {
			this.afterPopulateElement_IND_ACCT((DataElement)targetElement, (BusinessEntity)sourceEntity);
			return;
		} 
		if("IND_BINDER".equals(listName)) {
			this.afterPopulateElement_IND_BINDER((DataElement)targetElement, (BusinessEntity)sourceEntity);
			return;
		} 
		// Reached only when listName is neither "IND_ACCT" nor "IND_BINDER".
		this.invalidList(listName);
	}

	/**
	 * The hooks receive element and sourceDto under the names sourceElement and changedDto. Their
	 * order is kept and listName is dropped.
	 */
	@Override
	protected final void beforeChangeElement(
		DataElement element,
		String listName,
		DataTransferObject sourceDto,
		BusinessEntity originalEntity) {
		if("IND_ACCT".equals(listName)) {
			this.beforeChangeElement_IND_ACCT((DataElement)element, (DataTransferObject)sourceDto, (BusinessEntity)originalEntity);
			return;
		} 
		if("IND_BINDER".equals(listName)) {
			this.beforeChangeElement_IND_BINDER((DataElement)element, (DataTransferObject)sourceDto, (BusinessEntity)originalEntity);
			return;
		} 
		this.invalidList(listName);
	}

	/**
	 * Runs the per-list hook before a new element is added, passing the incoming DTO.
	 */
	@Override
	protected final void beforeAddElement(
		DataElement sourceElement,
		String listName,
		DataTransferObject newDto) {
		if("IND_ACCT".equals(listName)) {
			this.beforeAddElement_IND_ACCT((DataElement)sourceElement, (DataTransferObject)newDto);
			return;
		} 
		if("IND_BINDER".equals(listName)) {
			this.beforeAddElement_IND_BINDER((DataElement)sourceElement, (DataTransferObject)newDto);
			return;
		} 
		this.invalidList(listName);
	}

	@Override
	protected final void afterChangeElement(
		DataElement element,
		String listName,
		BusinessEntity entity) {
		if("IND_ACCT".equals(listName)) {
			this.afterChangeElement_IND_ACCT((DataElement)element, (BusinessEntity)entity);
			return;
		} 
		if("IND_BINDER".equals(listName)) {
			this.afterChangeElement_IND_BINDER((DataElement)element, (BusinessEntity)entity);
			return;
		} 
		this.invalidList(listName);
	}

	@Override
	protected final void afterAddElement(
		DataElement sourceElement,
		String listName,
		BusinessEntity targetEntity) {
		if("IND_ACCT".equals(listName)) {
			this.afterAddElement_IND_ACCT((DataElement)sourceElement, (BusinessEntity)targetEntity);
			return;
		} 
		if("IND_BINDER".equals(listName)) {
			this.afterAddElement_IND_BINDER((DataElement)sourceElement, (BusinessEntity)targetEntity);
			return;
		} 
		this.invalidList(listName);
	}

	/**
	 * Passes only the target EntityId, not an entity, to the per-list delete hook.
	 */
	@Override
	protected final void aboutToDeleteElement(
		DataElement sourceElement,
		String listName,
		EntityId targetId) {
		if("IND_ACCT".equals(listName)) {
			this.aboutToDeleteElement_IND_ACCT((DataElement)sourceElement, (EntityId)targetId);
			return;
		} 
		if("IND_BINDER".equals(listName)) {
			this.aboutToDeleteElement_IND_BINDER((DataElement)sourceElement, (EntityId)targetId);
			return;
		} 
		this.invalidList(listName);
	}

	/**
	 * Passes the built item list, the source entities and their parent to the per-list hook once
	 * population is done.
	 */
	@Override
	protected final void afterPopulateList(
		String listName,
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		if("IND_ACCT".equals(listName)) {
			this.afterPopulateList_IND_ACCT((ItemList<DataElement>)targetList, (SimpleEntityList)sourceList, (BusinessEntity)sourceListParent);
			return;
		} 
		if("IND_BINDER".equals(listName)) {
			this.afterPopulateList_IND_BINDER((ItemList<DataElement>)targetList, (SimpleEntityList)sourceList, (BusinessEntity)sourceListParent);
			return;
		} 
		this.invalidList(listName);
	}

	/**
	 * Lets a per-list hook bind values into the list's query using the parent entity. Both default
	 * hooks bind nothing.
	 */
	@Override
	protected final void bindListQuery(
		String listName,
		BindableQuery query,
		BusinessEntity parentEntity) {
		if("IND_ACCT".equals(listName)) {
			this.bindListQuery_IND_ACCT((BindableQuery)query, (BusinessEntity)parentEntity);
			return;
		} 
		if("IND_BINDER".equals(listName)) {
			this.bindListQuery_IND_BINDER((BindableQuery)query, (BusinessEntity)parentEntity);
			return;
		} 
		this.invalidList(listName);
	}

	@Override
	protected final void copyList(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef,
		String listName) {
		if("IND_ACCT".equals(listName)) {
			this.copyList_IND_ACCT((BusinessEntity)originalOwner, (BusinessEntity)newOwner, (Map<String, Object>)parentIdFields, (ListDefinition)listDef);
			return;
		} 
		if("IND_BINDER".equals(listName)) {
			this.copyList_IND_BINDER((BusinessEntity)originalOwner, (BusinessEntity)newOwner, (Map<String, Object>)parentIdFields, (ListDefinition)listDef);
			return;
		} 
		this.invalidList(listName);
	}

	/**
	 * Unlike the other dispatchers, this one returns the hook's result. If invalidList returns
	 * instead of throwing, an unknown list name yields null to the caller.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(
		E original,
		Map<String, Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition,
		String listName) {
		if("IND_ACCT".equals(listName)) {
			return this.copyEntity_IND_ACCT((E)original, (Map<String, Object>)newIdFields, (EntityId<E>)newId, (DataElementDefinition)childDefinition);
		} 
		if("IND_BINDER".equals(listName)) {
			return this.copyEntity_IND_BINDER((E)original, (Map<String, Object>)newIdFields, (EntityId<E>)newId, (DataElementDefinition)childDefinition);
		} 
		this.invalidList(listName);
		return null;
	}

	/**
	 * Has no per-list branch, so every call, IND_ACCT and IND_BINDER included, goes straight to
	 * invalidList.
	 */
	@Override
	protected final void afterSaveList(
		String listName,
		ItemList<DataElement> sourceList,
		SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		this.invalidList(listName);
	}

	/**
	 * Takes the list name from itemList.getName() rather than from a parameter. The list being
	 * created therefore decides which hook runs.
	 */
	@Override
	protected final void createList(
		ItemList<DataElement> itemList,
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef,
		ListLastInfo lastInfo) {
		String listName = itemList.getName();
		if("IND_ACCT".equals(listName)) {
			this.createList_IND_ACCT((ItemList<DataElement>)itemList, (DataElement)sourceParentElement, (BusinessEntity)sourceParentEntity, (DataElementDefinition)elementDef, (ListLastInfo)lastInfo);
			return;
		} 
		if("IND_BINDER".equals(listName)) {
			this.createList_IND_BINDER((ItemList<DataElement>)itemList, (DataElement)sourceParentElement, (BusinessEntity)sourceParentEntity, (DataElementDefinition)elementDef, (ListLastInfo)lastInfo);
			return;
		} 
		this.invalidList(listName);
	}

	/**
	 * Routes saving of a list to its hook together with the parent element, the parent entity and
	 * the child definition.
	 */
	@Override
	protected final void saveList(
		String listName,
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition childElementDef,
		ItemList<DataElement> theList) {
		if("IND_ACCT".equals(listName)) {
			this.saveList_IND_ACCT((DataElement)sourceParentElement, (BusinessEntity)sourceParentEntity, (DataElementDefinition)childElementDef, (ItemList<DataElement>)theList);
			return;
		} 
		if("IND_BINDER".equals(listName)) {
			this.saveList_IND_BINDER((DataElement)sourceParentElement, (BusinessEntity)sourceParentEntity, (DataElementDefinition)childElementDef, (ItemList<DataElement>)theList);
			return;
		} 
		this.invalidList(listName);
	}

	/**
	 * Empty by default, so the populated list is left exactly as the framework built it unless a
	 * subclass overrides this.
	 */
	protected void afterPopulateList_IND_ACCT(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
	}

	/**
	 * By default, copying uses privateCopyList with unchanged arguments. An override that skips
	 * that call copies nothing for this list.
	 */
	protected void copyList_IND_ACCT(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Empty by default, like the other IND_ACCT element hooks that follow. Each is a point where a
	 * subclass adds per-element work.
	 */
	protected void afterPopulateElement_IND_ACCT(
		DataElement targetElement,
		BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_IND_ACCT(
		DataElement sourceElement,
		DataTransferObject changedDto,
		BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_IND_ACCT(
		DataElement sourceElement,
		DataTransferObject newDto) {
	}

	protected void afterChangeElement_IND_ACCT(
		DataElement sourceElement,
		BusinessEntity targetEntity) {
	}

	protected void afterAddElement_IND_ACCT(
		DataElement sourceElement,
		BusinessEntity targetEntity) {
	}

	/**
	 * Returns privateCopyEntity's result cast back to E. The cast is unchecked, so the returned
	 * entity's type is not verified here.
	 */
	protected <E extends BusinessEntity> E copyEntity_IND_ACCT(
		E original,
		Map<String, Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		return (E)this.privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_IND_ACCT(
		DataElement sourceElement,
		EntityId targetId) {
	}

	protected void bindListQuery_IND_ACCT(
		BindableQuery query,
		BusinessEntity parentEntity) {
	}

	/**
	 * This five-argument form is the one createList calls, with lastInfo passed through.
	 */
	protected void createList_IND_ACCT(
		ItemList<DataElement> itemList,
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef,
		ListLastInfo lastInfo) {
	}

	/**
	 * Final and empty, so a subclass cannot put logic here. createList calls only the
	 * five-argument form.
	 */
	@Deprecated
	protected final void createList_IND_ACCT(
		ItemList<DataElement> itemList,
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef) {
	}

	/**
	 * Empty by default, so saveList does nothing for IND_ACCT unless a subclass overrides this.
	 */
	protected void saveList_IND_ACCT(
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition childElementDef,
		ItemList<DataElement> theList) {
	}

	/**
	 * The IND_BINDER hooks from here down mirror the IND_ACCT set one for one. Most are empty, and
	 * the copy hooks delegate to the same private copy methods.
	 */
	protected void afterPopulateList_IND_BINDER(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
	}

	/**
	 * Delegates to privateCopyList exactly as copyList_IND_ACCT does. Overriding without calling
	 * it leaves this list uncopied.
	 */
	protected void copyList_IND_BINDER(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_IND_BINDER(
		DataElement targetElement,
		BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_IND_BINDER(
		DataElement sourceElement,
		DataTransferObject changedDto,
		BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_IND_BINDER(
		DataElement sourceElement,
		DataTransferObject newDto) {
	}

	protected void afterChangeElement_IND_BINDER(
		DataElement sourceElement,
		BusinessEntity targetEntity) {
	}

	protected void afterAddElement_IND_BINDER(
		DataElement sourceElement,
		BusinessEntity targetEntity) {
	}

	/**
	 * Same unchecked cast of privateCopyEntity's result to E as in the IND_ACCT version.
	 */
	protected <E extends BusinessEntity> E copyEntity_IND_BINDER(
		E original,
		Map<String, Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		return (E)this.privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_IND_BINDER(
		DataElement sourceElement,
		EntityId targetId) {
	}

	protected void bindListQuery_IND_BINDER(
		BindableQuery query,
		BusinessEntity parentEntity) {
	}

	/**
	 * Called by createList for IND_BINDER, receiving the ListLastInfo that the four-argument
	 * overload lacks.
	 */
	protected void createList_IND_BINDER(
		ItemList<DataElement> itemList,
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef,
		ListLastInfo lastInfo) {
	}

	/**
	 * Final and empty like its IND_ACCT counterpart, and not called by createList here.
	 */
	@Deprecated
	protected final void createList_IND_BINDER(
		ItemList<DataElement> itemList,
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef) {
	}

	/**
	 * Empty by default, so saving IND_BINDER does nothing until a subclass overrides this hook.
	 */
	protected void saveList_IND_BINDER(
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition childElementDef,
		ItemList<DataElement> theList) {
	}
}
