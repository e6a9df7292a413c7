package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Entity for table CM_GIS_ACCTID, keyed by column GIS_PK. The static properties field gives the
 * metadata used to build change-handling conditions on its properties.
 */
public interface CmGisAcctId extends SimpleKeyedBusinessEntity<CmGisAcctId>, SessionManagedEntity {
	// box:public_static_entityproperties_xinf910
	/**
	 * Provides access to metadata information for this entity CmGisAcctId.
	 */
	static final EntityProperties properties = new EntityProperties();
	// box:end_public_static_entityproperties_xinf910

	// box:public_getid_xinf910
	//===========================================================
	// Get methods
	//===========================================================

	/**
	 * @return the id
	 */
	public CmGisAcctId_Id getId();

	// box:end_public_getid_xinf910

	// box:public_getbatchid_xinf910
	/**
	 * Returns the value of the 'batchId' property.
	 * <p>
	 * Database Field - BATCHID
	 * </p>
	 * @return The value of the 'batchId' property.
	 */
	public String getBatchId();
	// box:end_public_getbatchid_xinf910

	// box:public_getfeederid_xinf910
	/**
	 * Returns the value of the 'feederId' property.
	 * <p>
	 * Database Field - FEEDERID
	 * </p>
	 * @return The value of the 'feederId' property.
	 */
	public String getFeederId();
	// box:end_public_getfeederid_xinf910

	// box:public_getdtrgisid_xinf910
	/**
	 * Returns the value of the 'dtrgisId' property.
	 * <p>
	 * Database Field - DTRGISID
	 * </p>
	 * @return The value of the 'dtrgisId' property.
	 */
	public String getDtrgisId();
	// box:end_public_getdtrgisid_xinf910

	// box:public_getpolegisid_xinf910
	/**
	 * Returns the value of the 'polegisId' property.
	 * <p>
	 * Database Field - POLEGISID
	 * </p>
	 * @return The value of the 'polegisId' property.
	 */
	public String getPolegisId();
	// box:end_public_getpolegisid_xinf910

	// box:public_getsubstationcode_xinf910
	/**
	 * Returns the value of the 'subStationCode' property.
	 * <p>
	 * Database Field - SUBSTATIONCODE
	 * </p>
	 * @return The value of the 'subStationCode' property.
	 */
	public String getSubStationCode();
	// box:end_public_getsubstationcode_xinf910

	// box:public_getbinderNumber_xinf910
	/**
	 * Returns the value of the 'binderNumber' property.
	 * <p>
	 * Database Field - BINDERNUMBER
	 * </p>
	 * @return The value of the 'binderNumber' property.
	 */
	public String getBinderNumber();
	// box:end_public_getbinderNumber_xinf910

	// box:public_getlegacyAccountNumber_xinf910
	/**
	 * Returns the value of the 'legacyAccountNumber' property.
	 * <p>
	 * Database Field - LEGACY_ACCOUNTNUMBER
	 * </p>
	 * @return The value of the 'legacyAccountNumber' property.
	 */
	public String getLegacyAccountNumber();
	// box:end_public_getlegacyAccountNumber_xinf910

	// box:public_getgroupCode_xinf910
	/**
	 * Returns the value of the 'groupCode' property.
	 * <p>
	 * Database Field - GROUPCODE
	 * </p>
	 * @return The value of the 'groupCode' property.
	 */
	public String getGroupCode();
	// box:end_public_getgroupCode_xinf910

	// box:public_getsubDivCodeCcb_xinf910
	/**
	 * Returns the value of the 'subDivCodeCcb' property.
	 * <p>
	 * Database Field - SUBDIVCODE_CCB
	 * </p>
	 * @return The value of the 'subDivCodeCcb' property.
	 */
	public BigInteger getSubDivCodeCcb();
	// box:end_public_getsubDivCodeCcb_xinf910

	// box:public_getgisId_xinf910
	/**
	 * Returns the value of the 'gisId' property.
	 * <p>
	 * Database Field - GISID
	 * </p>
	 * @return The value of the 'gisId' property.
	 */
	public String getGisId();
	// box:end_public_getgisId_xinf910

	// box:public_getremarks_xinf910
	/**
	 * Returns the value of the 'remarks' property.
	 * <p>
	 * Database Field - REMARKS
	 * </p>
	 * @return The value of the 'remarks' property.
	 */
	public String getRemarks();
	// box:end_public_getremarks_xinf910

	// box:public_gettowncode_xinf910
	/**
	 * Returns the value of the 'townCode' property.
	 * <p>
	 * Database Field - TOWNCODE
	 * </p>
	 * @return The value of the 'townCode' property.
	 */
	public String getTownCode();
	// box:end_public_gettowncode_xinf910

