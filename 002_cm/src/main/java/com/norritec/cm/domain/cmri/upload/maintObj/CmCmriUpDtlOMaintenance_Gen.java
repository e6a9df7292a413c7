/*
 * Declares the field constants and the typed lifecycle hooks used to maintain CmCmriUpDtlO
 * entities through the base page-maintenance class. STRUCTURE lists typed row fields, each built
 * from a string name, and its nested HEADER holds one header field; DEFAULTS is empty. The final
 * overrides receive generic DataElement, BusinessEntity and DataTransferObject arguments from the
 * base class, cast them to the CmCmriUpDtlO-specific types and pass them to same-named protected
 * overloads that do nothing by default. A subclass changes behaviour by overriding those typed
 * overloads, while copyEntityRoot's typed overload falls through to the inherited
 * privateCopyEntity.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;

/**
 * Abstract, so it is used only through a subclass, and the generic parameter binds the base
 * class's entity operations to CmCmriUpDtlO.
 */
abstract class CmCmriUpDtlOMaintenance_Gen extends com.norritec.base.support.pagemaintenance.EntityPageMaintenance<CmCmriUpDtlO> {
	/**
	 * Structure constants
	 */
	public interface STRUCTURE {

		/**
		 * Each constant pairs a string name with a field object whose class (String, BigInteger,
		 * BigDecimal or DateTime) carries the value type used under that name.
		 */
		StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		StringRowField ADD_REMARK = new StringRowField("ADD_REMARK");
		StringRowField AGENT_ID = new StringRowField("AGENT_ID");
		StringRowField AGENT_NAME = new StringRowField("AGENT_NAME");
		StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
		StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");
		StringRowField BILL_MONTH = new StringRowField("BILL_MONTH");
		StringRowField CMRI_EXTR_ID = new StringRowField("CMRI_EXTR_ID");
		StringRowField CMRI_MAC_ID = new StringRowField("CMRI_MAC_ID");
		StringRowField DEV_ID = new StringRowField("DEV_ID");
		StringRowField ERROR_CODE = new StringRowField("ERROR_CODE");
		StringRowField EXCP_MSG = new StringRowField("EXCP_MSG");
		StringRowField GRP_CD = new StringRowField("GRP_CD");
		StringRowField IMAGE_ID = new StringRowField("IMAGE_ID");
		StringRowField IMEI_NO = new StringRowField("IMEI_NO");
		StringRowField LATITUDE = new StringRowField("LATITUDE");
		StringRowField LONGITUDE = new StringRowField("LONGITUDE");
		StringRowField METER_LOCATION = new StringRowField("METER_LOCATION");
		StringRowField METER_MAKE = new StringRowField("METER_MAKE");
		StringRowField METER_TYPE = new StringRowField("METER_TYPE");
		StringRowField MR_ID = new StringRowField("MR_ID");
		StringRowField MR_SOURCE_CD = new StringRowField("MR_SOURCE_CD");
		/**
		 * MR_STAGE_UP_ID is the only BigInteger field in the structure.
		 */
		BigIntegerRowField MR_STAGE_UP_ID = new BigIntegerRowField("MR_STAGE_UP_ID");
		StringRowField MTRSRLNO = new StringRowField("MTRSRLNO");
		StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");
		StringRowField MTR_ID = new StringRowField("MTR_ID");
		StringRowField OPT_CABLE_AVAIL = new StringRowField("OPT_CABLE_AVAIL");
		StringRowField OPT_PORT_WORK = new StringRowField("OPT_PORT_WORK");
		StringRowField PRE_CHK_ID = new StringRowField("PRE_CHK_ID");
		StringRowField READER_REM_CD = new StringRowField("READER_REM_CD");
		/**
		 * READ_DTTM and, further down, UPLOAD_DTTM are the only date-time fields.
		 */
		DateTimeRowField READ_DTTM = new DateTimeRowField("READ_DTTM");
		/**
		 * The KVAH, KVA and KWH readings each have a base field plus eight numbered TOD variants,
		 * 1 to 8, while KVA and KW lack them.
		 */
		BigDecimalRowField REG_READ_KVA = new BigDecimalRowField("REG_READ_KVA");
		BigDecimalRowField REG_READ_KVAH = new BigDecimalRowField("REG_READ_KVAH");
		BigDecimalRowField REG_READ_KVAH_TOD1 = new BigDecimalRowField("REG_READ_KVAH_TOD1");
		BigDecimalRowField REG_READ_KVAH_TOD2 = new BigDecimalRowField("REG_READ_KVAH_TOD2");
		BigDecimalRowField REG_READ_KVAH_TOD3 = new BigDecimalRowField("REG_READ_KVAH_TOD3");
		BigDecimalRowField REG_READ_KVAH_TOD4 = new BigDecimalRowField("REG_READ_KVAH_TOD4");
		BigDecimalRowField REG_READ_KVAH_TOD5 = new BigDecimalRowField("REG_READ_KVAH_TOD5");
		BigDecimalRowField REG_READ_KVAH_TOD6 = new BigDecimalRowField("REG_READ_KVAH_TOD6");
		BigDecimalRowField REG_READ_KVAH_TOD7 = new BigDecimalRowField("REG_READ_KVAH_TOD7");
		BigDecimalRowField REG_READ_KVAH_TOD8 = new BigDecimalRowField("REG_READ_KVAH_TOD8");
		BigDecimalRowField REG_READ_KVA_TOD1 = new BigDecimalRowField("REG_READ_KVA_TOD1");
		BigDecimalRowField REG_READ_KVA_TOD2 = new BigDecimalRowField("REG_READ_KVA_TOD2");
		BigDecimalRowField REG_READ_KVA_TOD3 = new BigDecimalRowField("REG_READ_KVA_TOD3");
		BigDecimalRowField REG_READ_KVA_TOD4 = new BigDecimalRowField("REG_READ_KVA_TOD4");
		BigDecimalRowField REG_READ_KVA_TOD5 = new BigDecimalRowField("REG_READ_KVA_TOD5");
		BigDecimalRowField REG_READ_KVA_TOD6 = new BigDecimalRowField("REG_READ_KVA_TOD6");
		BigDecimalRowField REG_READ_KVA_TOD7 = new BigDecimalRowField("REG_READ_KVA_TOD7");
		BigDecimalRowField REG_READ_KVA_TOD8 = new BigDecimalRowField("REG_READ_KVA_TOD8");
		BigDecimalRowField REG_READ_KW = new BigDecimalRowField("REG_READ_KW");
		BigDecimalRowField REG_READ_KWH = new BigDecimalRowField("REG_READ_KWH");
		BigDecimalRowField REG_READ_KWH_TOD1 = new BigDecimalRowField("REG_READ_KWH_TOD1");
		BigDecimalRowField REG_READ_KWH_TOD2 = new BigDecimalRowField("REG_READ_KWH_TOD2");
		BigDecimalRowField REG_READ_KWH_TOD3 = new BigDecimalRowField("REG_READ_KWH_TOD3");
		BigDecimalRowField REG_READ_KWH_TOD4 = new BigDecimalRowField("REG_READ_KWH_TOD4");
		BigDecimalRowField REG_READ_KWH_TOD5 = new BigDecimalRowField("REG_READ_KWH_TOD5");
		BigDecimalRowField REG_READ_KWH_TOD6 = new BigDecimalRowField("REG_READ_KWH_TOD6");
		BigDecimalRowField REG_READ_KWH_TOD7 = new BigDecimalRowField("REG_READ_KWH_TOD7");
		BigDecimalRowField REG_READ_KWH_TOD8 = new BigDecimalRowField("REG_READ_KWH_TOD8");
		StringRowField REMARK = new StringRowField("REMARK");
		StringRowField SDO_ID = new StringRowField("SDO_ID");
		StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");
		StringRowField SP_ID = new StringRowField("SP_ID");
		StringRowField UPD_STATUS = new StringRowField("UPD_STATUS");
		DateTimeRowField UPLOAD_DTTM = new DateTimeRowField("UPLOAD_DTTM");

