/*
 * Declares the read-only business interface for one row of table CM_EST_STG_UP, plus a static
 * metadata holder whose properties describe each column by property name, table, column, length
 * and scale. Callers reach column metadata through the shared properties constant. They reach the
 * child detail rows through getEstStageDetails and the estStageDetails collection property.
 * Conditions on many-to-one references are built through the nested ReferenceProperty classes. The
 * entity name "estStageUp" returned here is also returned by the DTO and the id class, so the
 * three must stay in step.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.EstStatFlagLookup;
import com.norritec.cm.api.lookup.EstTypeLookup;

import java.math.BigInteger;

/**
 * Table:	 
 *		CM_EST_STG_UP
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public interface EstStageUp 
		extends SimpleKeyedBusinessEntity<EstStageUp>, SessionManagedEntity, Versioned{

	// Returns the string key of this row; the implementing class supplies the value.
	public EstStageUp_Id getId();

	/** Adjustment                     */
	public  String getAdjustmentId();

	/** TD_CASEPUB                     */
	public  String getToDoCaseId();

	/** comments                       */
	public  String	getComment1();


	/** comments                       */
	public  String	getComments2();


	/** comments                       */
	public  String	getComments3();


	/** Created date                   */
	public  Date getCreatedDate();

	/** EST Amount                     */
	public  BigDecimal getEstAmt();

	/** EST Type                       */
	public  EstTypeLookup getEstType();
	/** EST status flags               */
	public  EstStatFlagLookup getEstStatFlag();

	/** Field activity activity        */
	public  String getFieldActivityId();

	/** CI_MSG_CAT                     */
	public  BigInteger getMessageCategory();

	/** CI_MSG_CAT_NBR                 */
	public  BigInteger getMessageNumber();


	/**
	 * Gets all child estStage details which are collected in a list.
	 */
	public EstStageUpEstStageDetails getEstStageDetails();


	/**
	 * Provides access to a DTO for this entity.
	 */
	EstStageUp_DTO getDTO();


	/**
	 * Provides access to generated properties.
	 */
	public static final EstStageUp.EntityProperties properties = new EstStageUp.EntityProperties();


	/**
	 * Provides access to generated meta-property constants.
	 */
	public static class EntityProperties
		extends PropertyHolder<EstStageUp> {



		/**
		 * Used when this holder is reached through another entity's property, so conditions built
		 * from it know the path they came by.
		 */
		public EntityProperties(Property<EstStageUp> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Only the static properties constant uses this; a null referencing property marks the
		 * holder as the entity's own root.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Must match the name used by EstStageUp_DTO and EstStageUp_Id.
		 */
		public String getEntityName() {
			return "estStageUp";
		}

		public final Property[] getAllProperties() {
			// The clone stops callers from replacing entries in the shared array. ALL_PROPERTIES
			// is filled from the property fields declared above it, and field initializers run in
			// textual order, so moving it higher would fill it with nulls.
			return ALL_PROPERTIES.clone();
		}


		/**
		 * Adjustment
		 */
		public final StringProperty adjustmentId =
			new StringProperty(
			new SinglePropertyStaticMetadata(this, "adjustmentId", "CM_EST_STG_UP                 ", "ADJ_ID                        ", false, 12, 0));

		/**
		 * TD_CASEPUB
		 */
		public final StringProperty toDoCaseId =
			new StringProperty(
			new SinglePropertyStaticMetadata(this, "toDoCaseId", "CM_EST_STG_UP                 ", "CASE_ID                       ", false, 10, 0));

		/**
		 * comments
		 */
		public final StringProperty comment1 =
			new StringProperty(
			new SinglePropertyStaticMetadata(this, "comment1", "CM_EST_STG_UP                 ", "COMMENTS1                     ", false, 254, 0));

		/**
		 * comments
		 */
		public final StringProperty comments2 =
			new StringProperty(
			new SinglePropertyStaticMetadata(this, "comments2", "CM_EST_STG_UP                 ", "COMMENTS2                     ", false, 254, 0));

		/**
		 * comments
		 */
		public final StringProperty comments3 =
			new StringProperty(
			new SinglePropertyStaticMetadata(this, "comments3", "CM_EST_STG_UP                 ", "COMMENTS3                     ", false, 254, 0));

		/**
		 * Created date
		 */
		public final DateProperty createdDate =
			new DateProperty(
			new SinglePropertyStaticMetadata(this, "createdDate", "CM_EST_STG_UP                 ", "CREATE_DT                     ", false, 10, 0));

		/**
		 * EST Amount
		 */
		public final DecimalProperty estAmt =
			new DecimalProperty(
			new SinglePropertyStaticMetadata(this, "estAmt", "CM_EST_STG_UP                 ", "EST_AMT                       ", false, 15, 2));

		/**
		 * EST Type
		 */
		public final LookupProperty<EstTypeLookup> estType =
			new LookupProperty<EstTypeLookup>(
			new SinglePropertyStaticMetadata(this, "estType", "CM_EST_STG_UP                 ", "EST_TYPE                      ", false, 3, 0));

		/**
		 * EST status flags
		 */
		public final LookupProperty<EstStatFlagLookup> estStatFlag =
			new LookupProperty<EstStatFlagLookup>(
			new SinglePropertyStaticMetadata(this, "estStatFlag", "CM_EST_STG_UP                 ", "EST_UP_STAT_FLG               ", false, 2, 0));

		/**
		 * Field activity activity
		 */
		public final StringProperty fieldActivityId =
			new StringProperty(
			new SinglePropertyStaticMetadata(this, "fieldActivityId", "CM_EST_STG_UP                 ", "FA_ID                         ", false, 10, 0));

		/**
		 * CI_MSG_CAT
		 */
		public final IntegerProperty messageCategory =
			new IntegerProperty(
			new SinglePropertyStaticMetadata(this, "messageCategory", "CM_EST_STG_UP                 ", "MESSAGE_CAT_NBR               ", false, 5, 0));

		/**
		 * CI_MSG_CAT_NBR
		 */
		public final IntegerProperty messageNumber =
			new IntegerProperty(
			new SinglePropertyStaticMetadata(this, "messageNumber", "CM_EST_STG_UP                 ", "MESSAGE_NBR                   ", false, 5, 0));

		/**
		 * Child list: estStageDetails.
		 */
		public final EstStageDetails estStageDetails =
			new EstStageDetails(this, "estStageDetails", "CM_EST_DTL_STG_UP             ");
		/**
		 * Provides access to the identifier property.
		 */
		public final IdProperty<EstStageUp> id =
			new IdProperty<EstStageUp>(
				this, "CM_EST_STG_UP                 ", "ESTID       ", "CM  ");

		/**
		 * Version Property.
		 */
		public final VersionProperty version = 
			new VersionProperty(this, "CM_EST_STG_UP                 ");

		//  The array that is returned (as a copy) by getAllProperties().
		private final Property[] ALL_PROPERTIES = {
				adjustmentId 
					, toDoCaseId 
					, comment1 
					, comments2 
					, comments3 
					, createdDate 
					, estAmt 
					, estType 
					, estStatFlag 
					, fieldActivityId 
					, messageCategory 
					, messageNumber 
					, estStageDetails 
					, id 
					, version 
			};

		/**
		 * Child list wrapper class for the listProperty getEstStageDetails.
		 */
		public static class EstStageDetails extends ChildCollectionProperty {
			/**
			 * Package-private, so only the holder's own field creates it, with the child table
			 * name.
			 */
			EstStageDetails(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			/**
			 * Returns EstStageDetail's shared static holder, so child column metadata is the same
			 * object however it is reached.
			 */
			public EstStageDetail.EntityProperties childProperties() {
				return EstStageDetail.properties;
			}

			/**
			 * Untyped bridge for generic callers; it gives the same holder as childProperties.
			 */
			public PropertyHolder getAbstractChildProperties() {
				return this.childProperties();
			}
		}
		/**
		 * Class wrapper for ReferenceProperty.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Lazily built value that stands for the reference as it was before the change; it
			 * stays null until getOldValue is first called.
			 */
			private ReferencePropertyValue oldValue;
			/**
			 * Public constructor.
			 */
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			public ReferencePropertyValue getOldValue() {
				// Builds the old-value view only once, from this property's own holder, names and
				// key flags, then reuses it on later calls.
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(getPropertyHolder(),
						getPropertyName(), getTableName(), getDbName(), getOwner(),
						this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}
				return this.oldValue;
			}
			public Condition wasChanged() {
				// The condition holds when the current reference differs from its old value, so an
				// unchanged reference yields false.
				return this.isEqualTo(this.getOldValue()).not();
			}
			public boolean isOldVersion() {
				// This wrapper always represents the new side of a change; the old side is the
				// separate value from getOldValue.
				return false;
			}
			public boolean isNewVersion() {
				return true;
			}
		}
		/**
		 * Class wrapper for ReferenceProperty.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<EstStageUp> {
			/**
			 * Public constructor.
			 */
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				// Passes every argument through unchanged; isInPK and isOptional become the key
				// flags that getOldValue copies.
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			/**
			 * Condition method for the reference property.
			 * @param value The other reference property value
			 */
			public Condition isEqualTo(ReferencePropertyValue value) {
				// Compares against another reference value of the same kind.
				return privateEqualTo(value);
			}

			/**
			 * Condition method for the reference property. Compares to a Id which may have more valued
			 * pairs than this property contains.
			 * @param value The partial id
			 */
			public Condition isEqualTo(EstStageUp_Id value) {
				// Compares against a full EstStageUp_Id even when that id carries more key pairs
				// than this reference holds.
				return privateEqualTo(value);
			}
		}
	} //EntityProperties

}
