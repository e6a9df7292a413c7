/*
 * Stand-in for the host framework: a financial transaction general ledger (CI_FT_GL), keyed by
 * FT_ID, GL_SEQ_NBR; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.financial.financialTransaction.entity;

import java.math.BigInteger;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode_Id;

public interface FinancialTransactionGeneralLedger extends CompositeKeyedBusinessEntity<FinancialTransactionGeneralLedger> {

	public static final EntityProperties properties = new EntityProperties();

	public FinancialTransactionGeneralLedger_Id getId();

	public FinancialTransaction fetchIdFinancialTransaction();

	public BigInteger fetchIdGlSequenceNumber();

	public Bool getIsTotalAmount();

	public GeneralLedgerDistributionCode_Id getDistributionCodeId();

	public default GeneralLedgerDistributionCode fetchDistributionCode() {
		GeneralLedgerDistributionCode_Id id = getDistributionCodeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Money getAmount();

	public BigDecimal getStatisticAmount();

	public CharacteristicValue_Id getCharacteristicValueId();

	public FinancialTransactionGeneralLedger_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FinancialTransactionGeneralLedger> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FinancialTransactionGeneralLedger> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<FinancialTransaction> financialTransaction = new ManyToOnePropertyValue<FinancialTransaction>(this, "financialTransaction", "CI_FT_GL", FinancialTransaction.class, "FT_ID");

		public final IntegerProperty glSequenceNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this, "glSequenceNumber", "CI_FT_GL", "GL_SEQ_NBR", true, 10, 0));

		public final BooleanProperty isTotalAmount = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isTotalAmount", "CI_FT_GL", "TOTAL_AMT_SW", false, 1, 0));

		public final ManyToOnePropertyValue<GeneralLedgerDistributionCode> distributionCodeId = new ManyToOnePropertyValue<GeneralLedgerDistributionCode>(this, "distributionCodeId", "CI_FT_GL", GeneralLedgerDistributionCode.class, "DST_ID");

		public final MoneyProperty amount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "amount", "CI_FT_GL", "AMOUNT", false, 15, 2));

		public final DecimalProperty statisticAmount = new DecimalProperty(new SinglePropertyStaticMetadata(this, "statisticAmount", "CI_FT_GL", "STATISTIC_AMOUNT", false, 18, 6));

		public final ManyToOnePropertyValue<CharacteristicValue> characteristicValueId = new ManyToOnePropertyValue<CharacteristicValue>(this, "characteristicValueId", "CI_FT_GL", CharacteristicValue.class, "CHAR_TYPE_CD", "CHAR_VAL");

		public final VersionProperty version = new VersionProperty(this, "CI_FT_GL");

		public final IdProperty<FinancialTransactionGeneralLedger> id = new IdProperty<FinancialTransactionGeneralLedger>(this, "CI_FT_GL", "CI_FT_GL_PK", "CI");
	}
}
