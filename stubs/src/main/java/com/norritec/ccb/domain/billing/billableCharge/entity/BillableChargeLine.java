/*
 * Stand-in for the host framework: a billable charge line (CI_B_CHG_LINE), keyed by
 * BILLABLE_CHG_ID, LINE_SEQ; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.billing.billableCharge.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface BillableChargeLine extends CompositeKeyedBusinessEntity<BillableChargeLine> {

	public static final EntityProperties properties = new EntityProperties();

	public BillableChargeLine_Id getId();

	public BillableCharge fetchIdBillableCharge();

	public BigInteger fetchIdLineSequence();

	public Money getChargeAmount();

	public String getDescriptionOnBill();

	public BillableChargeLine_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillableChargeLine> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillableChargeLine> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<BillableCharge> billableCharge = new ManyToOnePropertyValue<BillableCharge>(this, "billableCharge", "CI_B_CHG_LINE", BillableCharge.class, "BILLABLE_CHG_ID");

		public final IntegerProperty lineSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "lineSequence", "CI_B_CHG_LINE", "LINE_SEQ", true, 10, 0));

		public final MoneyProperty chargeAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "chargeAmount", "CI_B_CHG_LINE", "CHARGE_AMT", false, 15, 2));

		public final StringProperty descriptionOnBill = new StringProperty(new SinglePropertyStaticMetadata(this, "descriptionOnBill", "CI_B_CHG_LINE", "DESCR_ON_BILL", false, 254, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_B_CHG_LINE");

		public final IdProperty<BillableChargeLine> id = new IdProperty<BillableChargeLine>(this, "CI_B_CHG_LINE", "CI_B_CHG_LINE_PK", "CI");
	}
}
