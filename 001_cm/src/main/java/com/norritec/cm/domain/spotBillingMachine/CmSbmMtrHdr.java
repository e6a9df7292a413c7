/*
 * Declares a spot billing machine meter header record and the property metadata that maps it to
 * table CM_SBM_MTR_HDR. Each header belongs to a parent CmSbmHdr bill and is keyed by that parent
 * together with a meter badge number and an SBM MR id. Callers read attributes through the getters
 * or getDTO, reach the detail rows through getCmSbmMtrDtls, and read the key parts through the
 * fetchId methods. The nested EntityProperties holder ties each attribute, the parent reference,
 * the child collection and the id to column and constraint names. ReferenceProperty and
 * ReferencePropertyValue describe many-to-one links whose target is this table.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.support.api.OwnedChildEntity;

/**
 * The key is composite: sbmBillId, meterBadgeNumber and sbmMrId are the properties marked as key
 * parts in EntityProperties, and fetchIdSbmBill returns the parent CmSbmHdr.
 */
public interface CmSbmMtrHdr extends CompositeKeyedBusinessEntity<CmSbmMtrHdr>,
		OwnedChildEntity<CmSbmMtrHdr> {

	/**
	 * 
	 * @return the value of id
	 */
	public CmSbmMtrHdr_Id getId();

	/**
	 * 
	 * @return the parent of type CmSbmHdr
	 */
	public CmSbmHdr fetchIdSbmBill();

	/**
	 * 
	 * @return the attribute
	 */
	public String fetchIdMeterBadgeNumber();

	/**
	 * 
	 * @return the attribute
	 */
	public java.math.BigInteger fetchIdSbmMrId();

	/**
	 * 
	 * @return the value of uploadedCCBMeterReadId
	 */
	public String getUploadedCCBMeterReadId();

	/**
	 * 
	 * @return the value of sbmMeterReadDateTime
	 */
	public com.norritec.base.api.datatypes.DateTime getSbmMeterReadDateTime();

	/**
	 * 
	 * @return the value of sbmMeterStatus
	 */
	public String getSbmMeterStatus();

	/**
	 * 
	 * @return the value of billedUom
	 */
	public String getBilledUom();

	/**
	 * 
	 * @return the value of billedUnits
	 */
	public com.ibm.icu.math.BigDecimal getBilledUnits();

	/**
	 * 
	 * @return the value of previousMeterReadStatus
	 */
	public String getPreviousMeterReadStatus();

	/**
	 * 
	 * @return the value of statusSbmFlag
	 */
	public com.norritec.cm.api.lookup.StatusOfSbmBillLookup getStatusSbmFlag();

	/**
	 * 
	 * @return the value of meterRemovalDttm
	 */
	public com.norritec.base.api.datatypes.DateTime getMeterRemovalDttm();

	/**
	 * 
	 * @return the value of PrevReadDt
	 */
	public com.norritec.base.api.datatypes.Date getPrevReadDt();

	/**
	 * 
	 * @return the value of lastMeterReadRemark
	 */
	public String getLastMeterReadRemark();

	/**
	 * 
	 * @return the value of lastMeterChangeMeterRemarkCode
	 */
	public String getLastMeterChangeMeterRemarkCode();

	/**
	 * 
	 * @return the value of totProvEstUnitsKVAH
	 */
	public com.ibm.icu.math.BigDecimal getTotProvEstUnitsKVAH();

	/**
	 * 
	 * @return the value of totAvgEstUnitsKVAH
	 */
	public com.ibm.icu.math.BigDecimal getTotAvgEstUnitsKVAH();

	/**
	 * 
	 * @return the value of mtrSrlNo
	 */
	public String getMtrSrlNo();

	/**
	 * 
	 * @return the value of mtrChgTotUnitsKVAH
	 */
	public com.ibm.icu.math.BigDecimal getMtrChgTotUnitsKVAH();

	/**
	 * 
	 * @return the value of mtrChgAvgMd
	 */
	public com.ibm.icu.math.BigDecimal getMtrChgAvgMd();

	/**
	 * 
	 * @return a collection of CmSbmMtrDtl entities
	 */
	public CmSbmMtrHdrCmSbmMtrDtls getCmSbmMtrDtls();

	/**
	 * 
	 * @return the data transfer object form of CmSbmMtrHdr.
	 */
	public CmSbmMtrHdr_DTO getDTO();

	/**
	 * Shared root holder, built through the private constructor with a null referent, unlike the
	 * holders that lookOnParentSbmBill builds from a reference property.
	 */
	public final static EntityProperties properties = new EntityProperties();
	public static class EntityProperties extends
			com.norritec.base.support.changehandlers.PropertyHolder<CmSbmMtrHdr> {

		/**
		 * Builds a holder tied to a referent property; lookOnParentSbmBill uses this form on
		 * CmSbmHdr's holder to reach parent attributes through sbmBillId.
		 */
		public EntityProperties(
				com.norritec.base.api.Property<CmSbmMtrHdr> referent) {
			super(referent);
		}

		private EntityProperties() {
			super(null);
		}

		/**
		 * CmSbmMtrHdr_DTO.entityName returns the same string, so change both together.
		 */
		public java.lang.String getEntityName() {
			return "cmSbmMtrHdr";
		}

		/**
		 * Returns all attributes, singular foreign keys, or child collections.
		 */
		public final com.norritec.base.api.Property[] getAllProperties() {
			// Returns a clone so that a caller writing into the array cannot change ALL_PROPERTIES
			// for every other caller; the elements are the same property objects.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names are passed space-padded to a fixed width, as in every property
		 * here; keep that form when adding one. The boolean in this metadata is true only for
		 * meterBadgeNumber and sbmMrId, the two attributes that the interface reads back through
		 * its fetchId methods.
		 */
		public final com.norritec.base.api.changehandling.StringProperty uploadedCCBMeterReadId = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"uploadedCCBMeterReadId",
						"CM_SBM_MTR_HDR                ",
						"CCB_MR_ID                     ",
						false, 12, 0));
		public final com.norritec.base.api.changehandling.DateTimeProperty sbmMeterReadDateTime = new com.norritec.base.api.changehandling.DateTimeProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"sbmMeterReadDateTime",
						"CM_SBM_MTR_HDR                ",
						"MTR_READ_DTTM                 ",
						false, 26, 0));
		/**
		 * The DTO passes the 3 given here to modifyVarCharString in setSbmMeterStatus;
		 * previousMeterReadStatus and mtrSrlNo are the only other properties whose number is
		 * repeated that way.
		 */
		public final com.norritec.base.api.changehandling.StringProperty sbmMeterStatus = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"sbmMeterStatus",
						"CM_SBM_MTR_HDR                ",
						"SBMMTR_STATUS                 ",
						false, 3, 0));
		public final com.norritec.base.api.changehandling.StringProperty billedUom = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"billedUom",
						"CM_SBM_MTR_HDR                ",
						"BILLED_UOM                    ",
						false, 4, 0));
		/**
		 * The two trailing numbers differ between decimal properties (15 and 6 here, 9 and 2 for
		 * the KVAH estimates, 18 and 6 for the meter change values), and the DTO setters for
		 * decimals pass neither on.
		 */
		public final com.norritec.base.api.changehandling.DecimalProperty billedUnits = new com.norritec.base.api.changehandling.DecimalProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"billedUnits",
						"CM_SBM_MTR_HDR                ",
						"BILLED_UNITS                  ",
						false, 15, 6));
		public final com.norritec.base.api.changehandling.StringProperty previousMeterReadStatus = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"previousMeterReadStatus",
						"CM_SBM_MTR_HDR                ",
						"PREVMTR_STATUS                ",
						false, 3, 0));
		/**
		 * The DTO defaults this lookup to the instance LookupHelper gives for an empty code,
		 * rather than to null.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.cm.api.lookup.StatusOfSbmBillLookup> statusSbmFlag = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.cm.api.lookup.StatusOfSbmBillLookup>(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"statusSbmFlag",
						"CM_SBM_MTR_HDR                ",
						"STATUS_SBM_FLG                ",
						false, 1, 0));
		public final com.norritec.base.api.changehandling.DateTimeProperty meterRemovalDttm = new com.norritec.base.api.changehandling.DateTimeProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"meterRemovalDttm",
						"CM_SBM_MTR_HDR                ",
						"MTRREMOVALDTTM                ",
						false, 26, 0));
		public final com.norritec.base.api.changehandling.DateProperty PrevReadDt = new com.norritec.base.api.changehandling.DateProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"PrevReadDt",
						"CM_SBM_MTR_HDR                ",
						"PREV_READ_DATE                ",
						false, 10, 0));
		public final com.norritec.base.api.changehandling.StringProperty lastMeterReadRemark = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"lastMeterReadRemark",
						"CM_SBM_MTR_HDR                ",
						"PREV_MR_REMARK                ",
						false, 3, 0));
		public final com.norritec.base.api.changehandling.StringProperty lastMeterChangeMeterRemarkCode = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"lastMeterChangeMeterRemarkCode",
						"CM_SBM_MTR_HDR                ",
						"LASTMTRCHGMRREMARK            ",
						false, 3, 0));
		public final com.norritec.base.api.changehandling.DecimalProperty totProvEstUnitsKVAH = new com.norritec.base.api.changehandling.DecimalProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"totProvEstUnitsKVAH",
						"CM_SBM_MTR_HDR                ",
						"TOT_PROVESTUNITS_KVAH         ",
						false, 9, 2));
		public final com.norritec.base.api.changehandling.DecimalProperty totAvgEstUnitsKVAH = new com.norritec.base.api.changehandling.DecimalProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"totAvgEstUnitsKVAH",
						"CM_SBM_MTR_HDR                ",
						"TOT_AVGESTUNITS_KVAH          ",
						false, 9, 2));
		public final com.norritec.base.api.changehandling.StringProperty mtrSrlNo = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"mtrSrlNo",
						"CM_SBM_MTR_HDR                ",
						"MTRSRLNO                      ",
						false, 17, 0));
		public final com.norritec.base.api.changehandling.DecimalProperty mtrChgTotUnitsKVAH = new com.norritec.base.api.changehandling.DecimalProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"mtrChgTotUnitsKVAH",
						"CM_SBM_MTR_HDR                ",
						"MTRCHG_TOTUNITS_KVAH          ",
						false, 18, 6));
		public final com.norritec.base.api.changehandling.DecimalProperty mtrChgAvgMd = new com.norritec.base.api.changehandling.DecimalProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"mtrChgAvgMd",
						"CM_SBM_MTR_HDR                ",
						"MTRCHGAVGMD                   ",
						false, 18, 6));
		/**
		 * Child collection over table CM_SBM_MTR_DTL; unlike the scalar properties, it takes the
		 * holder, name and table directly, and it exposes the detail entity's own static holder.
		 */
		public final CmSbmMtrHdr.EntityProperties.CmSbmMtrDtls cmSbmMtrDtls = new CmSbmMtrHdr.EntityProperties.CmSbmMtrDtls(
				this, "cmSbmMtrDtls", "CM_SBM_MTR_DTL                ");
		/**
		 * Identifier property with constraint name SBMMTRHDR_PK and owner code "CM  "; it is
		 * listed last in ALL_PROPERTIES.
		 */
		public final com.norritec.base.api.changehandling.IdProperty<com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr> id = new com.norritec.base.api.changehandling.IdProperty<com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr>(
				this, "CM_SBM_MTR_HDR                ", "SBMMTRHDR_PK", "CM  ");
		/**
		 * Key part, marked true in its metadata like sbmMrId, and read back through
		 * fetchIdMeterBadgeNumber.
		 */
		public final com.norritec.base.api.changehandling.StringProperty meterBadgeNumber = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"meterBadgeNumber",
						"CM_SBM_MTR_HDR                ",
						"MTR_BDG_NO                    ",
						true, 30, 0));
		public final com.norritec.base.api.changehandling.IntegerProperty sbmMrId = new com.norritec.base.api.changehandling.IntegerProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"sbmMrId",
						"CM_SBM_MTR_HDR                ",
						"SBM_MR_ID                     ",
						true, 12, 0));

		/**
		 * The constructor is package-private, so only code in this package can create the
		 * collection property; the cmSbmMtrDtls field above is this holder's instance.
		 */
		public static class CmSbmMtrDtls extends
				com.norritec.base.api.changehandling.ChildCollectionProperty {

			CmSbmMtrDtls(
					com.norritec.base.support.changehandlers.PropertyHolder aPropertyHolder,
					java.lang.String aPropertyName, java.lang.String aTableName) {
				super(aPropertyHolder, aPropertyName, aTableName);
			}

			/**
			 * Returns CmSbmMtrDtl's shared static holder, so conditions on detail rows use the
			 * same property objects as code that starts from CmSbmMtrDtl directly.
			 */
			public CmSbmMtrDtl.EntityProperties childProperties() {
				return CmSbmMtrDtl.properties;
			}

			@Override
			public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		};

		/**
		 * New-value side of a many-to-one link pointing at CM_SBM_MTR_HDR; it reports itself as
		 * the new version and pairs with a lazily built old-value twin.
		 */
		public static class ReferenceProperty extends
				ReferencePropertyValue {

			public ReferenceProperty(
					com.norritec.base.support.changehandlers.PropertyHolder aPropertyHolder,
					java.lang.String aPropertyName, java.lang.String aDBOwnerName,
					java.lang.String aConstraintName, java.lang.String aDBOwner,
					boolean isInPrimaryKey, boolean isOptionalProperty) {
				super(aPropertyHolder, aPropertyName, aDBOwnerName,
						aConstraintName, aDBOwner, isInPrimaryKey, isOptionalProperty);
			}

			/**
			 * Built on the first getOldValue call and reused afterwards, so wasChanged compares
			 * against the same old-value object each time.
			 */
			private ReferencePropertyValue oldValue;

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// The twin copies the holder, name, table, database name, owner and both key
					// flags from this property, so it describes the same link; as a plain
					// ReferencePropertyValue, it lacks the version overrides below.
					oldValue = new ReferencePropertyValue(
							getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
							getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// Condition that holds when the new value differs from the old one: it tests
				// equality against the cached twin and negates the result.
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				// These fixed answers mark this object as the new side; the old side comes from
				// getOldValue.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		};

		public static class ReferencePropertyValue extends
				com.norritec.base.api.changehandling.ManyToOnePropertyValue<CmSbmMtrHdr> {

			public ReferencePropertyValue(
					com.norritec.base.support.changehandlers.PropertyHolder aPropertyHolder,
					java.lang.String aPropertyName, java.lang.String aDBOwnerName,
					java.lang.String aConstraintName, java.lang.String aDBOwner,
					boolean isInPrimaryKey, boolean isOptionalProperty) {
				super(aPropertyHolder, aPropertyName, aDBOwnerName, aConstraintName, aDBOwner,
						isInPrimaryKey, isOptionalProperty);
			}

			/**
			 * Returns the table name without the space padding used in the metadata strings above.
			 */
			@Override
			public String getReferencedTableName() {
				return "CM_SBM_MTR_HDR";
			}

			/**
			 * Compares against another link value, such as the old-value twin used by wasChanged.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue propertyValue) {
				return privateEqualTo(propertyValue);
			}

			/**
			 * Compares against a concrete header id; both overloads share privateEqualTo in the
			 * base class.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(
					com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr_Id aCmSbmMtrHdrId) {
				return privateEqualTo(aCmSbmMtrHdrId);
			}

		};

		/**
		 * Each call returns a new CmSbmHdr holder rooted at sbmBillId, so conditions built from it
		 * refer to the parent bill reached through this header.
		 */
		public final CmSbmHdr.EntityProperties lookOnParentSbmBill() {
			return new CmSbmHdr.EntityProperties(sbmBillId);
		}

		/**
		 * Reference to the parent bill, typed with CmSbmHdr's ReferenceProperty. The two booleans
		 * mark it as part of the primary key and as not optional, which matches fetchIdSbmBill
		 * being a key accessor. Its constraint name is SBMMTRHDR_FK.
		 */
		public final CmSbmHdr.EntityProperties.ReferenceProperty sbmBillId = new CmSbmHdr.EntityProperties.ReferenceProperty(
				this,
				"sbmBillId",
				"CM_SBM_MTR_HDR                ",
				"SBMMTRHDR_FK",
				"CM  ",
				true,
				false);

		/**
		 * Instance initializers run in textual order, so this array must stay below every property
		 * field; moved above them, it would hold nulls. A new property must be added both as a
		 * field and to this list, or getAllProperties will not return it.
		 */
		private final com.norritec.base.api.Property[] ALL_PROPERTIES = {
				uploadedCCBMeterReadId, sbmMeterReadDateTime, sbmMeterStatus, billedUom,
				billedUnits, previousMeterReadStatus, statusSbmFlag, meterRemovalDttm, PrevReadDt,
				lastMeterReadRemark, lastMeterChangeMeterRemarkCode, totProvEstUnitsKVAH,
				totAvgEstUnitsKVAH, mtrSrlNo, mtrChgTotUnitsKVAH, mtrChgAvgMd, cmSbmMtrDtls,
				meterBadgeNumber, sbmMrId, sbmBillId, id };
	}

}
