/*
 * Declares a persisted entity's read-only accessors and a nested holder with one metadata object
 * per mapped column. Each metadata object ties a Java property name to a table name, a column
 * name, a length and a scale. ALL_PROPERTIES gathers the metadata objects, and getAllProperties
 * hands out a copy of that array. The nested reference classes let code that points at this entity
 * through a many-to-one link build conditions on that link. One example is whether the link's
 * current value differs from its old value.
 */
package com.norritec.cm.domain.spotBillingMachine.extract.param;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.ExtrPrmFlgLookup;

import java.math.BigInteger;

public interface CmSbmExtrPrm extends SimpleKeyedBusinessEntity<CmSbmExtrPrm>, SessionManagedEntity {

	// Identifies the SBM extract parameters for a machine.

	public EntityProperties properties = new EntityProperties();

	public CmSbmExtrPrm_Id getId();

	public String getOutFileName();

	public String getOutFilePath();

	public String getDivision();

	public String getSubDivisionOfficeId();

	public String getBookNumber();

	public String getDistrictTransformerCode();

	/**
	 * Returned as BigInteger, although the matching metadata below is an IntegerProperty with
	 * length 10 and scale 0.
	 */
	public BigInteger getMaxExtrCnt();

	public String getMachineId();

	public Bool getHdrSw();

	public Bool getEncryptRequired();

	public BigInteger getExtrVersion();

	public String getUser();

	public Date getExtrDate();

	public ExtrPrmFlgLookup getExtrPrmFlg();

	public String getBatchJobId();

	public String getBatchControl();

	public BigInteger getBatchNumber();

	public String getCmExtractBatchTrigger();

	public String getCmExtractBatchControl_Id();

	public String getRouteCode();

	public Bool getReextractRequired();

	public Date getParamCreationDateTime();

	/**
	 * Narrows the DTO type to CmSbmExtrPrm_DTO so callers get the typed setters without a cast.
	 */
	@Override
	public CmSbmExtrPrm_DTO getDTO();

	/**
	 * Holds the column metadata for this entity, and every metadata object is built with this
	 * holder as its owner.
	 */
	public static class EntityProperties extends PropertyHolder<CmSbmExtrPrm> {
		/**
		 * Used only for the shared properties field above, which is why it passes null as the
		 * referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Builds a holder tied to the property of another entity through which this entity is
		 * reached.
		 */
		public EntityProperties(Property<CmSbmExtrPrm> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			// Must match the value returned by the DTO's entityName, which is the same literal.
			return "cmSbmExtrPrm";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a clone so that a caller who writes into the returned array cannot change
			// the holder's own list.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Arguments are the owner, the property name, the table and column names (both
		 * space-padded to a fixed width), a flag that is false for every property here, the
		 * length, and the scale. The length 25 matches the limit that the DTO's setOutFileName
		 * passes.
		 */
		public final StringProperty outFileName = new StringProperty(
				new SinglePropertyStaticMetadata(this, "outFileName", "CM_SBM_EXTR_PRM               ",
						"OUT_FILE_NAME                 ", false, 25, 0));

		public final StringProperty outFilePath = new StringProperty(
				new SinglePropertyStaticMetadata(this, "outFilePath", "CM_SBM_EXTR_PRM               ",
						"OUT_FILE_PATH                 ", false, 50, 0));

		public final StringProperty division = new StringProperty(
				new SinglePropertyStaticMetadata(this, "division", "CM_SBM_EXTR_PRM               ",
						"CIS_DIVISION                  ", false, 5, 0));

