/*
 * Declares the bill revision adjustment entity and its property metadata. Each adjustment is keyed
 * by a composite CmBillRevAdjusment_Id built from its parent CmBillRev and a sequence number. It
 * exposes read-only getters, plus getDTO for copying its state out. The nested EntityProperties
 * holds one property object per persisted column, and the shared static properties instance is the
 * usual starting point for building conditions. ReferenceProperty and ReferencePropertyValue model
 * a many-to-one link to this entity, so a condition can compare a reference with an id, with
 * another reference, or with its own earlier value.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * This is a child entity for CM_BREV_ADJ table
 */
@SuppressWarnings({ "unused", "javadoc" })
public interface CmBillRevAdjusment
  extends CompositeKeyedBusinessEntity<CmBillRevAdjusment>, OwnedChildEntity<CmBillRevAdjusment>, Versioned {

  // Shared instance built through the private constructor, so it has no referencing property;
  // holders made through the public constructor come from navigation such as
  // lookOnParentBillRevision_.
  public static final EntityProperties properties = new EntityProperties();

  public CmBillRevAdjusment_Id getId();

  // The implementation reads the parent bill revision from the composite id rather than from a
  // separate field.
  public CmBillRev fetchIdBillRevision_();

  public BigInteger fetchIdSeqNo();

  public String getAdjustmentId();

  public String getAdjustmentType();

  public Money getCurrentAmount();

  public String getBillRevAdjEx1();

  public CmBillRevAdjusment_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<CmBillRevAdjusment> {

    /**
     * Used when this entity is reached through a reference from another entity's properties;
     * referencingProperty records that link.
     */
    public EntityProperties(Property<CmBillRevAdjusment> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "cmBillRevAdjusment";
    }

    /**
     * Returns a copy, so callers can overwrite or reorder entries without changing the shared
     * array.
     */
    public final Property<?>[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    public final StringProperty adjustmentId = new StringProperty(
      new SinglePropertyStaticMetadata<CmBillRevAdjusment>(this, "adjustmentId",
        "CM_BREV_ADJ                   ", "ADJ_ID                        ", false, 12, 0));

    public final StringProperty adjustmentType = new StringProperty(
      new SinglePropertyStaticMetadata<CmBillRevAdjusment>(this, "adjustmentType",
        "CM_BREV_ADJ                   ", "ADJ_TYPE_CD                   ", false, 8, 0));

    public final MoneyProperty currentAmount = new MoneyProperty(
      new SinglePropertyStaticMetadata<CmBillRevAdjusment>(this, "currentAmount",
        "CM_BREV_ADJ                   ", "ADJ_AMT                       ", false, 15, 2));

    public final StringProperty billRevAdjEx1 = new StringProperty(
      new SinglePropertyStaticMetadata<CmBillRevAdjusment>(this, "billRevAdjEx1",
        "CM_BREV_ADJ                   ", "BREV_ADJ_EX1                  ", false, 12, 0));

    public final IdProperty<CmBillRevAdjusment> id = new IdProperty<CmBillRevAdjusment>(this,
      "CM_BREV_ADJ                   ", "BREV_ADJ_PK ", "CM  ");

    /**
     * seqNo is the only simple property here whose boolean argument is true, and it is also the
     * plain part of the composite id.
     */
    public final IntegerProperty seqNo = new IntegerProperty(
      new SinglePropertyStaticMetadata<CmBillRevAdjusment>(this, "seqNo",
        "CM_BREV_ADJ                   ", "SEQ_NO                        ", true, 2, 0));

    /**
     * Many-to-one link to the parent CmBillRev; its name matches the one CmBillRevAdjusment_Id
     * reports from getManyToOneProperties.
     */
    public final CmBillRev.EntityProperties.ReferenceProperty billRevision_Id = new CmBillRev.EntityProperties.ReferenceProperty(
      this, "billRevision_Id", "CM_BREV_ADJ                   ", "CM_BRV_AD_FK", "CM  ", true, false);

    public final VersionProperty version = new VersionProperty(this, "CM_BREV_ADJ                   ");

    /**
     * Starts a property path at the parent bill revision through billRevision_Id, so conditions
     * can test the parent's fields; a new holder is built on every call.
     */
    public final CmBillRev.EntityProperties lookOnParentBillRevision_() {
      return new CmBillRev.EntityProperties(billRevision_Id);
    }

    /**
     * Declared after every property it lists because instance initializers run in textual order;
     * placed earlier, each slot would still be null.
     */
    private final Property<?>[] ALL_PROPERTIES = new Property<?>[] { adjustmentId, adjustmentType, currentAmount,
      billRevAdjEx1, seqNo, billRevision_Id, id, version, };

    /**
     * Current side of a reference to this entity, paired with a lazily built old value so a change
     * condition can compare the two.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder parent, String name, String propertyTableAlias, String propertyColumnName,
        String owner, boolean isKeyProp, boolean isMut) {
        super(parent, name, propertyTableAlias, propertyColumnName, owner, isKeyProp, isMut);
      }

      /**
       * On the first call, builds the old-value twin from this property's own holder, name, table,
       * column, owner and flags; later calls return that same object.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
            getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * The condition is met when the current reference differs from the old one.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * These fixed flags mark this property as the new side of the old/new pair.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }

    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmBillRevAdjusment> {

      public ReferencePropertyValue(PropertyHolder parent, String name, String propertyTableAlias,
        String propertyColumnName, String owner, boolean isKeyProp, boolean isMut) {
        super(parent, name, propertyTableAlias, propertyColumnName, owner, isKeyProp, isMut);
      }

      /**
       * Both overloads pass straight to the inherited privateEqualTo, so a reference can be
       * matched against another reference or against a concrete composite id.
       */
      public Condition isEqualTo(ReferencePropertyValue toComparePropertyValue) {
        return privateEqualTo(toComparePropertyValue);
      }

      public Condition isEqualTo(CmBillRevAdjusment_Id id) {
        return privateEqualTo(id);
      }

    }

  }

}
