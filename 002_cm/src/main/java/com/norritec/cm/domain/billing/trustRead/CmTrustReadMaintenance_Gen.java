/*
 * Maintenance base for CmTrustRead pages. The STRUCTURE interface names the row and header fields
 * by string key. The final overrides of the EntityPageMaintenance read, change, add, delete and
 * copy callbacks cast the generic DataElement, BusinessEntity, DataTransferObject and EntityId
 * arguments to CmTrustRead, CmTrustRead_DTO and CmTrustRead_Id, then call same-named protected
 * hooks with the narrowed types. Every hook does nothing by default except copyEntityRoot, which
 * hands the copy to privateCopyEntity. A concrete subclass customises behaviour by overriding
 * those typed hooks, since the untyped ones are final.
 */
package com.norritec.cm.domain.billing.trustRead;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmTrustReadMaintenance_Gen extends
		EntityPageMaintenance<CmTrustRead> {
	/**
	 * Constants declared in an interface are implicitly public static final, so these field
	 * objects cannot be reassigned. Each constant is built from its string key, so the key string,
	 * not the Java constant name, is what the field object carries; changing a key string changes
	 * the field it denotes.
	 */
	public interface STRUCTURE {
		public static StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		public static StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
		public static StringRowField BILL_CYC_CD = new StringRowField(
				"BILL_CYC_CD");
		public static DateTimeRowField BILL_DTTM = new DateTimeRowField(
				"BILL_DTTM");
		public static StringRowField BILL_ID = new StringRowField("BILL_ID");
		public static StringRowField BO_DATA_AREA = new StringRowField(
				"BO_DATA_AREA");
		public static DateTimeRowField CRE_DTTM = new DateTimeRowField(
				"CRE_DTTM");
		public static StringRowField ERROR_CODE = new StringRowField(
				"ERROR_CODE");
		public static StringRowField EXCP_MSG = new StringRowField("EXCP_MSG");
		public static StringRowField MFG_CD = new StringRowField("MFG_CD");
		public static StringRowField MR_ID = new StringRowField("MR_ID");
		public static StringRowField MTR_CONFIG_ID = new StringRowField(
				"MTR_CONFIG_ID");
		public static StringRowField MTR_ID = new StringRowField("MTR_ID");
		public static StringRowField NAME = new StringRowField("NAME");
		public static StringRowField PRE_CHK_ID = new StringRowField(
				"PRE_CHK_ID");
		public static StringRowField READER_REM_CD = new StringRowField(
				"READER_REM_CD");
		public static DateTimeRowField READ_DTTM = new DateTimeRowField(
				"READ_DTTM");
		/**
		 * Numeric register readings use BigDecimalRowField, while identifiers, codes and text use
		 * StringRowField and timestamps use DateTimeRowField. KVAH, KVA and KWH each also have
		 * eight numbered TOD variants, TOD1 through TOD8.
		 */
		public static BigDecimalRowField REG_READ_KVA = new BigDecimalRowField(
				"REG_READ_KVA");
		public static BigDecimalRowField REG_READ_KVAH = new BigDecimalRowField(
				"REG_READ_KVAH");
		public static BigDecimalRowField REG_READ_KVAH_TOD1 = new BigDecimalRowField(
				"REG_READ_KVAH_TOD1");
		public static BigDecimalRowField REG_READ_KVAH_TOD2 = new BigDecimalRowField(
				"REG_READ_KVAH_TOD2");
		public static BigDecimalRowField REG_READ_KVAH_TOD3 = new BigDecimalRowField(
				"REG_READ_KVAH_TOD3");
		public static BigDecimalRowField REG_READ_KVAH_TOD4 = new BigDecimalRowField(
				"REG_READ_KVAH_TOD4");
		public static BigDecimalRowField REG_READ_KVAH_TOD5 = new BigDecimalRowField(
				"REG_READ_KVAH_TOD5");
		public static BigDecimalRowField REG_READ_KVAH_TOD6 = new BigDecimalRowField(
				"REG_READ_KVAH_TOD6");
		public static BigDecimalRowField REG_READ_KVAH_TOD7 = new BigDecimalRowField(
				"REG_READ_KVAH_TOD7");
		public static BigDecimalRowField REG_READ_KVAH_TOD8 = new BigDecimalRowField(
				"REG_READ_KVAH_TOD8");
		public static BigDecimalRowField REG_READ_KVA_TOD1 = new BigDecimalRowField(
				"REG_READ_KVA_TOD1");
		public static BigDecimalRowField REG_READ_KVA_TOD2 = new BigDecimalRowField(
				"REG_READ_KVA_TOD2");
		public static BigDecimalRowField REG_READ_KVA_TOD3 = new BigDecimalRowField(
				"REG_READ_KVA_TOD3");
		public static BigDecimalRowField REG_READ_KVA_TOD4 = new BigDecimalRowField(
				"REG_READ_KVA_TOD4");
		public static BigDecimalRowField REG_READ_KVA_TOD5 = new BigDecimalRowField(
				"REG_READ_KVA_TOD5");
		public static BigDecimalRowField REG_READ_KVA_TOD6 = new BigDecimalRowField(
				"REG_READ_KVA_TOD6");
		public static BigDecimalRowField REG_READ_KVA_TOD7 = new BigDecimalRowField(
				"REG_READ_KVA_TOD7");
		public static BigDecimalRowField REG_READ_KVA_TOD8 = new BigDecimalRowField(
				"REG_READ_KVA_TOD8");
		public static BigDecimalRowField REG_READ_KW = new BigDecimalRowField(
				"REG_READ_KW");
		public static BigDecimalRowField REG_READ_KWH = new BigDecimalRowField(
				"REG_READ_KWH");
		public static BigDecimalRowField REG_READ_KWH_TOD1 = new BigDecimalRowField(
				"REG_READ_KWH_TOD1");
		public static BigDecimalRowField REG_READ_KWH_TOD2 = new BigDecimalRowField(
				"REG_READ_KWH_TOD2");
		public static BigDecimalRowField REG_READ_KWH_TOD3 = new BigDecimalRowField(
				"REG_READ_KWH_TOD3");
		public static BigDecimalRowField REG_READ_KWH_TOD4 = new BigDecimalRowField(
				"REG_READ_KWH_TOD4");
		public static BigDecimalRowField REG_READ_KWH_TOD5 = new BigDecimalRowField(
				"REG_READ_KWH_TOD5");
		public static BigDecimalRowField REG_READ_KWH_TOD6 = new BigDecimalRowField(
				"REG_READ_KWH_TOD6");
		public static BigDecimalRowField REG_READ_KWH_TOD7 = new BigDecimalRowField(
				"REG_READ_KWH_TOD7");
		public static BigDecimalRowField REG_READ_KWH_TOD8 = new BigDecimalRowField(
				"REG_READ_KWH_TOD8");
		public static StringRowField SDO_ID = new StringRowField("SDO_ID");
		public static StringRowField SERIAL_NBR = new StringRowField(
				"SERIAL_NBR");
		public static StringRowField STATUS_FLG = new StringRowField(
				"STATUS_FLG");
		/**
		 * TRUST_READ_ID is also declared in HEADER below. The two constants share the key string
		 * but are different field types: a row field here and a header field there.
		 */
		public static StringRowField TRUST_READ_ID = new StringRowField(
				"TRUST_READ_ID");

		public interface HEADER {
			public static StringHeaderField TRUST_READ_ID = new StringHeaderField(
					"TRUST_READ_ID");
		}
	}

	/**
	 * Declares no defaults; it is an empty interface.
	 */
	public interface DEFAULTS {
	}

	/**
	 * If sourceEntity is not a CmTrustRead, the cast throws ClassCastException before the typed
	 * hook runs. Being final, this override cannot be replaced, so subclasses always go through
	 * the cast.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement,
			BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (CmTrustRead) sourceEntity);
	}

	/**
	 * Both the incoming DTO and the entity as it was before the change reach the typed hook, so an
	 * override can compare old and new values before the change is applied.
	 */
	@Override
	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (CmTrustRead_DTO) newDTO,
				(CmTrustRead) originalEntity);
	}

	/**
	 * Called with the entity after the change; the cast narrows it for the typed hook.
	 */
	@Override
	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmTrustRead) targetEntity);
	}

	/**
	 * No entity exists yet at this point, so only the DTO is passed on to the typed hook.
	 */
	@Override
	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmTrustRead_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmTrustRead) newEntity);
	}

	/**
	 * The entity is cast and handed to the typed hook before deletion.
	 */
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmTrustRead) targetEntity);
	}

	/**
	 * The new id arrives typed as EntityId<? super CmTrustRead>, and the cast narrows it to
	 * CmTrustRead_Id. Any other id type fails here with ClassCastException.
	 */
	@Override
	protected final CmTrustRead copyEntityRoot(CmTrustRead original,
			Map<String, Object> newIdFields, EntityId<? super CmTrustRead> newId,
			DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (CmTrustRead_Id) newId,
				childDefinition);
	}

	/**
	 * Empty by default, like the other typed hooks up to copyEntityRoot; overriding any one of
	 * them affects only its own step.
	 */
	protected void afterReadRoot(DataElement targetElement,
			CmTrustRead sourceCmTrustRead) {
	}

	protected void beforeChangeRoot(DataElement sourceElement,
			CmTrustRead_DTO newDTO, CmTrustRead originalCmTrustRead) {
	}

	protected void afterChangeRoot(DataElement sourceElement,
			CmTrustRead targetCmTrustRead) {
	}

	protected void beforeAddRoot(DataElement sourceElement,
			CmTrustRead_DTO newDTO) {
	}

	protected void afterAddRoot(DataElement sourceElement,
			CmTrustRead newCmTrustRead) {
	}

	protected void aboutToDeleteRoot(DataElement sourceElement,
			CmTrustRead targetCmTrustRead) {
	}

	/**
	 * An override can call super to keep this default copy and then adjust the result.
	 * newIdFields, newId and childDefinition are passed through unchanged.
	 */
	protected CmTrustRead copyEntityRoot(CmTrustRead originalCmTrustRead,
			Map<String, Object> newIdFields, CmTrustRead_Id newId,
			DataElementDefinition childDefinition) {
		// privateCopyEntity returns a general type, so its result is cast back to CmTrustRead.
		return (CmTrustRead) privateCopyEntity(originalCmTrustRead, newIdFields,
				newId, childDefinition);
	}
}
