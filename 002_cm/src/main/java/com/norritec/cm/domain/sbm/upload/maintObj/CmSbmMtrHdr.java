/*
 * Describes one meter-read row (table CM_SBM_MTR_HDR) as a child business entity. Its composite
 * key has three parts: a parent CmSbmHdr, a meter string and an integer. The interface exposes
 * read-only getters for the row's values, and getDTO returns the companion transfer object. The
 * nested EntityProperties keeps one property object per column, carrying that column's table name,
 * column name, size metadata and key flag. Conditions such as isEqualTo and wasChanged are built
 * from these objects. lookOnParentSbmBillID moves from this holder to the parent header's columns
 * through the sbmBillIDId reference.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

/**
 * Declares no setters for the row values; the CmSbmMtrHdr_DTO returned by getDTO carries setters
 * for the same fields.
 */
public interface CmSbmMtrHdr extends CompositeKeyedBusinessEntity<CmSbmMtrHdr>, OwnedChildEntity<CmSbmMtrHdr> {

  /**
   * Shared root holder, built with the private no-argument constructor, so its referencing
   * property is null and its properties describe this entity directly rather than through another
   * entity's reference.
   */
  public static final EntityProperties properties = new EntityProperties();

  /**
   * The composite key; the three fetchId methods below each return one of its parts.
   */
  public CmSbmMtrHdr_Id getId();

  /**
   * Key part that matches the sbmBillIDId reference property, which is declared with
   * isPKForeignKeyProperty set to true.
   */
  public CmSbmHdr fetchIdSbmBillID();

  /**
   * Key part matching the mtrBdgNo property, whose metadata length is 30.
   */
  public java.lang.String fetchIdMtrBdgNo();

  /**
   * Key part matching the sbmMrID integer property, whose metadata length is 12, the same as
   * finalMrid.
   */
  public java.math.BigInteger fetchIdSbmMrID();

  /**
   * Billed Unit
   */
  public com.ibm.icu.math.BigDecimal getBilledUnits();

  /**
   * Billed Unit of Measure
   */
  public java.lang.String getBilledUom();

  /**
   * CCB Estimated Unit KVAH
   */
  public com.ibm.icu.math.BigDecimal getCcbEstunitsKvah();

  /**
   * CCB Estimated Unit KWH
   */
  public com.ibm.icu.math.BigDecimal getCcbEstunitsKwh();

  /**
   * Ccb MR Id
   */
  public java.lang.String getCcbMrID();

  /**
   * Current MR Remark
   */
  public java.lang.String getCurrMrRemark();

  /**
   * Final KVA
   */
  public com.ibm.icu.math.BigDecimal getFinalKva();

  /**
   * Final KVAH
   */
  public com.ibm.icu.math.BigDecimal getFinalKvah();

  /**
   * Final KW
   */
  public com.ibm.icu.math.BigDecimal getFinalKw();

  /**
   * Final KWH
   */
  public com.ibm.icu.math.BigDecimal getFinalKwh();

  /**
   * Final MR Id
   */
  public java.math.BigInteger getFinalMrid();

  /**
   * Final Read Date
   */
  public com.norritec.base.api.datatypes.Date getFinalRddt();

  /**
   * Final Reading Remark
   */
  public java.lang.String getFinalRdrmrk();

  /**
   * Final Read Type
   */
  public java.math.BigInteger getFinalRdType();

  /**
   * Last MTR CHG MR REMARK
   */
  public java.lang.String getLASTMTRCHGMRREMARK();

  /**
   * Last OK Avg Read Date
   */
  public com.norritec.base.api.datatypes.Date getLastokAvgRddt();

  /**
   * Last OK Avg Read KVAH
   */
  public com.ibm.icu.math.BigDecimal getLastOkAvgRdKvah();

  /**
   * Last OK Avg Read KWH
   */
  public com.ibm.icu.math.BigDecimal getLastOkAvgRdKwh();

