/*
 * Defines a persistent entity keyed by CmLpsc_Id whose getters expose amounts, a date, two lookup
 * flags, a day count, a switch, an account id and a reference to Bill. Its nested EntityProperties
 * holds one metadata object per property, each tying the Java name to a column of the CM_LPSC
 * table, and a single shared instance sits in the static properties field. The nested reference
 * classes let other entities point at CmLpsc, build Conditions comparing such a pointer with
 * another pointer or an id, and tell whether it changed.
 */
package com.norritec.cm.domain.billing.lpc;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.cm.api.lookup.LpcFlgLookup;
import com.norritec.cm.api.lookup.PrevCurrFlgLookup;

import java.math.BigInteger;

public interface CmLpsc extends SimpleKeyedBusinessEntity<CmLpsc>, SessionManagedEntity {

    /**
     * Shared holder built through the private constructor, so it has no referencing property; the
     * public constructor, as lookOnBill does for Bill, roots a holder at a referencing property.
     */
    static final EntityProperties properties = new EntityProperties();

    CmLpsc_Id getId();

    Money getOsAmount();

    Date getLpcDate();

    LpcFlgLookup getLpcFlg();

    PrevCurrFlgLookup getPrevCurrFlg();

    /**
     * Returned as ICU BigDecimal from com.ibm.icu.math, not java.math, while osDays uses
     * java.math.BigInteger.
     */
    BigDecimal getLpcAmount();

    BigInteger getOsDays();

    Bool getIsLatePaymentCharge();

    String getAccountId();

    Bill_Id getBillId();

    /**
     * Unlike getBillId, this resolves the reference to the Bill entity itself.
     */
    Bill fetchBill();

    @Override
    CmLpsc_DTO getDTO();

    /**
     * The properties of the entity CmLpsc.
     */
    public static class EntityProperties extends PropertyHolder<CmLpsc> {

        public EntityProperties(Property<CmLpsc> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Private, so only code inside CmLpsc can build a holder with no referencing property.
         */
        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "cmLpsc";
        }

        @Override
        public final Property[] getAllProperties() {
            // Returns a copy so callers cannot rearrange or null out the shared array's slots.
            return ALL_PROPERTIES.clone();
        }

        /**
         * Table and column names are passed blank-padded to a fixed width; every property below
         * follows the same pattern of a false flag and two numbers.
         */
        public final MoneyProperty osAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "osAmount",
                "CM_LPSC                       ", "OS_AMOUNT                     ", false, 13, 2));

        public final DateProperty lpcDate = new DateProperty(new SinglePropertyStaticMetadata(this, "lpcDate",
                "CM_LPSC                       ", "LPC_DT                        ", false, 10, 0));

        public final LookupProperty<LpcFlgLookup> lpcFlg = new LookupProperty(new SinglePropertyStaticMetadata(this,
                "lpcFlg", "CM_LPSC                       ", "LPC_FLG                       ", false, 2, 0));

        public final LookupProperty<PrevCurrFlgLookup> prevCurrFlg = new LookupProperty(
        		new SinglePropertyStaticMetadata(this, "prevCurrFlg", "CM_LPSC                       ",
                        "PREV_CUR_FLG                  ", false, 4, 0));

        /**
         * Same 13 and 2 arguments as osAmount, but held as a DecimalProperty rather than a
         * MoneyProperty.
         */
        public final DecimalProperty lpcAmount = new DecimalProperty(new SinglePropertyStaticMetadata(this,
                "lpcAmount", "CM_LPSC                       ", "LPC_AMOUNT                    ", false, 13, 2));

        public final IntegerProperty osDays = new IntegerProperty(new SinglePropertyStaticMetadata(this, "osDays",
                "CM_LPSC                       ", "OS_DAYS                       ", false, 6, 0));

        public final BooleanProperty isLatePaymentCharge = new BooleanProperty(new SinglePropertyStaticMetadata(this,
                "isLatePaymentCharge", "CM_LPSC                       ", "LATE_PAY_CHARGE_SW            ", false, 1,
                0));

        public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId",
                "CM_LPSC                       ", "ACCT_ID                       ", false, 10, 0));

        public final Bill.EntityProperties.ReferenceProperty billId = new Bill.EntityProperties.ReferenceProperty(this,
                "billId", "CM_LPSC                       ", "BILLREFER   ", "CM  ", false, true);

        /**
         * Builds a new Bill holder rooted at billId on each call, letting conditions reach Bill's
         * properties through this reference.
         */
        public final Bill.EntityProperties lookOnBill() {
            return new Bill.EntityProperties(billId);
        }

        public final IdProperty<CmLpsc> id = new IdProperty(this, "CM_LPSC                       ", "LPCPRIM     ",
                "CM  ");

        /**
         * Must stay after every property it lists: instance fields initialize in textual order, so
         * moving this line up would fill the array with nulls.
         */
        private final Property[] ALL_PROPERTIES = new Property[] { osAmount, lpcDate, lpcFlg, prevCurrFlg, lpcAmount,
                osDays, isLatePaymentCharge, accountId, billId, id };

        /**
         * Value for a property on another entity that points at CmLpsc; both isEqualTo overloads
         * delegate to privateEqualTo, one taking another such value and one an id.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmLpsc> {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            public Condition isEqualTo(CmLpsc_Id id) {
                return privateEqualTo(id);
            }

            @Override
            public String getReferencedTableName() {
                // Unpadded table name, unlike the blank-padded names passed to the metadata above.
                return "CM_LPSC";
            }
        }

        public static class ReferenceProperty extends ReferencePropertyValue {

            /**
             * Lazily created by getOldValue and then reused.
             */
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Built from this property's own holder, names and key flags on the first call; later
             * calls return the same object, a plain ReferencePropertyValue without the version
             * overrides below.
             */
            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                            getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }

                return oldValue;
            }

            public Condition wasChanged() {
                //
                // The following might seem reversed at first glance.
                // For reference properties X you will not find
                // getXMetaValue:isEqualTo(getXMetaValue:getOldValue())
                // in the code, you will find
                // getXMetaValue:wasChanged().
                // So in times where you want to write
                // getXMetaValue:isEqualTo(getXMetaValue:getOldValue()).not()
                // you will instead write
                // getXMetaValue:wasChanged.
                //
                return isEqualTo(getOldValue()).not();
            }

            @Override
            public boolean isOldVersion() {
                return false;
            }

            @Override
            public boolean isNewVersion() {
                return true;
            }

        }

    }
}