		public final StringProperty subDivisionOfficeId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "subDivisionOfficeId", "CM_SBM_EXTR_PRM               ",
						"SDO                           ", false, 16, 0));

		public final StringProperty bookNumber = new StringProperty(
				new SinglePropertyStaticMetadata(this, "bookNumber", "CM_SBM_EXTR_PRM               ",
						"BOOK_NO                       ", false, 16, 0));

		public final StringProperty districtTransformerCode = new StringProperty(
				new SinglePropertyStaticMetadata(this, "districtTransformerCode", "CM_SBM_EXTR_PRM               ",
						"DTCODE                        ", false, 50, 0));

		public final IntegerProperty maxExtrCnt = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "maxExtrCnt", "CM_SBM_EXTR_PRM               ",
						"MAX_EXTR_CNT                  ", false, 10, 0));

		public final StringProperty machineId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "machineId", "CM_SBM_EXTR_PRM               ",
						"MACHINE_ID                    ", false, 50, 0));

		/**
		 * Boolean switches are stored in a one-character column, length 1.
		 */
		public final BooleanProperty hdrSw = new BooleanProperty(
				new SinglePropertyStaticMetadata(this, "hdrSw", "CM_SBM_EXTR_PRM               ",
						"HDR_SW                        ", false, 1, 0));

		public final BooleanProperty encryptRequired = new BooleanProperty(
				new SinglePropertyStaticMetadata(this, "encryptRequired", "CM_SBM_EXTR_PRM               ",
						"ENCRYPT_SW                    ", false, 1, 0));

		public final IntegerProperty extrVersion = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "extrVersion", "CM_SBM_EXTR_PRM               ",
						"EXTR_VERSION                  ", false, 5, 0));

		public final StringProperty user = new StringProperty(new SinglePropertyStaticMetadata(this, "user",
				"CM_SBM_EXTR_PRM               ", "USER_ID                       ", false, 8, 0));

		public final DateProperty extrDate = new DateProperty(new SinglePropertyStaticMetadata(this, "extrDate",
				"CM_SBM_EXTR_PRM               ", "EXTR_DT                       ", false, 10, 0));

		/**
		 * Lookup-backed value held in a column of length 4 and typed by ExtrPrmFlgLookup.
		 */
		public final LookupProperty<ExtrPrmFlgLookup> extrPrmFlg = new LookupProperty<ExtrPrmFlgLookup>(
				new SinglePropertyStaticMetadata(this, "extrPrmFlg", "CM_SBM_EXTR_PRM               ",
						"EXTR_PRM_FLG                  ", false, 4, 0));

		public final StringProperty batchJobId = new StringProperty(new SinglePropertyStaticMetadata(this,
				"batchJobId", "CM_SBM_EXTR_PRM               ", "BATCH_JOB_ID                  ", false, 14, 0));

		public final StringProperty batchControl = new StringProperty(new SinglePropertyStaticMetadata(this,
				"batchControl", "CM_SBM_EXTR_PRM               ", "BATCH_CD                      ", false, 8, 0));

		public final IntegerProperty batchNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this,
				"batchNumber", "CM_SBM_EXTR_PRM               ", "BATCH_NBR                     ", false, 10, 0));

		public final StringProperty cmExtractBatchTrigger = new StringProperty(
				new SinglePropertyStaticMetadata(this, "cmExtractBatchTrigger", "CM_SBM_EXTR_PRM               ",
						"EXTRACT_BATCH_TRIG            ", false, 5, 0));

		public final StringProperty cmExtractBatchControl_Id = new StringProperty(
				new SinglePropertyStaticMetadata(this, "cmExtractBatchControl_Id", "CM_SBM_EXTR_PRM               ",
						"EXT_BATCH_CD                  ", false, 8, 0));

		public final StringProperty routeCode = new StringProperty(new SinglePropertyStaticMetadata(this, "routeCode",
				"CM_SBM_EXTR_PRM               ", "ROUTE_CD                      ", false, 8, 0));

		public final BooleanProperty reextractRequired = new BooleanProperty(
				new SinglePropertyStaticMetadata(this, "reextractRequired", "CM_SBM_EXTR_PRM               ",
						"RE_EXTR_SW                    ", false, 1, 0));

		public final DateProperty paramCreationDateTime = new DateProperty(
				new SinglePropertyStaticMetadata(this, "paramCreationDateTime", "CM_SBM_EXTR_PRM               ",
						"PRM_CREATION_DTTM             ", false, 10, 0));

		/**
		 * The key property takes the table name, a key name and an owner string directly, rather
		 * than a SinglePropertyStaticMetadata.
		 */
		public final IdProperty<CmSbmExtrPrm> id = new IdProperty<CmSbmExtrPrm>(this,
				"CM_SBM_EXTR_PRM               ", "CMSBMEXPRMPK", "CM  ");

		/**
		 * Must stay below every field it lists, because instance initializers run in textual order
		 * and any field declared later would still be null here. Any new property must be added to
		 * this list, or getAllProperties will not report it.
		 */
		private final Property[] ALL_PROPERTIES = { outFileName, outFilePath, division, subDivisionOfficeId,
				bookNumber, districtTransformerCode, maxExtrCnt, machineId, hdrSw, encryptRequired, extrVersion, user,
				extrDate, extrPrmFlg, batchJobId, batchControl, batchNumber, cmExtractBatchTrigger,
				cmExtractBatchControl_Id, routeCode, reextractRequired, paramCreationDateTime, id };

		/**
		 * Reference value that always reports itself as the new version. It pairs with a lazily
		 * built old-version value, so conditions can compare the two.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Stays null until getOldValue first runs, and is reused after that.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}

			/**
			 * On first call, builds the old value from this object's own holder, names, owner, key
			 * flag and optional flag, so both versions describe the same link. Later calls return
			 * that same instance.
			 */
			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}
				return this.oldValue;
			}

			/**
			 * Produces a condition that holds when the current reference is not equal to its old
			 * value, by negating the equality condition.
			 */
			public Condition wasChanged() {
				return this.isEqualTo(this.getOldValue()).not();
			}
		}

		/**
		 * Many-to-one link value whose target is this entity. It can be compared either with
		 * another link value or with a key.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmSbmExtrPrm> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Both overloads pass the argument to privateEqualTo. They differ only in the accepted
			 * type, so a call is checked at compile time for the right kind of operand.
			 */
			public Condition isEqualTo(ReferencePropertyValue value) {
				return privateEqualTo(value);
			}

			public Condition isEqualTo(CmSbmExtrPrm_Id entityId) {
				return privateEqualTo(entityId);
			}

			/**
			 * Returns the table name without the space padding that the metadata strings carry.
			 */
			public String getReferencedTableName() {
				return "CM_SBM_EXTR_PRM";
			}
		}
	}
}
