/*
 * Gives page maintenance of CmAttributeOnchange entities a typed layer over EntityPageMaintenance.
 * STRUCTURE lists the row fields a page element carries, typed by value kind: strings, BigDecimal
 * amounts, date-times, one date and one lookup. It also lists ONCHANGE_ID as the header key. Each
 * final hook inherited from the base class casts the generic entity, DTO or id to the
 * CmAttributeOnchange types and forwards to a typed overload of the same name. Those overloads are
 * empty or defer to the base copy, so the behaviour that a subclass adds lives only in its
 * overrides of the typed methods.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Abstract and package-private, so it is only reached through a subclass in this package; the type
 * argument is the entity every cast below relies on.
 */
abstract class CmOnChangeMaintObj_Gen  extends EntityPageMaintenance<CmAttributeOnchange> {
	

	
	public interface DEFAULTS {
	}
	
	/**
	 * Constants here are implicitly public static final and created once; the field class chosen
	 * for each name sets how its value is typed when read or set on a row.
	 */
	public static interface STRUCTURE {
		public StringRowField ACCESS_GRP_CD = new StringRowField("ACCESS_GRP_CD");
		public StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		public StringRowField ADDRESS1 = new StringRowField("ADDRESS1");
		public StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
		public StringRowField BAUD_RT = new StringRowField("BAUD_RT");
		public StringRowField BINDER_TYPE = new StringRowField("BINDER_TYPE");
		public StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
		public StringRowField CITY = new StringRowField("CITY");
		/**
		 * CONN_LOAD, CONTR_DEMAND, INSTALL_CONST and SAN_LOAD are the only BigDecimal fields, each
		 * paired with a string unit field where one exists, such as CONN_L_UNIT.
		 */
		public BigDecimalRowField CONN_LOAD = new BigDecimalRowField("CONN_LOAD");
		public StringRowField CONN_L_UNIT = new StringRowField("CONN_L_UNIT");
		public BigDecimalRowField CONTR_DEMAND = new BigDecimalRowField("CONTR_DEMAND");
		public StringRowField CONTR_D_UNIT = new StringRowField("CONTR_D_UNIT");
		public DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
		public StringRowField CUST_CL_CD = new StringRowField("CUST_CL_CD");
		public DateTimeRowField EFF_DTTM = new DateTimeRowField("EFF_DTTM");
		public StringRowField ENTITY_NAME = new StringRowField("ENTITY_NAME");
		public StringRowField E_CT_RATIO = new StringRowField("E_CT_RATIO");
		public StringRowField E_PT_RATIO = new StringRowField("E_PT_RATIO");
		public BigDecimalRowField INSTALL_CONST = new BigDecimalRowField("INSTALL_CONST");
		public StringRowField I_CT_RATIO = new StringRowField("I_CT_RATIO");
		public StringRowField I_PT_RATIO = new StringRowField("I_PT_RATIO");
		public StringRowField MEASURE_TYP = new StringRowField("MEASURE_TYP");
		public StringRowField MFG_CD = new StringRowField("MFG_CD");
		public StringRowField MODEL_CD = new StringRowField("MODEL_CD");
		public StringRowField MTR_USAGE_TYP = new StringRowField("MTR_USAGE_TYP");
		public StringRowField ONCHANGE_ID = new StringRowField("ONCHANGE_ID");
		public StringRowField ORG_TYPE = new StringRowField("ORG_TYPE");
		public StringRowField PHONE = new StringRowField("PHONE");
		public StringRowField POSTAL = new StringRowField("POSTAL");
		public StringRowField PROTOCOL_CD = new StringRowField("PROTOCOL_CD");
		public StringRowField RECORD_TYP = new StringRowField("RECORD_TYP");
		public DateTimeRowField REMOVAL_DTTM = new DateTimeRowField("REMOVAL_DTTM");
		public BigDecimalRowField SAN_LOAD = new BigDecimalRowField("SAN_LOAD");
		public StringRowField SAN_L_UNIT = new StringRowField("SAN_L_UNIT");
		public StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");
		public StringRowField SP_ID = new StringRowField("SP_ID");
		/**
		 * The only lookup-typed field, bound to ServicePointStatusLookup, whereas STATUS_FLG is a
		 * plain string field.
		 */
		public LookupRowField<ServicePointStatusLookup> SP_STATUS_FLG = new LookupRowField("SP_STATUS_FLG");
		/**
		 * START_DT is the only DateRowField, while CRE_DTTM, EFF_DTTM and REMOVAL_DTTM use
		 * DateTimeRowField, so the two kinds are read and set through different field types.
		 */
		public DateRowField START_DT = new DateRowField("START_DT");
		public StringRowField STATUS_FLG = new StringRowField("STATUS_FLG");
		public StringRowField SUPPLY_TYPE = new StringRowField("SUPPLY_TYPE");
		public StringRowField TOD_STATUS = new StringRowField("TOD_STATUS");
		public StringRowField VOLT_LEVEL = new StringRowField("VOLT_LEVEL");
		