	// box:public_getaccountid_xinf910
	/**
	 * Returns the value of the 'accountId' property.
	 * <p>
	 * Database Field - ACCT_ID
	 * </p>
	 * @return The value of the 'accountId' property.
	 */
	public String getAccountId();
	// box:end_public_getaccountid_xinf910

	// box:public_getmigrationdate_xinf910
	/**
	 * Returns the value of the 'migrationDate' property.
	 * <p>
	 * Database Field - MIGRATIONDATE
	 * </p>
	 * @return The value of the 'migrationDate' property.
	 */
	public Date getMigrationDate();
	// box:end_public_getmigrationdate_xinf910

	// box:public_getcinNumber_xinf910
	/**
	 * Returns the value of the 'cinNumber' property.
	 * <p>
	 * Database Field - CINNUMBER
	 * </p>
	 * @return The value of the 'cinNumber' property.
	 */
	public String getCinNumber();
	// box:end_public_getcinNumber_xinf910

	// box:public_getservicePointId_xinf910
	/**
	 * Returns the value of the 'servicePointId' property.
	 * <p>
	 * Database Field - SP_ID
	 * </p>
	 * @return The value of the 'servicePointId' property.
	 */
	public String getServicePointId();
	// box:end_public_getservicePointId_xinf910

	// box:public_getaliasStatusDescr_xinf910
	/**
	 * Returns the value of the 'aliasStatusDescr' property.
	 * <p>
	 * Database Field - STATUS
	 * </p>
	 * @return The value of the 'aliasStatusDescr' property.
	 */
	public String getAliasStatusDescr();
	// box:end_public_getaliasStatusDescr_xinf910

	// box:public_getdtrCode_xinf910
	/**
	 * Returns the value of the 'dtrCode' property.
	 * <p>
	 * Database Field - DTRCODE
	 * </p>
	 * @return The value of the 'dtrCode' property.
	 */
	public String getDtrCode();
	// box:end_public_getdtrCode_xinf910

	// box:public_getdto_xinf910
	/**
	 * Return DTO populated with entity's current data.
	 * @return Data transfer object corresponding to this entity.
	 */
	public CmGisAcctId_DTO getDTO();
	// box:end_public_getdto_xinf910

	// box:public_other_entityproperties_xinf910
	/**
	 * Properties for use in condition references.
	 */
	public static class EntityProperties extends PropertyHolder<CmGisAcctId> {

