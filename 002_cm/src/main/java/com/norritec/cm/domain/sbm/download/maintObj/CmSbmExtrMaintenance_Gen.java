/*
 * Adapts the framework's entity page maintenance to CmSbmExtr. The STRUCTURE constants name each
 * page field. The final callbacks cast the framework's generic arguments to CmSbmExtr,
 * CmSbmExtr_DTO and CmSbmExtr_Id and forward them to typed overloads. Those overloads do nothing
 * by default, except the copy, which calls privateCopyEntity. A subclass changes behavior by
 * overriding only the typed overloads, since the generic ones are final.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.SbmExtrFlgLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmSbmExtrMaintenance_Gen extends EntityPageMaintenance<CmSbmExtr> {
	public interface STRUCTURE {
		public interface HEADER {
			/**
			 * SBM_EXTR_ID appears both here as a header field and below as a row field.
			 */
			public static final StringHeaderField SBM_EXTR_ID = new StringHeaderField("SBM_EXTR_ID");
		}

		/**
		 * Row fields use the CM_SBM_EXTR column names, with EXTR_DT as a date-time field and
		 * SBM_EXTR_FLG typed by SbmExtrFlgLookup.
		 */
		public static final StringRowField				ACCT_ID   = new StringRowField("ACCT_ID");
		public static final StringRowField				BILL_CYC_CD   = new StringRowField("BILL_CYC_CD");
		public static final StringRowField				EXCP_MSG   = new StringRowField("EXCP_MSG");
		public static final DateTimeRowField				EXTR_DT   = new DateTimeRowField("EXTR_DT");
		public static final StringRowField				EXTR_ROW   = new StringRowField("EXTR_ROW");
		public static final StringRowField				GRP_CD   = new StringRowField("GRP_CD");
		public static final StringRowField				OPT_VAL   = new StringRowField("OPT_VAL");
		public static final StringRowField				OPT_VAL1   = new StringRowField("OPT_VAL1");
		public static final StringRowField				PRE_CHK_ID   = new StringRowField("PRE_CHK_ID");
		public static final LookupRowField<SbmExtrFlgLookup>				SBM_EXTR_FLG   = new LookupRowField<>("SBM_EXTR_FLG");
		public static final StringRowField				SBM_EXTR_ID   = new StringRowField("SBM_EXTR_ID");
		public static final StringRowField				SDO_ID   = new StringRowField("SDO_ID");
	}

	public interface DEFAULTS {
	}

	// Typed dispatch from the generic framework callbacks

	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		// The cast selects the CmSbmExtr overload. Without it the call would resolve back to this
		// final method and recurse until the stack overflows. An entity of another type fails here
		// with ClassCastException.
		afterReadRoot(targetElement, (CmSbmExtr) sourceEntity);
	}

	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		// Both the DTO and the entity are cast, so an override receives the new DTO and the
		// original entity in their typed forms.
		beforeChangeRoot(sourceElement, (CmSbmExtr_DTO) newDTO, (CmSbmExtr) originalEntity);
	}

	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmSbmExtr) targetEntity);
	}

	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmSbmExtr_DTO) newDTO);
	}

	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmSbmExtr) newEntity);
	}

	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmSbmExtr) targetEntity);
	}

	protected final CmSbmExtr copyEntityRoot(	CmSbmExtr original, Map<String, Object> newIdFields, EntityId<? super CmSbmExtr> newId,
												DataElementDefinition childDefinition) {
		// Casting newId from EntityId to CmSbmExtr_Id is what makes the call pick the typed
		// overload below rather than this one.
		return copyEntityRoot(original, newIdFields, (CmSbmExtr_Id) newId, childDefinition);
	}

	// BO Level methods

	protected void afterReadRoot(DataElement targetElement, CmSbmExtr sourceCmSbmExtr) {
	}

	protected void beforeChangeRoot(DataElement sourceElement, CmSbmExtr_DTO newDTO, CmSbmExtr originalCmSbmExtr) {
	}

	protected void afterChangeRoot(DataElement sourceElement, CmSbmExtr targetCmSbmExtr) {
	}

	protected void beforeAddRoot(DataElement sourceElement, CmSbmExtr_DTO newDTO) {
	}

	protected void afterAddRoot(DataElement sourceElement, CmSbmExtr newCmSbmExtr) {
	}

	protected void aboutToDeleteRoot(DataElement sourceElement, CmSbmExtr targetCmSbmExtr) {
	}

	protected CmSbmExtr copyEntityRoot(	CmSbmExtr originalCmSbmExtr, Map<String, Object> newIdFields, CmSbmExtr_Id newId,
										DataElementDefinition childDefinition) {
		// Default copy: privateCopyEntity does the work and its result is cast back to CmSbmExtr;
		// an override can replace this while keeping the same arguments.
		return (CmSbmExtr) privateCopyEntity(originalCmSbmExtr, newIdFields, newId, childDefinition);
	}

}
