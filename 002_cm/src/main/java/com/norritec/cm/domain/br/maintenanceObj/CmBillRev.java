package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;

/**
 * @generated
 */
public interface CmBillRev extends SimpleKeyedBusinessEntity<CmBillRev>,
    SessionManagedEntity, Versioned
{
  /**
   * The property constants for the CmBillRev entity.
   *
   * @generated
   */
  public static final EntityProperties properties = new EntityProperties();

  /**
   * Get the id for this entity.
   *
   * @generated
   */
  public abstract CmBillRev_Id getId();

  /**
   * Get the startBillId property.
   *
   * @generated
   */
  public abstract String getStartBillId();

  /**
   * Get the accountId property.
   *
   * @generated
   */
  public abstract String getAccountId();

  /**
   * Get the brTypeFlag property.
   *
   * @generated
   */
  public abstract BrTypeFlagLookup getBrTypeFlag();

  /**
   * Get the brStatus property.
   *
   * @generated
   */
  public abstract BrStatusLookup getBrStatus();

  /**
   * Get the newBillId property.
   *
   * @generated
   */
  public abstract String getNewBillId();

  /**
   * Get the manualBrId property.
   *
   * @generated
   */
  public abstract String getManualBrId();

  /**
   * Get the manualCreationDttm property.
   *
   * @generated
   */
  public abstract Date getManualCreationDttm();

  /**
   * Get the createDateTime property.
   *
   * @generated
   */
  public abstract Date getCreateDateTime();

  /**
   * Get the completionDttm property.
   *
   * @generated
   */
  public abstract Date getCompletionDttm();

  /**
   * Get the brNarration property.
   *
   * @generated
   */
  public abstract String getBrNarration();

  /**
   * Get the approvedBy property.
   *
   * @generated
   */
  public abstract String getApprovedBy();

  /**
   * Get the billStdtbr5 property.
   *
   * @generated
   */
  public abstract Date getBillStdtbr5();

  /**
   * Get the billEndDtbr5 property.
   *
   * @generated
   */
  public abstract Date getBillEndDtbr5();

  /**
   * Get the useBillEndReadFlg property.
   *
   * @generated
   */
  public abstract String getUseBillEndReadFlg();

  /**
   * get the tdcoDisturbFlg property value.
   * @generated
   */
  public Bool getTdcoDisturbFlg();

  /**
   * get the seasonalDisturbFlg property value.
   * @generated
   */
  public Bool getSeasonalDisturbFlg();

  /**
   * Get the brTransitionState property.
   *
   * @generated
   */
  public abstract String getBrTransitionState();

  /**
   * Get the businessObject property.
   *
   * @generated
   */
  public abstract String getBusinessObject();

  /**
   * Get the rejectReason property.
   *
   * @generated
   */
  public abstract String getRejectReason();

  /**
   * Get the createdBy property.
   *
   * @generated
   */
  public abstract String getCreatedBy();

  /**
   * Get the revisedBillAmount property.
   *
   * @generated
   */
  public abstract Money getRevisedBillAmount();

  /**
   * Get the noticeNo property.
   *
   * @generated
   */
  public abstract String getNoticeNo();

  /**
   * Get the units child collection.
   *
   * @generated
   */
  public abstract CmBillRevUnts getUnts();

  /**
   * Get the meterReads child collection.
   *
   * @generated
   */
  public abstract CmBillRevMeterReads getMeterReads();

  /**
   * Get the adjusments child collection.
   *
   * @generated
   */
  public abstract CmBillRevAdjusments getAdjusments();

  /**
   * Get the bils child collection.
   *
   * @generated
   */
  public abstract CmBillRevBils getBils();

  /**
   * Get the mtrs child collection.
   *
   * @generated
   */
  public abstract CmBillRevMtrs getMtrs();

  /**
   * Retrieve the DTO representation of this entity.
   *
   * @generated
   */
  public abstract CmBillRev_DTO getDTO();

  /**
  * The property constant holder for the CmBillRev entity.
  * @generated
  */
  public static class EntityProperties
    extends PropertyHolder<CmBillRev>
  {
    private EntityProperties() {
      super(null);
    }

    public EntityProperties(Property<CmBillRev> referencingProperty) {
      super(referencingProperty);
    }

    @Override
    public String getEntityName() {
      return "cmBillRev";
    }

    public final StringProperty startBillId = new StringProperty(
      new SinglePropertyStaticMetadata(this, "startBillId",
      "CM_BREV                       ",
      "START_BILL_ID                 ", false, 12, 0));
    public final StringProperty accountId = new StringProperty(
      new SinglePropertyStaticMetadata(this, "accountId",
      "CM_BREV                       ", "ACCT_ID                       ",
      false, 10, 0));
    public final LookupProperty<BrTypeFlagLookup> brTypeFlag = new LookupProperty<>(
      new SinglePropertyStaticMetadata(this, "brTypeFlag",
      "CM_BREV                       ", "BR_TYPE_FLG                   ",
      false, 4, 0));
    public final LookupProperty<BrStatusLookup> brStatus = new LookupProperty<>(
      new SinglePropertyStaticMetadata(this, "brStatus",
      "CM_BREV                       ", "BR_STATUS_FLG                 ",
      false, 2, 0));
    public final StringProperty newBillId = new StringProperty(
      new SinglePropertyStaticMetadata(this, "newBillId",
      "CM_BREV                       ", "NEW_BILL_ID                   ",
      false, 12, 0));
    public final StringProperty manualBrId = new StringProperty(
      new SinglePropertyStaticMetadata(this, "manualBrId",
      "CM_BREV                       ", "MANUAL_BR_ID                  ",
      false, 12, 0));
    public final DateProperty manualCreationDttm = new DateProperty(
      new SinglePropertyStaticMetadata(this, "manualCreationDttm",
      "CM_BREV                       ", "MANUAL_CREATION_DTTM          ",
      false, 10, 0));
    public final DateProperty createDateTime = new DateProperty(
      new SinglePropertyStaticMetadata(this, "createDateTime",
      "CM_BREV                       ", "CREATION_DTTM                 ",
      false, 10, 0));
    public final DateProperty completionDttm = new DateProperty(
      new SinglePropertyStaticMetadata(this, "completionDttm",
      "CM_BREV                       ", "COMPLETION_DTTM               ",
      false, 10, 0));
    public final StringProperty brNarration = new StringProperty(
      new SinglePropertyStaticMetadata(this, "brNarration",
      "CM_BREV                       ", "BR_NARRATION                  ",
      false, 256, 0));
    public final StringProperty approvedBy = new StringProperty(
      new SinglePropertyStaticMetadata(this, "approvedBy",
      "CM_BREV                       ", "APPROVED_BY                   ",
      false, 12, 0));
    public final DateProperty billStdtbr5 = new DateProperty(
      new SinglePropertyStaticMetadata(this, "billStdtbr5",
      "CM_BREV                       ", "BILL_ST_DT_BR5                ",
      false, 10, 0));
    public final DateProperty billEndDtbr5 = new DateProperty(
      new SinglePropertyStaticMetadata(this, "billEndDtbr5",
      "CM_BREV                       ", "BILL_END_DT_BR5               ",
      false, 10, 0));
    public final StringProperty useBillEndReadFlg = new StringProperty(
      new SinglePropertyStaticMetadata(this, "useBillEndReadFlg",
      "CM_BREV                       ", "USE_BILL_END_READ_FLG         ",
      false, 4, 0));
    public final BooleanProperty tdcoDisturbFlg = new BooleanProperty(
      new SinglePropertyStaticMetadata(this, "tdcoDisturbFlg",
      "CM_BREV                       ", "BREV_EX1                      ",
      false, 1, 0));
    public final BooleanProperty seasonalDisturbFlg = new BooleanProperty(
      new SinglePropertyStaticMetadata(this, "seasonalDisturbFlg",
      "CM_BREV                       ", "BREV_EX2                      ",
      false, 1, 0));
    public final StringProperty brTransitionState = new StringProperty(
      new SinglePropertyStaticMetadata(this, "brTransitionState",
      "CM_BREV                       ", "BR_TRAN_ST                    ",
      false, 12, 0));
    public final StringProperty businessObject = new StringProperty(
      new SinglePropertyStaticMetadata(this, "businessObject",
      "CM_BREV                       ", "BUS_OBJ_CD                    ",
      false, 30, 0));
    public final StringProperty rejectReason = new StringProperty(
      new SinglePropertyStaticMetadata(this, "rejectReason",
      "CM_BREV                       ", "REJECT_REASON                 ",
      false, 512, 0));
    public final StringProperty createdBy = new StringProperty(
      new SinglePropertyStaticMetadata(this, "createdBy",
      "CM_BREV                       ", "CREATED_BY                    ",
      false, 12, 0));
    public final MoneyProperty revisedBillAmount = new MoneyProperty(
      new SinglePropertyStaticMetadata(this, "revisedBillAmount",
      "CM_BREV                       ", "REVISED_BILL_AMT              ",
      false, 15, 2));
    public final StringProperty noticeNo = new StringProperty(
      new SinglePropertyStaticMetadata(this, "noticeNo",
      "CM_BREV                       ", "NOTICE_NO                     ",
      false, 35, 0));
    public final Unts unts = new Unts(this, "unts",
      "CM_BREV_UNITS                 ");
    public final MeterReads meterReads = new MeterReads(this, "meterReads",
      "CM_BREV_MR                    ");
    public final Adjusments adjusments = new Adjusments(this, "adjusments",
      "CM_BREV_ADJ                   ");
    public final Bils bils = new Bils(this, "bils",
      "CM_BREV_BILLS                 ");
    public final Mtrs mtrs = new Mtrs(this, "mtrs",
      "CM_BREV_MTR                   ");
    public final IdProperty<CmBillRev> id = new IdProperty(this,
      "CM_BREV                       ", "BREV_ID_PK  ", "CM  ");
    public final VersionProperty version = new VersionProperty(this,
      "CM_BREV                       ");

    public static class ReferencePropertyValue
      extends ManyToOnePropertyValue<CmBillRev>
    {
      public ReferencePropertyValue(PropertyHolder propertyHolder,
        String propertyName, String foreignKeyTableName,
        String foreignKeyFieldName, String entityName,
        boolean pkForeignKeyProperty, boolean optionalFKProperty) {
        super(propertyHolder, propertyName, foreignKeyTableName,
          foreignKeyFieldName, entityName, pkForeignKeyProperty,
          optionalFKProperty);
      }

      public Condition isEqualTo(ReferencePropertyValue value) {
        return privateEqualTo(value);
      }

      public Condition isEqualTo(CmBillRev_Id id) {
        return privateEqualTo(id);
      }
    }

    public static class ReferenceProperty
      extends ReferencePropertyValue
    {
      public ReferenceProperty(PropertyHolder propertyHolder,
        String propertyName, String foreignKeyTableName,
        String foreignKeyFieldName, String entityName,
        boolean pkForeignKeyProperty, boolean optionalFKProperty) {
        super(propertyHolder, propertyName, foreignKeyTableName,
          foreignKeyFieldName, entityName, pkForeignKeyProperty,
          optionalFKProperty);
      }

      private ReferencePropertyValue oldValue;

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(
            getPropertyHolder(), getPropertyName(),
            getTableName(), getDbName(),
            getOwner(), isPKForeignKeyProperty(),
            isOptionalFKProperty());
        }

        return oldValue;
      }

      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    public static class Unts extends ChildCollectionProperty {
      Unts(PropertyHolder parentProperties, String propertyName,
        String childReferenceFieldName) {
        super(parentProperties, propertyName, childReferenceFieldName);
      }

      public CmBillRevUnits.EntityProperties childProperties() {
        return CmBillRevUnits.properties;
      }

      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public static class MeterReads extends ChildCollectionProperty {
      MeterReads(PropertyHolder parentProperties, String propertyName,
        String childReferenceFieldName) {
        super(parentProperties, propertyName, childReferenceFieldName);
      }

      public CmBillRevMeterRead.EntityProperties childProperties() {
        return CmBillRevMeterRead.properties;
      }

      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public static class Adjusments extends ChildCollectionProperty {
      Adjusments(PropertyHolder parentProperties, String propertyName,
        String childReferenceFieldName) {
        super(parentProperties, propertyName, childReferenceFieldName);
      }

      public CmBillRevAdjusment.EntityProperties childProperties() {
        return CmBillRevAdjusment.properties;
      }

      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public static class Bils extends ChildCollectionProperty {
      Bils(PropertyHolder parentProperties, String propertyName,
        String childReferenceFieldName) {
        super(parentProperties, propertyName, childReferenceFieldName);
      }

      public CmBillRevBills.EntityProperties childProperties() {
        return CmBillRevBills.properties;
      }

      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public static class Mtrs extends ChildCollectionProperty {
      Mtrs(PropertyHolder parentProperties, String propertyName,
        String childReferenceFieldName) {
        super(parentProperties, propertyName, childReferenceFieldName);
      }

      public CmBillRevMtr.EntityProperties childProperties() {
        return CmBillRevMtr.properties;
      }

      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    private final Property[] ALL_PROPERTIES = { startBillId, accountId,
      brTypeFlag, brStatus, newBillId, manualBrId, manualCreationDttm,
      createDateTime, completionDttm, brNarration, approvedBy, billStdtbr5,
      billEndDtbr5, useBillEndReadFlg, tdcoDisturbFlg, seasonalDisturbFlg,
      brTransitionState, businessObject, rejectReason, createdBy,
      revisedBillAmount, noticeNo, unts, meterReads, adjusments, bils, mtrs,
      id, version };

    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }
  }
}
