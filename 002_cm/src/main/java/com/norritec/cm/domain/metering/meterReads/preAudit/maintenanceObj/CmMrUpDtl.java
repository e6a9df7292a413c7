package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;

/**
 * Row for one meter inside a meter-read upload. The key joins the parent upload header and the
 * meter, so an upload holds at most one row per meter. Both references are declared as key parts
 * (isInPK true).
 */
public interface CmMrUpDtl extends CompositeKeyedBusinessEntity<CmMrUpDtl>, OwnedChildEntity<CmMrUpDtl> {

	/**
	 * A composite id (upload and meter) to uniquely identify this entity
	 * 
	 * @return A composite id for this entity
	 */
	CmMrUpDtl_Id getId();
	
	/**
	 * Properties of this entity, used to build conditions
	 */
	EntityProperties properties = new EntityProperties();
	
	/**
	 * @return the parent upload header
	 */
	public CmMrUpHdr fetchIdUpload();
	
	/**
	 * @return the meter of this detail
	 */
	public Meter fetchIdMeter();

	/**
	 * 
	 * Reg Read KVA
	 * @return
	 */
	public BigDecimal getRegReadKva();

	/**
	 * 
	 * Badge Number
	 * @return
	 */
	public String getBadgeNumber();

	/**
	 * 
	 * meterStatus
	 * @return
	 */
	public MeterStatusLookup getMeterStatus();

	/**
	 * 
	 * accountId
	 * @return
	 */
	public String getAccountId();

	/**
	 * 
	 * meterReaderRemark
	 * @return
	 */
	public String getMeterReaderRemark();

	/**
	 * 
	 * meterReadSource
	 * @return
	 */
	public String getMeterReadSource();

	/**
	 * 
	 * Reg Read KWH
	 * @return
	 */
	public BigDecimal getRegReadKWH();

	/**
	 * 
	 * KW
	 * @return
	 */
	public BigDecimal getRegReadKw();

	/**
	 * 
	 * KVAH
	 * @return
	 */
	public BigDecimal getRegReadKvah();

	/**
	 * 
	 * Date Time if available
	 * @return
	 */
	public DateTime getReadDateTime();

	/**
	 * 
	 * Upload Status(E) - exists in Active Upload
            (N) - New
	 * @return
	 */
	public String getUploadStatus();

	/**
	 * 
	 * Created By Operator
	 * @return
	 */
	public String getOperName();

	/**
	 * 
	 * Get the Data Transfer Object that can be used to hold a copy of the attributes of this
	 * entity.
	 * 
	 * @return The Data Transfer Object for this entity
	 */
	public CmMrUpDtl_DTO getDTO();
	
	/**
	 * This class contains methods to locate instances of BusinessEntity within a condition.
	 */
	public static class EntityProperties extends PropertyHolder<CmMrUpDtl> {
	
		/**
		 * Used by referencing properties
		 * @NonCaching
		 */
		public EntityProperties(final Property<CmMrUpDtl> referencingProperty) {
			// Used when another entity's reference leads into this one. Conditions built on this
			// holder are then reached through that reference.
			super(referencingProperty);
		}

		/**
		 * Used by {@link CmMrUpDtl}
		 * @NonCaching
		 */
		private EntityProperties() {
			// Used only for the shared `properties` instance. It has no referencing property, so
			// its conditions apply to this entity directly.
			super(null);
		}
		
		/**
		 * {@inheritDoc}
		 * @see com.norritec.base.support.changehandlers.PropertyHolder#getEntityName()
		 * @NonCaching
		 */
		public String getEntityName() {
			// Keep this in step with the name returned by CmMrUpDtl_DTO and CmMrUpDtl_Id, which
			// both return "cmMrUpDtl".
			return "cmMrUpDtl";
		}
		
		/**
		 * @NonCaching
		 */
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot replace entries in the shared array.
			// ALL_PROPERTIES is declared after every property it lists. Instance fields initialise
			// in textual order, so moving it above them would fill the array with nulls.
			return ALL_PROPERTIES.clone();
		}
		
