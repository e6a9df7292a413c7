package com.norritec.cm.domain.sdochangestg;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * A maintenance object extension that allows access to root entity
 * Sdochangestg through its generated classes.
 * The most common operations you can perform on entities are listed below.
 */
abstract class CMSDOSTGMaintenace_Gen extends
		EntityPageMaintenance<Sdochangestg> {

	/**
	 * This interface defines all of the path names for the maintenance object's
	 * structure.
	 */
	public interface STRUCTURE {
		
		/**
		 * This object's header information.
		 */
		public static interface HEADER {
			/**
			 * The same STG_REQ_ID name appears as a BigInteger header field and again as a row
			 * field further down.
			 */
			public static final BigIntegerHeaderField STG_REQ_ID = new BigIntegerHeaderField(
					"STG_REQ_ID");
		}
		
		/**
		 * Each string must match the element name it maps, and the constant repeats that name. The
		 * fields are listed alphabetically.
		 */
		public static final StringRowField ACCT_ID = new StringRowField(
				"ACCT_ID");
		
		public static final StringRowField ACT_ST_FLG = new StringRowField(
				"ACT_ST_FLG");
		
		public static final StringRowField BOOKNO = new StringRowField(
				"BOOKNO");
		
		public static final StringRowField BOOKNOOLD = new StringRowField(
				"BOOKNOOLD");
		
		/**
		 * This is the only date field. Apart from STG_REQ_ID, which is a BigInteger, every other
		 * field is a string.
		 */
		public static final DateRowField DATE_PROCESSED = new DateRowField(
				"DATE_PROCESSED");
		
		public static final StringRowField DIVNEW = new StringRowField(
				"DIVNEW");
		
		public static final StringRowField DIVOLD = new StringRowField(
				"DIVOLD");
		
		public static final StringRowField DTCNEW = new StringRowField(
				"DTCNEW");
		
		public static final StringRowField DTCOLD = new StringRowField(
				"DTCOLD");
		
		public static final StringRowField FEEDERCNEW = new StringRowField(
				"FEEDERCNEW");
		
		public static final StringRowField FEEDERCOLD = new StringRowField(
				"FEEDERCOLD");
		
		public static final StringRowField POLECNEW = new StringRowField(
				"POLECNEW");
		
		public static final StringRowField POLECOLD = new StringRowField(
				"POLECOLD");
		
		public static final StringRowField PREM_ID = new StringRowField(
				"PREM_ID");
		
		public static final StringRowField SDONEW = new StringRowField(
				"SDONEW");
		
		public static final StringRowField SDOOLD = new StringRowField(
				"SDOOLD");
		
		public static final BigIntegerRowField STG_REQ_ID = new BigIntegerRowField(
				"STG_REQ_ID");
		
		public static final StringRowField SUBSTNEW = new StringRowField(
				"SUBSTNEW");
		
		public static final StringRowField SUBSTOLD = new StringRowField(
				"SUBSTOLD");
		
		public static final StringRowField TOWNNEW = new StringRowField(
				"TOWNNEW");
		
		public static final StringRowField TOWNOLD = new StringRowField(
				"TOWNOLD");
		
	}

	/**
	 * This interface defines all of the default values that are available to an
	 * implementation of this maintenance object.
	 */
	public interface DEFAULTS {
	}

	/*
	 * The following methods cast the generic entity and DTO types to the
	 * Sdochangestg types and delegate to the typed hooks below.
	 */
	protected final void afterReadRoot(DataElement targetElement,
			BusinessEntity sourceEntity) {
		// These final bridges cast the generic arguments and call the typed hooks below.
		// Subclasses override the typed versions, and a wrongly typed argument fails with
		// ClassCastException.
		afterReadRoot(targetElement, (Sdochangestg) sourceEntity);
	}

	/**
	 * Both the new DTO and the original entity are passed, so a hook can compare the old and new
	 * values before the change is committed.
	 */
	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (Sdochangestg_DTO) newDTO,
				(Sdochangestg) originalEntity);
	}

	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (Sdochangestg) targetEntity);
	}

	/**
	 * Only the DTO is passed because no entity exists yet at this point.
	 */
	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (Sdochangestg_DTO) newDTO);
	}

	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (Sdochangestg) newEntity);
	}

	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (Sdochangestg) targetEntity);
	}

	/**
	 * Casts the generic new ID to Sdochangestg_Id before calling the typed copy hook.
	 */
	@Override
	protected final Sdochangestg copyEntityRoot(Sdochangestg original,
			Map<String, Object> newIdFields,
			EntityId<? super Sdochangestg> newId,
			DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (Sdochangestg_Id) newId,
				childDefinition);
	}

	/**
	 * This method is called at the termination of a successful read of the root
	 * entity.
	 */
	protected void afterReadRoot(DataElement targetElement,
			Sdochangestg sourceSdochangestg) {
	}

	/**
	 * This method is called immediately after the commit of a successful change
	 * of the root entity.
	 */
	protected void afterChangeRoot(DataElement sourceElement,
			Sdochangestg targetSdochangestg) {
	}

	/**
	 * This method is called immediately after the commit of a successful add of
	 * the root entity.
	 */
	protected void afterAddRoot(DataElement sourceElement,
			Sdochangestg newSdochangestg) {
	}

	/**
	 * This method is called immediately prior to the commit of a successful
	 * change of the root entity.
	 */
	protected void beforeChangeRoot(DataElement sourceElement,
			Sdochangestg_DTO newDTO, Sdochangestg originalSdochangestg) {
	}

	/**
	 * This method is called immediately prior to the commit of a successful add
	 * of the root entity.
	 */
	protected void beforeAddRoot(DataElement sourceElement,
			Sdochangestg_DTO newDTO) {
	}

	/**
	 * This method is called immediately prior to the commit of a successful
	 * deletion of the root entity.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement,
			Sdochangestg targetSdochangestg) {
	}

	/**
	 * When copying the entity, this method will be called internally to copy
	 * the root and its children.
	 */
	@SuppressWarnings("unchecked")
	protected Sdochangestg copyEntityRoot(
			Sdochangestg originalSdochangestg,
			Map<String, Object> newIdFields, Sdochangestg_Id newId,
			DataElementDefinition childDefinition) {
		//
		// Copies fields from 'originalSdochangestg' to
		// the new Sdochangestg, provided they share the same names.
		//
		return (Sdochangestg) privateCopyEntity(
				originalSdochangestg, newIdFields, newId, childDefinition);
	}

}
