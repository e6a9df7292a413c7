/*
 * Adapts EntityPageMaintenance's generic page hooks to CmMdmDisconReconCons. Each final hook takes
 * a general BusinessEntity or DataTransferObject, casts it to CmMdmDisconReconCons or
 * CmMdmDisconReconCons_DTO, and forwards it to a same-named overload with typed parameters. Those
 * overloads are empty here and can be overridden. STRUCTURE names row and header fields with the
 * column names the entity's properties use. copyEntityRoot narrows a generic id before copying
 * through privateCopyEntity.
 */
package com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Package-private and abstract, so it is used through a subclass in this package, such as
 * CmMdmDisconReconConsMaintenance.
 */
abstract class CmMdmDisconReconConsMaintenance_Gen
		extends EntityPageMaintenance<CmMdmDisconReconCons> {
	/**
	 * Field types follow the entity's value types: BATCH_NBR and MOBILE_NO are
	 * BigIntegerRowFields, and OUTSTANDING_AMT is a BigDecimalRowField. MDM_DISCON_RECON_ID
	 * matches no SinglePropertyStaticMetadata column in EntityProperties; it appears both as a row
	 * field and in HEADER.
	 */
	public static interface STRUCTURE {
		public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
		public static final StringRowField BATCH_CD = new StringRowField("BATCH_CD");
		public static final BigIntegerRowField BATCH_NBR = new BigIntegerRowField("BATCH_NBR");
		public static final StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");
		public static final StringRowField CASE_ID = new StringRowField("CASE_ID");
		public static final StringRowField CIRCLE_NAME = new StringRowField("CIRCLE_NAME");
		public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
		public static final DateTimeRowField DISCON_DTTM = new DateTimeRowField("DISCON_DTTM");
		public static final StringRowField DISCON_RECON_FLG = new StringRowField("DISCON_RECON_FLG");
		public static final StringRowField EXCP_MSG = new StringRowField("EXCP_MSG");
		public static final DateTimeRowField EXPIRE_DTTM = new DateTimeRowField("EXPIRE_DTTM");
		public static final StringRowField GRP_CD = new StringRowField("GRP_CD");
		public static final StringRowField MDM_DISCON_RECON_ID = new StringRowField("MDM_DISCON_RECON_ID");
		public static final StringRowField MFG_CD = new StringRowField("MFG_CD");
		public static final BigIntegerRowField MOBILE_NO = new BigIntegerRowField("MOBILE_NO");
		public static final StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");
		public static final StringRowField MTR_CONFIG_TY_CD = new StringRowField("MTR_CONFIG_TY_CD");
		public static final StringRowField MTR_ID = new StringRowField("MTR_ID");
		public static final StringRowField MTR_TYPE_CD = new StringRowField("MTR_TYPE_CD");
		public static final StringRowField NAME = new StringRowField("NAME");
		public static final StringRowField OUTMSG_ID = new StringRowField("OUTMSG_ID");
		public static final BigDecimalRowField OUTSTANDING_AMT = new BigDecimalRowField("OUTSTANDING_AMT");
		public static final StringRowField PER_ID = new StringRowField("PER_ID");
		public static final StringRowField PREM_ID = new StringRowField("PREM_ID");
		public static final DateTimeRowField RECON_DTTM = new DateTimeRowField("RECON_DTTM");
		public static final StringRowField REQUEST_TYPE = new StringRowField("REQUEST_TYPE");
		public static final StringRowField SDO_ID = new StringRowField("SDO_ID");
		public static final StringRowField SDO_NAME = new StringRowField("SDO_NAME");
		public static final StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");
		public static final StringRowField SP_ID = new StringRowField("SP_ID");

		/**
		 * Holds only the identifier, under the same name as its row field.
		 */
		public static interface HEADER {
			public static final StringHeaderField MDM_DISCON_RECON_ID = new StringHeaderField("MDM_DISCON_RECON_ID");
		}

	}

	public static interface DEFAULTS {
	}

	/**
	 * The cast is what selects the typed overload: passing the BusinessEntity unchanged would
	 * resolve to this final method and recurse without end. An entity of another type throws
	 * ClassCastException, while null passes the cast and reaches the typed hook as null.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons sourceCmMdmDisconReconCons = (com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons) sourceEntity;
		afterReadRoot(targetElement, sourceCmMdmDisconReconCons);
	}

	/**
	 * Empty here; an override receives the target element together with the already-cast entity.
	 */
	protected void afterReadRoot(DataElement targetElement,
			com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons sourceCmMdmDisconReconCons) {
	}

	/**
	 * Casts both the new DTO and the original entity, so the typed hook sees the incoming values
	 * and the existing record side by side. Either cast throws ClassCastException for a foreign
	 * type.
	 */
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons_DTO sourceDTO = (com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons_DTO) newDTO;
		com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons originalCmMdmDisconReconCons = (com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons) originalEntity;
		beforeChangeRoot(sourceElement, sourceDTO, originalCmMdmDisconReconCons);
	}

	protected void beforeChangeRoot(DataElement sourceElement,
			com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons_DTO newDTO,
			com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons originalCmMdmDisconReconCons) {
	}

	/**
	 * Follows the same cast-and-forward pattern as afterReadRoot, applied to the target entity.
	 */
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons targetCmMdmDisconReconCons = (com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons) targetEntity;
		afterChangeRoot(sourceElement, targetCmMdmDisconReconCons);
	}

	protected void afterChangeRoot(DataElement sourceElement,
			com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons targetCmMdmDisconReconCons) {
	}

	/**
	 * Only a DTO is passed to this hook, so it is the only value cast.
	 */
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons_DTO sourceDTO = (com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons_DTO) newDTO;
		beforeAddRoot(sourceElement, sourceDTO);
	}

	protected void beforeAddRoot(DataElement sourceElement,
			com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons_DTO newDTO) {
	}

	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons newCmMdmDisconReconCons = (com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons) newEntity;
		afterAddRoot(sourceElement, newCmMdmDisconReconCons);
	}

	protected void afterAddRoot(DataElement sourceElement,
			com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons newCmMdmDisconReconCons) {
	}

	/**
	 * The cast selects the typed overload, exactly as in afterReadRoot; the typed version is
	 * empty, so by default nothing is blocked or changed.
	 */
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons targetCmMdmDisconReconCons = (com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons) targetEntity;
		aboutToDeleteRoot(sourceElement, targetCmMdmDisconReconCons);
	}

	protected void aboutToDeleteRoot(DataElement sourceElement,
			com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons targetCmMdmDisconReconCons) {
	}

	/**
	 * newId arrives as EntityId<? super CmMdmDisconReconCons>. Casting it to
	 * CmMdmDisconReconCons_Id makes the call below bind to the typed overload, since with the
	 * generic id only this final method matches and would call itself. An id of another EntityId
	 * subtype throws ClassCastException.
	 */
	protected final com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons copyEntityRoot(
			com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons originalCmMdmDisconReconCons,
			Map<String, Object> newIdFields,
			EntityId<? super com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons> newId,
			DataElementDefinition childDefinition) {
		CmMdmDisconReconCons_Id newSpecificId = (CmMdmDisconReconCons_Id) newId;
		CmMdmDisconReconCons opNewCmMdmDisconReconCons = copyEntityRoot(originalCmMdmDisconReconCons, newIdFields,
				newSpecificId, childDefinition);

		return opNewCmMdmDisconReconCons;
	}

	/**
	 * By default, delegates to privateCopyEntity with the same arguments and casts its result back
	 * to CmMdmDisconReconCons. Because this method is protected and not final, a subclass can wrap
	 * or replace the copy.
	 */
	protected com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons copyEntityRoot(
			com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons originalCmMdmDisconReconCons,
			Map<String, Object> newIdFields,
			com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj.CmMdmDisconReconCons_Id newId,
			DataElementDefinition childDefinition) {
		return (CmMdmDisconReconCons) privateCopyEntity(originalCmMdmDisconReconCons, newIdFields, newId,
				childDefinition);
	}

}
