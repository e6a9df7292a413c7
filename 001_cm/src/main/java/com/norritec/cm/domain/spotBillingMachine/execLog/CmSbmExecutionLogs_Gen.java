package com.norritec.cm.domain.spotBillingMachine.execLog;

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
import com.norritec.base.support.service.constants.layout001.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.SbmExecLogModeFlagLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Typed base for maintaining CmSbmExecLog with three child lists. The final framework callbacks
 * cast their generic arguments to CmSbmExecLog, its DTO and id, or to the child entity, DTO and id
 * types. They then forward to protected hooks for a subclass to override. Those hooks do nothing,
 * except the copy hooks, which delegate to privateCopyEntity and privateCopyList.
 */
abstract class CmSbmExecutionLogs_Gen extends EntityPageMaintenance<CmSbmExecLog> {
	/**
	 * No default values are declared for this maintenance.
	 */
	public interface DEFAULTS {
	}
	
	/**
	 * Field name constants used to read and write rows. Each string must match the field name the
	 * framework uses. Renaming a constant is harmless, but changing its string breaks the lookup.
	 */
	public interface STRUCTURE {

		/** Batch Code */
		@SuppressWarnings("hiding")
		public static final StringRowField BATCH_CD = new StringRowField("BATCH_CD");
		
		/** Batch Number */
		@SuppressWarnings("hiding")
		public static final BigIntegerRowField BATCH_NBR = new BigIntegerRowField("BATCH_NBR");
		
		/**
		 * SBM_LOG_ID is declared here, in HEADER and in every list interface. The hiding
		 * suppression covers these nested redeclarations of the same name.
		 */
		@SuppressWarnings("hiding")
		public static final StringRowField SBM_LOG_ID = new StringRowField("SBM_LOG_ID");
		
		/** Header Fields */
		public interface HEADER {
			/**
			 * Header counterpart of the row field of the same name, typed as a StringHeaderField
			 * rather than a StringRowField.
			 */
			@SuppressWarnings("hiding")
			public static final StringHeaderField SBM_LOG_ID = new StringHeaderField("SBM_LOG_ID");
		}
	
		/**
		 * This name string must equal the literal "CM_SBM_DWN_LOGS" tested in every dispatch
		 * method. If the two drift apart, callbacks for this list fall through to invalidList.
		 */
		public interface list_CM_SBM_DWN_LOGS {

			/** List Name */
			@SuppressWarnings("hiding")
			public static final ServiceListConstant name = new ServiceListConstant("CM_SBM_DWN_LOGS");	

			public static final StringRowField ABS_FILE_PATH = new StringRowField("ABS_FILE_PATH");

			public static final StringRowField SBM_LOG_ID = new StringRowField("SBM_LOG_ID");

		}

		/**
		 * This name string must equal the "CM_SBM_UPLOAD_LOGS" literal used by the dispatch
		 * methods. Otherwise callbacks for this list reach invalidList.
		 */
		public interface list_CM_SBM_UPLOAD_LOGS {

			/** List Name */
			@SuppressWarnings("hiding")
			public static final ServiceListConstant name = new ServiceListConstant("CM_SBM_UPLOAD_LOGS");	

			public static final StringRowField ABS_FILE_PATH = new StringRowField("ABS_FILE_PATH");

			public static final StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");

			public static final StringRowField MACHINE_ID = new StringRowField("MACHINE_ID");

			public static final StringRowField SBM_LOG_ID = new StringRowField("SBM_LOG_ID");

			public static final StringRowField SDO = new StringRowField("SDO");

		}

		/**
		 * This name string must equal the "CM_SBM_VALIDATION_VARIANCE_LOGS" literal used by the
		 * dispatch methods. Otherwise callbacks for this list reach invalidList.
		 */
		public interface list_CM_SBM_VALIDATION_VARIANCE_LOGS {

			/** List Name */
			@SuppressWarnings("hiding")
			public static final ServiceListConstant name = new ServiceListConstant("CM_SBM_VALIDATION_VARIANCE_LOGS");	

			public static final StringRowField ERR_FLD_NAME = new StringRowField("ERR_FLD_NAME");

			/**
			 * LookupRowField is constructed raw, so assigning it to the parameterised type is
			 * unchecked. The suppression silences only that warning.
			 */
			@SuppressWarnings("unchecked")
			public static final LookupRowField<SbmExecLogModeFlagLookup, SbmExecLogModeFlagLookup> LOG_MODE_FLG = new LookupRowField("LOG_MODE_FLG");

			public static final BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");

			public static final StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");

			public static final StringRowField SBM_LOG_ID = new StringRowField("SBM_LOG_ID");

			public static final BigIntegerRowField SEQ_NO = new BigIntegerRowField("SEQ_NO");

		}
	}
	
	/**
	 * Base constructor
	 */
	CmSbmExecutionLogs_Gen() {		
		super();
	} 

