/*
 * Adapts the page-maintenance framework to CmBankStmt entities. Each final hook receives untyped
 * BusinessEntity, DataTransferObject or EntityId arguments. It casts them to CmBankStmt,
 * CmBankStmt_DTO or CmBankStmt_Id and forwards them to a typed overload. The typed hooks do
 * nothing by default, so a subclass overrides only the ones it needs. Copying ends in
 * privateCopyEntity, and STRUCTURE names the header and row fields of the bank statement page.
 */
package com.norritec.cm.domain.payment.depositControl;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CMBankStatement_Gen extends EntityPageMaintenance<CmBankStmt> {

	/**
	 * The untyped hooks are final, so subclasses cannot skip the cast. A framework call that
	 * passes an entity of another type fails here with a ClassCastException.
	 */
	protected final void afterReadRoot(DataElement sourceElement, BusinessEntity originalEntity) {
		this.afterReadRoot(sourceElement, (CmBankStmt)originalEntity);
	}
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		this.beforeChangeRoot(sourceElement, (CmBankStmt_DTO)newDTO, (CmBankStmt)originalEntity);
	}
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		this.afterChangeRoot(sourceElement, (CmBankStmt)targetEntity);
	}
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		this.beforeAddRoot(sourceElement, (CmBankStmt_DTO)newDTO);
	}
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		this.afterAddRoot(sourceElement, (CmBankStmt)newEntity);
	}
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		this.aboutToDeleteRoot(sourceElement, (CmBankStmt)targetEntity);
	}
	/**
	 * Narrows the new id to CmBankStmt_Id before calling the typed copy hook. An id of any other
	 * EntityId type throws ClassCastException.
	 */
	@Override
	protected final CmBankStmt copyEntityRoot(CmBankStmt originalEntity,
			Map<String, Object> exclusionFields, EntityId<? super CmBankStmt> newId,
			DataElementDefinition elementDefinition) {
		return this.copyEntityRoot(originalEntity, exclusionFields, (CmBankStmt_Id)newId,
				elementDefinition);
	}
	/**
	 * Default no-op. Overriding this hook and the ones below is how a subclass adds logic around
	 * read, change, add and delete.
	 */
	protected void afterReadRoot(DataElement sourceElement, CmBankStmt sourceCmBankStmt) {
		//Do Nothing
	}
	protected void beforeChangeRoot(DataElement sourceElement, CmBankStmt_DTO dataTransferObject,
			CmBankStmt originalCmBankStmt) {
		//Do Nothing
	}
	protected void afterChangeRoot(DataElement sourceElement, CmBankStmt targetCmBankStmt) {
		//Do Nothing
	}
	protected void beforeAddRoot(DataElement sourceElement, CmBankStmt_DTO dataTransferObject) {
		//Do Nothing
	}
	protected void afterAddRoot(DataElement sourceElement, CmBankStmt targetCmBankStmt) {
		//Do Nothing
	}
	protected void aboutToDeleteRoot(DataElement sourceElement, CmBankStmt originalCmBankStmt) {
		//Do Nothing
	}

	/**
	 * The default copy passes the exclusion map, new id and element definition to
	 * privateCopyEntity and casts the result back to CmBankStmt.
	 */
	protected CmBankStmt copyEntityRoot(CmBankStmt originalCmBankStmt,
			Map<String, Object> exclusionFields, CmBankStmt_Id newId,
			DataElementDefinition element_def) {
		return (CmBankStmt) this.privateCopyEntity(originalCmBankStmt, exclusionFields,
				newId, element_def);
	}
/**
 * Field-name constants for the page. STMT_ID appears both as a header field and as a row field,
 * next to the row fields for amount, particulars, pay mode and statement date.
 */
public static interface STRUCTURE {
   public static interface HEADER {
     com.norritec.base.support.service.constants.StringHeaderField STMT_ID = new com.norritec.base.support.service.constants.StringHeaderField("STMT_ID");
   }
   public static com.norritec.base.support.service.constants.MoneyRowField AMOUNT = new com.norritec.base.support.service.constants.MoneyRowField("AMOUNT");
   public static com.norritec.base.support.service.constants.StringRowField PARTICULARS = new com.norritec.base.support.service.constants.StringRowField("PARTICULARS");
   public static com.norritec.base.support.service.constants.StringRowField PAY_MODE = new com.norritec.base.support.service.constants.StringRowField("PAY_MODE");
   public static com.norritec.base.support.service.constants.DateRowField STMT_DT = new com.norritec.base.support.service.constants.DateRowField("STMT_DT");
   public static com.norritec.base.support.service.constants.StringRowField STMT_ID = new com.norritec.base.support.service.constants.StringRowField("STMT_ID");
}
/**
 * DEFAULTS declares no members.
 */
public static interface DEFAULTS {
}
}
