/*
 * Defines page maintenance for the estimation detail entity. STRUCTURE names the header fields,
 * which are the six key columns, and the row fields, which are those keys plus sixteen value
 * columns. That count matches the non-id fields of CmEstimationDetail_Per. The final methods take
 * the framework's generic entity and DTO arguments, cast them to the estimation types, and forward
 * them to typed overloads. Those overloads do nothing here, except copyEntityRoot, which delegates
 * to privateCopyEntity, so a subclass changes behaviour by overriding the typed versions.
 */
package com.norritec.cm.domain.metering.meterReads.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.DateTimeHeaderField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmEstimationMO_Gen extends EntityPageMaintenance<CmEstimationDetail> {

	/**
	 * Field names are plain string keys, so they must match the column names the framework uses
	 * for this entity.
	 */
	public interface STRUCTURE {
		/**
		 * Key columns of the record; END_READ_DTTM is a date-time field and the other five are
		 * string fields.
		 */
		public interface HEADER
		{
			public final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

			public final StringHeaderField BILL_ID = new StringHeaderField("BILL_ID");

			public final StringHeaderField SA_ID = new StringHeaderField("SA_ID");

			public final StringHeaderField SP_ID = new StringHeaderField("SP_ID");

			public final StringHeaderField REG_ID = new StringHeaderField("REG_ID");

			public final DateTimeHeaderField END_READ_DTTM = new DateTimeHeaderField("END_READ_DTTM");
		}

		/**
		 * The row repeats the six key columns as row fields, then lists the value columns.
		 */
		public final StringRowField ACCT_ID = new StringRowField("ACCT_ID");

		public final StringRowField BILL_ID = new StringRowField("BILL_ID");

		public final DateTimeRowField END_READ_DTTM = new DateTimeRowField("END_READ_DTTM");

		public final StringRowField RD_COM = new StringRowField("RD_COM");

		public final StringRowField RD_COM1 = new StringRowField("RD_COM1");

		public final StringRowField RD_COM2 = new StringRowField("RD_COM2");

		public final StringRowField RD_COM3 = new StringRowField("RD_COM3");

		public final StringRowField RD_COM4 = new StringRowField("RD_COM4");

		public final BigDecimalRowField READ_DS1 = new BigDecimalRowField("READ_DS1");

		public final BigDecimalRowField READ_DS2 = new BigDecimalRowField("READ_DS2");

		public final BigDecimalRowField READ_P1 = new BigDecimalRowField("READ_P1");

		public final BigDecimalRowField READ_P2 = new BigDecimalRowField("READ_P2");

		public final BigDecimalRowField READ_P3 = new BigDecimalRowField("READ_P3");

		public final BigDecimalRowField READ_P4 = new BigDecimalRowField("READ_P4");

		public final BigDecimalRowField READ_P5 = new BigDecimalRowField("READ_P5");

		public final BigDecimalRowField READ_P6 = new BigDecimalRowField("READ_P6");

		public final BigDecimalRowField READ_P7 = new BigDecimalRowField("READ_P7");

		public final StringRowField REG_ID = new StringRowField("REG_ID");

		public final StringRowField SA_ID = new StringRowField("SA_ID");

		public final StringRowField SP_ID = new StringRowField("SP_ID");

		public final StringRowField TOU_CD = new StringRowField("TOU_CD");

		public final StringRowField UOM_CD = new StringRowField("UOM_CD");
	}

	/**
	 * Empty: no default values are declared.
	 */
	public interface DEFAULTS {
	}

	// Typed bridges from the framework's generic hooks to the entity-specific hooks below
	protected final void afterReadRoot(DataElement result, BusinessEntity entity) {
		// The cast throws ClassCastException if the framework passes an entity of another type.
		afterReadRoot(result, (CmEstimationDetail) entity);
	}

	protected final void beforeChangeRoot(DataElement result, DataTransferObject dto, BusinessEntity entity) {
		// Both casts expect the estimation types, such as the DTO built by
		// CmEstimationDetail_Per.getDTO.
		beforeChangeRoot(result, (CmEstimationDetail_DTO) dto, (CmEstimationDetail) entity);
	}

	protected final void afterChangeRoot(DataElement result, BusinessEntity entity) {
		afterChangeRoot(result, (CmEstimationDetail) entity);
	}

	protected final void beforeAddRoot(DataElement result, DataTransferObject dto) {
		beforeAddRoot(result, (CmEstimationDetail_DTO) dto);
	}

	protected final void afterAddRoot(DataElement result, BusinessEntity entity) {
		afterAddRoot(result, (CmEstimationDetail) entity);
	}

	protected final void aboutToDeleteRoot(DataElement result, BusinessEntity entity) {
		aboutToDeleteRoot(result, (CmEstimationDetail) entity);
	}

	/**
	 * Narrows the general EntityId bound to CmEstimationDetail_Id before forwarding; any other id
	 * type fails the cast.
	 */
	protected final CmEstimationDetail copyEntityRoot(CmEstimationDetail entityToCopy,
			Map<String, Object> additionalCopyInfo, EntityId<? super CmEstimationDetail> newId,
			DataElementDefinition defn) {
		return copyEntityRoot(entityToCopy, additionalCopyInfo, (CmEstimationDetail_Id) newId, defn);
	}

	/**
	 * Empty hook; override it to add data to the read result.
	 */
	protected void afterReadRoot(DataElement result, CmEstimationDetail cmEstimationDetail) {
	}

	/**
	 * Empty hook; runs with the incoming DTO and the current entity before a change.
	 */
	protected void beforeChangeRoot(DataElement result, CmEstimationDetail_DTO dto,
			CmEstimationDetail cmEstimationDetail) {
	}

	protected void afterChangeRoot(DataElement result, CmEstimationDetail cmEstimationDetail) {
	}

	/**
	 * Empty hook; there is no entity yet on add, only the DTO.
	 */
	protected void beforeAddRoot(DataElement result, CmEstimationDetail_DTO dto) {
	}

	protected void afterAddRoot(DataElement result, CmEstimationDetail cmEstimationDetail) {
	}

	/**
	 * Empty hook; runs before the entity is deleted.
	 */
	protected void aboutToDeleteRoot(DataElement result, CmEstimationDetail cmEstimationDetail) {

	}

	/**
	 * Default copy delegates to privateCopyEntity and casts the result back; an override that
	 * still wants the standard copy should call super.
	 */
	protected CmEstimationDetail copyEntityRoot(CmEstimationDetail entityToCopy,
			Map<String, Object> additionalCopyInfo, CmEstimationDetail_Id newId,
			com.norritec.shared.environ.DataElementDefinition defn) {
		return (CmEstimationDetail) privateCopyEntity(entityToCopy, additionalCopyInfo, newId, defn);
	}

}
