/*
 * Declares the variance log entity contract and the static property metadata used to build
 * conditions on it. Each entry is keyed by a composite id of bill id, message number and sequence
 * number, and it carries a mode flag, an error field name and a reference to its exec log. The
 * shared properties instance is a root holder with no referencing property, while lookOnSbmExecLog
 * creates a holder that navigates through the exec log reference. The nested reference classes
 * describe references to this entity's table and compare current values against previous ones.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.SbmExecLogModeFlagLookup;

import java.math.BigInteger;

/**
 * This class represents the business concept of a cmSbmValidationVarianceLog.
 */
public interface CmSbmValidationVarianceLog extends CompositeKeyedBusinessEntity<CmSbmValidationVarianceLog>, OwnedChildEntity<CmSbmValidationVarianceLog> {
	/**
	 * Root holder built with the private constructor, so it has no referencing property; it is
	 * used for conditions on this entity itself.
	 */
	public static final CmSbmValidationVarianceLog.EntityProperties properties = new CmSbmValidationVarianceLog.EntityProperties();

	CmSbmValidationVarianceLog_Id getId();

	/**
	 * These fetch methods return components of the composite id rather than separate columns.
	 */
	String fetchIdSbmBillId();

	BigInteger fetchIdMessageNumber();

	BigInteger fetchIdSeqNo();

	public SbmExecLogModeFlagLookup getSbmExecLogModeFlag();

	public String getErrorFieldName();

	public CmSbmExecLog getSbmExecLog();

	@Override
	public CmSbmValidationVarianceLog_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CmSbmValidationVarianceLog> {

		/**
		 * Builds a holder that is reached through another entity's reference property, as
		 * lookOnSbmExecLog does for the exec log.
		 */
		public EntityProperties(Property<CmSbmValidationVarianceLog> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "cmSbmValidationVarianceLog";
		}

		/**
		 * Returns a copy so callers cannot replace entries in the shared array. That array is
		 * filled from the property fields declared above it, which works only because instance
		 * initializers run in declaration order.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		// ---- ---- ---- ---- ---- ----
		// ---- CurrentVersion
		// properties
		public final LookupProperty<SbmExecLogModeFlagLookup> sbmExecLogModeFlag = new LookupProperty<SbmExecLogModeFlagLookup>(

				new SinglePropertyStaticMetadata<SbmExecLogModeFlagLookup>( //

						this, //
						"sbmExecLogModeFlag", //
						"CM_SBM_VAL_VAR_LOG            ", //
						"LOG_MODE_FLG                  ", //
						false, 4, 0 //
				)); //

		public final StringProperty errorFieldName = new StringProperty(

				new SinglePropertyStaticMetadata<String>( //

						this, //
						"errorFieldName", //
						"CM_SBM_VAL_VAR_LOG            ", //
						"ERR_FLD_NAME                  ", //
						false, 30, 0 //
				)); //

		/**
		 * Uses the exec log's own ReferenceProperty type, because the referenced entity is the
		 * exec log, not this entity.
		 */
		public final CmSbmExecLog.EntityProperties.ReferenceProperty sbmExecLogId = new CmSbmExecLog.EntityProperties.ReferenceProperty( //
				this, //
				"sbmExecLogId", //
				"CM_SBM_VAL_VAR_LOG            ", //
				"CMSBMVALVRFK", //
				"CM  ", false, false);

		/**
		 * Each call creates a new holder whose properties are reached through sbmExecLogId.
		 */
		public final CmSbmExecLog.EntityProperties lookOnSbmExecLog() {
			return new CmSbmExecLog.EntityProperties(this.sbmExecLogId);
		}

		public final IdProperty<CmSbmValidationVarianceLog> id = new IdProperty<CmSbmValidationVarianceLog>(
				this, //
				"CM_SBM_VAL_VAR_LOG            ", //
				"CMSBMVALVRPK", //
				"CM  ");

		/**
		 * The three key components are the ones flagged true in their metadata, and they match the
		 * components of the composite id class.
		 */
		public final StringProperty sbmBillId = new StringProperty( //
				new SinglePropertyStaticMetadata<String>( //
						this, //
						"sbmBillId", //
						"CM_SBM_VAL_VAR_LOG            ", //
						"SBM_BILL_ID                   ", //
						true, 17, 0));

		public final IntegerProperty messageNumber = new IntegerProperty( //
				new SinglePropertyStaticMetadata<BigInteger>( //
						this, //
						"messageNumber", //
						"CM_SBM_VAL_VAR_LOG            ", //
						"MESSAGE_NBR                   ", //
						true, 5, 0));

		public final IntegerProperty seqNo = new IntegerProperty( //
				new SinglePropertyStaticMetadata<BigInteger>( //
						this, //
						"seqNo", //
						"CM_SBM_VAL_VAR_LOG            ", //
						"SEQ_NO                        ", //
						true, 2, 0));

		// ---- ---- ---- ---- ---- ----
		// ---- References
		// ---- ---- ---- ---- ---- ----

		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// Created once on first use and then reused, with the same holder, name, table,
				// column, owner and flags as this property.
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return this.oldValue;
			}

			public Condition wasChanged() {
				// Gives a condition that holds when the current reference differs from the
				// previous one.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This value always stands for the current version; its previous value comes from
			 * getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}

		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmSbmValidationVarianceLog> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * The two overloads let a condition compare with either another reference value or a
			 * concrete id.
			 */
			public Condition isEqualTo(final ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(final CmSbmValidationVarianceLog_Id id) {
				return privateEqualTo(id);
			}

			public String getReferencedTableName() {
				return "CM_SBM_VAL_VAR_LOG";
			}

		}

		// ---- ---- ---- ---- ---- ----
		// ---- List
		// ---- ---- ---- ---- ---- ----

		private final Property[] ALL_PROPERTIES = { sbmExecLogModeFlag, errorFieldName, sbmExecLogId, sbmBillId, messageNumber, seqNo, id
		};

	}

}