  /**
   * Last OK Avg Read Type
   */
  public java.math.BigInteger getLastOkAvgRdType();

  /**
   * Meter Change Flag
   */
  public java.lang.String getMtrchgflg();

  /**
   * Meter Change Total Unit KVAH
   */
  public com.ibm.icu.math.BigDecimal getMtrchgTotunitsKvah();

  /**
   * Meter Serial Number
   */
  public java.lang.String getMtrsrlno();

  /**
   * Meter Change Date
   */
  public com.norritec.base.api.datatypes.Date getMtrChgDate();

  /**
   * MTR Change IR KVAH
   */
  public com.ibm.icu.math.BigDecimal getMtrChgIrKvah();

  /**
   * Meter Change IR KWH
   */
  public com.ibm.icu.math.BigDecimal getMtrChngIrKwh();

  /**
   * Meter Configuration Id
   */
  public java.lang.String getMeterConfigurationId();

  /**
   * Meter Read Datetime
   */
  public com.norritec.base.api.datatypes.DateTime getMtrReadDttm();

  /**
   * Meter Type
   */
  public java.lang.String getMtrType();

  /**
   * Old MTR Status
   */
  public java.lang.String getOldmtrStatus();

  /**
   * Previous MTR Status
   */
  public java.lang.String getPrevmtrStatus();

  /**
   * Previous MR Remark
   */
  public java.lang.String getPrevMrRemark();

  /**
   * Previous Read Date
   */
  public com.norritec.base.api.datatypes.Date getPrevReadDate();

  /**
   * SBM MTR Status
   */
  public java.lang.String getSbmmtrStatus();

  /**
   * Lookup-typed value backed by the statusSbmFlg LookupProperty, whose metadata length is 1.
   */
  public com.norritec.cm.api.lookup.StatusSbmFlgLookup getStatusSbmFlg();

  /**
   * Returns the transfer object whose setters apply length limits to some string fields, such as
   * mtrsrlno at 17 characters.
   */
  public CmSbmMtrHdr_DTO getDTO();

  /**
   * Holds one descriptor per column, each built from the same argument order: owning holder,
   * logical property name, table name padded to 30 characters, column name padded the same way, a
   * boolean, a size and a second number. The boolean is true only for mtrBdgNo and sbmMrID, the
   * two scalar parts of the id.
   */
  public static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<CmSbmMtrHdr> {

    /**
     * Builds a holder reached through another entity's property, the same way
     * lookOnParentSbmBillID builds CmSbmHdr.EntityProperties from sbmBillIDId.
     */
    public EntityProperties(Property<CmSbmMtrHdr> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Used only for the static properties field; passing null marks the holder as having no
     * referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    /**
     * Same name that CmSbmMtrHdr_DTO.entityName returns, so the two must be renamed together.
     */
    public String getEntityName() {
      return ("cmSbmMtrHdr");
    }

    /**
     * Cloning gives each caller its own array, so reordering or overwriting entries cannot change
     * ALL_PROPERTIES. The clone is shallow, so the property objects themselves are still shared.
     */
    public final Property[] getAllProperties() {
      return (Property[]) ALL_PROPERTIES.clone();
    }

    /**
     * Decimal descriptors here use 15 and 6 for the last two arguments, except the two CCB
     * estimate fields, which use 9 and 3.
     */
    public final com.norritec.base.api.changehandling.DecimalProperty billedUnits = new com.norritec.base.api.changehandling.DecimalProperty(
        new SinglePropertyStaticMetadata(this, "billedUnits", "CM_SBM_MTR_HDR                ", "BILLED_UNITS                  ", false,
            0xf/*15*/, 6));

    public final com.norritec.base.api.changehandling.StringProperty billedUom = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "billedUom", "CM_SBM_MTR_HDR                ", "BILLED_UOM                    ", false,
            4, 0));

