/*
 * Provides an abstract base for the entity's page maintenance. It defines the page's field names
 * and routes the framework's untyped lifecycle hooks to typed ones. Each final hook casts the
 * generic BusinessEntity or DataTransferObject argument to the entity or DTO type and calls the
 * overload of the same name. The typed read, change, add and delete overloads are empty, so a
 * subclass overrides only the typed versions it needs. copyEntityRoot follows the same pattern,
 * but its typed default does the copying through privateCopyEntity.
 */
package com.norritec.cm.domain.spotBillingMachine.extract.param;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.layout001.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.ExtrPrmFlgLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

// Page maintenance for the SBM extract parameters.
abstract class CmSbmExtrPrmMaintenance_Gen extends EntityPageMaintenance<CmSbmExtrPrm> {
	/**
	 * Empty, so this page declares no default values.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Field names of the page data. Apart from EXTR_PRM_ID, each constant's name and text equal a
	 * column name in the entity metadata, and each field type matches the accessor type (for
	 * example MAX_EXTR_CNT is a BigInteger field for getMaxExtrCnt). A renamed column must be
	 * renamed here as well.
	 */
	public static interface STRUCTURE {
		public static interface HEADER {
			/**
			 * The key is declared as a header field and again as a row field further down.
			 */
			public final static StringHeaderField EXTR_PRM_ID = new StringHeaderField("EXTR_PRM_ID");
		}

		public final static StringRowField BATCH_CD = new StringRowField("BATCH_CD");

		public final static StringRowField BATCH_JOB_ID = new StringRowField("BATCH_JOB_ID");

		public final static BigIntegerRowField BATCH_NBR = new BigIntegerRowField("BATCH_NBR");

		public final static StringRowField BOOK_NO = new StringRowField("BOOK_NO");

		public final static StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");

		public final static StringRowField DTCODE = new StringRowField("DTCODE");

		public final static BooleanRowField ENCRYPT_SW = new BooleanRowField("ENCRYPT_SW");

		public final static StringRowField EXTRACT_BATCH_TRIG = new StringRowField("EXTRACT_BATCH_TRIG");

		public final static DateRowField EXTR_DT = new DateRowField("EXTR_DT");

		/**
		 * Typed by ExtrPrmFlgLookup for both type parameters, matching the entity's extrPrmFlg
		 * lookup property.
		 */
		public final static LookupRowField<ExtrPrmFlgLookup, ExtrPrmFlgLookup> EXTR_PRM_FLG = new LookupRowField<ExtrPrmFlgLookup, ExtrPrmFlgLookup>(
				"EXTR_PRM_FLG");

		public final static StringRowField EXTR_PRM_ID = new StringRowField("EXTR_PRM_ID");

		public final static BigIntegerRowField EXTR_VERSION = new BigIntegerRowField("EXTR_VERSION");

		public final static StringRowField EXT_BATCH_CD = new StringRowField("EXT_BATCH_CD");

		public final static BooleanRowField HDR_SW = new BooleanRowField("HDR_SW");

		public final static StringRowField MACHINE_ID = new StringRowField("MACHINE_ID");

		public final static BigIntegerRowField MAX_EXTR_CNT = new BigIntegerRowField("MAX_EXTR_CNT");

		public final static StringRowField OUT_FILE_NAME = new StringRowField("OUT_FILE_NAME");

		public final static StringRowField OUT_FILE_PATH = new StringRowField("OUT_FILE_PATH");

		public final static DateRowField PRM_CREATION_DTTM = new DateRowField("PRM_CREATION_DTTM");

		public final static BooleanRowField RE_EXTR_SW = new BooleanRowField("RE_EXTR_SW");

		public final static StringRowField ROUTE_CD = new StringRowField("ROUTE_CD");

		public final static StringRowField SDO = new StringRowField("SDO");

		public final static StringRowField USER_ID = new StringRowField("USER_ID");

	}

	/**
	 * Final, so the untyped hook cannot be overridden to skip the typed one. A source entity of
	 * any other type fails the cast with ClassCastException.
	 */
	protected final void afterReadRoot(final DataElement targetElement, final BusinessEntity sourceEntity) {
		CmSbmExtrPrm sourceCmSbmExtrPrm = (CmSbmExtrPrm) sourceEntity;
		afterReadRoot(targetElement, sourceCmSbmExtrPrm);
	}