		/**
		 * Header constants
		 */
		public interface HEADER {
			/**
			 * Inside HEADER this name shadows the row field STRUCTURE.CMRI_EXTR_ID, so code that
			 * needs the row field from here must qualify it.
			 */
			StringHeaderField CMRI_EXTR_ID = new StringHeaderField("CMRI_EXTR_ID");

		}

	}

	/**
	 * Defaults constants
	 */
	public interface DEFAULTS {

	}

	/**
	 * Final, so subclasses cannot bypass the cast; the typed overload below is the override point.
	 */
	protected final void afterReadRoot(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.BusinessEntity currentRoot) {
		// The cast gives the argument static type CmCmriUpDtlO, so overload resolution picks the
		// typed hook instead of recursing into this method; any other entity type fails with
		// ClassCastException.
		this.afterReadRoot(sourceElement, (CmCmriUpDtlO) currentRoot);
	}

	protected final void beforeChangeRoot(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.DataTransferObject newRootDTO,
			com.norritec.base.api.BusinessEntity originalRoot) {
		// Both casts run before the hook, so a mismatched DTO or entity throws before any subclass
		// code sees it.
		this.beforeChangeRoot(sourceElement, (CmCmriUpDtlO_DTO) newRootDTO,
				(CmCmriUpDtlO) originalRoot);
	}

