/*
 * Declares the contract for a CmSbmLogDtl entity and the column metadata that the change-handling
 * layer uses to build conditions on it. Callers read the three composite-key parts through the
 * fetchId methods and the two plain columns through getters. The shared properties holder exposes
 * one Property per column, including the key and the reference to the parent CmSbmBatchLog. The
 * nested reference classes let a condition compare a foreign-key value with its previous value.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface CmSbmLogDtl extends CompositeKeyedBusinessEntity<CmSbmLogDtl>, OwnedChildEntity<CmSbmLogDtl> {
	/**
	 * Fields in an interface are implicitly public static final, so this is one shared root
	 * holder, built through the private constructor with no referencing property.
	 */
	EntityProperties properties = new EntityProperties();

	CmSbmLogDtl_Id getId();
	CmSbmBatchLog fetchIdCmSbmBatchLog();
	String fetchIdSbmBillId();
	BigInteger fetchIdMessageCode();
	DateTime getVarLogDttm();
	String getErrorFieldName();


	CmSbmLogDtl_DTO getDTO();

	
	class EntityProperties extends PropertyHolder<CmSbmLogDtl> {
		public EntityProperties(Property<CmSbmLogDtl> referencingProperty) {
			super(referencingProperty);
		}
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "cmSbmLogDtl";
		}

		/**
		 * Returns a copy, so a caller that edits the array cannot change the list that every other
		 * caller sees.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names keep their trailing spaces and are passed as they stand; the
		 * boolean is false here and true only for sbmBillId and messageCode, the two columns that
		 * are also components of CmSbmLogDtl_Id.
		 */
		public final DateTimeProperty varLogDttm = new DateTimeProperty(new SinglePropertyStaticMetadata(
			this, "varLogDttm", "CM_SBM_LOG_DTL                ", "VAR_LOG_DTTM                  ", false, 26, 0));

		public final StringProperty errorFieldName = new StringProperty(new SinglePropertyStaticMetadata(
			this, "errorFieldName", "CM_SBM_LOG_DTL                ", "ERR_FLD_NAME                  ", false, 30, 0));

		public final IdProperty<CmSbmLogDtl> id = new IdProperty(this, "CM_SBM_LOG_DTL                ",
			"SBMVALOG_PK ",
			"CM  ");

		public final StringProperty sbmBillId = new StringProperty(new SinglePropertyStaticMetadata(this,
	"sbmBillId", "CM_SBM_LOG_DTL                ", "SBM_BILL_ID                   ", true, 17, 0));

		public final IntegerProperty messageCode = new IntegerProperty(new SinglePropertyStaticMetadata(this,
	"messageCode", "CM_SBM_LOG_DTL                ", "MSG_CODE                      ", true, 5, 0));

		public final CmSbmBatchLog.EntityProperties.ReferenceProperty cmSbmBatchLogId = new CmSbmBatchLog.EntityProperties.ReferenceProperty(this, 
			"cmSbmBatchLogId", "CM_SBM_LOG_DTL                ", "SBMVALOG_FK ",
			"CM  ", true, false);

		/**
		 * Builds a new parent holder on every call, linked through cmSbmBatchLogId, so conditions
		 * on CmSbmBatchLog columns are reached by way of this entity's foreign key.
		 */
		public final CmSbmBatchLog.EntityProperties lookOnParentCmSbmBatchLog() {
			return new CmSbmBatchLog.EntityProperties(cmSbmBatchLogId);
		}
		public static class ReferenceProperty extends ReferencePropertyValue {
			public ReferenceProperty(PropertyHolder propertyHolder, String name, String dbTabName, String dbReferenceName, String relatedEntityIdDomain, boolean pkForeignKeyProperty, boolean optionalFkProperty) {
				super(propertyHolder, name, dbTabName, dbReferenceName, relatedEntityIdDomain, pkForeignKeyProperty, optionalFkProperty);
			}

			private ReferencePropertyValue oldValue;
			/**
			 * Creates the plain value on first call from the same holder, names, owner and flags,
			 * then reuses it on later calls on this instance.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(
						getPropertyHolder(), getPropertyName(), getTableName(), 
						getDbName(), getOwner(), isPKForeignKeyProperty(),
						isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * The condition holds when the current reference differs from the value returned by
			 * getOldValue.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
			public boolean isOldVersion() {
				return false;
			}
			public boolean isNewVersion() {
				return true;
			}
		}
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmSbmLogDtl> {
			public ReferencePropertyValue(PropertyHolder propertyHolder, String name, String dbTabName, String dbReferenceName, String relatedEntityIdDomain, boolean pkForeignKeyProperty, boolean optionalFkProperty) {
				super(propertyHolder, name, dbTabName, dbReferenceName, relatedEntityIdDomain, pkForeignKeyProperty, optionalFkProperty);
			}

			public Condition isEqualTo(ReferencePropertyValue value) {
				return privateEqualTo(value);
			}

			public Condition isEqualTo(CmSbmLogDtl_Id value) {
				return privateEqualTo(value);
			}

			public String getReferencedTableName() {
				return "CM_SBM_LOG_DTL";
			}
		}
		/**
		 * Declared after every property it lists because field initializers run top to bottom; if
		 * it were moved above them, it would capture nulls.
		 */
		private final Property[] ALL_PROPERTIES = { varLogDttm, errorFieldName, sbmBillId, messageCode, cmSbmBatchLogId, id, };
	}
}
