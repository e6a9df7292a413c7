/*
 * Describes one row of the CM_SBM_EXTR table as a session-managed entity with a simple key. It
 * offers read-only getters for each column, a DTO copy of its state, and a static EntityProperties
 * holder. That holder gives the framework each property's name, table and column for change
 * handling. Callers that build conditions go through CmSbmExtr.properties. The holder's property
 * list and the getters cover the same eleven columns plus the id.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.SbmExtrFlgLookup;

public interface CmSbmExtr extends SimpleKeyedBusinessEntity<CmSbmExtr>, SessionManagedEntity {

	/**
	 * Shared holder built through the private constructor with a null referencing property; a
	 * holder reached through another entity's reference uses the public constructor instead.
	 */
	public static final EntityProperties				properties			= new EntityProperties();

	// Key Access
	public CmSbmExtr_Id getId();

	// Other properties
	public String getAccountId();

	public String getBillCycle();

	public String getExcpMsg();

	public DateTime getExtrDt();

	public String getExtrRow();

	public String getGroupCd();

	public String getOptVal();

	public String getOptVal1();

	public String getPreChkID();

	public SbmExtrFlgLookup getSbmExtrFlg();

	public String getSdoID();

	// DTO Access
	/**
	 * Get a copy of the state of this object into a data transfer object.
	 */
	public CmSbmExtr_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CmSbmExtr> {

		public EntityProperties(Property<CmSbmExtr> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "cmSbmExtr";
		}

		/**
		 * Returns a copy of the array, so a caller that reorders or overwrites entries cannot
		 * change the list that later callers receive.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Reference to a CmSbmExtr that can tell whether it changed. It keeps a second value,
		 * built from the same holder, name, table, column, owner and key flags, and compares
		 * itself against it.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue	oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK,
									boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			@Override
			public ReferencePropertyValue getOldValue() {
				// The old value is built once on first request and then reused, so repeated
				// getOldValue and wasChanged calls compare against the same object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				} // end if
				return oldValue;
			}

			@Override
			public Condition wasChanged() {
				// Changed means not equal to the old value; the result is a Condition built by
				// isEqualTo and negated with not, rather than a boolean computed here.
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				// Fixed answer: this property always reports itself as the new version and never
				// the old one.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}

		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmSbmExtr> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK,
									boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Both overloads pass to privateEqualTo, one comparing with another reference value
			 * and one with a bare CmSbmExtr_Id, so a condition can be written either way.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CmSbmExtr_Id id) {
				return privateEqualTo(id);
			}
		}

		/**
		 * Each property's metadata gives its name, the table and column names padded with trailing
		 * blanks, a false flag and two numbers. Here 10 goes with ACCT_ID, just as 4 goes with
		 * BILL_CYC_CD and 2000 with EXCP_MSG below.
		 */
		public final StringProperty		accountId	= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"accountId",
																		"CM_SBM_EXTR                   ",
																		"ACCT_ID                       ",
																		false,
																		10,
																		0));
		public final StringProperty		billCycle	= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"billCycle",
																		"CM_SBM_EXTR                   ",
																		"BILL_CYC_CD                   ",
																		false,
																		4,
																		0));
		public final StringProperty		excpMsg		= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"excpMsg",
																		"CM_SBM_EXTR                   ",
																		"EXCP_MSG                      ",
																		false,
																		2000,
																		0));
		/**
		 * The only date-time property; the getter getExtrDt returns DateTime to match this
		 * DateTimeProperty.
		 */
		public final DateTimeProperty	extrDt		= new DateTimeProperty(new SinglePropertyStaticMetadata(this,
																		"extrDt",
																		"CM_SBM_EXTR                   ",
																		"EXTR_DT                       ",
																		false,
																		6,
																		0));
		public final StringProperty		extrRow		= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"extrRow",
																		"CM_SBM_EXTR                   ",
																		"EXTR_ROW                      ",
																		false,
																		2000,
																		0));
		public final StringProperty		groupCd		= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"groupCd",
																		"CM_SBM_EXTR                   ",
																		"GRP_CD                        ",
																		false,
																		254,
																		0));
		public final StringProperty		optVal		= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"optVal",
																		"CM_SBM_EXTR                   ",
																		"OPT_VAL                       ",
																		false,
																		50,
																		0));
		public final StringProperty		optVal1		= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"optVal1",
																		"CM_SBM_EXTR                   ",
																		"OPT_VAL1                      ",
																		false,
																		20,
																		0));
		public final StringProperty		preChkID	= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"preChkID",
																		"CM_SBM_EXTR                   ",
																		"PRE_CHK_ID                    ",
																		false,
																		12,
																		0));
		/**
		 * Typed by SbmExtrFlgLookup, so getSbmExtrFlg returns lookup values rather than a raw
		 * string.
		 */
		public final LookupProperty<SbmExtrFlgLookup> sbmExtrFlg = new LookupProperty<SbmExtrFlgLookup>(new SinglePropertyStaticMetadata(this,
																		"sbmExtrFlg",
																		"CM_SBM_EXTR                   ",
																		"SBM_EXTR_FLG                  ",
																		false,
																		1,
																		0));
		public final StringProperty		sdoID		= new StringProperty(new SinglePropertyStaticMetadata(this,
																		"sdoID",
																		"CM_SBM_EXTR                   ",
																		"SDO_ID                        ",
																		false,
																		10,
																		0));
		/**
		 * Key property for the table, given the padded table name and two further padded codes;
		 * getId returns the matching CmSbmExtr_Id.
		 */
		public final IdProperty<CmSbmExtr> id    = new IdProperty<>(
                this,
                "CM_SBM_EXTR                   ",
                "SBM_CONS    ",
                "CM  ");


		/**
		 * Must stay after every property field, because instance initializers run in text order
		 * and an array placed above them would capture nulls. It lists all eleven column
		 * properties plus id, twelve entries in all. A new property must be added here too, or
		 * getAllProperties will leave it out.
		 */
		private final Property[]			ALL_PROPERTIES	=
        {
				accountId,
				billCycle, excpMsg, extrDt, extrRow,
				groupCd, optVal, optVal1, preChkID, sbmExtrFlg, sdoID, this.id
        };

	} // end inner class EntityProperties

} // end interface CmSbmExtr