		/**
		 * Table and column names are padded with trailing spaces to a fixed width; keep that
		 * padding for new columns. Size 15 with 6 decimals leaves 9 integer digits, so the largest
		 * value is 999999999.999999.
		 */
		public final DecimalProperty regReadKva = new DecimalProperty(new SinglePropertyStaticMetadata(
				this,
				"regReadKva",
				"CM_MR_UP_DTL                  ",
				"REG_READ_KVA                  ",
				false,
				15,
				6));
		
		public final StringProperty badgeNumber = new StringProperty(new SinglePropertyStaticMetadata(
				this,
				"badgeNumber",
				"CM_MR_UP_DTL                  ",
				"BADGE_NBR                     ",
				false,
				30,
				0));
		
		/**
		 * The lookup is stored in a two-character flag column.
		 */
		public final LookupProperty<MeterStatusLookup> meterStatus = new LookupProperty<MeterStatusLookup>(new SinglePropertyStaticMetadata(
				this,
				"meterStatus",
				"CM_MR_UP_DTL                  ",
				"MTR_STATUS_FLG                ",
				false,
				2,
				0));
		
		/**
		 * The account is held as a plain 10-character string, not as a reference, so no condition
		 * can navigate from here to an account.
		 */
		public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(
				this,
				"accountId",
				"CM_MR_UP_DTL                  ",
				"ACCT_ID                       ",
				false,
				10,
				0));
		
		public final StringProperty meterReaderRemark = new StringProperty(new SinglePropertyStaticMetadata(
				this,
				"meterReaderRemark",
				"CM_MR_UP_DTL                  ",
				"READER_REM_CD                 ",
				false,
				4,
				0));
		
		public final StringProperty meterReadSource = new StringProperty(new SinglePropertyStaticMetadata(
				this,
				"meterReadSource",
				"CM_MR_UP_DTL                  ",
				"MR_SOURCE_CD                  ",
				false,
				12,
				0));
		
		public final DecimalProperty regReadKWH = new DecimalProperty(new SinglePropertyStaticMetadata(
				this,
				"regReadKWH",
				"CM_MR_UP_DTL                  ",
				"REG_READ_KWH                  ",
				false,
				15,
				6));
		
		public final DecimalProperty regReadKw = new DecimalProperty(new SinglePropertyStaticMetadata(
				this,
				"regReadKw",
				"CM_MR_UP_DTL                  ",
				"REG_READ_KW                   ",
				false,
				15,
				6));
		
		public final DecimalProperty regReadKvah = new DecimalProperty(new SinglePropertyStaticMetadata(
				this,
				"regReadKvah",
				"CM_MR_UP_DTL                  ",
				"REG_READ_KVAH                 ",
				false,
				15,
				6));
		
		public final DateTimeProperty readDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(
				this,
				"readDateTime",
				"CM_MR_UP_DTL                  ",
				"READ_DTTM                     ",
				false,
				26,
				0));
		
		/**
		 * The column is one character wide, so each status code must be a single character.
		 */
		public final StringProperty uploadStatus = new StringProperty(new SinglePropertyStaticMetadata(
				this,
				"uploadStatus",
				"CM_MR_UP_DTL                  ",
				"UPD_STATUS                    ",
				false,
				1,
				0));
		
		public final StringProperty operName = new StringProperty(new SinglePropertyStaticMetadata(
				this,
				"operName",
				"CM_MR_UP_DTL                  ",
				"OPER_NAME                     ",
				false,
				15,
				0));
		
		/**
		 * id Property
		 * @NonCaching
		 */
		public final IdProperty<CmMrUpDtl> id = new IdProperty<CmMrUpDtl>(
				this,
				"CM_MR_UP_DTL                  ",
				"PK_CMMRUPDTL",
				"CM  ");
		
		/**
		 * Property used by other entities to reference this entity.
		 * @NonCaching
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
		
			/**
			 * Built on the first getOldValue call and reused by every later call.
			 */
			private ReferencePropertyValue oldValue;
		
			/**
			 * Used on the referencing side
			 * @NonCaching
			 */
			public ReferenceProperty(
					final PropertyHolder propertyHolder,
					final String propertyName,
					final String tableName,
					final String dbName,
					final String owner,
					final boolean isInPK,
					final boolean isOptionalFKProperty) {
				super(
						propertyHolder,
						propertyName,
						tableName,
						dbName,
						owner,
						isInPK,
						isOptionalFKProperty);
			}
		
			/**
			 * Get a property that represents the pre-changed old value.
			 * @Caching(Changable)
			 */
			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(
							getPropertyHolder(),
							getPropertyName(),
							getTableName(),
							getDbName(),
							getOwner(),
							isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return this.oldValue;
			}
		
			/**
			 * {@inheritDoc}
			 * @NonCaching
			 */
			@Override
			public Condition wasChanged() {
				// True when the current reference differs from the property returned by
				// getOldValue.
				return this.isEqualTo(getOldValue()).not();
			}
		
			/**
			 * {@inheritDoc}
			 * @IgnoreGen
			 * @NonCaching
			 */
			public boolean isOldVersion() {
				// This property always stands for the new value; the old value is reached only
				// through getOldValue.
				return false;
			}
		
			/**
			 * {@inheritDoc}
			 * @IgnoreGen
			 * @NonCaching
			 */
			public boolean isNewVersion() {
				return true;
			}
		}
		
		/**
		 * Value of a reference to this entity.
		 * @NonCaching
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmMrUpDtl> {
		
			/**
			 * @NonCaching
			 */
			public ReferencePropertyValue(
					final PropertyHolder propertyHolder,
					final String propertyName,
					final String tableName,
					final String dbName,
					final String owner,
					final boolean isInPK,
					final boolean isOptionalFKProperty) {
				super(
						propertyHolder,
						propertyName,
						tableName,
						dbName,
						owner,
						isInPK,
						isOptionalFKProperty);
			}
		
			/**
			 * @NonCaching
			 */
			public Condition isEqualTo(ReferencePropertyValue value) {
				// Compares against another reference property, for example the old value used by
				// wasChanged.
				return privateEqualTo(value);
			}
		
			/**
			 * @NonCaching
			 */
			public Condition isEqualTo(CmMrUpDtl_Id value) {
				// Compares against a fixed composite key instead of another property.
				return privateEqualTo(value);
			}
		
		}
		
		/**
		 * Reference to the parent upload header.
		 * @NonCaching
		 */
		public final CmMrUpHdr.EntityProperties.ReferenceProperty uploadId = new CmMrUpHdr.EntityProperties.ReferenceProperty(
				this,
				"uploadId",
				"CM_MR_UP_DTL                  ",
				"FK_CMMRUPDT ",
				"CM  ",
				true,
				false);
		
		/**
		 * Reference to the meter.
		 * @NonCaching
		 */
		public final Meter.EntityProperties.ReferenceProperty meterId = new Meter.EntityProperties.ReferenceProperty(
				this,
				"meterId",
				"CM_MR_UP_DTL                  ",
				"FK2_CMMRUPD ",
				"CM  ",
				true,
				false);
		
		/**
		 * Use this property to look on objects referencing the current property
		 * @NonCaching
		 */
		public final CmMrUpHdr.EntityProperties lookOnParentUpload() {
			// Each call builds a new holder scoped through uploadId, so its conditions refer to
			// the parent upload of this row.
			return new CmMrUpHdr.EntityProperties(this.uploadId);
		}

		/**
		 * Use this property to look on objects referencing the current property
		 * @NonCaching
		 */
		public final Meter.EntityProperties lookOnParentMeter() {
			// Each call builds a new holder scoped through meterId, so its conditions refer to the
			// meter of this row.
			return new Meter.EntityProperties(this.meterId);
		}

		/**
		 * @IgnoreValidation
		 * @NonCaching
		 */
		private final Property[] ALL_PROPERTIES = {
			this.regReadKva,
			this.badgeNumber,
			this.meterStatus,
			this.accountId,
			this.meterReaderRemark,
			this.meterReadSource,
			this.regReadKWH,
			this.regReadKw,
			this.regReadKvah,
			this.readDateTime,
			this.uploadStatus,
			this.operName,
			this.uploadId,
			this.meterId,
			this.id,
		};
	}
	
}
