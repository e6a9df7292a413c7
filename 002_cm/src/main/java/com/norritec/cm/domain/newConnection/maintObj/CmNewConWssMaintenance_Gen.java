/*
 * Connects a CmNewConWss entity to a page data structure and places hooks around read, change,
 * add, delete and copy. STRUCTURE names the row fields by database column name, and HEADER holds
 * one header field. Each final template method receives the framework's generic entity or DTO
 * type, casts it, and forwards to a typed hook. Those hooks are empty here, so a subclass
 * overrides only the ones it needs. Copying goes through the same cast and then delegates to
 * privateCopyEntity.
 */
package com.norritec.cm.domain.newConnection.maintObj;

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
import com.norritec.cm.api.lookup.WssStatFlgLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Package-private and abstract; the public CmNewConWssMaintenance extends it. The unchecked
 * suppression covers the raw LookupRowField construction in STRUCTURE.
 */
@SuppressWarnings({"rawtypes","unchecked"})
abstract class CmNewConWssMaintenance_Gen extends EntityPageMaintenance<CmNewConWss> {

	public interface STRUCTURE{
	
		
		public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
	
		
		public static final BigDecimalRowField ADDITIONAL_PAY = new BigDecimalRowField("ADDITIONAL_PAY");
	
		
		public static final StringRowField ADDITIONAL_PAY_DESC = new StringRowField("ADDITIONAL_PAY_DESC");
	
		
		public static final StringRowField ADDITIONAL_PAY_RECEIPT = new StringRowField("ADDITIONAL_PAY_RECEIPT");
	
		
		public static final DateRowField ADDITIONAL_PAY_RECEIPT_DT = new DateRowField("ADDITIONAL_PAY_RECEIPT_DT");
	
		
		/**
		 * APPLICATION_NUMBER has no counterpart among the entity's properties; a header field with
		 * the same name appears in HEADER.
		 */
		public static final StringRowField APPLICATION_NUMBER = new StringRowField("APPLICATION_NUMBER");
	
		
		public static final DateRowField APPLIED_DT = new DateRowField("APPLIED_DT");
	
		
		public static final StringRowField CASE_ID = new StringRowField("CASE_ID");
	
		
		public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
	
		
		public static final DateRowField DATE_OF_CONNECTION_RELEASE = new DateRowField("DATE_OF_CONNECTION_RELEASE");
	
		
		public static final StringRowField EXCP_MSG = new StringRowField("EXCP_MSG");
	
		
		public static final StringRowField GOVT_FLG = new StringRowField("GOVT_FLG");
	
		
		public static final StringRowField LOCATION_TYPE = new StringRowField("LOCATION_TYPE");
	
		
		public static final StringRowField METER_MAKE = new StringRowField("METER_MAKE");
	
		
		public static final StringRowField MTR_TYPE_CD = new StringRowField("MTR_TYPE_CD");
	
		
		public static final StringRowField ORDER_ID = new StringRowField("ORDER_ID");
	
		
		public static final StringRowField PAYMENT_MODE = new StringRowField("PAYMENT_MODE");
	
		
		public static final DateRowField RECEIPT_DT = new DateRowField("RECEIPT_DT");
	
		
		public static final StringRowField RECEIPT_NUMBER = new StringRowField("RECEIPT_NUMBER");
	
		
		public static final DateRowField SCO_ISSUE_DATE = new DateRowField("SCO_ISSUE_DATE");
	
		
		public static final StringRowField SCO_NUMBER = new StringRowField("SCO_NUMBER");
	
		
		public static final StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");
	
		
		public static final StringRowField SOURCE_CD = new StringRowField("SOURCE_CD");
	
		
		public static final BigDecimalRowField TOT_INITIAL_PAY_AMT = new BigDecimalRowField("TOT_INITIAL_PAY_AMT");
	
		
		public static final StringRowField UNAUTHORIZED_AREA = new StringRowField("UNAUTHORIZED_AREA");
	
		
		/**
		 * Created with the raw LookupRowField constructor and assigned to a typed field, which is
		 * why the class suppresses unchecked warnings.
		 */
		public static final LookupRowField<WssStatFlgLookup> WSS_STAT_FLG = new LookupRowField("WSS_STAT_FLG");
	
		
		public interface HEADER{
		
			
			public static final StringHeaderField APPLICATION_NUMBER = new StringHeaderField("APPLICATION_NUMBER");
		
		}
	}

	public interface DEFAULTS{
	}

	
	// Casting to CmNewConWss makes overload resolution pick the typed hook below instead of this
	// method. A source entity of another type throws ClassCastException, and a null passes through
	// the cast unchanged.
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (CmNewConWss) sourceEntity);
	}

	
	// Casts both the DTO and the original entity; if either has the wrong type, ClassCastException
	// is thrown before the hook runs.
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (CmNewConWss_DTO) newDTO, (CmNewConWss) originalEntity);
	}

	
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmNewConWss) targetEntity);
	}

	
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmNewConWss_DTO) newDTO);
	}

	
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmNewConWss) newEntity);
	}

	
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmNewConWss) targetEntity);
	}

	
	// The cast of newId to CmNewConWss_Id is what routes the call to the overridable overload.
	// Without it, the only applicable method would be this final one, and it would call itself
	// endlessly.
	protected final CmNewConWss copyEntityRoot(CmNewConWss original, Map<String, Object> newIdFields, EntityId<? super CmNewConWss> newId, DataElementDefinition childDefinition){
		return copyEntityRoot(original, newIdFields, (CmNewConWss_Id) newId, childDefinition);
	}

	
	// Empty by default. Each hook is reached through its final counterpart above, so a subclass
	// adds behavior by overriding it here.
	protected void afterReadRoot(DataElement targetElement, CmNewConWss sourceCmNewConWss) {
	}

	
	protected void beforeChangeRoot(DataElement sourceElement, CmNewConWss_DTO newDTO, CmNewConWss originalCmNewConWss) {
	}

	
	protected void afterChangeRoot(DataElement sourceElement, CmNewConWss targetCmNewConWss) {
	}

	
	protected void beforeAddRoot(DataElement sourceElement, CmNewConWss_DTO newDTO) {
	}

	
	protected void afterAddRoot(DataElement sourceElement, CmNewConWss newCmNewConWss) {
	}

	
	protected void aboutToDeleteRoot(DataElement sourceElement, CmNewConWss targetCmNewConWss) {
	}

	
	// The default copy delegates to privateCopyEntity and casts its result back, which assumes
	// privateCopyEntity returns a CmNewConWss.
	protected CmNewConWss copyEntityRoot(CmNewConWss originalCmNewConWss, Map<String, Object> newIdFields, CmNewConWss_Id newId, DataElementDefinition childDefinition){
		return (CmNewConWss) privateCopyEntity(originalCmNewConWss, newIdFields, newId, childDefinition);
	}

	
}
