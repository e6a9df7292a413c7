/*
 * Backs the maintenance page for the pre-audit entity Cmchkpradt and its single child list of
 * pre-audit readings, keyed by the list name "CM_CHK_PRADT_RDS". The STRUCTURE interfaces hold
 * typed column constants for the root row, the header and that list. The framework calls the final
 * methods with generic BusinessEntity, DataTransferObject and EntityId arguments, and each one
 * casts them to the concrete types and forwards to an overridable hook. Most of those hooks are
 * empty, and subclasses override them to add behaviour. List callbacks compare the list name
 * first: the known name reaches its typed hook, and every other name, plus every call to
 * createList or saveList, is passed to invalidList.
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
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;

import java.util.Map;

/*
 * This class contains the handler functions that support the CmPreAdtMaintObj maintenance.
 * Meant to be extended by a subclass that overrides the hook methods.
 */

abstract class CmPreAdtMaintObj_Gen extends
		EntityPageMaintenance<Cmchkpradt> {

	/**
	 * The definitions of the fields in the root entity.
	 * 
	 */
	public interface STRUCTURE {
		/**
		 * Each root constant wraps the column name it reads, and its wrapper class (DateTime,
		 * String, Date or Lookup) sets the Java type the value comes back as. Changing the wrapper
		 * changes the type every caller receives, and changing the string changes which column is
		 * read.
		 */
		public static final com.norritec.base.support.service.constants.DateTimeRowField BILL_COM_DTTM = new com.norritec.base.support.service.constants.DateTimeRowField("BILL_COM_DTTM");
		public static final com.norritec.base.support.service.constants.StringRowField BILL_CYC_CD = new com.norritec.base.support.service.constants.StringRowField("BILL_CYC_CD");
		public static final com.norritec.base.support.service.constants.StringRowField BINDERINITBY = new com.norritec.base.support.service.constants.StringRowField("BINDERINITBY");
		public static final com.norritec.base.support.service.constants.DateRowField BINDER_INIT_DTTM = new com.norritec.base.support.service.constants.DateRowField("BINDER_INIT_DTTM");
		/**
		 * Parameterized with BinderStatusLookup, so callers get a typed lookup value instead of a
		 * raw string for this column.
		 */
		public static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.cm.api.lookup.BinderStatusLookup> BINDER_STATUS = new com.norritec.base.support.service.constants.LookupRowField<com.norritec.cm.api.lookup.BinderStatusLookup>("BINDER_STATUS");
		public static final com.norritec.base.support.service.constants.DateTimeRowField CRE_DTTM = new com.norritec.base.support.service.constants.DateTimeRowField("CRE_DTTM");
		public static final com.norritec.base.support.service.constants.DateRowField ISSUE_DATE = new com.norritec.base.support.service.constants.DateRowField("ISSUE_DATE");
		public static final com.norritec.base.support.service.constants.DateRowField LAST_MAX_DATE_BINDER = new com.norritec.base.support.service.constants.DateRowField("LAST_MAX_DATE_BINDER");
		/**
		 * The same column name "PRE_CHK_ID" is wrapped three times: here as a root row field, in
		 * HEADER as a header field and in the list as a row field. They are separate objects, so
		 * renaming the column means editing all three.
		 */
		public static final com.norritec.base.support.service.constants.StringRowField PRE_CHK_ID = new com.norritec.base.support.service.constants.StringRowField("PRE_CHK_ID");
		public static final com.norritec.base.support.service.constants.StringRowField PRINT_FLG = new com.norritec.base.support.service.constants.StringRowField("PRINT_FLG");
		public static final com.norritec.base.support.service.constants.DateTimeRowField SFB_DTTM = new com.norritec.base.support.service.constants.DateTimeRowField("SFB_DTTM");
		public static final com.norritec.base.support.service.constants.StringRowField SP_ID = new com.norritec.base.support.service.constants.StringRowField("SP_ID");
		public static final com.norritec.base.support.service.constants.DateRowField WIN_END_DT = new com.norritec.base.support.service.constants.DateRowField("WIN_END_DT");
		public static final com.norritec.base.support.service.constants.DateRowField WIN_START_DT = new com.norritec.base.support.service.constants.DateRowField("WIN_START_DT");

		/**
		 * The definitions of the fields in the header.
		 * 
		 */
		public interface HEADER {
			/**
			 * Header field typed as StringHeaderField, not a row field. It carries the pre-check
			 * id at page level rather than per row.
			 */
			public static final com.norritec.base.support.service.constants.StringHeaderField PRE_CHK_ID = new com.norritec.base.support.service.constants.StringHeaderField("PRE_CHK_ID");
		}

		/**
		 * The definitions of the fields in the list Pre Audit Rdgs.
		 * 
		 */
		public interface list_CM_CHK_PRADT_RDS {
			/**
			 * The name constant wraps the same literal "CM_CHK_PRADT_RDS" that every list
			 * dispatcher below compares against. If this string changes and the literals do not,
			 * all list callbacks will fall through to invalidList.
			 */
			public static final com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("CM_CHK_PRADT_RDS");
			/**
			 * Row fields of the child list. Each wrapper type fixes how the value is read: String
			 * for ids and codes, DateTime for CRE_DTTM, BigDecimal for the limits and a lookup for
			 * the status.
			 */
			public static final com.norritec.base.support.service.constants.StringRowField ACCT_ID = new com.norritec.base.support.service.constants.StringRowField("ACCT_ID");
			public static final com.norritec.base.support.service.constants.StringRowField BILL_CYC_CD = new com.norritec.base.support.service.constants.StringRowField("BILL_CYC_CD");
			public static final com.norritec.base.support.service.constants.StringRowField BILL_ID = new com.norritec.base.support.service.constants.StringRowField("BILL_ID");
			public static final com.norritec.base.support.service.constants.StringRowField BILL_STATUS = new com.norritec.base.support.service.constants.StringRowField("BILL_STATUS");
			public static final com.norritec.base.support.service.constants.DateTimeRowField CRE_DTTM = new com.norritec.base.support.service.constants.DateTimeRowField("CRE_DTTM");
			public static final com.norritec.base.support.service.constants.StringRowField DATE_FAILURE_CRT = new com.norritec.base.support.service.constants.StringRowField("DATE_FAILURE_CRT");
			/**
			 * HI_LIMIT and LO_LIMIT are the only numeric fields in the list. BigDecimalRowField
			 * keeps them as exact decimals rather than floating-point values.
			 */
			public static final com.norritec.base.support.service.constants.BigDecimalRowField HI_LIMIT = new com.norritec.base.support.service.constants.BigDecimalRowField("HI_LIMIT");
			public static final com.norritec.base.support.service.constants.BigDecimalRowField LO_LIMIT = new com.norritec.base.support.service.constants.BigDecimalRowField("LO_LIMIT");
			public static final com.norritec.base.support.service.constants.StringRowField MR_ID = new com.norritec.base.support.service.constants.StringRowField("MR_ID");
			public static final com.norritec.base.support.service.constants.StringRowField MTR_CONFIG_ID = new com.norritec.base.support.service.constants.StringRowField("MTR_CONFIG_ID");
			/**
			 * Typed with PreAuditStatusLookup, so a row's status is read as that lookup type
			 * rather than as a plain string.
			 */
			public static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.cm.api.lookup.PreAuditStatusLookup> PRE_AUDIT_STATUS = new com.norritec.base.support.service.constants.LookupRowField<com.norritec.cm.api.lookup.PreAuditStatusLookup>("PRE_AUDIT_STATUS");
			public static final com.norritec.base.support.service.constants.StringRowField PRE_CHK_ID = new com.norritec.base.support.service.constants.StringRowField("PRE_CHK_ID");
			public static final com.norritec.base.support.service.constants.StringRowField PRE_CHK_RD_ID = new com.norritec.base.support.service.constants.StringRowField("PRE_CHK_RD_ID");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KVAH = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KVAH");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KVAH_TOD1 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KVAH_TOD1");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KVAH_TOD2 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KVAH_TOD2");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KVAH_TOD3 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KVAH_TOD3");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KVAH_TOD4 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KVAH_TOD4");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KVAH_TOD5 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KVAH_TOD5");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KVAH_TOD6 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KVAH_TOD6");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KVAH_TOD7 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KVAH_TOD7");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KVAH_TOD8 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KVAH_TOD8");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KWH = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KWH");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KWH_TOD1 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KWH_TOD1");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KWH_TOD2 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KWH_TOD2");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KWH_TOD3 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KWH_TOD3");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KWH_TOD4 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KWH_TOD4");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KWH_TOD5 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KWH_TOD5");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KWH_TOD6 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KWH_TOD6");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KWH_TOD7 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KWH_TOD7");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_KWH_TOD8 = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_KWH_TOD8");
			public static final com.norritec.base.support.service.constants.StringRowField PR_ADT_CRIT_RD = new com.norritec.base.support.service.constants.StringRowField("PR_ADT_CRIT_RD");
			/**
			 * The REG_READ_*_ID columns mirror the PR_ADT_CRIT_* columns one for one: nine KVAH
			 * ids (base plus TOD1 to TOD8) and nine KWH ids. A column added to one group needs its
			 * partner added to the other to keep the pairing.
			 */
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KVAH_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KVAH_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KVAH_TOD1_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KVAH_TOD1_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KVAH_TOD2_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KVAH_TOD2_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KVAH_TOD3_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KVAH_TOD3_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KVAH_TOD4_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KVAH_TOD4_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KVAH_TOD5_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KVAH_TOD5_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KVAH_TOD6_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KVAH_TOD6_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KVAH_TOD7_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KVAH_TOD7_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KVAH_TOD8_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KVAH_TOD8_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KWH_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KWH_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KWH_TOD1_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KWH_TOD1_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KWH_TOD2_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KWH_TOD2_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KWH_TOD3_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KWH_TOD3_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KWH_TOD4_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KWH_TOD4_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KWH_TOD5_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KWH_TOD5_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KWH_TOD6_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KWH_TOD6_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KWH_TOD7_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KWH_TOD7_ID");
			public static final com.norritec.base.support.service.constants.StringRowField REG_READ_KWH_TOD8_ID = new com.norritec.base.support.service.constants.StringRowField("REG_READ_KWH_TOD8_ID");
			public static final com.norritec.base.support.service.constants.StringRowField SP_ID = new com.norritec.base.support.service.constants.StringRowField("SP_ID");
		}
	}

	/**
	 * The definitions of the fields in the defaults entity.
	 * 
	 */
	public interface DEFAULTS {
	}

	/**
	 * Casts the generic arguments and forwards to the typed root hook.
	 */
	protected final void afterReadRoot(final DataElement targetElement, final BusinessEntity sourceEntity) {
		// The cast gives the argument the static type Cmchkpradt, so Java resolves the call to the
		// typed overload instead of recursing into this method. A source entity that is not a
		// Cmchkpradt raises ClassCastException here, before any hook runs.
		afterReadRoot(targetElement, (Cmchkpradt) sourceEntity);
	}

	/**
	 * Both the DTO and the original entity are cast, to Cmchkpradt_DTO and Cmchkpradt. The typed
	 * hook therefore sees the proposed new values and the stored entity side by side before the
	 * change is saved.
	 */
	protected final void beforeChangeRoot(final DataElement sourceElement, final DataTransferObject newDTO, final BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (Cmchkpradt_DTO) newDTO, (Cmchkpradt) originalEntity);
	}

	/**
	 * Final wrapper for the post-save callback. Making it final stops a subclass from overriding
	 * the generic signature and skipping the typed hook.
	 */
	protected final void afterChangeRoot(final DataElement sourceElement, final BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (Cmchkpradt) targetEntity);
	}

	/**
	 * An add has no original entity, so only the new DTO is cast and forwarded.
	 */
	protected final void beforeAddRoot(final DataElement sourceElement, final DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (Cmchkpradt_DTO) newDTO);
	}

	/**
	 * After the add, the framework passes the created entity, and it reaches the typed hook as a
	 * Cmchkpradt.
	 */
	protected final void afterAddRoot(final DataElement sourceElement, final BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (Cmchkpradt) newEntity);
	}

	/**
	 * Forwards the entity that is about to be deleted, so an override can read or check it while
	 * it still exists.
	 */
	protected final void aboutToDeleteRoot(final DataElement sourceElement, final BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (Cmchkpradt) targetEntity);
	}

	/**
	 * This overload already receives a typed original but a generic EntityId. Casting newId to
	 * Cmchkpradt_Id selects the fully typed overload below, which a subclass may override.
	 */
	protected final Cmchkpradt copyEntityRoot(final Cmchkpradt original, final Map<String, Object> newIdFields, final EntityId<? super Cmchkpradt> newId, final DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (Cmchkpradt_Id) newId, childDefinition);
	}

	/**
	 * This function is invoked right after reading the root object.
	 */
	protected  void afterReadRoot(final DataElement targetElement, final Cmchkpradt sourceCmchkpradt) {
	}

	/**
	 * This function is invoked right before saving the root object.
	 */
	protected  void beforeChangeRoot(final DataElement sourceElement, final Cmchkpradt_DTO newDTO, final Cmchkpradt originalCmchkpradt) {
	}

	/**
	 * This function is invoked right after saving the root object.
	 */
	protected  void afterChangeRoot(final DataElement sourceElement, final Cmchkpradt targetCmchkpradt) {
	}

	/**
	 * This function is invoked before creating the root entity for an add request.
	 */
	protected  void beforeAddRoot(final DataElement sourceElement, final Cmchkpradt_DTO newDTO) {
	}

	/**
	 * This function is invoked after creating the root entity for an add request.
	 */
	protected  void afterAddRoot(final DataElement sourceElement, final Cmchkpradt newCmchkpradt) {
	}

	/**
	 * This function is invoked right before deleting the root object.
	 */
	protected  void aboutToDeleteRoot(final DataElement sourceElement, final Cmchkpradt targetCmchkpradt) {
	}

	/**
	 * Standard function that copies entity.
	 */
	protected  Cmchkpradt copyEntityRoot(final Cmchkpradt originalCmchkpradt, final Map<String, Object> newIdFields, final Cmchkpradt_Id newId, final DataElementDefinition childDefinition) {
		// The default passes all four arguments to privateCopyEntity and casts its result back to
		// Cmchkpradt. An override that replaces this call must still return a Cmchkpradt for the
		// copy.
		return (Cmchkpradt) privateCopyEntity(originalCmchkpradt, newIdFields, newId, childDefinition);
	}

	/**
	 * This function is invoked right after reading an element in a list.
	 */
	protected final void afterPopulateElement(final DataElement targetElement, final String listName, final BusinessEntity sourceEntity) {
		// The literal is the receiver of equals, so a null listName gives false instead of a
		// NullPointerException and is passed to invalidList. The return keeps a matched list from
		// also reaching invalidList.
		if ("CM_CHK_PRADT_RDS".equals(listName)) {
			this.afterPopulateElement_CM_CHK_PRADT_RDS(targetElement, (CmChkPradtRd) sourceEntity);
			return;
		} 
		// Reached for any list name other than "CM_CHK_PRADT_RDS". All nine list dispatchers below
		// end in the same way.
		invalidList(listName);		
	}

	/**
	 * This function is invoked right before saving an element in a list.
	 */
	protected final void beforeChangeElement(final DataElement element, final String listName, final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
		if ("CM_CHK_PRADT_RDS".equals(listName)) {
			// Casts the changed values to CmChkPradtRd_DTO and the stored row to CmChkPradtRd. An
			// override can then compare old and new reading values before the row is saved.
			this.beforeChangeElement_CM_CHK_PRADT_RDS(element, (CmChkPradtRd_DTO) sourceDto, (CmChkPradtRd) originalEntity);
			return;
		} 
		invalidList(listName);		
	}

	/**
	 * This function is invoked right before saving a newly added element in a list.
	 */
	protected final void beforeAddElement(final DataElement sourceElement, final String listName, final DataTransferObject newDto) {
		if ("CM_CHK_PRADT_RDS".equals(listName)) {
			// A new row has no stored entity yet, so only the DTO is forwarded to the typed hook.
			this.beforeAddElement_CM_CHK_PRADT_RDS(sourceElement, (CmChkPradtRd_DTO) newDto);
			return;
		} 
		invalidList(listName);		
	}

	/**
	 * This function is invoked right after saving an element in a list.
	 */
	protected final void afterChangeElement(final DataElement element, final String listName, final BusinessEntity entity) {
		if ("CM_CHK_PRADT_RDS".equals(listName)) {
			// The saved row reaches the hook as a CmChkPradtRd entity, after the change has been
			// written.
			this.afterChangeElement_CM_CHK_PRADT_RDS(element, (CmChkPradtRd) entity);
			return;
		} 
		invalidList(listName);		
	}

	/**
	 * This function is invoked right after saving a newly added element in a list.
	 */
	protected final void afterAddElement(final DataElement sourceElement, final String listName, final BusinessEntity targetEntity) {
		if ("CM_CHK_PRADT_RDS".equals(listName)) {
			// Forwards the newly created reading row, typed as CmChkPradtRd.
			this.afterAddElement_CM_CHK_PRADT_RDS(sourceElement, (CmChkPradtRd) targetEntity);
			return;
		} 
		invalidList(listName);		
	}

	/**
	 * This function is invoked right before deleting an element in a list.
	 */
	protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName, final EntityId targetId) {
		if ("CM_CHK_PRADT_RDS".equals(listName)) {
			// Deletion passes only the row's id, cast to CmChkPradtRd_Id, not the entity itself.
			this.aboutToDeleteElement_CM_CHK_PRADT_RDS(sourceElement, (CmChkPradtRd_Id) targetId);
			return;
		} 
		invalidList(listName);		
	}

	/**
	 * This function is invoked after fetching the values of the list.
	 */
	protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
		if ("CM_CHK_PRADT_RDS".equals(listName)) {
			// The framework's generic SimpleEntityList is cast to the collection type
			// CmchkpradtCmChkPradtRds, and the parent to Cmchkpradt. The hook therefore gets the
			// UI list, the typed entity list and the owning pre-audit record together.
			this.afterPopulateList_CM_CHK_PRADT_RDS(targetList, (CmchkpradtCmChkPradtRds) sourceList, (Cmchkpradt) sourceListParent);
			return;
		} 
		invalidList(listName);		
	}

	/**
	 * This function is invoked when fetching the Pre Audit Rdgs list. The default entityBinder query is presented in editable
	 * BindableQuery parameter that can be modified.
	 */
	protected final void bindListQuery(final String listName, final BindableQuery query, final BusinessEntity parentEntity) {
		if ("CM_CHK_PRADT_RDS".equals(listName)) {
			// The query arrives already built by the framework. The hook may change it in place
			// before the readings are fetched, and the parent is passed so its values can be bound
			// into the query.
			this.bindListQuery_CM_CHK_PRADT_RDS(query, (Cmchkpradt) parentEntity);
			return;
		} 
		invalidList(listName);		
	}

	/**
	 * This method is invoked as part of copying a entity to copy the list children from the original owner
	 * to the new owner.
	 */
	protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName) {
		if ("CM_CHK_PRADT_RDS".equals(listName)) {
			// Both owners are cast to Cmchkpradt, so the typed hook sees the source record and the
			// copy it is filling.
			this.copyList_CM_CHK_PRADT_RDS((Cmchkpradt) originalOwner, (Cmchkpradt) newOwner, parentIdFields, listDef);			
			return;
		} 
		invalidList(listName);		
	}

	/**
	 * This function is used when copying an entity to copy a child entity in one of its list.
	 */
	@SuppressWarnings("unchecked")
	protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName) {
		if ("CM_CHK_PRADT_RDS".equals(listName)) {
			// The typed copy returns a CmChkPradtRd, which is cast back to the caller's type
			// parameter E. That unchecked cast is what the @SuppressWarnings annotation on this
			// method covers.
			return (E) this.copyEntity_CM_CHK_PRADT_RDS((CmChkPradtRd) original, newIdFields, (CmChkPradtRd_Id) newId, childDefinition);
		} 
		invalidList(listName);		
		// The method must return a value, so null is returned for an unmatched list name once
		// invalidList has been called.
		return null;
	}

	/**
	 * This function is invoked after saving all the elements in a list.
	 */
	protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList, final SimpleEntityList entityList, final BusinessEntity parentEntity) {
		if ("CM_CHK_PRADT_RDS".equals(listName)) {
			// Runs once per list after every element has been saved. It receives the UI list and
			// the typed entity list, so an override can work on the rows as a group.
			this.afterSaveList_CM_CHK_PRADT_RDS(sourceList, (CmchkpradtCmChkPradtRds) entityList, (Cmchkpradt) parentEntity);
			return;
		} 
		invalidList(listName);		
	}

	/**
	 * This function is invoked to create all the elements in a list. No list is created here, so any name is invalid.
	 */
	protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {

		// The name is read from the item list only to pass it on. This method has no branch for
		// any list, "CM_CHK_PRADT_RDS" included.
		final String listName = itemList.getName();

 // Every call lands here whatever the name. The readings list is therefore never built through
 // createList, and its rows reach this class only through the element and list hooks.
 invalidList(listName);	
	}

	/**
	 * This function is invoked to save all the elements in a list. No list is saved here, so any name is invalid.
	 */
	protected final void saveList(final String listName, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {

 // As in createList, there is no name check, so even "CM_CHK_PRADT_RDS" goes to invalidList.
 // Saving that list is left to the per-element and afterSaveList callbacks.
 invalidList(listName);	
	}

	/**
	 * This function is invoked after fetching the values of the Pre Audit Rdgs list.
	 */
	protected  void afterPopulateList_CM_CHK_PRADT_RDS(final ItemList<DataElement> targetList, final CmchkpradtCmChkPradtRds cmChkPradtRds, final Cmchkpradt sourceCmchkpradt) {
	}

	/**
	 * This method is invoked as part of copying a entity to copy the list Pre Audit Rdgs from the original owner
	 * to the new owner.
	 */
	protected  void copyList_CM_CHK_PRADT_RDS(final Cmchkpradt originalOwner, final Cmchkpradt newOwner, final Map<String, Object> parentIdFields, final ListDefinition listDef) {
		// The default copies the readings with privateCopyList. An override that leaves out this
		// call does not run privateCopyList for this list, so that copy step is skipped.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Empty hook, called once for each reading row read, with the row's entity already cast.
	 * Override it to set extra element values.
	 */
	protected void afterPopulateElement_CM_CHK_PRADT_RDS(final DataElement targetDataElement, final CmChkPradtRd sourceCmChkPradtRd) {
	}

	/**
	 * Empty pre-save hook for a changed row. It receives the new DTO and the stored entity, and
	 * runs before the change is written.
	 */
	protected void beforeChangeElement_CM_CHK_PRADT_RDS(final DataElement sourceDataElement, final CmChkPradtRd_DTO changedDTO, final CmChkPradtRd originalCmChkPradtRd) {
	}

	/**
	 * Empty hook that runs before a new reading row is saved, with only its DTO available.
	 */
	protected void beforeAddElement_CM_CHK_PRADT_RDS(final DataElement sourceDataElement, final CmChkPradtRd_DTO newCmChkPradtRdDTO) {
	}

	/**
	 * Empty hook that runs after a changed reading row has been saved.
	 */
	protected void afterChangeElement_CM_CHK_PRADT_RDS(final DataElement sourceDataElement, final CmChkPradtRd targetCmChkPradtRd) {
	}

	/**
	 * Empty hook that runs after a new reading row has been saved, with the created entity
	 * available.
	 */
	protected void afterAddElement_CM_CHK_PRADT_RDS(final DataElement sourceDataElement, final CmChkPradtRd targetCmChkPradtRd) {
	}

	/**
	 * Standard function that copies entity.
	 */
	protected CmChkPradtRd copyEntity_CM_CHK_PRADT_RDS(final CmChkPradtRd original, final Map<String, Object> newIdFields, final CmChkPradtRd_Id newId, final DataElementDefinition childDefinition) {
		// Same pattern as copyEntityRoot: delegate to privateCopyEntity and cast the result to
		// CmChkPradtRd. An override must return an entity of that type, or the unchecked cast to E
		// above will fail later where the copy is used.
		return (CmChkPradtRd) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * Empty hook that runs before a reading row is deleted. Only the row's id is available here.
	 */
	protected void aboutToDeleteElement_CM_CHK_PRADT_RDS(final DataElement sourceElement, final CmChkPradtRd_Id targetCmChkPradtRdId) {
	}

	/**
	 * Empty by default, so the framework's query is used unchanged unless an override alters it.
	 */
	protected void bindListQuery_CM_CHK_PRADT_RDS(final BindableQuery query, final Cmchkpradt parentCmchkpradt) {
	}

	/**
	 * Empty hook that runs after the whole readings list has been saved for the given parent.
	 */
	protected void afterSaveList_CM_CHK_PRADT_RDS(final ItemList<DataElement> sourceList, final CmchkpradtCmChkPradtRds cmChkPradtRds, final Cmchkpradt parentCmchkpradt) {
	}

}
