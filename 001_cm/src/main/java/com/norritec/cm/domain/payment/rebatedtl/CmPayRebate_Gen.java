/*
 * Base page maintenance for rebate detail entities, keyed by REB_ID. STRUCTURE names the row
 * fields and the REB_ID header field the page works with. The final callbacks take generic entity
 * and DTO types, cast them to Rebatedtl, Rebatedtl_DTO or Rebatedtl_Id, and pass them to typed
 * overloads. Those overloads do nothing by default, except copyEntityRoot, which delegates to
 * privateCopyEntity. A subclass changes behaviour by overriding the typed overloads, since the
 * generic ones are final.
 */
package com.norritec.cm.domain.payment.rebatedtl;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

@SuppressWarnings("unused")

abstract class CmPayRebate_Gen extends EntityPageMaintenance<Rebatedtl>

{
	/**
	 * Row field keys match the CM_PAY_REBATE_DTL column names in Rebatedtl's metadata, such as
	 * ACCT_ID and PAY_DT.
	 */
	public interface STRUCTURE {
		public static final StringRowField REB_ID = new StringRowField("REB_ID");
		public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		public static final StringRowField BILL_ID = new StringRowField("BILL_ID");
		public static final BigDecimalRowField BILL_AMOUNT = new BigDecimalRowField("BILL_AMOUNT");
		public static final BigDecimalRowField PAY_REBATE_AMT = new BigDecimalRowField("PAY_REBATE_AMT");
		public static final DateRowField BILL_DT = new DateRowField("BILL_DT");
		public static final DateRowField DUE_DT = new DateRowField("DUE_DT");
		public static final StringRowField PAY_STATUS_FLAG = new StringRowField("PAY_STATUS_FLAG");
		public static final StringRowField PAY_EVENT_ID = new StringRowField("PAY_EVENT_ID");
		public static final DateRowField PAY_DT = new DateRowField("PAY_DT");
		
		/**
		 * Only REB_ID appears at header level, the same name Rebatedtl_Id.getFieldName returns.
		 */
		public static interface HEADER {
			public static final StringHeaderField REB_ID = new StringHeaderField("REB_ID");
		}
	}
	
	public interface DEFAULTS {
		
	}
	
	/**
	 * The cast makes Java pick the Rebatedtl overload below; without it the call would resolve to
	 * this method again and recurse. A source entity of another type throws ClassCastException.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		this.afterReadRoot(targetElement, (Rebatedtl)sourceEntity);
	}
	
	/**
	 * Both arguments are cast, so the DTO must be a Rebatedtl_DTO and the entity a Rebatedtl.
	 */
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		this.beforeChangeRoot(sourceElement, (Rebatedtl_DTO)newDTO, (Rebatedtl)originalEntity);
	}
	
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		this.afterChangeRoot(sourceElement, (Rebatedtl)targetEntity);
	}
	
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		this.beforeAddRoot(sourceElement, (Rebatedtl_DTO)newDTO);
	}
	
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		this.afterAddRoot(sourceElement, (Rebatedtl)newEntity);
	}
	
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		this.aboutToDeleteRoot(sourceElement, (Rebatedtl)targetEntity);
	}
	
	/**
	 * Casting newId to Rebatedtl_Id selects the typed overload, which a subclass may override.
	 */
	protected final Rebatedtl copyEntityRoot(Rebatedtl original, Map<String, Object> newIdFields, EntityId<? super Rebatedtl> newId, DataElementDefinition childDefinition) {
		return this.copyEntityRoot(original, newIdFields, (Rebatedtl_Id)newId, childDefinition);
	}
	
	/**
	 * Empty hooks from here on; override these typed versions to add page behaviour.
	 */
	protected void afterReadRoot(DataElement targetElement, Rebatedtl sourceRebatedtl) {
		
	}

	protected void beforeChangeRoot(DataElement sourceElement, Rebatedtl_DTO newDTO, Rebatedtl originalRebatedtl) {
		
	}
	
	protected void afterChangeRoot(DataElement sourceElement, Rebatedtl targetRebatedtl) {
		
	}

	protected void beforeAddRoot(DataElement sourceElement, Rebatedtl_DTO newDTO) {
		
	}

	protected void afterAddRoot(DataElement sourceElement, Rebatedtl newRebatedtl) {
		
	}

	protected void aboutToDeleteRoot(DataElement sourceElement, Rebatedtl targetRebatedtl) {
		
	}

	/**
	 * Default copy delegates to privateCopyEntity and casts its result back to Rebatedtl.
	 */
	protected Rebatedtl copyEntityRoot(Rebatedtl originalRebatedtl, Map<String, Object> newIdFields, Rebatedtl_Id newId, DataElementDefinition childDefinition) {
		return (Rebatedtl)privateCopyEntity(originalRebatedtl, newIdFields, newId, childDefinition);
	}
}
