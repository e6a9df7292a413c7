/*
 * Defines a batch log entity as an interface with read accessors for its batch, division, office,
 * machine, book, file, status, counts and two child collections of log rows. The nested
 * EntityProperties holds one property object per column of CM_SBM_BATCH_LOG. Each property is
 * created with the holder itself, so it knows its owner. One shared holder is exposed as
 * properties. ReferencePropertyValue and ReferenceProperty let another entity point at this one by
 * id, and compare or detect changes to that reference.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.ErrSrcFlgLookup;
import com.norritec.cm.api.lookup.LogModeLookup;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;

import java.math.BigInteger;

public interface CmSbmBatchLog extends
		CompositeKeyedBusinessEntity<CmSbmBatchLog>, SessionManagedEntity {
	public CmSbmBatchLog_Id getId();

	/**
	 * fetchIdBatchJobId and fetchIdBatchControl return the two parts of the composite id. They
	 * pair with batchJobId and batchControl, the only two properties built with true as their
	 * boolean flag.
	 */
	public String fetchIdBatchJobId();

	public String fetchIdBatchControl();

	public String getSbmBatchId();

	public String getDivision();

	public String getSubDivisionOfficeId();

	public String getMachineId();

	public String getBookNumber();

	public LogModeLookup getLogModeFld();

	public String getSbmFileName();

	public StatusOfSbmBillLookup getStatusSbmFlag();

	public DateTime getFileExtractDateTime();

	public BigInteger getTotalErrCount();

	public BigInteger getTotalCount();

	public ErrSrcFlgLookup getErrorSourceFlag();

	public CmSbmBatchLogCmSbmLogDtls getCmSbmLogDtls();

	public CmSbmBatchLogCmSbmLogs getCmSbmLogs();

	/**
	 * Interface fields are implicitly static and final, so this single holder is shared by all
	 * code. It is built through the private constructor, which passes a null referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public CmSbmBatchLog_DTO getDTO();

	public static class EntityProperties extends
			PropertyHolder<CmSbmBatchLog> {

		public String getEntityName() {
			return "cmSbmBatchLog";
		}
		/**
		 * The public constructor builds a holder tied to the property that reaches this entity
		 * from another one, instead of the shared top-level holder.
		 */
		public EntityProperties(Property<CmSbmBatchLog> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		/**
		 * The array is cloned, so a caller that writes into the result cannot change the holder's
		 * own list. The clone is shallow, so the property objects themselves are shared.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The table and column names carry trailing spaces and are passed as they stand. The first
		 * number differs per column: 10 here, 50 for machineId and 200 for sbmFileName. Those last
		 * two match the limits the DTO setters pass to modifyVarCharString.
		 */
		public final StringProperty sbmBatchId = new StringProperty(
				new SinglePropertyStaticMetadata(
						this,
						"sbmBatchId",
						"CM_SBM_BATCH_LOG              ",
						"SBM_BATCH_ID                  ",
						false,
						10,
						0
					)
		);
		public final StringProperty division = new StringProperty(
				new SinglePropertyStaticMetadata(
						this,
						"division",
						"CM_SBM_BATCH_LOG              ",
						"CIS_DIVISION                  ",
						false,
						5,
						0
					)
		);
		public final StringProperty subDivisionOfficeId = new StringProperty(
				new SinglePropertyStaticMetadata(
						this,
						"subDivisionOfficeId",
						"CM_SBM_BATCH_LOG              ",
						"SDO                           ",
						false,
						16,
						0
					)
		);
		public final StringProperty machineId = new StringProperty(
				new SinglePropertyStaticMetadata(
						this,
						"machineId",
						"CM_SBM_BATCH_LOG              ",
						"MACHINE_ID                    ",
						false,
						50,
						0
					)
		);
		public final StringProperty bookNumber = new StringProperty(
				new SinglePropertyStaticMetadata(
						this,
						"bookNumber",
						"CM_SBM_BATCH_LOG              ",
						"BOOK_NO                       ",
						false,
						16,
						0
					)
		);
		public final LookupProperty<LogModeLookup> logModeFld = new LookupProperty(
				new SinglePropertyStaticMetadata(
						this,
						"logModeFld",
						"CM_SBM_BATCH_LOG              ",
						"LOG_MODE                      ",
						false,
						1,
						0
					)
		);
		public final StringProperty sbmFileName = new StringProperty(
				new SinglePropertyStaticMetadata(
						this,
						"sbmFileName",
						"CM_SBM_BATCH_LOG              ",
						"SBM_FILENAME                  ",
						false,
						200,
						0
					)
		);
		public final LookupProperty<StatusOfSbmBillLookup> statusSbmFlag = new LookupProperty(
				new SinglePropertyStaticMetadata(
						this,
						"statusSbmFlag",
						"CM_SBM_BATCH_LOG              ",
						"STATUS_SBM_FLG                ",
						false,
						1,
						0
					)
		);
		public final DateTimeProperty fileExtractDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(
						this,
						"fileExtractDateTime",
						"CM_SBM_BATCH_LOG              ",
						"BATCH_DTTM                    ",
						false,
						26,
						0
					)
		);
		public final IntegerProperty totalErrCount = new IntegerProperty(
				new SinglePropertyStaticMetadata(
						this,
						"totalErrCount",
						"CM_SBM_BATCH_LOG              ",
						"TOTAL_ERR_COUNT               ",
						false,
						5,
						0
					)
		);
		public final IntegerProperty totalCount = new IntegerProperty(
				new SinglePropertyStaticMetadata(
						this,
						"totalCount",
						"CM_SBM_BATCH_LOG              ",
						"TOTAL_COUNT                   ",
						false,
						5,
						0
					)
		);
		public final LookupProperty<ErrSrcFlgLookup> errorSourceFlag = new LookupProperty(
				new SinglePropertyStaticMetadata(
						this,
						"errorSourceFlag",
						"CM_SBM_BATCH_LOG              ",
						"ERR_SRC_FLG                   ",
						false,
						1,
						0
					)
		);
		/**
		 * The two child collections take only the holder, a name and the child table, with no
		 * column metadata.
		 */
		public final CmSbmLogDtls cmSbmLogDtls = new CmSbmLogDtls(
				this,
				"cmSbmLogDtls",
				"CM_SBM_LOG_DTL                ");
		public final CmSbmLogs cmSbmLogs = new CmSbmLogs(
				this,
				"cmSbmLogs",
				"CM_SBM_LOG                    ");
		/**
		 * Unlike the other properties, the id is built from the table, a key name and a padded
		 * owner code.
		 */
		public final IdProperty<CmSbmBatchLog> id = new IdProperty(
				this,
				"CM_SBM_BATCH_LOG              ",
				"SBMBATLOG_PK",
				"CM  "
			);
		public final StringProperty batchJobId = new StringProperty(
				new SinglePropertyStaticMetadata(
						this,
						"batchJobId",
						"CM_SBM_BATCH_LOG              ",
						"BATCH_JOB_ID                  ",
						true,
						14,
						0
					)
		);
		public final StringProperty batchControl = new StringProperty(
				new SinglePropertyStaticMetadata(
						this,
						"batchControl",
						"CM_SBM_BATCH_LOG              ",
						"BATCH_CD                      ",
						true,
						8,
						0
					)
		);

		/**
		 * Instance initializers run in textual order, so this array must stay below every field it
		 * lists; moved higher, it would capture nulls. Note that id comes last here, after
		 * batchJobId and batchControl, unlike the declaration order.
		 */
		private final Property[] ALL_PROPERTIES = {
				sbmBatchId,
				division,
				subDivisionOfficeId,
				machineId,
				bookNumber,
				logModeFld,
				sbmFileName,
				statusSbmFlag,
				fileExtractDateTime,
				totalErrCount,
				totalCount,
				errorSourceFlag,
				cmSbmLogDtls,
				cmSbmLogs,
				batchJobId,
				batchControl,
				id
			};

		/**
		 * Links the log detail collection to the child entity's shared properties.
		 * getAbstractChildProperties hands back the same holder, untyped, for generic callers.
		 */
		public static class CmSbmLogDtls extends ChildCollectionProperty {
			CmSbmLogDtls(PropertyHolder theHolder, String theName,
					String theDefaultTable) {
				super(theHolder, theName, theDefaultTable);
			}
			public CmSbmLogDtl.EntityProperties childProperties() {
				return CmSbmLogDtl.properties;
			}

			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Same arrangement as CmSbmLogDtls, for the CmSbmLog child rows.
		 */
		public static class CmSbmLogs extends ChildCollectionProperty {
			CmSbmLogs(PropertyHolder theHolder, String theName,
					String theDefaultTable) {
				super(theHolder, theName, theDefaultTable);
			}
			public CmSbmLog.EntityProperties childProperties() {
				return CmSbmLog.properties;
			}

			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * A many-to-one reference to this entity from another table's column. Both isEqualTo
		 * overloads delegate to privateEqualTo, so a condition can compare against another
		 * reference or a plain id.
		 */
		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<CmSbmBatchLog> {

			public ReferencePropertyValue(PropertyHolder theHolder,
					String theName, String theTableName, String theColumnName,
					String theOwner, boolean isInPK, boolean isOptional) {
				super(theHolder, theName, theTableName, theColumnName, theOwner,
						isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue value) {
				return privateEqualTo(value);
			}

			public Condition isEqualTo(CmSbmBatchLog_Id value) {
				return privateEqualTo(value);
			}

			/**
			 * Returns the table name without the trailing spaces used in the metadata above.
			 */
			public String getReferencedTableName() {
				return "CM_SBM_BATCH_LOG";
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder theHolder,
					String theName, String theTableName, String theColumnName,
					String theOwner, boolean isInPK, boolean isOptional) {
				super(theHolder, theName, theTableName, theColumnName, theOwner,
						isInPK, isOptional);
			}

			/**
			 * Builds the old-value counterpart on first call from this property's own holder,
			 * name, table, column, owner and key flags, then caches it for later calls.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(),
							getPropertyName(), getTableName(), getDbName(),
							getOwner(), this.isPKForeignKeyProperty(),
							this.isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Yields a condition that holds when the current reference differs from its old value.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object always reports itself as the new version; its old-value side comes from
			 * getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}

		}
	}
}
