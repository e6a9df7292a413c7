/*
 * Describes one row of the CM_SBM_EXTR_PRM table as a session-managed entity with a simple key. It
 * offers getters for each column, a DTO copy of its state, and a static EntityProperties holder
 * that gives the framework each property's name, table and column. The columns include batch
 * fields, an output file name and path, several switches, counts, two date-times and a lookup
 * flag. The integer columns are read as BigInteger. The holder and its reference classes follow
 * the same pattern as CmSbmExtr, with CmSbmExtrPrm_Id as the key type.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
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
import com.norritec.cm.api.lookup.ExtractPrmFlagLookup;

import java.math.BigInteger;

public interface CmSbmExtrPrm extends SimpleKeyedBusinessEntity<CmSbmExtrPrm>, SessionManagedEntity {

	/**
	 * Shared holder built with a null referencing property through the private constructor; the
	 * public constructor is for holders that hang off another entity's property.
	 */
	public static final EntityProperties				properties			= new EntityProperties();

	// Key Access
	public CmSbmExtrPrm_Id getId();

	// Other properties
	public String getBatchControl();

	public String getBatchJobId();

	/**
	 * BigInteger matches the IntegerProperty batchNumber below; the same pairing holds for
	 * getExtrVersion and getMaxExtrCount.
	 */
	public BigInteger getBatchNumber();

	public String getBillCycle();

	public String getEncryptSwitch();

	public DateTime getExtrDt();

	/**
	 * Returns the flag as an ExtractPrmFlagLookup value, matching the LookupProperty on
	 * EXTR_PRM_FLG.
	 */
	public ExtractPrmFlagLookup getExtractPrmFlag();

	public BigInteger getExtrVersion();

	public String getGroupCd();

	public String getHdrSw();

	public String getMachineID();

	public BigInteger getMaxExtrCount();

	public String getOutFileName();

	public String getOutputFilePath();

	public DateTime getPrmCreationDttm();

	public String getReExtractSwitch();

	public String getSdoID();

	public String getUser();

	// DTO Access
	/**
	 * Get a copy of the state of this object into a data transfer object.
	 */
	public CmSbmExtrPrm_DTO getDTO();

	/**
	 * Property metadata for CmSbmExtrPrm. Its properties are instance fields, so each holder,
	 * whether the shared one or one made through a reference, builds its own property objects
	 * bound to itself through this.
	 */
	public static class EntityProperties extends PropertyHolder<CmSbmExtrPrm> {

		public EntityProperties(Property<CmSbmExtrPrm> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "cmSbmExtrPrm";
		}

		/**
		 * Hands out a copy, so callers cannot alter the array held in ALL_PROPERTIES.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Reference to a CmSbmExtrPrm that keeps its own lazily built old value and compares
		 * against it to report a change.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue	oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK,
									boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			@Override
			public ReferencePropertyValue getOldValue() {
				// Built on first use from this property's own holder, name, table, column, owner
				// and key flags, then kept, so every later call returns the same old value.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				} // end if
				return oldValue;
			}

			@Override
			public Condition wasChanged() {
				// wasChanged negates an equality Condition, so it yields a Condition rather than
				// deciding true or false here.
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				// Always false, while isNewVersion always returns true; the value compared against
				// is the one getOldValue builds.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}

		}

		/**
		 * Equality helpers: one overload takes another reference value, the other a
		 * CmSbmExtrPrm_Id, and both pass to privateEqualTo.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmSbmExtrPrm> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK,
									boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CmSbmExtrPrm_Id id) {
				return privateEqualTo(id);
			}
		}


		/**
		 * Every property passes the padded CM_SBM_EXTR_PRM table name, its padded column name,
		 * false and two numbers; batchControl maps to BATCH_CD with 8.
		 */
		public final StringProperty		batchControl	= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"batchControl",
																		"CM_SBM_EXTR_PRM               ",
																		"BATCH_CD                      ",
																		false,
																		8,
																		0));
		public final StringProperty		batchJobId	= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"batchJobId",
																		"CM_SBM_EXTR_PRM               ",
																		"BATCH_JOB_ID                  ",
																		false,
																		14,
																		0));
		/**
		 * batchNumber, extrVersion and maxExtrCount are IntegerProperty, with 10, 5 and 10 as
		 * their number; their getters return BigInteger.
		 */
		public final IntegerProperty	batchNumber	= new IntegerProperty(new SinglePropertyStaticMetadata(this,
																		"batchNumber",
																		"CM_SBM_EXTR_PRM               ",
																		"BATCH_NBR                     ",
																		false,
																		10,
																		0));
		public final StringProperty		billCycle	= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"billCycle",
																		"CM_SBM_EXTR_PRM               ",
																		"BILL_CYC_CD                   ",
																		false,
																		4,
																		0));
		public final StringProperty		encryptSwitch	= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"encryptSwitch",
																		"CM_SBM_EXTR_PRM               ",
																		"ENCRYPT_SW                    ",
																		false,
																		1,
																		0));
		public final DateTimeProperty	extrDt		= new DateTimeProperty(new SinglePropertyStaticMetadata(this,
																		"extrDt",
																		"CM_SBM_EXTR_PRM               ",
																		"EXTR_DT                       ",
																		false,
																		6,
																		0));
		/**
		 * Declared with ExtractPrmFlagLookup, so the lookup type carries through to
		 * getExtractPrmFlag.
		 */
		public final LookupProperty<ExtractPrmFlagLookup> extractPrmFlag = new LookupProperty<ExtractPrmFlagLookup>(new SinglePropertyStaticMetadata(this,
																		"extractPrmFlag",
																		"CM_SBM_EXTR_PRM               ",
																		"EXTR_PRM_FLG                  ",
																		false,
																		1,
																		0));
		public final IntegerProperty	extrVersion	= new IntegerProperty(new SinglePropertyStaticMetadata(this,
																		"extrVersion",
																		"CM_SBM_EXTR_PRM               ",
																		"EXTR_VERSION                  ",
																		false,
																		5,
																		0));
		public final StringProperty		groupCd		= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"groupCd",
																		"CM_SBM_EXTR_PRM               ",
																		"GRP_CD                        ",
																		false,
																		254,
																		0));
		public final StringProperty		hdrSw		= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"hdrSw",
																		"CM_SBM_EXTR_PRM               ",
																		"HDR_SW                        ",
																		false,
																		1,
																		0));
		/**
		 * machineID maps to MACHINE_ID with 9, a different number from the other ID column, sdoID,
		 * which has 10.
		 */
		public final StringProperty		machineID	= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"machineID",
																		"CM_SBM_EXTR_PRM               ",
																		"MACHINE_ID                    ",
																		false,
																		9,
																		0));
		public final IntegerProperty	maxExtrCount	= new IntegerProperty(new SinglePropertyStaticMetadata(this,
																		"maxExtrCount",
																		"CM_SBM_EXTR_PRM               ",
																		"MAX_EXTR_CNT                  ",
																		false,
																		10,
																		0));
		public final StringProperty		outFileName	= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"outFileName",
																		"CM_SBM_EXTR_PRM               ",
																		"OUT_FILE_NAME                 ",
																		false,
																		25,
																		0));
		public final StringProperty		outputFilePath	= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"outputFilePath",
																		"CM_SBM_EXTR_PRM               ",
																		"OUT_FILE_PATH                 ",
																		false,
																		50,
																		0));
		/**
		 * prmCreationDttm and extrDt are the two date-time properties, each given 6 as its number,
		 * as in CmSbmExtr's extrDt.
		 */
		public final DateTimeProperty	prmCreationDttm	= new DateTimeProperty(new SinglePropertyStaticMetadata(this,
																		"prmCreationDttm",
																		"CM_SBM_EXTR_PRM               ",
																		"PRM_CREATION_DTTM             ",
																		false,
																		6,
																		0));
		public final StringProperty		reExtractSwitch	= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"reExtractSwitch",
																		"CM_SBM_EXTR_PRM               ",
																		"RE_EXTR_SW                    ",
																		false,
																		1,
																		0));
		public final StringProperty		sdoID		= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"sdoID",
																		"CM_SBM_EXTR_PRM               ",
																		"SDO_ID                        ",
																		false,
																		10,
																		0));
		/**
		 * The property named user maps to the USER_ID column, not to a column named USER.
		 */
		public final StringProperty		user		= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"user",
																		"CM_SBM_EXTR_PRM               ",
																		"USER_ID                       ",
																		false,
																		8,
																		0));
		/**
		 * Key property built from the padded table name and two padded codes; getId returns it as
		 * CmSbmExtrPrm_Id.
		 */
		public final IdProperty<CmSbmExtrPrm> id    = new IdProperty<>(
                this,
                "CM_SBM_EXTR_PRM               ",
                "CMSBMEXTRPRM",
                "CM  ");


		/**
		 * Must stay after all property fields, because instance initializers run top to bottom and
		 * an array placed earlier would hold nulls. It holds all eighteen column properties plus
		 * id, nineteen in all. A property left out of it is missing from getAllProperties.
		 */
		private final Property[]			ALL_PROPERTIES	=
        {
				batchControl, batchJobId,
				batchNumber, billCycle, encryptSwitch, extrDt,
				extractPrmFlag, extrVersion, groupCd, hdrSw,
				machineID, maxExtrCount, outFileName, outputFilePath,
				prmCreationDttm, reExtractSwitch, sdoID, user,
				this.id
        };

	} // end inner class EntityProperties

} // end interface CmSbmExtrPrm