	/**
	 * Passes both the incoming DTO and the unchanged entity, so a typed override can compare old
	 * and new values before the change is applied.
	 */
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		CmSbmExtrPrm_DTO newCmSbmExtrPrm_DTO = (CmSbmExtrPrm_DTO) newDTO;
		CmSbmExtrPrm originalCmSbmExtrPrm = (CmSbmExtrPrm) originalEntity;
		beforeChangeRoot(sourceElement, newCmSbmExtrPrm_DTO, originalCmSbmExtrPrm);
	}

	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		CmSbmExtrPrm targetCmSbmExtrPrm = (CmSbmExtrPrm) targetEntity;
		afterChangeRoot(sourceElement, targetCmSbmExtrPrm);
	}

	/**
	 * Receives only the DTO, because no entity exists yet at this point of an add.
	 */
	protected final void beforeAddRoot(final DataElement sourceElement, final DataTransferObject newDTO) {
		CmSbmExtrPrm_DTO newCmSbmExtrPrm_DTO = (CmSbmExtrPrm_DTO) newDTO;
		beforeAddRoot(sourceElement, newCmSbmExtrPrm_DTO);
	}

	protected final void afterAddRoot(final DataElement sourceElement, final BusinessEntity newEntity) {
		CmSbmExtrPrm newCmSbmExtrPrm = (CmSbmExtrPrm) newEntity;
		afterAddRoot(sourceElement, newCmSbmExtrPrm);
	}

	/**
	 * Runs before the delete, while the entity can still be read.
	 */
	protected final void aboutToDeleteRoot(final DataElement sourceElement, final BusinessEntity targetEntity) {
		CmSbmExtrPrm targetCmSbmExtrPrm = (CmSbmExtrPrm) targetEntity;
		aboutToDeleteRoot(sourceElement, targetCmSbmExtrPrm);
	}

	/**
	 * The cast on newId makes the typed overload below the one that is chosen, rather than this
	 * method calling itself again.
	 */
	@Override
	protected final CmSbmExtrPrm copyEntityRoot(CmSbmExtrPrm originalCmSbmExtrPrm, Map<String, Object> keyMap,
			EntityId<? super CmSbmExtrPrm> newId, DataElementDefinition rootElement) {
		CmSbmExtrPrm newCmSbmExtrPrm = copyEntityRoot(originalCmSbmExtrPrm, keyMap, (CmSbmExtrPrm_Id) newId,
				rootElement);
		return newCmSbmExtrPrm;
	}

	/**
	 * The typed hooks from here down do nothing by default, and a subclass overrides the ones it
	 * needs.
	 */
	protected void afterReadRoot(DataElement targetElement, CmSbmExtrPrm sourceCmSbmExtrPrm) {
	}

	protected void beforeChangeRoot(DataElement sourceElement, CmSbmExtrPrm_DTO newDTO,
			CmSbmExtrPrm originalCmSbmExtrPrm) {
	}

	protected void afterChangeRoot(DataElement sourceElement, CmSbmExtrPrm targetCmSbmExtrPrm) {
	}

	protected void beforeAddRoot(final DataElement sourceElement, final CmSbmExtrPrm_DTO newDTO) {
	}

	protected void afterAddRoot(final DataElement sourceElement, final CmSbmExtrPrm newCmSbmExtrPrm) {
	}

	protected void aboutToDeleteRoot(final DataElement sourceElement, final CmSbmExtrPrm targetCmSbmExtrPrm) {
	}

	/**
	 * Default copy passes the arguments through to privateCopyEntity and casts the result back to
	 * the entity type.
	 */
	protected CmSbmExtrPrm copyEntityRoot(CmSbmExtrPrm originalCmSbmExtrPrm, Map<String, Object> keyMap,
			CmSbmExtrPrm_Id newId, DataElementDefinition rootElement) {
		return (CmSbmExtrPrm) privateCopyEntity(originalCmSbmExtrPrm, keyMap, newId, rootElement);
	}
}