		/**
		 * ONCHANGE_ID appears both as a row field and as this header field, so callers qualify it,
		 * for example STRUCTURE.HEADER.ONCHANGE_ID.
		 */
		public static interface HEADER {
			public StringHeaderField ONCHANGE_ID = new StringHeaderField("ONCHANGE_ID");
		}
	}
	
	/**
	 * Final so the cast cannot be bypassed; a source entity of another type throws
	 * ClassCastException before the typed overload runs.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (CmAttributeOnchange)sourceEntity);
	}
	
	/**
	 * Empty default for subclasses to override with the entity already cast to
	 * CmAttributeOnchange.
	 */
	protected void afterReadRoot(DataElement targetElement, CmAttributeOnchange sourceCmAttributeOnchange) {
	}
	
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		
		// Casts both the new DTO and the original entity; a mismatch in either throws before the
		// typed overload is called.
		beforeChangeRoot(sourceElement, (CmAttributeOnchange_DTO)newDTO, (CmAttributeOnchange)originalEntity);
	}
	
	protected void beforeChangeRoot(DataElement sourceElement, CmAttributeOnchange_DTO newDTO, CmAttributeOnchange originalCmAttributeOnchange) {
	}
	
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		
		afterChangeRoot(sourceElement, (CmAttributeOnchange)targetEntity);
	}
	
	protected void afterChangeRoot(DataElement sourceElement, CmAttributeOnchange targetCmAttributeOnchange) {
	}
	
	/**
	 * Only the DTO is cast here, because there is no existing entity to pass before an add.
	 */
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmAttributeOnchange_DTO)newDTO);
	}
	
	protected void beforeAddRoot(DataElement sourceElement, CmAttributeOnchange_DTO newDTO) {
	}
	
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmAttributeOnchange)newEntity);
	}
	
	protected void afterAddRoot(DataElement sourceElement, CmAttributeOnchange newCmAttributeOnchange) {
	}
	
	/**
	 * Casts the target entity and forwards; a subclass that needs to act before a delete overrides
	 * the typed overload below.
	 */
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmAttributeOnchange)targetEntity);
	}
	
	protected void aboutToDeleteRoot(DataElement sourceElement, CmAttributeOnchange targetCmAttributeOnchange) {
	}
	
	/**
	 * Narrows the wildcard id to CmAttributeOnchange_Id; any other id implementation fails the
	 * cast. The first parameter is the entity being copied.
	 */
	protected final CmAttributeOnchange copyEntityRoot(CmAttributeOnchange originalId, Map<String, Object> hints, EntityId<? super CmAttributeOnchange> newId, DataElementDefinition childElement) {
		return copyEntityRoot(originalId, hints, (CmAttributeOnchange_Id)newId, childElement);
	}
	
	protected CmAttributeOnchange copyEntityRoot(CmAttributeOnchange originalCmAttributeOnchange, Map<String, Object> hints, CmAttributeOnchange_Id newId, DataElementDefinition childDefinition) {
		// The copy itself is done by the base class privateCopyEntity, and the result is cast back
		// to CmAttributeOnchange for callers.
		return (CmAttributeOnchange)privateCopyEntity(originalCmAttributeOnchange, hints, newId, childDefinition);
	}
	
}