    /**
     * Uses 9 and 3 instead of the 15 and 6 shared by the other decimal columns; ccbEstunitsKwh
     * below matches it.
     */
    public final com.norritec.base.api.changehandling.DecimalProperty ccbEstunitsKvah = new com.norritec.base.api.changehandling.DecimalProperty(
        new SinglePropertyStaticMetadata(this, "ccbEstunitsKvah", "CM_SBM_MTR_HDR                ", "CCB_ESTUNITS_KVAH             ",
            false, 9/*9*/, 3));

    public final com.norritec.base.api.changehandling.DecimalProperty ccbEstunitsKwh = new com.norritec.base.api.changehandling.DecimalProperty(
        new SinglePropertyStaticMetadata(this, "ccbEstunitsKwh", "CM_SBM_MTR_HDR                ", "CCB_ESTUNITS_KWH              ", false,
            9/*9*/, 3));

    public final com.norritec.base.api.changehandling.StringProperty ccbMrID = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "ccbMrID", "CM_SBM_MTR_HDR                ", "CCB_MR_ID                     ", false, 12,
            0));

    public final com.norritec.base.api.changehandling.StringProperty currMrRemark = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "currMrRemark", "CM_SBM_MTR_HDR                ", "CURR_MR_REMARK                ", false,
            4, 0));

    public final com.norritec.base.api.changehandling.DecimalProperty finalKva = new com.norritec.base.api.changehandling.DecimalProperty(
        new SinglePropertyStaticMetadata(this, "finalKva", "CM_SBM_MTR_HDR                ", "FINAL_KVA                     ", false,
            0xf/*15*/, 6));

    public final com.norritec.base.api.changehandling.DecimalProperty finalKvah = new com.norritec.base.api.changehandling.DecimalProperty(
        new SinglePropertyStaticMetadata(this, "finalKvah", "CM_SBM_MTR_HDR                ", "FINAL_KVAH                    ", false,
            0xf/*15*/, 6));

    public final com.norritec.base.api.changehandling.DecimalProperty finalKw = new com.norritec.base.api.changehandling.DecimalProperty(
        new SinglePropertyStaticMetadata(this, "finalKw", "CM_SBM_MTR_HDR                ", "FINAL_KW                      ", false,
            0xf/*15*/, 6));

    public final com.norritec.base.api.changehandling.DecimalProperty finalKwh = new com.norritec.base.api.changehandling.DecimalProperty(
        new SinglePropertyStaticMetadata(this, "finalKwh", "CM_SBM_MTR_HDR                ", "FINAL_KWH                     ", false,
            0xf/*15*/, 6));

    /**
     * Integer descriptor with size 12, like the sbmMrID key part; the getter and DTO field are
     * BigInteger.
     */
    public final com.norritec.base.api.changehandling.IntegerProperty finalMrid = new com.norritec.base.api.changehandling.IntegerProperty(
        new SinglePropertyStaticMetadata(this, "finalMrid", "CM_SBM_MTR_HDR                ", "FINAL_MRID                    ", false, 12,
            0));

    /**
     * Date columns in this holder all use size 10 with no second value, while the single DateTime
     * column mtrReadDttm uses 26.
     */
    public final com.norritec.base.api.changehandling.DateProperty finalRddt = new com.norritec.base.api.changehandling.DateProperty(
        new SinglePropertyStaticMetadata(this, "finalRddt", "CM_SBM_MTR_HDR                ", "FINAL_RDDT                    ", false, 10,
            0));

    /**
     * Size 3 matches the limit of 3 that the DTO's setFinalRdrmrk passes to modifyVarCharString;
     * changing one without the other lets the two disagree.
     */
    public final com.norritec.base.api.changehandling.StringProperty finalRdrmrk = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "finalRdrmrk", "CM_SBM_MTR_HDR                ", "FINAL_RDRMRK                  ", false,
            3, 0));

    public final com.norritec.base.api.changehandling.IntegerProperty finalRdType = new com.norritec.base.api.changehandling.IntegerProperty(
        new SinglePropertyStaticMetadata(this, "finalRdType", "CM_SBM_MTR_HDR                ", "FINAL_RDTYPE                  ", false, 3,
            0));

    /**
     * The upper-case property name is matched by getLASTMTRCHGMRREMARK and the DTO field of the
     * same spelling. A rename has to touch all of them and the ALL_PROPERTIES entry.
     */
    public final com.norritec.base.api.changehandling.StringProperty LASTMTRCHGMRREMARK = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "LASTMTRCHGMRREMARK", "CM_SBM_MTR_HDR                ", "LASTMTRCHGMRREMARK            ",
            false, 3, 0));

    public final com.norritec.base.api.changehandling.DateProperty lastokAvgRddt = new com.norritec.base.api.changehandling.DateProperty(
        new SinglePropertyStaticMetadata(this, "lastokAvgRddt", "CM_SBM_MTR_HDR                ", "LAST_OK_AVG_RDDT              ", false,
            10, 0));

    public final com.norritec.base.api.changehandling.DecimalProperty lastOkAvgRdKvah = new com.norritec.base.api.changehandling.DecimalProperty(
        new SinglePropertyStaticMetadata(this, "lastOkAvgRdKvah", "CM_SBM_MTR_HDR                ", "LAST_OK_AVG_RD_KVAH           ",
            false, 0xf/*15*/, 6));

    public final com.norritec.base.api.changehandling.DecimalProperty lastOkAvgRdKwh = new com.norritec.base.api.changehandling.DecimalProperty(
        new SinglePropertyStaticMetadata(this, "lastOkAvgRdKwh", "CM_SBM_MTR_HDR                ", "LAST_OK_AVG_RD_KWH            ",
            false, 0xf/*15*/, 6));

    public final com.norritec.base.api.changehandling.IntegerProperty lastOkAvgRdType = new com.norritec.base.api.changehandling.IntegerProperty(
        new SinglePropertyStaticMetadata(this, "lastOkAvgRdType", "CM_SBM_MTR_HDR                ", "LAST_OK_AVG_RD_TYPE           ", false,
            3, 0));

    /**
     * Single-character column, size 1.
     */
    public final com.norritec.base.api.changehandling.StringProperty mtrchgflg = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "mtrchgflg", "CM_SBM_MTR_HDR                ", "MTRCHGFLG                     ", false, 1, 0));

    public final com.norritec.base.api.changehandling.DecimalProperty mtrchgTotunitsKvah = new com.norritec.base.api.changehandling.DecimalProperty(
        new SinglePropertyStaticMetadata(this, "mtrchgTotunitsKvah", "CM_SBM_MTR_HDR                ", "MTRCHG_TOTUNITS_KVAH          ",
            false, 0xf/*15*/, 6));

    /**
     * Size 17 matches the limit that setMtrsrlno in the DTO applies through modifyVarCharString.
     */
    public final com.norritec.base.api.changehandling.StringProperty mtrsrlno = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "mtrsrlno", "CM_SBM_MTR_HDR                ", "MTRSRLNO                      ", false, 17,
            0));

    public final com.norritec.base.api.changehandling.DateProperty mtrChgDate = new com.norritec.base.api.changehandling.DateProperty(
        new SinglePropertyStaticMetadata(this, "mtrChgDate", "CM_SBM_MTR_HDR                ", "MTR_CHG_DATE                  ", false, 10,
            0));

    public final com.norritec.base.api.changehandling.DecimalProperty mtrChgIrKvah = new com.norritec.base.api.changehandling.DecimalProperty(
        new SinglePropertyStaticMetadata(this, "mtrChgIrKvah", "CM_SBM_MTR_HDR                ", "MTR_CHG_IR_KVAH               ", false,
            0xf/*15*/, 6));

    public final com.norritec.base.api.changehandling.DecimalProperty mtrChngIrKwh = new com.norritec.base.api.changehandling.DecimalProperty(
        new SinglePropertyStaticMetadata(this, "mtrChngIrKwh", "CM_SBM_MTR_HDR                ", "MTR_CHNG_IR_KWH               ", false,
            0xf/*15*/, 6));

    /**
     * The logical name meterConfigurationId differs from the column name MTR_CONFIG_ID, so the
     * logical name and the column name cannot be swapped for each other.
     */
    public final com.norritec.base.api.changehandling.StringProperty meterConfigurationId = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "meterConfigurationId", "CM_SBM_MTR_HDR                ", "MTR_CONFIG_ID                 ",
            false, 10, 0));

    public final com.norritec.base.api.changehandling.DateTimeProperty mtrReadDttm = new com.norritec.base.api.changehandling.DateTimeProperty(
        new SinglePropertyStaticMetadata(this, "mtrReadDttm", "CM_SBM_MTR_HDR                ", "MTR_READ_DTTM                 ", false, 26,
            0));

    /**
     * Size 10 matches the limit used by the DTO's setMtrType.
     */
    public final com.norritec.base.api.changehandling.StringProperty mtrType = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "mtrType", "CM_SBM_MTR_HDR                ", "MTR_TYPE                      ", false, 10, 0));

    /**
     * Size 3 matches the DTO's setOldmtrStatus limit; prevmtrStatus and sbmmtrStatus below follow
     * the same 3-character rule.
     */
    public final com.norritec.base.api.changehandling.StringProperty oldmtrStatus = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "oldmtrStatus", "CM_SBM_MTR_HDR                ", "OLDMTR_STATUS                 ", false, 3,
            0));

    public final com.norritec.base.api.changehandling.StringProperty prevmtrStatus = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "prevmtrStatus", "CM_SBM_MTR_HDR                ", "PREVMTR_STATUS                ", false, 3,
            0));

    public final com.norritec.base.api.changehandling.StringProperty prevMrRemark = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "prevMrRemark", "CM_SBM_MTR_HDR                ", "PREV_MR_REMARK                ", false, 4,
            0));

    public final com.norritec.base.api.changehandling.DateProperty prevReadDate = new com.norritec.base.api.changehandling.DateProperty(
        new SinglePropertyStaticMetadata(this, "prevReadDate", "CM_SBM_MTR_HDR                ", "PREV_READ_DATE                ", false, 10,
            0));

    public final com.norritec.base.api.changehandling.StringProperty sbmmtrStatus = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "sbmmtrStatus", "CM_SBM_MTR_HDR                ", "SBMMTR_STATUS                 ", false, 3,
            0));

    public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.cm.api.lookup.StatusSbmFlgLookup> statusSbmFlg = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.cm.api.lookup.StatusSbmFlgLookup>(
        new SinglePropertyStaticMetadata(this, "statusSbmFlg", "CM_SBM_MTR_HDR                ", "STATUS_SBM_FLG                ", false, 1,
            0));

    /**
     * Id descriptor naming the table, the primary-key name SBMMTRHDR_PK and the owner value "CM
     * ", the same owner passed for sbmBillIDId.
     */
    public final IdProperty<CmSbmMtrHdr> id = new IdProperty<CmSbmMtrHdr>(this, "CM_SBM_MTR_HDR                ", "SBMMTRHDR_PK", "CM  ");

    /**
     * Value type for references to this entity held by other holders. Both isEqualTo overloads go
     * through privateEqualTo, one comparing against another reference value and the other against
     * a concrete CmSbmMtrHdr_Id.
     */
    public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<CmSbmMtrHdr> {

      public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder propertyHolder, String propertyName,
          String tableName, String displayTableName, String ownerFlagValue, boolean isPKForeignKeyProperty,
          boolean isOptionalFKProperty) {
        super(propertyHolder, propertyName, tableName, displayTableName, ownerFlagValue, isPKForeignKeyProperty, isOptionalFKProperty);
      }

      public Condition isEqualTo(ReferencePropertyValue value) {
        return privateEqualTo(value);
      }

      public Condition isEqualTo(CmSbmMtrHdr_Id value) {
        return privateEqualTo(value);
      }
    }

    /**
     * The current side of a reference; it can produce a matching old-side value and a
     * changed-or-not condition from the pair.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      /**
       * Null until getOldValue first runs, then reused for the life of this property.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder propertyHolder, String propertyName,
          String tableName, String displayTableName, String ownerFlagValue, boolean isPKForeignKeyProperty,
          boolean isOptionalFKProperty) {
        super(propertyHolder, propertyName, tableName, displayTableName, ownerFlagValue, isPKForeignKeyProperty, isOptionalFKProperty);
      }

      /**
       * Creates the old value once from this property's own holder, name, table, db name, owner
       * and flags, so both sides describe the same column. Later calls return the cached instance.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Built as the negation of "current equals old", so it is the condition that the reference
       * differs from its previous value.
       */
      public Condition wasChanged() {
        return this.isEqualTo(getOldValue()).not();
      }

      /**
       * This object always reports itself as the new side; the old side is the plain
       * ReferencePropertyValue from getOldValue.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }

    }

    /**
     * One of the two scalar key parts; its boolean argument is true, unlike the non-key columns
     * above.
     */
    public final StringProperty mtrBdgNo = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "mtrBdgNo", "CM_SBM_MTR_HDR                ", "MTR_BDG_NO                    ", true, 30, 0));

    /**
     * Second scalar key part, also flagged true, backing fetchIdSbmMrID.
     */
    public final com.norritec.base.api.changehandling.IntegerProperty sbmMrID = new com.norritec.base.api.changehandling.IntegerProperty(
        new SinglePropertyStaticMetadata(this, "sbmMrID", "CM_SBM_MTR_HDR                ", "SBM_MR_ID                     ", true, 12, 0));

    /**
     * Reference to the parent CmSbmHdr under the name SBMMTRHDRFK with owner "CM  ". The first
     * flag marks it as part of the primary key and the second marks it as not optional.
     */
    public final CmSbmHdr.EntityProperties.ReferenceProperty sbmBillIDId = new CmSbmHdr.EntityProperties.ReferenceProperty(this,
        "sbmBillIDId", "CM_SBM_MTR_HDR                ", "SBMMTRHDRFK ", "CM  ", true, false);

    /**
     * Must stay below every property field. Instance initializers run in textual order, so moving
     * this array earlier would fill it with nulls for any property not yet assigned. The order is
     * plain columns, then the key parts and reference, then id last.
     */
    private final Property[] ALL_PROPERTIES = {
        billedUnits,
        billedUom,
        ccbEstunitsKvah,
        ccbEstunitsKwh,
        ccbMrID,
        currMrRemark,
        finalKva,
        finalKvah,
        finalKw,
        finalKwh,
        finalMrid,
        finalRddt,
        finalRdrmrk,
        finalRdType,
        LASTMTRCHGMRREMARK,
        lastokAvgRddt,
        lastOkAvgRdKvah,
        lastOkAvgRdKwh,
        lastOkAvgRdType,
        mtrchgflg,
        mtrchgTotunitsKvah,
        mtrsrlno,
        mtrChgDate,
        mtrChgIrKvah,
        mtrChngIrKwh,
        meterConfigurationId,
        mtrReadDttm,
        mtrType,
        oldmtrStatus,
        prevmtrStatus,
        prevMrRemark,
        prevReadDate,
        sbmmtrStatus,
        statusSbmFlg,
        mtrBdgNo,
        sbmMrID,
        sbmBillIDId,
        id,};

    /**
     * Returns a new parent holder on each call, reached through sbmBillIDId, so conditions on
     * header columns are expressed relative to this row's reference rather than the header's root
     * properties.
     */
    public final CmSbmHdr.EntityProperties lookOnParentSbmBillID() {
      return new CmSbmHdr.EntityProperties(sbmBillIDId);
    }
  }
}
