/*
 * Declares the persistence contract for one row of CM_CHK_PRADT_RD: accessors for its columns and
 * for its links to a service point, meter configuration, bill cycle, account, bill and a
 * Cmchkpradt record, plus a metadata holder that describes each column. The row has a composite
 * key made of a Cmchkpradt reference and a string id, and it is typed as an owned child entity.
 * The static properties holder is the root for building conditions and navigations: each field
 * ties a property name to its table and column, and the lookOn methods step into referenced
 * entities. The nested reference classes let a link to this entity be compared with its earlier
 * value or with a bare key.
 */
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
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;

/**
 * Entity for table CM_CHK_PRADT_RD.
 */

public abstract interface CmChkPradtRd extends CompositeKeyedBusinessEntity<CmChkPradtRd>, OwnedChildEntity<CmChkPradtRd> {
  /**
   * Shared root holder built through the private constructor with no referencing property; as an
   * interface field it is implicitly public, static and final, so every caller reads this same
   * metadata instance.
   */
  static final EntityProperties properties = new EntityProperties();

  /**
   * Composite key object; its two parts are also exposed separately by fetchIdPreChkID and
   * fetchIdPreChkRdId, matching preChkIDId and preChkRdId, the two properties flagged as key
   * members in the holder below.
   */
  public abstract CmChkPradtRd_Id getId();

  /**
   * Key part that points at the Cmchkpradt row; its metadata is preChkIDId, declared with isInPK
   * true and isOptional false.
   */
  public abstract Cmchkpradt fetchIdPreChkID();

  /**
   * String key part, described by the preChkRdId property, which is the only column-level property
   * here constructed with its boolean flag set to true.
   */
  public abstract String fetchIdPreChkRdId();

  public abstract String getBillStatus();

  public abstract DateTime getCreationDateTime();

  public abstract String getMeterReadId();

  /**
   * Returns a typed lookup value rather than a raw string, matching the LookupProperty declared
   * for PRE_AUDIT_STATUS.
   */
  public abstract PreAuditStatusLookup getPreAuditStatus();

  public abstract String getPreAdtCritKvah();

  public abstract String getPreAdtCritKwh();

  public abstract String getPreAdtCritRd();

  public abstract String getRegRdKvahId();

  public abstract String getRegReadKwhId();

  /**
   * BigDecimal in this file is ICU's com.ibm.icu.math.BigDecimal, taken from the import, not
   * java.math.BigDecimal, so callers working with the JDK type must convert between the two
   * classes.
   */
  public abstract BigDecimal getLowLimit();

  public abstract BigDecimal getHighLimit();

  public abstract String getDtFailureCrt();

  /**
   * Indexed getters 1 through 8 exist for both the Kwh and the Kvah groups, and each index pairs a
   * criterion string with a register read id string.
   */
  public abstract String getRegReadKwhTod1Id();

  public abstract String getRegReadKwhTod2Id();

  public abstract String getRegReadKwhTod3Id();

  public abstract String getRegReadKwhTod4Id();

  public abstract String getRegReadKwhTod5Id();

  public abstract String getRegReadKwhTod6Id();

  public abstract String getRegReadKwhTod7Id();

  public abstract String getPreAdtCritKwhTod1();

  public abstract String getPreAdtCritKwhTod2();

  public abstract String getPreAdtCritKwhTod3();

  public abstract String getPreAdtCritKwhTod4();

  public abstract String getPreAdtCritKwhTod5();

  public abstract String getPreAdtCritKwhTod6();

  public abstract String getPreAdtCritKwhTod7();

  public abstract String getPreAdtCritKvahTod1();

  public abstract String getRegReadKvahTod1Id();

  public abstract String getPreAdtCritKvahTod2();

  public abstract String getRegReadKvahTod2Id();

  public abstract String getPreAdtCritKvahTod3();

  public abstract String getRegReadKvahTod3Id();

  public abstract String getPreAdtCritKvahTod4();

  public abstract String getRegReadKvahTod4Id();

  public abstract String getPreAdtCritKvahTod5();

  public abstract String getRegReadKvahTod5Id();

  public abstract String getPreAdtCritKvahTod6();

  public abstract String getRegReadKvahTod6Id();

  public abstract String getPreAdtCritKvahTod7();

  public abstract String getRegReadKvahTod7Id();

  public abstract String getPreAdtCritKvahTod8();

  public abstract String getPreAdtCritKwhTod8();