	// Model callback methods.
	/**
	 * Customer extension method.  Fired after the entity has been read. <br>
	 * Use the targetElement input parameter to populate information.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		// The cast assumes the framework passes only CmSbmExecLog here. Any other type fails with
		// ClassCastException before the typed hook runs. The other root callbacks below rely on
		// the same assumption.
		afterReadRoot(targetElement, (CmSbmExecLog)sourceEntity);
	}
	/**
	 * Customer extension method.  Fired before the entity is changed. <br> 
	 * Use the originalCmSbmExecLog input parameter to evaluate what the entity looks like before any change.
	 */
	@Override
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		// Both the DTO and the original entity are narrowed. A DTO of another type fails the cast
		// before beforeChangeRoot sees either value.
		beforeChangeRoot(sourceElement, (CmSbmExecLog_DTO)newDTO, (CmSbmExecLog)originalEntity);
	}
	/**
	 * Customer extension method.  Fired after the entity has been changed. <br> 
	 * Use the targetCmSbmExecLog input parameter to evaluate what the entity looks like after the change.
	 */
	@Override
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmSbmExecLog)targetEntity);
	}
	/**
	 * Customer extension method.  Fired before the entity is added. <br> 
	 * Use the newDTO input parameter to validate the entity about to be committed.
	 */
	@Override
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmSbmExecLog_DTO)newDTO);
	}
	/**
	 * Customer extension method.  Fired after the entity is added. <br> 
	 * Use the newCmSbmExecLog input parameter to evaluate the entity just after it has been inserted into the database.
	 */
	@Override
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmSbmExecLog)newEntity);
	}
	/**
	 * Customer extension method.  Fired before the entity may be deleted. <br> 
	 * Use the targetCmSbmExecLog input parameter to evaluate the entity before it gets deleted from the database.
	 */
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmSbmExecLog)targetEntity);
	}
	/**
	 * Customer override method.  Used to instantiate new entities.
	 */
	@Override
	protected final CmSbmExecLog copyEntityRoot(CmSbmExecLog original, Map<String, Object> newIdFields, EntityId<? super CmSbmExecLog> newId, DataElementDefinition childDefinition) {
		// The id is narrowed to CmSbmExecLog_Id so an override receives the typed key and not the
		// generic EntityId.
		return copyEntityRoot(original, newIdFields, (CmSbmExecLog_Id)newId, childDefinition);
	}

	// Model inner methods or methods that need to be overridden.
	/**Customer extension method.  Fired after the entity has been read. <br>
	 * Use the targetElement input parameter to populate information.
	 */
	protected void afterReadRoot(final DataElement targetElement, final CmSbmExecLog sourceCmSbmExecLog) {
	}
	/**
	 * Customer extension method.  Fired before the entity is changed. <br> 
	 * Use the originalCmSbmExecLog input parameter to evaluate what the entity looks like before any change.
	 */
	protected void beforeChangeRoot(final DataElement sourceElement, final CmSbmExecLog_DTO newDTO, final CmSbmExecLog originalCmSbmExecLog) {
	}
	/**
	 * Customer extension method.  Fired after the entity has been changed. <br> 
	 * Use the targetCmSbmExecLog input parameter to evaluate what the entity looks like after the change.
	 */
	protected void afterChangeRoot(final DataElement sourceElement, final CmSbmExecLog targetCmSbmExecLog) {
	}
	/**
	 * Customer extension method.  Fired before the entity is added. <br> 
	 * Use the newDTO input parameter to validate the entity about to be committed.
	 */
	protected void beforeAddRoot(final DataElement sourceElement, final CmSbmExecLog_DTO newDTO) {
	}
	/**
	 * Customer extension method.  Fired after the entity is added. <br> 
	 * Use the newCmSbmExecLog input parameter to evaluate the entity just after it has been inserted into the database.
	 */
	protected void afterAddRoot(final DataElement sourceElement, final CmSbmExecLog newCmSbmExecLog) {
	}
	/**
	 * Customer extension method.  Fired before the entity may be deleted. <br>  
	 * Use the targetCmSbmExecLog input parameter to evaluate the entity before it gets deleted from the database.
	 */
	protected void aboutToDeleteRoot(final DataElement sourceElement, final CmSbmExecLog targetCmSbmExecLog) {
	}
	/**
	 * Customer override method.  Used to instantiate new entities.
	 */
	protected CmSbmExecLog copyEntityRoot(final CmSbmExecLog originalCmSbmExecLog,
		final Map<String, Object> newIdFields, final CmSbmExecLog_Id newId, final DataElementDefinition childDefinition) {
		// Default copy. An override that does not call privateCopyEntity must itself produce the
		// new entity from newIdFields and newId.
		return (CmSbmExecLog) privateCopyEntity(originalCmSbmExecLog, newIdFields, newId, childDefinition);
	}
	// Private implementation methods
	/**
	 * Generated method
	 */	
	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		// The literal is on the left, so a null listName matches no branch and reaches invalidList
		// instead of throwing a NullPointerException here. The same holds for every dispatch
		// method below.
		if ("CM_SBM_DWN_LOGS".equals(listName)) {
			afterPopulateElement_CM_SBM_DWN_LOGS(targetElement, sourceEntity);
			return;
		}	
		if ("CM_SBM_UPLOAD_LOGS".equals(listName)) {
			afterPopulateElement_CM_SBM_UPLOAD_LOGS(targetElement, sourceEntity);
			return;
		}	
		if ("CM_SBM_VALIDATION_VARIANCE_LOGS".equals(listName)) {
			afterPopulateElement_CM_SBM_VALIDATION_VARIANCE_LOGS(targetElement, sourceEntity);
			return;
		}	
		// Reached for any name other than the three lists. Each branch above returns, so at most
		// one typed hook runs per call.
		invalidList(listName);
	}
	/**
	 * Generated method
	 */	
	@Override
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("CM_SBM_DWN_LOGS".equals(listName)) {
			beforeChangeElement_CM_SBM_DWN_LOGS(element, sourceDto, originalEntity);
			return;
		}	
		if ("CM_SBM_UPLOAD_LOGS".equals(listName)) {
			beforeChangeElement_CM_SBM_UPLOAD_LOGS(element, sourceDto, originalEntity);
			return;
		}	
		if ("CM_SBM_VALIDATION_VARIANCE_LOGS".equals(listName)) {
			beforeChangeElement_CM_SBM_VALIDATION_VARIANCE_LOGS(element, sourceDto, originalEntity);
			return;
		}	
		invalidList(listName);
	}
	/**
	 * Generated method
	 */	
	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("CM_SBM_DWN_LOGS".equals(listName)) {
			beforeAddElement_CM_SBM_DWN_LOGS(sourceElement, newDto);
			return;
		}	
		if ("CM_SBM_UPLOAD_LOGS".equals(listName)) {
			beforeAddElement_CM_SBM_UPLOAD_LOGS(sourceElement, newDto);
			return;
		}	
		if ("CM_SBM_VALIDATION_VARIANCE_LOGS".equals(listName)) {
			beforeAddElement_CM_SBM_VALIDATION_VARIANCE_LOGS(sourceElement, newDto);
			return;
		}	
		invalidList(listName);
	}
	/**
	 * Generated method
	 */	
	@Override
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("CM_SBM_DWN_LOGS".equals(listName)) {
			afterChangeElement_CM_SBM_DWN_LOGS(element, entity);
			return;
		}	
		if ("CM_SBM_UPLOAD_LOGS".equals(listName)) {
			afterChangeElement_CM_SBM_UPLOAD_LOGS(element, entity);
			return;
		}	
		if ("CM_SBM_VALIDATION_VARIANCE_LOGS".equals(listName)) {
			afterChangeElement_CM_SBM_VALIDATION_VARIANCE_LOGS(element, entity);
			return;
		}	
		invalidList(listName);
	}
	/**
	 * Generated method
	 */	
	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("CM_SBM_DWN_LOGS".equals(listName)) {
			afterAddElement_CM_SBM_DWN_LOGS(sourceElement, targetEntity);
			return;
		}	
		if ("CM_SBM_UPLOAD_LOGS".equals(listName)) {
			afterAddElement_CM_SBM_UPLOAD_LOGS(sourceElement, targetEntity);
			return;
		}	
		if ("CM_SBM_VALIDATION_VARIANCE_LOGS".equals(listName)) {
			afterAddElement_CM_SBM_VALIDATION_VARIANCE_LOGS(sourceElement, targetEntity);
			return;
		}	
		invalidList(listName);
	}
	/**
	 * Generated method
	 */	
	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("CM_SBM_DWN_LOGS".equals(listName)) {
			aboutToDeleteElement_CM_SBM_DWN_LOGS(sourceElement, targetId);
			return;
		}	
		if ("CM_SBM_UPLOAD_LOGS".equals(listName)) {
			aboutToDeleteElement_CM_SBM_UPLOAD_LOGS(sourceElement, targetId);
			return;
		}	
		if ("CM_SBM_VALIDATION_VARIANCE_LOGS".equals(listName)) {
			aboutToDeleteElement_CM_SBM_VALIDATION_VARIANCE_LOGS(sourceElement, targetId);
			return;
		}	
		invalidList(listName);
	}	
	/**
	 * Generated method
	 */	
	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("CM_SBM_DWN_LOGS".equals(listName)) {
			afterPopulateList_CM_SBM_DWN_LOGS(targetList, sourceList, sourceListParent);
			return;
		}	
		if ("CM_SBM_UPLOAD_LOGS".equals(listName)) {
			afterPopulateList_CM_SBM_UPLOAD_LOGS(targetList, sourceList, sourceListParent);
			return;
		}	
		if ("CM_SBM_VALIDATION_VARIANCE_LOGS".equals(listName)) {
			afterPopulateList_CM_SBM_VALIDATION_VARIANCE_LOGS(targetList, sourceList, sourceListParent);
			return;
		}	
		invalidList(listName);
	}
	/**
	 * Generated method
	 */	
	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("CM_SBM_DWN_LOGS".equals(listName)) {
			bindListQuery_CM_SBM_DWN_LOGS(query, parentEntity);
			return;
		}	
		if ("CM_SBM_UPLOAD_LOGS".equals(listName)) {
			bindListQuery_CM_SBM_UPLOAD_LOGS(query, parentEntity);
			return;
		}	
		if ("CM_SBM_VALIDATION_VARIANCE_LOGS".equals(listName)) {
			bindListQuery_CM_SBM_VALIDATION_VARIANCE_LOGS(query, parentEntity);
			return;
		}	
		invalidList(listName);
	}
	/**
	 * Generated method
	 */	
	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("CM_SBM_DWN_LOGS".equals(listName)) {
			copyList_CM_SBM_DWN_LOGS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}	
		if ("CM_SBM_UPLOAD_LOGS".equals(listName)) {
			copyList_CM_SBM_UPLOAD_LOGS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}	
		if ("CM_SBM_VALIDATION_VARIANCE_LOGS".equals(listName)) {
			copyList_CM_SBM_VALIDATION_VARIANCE_LOGS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}	
		invalidList(listName);
	}
	/**
	 * Generated method
	 */	
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("CM_SBM_DWN_LOGS".equals(listName)) {
			// Unlike the void dispatchers, each branch returns the hook's result directly, so no
			// fall-through is possible after a match.
			return copyEntity_CM_SBM_DWN_LOGS(original, newIdFields, newId, childDefinition);
		}	
		if ("CM_SBM_UPLOAD_LOGS".equals(listName)) {
			return copyEntity_CM_SBM_UPLOAD_LOGS(original, newIdFields, newId, childDefinition);
		}	
		if ("CM_SBM_VALIDATION_VARIANCE_LOGS".equals(listName)) {
			return copyEntity_CM_SBM_VALIDATION_VARIANCE_LOGS(original, newIdFields, newId, childDefinition);
		}	
		invalidList(listName);
		// Reached only when invalidList returns normally instead of throwing. In that case the
		// caller receives null rather than a copied entity.
		return null;		
	}
	/**
	 * Generated method
	 */	
	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		if ("CM_SBM_DWN_LOGS".equals(listName)) {
			afterSaveList_CM_SBM_DWN_LOGS(sourceList, entityList, parentEntity);
			return;
		}	
		if ("CM_SBM_UPLOAD_LOGS".equals(listName)) {
			afterSaveList_CM_SBM_UPLOAD_LOGS(sourceList, entityList, parentEntity);
			return;
		}	
		if ("CM_SBM_VALIDATION_VARIANCE_LOGS".equals(listName)) {
			afterSaveList_CM_SBM_VALIDATION_VARIANCE_LOGS(sourceList, entityList, parentEntity);
			return;
		}	
		invalidList(listName);
	}
	/**
	 * Generated method
	 */
	@Override
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// No list name is accepted here. Every call reaches invalidList, including calls for the
		// three lists this class handles elsewhere. The name is read from itemList because this
		// callback gets no listName parameter.
		String listName = itemList.getName();
		invalidList(listName);
	}
	/**
	 * Generated method
	 */
	@Override
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		// As with createList, saveList accepts no list name, so every call goes to invalidList.
		invalidList(listName);
	}

	/**
	 * Private bridge that narrows the generic list and parent to CmSbmExecLogCmSbmDwnLogs and
	 * CmSbmExecLog. A mismatched list type fails here with ClassCastException.
	 */
	private void afterPopulateList_CM_SBM_DWN_LOGS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		afterPopulateList_CM_SBM_DWN_LOGS(targetList, (CmSbmExecLogCmSbmDwnLogs)sourceList, (CmSbmExecLog)sourceListParent);
	}
	/**
	 * Customer extension method.  
	 */
	protected void afterPopulateList_CM_SBM_DWN_LOGS(ItemList<DataElement> targetList, CmSbmExecLogCmSbmDwnLogs cmSbmDwnLogs, CmSbmExecLog sourceCmSbmExecLog) {
	}


	/**
	 * Both owners must be CmSbmExecLog, or the cast fails before the copy hook runs.
	 */
	private void copyList_CM_SBM_DWN_LOGS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		copyList_CM_SBM_DWN_LOGS((CmSbmExecLog)originalOwner, (CmSbmExecLog)newOwner, parentIdFields, listDef);
	}	/**
	 * This is a customer override method used to copy the list CM_SBM_DWN_LOGS.
	 */
	protected void copyList_CM_SBM_DWN_LOGS(CmSbmExecLog originalOwner, CmSbmExecLog newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Default list copy. An override that skips this call takes over copying every row of the
		// list to newOwner.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	private void afterPopulateElement_CM_SBM_DWN_LOGS(DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_CM_SBM_DWN_LOGS(targetElement, (CmSbmDwnLog)sourceEntity);
	}	
	private void beforeChangeElement_CM_SBM_DWN_LOGS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
		// Narrows both the changed DTO and the original entity before the typed hook. Either cast
		// can fail independently.
		beforeChangeElement_CM_SBM_DWN_LOGS(sourceElement, (CmSbmDwnLog_DTO)changedDto, (CmSbmDwnLog)originalEntity);
	}
	private void beforeAddElement_CM_SBM_DWN_LOGS(DataElement sourceElement, DataTransferObject newDto) {
		beforeAddElement_CM_SBM_DWN_LOGS(sourceElement, (CmSbmDwnLog_DTO)newDto);
	}
	private void afterChangeElement_CM_SBM_DWN_LOGS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeElement_CM_SBM_DWN_LOGS(sourceElement, (CmSbmDwnLog)targetEntity);
	}
	private void afterAddElement_CM_SBM_DWN_LOGS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_CM_SBM_DWN_LOGS(sourceElement, (CmSbmDwnLog)targetEntity);
	}

	private <E extends BusinessEntity> E copyEntity_CM_SBM_DWN_LOGS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// The unchecked cast back to E holds only when E is CmSbmDwnLog. That is true while this
		// method is reached solely through the CM_SBM_DWN_LOGS branch of copyEntity.
		return (E) copyEntity_CM_SBM_DWN_LOGS((CmSbmDwnLog) original, newIdFields, (CmSbmDwnLog_Id)newId, childDefinition);
	}
	/**
	 * Customer extension method.
	 * 
	 * Use the targetDataElement input parameter to fill out the information about the entity.
	 */
	protected void afterPopulateElement_CM_SBM_DWN_LOGS(DataElement targetDataElement, CmSbmDwnLog sourceCmSbmDwnLog) {
	}
	/**
	 * Customer extension method.
	 * 
	 * Use the originalCmSbmDwnLog input parameter to evaluate what the entity looks like before any change.
	 */
	protected void beforeChangeElement_CM_SBM_DWN_LOGS(DataElement sourceDataElement, CmSbmDwnLog_DTO changedDTO, CmSbmDwnLog originalCmSbmDwnLog) {
	}	
	/**
	 * Customer extension method.
	 * 
	 * Use the newCmSbmDwnLogDTO input parameter to validate the entity about to be committed.
	 */
	protected void beforeAddElement_CM_SBM_DWN_LOGS(DataElement sourceDataElement, CmSbmDwnLog_DTO newCmSbmDwnLogDTO) {
	}
	/**
	 * Customer extension method.
	 * 
	 * Use the targetCmSbmDwnLog input parameter to fill out the information for the entity.
	 */
	protected void afterChangeElement_CM_SBM_DWN_LOGS(DataElement sourceDataElement, CmSbmDwnLog targetCmSbmDwnLog) {
	}	
	/**
	 * Customer extension method.
	 * 
	 * Use the targetCmSbmDwnLog input parameter to set additional information for the entity that has been inserted into the database.
	 */
	protected void afterAddElement_CM_SBM_DWN_LOGS(DataElement sourceDataElement, CmSbmDwnLog targetCmSbmDwnLog) {
	}
	/**
	 * Customer override method.
	 * 
	 * Copies originalCmSbmDwnLog into a new entity with the given id.
	 */
	protected CmSbmDwnLog copyEntity_CM_SBM_DWN_LOGS(CmSbmDwnLog originalCmSbmDwnLog, Map<String, Object> newIdFields, CmSbmDwnLog_Id newId, DataElementDefinition childDefinition) {
		// Default element copy. An override returning another instance must still return a
		// CmSbmDwnLog, or the cast to E in the private bridge fails.
		return (CmSbmDwnLog) privateCopyEntity(originalCmSbmDwnLog, newIdFields, newId, childDefinition);
	}	
	private void aboutToDeleteElement_CM_SBM_DWN_LOGS(DataElement sourceElement, EntityId targetId) {
		// The delete hook gets only the id, not the entity, because aboutToDeleteElement is given
		// an EntityId. The cast fails unless the id is a CmSbmDwnLog_Id.
		aboutToDeleteElement_CM_SBM_DWN_LOGS(sourceElement, (CmSbmDwnLog_Id)targetId);
	}
	/**
	 * Customer extension method.
	 * 
	 * Use the targetCmSbmDwnLogId input parameter to evaluate the entity before it gets deleted from the database.
	 */
	protected void aboutToDeleteElement_CM_SBM_DWN_LOGS(DataElement sourceElement, CmSbmDwnLog_Id targetCmSbmDwnLogId) {
	}	
	private void bindListQuery_CM_SBM_DWN_LOGS(BindableQuery query, BusinessEntity parentEntity) {
		// The parent is narrowed so a subclass can bind query variables from CmSbmExecLog. The
		// default hook binds nothing.
		bindListQuery_CM_SBM_DWN_LOGS(query, (CmSbmExecLog)parentEntity);
	}
	/**
	 * Customer extension method.  
	 * 
	 * Helps bind variables in the query.
	 */
	protected void bindListQuery_CM_SBM_DWN_LOGS(BindableQuery query, CmSbmExecLog parentCmSbmExecLog) {
	}
	private void afterSaveList_CM_SBM_DWN_LOGS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		// The entity list is narrowed to the typed list class, so afterSaveList cannot receive
		// rows of another list.
		afterSaveList_CM_SBM_DWN_LOGS(sourceList, (CmSbmExecLogCmSbmDwnLogs)entityList, (CmSbmExecLog)parentEntity);
	}
	/**
	 * Customer extension method.  Fired after the entityList is saved. <br> 
	 * 
	 * Use the sourceList input parameter to evaluate what was processed.
	 */
	protected void afterSaveList_CM_SBM_DWN_LOGS(ItemList<DataElement> sourceList, CmSbmExecLogCmSbmDwnLogs cmSbmDwnLogs, CmSbmExecLog parentCmSbmExecLog) {
	}
	/**
	 * Private bridge for the upload list. The same narrowing and failure rule apply as for
	 * CM_SBM_DWN_LOGS.
	 */
	private void afterPopulateList_CM_SBM_UPLOAD_LOGS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		afterPopulateList_CM_SBM_UPLOAD_LOGS(targetList, (CmSbmExecLogCmSbmUploadLogs)sourceList, (CmSbmExecLog)sourceListParent);
	}
	/**
	 * Customer extension method.  
	 */
	protected void afterPopulateList_CM_SBM_UPLOAD_LOGS(ItemList<DataElement> targetList, CmSbmExecLogCmSbmUploadLogs cmSbmUploadLogs, CmSbmExecLog sourceCmSbmExecLog) {
	}


	private void copyList_CM_SBM_UPLOAD_LOGS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		copyList_CM_SBM_UPLOAD_LOGS((CmSbmExecLog)originalOwner, (CmSbmExecLog)newOwner, parentIdFields, listDef);
	}	/**
	 * This is a customer override method used to copy the list CM_SBM_UPLOAD_LOGS.
	 */
	protected void copyList_CM_SBM_UPLOAD_LOGS(CmSbmExecLog originalOwner, CmSbmExecLog newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Default copy of the upload list. An override that skips this call takes over copying its
		// rows to newOwner.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	private void afterPopulateElement_CM_SBM_UPLOAD_LOGS(DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_CM_SBM_UPLOAD_LOGS(targetElement, (CmSbmUploadLog)sourceEntity);
	}	
	private void beforeChangeElement_CM_SBM_UPLOAD_LOGS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
		beforeChangeElement_CM_SBM_UPLOAD_LOGS(sourceElement, (CmSbmUploadLog_DTO)changedDto, (CmSbmUploadLog)originalEntity);
	}
	private void beforeAddElement_CM_SBM_UPLOAD_LOGS(DataElement sourceElement, DataTransferObject newDto) {
		beforeAddElement_CM_SBM_UPLOAD_LOGS(sourceElement, (CmSbmUploadLog_DTO)newDto);
	}
	private void afterChangeElement_CM_SBM_UPLOAD_LOGS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeElement_CM_SBM_UPLOAD_LOGS(sourceElement, (CmSbmUploadLog)targetEntity);
	}
	private void afterAddElement_CM_SBM_UPLOAD_LOGS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_CM_SBM_UPLOAD_LOGS(sourceElement, (CmSbmUploadLog)targetEntity);
	}

	private <E extends BusinessEntity> E copyEntity_CM_SBM_UPLOAD_LOGS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// The unchecked cast back to E holds only when E is CmSbmUploadLog, which the
		// CM_SBM_UPLOAD_LOGS branch of copyEntity guarantees.
		return (E) copyEntity_CM_SBM_UPLOAD_LOGS((CmSbmUploadLog) original, newIdFields, (CmSbmUploadLog_Id)newId, childDefinition);
	}
	/**
	 * Customer extension method.
	 * 
	 * Use the targetDataElement input parameter to fill out the information about the entity.
	 */
	protected void afterPopulateElement_CM_SBM_UPLOAD_LOGS(DataElement targetDataElement, CmSbmUploadLog sourceCmSbmUploadLog) {
	}
	/**
	 * Customer extension method.
	 * 
	 * Use the originalCmSbmUploadLog input parameter to evaluate what the entity looks like before any change.
	 */
	protected void beforeChangeElement_CM_SBM_UPLOAD_LOGS(DataElement sourceDataElement, CmSbmUploadLog_DTO changedDTO, CmSbmUploadLog originalCmSbmUploadLog) {
	}	
	/**
	 * Customer extension method.
	 * 
	 * Use the newCmSbmUploadLogDTO input parameter to validate the entity about to be committed.
	 */
	protected void beforeAddElement_CM_SBM_UPLOAD_LOGS(DataElement sourceDataElement, CmSbmUploadLog_DTO newCmSbmUploadLogDTO) {
	}
	/**
	 * Customer extension method.
	 * 
	 * Use the targetCmSbmUploadLog input parameter to fill out the information for the entity.
	 */
	protected void afterChangeElement_CM_SBM_UPLOAD_LOGS(DataElement sourceDataElement, CmSbmUploadLog targetCmSbmUploadLog) {
	}	
	/**
	 * Customer extension method.
	 * 
	 * Use the targetCmSbmUploadLog input parameter to set additional information for the entity that has been inserted into the database.
	 */
	protected void afterAddElement_CM_SBM_UPLOAD_LOGS(DataElement sourceDataElement, CmSbmUploadLog targetCmSbmUploadLog) {
	}
	/**
	 * Customer override method.
	 * 
	 * Copies originalCmSbmUploadLog into a new entity with the given id.
	 */
	protected CmSbmUploadLog copyEntity_CM_SBM_UPLOAD_LOGS(CmSbmUploadLog originalCmSbmUploadLog, Map<String, Object> newIdFields, CmSbmUploadLog_Id newId, DataElementDefinition childDefinition) {
		// Default element copy. An override must return a CmSbmUploadLog, or the cast to E in the
		// private bridge fails.
		return (CmSbmUploadLog) privateCopyEntity(originalCmSbmUploadLog, newIdFields, newId, childDefinition);
	}	
	private void aboutToDeleteElement_CM_SBM_UPLOAD_LOGS(DataElement sourceElement, EntityId targetId) {
		// The delete hook gets only the id. The cast fails unless it is a CmSbmUploadLog_Id.
		aboutToDeleteElement_CM_SBM_UPLOAD_LOGS(sourceElement, (CmSbmUploadLog_Id)targetId);
	}
	/**
	 * Customer extension method.
	 * 
	 * Use the targetCmSbmUploadLogId input parameter to evaluate the entity before it gets deleted from the database.
	 */
	protected void aboutToDeleteElement_CM_SBM_UPLOAD_LOGS(DataElement sourceElement, CmSbmUploadLog_Id targetCmSbmUploadLogId) {
	}	
	private void bindListQuery_CM_SBM_UPLOAD_LOGS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_CM_SBM_UPLOAD_LOGS(query, (CmSbmExecLog)parentEntity);
	}
	/**
	 * Customer extension method.  
	 * 
	 * Helps bind variables in the query.
	 */
	protected void bindListQuery_CM_SBM_UPLOAD_LOGS(BindableQuery query, CmSbmExecLog parentCmSbmExecLog) {
	}
	private void afterSaveList_CM_SBM_UPLOAD_LOGS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		afterSaveList_CM_SBM_UPLOAD_LOGS(sourceList, (CmSbmExecLogCmSbmUploadLogs)entityList, (CmSbmExecLog)parentEntity);
	}
	/**
	 * Customer extension method.  Fired after the entityList is saved. <br> 
	 * 
	 * Use the sourceList input parameter to evaluate what was processed.
	 */
	protected void afterSaveList_CM_SBM_UPLOAD_LOGS(ItemList<DataElement> sourceList, CmSbmExecLogCmSbmUploadLogs cmSbmUploadLogs, CmSbmExecLog parentCmSbmExecLog) {
	}
	/**
	 * Private bridge for the validation variance list. The same narrowing and failure rule apply
	 * as for CM_SBM_DWN_LOGS.
	 */
	private void afterPopulateList_CM_SBM_VALIDATION_VARIANCE_LOGS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		afterPopulateList_CM_SBM_VALIDATION_VARIANCE_LOGS(targetList, (CmSbmExecLogCmSbmValidationVarianceLogs)sourceList, (CmSbmExecLog)sourceListParent);
	}
	/**
	 * Customer extension method.  
	 */
	protected void afterPopulateList_CM_SBM_VALIDATION_VARIANCE_LOGS(ItemList<DataElement> targetList, CmSbmExecLogCmSbmValidationVarianceLogs cmSbmValidationVarianceLogs, CmSbmExecLog sourceCmSbmExecLog) {
	}


	private void copyList_CM_SBM_VALIDATION_VARIANCE_LOGS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		copyList_CM_SBM_VALIDATION_VARIANCE_LOGS((CmSbmExecLog)originalOwner, (CmSbmExecLog)newOwner, parentIdFields, listDef);
	}	/**
	 * This is a customer override method used to copy the list CM_SBM_VALIDATION_VARIANCE_LOGS.
	 */
	protected void copyList_CM_SBM_VALIDATION_VARIANCE_LOGS(CmSbmExecLog originalOwner, CmSbmExecLog newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Default copy of the validation variance list. An override that skips this call takes
		// over copying its rows to newOwner.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	private void afterPopulateElement_CM_SBM_VALIDATION_VARIANCE_LOGS(DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_CM_SBM_VALIDATION_VARIANCE_LOGS(targetElement, (CmSbmValidationVarianceLog)sourceEntity);
	}	
	private void beforeChangeElement_CM_SBM_VALIDATION_VARIANCE_LOGS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
		beforeChangeElement_CM_SBM_VALIDATION_VARIANCE_LOGS(sourceElement, (CmSbmValidationVarianceLog_DTO)changedDto, (CmSbmValidationVarianceLog)originalEntity);
	}
	private void beforeAddElement_CM_SBM_VALIDATION_VARIANCE_LOGS(DataElement sourceElement, DataTransferObject newDto) {
		beforeAddElement_CM_SBM_VALIDATION_VARIANCE_LOGS(sourceElement, (CmSbmValidationVarianceLog_DTO)newDto);
	}
	private void afterChangeElement_CM_SBM_VALIDATION_VARIANCE_LOGS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeElement_CM_SBM_VALIDATION_VARIANCE_LOGS(sourceElement, (CmSbmValidationVarianceLog)targetEntity);
	}
	private void afterAddElement_CM_SBM_VALIDATION_VARIANCE_LOGS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_CM_SBM_VALIDATION_VARIANCE_LOGS(sourceElement, (CmSbmValidationVarianceLog)targetEntity);
	}

	private <E extends BusinessEntity> E copyEntity_CM_SBM_VALIDATION_VARIANCE_LOGS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// The unchecked cast back to E holds only when E is CmSbmValidationVarianceLog, which the
		// CM_SBM_VALIDATION_VARIANCE_LOGS branch of copyEntity guarantees.
		return (E) copyEntity_CM_SBM_VALIDATION_VARIANCE_LOGS((CmSbmValidationVarianceLog) original, newIdFields, (CmSbmValidationVarianceLog_Id)newId, childDefinition);
	}
	/**
	 * Customer extension method.
	 * 
	 * Use the targetDataElement input parameter to fill out the information about the entity.
	 */
	protected void afterPopulateElement_CM_SBM_VALIDATION_VARIANCE_LOGS(DataElement targetDataElement, CmSbmValidationVarianceLog sourceCmSbmValidationVarianceLog) {
	}
	/**
	 * Customer extension method.
	 * 
	 * Use the originalCmSbmValidationVarianceLog input parameter to evaluate what the entity looks like before any change.
	 */
	protected void beforeChangeElement_CM_SBM_VALIDATION_VARIANCE_LOGS(DataElement sourceDataElement, CmSbmValidationVarianceLog_DTO changedDTO, CmSbmValidationVarianceLog originalCmSbmValidationVarianceLog) {
	}	
	/**
	 * Customer extension method.
	 * 
	 * Use the newCmSbmValidationVarianceLogDTO input parameter to validate the entity about to be committed.
	 */
	protected void beforeAddElement_CM_SBM_VALIDATION_VARIANCE_LOGS(DataElement sourceDataElement, CmSbmValidationVarianceLog_DTO newCmSbmValidationVarianceLogDTO) {
	}
	/**
	 * Customer extension method.
	 * 
	 * Use the targetCmSbmValidationVarianceLog input parameter to fill out the information for the entity.
	 */
	protected void afterChangeElement_CM_SBM_VALIDATION_VARIANCE_LOGS(DataElement sourceDataElement, CmSbmValidationVarianceLog targetCmSbmValidationVarianceLog) {
	}	
	/**
	 * Customer extension method.
	 * 
	 * Use the targetCmSbmValidationVarianceLog input parameter to set additional information for the entity that has been inserted into the database.
	 */
	protected void afterAddElement_CM_SBM_VALIDATION_VARIANCE_LOGS(DataElement sourceDataElement, CmSbmValidationVarianceLog targetCmSbmValidationVarianceLog) {
	}
	/**
	 * Customer override method.
	 * 
	 * Copies originalCmSbmValidationVarianceLog into a new entity with the given id.
	 */
	protected CmSbmValidationVarianceLog copyEntity_CM_SBM_VALIDATION_VARIANCE_LOGS(CmSbmValidationVarianceLog originalCmSbmValidationVarianceLog, Map<String, Object> newIdFields, CmSbmValidationVarianceLog_Id newId, DataElementDefinition childDefinition) {
		// Default element copy. An override must return a CmSbmValidationVarianceLog, or the cast
		// to E in the private bridge fails.
		return (CmSbmValidationVarianceLog) privateCopyEntity(originalCmSbmValidationVarianceLog, newIdFields, newId, childDefinition);
	}	
	private void aboutToDeleteElement_CM_SBM_VALIDATION_VARIANCE_LOGS(DataElement sourceElement, EntityId targetId) {
		// The delete hook gets only the id. The cast fails unless it is a
		// CmSbmValidationVarianceLog_Id.
		aboutToDeleteElement_CM_SBM_VALIDATION_VARIANCE_LOGS(sourceElement, (CmSbmValidationVarianceLog_Id)targetId);
	}
	/**
	 * Customer extension method.
	 * 
	 * Use the targetCmSbmValidationVarianceLogId input parameter to evaluate the entity before it gets deleted from the database.
	 */
	protected void aboutToDeleteElement_CM_SBM_VALIDATION_VARIANCE_LOGS(DataElement sourceElement, CmSbmValidationVarianceLog_Id targetCmSbmValidationVarianceLogId) {
	}	
	private void bindListQuery_CM_SBM_VALIDATION_VARIANCE_LOGS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_CM_SBM_VALIDATION_VARIANCE_LOGS(query, (CmSbmExecLog)parentEntity);
	}
	/**
	 * Customer extension method.  
	 * 
	 * Helps bind variables in the query.
	 */
	protected void bindListQuery_CM_SBM_VALIDATION_VARIANCE_LOGS(BindableQuery query, CmSbmExecLog parentCmSbmExecLog) {
	}
	private void afterSaveList_CM_SBM_VALIDATION_VARIANCE_LOGS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		afterSaveList_CM_SBM_VALIDATION_VARIANCE_LOGS(sourceList, (CmSbmExecLogCmSbmValidationVarianceLogs)entityList, (CmSbmExecLog)parentEntity);
	}
	/**
	 * Customer extension method.  Fired after the entityList is saved. <br> 
	 * 
	 * Use the sourceList input parameter to evaluate what was processed.
	 */
	protected void afterSaveList_CM_SBM_VALIDATION_VARIANCE_LOGS(ItemList<DataElement> sourceList, CmSbmExecLogCmSbmValidationVarianceLogs cmSbmValidationVarianceLogs, CmSbmExecLog parentCmSbmExecLog) {
	}
}
