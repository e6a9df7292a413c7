/*
 * Declares what a cmSbmMtrDtl entity offers: a composite-keyed child that extends
 * OwnedChildEntity, with getters for its values, fetchId methods for its key parts, and getDTO. It
 * also carries a static property catalogue from which change-handling conditions are built. The
 * single shared properties instance describes each column with its table and column name and
 * passes the id and a reference to the CmSbmHdr parent. ReferenceProperty lets another entity's
 * catalogue point at a cmSbmMtrDtl and compare the current value with a lazily built old value.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

@SuppressWarnings({ "rawtypes", "unchecked" })
public interface CmSbmMtrDtl extends CompositeKeyedBusinessEntity<CmSbmMtrDtl>,
    OwnedChildEntity<CmSbmMtrDtl> {

  // Built with the private constructor, which passes null as the referencing property.
  public EntityProperties properties = new EntityProperties();

  public class EntityProperties extends PropertyHolder<CmSbmMtrDtl> {
    public static class ReferencePropertyValue extends
        ManyToOnePropertyValue<CmSbmMtrDtl> {

      public ReferencePropertyValue(PropertyHolder holder,
          String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK,
            isOptional);
      }

      public Condition isEqualTo(CmSbmMtrDtl_Id value) {
        return privateEqualTo(value);
      }
      
      public Condition isEqualTo(ReferencePropertyValue value) {
        return privateEqualTo(value);
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder,
          String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK,
            isOptional);
      }

      public boolean isNewVersion() {
        return true;
      }

      public boolean isOldVersion() {
        return false;
      }

      /**
       * Built on the first call from the same holder, name, table, column, owner and flags as this
       * property, then cached in oldValue and reused on every later call.
       */
      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(
              this.getPropertyHolder(), this.getPropertyName(),
              this.getTableName(), this.getDbName(),
              this.getOwner(), this.isPKForeignKeyProperty(),
              this.isOptionalFKProperty());
        }

        return this.oldValue;
      }

      public Condition wasChanged() {
        // Negates the equality between this property and its old-value copy, giving a condition
        // that holds when the reference differs.
        return (this.isEqualTo(this.getOldValue())).not();
      }
    }

    public final Property[] getAllProperties() {
      // Returns a clone, so callers can overwrite or reorder the array without changing
      // ALL_PROPERTIES; the Property objects inside are still shared.
      return (Property[]) ALL_PROPERTIES.clone();
    }

    /**
     * Each decimal column is passed 15 and 6 as its trailing numbers; uom gets 4 and 0, mtrBdgNo
     * 30, sbmMrID 12 and seqNo 2.
     */
    public final DecimalProperty curMr = new DecimalProperty(
        new SinglePropertyStaticMetadata(this, "curMr",
            "CM_SBM_MTR_DTL                ", "CUR_MR                        ",
            false, 15, 6));

    public final DecimalProperty mtrChgUnits = new DecimalProperty(
        new SinglePropertyStaticMetadata(this, "mtrChgUnits",
            "CM_SBM_MTR_DTL                ",
            "MTR_CHG_UNITS                 ", false, 15, 6));

    public final DecimalProperty prevMr = new DecimalProperty(
        new SinglePropertyStaticMetadata(this, "prevMr",
            "CM_SBM_MTR_DTL                ", "PREV_MR                       ",
            false, 15, 6));

    public final StringProperty uom = new StringProperty(
        new SinglePropertyStaticMetadata(this, "uom",
            "CM_SBM_MTR_DTL                ", "UOM                           ",
            false, 4, 0));

    public final IdProperty<CmSbmMtrDtl> id = new IdProperty<CmSbmMtrDtl>(
        this, "CM_SBM_MTR_DTL                ", "SBMMTRDTL_PK", "CM  ");

    /**
     * The true flag is passed only for mtrBdgNo, sbmMrID and seqNo, the values that
     * fetchIdMtrBdgNo, fetchIdSbmMrID and fetchIdSeqNo return.
     */
    public final StringProperty mtrBdgNo = new StringProperty(
        new SinglePropertyStaticMetadata(this, "mtrBdgNo",
            "CM_SBM_MTR_DTL                ", "MTR_BDG_NO                    ",
            true, 30, 0));

    public final IntegerProperty sbmMrID = new IntegerProperty(
        new SinglePropertyStaticMetadata(this, "sbmMrID",
            "CM_SBM_MTR_DTL                ", "SBM_MR_ID                     ",
            true, 12, 0));

    public final IntegerProperty seqNo = new IntegerProperty(
        new SinglePropertyStaticMetadata(this, "seqNo",
            "CM_SBM_MTR_DTL                ", "SEQ_NO                        ",
            true, 2, 0));

    /**
     * Uses CmSbmHdr's ReferenceProperty with isInPK true and isOptional false, linking this
     * catalogue to CmSbmHdr under the SBMMTRDTLFK name.
     */
    public final CmSbmHdr.EntityProperties.ReferenceProperty sbmBillIDId = new CmSbmHdr.EntityProperties.ReferenceProperty(
        this,
        "sbmBillIDId",
        "CM_SBM_MTR_DTL                ",
        "SBMMTRDTLFK ",
        "CM  ",
        true, false);

    /**
     * Wraps sbmBillIDId in a new CmSbmHdr catalogue, so conditions on CmSbmHdr properties can be
     * reached from this entity; each call builds a fresh instance.
     */
    public final CmSbmHdr.EntityProperties lookOnParentSbmBillID() {
      return new CmSbmHdr.EntityProperties(
          this.sbmBillIDId);
    }

    public EntityProperties(Property<CmSbmMtrDtl> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "cmSbmMtrDtl";
    }

    private final Property[] ALL_PROPERTIES;

    {
      // Set in an instance initializer that comes after every property field in the text, so all
      // of them are already built when the array is filled; id is placed last.
      this.ALL_PROPERTIES = new Property[] { (Property) this.curMr,
          (Property) this.mtrChgUnits, (Property) this.prevMr,
          (Property) this.uom, (Property) this.mtrBdgNo,
          (Property) this.sbmMrID, (Property) this.seqNo,
          (Property) this.sbmBillIDId, (Property) this.id };
    }
  }
  public CmSbmMtrDtl_Id getId();

  public CmSbmHdr fetchIdSbmBillID();

  public String fetchIdMtrBdgNo();

  public BigInteger fetchIdSbmMrID();

  public BigInteger fetchIdSeqNo();

  public BigDecimal getCurMr();

  public BigDecimal getMtrChgUnits();

  public BigDecimal getPrevMr();

  public String getUom();

  public CmSbmMtrDtl_DTO getDTO();

  
}