  public abstract String getRegReadKvahTod8Id();

  public abstract String getRegReadKwhTod8Id();

  /**
   * These four references are declared in the holder with isInPK false and isOptional false, so
   * they sit outside the key and are not marked optional.
   */
  public abstract ServicePoint getServicePoint();

  public abstract MeterConfiguration getMeterConfiguration();

  public abstract BillCycle getBillCycle();

  public abstract Account getAccount();

  /**
   * Returns only the bill key, while fetchBill returns the Bill entity; billId is the only
   * reference in this holder declared with isOptional true.
   */
  public abstract Bill_Id getBillId();

  public abstract Bill fetchBill();

  public abstract CmChkPradtRd_DTO getDTO();

  /**
   * Property metadata for this entity. The static root uses the private constructor; other
   * instances come from the public constructor, which takes the property that leads to this
   * entity, in the same way the lookOn methods below build holders for the entities this one
   * references.
   */
  public static class EntityProperties extends PropertyHolder<CmChkPradtRd> {
    public EntityProperties(Property<CmChkPradtRd> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Passing null marks this holder as a root with no incoming path; being private, it can be
     * called only inside this interface's own declaration, which uses it for the static properties
     * field.
     */
    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "cmChkPradtRd";
    }

    /**
     * Returns a copy of the array so that callers who reorder or overwrite its entries cannot
     * change ALL_PROPERTIES; the Property objects themselves are shared, because array clone is
     * shallow.
     */
    @Override
    public final Property[] getAllProperties() {
      return (Property[]) ALL_PROPERTIES.clone();
    }

    /**
     * Each column property passes this holder, its Java-side name, the space-padded table and
     * column names, a boolean and two numbers to its metadata; the same padded table name is
     * repeated in every property of this holder.
     */
    public final StringProperty billStatus = new StringProperty(new SinglePropertyStaticMetadata(this,
        "billStatus", "CM_CHK_PRADT_RD               ", "BILL_STATUS                   ", false, 30, 0));

    public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(
        this, "creationDateTime", "CM_CHK_PRADT_RD               ", "CRE_DTTM                      ", false,
        26, 0));

    public final StringProperty meterReadId = new StringProperty(new SinglePropertyStaticMetadata(this,
        "meterReadId", "CM_CHK_PRADT_RD               ", "MR_ID                         ", false, 12, 0));

    public final LookupProperty<PreAuditStatusLookup> preAuditStatus = new LookupProperty(
        new SinglePropertyStaticMetadata(this, "preAuditStatus", "CM_CHK_PRADT_RD               ",
            "PRE_AUDIT_STATUS              ", false, 4, 0));

    public final StringProperty preAdtCritKvah = new StringProperty(new SinglePropertyStaticMetadata(this,
        "preAdtCritKvah", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KVAH              ", false, 32, 0));

    public final StringProperty preAdtCritKwh = new StringProperty(new SinglePropertyStaticMetadata(this,
        "preAdtCritKwh", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KWH               ", false, 32, 0));

    public final StringProperty preAdtCritRd = new StringProperty(new SinglePropertyStaticMetadata(this,
        "preAdtCritRd", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_RD                ", false, 32, 0));

    /**
     * The property name regRdKvahId differs from its column REG_READ_KVAH_ID, so code must use the
     * property name while queries against the table see the column name.
     */
    public final StringProperty regRdKvahId = new StringProperty(new SinglePropertyStaticMetadata(this,
        "regRdKvahId", "CM_CHK_PRADT_RD               ", "REG_READ_KVAH_ID              ", false, 10, 0));

    public final StringProperty regReadKwhId = new StringProperty(
        new SinglePropertyStaticMetadata(this, "regReadKwhId", "CM_CHK_PRADT_RD               ",
            "REG_READ_KWH_ID               ", false, 12, 0));

    /**
     * lowLimit and highLimit are the only DecimalProperty fields here, and the only ones whose
     * last metadata number is nonzero.
     */
    public final DecimalProperty lowLimit = new DecimalProperty(new SinglePropertyStaticMetadata(this,
        "lowLimit", "CM_CHK_PRADT_RD               ", "LO_LIMIT                      ", false, 15, 6));

    public final DecimalProperty highLimit = new DecimalProperty(new SinglePropertyStaticMetadata(this,
        "highLimit", "CM_CHK_PRADT_RD               ", "HI_LIMIT                      ", false, 15, 6));

    public final StringProperty dtFailureCrt = new StringProperty(new SinglePropertyStaticMetadata(this,
        "dtFailureCrt", "CM_CHK_PRADT_RD               ", "DATE_FAILURE_CRT              ", false, 32, 0));

    /**
     * Kwh register read ids for indexes 1 to 7 are declared as one run; the index 8 entry appears
     * further down together with the other index 8 properties.
     */
    public final StringProperty regReadKwhTod1Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKwhTod1Id", "CM_CHK_PRADT_RD               ", "REG_READ_KWH_TOD1_ID          ", false,
        12, 0));

    public final StringProperty regReadKwhTod2Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKwhTod2Id", "CM_CHK_PRADT_RD               ", "REG_READ_KWH_TOD2_ID          ", false,
        12, 0));

    public final StringProperty regReadKwhTod3Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKwhTod3Id", "CM_CHK_PRADT_RD               ", "REG_READ_KWH_TOD3_ID          ", false,
        12, 0));

