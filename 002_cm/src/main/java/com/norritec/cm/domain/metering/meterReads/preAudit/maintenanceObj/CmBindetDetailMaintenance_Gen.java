/*
 * Drives a page maintenance whose root is a bill cycle and whose single child list,
 * CM_BINDER_DETAILS, holds CmBinderDetail rows. STRUCTURE names the root fields, the list's row
 * fields and the header key the page is addressed by. Each final framework callback takes untyped
 * arguments, casts them to BillCycle, BillCycle_DTO, CmBinderDetail or their DTO and id types, and
 * forwards them to a typed protected hook that a subclass can override. Most hooks are empty; the
 * copy hooks delegate to privateCopyEntity and privateCopyList. The list callbacks dispatch on the
 * list name and pass any other name to invalidList.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycleCmBinderDetails;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_DTO;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private. Subclasses override the typed protected hooks, because the untyped dispatchers
 * are final.
 */
abstract class CmBindetDetailMaintenance_Gen extends EntityPageMaintenance<BillCycle> {
	
	/**
	 * Field constants for the page: root fields at the top level, row fields of the binder detail
	 * list in list_CM_BINDER_DETAILS, and header fields in HEADER.
	 */
	public static interface STRUCTURE {
	
		public static StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");

		public static StringRowField DESCR       = new StringRowField("DESCR");

		public static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

		/**
		 * Row fields of the binder detail list. The name constant must match the
		 * "CM_BINDER_DETAILS" string that every dispatcher below compares against, or rows reach
		 * invalidList.
		 */
		public static interface list_CM_BINDER_DETAILS {
		
			public static ServiceListConstant name = new ServiceListConstant("CM_BINDER_DETAILS");

			public static StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");

			public static StringRowField BINDER_DESC1 = new StringRowField("BINDER_DESC1");

			public static StringRowField BINDER_DESC10 = new StringRowField("BINDER_DESC10");

			public static StringRowField BINDER_DESC2 = new StringRowField("BINDER_DESC2");

			public static StringRowField BINDER_DESC3 = new StringRowField("BINDER_DESC3");

			public static StringRowField BINDER_DESC4 = new StringRowField("BINDER_DESC4");

			public static StringRowField BINDER_DESC5 = new StringRowField("BINDER_DESC5");

			public static StringRowField BINDER_DESC6 = new StringRowField("BINDER_DESC6");

			public static StringRowField BINDER_DESC7 = new StringRowField("BINDER_DESC7");

			public static StringRowField BINDER_DESC8 = new StringRowField("BINDER_DESC8");

			public static StringRowField BINDER_DESC9 = new StringRowField("BINDER_DESC9");

			/**
			 * Typed to BinderMonthLookup, so this column carries lookup values rather than plain
			 * strings.
			 */
			public static LookupRowField<BinderMonthLookup> BINDER_MTH = new LookupRowField("BINDER_MTH");

			public static StringRowField BINDER_TYPE = new StringRowField("BINDER_TYPE");

			public static StringRowField CATEGORY = new StringRowField("CATEGORY");

			public static StringRowField GRP_CD = new StringRowField("GRP_CD");

			public static StringRowField PRE_AUDIT_ELG = new StringRowField("PRE_AUDIT_ELG");

			public static StringRowField SDO_ID = new StringRowField("SDO_ID");

		}

		/**
		 * The header carries only the bill cycle code.
		 */
		public static interface HEADER {
			public static StringHeaderField BILL_CYC_CD = new StringHeaderField("BILL_CYC_CD");

		}

	}

	/**
	 * No default values are declared for this page.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Root bridges like this one cast the framework's untyped entity, DTO or id to the bill cycle
	 * type and call the typed overload of the same name. An argument of any other type raises
	 * ClassCastException.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		this.afterReadRoot(targetElement, (BillCycle)sourceEntity);
	}
	
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		this.beforeChangeRoot(sourceElement, (BillCycle_DTO)newDTO, (BillCycle)originalEntity);
	}
	
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		this.afterChangeRoot(sourceElement, (BillCycle)targetEntity);
	}
	
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		this.beforeAddRoot(sourceElement, (BillCycle_DTO)newDTO);
	}
	
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		this.afterAddRoot(sourceElement, (BillCycle)newEntity);
	}
	
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		this.aboutToDeleteRoot(sourceElement, (BillCycle)targetEntity);
	}
	
	/**
	 * Narrows the generic id to BillCycle_Id so the typed copyEntityRoot overload is chosen.
	 */
	protected final BillCycle copyEntityRoot(BillCycle original, Map<String, Object> newIdFields, EntityId<? super BillCycle> newId, DataElementDefinition childDefinition) {
		return this.copyEntityRoot(original, newIdFields, (BillCycle_Id)newId, childDefinition);
	}
	
	/**
	 * Typed root hooks for read, change, add and delete. All are no-ops here; a subclass overrides
	 * them to add logic around each step.
	 */
	protected void afterReadRoot(DataElement targetElement, BillCycle sourceBillCycle) {
	};
	
