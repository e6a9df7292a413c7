/*
 * Defines a payment record as an entity interface: typed read accessors for each column, its
 * Cmpayment_Id key, a currency reference and access to its Cmpayment_DTO. The shared static
 * properties instance of EntityProperties holds one property object per column, each built from
 * its property name, the space-padded table name CM_PAYMENT and its column name, plus a currency
 * foreign key and the primary key. getAllProperties hands out a copy of that list. The nested
 * ReferenceProperty and ReferencePropertyValue types build Condition objects that compare
 * references to a Cmpayment.
 */
package com.norritec.cm.domain.payment.maintananceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Keyed by a single string, so getId narrows the key to Cmpayment_Id.
 */
public interface Cmpayment extends SimpleKeyedBusinessEntity<Cmpayment>, SessionManagedEntity {
  /**
   * Interface fields are implicitly public static final, so this one EntityProperties, built with
   * the private constructor and a null referencing property, is shared by every caller.
   */
  EntityProperties properties = new EntityProperties();

  public Cmpayment_Id getId();

  /** The date the tender was accounted on. */
  public Date getAccountingDate();

  /** The characteristic type of this tender. */
  public String getCharacteristicType();

  /** The check number associated to this tender. */
  public String getCheckNumber();

  /** The date/time that this record was created. */
  public DateTime getCreationDateTime();

  /** The customer that this tender is for. */
  public String getCustomerId();

  /** An identifier from an external system related to the batch this tender is in. */
  public String getExternalBatchId();

  /** An identifier from an external system related to this tender. */
  public String getExternalReferenceId();

  /** An identifier from an external system related to the source of this tender. */
  public String getExternalSourceId();

  /** An identifier from an external system related to the transmission this tender is in. */
  public String getExternalTransmissionId();

  /** The match type used when applying the tender. */
  public String getMatchType();

  /** The value to match on when applying the tender. */
  public String getMatchValue();

  /** The MICR ID for this tender. */
  public String getMicrId();

  /** The messages resulting from matching or applying this tender. */
  public String getMessageText();

  /** The name matching this tender. */
  public String getName();

  /** The sequence number for this tender. */
  public BigInteger getSequence();

  /** The processing status of this tender. */
  public String getStatusFlag();

  /** The type of this tender. */
  public String getTenderType();

  /** The control total amount for this tender. */
  public Money getTenderControlTotalAmount();

  /** The date/time of the transmission. */
  public DateTime getTransmissionDateTime();

  /**
   * Exposes only the key of the referenced currency, while fetchCurrency returns the Currency
   * entity.
   */
  public Currency_Id getCurrencyId();

  public Currency fetchCurrency();

  public Cmpayment_DTO getDTO();

  /**
   * The public constructor takes a referencing property so another entity's holder can reach
   * Cmpayment through a relation, the same way lookOnCurrency below reaches Currency; the private
   * one creates the root holder with no referencing property.
   */
  public static class EntityProperties extends PropertyHolder<Cmpayment> {
    public EntityProperties(Property<Cmpayment> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    /**
     * Same lowercase name as Cmpayment_DTO.entityName and Cmpayment_Id.getEntityName.
     */
    public String getEntityName() {
      return "cmpayment";
    }

    /**
     * Returns a clone, so reordering or replacing entries in the result leaves ALL_PROPERTIES
     * unchanged; the clone is shallow, so the Property objects themselves are shared.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Every column property here passes false and two integers after the column name; the first
     * integer lines up with the DTO's length caps, for example 30 for matchValue and micrId, 40
     * for name and 100 for messageText.
     */
    public final DateProperty accountingDate = new DateProperty(new SinglePropertyStaticMetadata(this, "accountingDate", "CM_PAYMENT                    ", "ACCOUNTING_DT                 ", false, 10, 0));

    public final StringProperty characteristicType = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicType", "CM_PAYMENT                    ", "CHAR_TYPE_CD                  ", false, 8, 0));

    public final StringProperty checkNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "checkNumber", "CM_PAYMENT                    ", "CHECK_NBR                     ", false, 10, 0));

    public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CM_PAYMENT                    ", "CRE_DTTM                      ", false, 26, 0));

    public final StringProperty customerId = new StringProperty(new SinglePropertyStaticMetadata(this, "customerId", "CM_PAYMENT                    ", "CUST_ID                       ", false, 15, 0));

    public final StringProperty externalBatchId = new StringProperty(new SinglePropertyStaticMetadata(this, "externalBatchId", "CM_PAYMENT                    ", "EXT_BATCH_ID                  ", false, 30, 0));

    public final StringProperty externalReferenceId = new StringProperty(new SinglePropertyStaticMetadata(this, "externalReferenceId", "CM_PAYMENT                    ", "EXT_REFERENCE_ID              ", false, 30, 0));

    public final StringProperty externalSourceId = new StringProperty(new SinglePropertyStaticMetadata(this, "externalSourceId", "CM_PAYMENT                    ", "EXT_SOURCE_ID                 ", false, 30, 0));