		/**
		 * Builds a holder that sits under a referencing property, so conditions can reach this
		 * entity through another entity's property.
		 */
		public EntityProperties(Property<CmGisAcctId> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Builds the root holder, with no referencing property; the static properties constant is
		 * created through this constructor.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * The entity name, with a lowercase first letter; the table name in the metadata is
		 * CM_GIS_ACCTID.
		 */
		public String getEntityName() {
			return "cmGisAcctId";
		}

		/**
		 * Returns a clone so callers cannot replace or reorder entries in the shared array.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		// box:public_each_propertymetadata_xinf910
		// batchId property, database field BATCHID
		public final StringProperty batchId = new StringProperty(new SinglePropertyStaticMetadata(this, "batchId",
				"CM_GIS_ACCTID                 ", "BATCHID                       ", false, 75, 0));

		// feederId property, database field FEEDERID
		public final StringProperty feederId = new StringProperty(new SinglePropertyStaticMetadata(this, "feederId",
				"CM_GIS_ACCTID                 ", "FEEDERID                      ", false, 13, 5));

		// dtrgisId property, database field DTRGISID
		public final StringProperty dtrgisId = new StringProperty(new SinglePropertyStaticMetadata(this, "dtrgisId",
				"CM_GIS_ACCTID                 ", "DTRGISID                      ", false, 383, 0));

		// polegisId property, database field POLEGISID
		public final StringProperty polegisId = new StringProperty(new SinglePropertyStaticMetadata(this, "polegisId",
				"CM_GIS_ACCTID                 ", "POLEGISID                     ", false, 383, 0));

		// subStationCode property, database field SUBSTATIONCODE
		public final StringProperty subStationCode = new StringProperty(new SinglePropertyStaticMetadata(this,
				"subStationCode", "CM_GIS_ACCTID                 ", "SUBSTATIONCODE                ", false, 50, 0));

		// binderNumber property, database field BINDERNUMBER
		public final StringProperty binderNumber = new StringProperty(new SinglePropertyStaticMetadata(this,
				"binderNumber", "CM_GIS_ACCTID                 ", "BINDERNUMBER                  ", false, 75, 0));

		// legacyAccountNumber property, database field LEGACY_ACCOUNTNUMBER
		public final StringProperty legacyAccountNumber = new StringProperty(new SinglePropertyStaticMetadata(this,
				"legacyAccountNumber", "CM_GIS_ACCTID                 ", "LEGACY_ACCOUNTNUMBER          ", false, 383, 0));

		// groupCode property, database field GROUPCODE
		public final StringProperty groupCode = new StringProperty(new SinglePropertyStaticMetadata(this, "groupCode",
				"CM_GIS_ACCTID                 ", "GROUPCODE                     ", false, 383, 0));

		// subDivCodeCcb property, database field SUBDIVCODE_CCB
		public final IntegerProperty subDivCodeCcb = new IntegerProperty(new SinglePropertyStaticMetadata(this,
				"subDivCodeCcb", "CM_GIS_ACCTID                 ", "SUBDIVCODE_CCB                ", false, 38, 0));

		// gisId property, database field GISID
		public final StringProperty gisId = new StringProperty(new SinglePropertyStaticMetadata(this, "gisId",
				"CM_GIS_ACCTID                 ", "GISID                         ", false, 256, 0));

		// remarks property, database field REMARKS
		public final StringProperty remarks = new StringProperty(new SinglePropertyStaticMetadata(this, "remarks",
				"CM_GIS_ACCTID                 ", "REMARKS                       ", false, 80, 0));

		// townCode property, database field TOWNCODE
		public final StringProperty townCode = new StringProperty(new SinglePropertyStaticMetadata(this, "townCode",
				"CM_GIS_ACCTID                 ", "TOWNCODE                      ", false, 30, 0));

		// accountId property, database field ACCT_ID
		public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId",
				"CM_GIS_ACCTID                 ", "ACCT_ID                       ", false, 10, 0));

		// migrationDate property, database field MIGRATIONDATE
		public final DateProperty migrationDate = new DateProperty(new SinglePropertyStaticMetadata(this,
				"migrationDate", "CM_GIS_ACCTID                 ", "MIGRATIONDATE                 ", false, 8, 0));

		// cinNumber property, database field CINNUMBER
		public final StringProperty cinNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "cinNumber",
				"CM_GIS_ACCTID                 ", "CINNUMBER                     ", false, 75, 0));

		// servicePointId property, database field SP_ID
		public final StringProperty servicePointId = new StringProperty(new SinglePropertyStaticMetadata(this,
				"servicePointId", "CM_GIS_ACCTID                 ", "SP_ID                         ", false, 10, 0));

		// aliasStatusDescr property, database field STATUS
		public final StringProperty aliasStatusDescr = new StringProperty(new SinglePropertyStaticMetadata(this,
				"aliasStatusDescr", "CM_GIS_ACCTID                 ", "STATUS                        ", false, 60, 0));

		// dtrCode property, database field DTRCODE
		public final StringProperty dtrCode = new StringProperty(new SinglePropertyStaticMetadata(this, "dtrCode",
				"CM_GIS_ACCTID                 ", "DTRCODE                       ", false, 10, 0));

		/**
		 * The table, key column and owner names are blank-padded to fixed widths, like the names
		 * in the property metadata above. ALL_PROPERTIES must stay declared after every property,
		 * because instance field initializers run in textual order. Declared earlier, it would be
		 * filled with nulls.
		 */
		public final IdProperty<CmGisAcctId> id = new IdProperty(this, "CM_GIS_ACCTID                 ",
				"GIS_PK      ", "CM  ");

		// box:end_public_each_propertymetadata_xinf910
		private final Property[] ALL_PROPERTIES = { batchId, feederId, dtrgisId, polegisId, subStationCode,
				binderNumber, legacyAccountNumber, groupCode, subDivCodeCcb, gisId, remarks, townCode, accountId,
				migrationDate, cinNumber, servicePointId, aliasStatusDescr, dtrCode, id, };

		/**
		 * The current-version view of a many-to-one reference to CmGisAcctId. It pairs with an
		 * old-value view built from the same holder, property, table, column, owner and key flags.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			//Provide old view for finer grained comparison.
			private ReferencePropertyValue oldValue;

			public ReferencePropertyValue getOldValue() {
				// Built on first use and cached, so every later call compares against the same
				// old-value instance.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * True when the current reference differs from the old one; the condition is built
			 * from isEqualTo and negated.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			//Provide specific access to current/new version.
			public boolean isOldVersion() {
				// This view always reports itself as the new version and never as the old.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * A reference value that can be compared either with another reference value or with a
		 * CmGisAcctId_Id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmGisAcctId> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Both overloads delegate to privateEqualTo, so the comparison lives in the
			 * superclass.
			 */
			public Condition isEqualTo(CmGisAcctId.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CmGisAcctId_Id id) {
				return privateEqualTo(id);
			}
		}
	}
	// box:end_public_other_entityproperties_xinf910
}
