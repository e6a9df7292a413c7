/*
 * Stand-in for the host framework: a rate component (CI_RC), keyed by RS_CD, EFFDT, RC_SEQ; a host
 * entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.rate.rateComponent.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id;
import com.norritec.ccb.domain.rate.rateVersion.entity.RateVersion;

public interface RateComponent extends CompositeKeyedBusinessEntity<RateComponent> {

	public static final EntityProperties properties = new EntityProperties();

	public RateComponent_Id getId();

	public RateVersion fetchIdRateVersion();

	public BigInteger fetchIdRcSequence();

	public String getLanguageDescriptionOnBill();

	public Bool getShouldPrint();

	public Bool getShouldCreateBillableCharge();

	public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();

	public default ServiceQuantityIdentifier fetchServiceQuantityIdentifier() {
		ServiceQuantityIdentifier_Id id = getServiceQuantityIdentifierId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public RateComponent_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<RateComponent> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<RateComponent> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<RateVersion> rateVersion = new ManyToOnePropertyValue<RateVersion>(this, "rateVersion", "CI_RC", RateVersion.class, "RS_CD", "EFFDT");

		public final IntegerProperty rcSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "rcSequence", "CI_RC", "RC_SEQ", true, 10, 0));

		public final StringProperty languageDescriptionOnBill = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescriptionOnBill", "CI_RC", "DESCR_ON_BILL", false, 254, 0));

		public final BooleanProperty shouldPrint = new BooleanProperty(new SinglePropertyStaticMetadata(this, "shouldPrint", "CI_RC", "PRT_SW", false, 1, 0));

		public final BooleanProperty shouldCreateBillableCharge = new BooleanProperty(new SinglePropertyStaticMetadata(this, "shouldCreateBillableCharge", "CI_RC", "CRE_BCHG_SW", false, 1, 0));

		public final ManyToOnePropertyValue<ServiceQuantityIdentifier> serviceQuantityIdentifierId = new ManyToOnePropertyValue<ServiceQuantityIdentifier>(this, "serviceQuantityIdentifierId", "CI_RC", ServiceQuantityIdentifier.class, "SQI_CD");

		public final VersionProperty version = new VersionProperty(this, "CI_RC");

		public final IdProperty<RateComponent> id = new IdProperty<RateComponent>(this, "CI_RC", "CI_RC_PK", "CI");
	}
}