	protected void beforeChangeRoot(DataElement sourceElement, BillCycle_DTO newDTO, BillCycle originalBillCycle) {
	};
	
	protected void afterChangeRoot(DataElement sourceElement, BillCycle targetBillCycle) {
	};
	
	protected void beforeAddRoot(DataElement sourceElement, BillCycle_DTO newDTO) {
	};
	
	protected void afterAddRoot(DataElement sourceElement, BillCycle newBillCycle) {
	};
	
	protected void aboutToDeleteRoot(DataElement sourceElement, BillCycle targetBillCycle) {
	};
	
	/**
	 * The default root copy delegates to privateCopyEntity and casts the result back to BillCycle.
	 */
	protected BillCycle copyEntityRoot(BillCycle originalBillCycle, Map<String, Object> newIdFields, BillCycle_Id newId, DataElementDefinition childDefinition) {
		return (BillCycle)this.privateCopyEntity(originalBillCycle, newIdFields, (EntityId)newId, childDefinition);
	}

	/**
	 * Each list dispatcher compares listName with "CM_BINDER_DETAILS", forwards on a match and
	 * returns at once. Any other name falls through to invalidList, so adding a list means adding
	 * a branch to every dispatcher.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("CM_BINDER_DETAILS".equals(listName)) {
			afterPopulateElement_CM_BINDER_DETAILS(targetElement, sourceEntity);
			return;
		}
		invalidList(listName);
	}
	
	protected final void beforeChangeElement(DataElement element, String listName, com.norritec.base.api.DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("CM_BINDER_DETAILS".equals(listName)) {
			beforeChangeElement_CM_BINDER_DETAILS(element, sourceDto, originalEntity);
			return;
		}
	
		invalidList(listName);
	}
	
	
	protected final void beforeAddElement(DataElement sourceElement, String listName, com.norritec.base.api.DataTransferObject newDto) {
		if ("CM_BINDER_DETAILS".equals(listName)) {
			beforeAddElement_CM_BINDER_DETAILS(sourceElement, newDto);
			return;
		}
	
		invalidList(listName);
	}
	
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("CM_BINDER_DETAILS".equals(listName)) {
			afterChangeElement_CM_BINDER_DETAILS(element, entity);
			return;
		}
		invalidList(listName);
	}
	
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("CM_BINDER_DETAILS".equals(listName)) {
			afterAddElement_CM_BINDER_DETAILS(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}
	
	/**
	 * Deletion passes only the id of the row being removed, not the entity.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("CM_BINDER_DETAILS".equals(listName)) {
			aboutToDeleteElement_CM_BINDER_DETAILS(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("CM_BINDER_DETAILS".equals(listName)) {
			afterPopulateList_CM_BINDER_DETAILS(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}
	
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("CM_BINDER_DETAILS".equals(listName)) {
			bindListQuery_CM_BINDER_DETAILS(query, parentEntity);
			return;
		}
		invalidList(listName);
	}
	
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("CM_BINDER_DETAILS".equals(listName)) {
			copyList_CM_BINDER_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}
	
	/**
	 * Unlike the other dispatchers this one returns a value. The final return null is reached only
	 * on the path where invalidList returns for an unknown list.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("CM_BINDER_DETAILS".equals(listName)) {
			return copyEntity_CM_BINDER_DETAILS(original, newIdFields, newId, childDefinition);
		}
		invalidList(listName);
		return null;
	}
	
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		if ("CM_BINDER_DETAILS".equals(listName)) {
			afterSaveList_CM_BINDER_DETAILS(sourceList, entityList, parentEntity);
			return;
		}
		invalidList(listName);
	}
	
	/**
	 * No list is created or saved through these generic paths: every name, including
	 * CM_BINDER_DETAILS, goes straight to invalidList.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		invalidList(listName);
	}
	
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		invalidList(listName);
	}

	/**
	 * Private bridges like this one narrow SimpleEntityList to BillCycleCmBinderDetails and the
	 * parent to BillCycle, then call the protected typed hook of the same name.
	 */
	private void afterPopulateList_CM_BINDER_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		afterPopulateList_CM_BINDER_DETAILS(targetList, (BillCycleCmBinderDetails)sourceList, (BillCycle)sourceListParent);
	}
	
	/**
	 * Empty by default; a subclass can adjust the filled item list here using the binder detail
	 * list and its bill cycle.
	 */
	protected void afterPopulateList_CM_BINDER_DETAILS(ItemList<DataElement> targetList, BillCycleCmBinderDetails cmBinderDetails, BillCycle sourceBillCycle) {
	}
	
	private void copyList_CM_BINDER_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		copyList_CM_BINDER_DETAILS((BillCycle)originalOwner, (BillCycle)newOwner, parentIdFields, listDef);
	}
	
	/**
	 * The default list copy passes the whole list to privateCopyList; override it to filter or
	 * change rows while copying.
	 */
	protected void copyList_CM_BINDER_DETAILS(BillCycle originalOwner, BillCycle newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	private void afterPopulateElement_CM_BINDER_DETAILS(DataElement targetElement, BusinessEntity sourceEntity) {
		this.afterPopulateElement_CM_BINDER_DETAILS(targetElement, (CmBinderDetail)sourceEntity);
	}
	
	private void beforeChangeElement_CM_BINDER_DETAILS(DataElement sourceElement, com.norritec.base.api.DataTransferObject changedDto, BusinessEntity originalEntity) {
		this.beforeChangeElement_CM_BINDER_DETAILS(sourceElement, (CmBinderDetail_DTO)changedDto, (CmBinderDetail)originalEntity);
	}
	
	private void beforeAddElement_CM_BINDER_DETAILS(DataElement sourceElement, com.norritec.base.api.DataTransferObject newDto) {
		this.beforeAddElement_CM_BINDER_DETAILS(sourceElement, (CmBinderDetail_DTO)newDto);
	}
	
	private void afterChangeElement_CM_BINDER_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
		this.afterChangeElement_CM_BINDER_DETAILS(sourceElement, (CmBinderDetail)targetEntity);
	}
	
	private void afterAddElement_CM_BINDER_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
		this.afterAddElement_CM_BINDER_DETAILS(sourceElement, (CmBinderDetail)targetEntity);
	}
	
	/**
	 * Casts the generic original and id to the binder detail types, then casts the typed result
	 * back to E for the caller.
	 */
	private <E extends BusinessEntity> E copyEntity_CM_BINDER_DETAILS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E)copyEntity_CM_BINDER_DETAILS((CmBinderDetail)original, newIdFields, (CmBinderDetail_Id)newId, childDefinition);
	}

	/**
	 * Typed element hooks for binder detail rows, all empty by default. The before hooks receive
	 * the DTO, with the original entity on a change; the after hooks receive the saved entity.
	 */
	protected void afterPopulateElement_CM_BINDER_DETAILS(DataElement targetDataElement, CmBinderDetail sourceCmBinderDetail) {
	}

	protected void beforeChangeElement_CM_BINDER_DETAILS(DataElement sourceDataElement, CmBinderDetail_DTO changedDTO, CmBinderDetail originalCmBinderDetail) {
	}
	
	protected void beforeAddElement_CM_BINDER_DETAILS(DataElement sourceDataElement, CmBinderDetail_DTO newCmBinderDetailDTO) {
	}
	
	protected void afterChangeElement_CM_BINDER_DETAILS(DataElement sourceDataElement, CmBinderDetail targetCmBinderDetail) {
	}
	
	protected void afterAddElement_CM_BINDER_DETAILS(DataElement sourceDataElement, CmBinderDetail targetCmBinderDetail) {
	}
	
	/**
	 * The default row copy delegates to privateCopyEntity with the new id and id fields, and casts
	 * the result to CmBinderDetail.
	 */
	protected CmBinderDetail copyEntity_CM_BINDER_DETAILS(CmBinderDetail originalCmBinderDetail, Map<String, Object> newIdFields, CmBinderDetail_Id newId, DataElementDefinition childDefinition) {
		return (CmBinderDetail)privateCopyEntity(originalCmBinderDetail, newIdFields, newId, childDefinition);
	}
	
	private void aboutToDeleteElement_CM_BINDER_DETAILS(DataElement sourceElement, EntityId targetId) {
		this.aboutToDeleteElement_CM_BINDER_DETAILS(sourceElement, (CmBinderDetail_Id)targetId);
	}
	
	/**
	 * Empty by default. Only the id is available here, so any check that needs row values has to
	 * load the row.
	 */
	protected void aboutToDeleteElement_CM_BINDER_DETAILS(DataElement sourceElement, CmBinderDetail_Id targetCmBinderDetailId) {
	}
	
	private void bindListQuery_CM_BINDER_DETAILS(BindableQuery query, BusinessEntity parentEntity) {
		this.bindListQuery_CM_BINDER_DETAILS(query, (BillCycle)parentEntity);
	}
	
	/**
	 * Adds no bindings by default; override it to bind query parameters from the parent bill
	 * cycle.
	 */
	protected void bindListQuery_CM_BINDER_DETAILS(BindableQuery query, BillCycle parentBillCycle) {
	}

	private void afterSaveList_CM_BINDER_DETAILS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		afterSaveList_CM_BINDER_DETAILS(sourceList, (BillCycleCmBinderDetails)entityList, (BillCycle)parentEntity);
	}
	
	/**
	 * Runs after the binder detail list is saved and receives both the submitted item list and the
	 * entity list. Empty by default.
	 */
	protected void afterSaveList_CM_BINDER_DETAILS(ItemList<DataElement> sourceList, BillCycleCmBinderDetails cmBinderDetails, BillCycle parentBillCycle) {
	}
}