	protected final void afterChangeRoot(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.BusinessEntity targetRoot) {
		this.afterChangeRoot(sourceElement, (CmCmriUpDtlO) targetRoot);
	}

	protected final void beforeAddRoot(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.DataTransferObject newRootDTO) {
		this.beforeAddRoot(sourceElement, (CmCmriUpDtlO_DTO) newRootDTO);
	}

	protected final void afterAddRoot(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.BusinessEntity newRoot) {
		this.afterAddRoot(sourceElement, (CmCmriUpDtlO) newRoot);
	}

	protected final void aboutToDeleteRoot(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.BusinessEntity targetRoot) {
		this.aboutToDeleteRoot(sourceElement, (CmCmriUpDtlO) targetRoot);
	}

	/**
	 * The root already arrives typed here; only the id needs casting, so an EntityId of a
	 * different id class fails with ClassCastException.
	 */
	protected final CmCmriUpDtlO copyEntityRoot(
			CmCmriUpDtlO sourceRoot,
			java.util.Map<String, Object> overriddenKeys,
			com.norritec.base.api.datatypes.EntityId<? super CmCmriUpDtlO> overriddenId,
			com.norritec.shared.environ.DataElementDefinition copyAction) {
		// The cast again selects the typed overload, which avoids a call back into this method.
		return this.copyEntityRoot(sourceRoot, overriddenKeys,
				(CmCmriUpDtlO_Id) overriddenId, copyAction);
	}

	/**
	 * Empty default: a subclass that does not override it leaves the read path unchanged.
	 */
	protected void afterReadRoot(com.norritec.base.api.service.DataElement cmCmriUpDtlOElement,
			CmCmriUpDtlO cmCmriUpDtlO) {
	}

	/**
	 * The DTO holds the proposed new values and the entity the current ones, so an override can
	 * compare them before the change is applied.
	 */
	protected void beforeChangeRoot(com.norritec.base.api.service.DataElement cmCmriUpDtlOElement,
			CmCmriUpDtlO_DTO newCmCmriUpDtlODTO,
			CmCmriUpDtlO originalCmCmriUpDtlO) {
	}

	/**
	 * Called with the entity after the change, so it sees the updated state.
	 */
	protected void afterChangeRoot(com.norritec.base.api.service.DataElement cmCmriUpDtlOElement,
			CmCmriUpDtlO cmCmriUpDtlO) {
	}

	/**
	 * Receives only the DTO, because no entity exists yet before the add.
	 */
	protected void beforeAddRoot(com.norritec.base.api.service.DataElement cmCmriUpDtlOElement,
			CmCmriUpDtlO_DTO newCmCmriUpDtlODTO) {
	}

	/**
	 * Receives the newly created entity, so generated values can be read here.
	 */
	protected void afterAddRoot(com.norritec.base.api.service.DataElement cmCmriUpDtlOElement,
			CmCmriUpDtlO cmCmriUpDtlO) {
	}

	/**
	 * Empty default, so deletion proceeds with no extra checks unless a subclass overrides this.
	 */
	protected void aboutToDeleteRoot(com.norritec.base.api.service.DataElement cmCmriUpDtlOElement,
			CmCmriUpDtlO cmCmriUpDtlO) {
	}

	/**
	 * Overriding lets a subclass alter copying, and the default hands all four arguments unchanged
	 * to the inherited privateCopyEntity.
	 */
	protected CmCmriUpDtlO copyEntityRoot(
			CmCmriUpDtlO cmCmriUpDtlO,
			java.util.Map<String, Object> overriddenKeyMap,
			CmCmriUpDtlO_Id newCmCmriUpDtlOId,
			com.norritec.shared.environ.DataElementDefinition defaultChildAction) {
		// The cast assumes privateCopyEntity returns a CmCmriUpDtlO when given one, and any other
		// result throws ClassCastException.
		return (CmCmriUpDtlO) this.privateCopyEntity(cmCmriUpDtlO, overriddenKeyMap,
				newCmCmriUpDtlOId, defaultChildAction);
	}

}