    public final StringProperty regReadKwhTod4Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKwhTod4Id", "CM_CHK_PRADT_RD               ", "REG_READ_KWH_TOD4_ID          ", false,
        12, 0));

    public final StringProperty regReadKwhTod5Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKwhTod5Id", "CM_CHK_PRADT_RD               ", "REG_READ_KWH_TOD5_ID          ", false,
        12, 0));

    public final StringProperty regReadKwhTod6Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKwhTod6Id", "CM_CHK_PRADT_RD               ", "REG_READ_KWH_TOD6_ID          ", false,
        12, 0));

    public final StringProperty regReadKwhTod7Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKwhTod7Id", "CM_CHK_PRADT_RD               ", "REG_READ_KWH_TOD7_ID          ", false,
        12, 0));

    public final StringProperty preAdtCritKwhTod1 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKwhTod1", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KWH_TOD1          ", false,
        32, 0));

    public final StringProperty preAdtCritKwhTod2 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKwhTod2", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KWH_TOD2          ", false,
        32, 0));

    public final StringProperty preAdtCritKwhTod3 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKwhTod3", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KWH_TOD3          ", false,
        32, 0));

    public final StringProperty preAdtCritKwhTod4 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKwhTod4", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KWH_TOD4          ", false,
        32, 0));

    public final StringProperty preAdtCritKwhTod5 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKwhTod5", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KWH_TOD5          ", false,
        32, 0));

    public final StringProperty preAdtCritKwhTod6 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKwhTod6", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KWH_TOD6          ", false,
        32, 0));

    public final StringProperty preAdtCritKwhTod7 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKwhTod7", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KWH_TOD7          ", false,
        32, 0));

    /**
     * For the Kvah group, each index declares its criterion property first and its register read
     * id right after it, and ALL_PROPERTIES keeps that interleaved order.
     */
    public final StringProperty preAdtCritKvahTod1 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKvahTod1", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KVAH_TOD1         ",
        false, 32, 0));

    public final StringProperty regReadKvahTod1Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKvahTod1Id", "CM_CHK_PRADT_RD               ", "REG_READ_KVAH_TOD1_ID         ",
        false, 12, 0));

    public final StringProperty preAdtCritKvahTod2 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKvahTod2", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KVAH_TOD2         ",
        false, 32, 0));

    public final StringProperty regReadKvahTod2Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKvahTod2Id", "CM_CHK_PRADT_RD               ", "REG_READ_KVAH_TOD2_ID         ",
        false, 12, 0));

    public final StringProperty preAdtCritKvahTod3 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKvahTod3", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KVAH_TOD3         ",
        false, 32, 0));

    public final StringProperty regReadKvahTod3Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKvahTod3Id", "CM_CHK_PRADT_RD               ", "REG_READ_KVAH_TOD3_ID         ",
        false, 12, 0));

    public final StringProperty preAdtCritKvahTod4 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKvahTod4", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KVAH_TOD4         ",
        false, 32, 0));

    public final StringProperty regReadKvahTod4Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKvahTod4Id", "CM_CHK_PRADT_RD               ", "REG_READ_KVAH_TOD4_ID         ",
        false, 12, 0));

    public final StringProperty preAdtCritKvahTod5 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKvahTod5", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KVAH_TOD5         ",
        false, 32, 0));

    public final StringProperty regReadKvahTod5Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKvahTod5Id", "CM_CHK_PRADT_RD               ", "REG_READ_KVAH_TOD5_ID         ",
        false, 12, 0));

    public final StringProperty preAdtCritKvahTod6 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKvahTod6", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KVAH_TOD6         ",
        false, 32, 0));

    public final StringProperty regReadKvahTod6Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKvahTod6Id", "CM_CHK_PRADT_RD               ", "REG_READ_KVAH_TOD6_ID         ",
        false, 12, 0));

    public final StringProperty preAdtCritKvahTod7 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKvahTod7", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KVAH_TOD7         ",
        false, 32, 0));

    public final StringProperty regReadKvahTod7Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKvahTod7Id", "CM_CHK_PRADT_RD               ", "REG_READ_KVAH_TOD7_ID         ",
        false, 12, 0));

    /**
     * Index 8 properties for both groups are declared after the 1 to 7 runs, so getAllProperties
     * lists them after every other indexed property.
     */
    public final StringProperty preAdtCritKvahTod8 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKvahTod8", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KVAH_TOD8         ",
        false, 32, 0));

    public final StringProperty preAdtCritKwhTod8 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "preAdtCritKwhTod8", "CM_CHK_PRADT_RD               ", "PR_ADT_CRIT_KWH_TOD8          ", false,
        32, 0));

    public final StringProperty regReadKvahTod8Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKvahTod8Id", "CM_CHK_PRADT_RD               ", "REG_READ_KVAH_TOD8_ID         ",
        false, 12, 0));

    public final StringProperty regReadKwhTod8Id = new StringProperty(new SinglePropertyStaticMetadata(
        this, "regReadKwhTod8Id", "CM_CHK_PRADT_RD               ", "REG_READ_KWH_TOD8_ID          ", false,
        12, 0));

    /**
     * The arguments follow the order of this file's own ReferenceProperty constructor: holder,
     * property name, table, foreign key column, owner, isInPK, isOptional; this link is neither
     * part of the key nor optional.
     */
    public final ServicePoint.EntityProperties.ReferenceProperty servicePointId = new ServicePoint.EntityProperties.ReferenceProperty(
        this, "servicePointId", "CM_CHK_PRADT_RD               ", "CMSPID_FK   ", "CM  ", false, false);

    /**
     * Allocates a fresh ServicePoint holder on each call, rooted at servicePointId, instead of
     * returning ServicePoint's static root or a cached instance.
     */
    public final ServicePoint.EntityProperties lookOnServicePoint() {
      return new ServicePoint.EntityProperties(servicePointId);
    }

    public final MeterConfiguration.EntityProperties.ReferenceProperty meterConfigurationId = new MeterConfiguration.EntityProperties.ReferenceProperty(
        this, "meterConfigurationId", "CM_CHK_PRADT_RD               ", "CMMTRCONF_FK", "CM  ", false, false);

    public final MeterConfiguration.EntityProperties lookOnMeterConfiguration() {
      return new MeterConfiguration.EntityProperties(meterConfigurationId);
    }

    public final BillCycle.EntityProperties.ReferenceProperty billCycleId = new BillCycle.EntityProperties.ReferenceProperty(
        this, "billCycleId", "CM_CHK_PRADT_RD               ", "CMBILCYCD_FK", "CM  ", false, false);

    public final BillCycle.EntityProperties lookOnBillCycle() {
      return new BillCycle.EntityProperties(billCycleId);
    }

    public final Account.EntityProperties.ReferenceProperty accountId = new Account.EntityProperties.ReferenceProperty(
        this, "accountId", "CM_CHK_PRADT_RD               ", "CM_ACCT_FK  ", "CM  ", false, false);

    public final Account.EntityProperties lookOnAccount() {
      return new Account.EntityProperties(accountId);
    }

    /**
     * The final true marks the bill link as optional, unlike every other reference in this holder.
     */
    public final Bill.EntityProperties.ReferenceProperty billId = new Bill.EntityProperties.ReferenceProperty(
        this, "billId", "CM_CHK_PRADT_RD               ", "CM_BILL_ID  ", "CM  ", false, true);

    public final Bill.EntityProperties lookOnBill() {
      return new Bill.EntityProperties(billId);
    }

    /**
     * Describes the whole composite key as a single property, named by the key constraint
     * PRE_CHKRD_PK rather than by a column.
     */
    public final IdProperty<CmChkPradtRd> id = new IdProperty(this,
        "CM_CHK_PRADT_RD               ", "PRE_CHKRD_PK", "CM  ");

    public final StringProperty preChkRdId = new StringProperty(new SinglePropertyStaticMetadata(this,
        "preChkRdId", "CM_CHK_PRADT_RD               ", "PRE_CHK_RD_ID                 ", true, 12, 0));

    /**
     * Declared with isInPK true, which makes this reference the entity-valued half of the
     * composite key alongside preChkRdId.
     */
    public final Cmchkpradt.EntityProperties.ReferenceProperty preChkIDId = new Cmchkpradt.EntityProperties.ReferenceProperty(
        this, "preChkIDId", "CM_CHK_PRADT_RD               ", "CMPRECKID_FK", "CM  ", true, false);

    /**
     * Same pattern as the other lookOn methods, but it follows the key reference, so the holder it
     * returns is rooted at preChkIDId.
     */
    public final Cmchkpradt.EntityProperties lookOnParentPreChkID() {
      return new Cmchkpradt.EntityProperties(preChkIDId);
    }

    /**
     * Instance initializers run in textual order, and Java rejects simple-name forward references
     * in them, so this array has to stay below every field it lists; a new property is left out of
     * getAllProperties unless it is also added here.
     */
    private final Property[] ALL_PROPERTIES = { billStatus, creationDateTime, meterReadId, preAuditStatus,
        preAdtCritKvah, preAdtCritKwh, preAdtCritRd, regRdKvahId, regReadKwhId, lowLimit, highLimit,
        dtFailureCrt, regReadKwhTod1Id, regReadKwhTod2Id, regReadKwhTod3Id, regReadKwhTod4Id,
        regReadKwhTod5Id, regReadKwhTod6Id, regReadKwhTod7Id, preAdtCritKwhTod1, preAdtCritKwhTod2,
        preAdtCritKwhTod3, preAdtCritKwhTod4, preAdtCritKwhTod5, preAdtCritKwhTod6, preAdtCritKwhTod7,
        preAdtCritKvahTod1, regReadKvahTod1Id, preAdtCritKvahTod2, regReadKvahTod2Id, preAdtCritKvahTod3,
        regReadKvahTod3Id, preAdtCritKvahTod4, regReadKvahTod4Id, preAdtCritKvahTod5, regReadKvahTod5Id,
        preAdtCritKvahTod6, regReadKvahTod6Id, preAdtCritKvahTod7, regReadKvahTod7Id, preAdtCritKvahTod8,
        preAdtCritKwhTod8, regReadKvahTod8Id, regReadKwhTod8Id, servicePointId, meterConfigurationId,
        billCycleId, accountId, billId, preChkRdId, preChkIDId, id };

    /**
     * New-version form of a link to CmChkPradtRd held by some other holder; it reports itself as
     * the new version and builds an old-version twin on demand, so a change test can compare the
     * two.
     */
    public static class ReferenceProperty extends CmChkPradtRd.EntityProperties.ReferencePropertyValue {
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Starts as null and is filled on the first getOldValue call, so holders that never test for
       * change never allocate the twin.
       */
      private CmChkPradtRd.EntityProperties.ReferencePropertyValue oldValue;

      /**
       * Builds the twin from this property's own holder, name, table, column, owner and flags, so
       * both objects describe the same column and differ only in class; later calls return the
       * same instance.
       */
      public CmChkPradtRd.EntityProperties.ReferencePropertyValue getOldValue() {
        if (this.oldValue == null)
          this.oldValue = new CmChkPradtRd.EntityProperties.ReferencePropertyValue(getPropertyHolder(),
              getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
              isOptionalFKProperty());
        return this.oldValue;
      }

      /**
       * Fixed to false because this class always stands for the current value; the twin from
       * getOldValue is a plain ReferencePropertyValue that does not have these overrides.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }

      /**
       * Builds a condition that holds when the current link differs from the old one; calling it
       * creates the old-value twin through getOldValue if it does not exist yet.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }
    }

    /**
     * Base value class for a many-to-one link to this entity, typed to CmChkPradtRd so that
     * comparisons accept only this entity's references or keys.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmChkPradtRd> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
          String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Overload for comparing against another reference value of the same entity, such as the
       * old-value twin used by wasChanged.
       */
      public Condition isEqualTo(CmChkPradtRd.EntityProperties.ReferencePropertyValue aValue) {
        return privateEqualTo(aValue);
      }

      /**
       * Overload for comparing a link against a bare composite key; both overloads return the
       * Condition built by the shared privateEqualTo.
       */
      public Condition isEqualTo(CmChkPradtRd_Id aValue) {
        return privateEqualTo(aValue);
      }
    }
  }
}
