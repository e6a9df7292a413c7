/*
 * Stand-in for the host framework: a rate component eligibility criteria (CI_RC_ELIG_CRIT), keyed
 * by RS_CD, EFFDT, RC_SEQ, SEQNO; a host entity read and written through the stand-in's entity
 * store.
 */
package com.norritec.ccb.domain.rate.rateComponent.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface RateComponentEligibilityCriteria extends CompositeKeyedBusinessEntity<RateComponentEligibilityCriteria> {

	public static final EntityProperties properties = new EntityProperties();

	public RateComponentEligibilityCriteria_Id getId();

	public RateComponent fetchIdRateComponent();

	public BigInteger fetchIdSequence();

	public RateComponentEligibilityCriteria_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<RateComponentEligibilityCriteria> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<RateComponentEligibilityCriteria> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<RateComponent> rateComponent = new ManyToOnePropertyValue<RateComponent>(this, "rateComponent", "CI_RC_ELIG_CRIT", RateComponent.class, "RS_CD", "EFFDT", "RC_SEQ");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_RC_ELIG_CRIT", "SEQNO", true, 10, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_RC_ELIG_CRIT");

		public final IdProperty<RateComponentEligibilityCriteria> id = new IdProperty<RateComponentEligibilityCriteria>(this, "CI_RC_ELIG_CRIT", "CI_RC_ELIG_CRIT_PK", "CI");
	}
}