    public final StringProperty externalTransmissionId = new StringProperty(new SinglePropertyStaticMetadata(this, "externalTransmissionId", "CM_PAYMENT                    ", "EXT_TRANSMIT_ID               ", false, 30, 0));

    public final StringProperty matchType = new StringProperty(new SinglePropertyStaticMetadata(this, "matchType", "CM_PAYMENT                    ", "MATCH_TYPE_CD                 ", false, 8, 0));

    public final StringProperty matchValue = new StringProperty(new SinglePropertyStaticMetadata(this, "matchValue", "CM_PAYMENT                    ", "MATCH_VALUE                   ", false, 30, 0));

    public final StringProperty micrId = new StringProperty(new SinglePropertyStaticMetadata(this, "micrId", "CM_PAYMENT                    ", "MICR_ID                       ", false, 30, 0));

    public final StringProperty messageText = new StringProperty(new SinglePropertyStaticMetadata(this, "messageText", "CM_PAYMENT                    ", "MSG_TEXT                      ", false, 100, 0));

    public final StringProperty name = new StringProperty(new SinglePropertyStaticMetadata(this, "name", "CM_PAYMENT                    ", "NAME1                         ", false, 40, 0));

    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CM_PAYMENT                    ", "SEQ_NUM                       ", false, 3, 0));

    public final StringProperty statusFlag = new StringProperty(new SinglePropertyStaticMetadata(this, "statusFlag", "CM_PAYMENT                    ", "STATUS_FLG                    ", false, 1, 0));

    public final StringProperty tenderType = new StringProperty(new SinglePropertyStaticMetadata(this, "tenderType", "CM_PAYMENT                    ", "TENDER_TYPE_CD                ", false, 4, 0));

    /**
     * The only column property whose last integer is not 0; here it is 2.
     */
    public final MoneyProperty tenderControlTotalAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "tenderControlTotalAmount", "CM_PAYMENT                    ", "TOT_TNDR_CTL_AMT              ", false, 15, 2));

    public final DateTimeProperty transmissionDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "transmissionDateTime", "CM_PAYMENT                    ", "TRANSMIT_DTTM                 ", false, 26, 0));

    /**
     * Foreign-key property to Currency, joined through the key name CM_PAY_FK2 and listed in
     * ALL_PROPERTIES alongside the column properties.
     */
    public final Currency.EntityProperties.ReferenceProperty currencyId = new Currency.EntityProperties.ReferenceProperty(this, "currencyId", "CM_PAYMENT                    ", "CM_PAY_FK2  ", "CM  ", false, true);

    /**
     * Builds a fresh Currency property holder whose referencing property is currencyId, so
     * Currency's properties are reached through this payment's currency reference; each call
     * creates a new holder.
     */
    public final Currency.EntityProperties lookOnCurrency() {
      return new Currency.EntityProperties(currencyId);
    }

    /**
     * Primary-key property over CM_PAY_PKEY, listed last in ALL_PROPERTIES.
     */
    public final IdProperty<Cmpayment> id = new IdProperty<Cmpayment>(this, "CM_PAYMENT                    ", "CM_PAY_PKEY ", "CM  ");

    /**
     * Field initializers run in declaration order, so this array has to follow every property it
     * lists; its 21 entries are the 19 columns, the currency reference and the id.
     */
    private final Property[] ALL_PROPERTIES = {
      accountingDate,
      characteristicType,
      checkNumber,
      creationDateTime,
      customerId,
      externalBatchId,
      externalReferenceId,
      externalSourceId,
      externalTransmissionId,
      matchType,
      matchValue,
      micrId,
      messageText,
      name,
      sequence,
      statusFlag,
      tenderType,
      tenderControlTotalAmount,
      transmissionDateTime,
      currencyId,
      id
    };

    /**
     * A reference whose isNewVersion is true, paired with a ReferencePropertyValue that
     * getOldValue builds from the same holder, name, table, column, owner and flags.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder p, String fieldName, String tableName, String joinFields, String owner, boolean primaryKey, boolean optional) {
        super(p, fieldName, tableName, joinFields, owner, primaryKey, optional);
      }

      /**
       * Creates the companion on the first call and caches it, so later calls and wasChanged all
       * compare against that one instance.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Builds the negation of an equality Condition between this reference and getOldValue(); it
       * returns a condition object rather than a boolean.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Fixed flags mark this object as the new version; the companion from getOldValue is a plain
       * ReferencePropertyValue without these overrides.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Many-to-one reference to Cmpayment that can be compared with another reference value or with
     * a concrete Cmpayment_Id; both overloads delegate to privateEqualTo.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<Cmpayment> {
      public ReferencePropertyValue(PropertyHolder p, String fieldName, String tableName, String joinFields, String owner, boolean primaryKey, boolean optional) {
        super(p, fieldName, tableName, joinFields, owner, primaryKey, optional);
      }

      public Condition isEqualTo(ReferencePropertyValue value) {
        return this.privateEqualTo(value);
      }

      public Condition isEqualTo(Cmpayment_Id value) {
        return this.privateEqualTo(value);
      }
    }
  }
}
