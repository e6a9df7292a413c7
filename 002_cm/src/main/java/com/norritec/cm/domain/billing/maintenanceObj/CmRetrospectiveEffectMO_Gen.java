/*
 * Provides page maintenance for retrospective-effect records on top of the framework's
 * EntityPageMaintenance. Each final hook receives generic framework types and casts them to this
 * entity, its DTO or its id. It then forwards to a protected overload of the same name that does
 * nothing by default. A subclass customizes read, add, change, delete and copy by overriding those
 * overloads. STRUCTURE names the row fields of the maintained data, and HEADER names the key
 * field.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.RetroStatusFlgLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/** Extendable Business Entity */

abstract class CmRetrospectiveEffectMO_Gen extends EntityPageMaintenance<CmRetrospectiveEffect>{

	protected final void afterReadRoot(DataElement target, BusinessEntity source) {
		
		// The cast makes the call pick the entity-typed overload; without it the call would
		// resolve to this same method and recurse. A source that is not a CmRetrospectiveEffect
		// fails with ClassCastException.
		afterReadRoot((DataElement)target, (CmRetrospectiveEffect) source);
	}
	
	protected final void beforeChangeRoot(DataElement source,
			DataTransferObject newDTO, BusinessEntity original) {
		
		// Both the DTO and the entity are narrowed, so an override gets typed access to their
		// fields.
		beforeChangeRoot(source, (CmRetrospectiveEffect_DTO) newDTO, (CmRetrospectiveEffect) original);
	}
	
	protected final void afterChangeRoot(DataElement source, BusinessEntity target) {
	
		afterChangeRoot(source, (CmRetrospectiveEffect) target);
	}
	
	protected final void beforeAddRoot(DataElement source, DataTransferObject newDTO) {
		
		beforeAddRoot(source, (CmRetrospectiveEffect_DTO) newDTO);	
	}
	
	protected final void afterAddRoot(DataElement source, BusinessEntity newEntity) {
		
		afterAddRoot(source, (CmRetrospectiveEffect) newEntity);
	}
	
	protected final void aboutToDeleteRoot(DataElement source,
			BusinessEntity target) {
	
		aboutToDeleteRoot(source, (CmRetrospectiveEffect) target);
	}
	
	protected final CmRetrospectiveEffect copyEntityRoot(
			CmRetrospectiveEffect original, Map<String, Object> newIdFields,
			EntityId<? super CmRetrospectiveEffect> newId, DataElementDefinition childDefinition) {
		
		// Both copy overloads take a CmRetrospectiveEffect first, so the cast of newId to
		// CmRetrospectiveEffect_Id is what selects the overridable version.
		return copyEntityRoot (original, newIdFields, (CmRetrospectiveEffect_Id) newId, childDefinition);
	}
	
	// Fields of the maintenance structure
	
	public interface STRUCTURE {
		
		/**
		 * The money and status fields use the column names from the entity's metadata, so ADJ_AMT
		 * corresponds to currentAmount and CALC_AMT to calculatedAmount.
		 */
		StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		MoneyRowField ADJ_AMT = new MoneyRowField("ADJ_AMT");
		StringRowField ADJ_ID = new StringRowField("ADJ_ID");
		StringRowField ADJ_TYPE_CD = new StringRowField("ADJ_TYPE_CD");
		StringRowField BILL_ID = new StringRowField("BILL_ID");
		StringRowField BSEG_ID = new StringRowField("BSEG_ID");
		MoneyRowField BSG_TRF_AMT = new MoneyRowField("BSG_TRF_AMT");
		MoneyRowField CALC_AMT = new MoneyRowField("CALC_AMT");
		LookupRowField<RetroStatusFlgLookup> RTRO_STATUS_FLG = new LookupRowField<RetroStatusFlgLookup>("RTRO_STATUS_FLG");
		StringRowField SA_ID = new StringRowField("SA_ID");
			
		interface HEADER {
			/**
			 * The header carries only BSEG_ID, matching the entity being keyed by its bill
			 * segment.
			 */
			StringHeaderField BSEG_ID = new StringHeaderField("BSEG_ID");
		}}

	public interface DEFAULTS {

	}

	/**
	 * The default hooks are empty, so unless a subclass overrides them the maintenance adds no
	 * behavior around the framework's own processing.
	 */
	protected void afterReadRoot(DataElement target,
			CmRetrospectiveEffect source) {}
	
	protected void beforeChangeRoot(DataElement source, CmRetrospectiveEffect_DTO newDTO, CmRetrospectiveEffect original){}
	
	protected void afterChangeRoot(DataElement source,
			CmRetrospectiveEffect target) {}
	
	protected void beforeAddRoot(DataElement source,
			CmRetrospectiveEffect_DTO newDTO) {}
	
	protected void afterAddRoot(DataElement source, CmRetrospectiveEffect newEntity) {}
	
	protected void aboutToDeleteRoot(DataElement source,
			CmRetrospectiveEffect target) {}
	
	protected CmRetrospectiveEffect copyEntityRoot(
			CmRetrospectiveEffect original, Map<String, Object>newIdFields, CmRetrospectiveEffect_Id newId,
			DataElementDefinition childDefinition) {
						 // The default copy delegates to the inherited privateCopyEntity and
						 // narrows its result back to this entity type.
						 return (CmRetrospectiveEffect) privateCopyEntity(original, newIdFields, newId, childDefinition);
					}
}
