/*
 * Adapts the generic page maintenance to offline payments. Each final override casts the
 * framework's generic entity and DTO types to CmOfflinePayment types and forwards them to a
 * protected hook of the same name. Those hooks have empty bodies, so a subclass overrides only the
 * ones it needs. The nested STRUCTURE interface names the fields of a maintained row, and HEADER
 * holds the key field.
 */
package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;


/**
 * Abstract and package-private, so only a subclass in this package, such as
 * CmOfflinePaymentMaintenance, is instantiated.
 */
abstract class  CmOfflinePaymentMaintenance_Gen extends EntityPageMaintenance<CmOfflinePayment>
{
    public CmOfflinePaymentMaintenance_Gen()
    {
    }

	/**
	 * Final so a subclass cannot skip the cast; a source entity of another type would throw
	 * ClassCastException here.
	 */
	@Override 
	protected final void afterReadRoot(DataElement targetElement,BusinessEntity sourceEntity) {
		afterReadRoot(targetElement,(CmOfflinePayment)sourceEntity);
	}

	protected void afterReadRoot(DataElement targetElement,CmOfflinePayment sourceCmOfflinePayment) {
	}
	
	/**
	 * The DTO carries the incoming values and originalEntity the stored state; both are cast
	 * before the typed hook sees them.
	 */
	@Override 
	protected final void beforeChangeRoot(DataElement sourceElement,DataTransferObject newDTO,BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement,(CmOfflinePayment_DTO)newDTO,(CmOfflinePayment)originalEntity);
	}

	protected void beforeChangeRoot(DataElement sourceElement,CmOfflinePayment_DTO newDTO,CmOfflinePayment originalCmOfflinePayment) {
	}
	@Override 
	protected final void afterChangeRoot(DataElement sourceElement,BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement,(CmOfflinePayment)targetEntity);
	}

	protected void afterChangeRoot(DataElement sourceElement,CmOfflinePayment targetCmOfflinePayment) {
	}
	
	/**
	 * An add has no original entity, so only the new DTO is passed on.
	 */
	@Override 
	protected final void beforeAddRoot(DataElement sourceElement,DataTransferObject newDTO) {
		beforeAddRoot(sourceElement,(CmOfflinePayment_DTO)newDTO);
	}

	protected void beforeAddRoot(DataElement sourceElement,CmOfflinePayment_DTO newDTO) {
	}
	@Override 
	protected final void afterAddRoot(DataElement sourceElement,BusinessEntity newEntity) {
		afterAddRoot(sourceElement,(CmOfflinePayment)newEntity);
	}

	protected void afterAddRoot(DataElement sourceElement,CmOfflinePayment newCmOfflinePayment) {
	}
	
	/**
	 * Runs before the deletion, so the typed hook still sees the whole entity.
	 */
	@Override 
	protected final void aboutToDeleteRoot(DataElement sourceElement,BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement,(CmOfflinePayment)targetEntity);
	}

	protected void aboutToDeleteRoot(DataElement sourceElement,CmOfflinePayment targetCmOfflinePayment) {
	}
	
	/**
	 * Casts the wildcard id to CmOfflinePayment_Id; any other id type throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	@Override 
	protected final CmOfflinePayment copyEntityRoot(CmOfflinePayment originalEntity, Map<String, Object> newIdFields, EntityId<? super CmOfflinePayment> newEntityId, DataElementDefinition childDefinition) {		
		return copyEntityRoot(originalEntity, newIdFields, (CmOfflinePayment_Id)newEntityId, childDefinition);
	}
	/**
	 * The default copy delegates to privateCopyEntity and casts the result; override this to
	 * change how copies are made.
	 */
	protected CmOfflinePayment copyEntityRoot(CmOfflinePayment originalCmOfflinePayment, Map<String, Object> newIdFields, CmOfflinePayment_Id newEntityId, DataElementDefinition childDefinition) {		
		return (CmOfflinePayment) privateCopyEntity(originalCmOfflinePayment, newIdFields, newEntityId, childDefinition);
	}
	
	
	public interface DEFAULTS {
	}	
	/**
	 * Each constant is named after a column of the entity metadata, and its field type matches
	 * that property's kind: Date, DateTime, Money or String.
	 */
	public interface STRUCTURE {
		/**
		 * Account ID
		 */
		public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");		
		
		/**
		 * Cheque Bank
		 */
		public static final StringRowField CHECK_BANK = new StringRowField("CHECK_BANK");		
		
		/**
		 * Cheque Date
		 */
		public static final DateRowField CHECK_DT = new DateRowField("CHECK_DT");		
		
		/**
		 * Cheque MICR Id
		 */
		public static final StringRowField CHECK_MICRID = new StringRowField("CHECK_MICRID");		
		
		/**
		 * Cheque No
		 */
		public static final StringRowField CHECK_NO = new StringRowField("CHECK_NO");		
		
		/**
		 * System ID
		 */
		public static final StringRowField COMP_ID = new StringRowField("COMP_ID");		
		
		/**
		 * External Column 1
		 */
		public static final StringRowField EXT_COL1 = new StringRowField("EXT_COL1");		
		
		/**
		 * External Column 2
		 */
		public static final StringRowField EXT_COL2 = new StringRowField("EXT_COL2");		
		
		/**
		 * Offline Payment Amount
		 */
		public static final MoneyRowField OFFL_PAY_AMT = new MoneyRowField("OFFL_PAY_AMT");		
		
		/**
		 * Offline Payment Date/Time
		 */
		public static final DateTimeRowField OFFL_PAY_DTTM = new DateTimeRowField("OFFL_PAY_DTTM");		
		
		/**
		 * Offline Payment ID
		 */
		public static final StringRowField OFFL_PAY_ID = new StringRowField("OFFL_PAY_ID");		
		
		/**
		 * Offline Payment Type
		 */
		public static final StringRowField OFFL_PAY_TYPE = new StringRowField("OFFL_PAY_TYPE");		
		
		/**
		 * Status of offline Payment Flag
		 */
		public static final StringRowField STATUS_OFFL_PAY_FLG = new StringRowField("STATUS_OFFL_PAY_FLG");		
		
		/**
		 * User ID
		 */
		public static final StringRowField USER_ID = new StringRowField("USER_ID");		
		
		/**
		 * OFFL_PAY_ID is defined both here as a header field and above among the row fields.
		 */
		public static interface HEADER {
			public static final StringHeaderField OFFL_PAY_ID = new StringHeaderField("OFFL_PAY_ID");
		}
	}
	
     
}
